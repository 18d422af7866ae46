/*
 * Models a generic information screen as Parcelable data classes, each writing itself field by
 * field. Every CREATOR is a ParcelCreator built with a distinct integer kind from 0 to 10, cast to
 * that class's creator type. Nullable nested objects and enums go through writeFlagged, which
 * writes an int 0 for null, or 1 followed by the value. Body holds entries of any Parcelable type
 * written through writeParcelable. The other lists are written as a size, then each item in turn.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.financialconnections.model.Image
import kotlin.LazyThreadSafetyMode.PUBLICATION
import serialization.KSerializer

// The generic-info screen model. Each class writes its fields in the order ParcelCreator reads them.

/** A body entry of the screen. */
interface GenericContent : Parcelable

enum class Alignment { Left, Center, Right }

enum class VerticalAlignment { Default, Centered }

/**
 * Writes 1 and then the object's own fields, or just 0 for null; a reader must check this flag
 * before reading anything further.
 */
private fun Parcel.writeFlagged(value: Parcelable?, flags: Int) =
    if (value == null) writeInt(0) else { writeInt(1); value.writeToParcel(this, flags) }

/**
 * Writes 0 for null, or else 1 and then the constant's name; the ordinal is never written.
 */
private fun Parcel.writeFlagged(value: Enum<*>?) = if (value == null) writeInt(0) else { writeInt(1); writeString(value.name) }

@Suppress("UNCHECKED_CAST")
private fun <T> creator(kind: Int) = ParcelCreator(kind) as Parcelable.Creator<T>

abstract class ParcelModel : Parcelable {
    // Always 0, because none of these models carries a file descriptor.
    override fun describeContents() = 0
}

data class Body(@JvmField val entries: List<Parcelable?>) : ParcelModel() {
    /**
     * Writes the count and then each entry through writeParcelable, which records the entry's
     * class and also accepts a null entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(entries.size); entries.forEach { dest.writeParcelable(it, flags) } }
    companion object { @JvmField val CREATOR = creator<Body>(0) }
}

data class BulletsEntry(@JvmField val id: String?, @JvmField val bullets: List<BulletItem>) : ParcelModel(), GenericContent {
    /**
     * Bullets are written through their own writeToParcel with no class name or null flag, so a
     * reader must already know that each one is a BulletItem.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id); dest.writeInt(bullets.size); bullets.forEach { it.writeToParcel(dest, flags) } }
    companion object { @JvmField val CREATOR = creator<BulletsEntry>(1) }
}

data class BulletItem(@JvmField val id: String?, @JvmField val icon: Image?, @JvmField val title: String?, @JvmField val content: String?) : ParcelModel() {
    /**
     * Only the icon gets a presence flag; the strings carry their own null marking through
     * writeString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id); dest.writeFlagged(icon, flags); dest.writeString(title); dest.writeString(content) }
    companion object { @JvmField val CREATOR = creator<BulletItem>(2) }
}

data class ImageEntry(@JvmField val id: String?, @JvmField val image: Image, @JvmField val alt: String?) : ParcelModel(), GenericContent {
    /**
     * The image is non-null and written inline with no flag, unlike the optional icons in the
     * other classes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id); image.writeToParcel(dest, flags); dest.writeString(alt) }
    companion object { @JvmField val CREATOR = creator<ImageEntry>(3) }
}

data class TextEntry(@JvmField val id: String?, @JvmField val text: String?, @JvmField val alignment: Alignment?, @JvmField val size: Size?) : ParcelModel(), GenericContent {
    /**
     * Both alignment and size go through the enum overload, so each is written by name behind a
     * presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id); dest.writeString(text); dest.writeFlagged(alignment); dest.writeFlagged(size) }
    companion object { @JvmField val CREATOR = creator<TextEntry>(4) }
}

data class UnknownEntry(@JvmField val type: String?) : ParcelModel(), GenericContent {
    /**
     * Writes only the type string; nothing else from this entry reaches the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type)
    companion object { @JvmField val CREATOR = creator<UnknownEntry>(5) }
}

data class GenericInfoScreen(@JvmField val id: String?, @JvmField val header: Header?, @JvmField val body: Body?, @JvmField val footer: Footer?, @JvmField val options: ScreenOptions?) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only id is a plain string; the other four parts each get a presence flag. Example: a
        // screen with just a header writes id, then 1 and the header's fields, then three zeros.
        dest.writeString(id); dest.writeFlagged(header, flags); dest.writeFlagged(body, flags); dest.writeFlagged(footer, flags); dest.writeFlagged(options, flags)
    }
    companion object { @JvmField val CREATOR = creator<GenericInfoScreen>(6) }
}

data class Footer(@JvmField val disclaimer: String?, @JvmField val primaryCta: ActionButton?, @JvmField val secondaryCta: ActionButton?, @JvmField val belowCta: String?) : ParcelModel() {
    /**
     * The write order is disclaimer, primary, secondary, belowCta, the same as the constructor's.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(disclaimer); dest.writeFlagged(primaryCta, flags); dest.writeFlagged(secondaryCta, flags); dest.writeString(belowCta) }
    companion object { @JvmField val CREATOR = creator<Footer>(7) }
}

data class ActionButton(@JvmField val id: String?, @JvmField val icon: Image?, @JvmField val label: String?) : ParcelModel() {
    /**
     * Label is written before icon, unlike the constructor order, and a reader must follow this
     * write order, not the declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id); dest.writeString(label); dest.writeFlagged(icon, flags) }
    companion object { @JvmField val CREATOR = creator<ActionButton>(8) }
}

data class Header(@JvmField val title: String?, @JvmField val subtitle: String?, @JvmField val icon: Image?, @JvmField val alignment: Alignment?) : ParcelModel() {
    /**
     * The icon and the enum both carry presence flags; title and subtitle rely on writeString's
     * own null marking.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(title); dest.writeString(subtitle); dest.writeFlagged(icon, flags); dest.writeFlagged(alignment) }
    companion object { @JvmField val CREATOR = creator<Header>(9) }
}

/** Both fields are optional and default to null; the serializer's constructor keeps the default for a field it did not see. */
data class ScreenOptions(@JvmField val fullWidthContent: Boolean?, @JvmField val verticalAlignment: VerticalAlignment?) : ParcelModel() {
    constructor(seenMask: Int, fullWidthContent: Boolean?, verticalAlignment: VerticalAlignment?) :
        this(if (seenMask and 1 == 0) null else fullWidthContent, if (seenMask and 2 == 0) null else verticalAlignment)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0. Example: false
        // writes 1 then 0, and null writes just 0.
        if (fullWidthContent == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (fullWidthContent) 1 else 0) }
        dest.writeFlagged(verticalAlignment)
    }

    companion object {
        @JvmField val CREATOR = creator<ScreenOptions>(10)
        /**
         * There is one slot per field. fullWidthContent has no entry, while the serializer for
         * verticalAlignment is built lazily on first use. PUBLICATION lets racing threads each
         * compute it but keeps only the first value published.
         */
        @JvmField val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy(PUBLICATION, SerializerProvider(1)))
    }
}
