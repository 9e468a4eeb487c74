@file:Suppress("ClassName")

package androidx.glance.appwidget.protobuf

/** The protobuf byte-string helpers of the compiled widget code (R8 `i_2`). */
object i_2 {
    /** The bytes [offset] until [offset] + [length] of [bytes], copied (ByteString.copyFrom). */
    @JvmStatic
    fun g(bytes: ByteArray, offset: Int, length: Int): ByteArray = bytes.copyOfRange(offset, offset + length)
}
