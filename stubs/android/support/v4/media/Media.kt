// Stand-in for the media support library's browser item, description, metadata and rating.
package android.support.v4.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel

/**
 * Keeps the parcel unread, unlike the library, which reads its fields.
 */
class `MediaBrowserCompat$MediaItem`(@JvmField val source: Parcel)

class MediaDescriptionCompat(
    @JvmField val mediaId: String?, @JvmField val title: CharSequence?, @JvmField val subtitle: CharSequence?,
    @JvmField val description: CharSequence?, @JvmField val iconBitmap: Bitmap?, @JvmField val iconUri: Uri?,
    @JvmField val extras: Bundle?, @JvmField val mediaUri: Uri?,
) {
    @JvmField var mDescriptionFwk: Any? = null
}

class MediaMetadataCompat(@JvmField val source: Parcel)

class RatingCompat(@JvmField val value: Float, @JvmField val style: Int)
