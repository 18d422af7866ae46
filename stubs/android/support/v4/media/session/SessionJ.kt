// Stand-in for a support-library helper class: an int as 4 big-endian bytes; its class loader also reads media extras.
package android.support.v4.media.session

object a_2 { @JvmStatic fun J0(i: Int): ByteArray = java.nio.ByteBuffer.allocate(4).putInt(i).array() }
