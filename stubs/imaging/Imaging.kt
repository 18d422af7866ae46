// Stand-in for the Flutter embedding's image decoding options and header listener (software allocation).
package imaging

import android.graphics.ImageDecoder

class DecodeOptions

class DecodeListener(@JvmField val owner: Any?) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
