// Stand-in for the media support library's session parcelables; a support-library helper class: an int as 4 big-endian bytes; its class loader also reads media extras.
package android.support.v4.media.session

import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver

class `MediaSessionCompat$QueueItem`(@JvmField val source: Parcel)

class `MediaSessionCompat$ResultReceiverWrapper` {
    @JvmField var mResultReceiver: ResultReceiver? = null
}

class `MediaSessionCompat$Token`(@JvmField val token: Parcelable?)

class ParcelableVolumeInfo {
    @JvmField var volumeType = 0
    @JvmField var audioStream = 0
    @JvmField var controlType = 0
    @JvmField var maxVolume = 0
    @JvmField var currentVolume = 0
}

/**
 * Keeps the parcel unread; the library reads playback fields from it.
 */
class PlaybackStateCompat(@JvmField val source: Parcel)

object a_2 { @JvmStatic fun J0(i: Int): ByteArray = java.nio.ByteBuffer.allocate(4).putInt(i).array() }
