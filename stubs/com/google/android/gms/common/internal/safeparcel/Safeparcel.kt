// Stand-in for Play services' safe-parcel reader: object header, field sizes and typed field reads.
package com.google.android.gms.common.internal.safeparcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Failed checks throw IllegalStateException here, where the Play services reader throws
 * SafeParcelReader.ParseException.
 */
object SafeParcelReader {
    private fun size(p: Parcel, header: Int) = if (header and -0x10000 != -0x10000) header ushr 16 else p.readInt()
    private fun <T> field(p: Parcel, header: Int, read: () -> T): T? {
        val size = size(p, header)
        val start = p.dataPosition()
        if (size == 0) return null
        return read().also { p.setDataPosition(start + size) }
    }

    @JvmStatic
    fun validateObjectHeader(p: Parcel): Int {
        val header = p.readInt()
        val size = size(p, header)
        val start = p.dataPosition()
        check(header and 0xFFFF == 20293) { "Expected object header. Got 0x${Integer.toHexString(header)}" }
        val end = start + size
        check(end >= start && end <= p.dataSize()) { "Size read is invalid start=$start end=$end" }
        return end
    }

    @JvmStatic
    fun skipUnknownField(p: Parcel, header: Int) {
        val size = size(p, header)
        p.setDataPosition(p.dataPosition() + size)
    }

    @JvmStatic
    fun readInt(p: Parcel, header: Int): Int {
        val size = size(p, header)
        check(size == 4) { "Expected size 4 got $size" }
        return p.readInt()
    }

    @JvmStatic
    fun createBundle(p: Parcel, header: Int): Bundle? = field(p, header) { p.readBundle() }

    @JvmStatic
    fun createString(p: Parcel, header: Int): String? = field(p, header) { p.readString() }

    @JvmStatic
    fun <T> createParcelable(p: Parcel, header: Int, creator: Parcelable.Creator<T>): T? = field(p, header) { creator.createFromParcel(p) }

    @JvmStatic
    fun ensureAtEnd(p: Parcel, end: Int) = check(p.dataPosition() == end) { "Overread allowed size end=$end" }
}
