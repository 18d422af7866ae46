// Stand-in for the image library's display-density holder; also carries the safe-parcel reader helpers.
package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class b_2(@JvmField val a: Float) {
    companion object {
        @JvmStatic
        fun a(context: Context): b_2 = b_2(context.resources.displayMetrics.density)

        private fun size(p: Parcel, header: Int) = if (header and -0x10000 != -0x10000) header ushr 16 else p.readInt()
        private fun <T> field(p: Parcel, header: Int, read: () -> T): T? {
            val size = size(p, header)
            val start = p.dataPosition()
            if (size == 0) return null
            return read().also { p.setDataPosition(start + size) }
        }

        @JvmStatic
        fun r0(p: Parcel): Int {
            val header = p.readInt()
            val size = size(p, header)
            val start = p.dataPosition()
            check(header and 0xFFFF == 20293) { "Expected object header. Got 0x${Integer.toHexString(header)}" }
            val end = start + size
            check(end >= start && end <= p.dataSize()) { "Size read is invalid start=$start end=$end" }
            return end
        }

        @JvmStatic
        fun k0(p: Parcel, header: Int) {
            val size = size(p, header)
            p.setDataPosition(p.dataPosition() + size)
        }

        @JvmStatic
        fun e0(p: Parcel, header: Int): Int {
            val size = size(p, header)
            check(size == 4) { "Expected size 4 got $size" }
            return p.readInt()
        }

        @JvmStatic
        fun A(p: Parcel, header: Int): Bundle? = field(p, header) { p.readBundle() }

        @JvmStatic
        fun H(p: Parcel, header: Int): String? = field(p, header) { p.readString() }

        @JvmStatic
        fun <T> G(p: Parcel, header: Int, creator: Parcelable.Creator<T>): T? = field(p, header) { creator.createFromParcel(p) }

        @JvmStatic
        fun Q(p: Parcel, end: Int) = check(p.dataPosition() == end) { "Overread allowed size end=$end" }

        @JvmStatic
        fun <T> X(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

        @JvmStatic fun o(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
        @JvmStatic fun p(v: Int, min: Int, max: Int) = v.coerceIn(min, max)

        @JvmStatic
        fun q0(from: Int, until: Int): IntRange = from until until
    }
}
