@file:Suppress("ClassName", "FunctionName")

package Bi

import okio.BufferedSink
import okio.Sink
import okio.blackholeSink
import okio.buffer

/** okio's sink helpers (R8 `b`). */
object b {
    /** sink.buffer() */
    @JvmStatic
    fun b(sink: Sink): BufferedSink = sink.buffer()
}

/** A sink that discards what it gets (okio blackholeSink, R8 `g_2`). */
fun g_2(): Sink = blackholeSink()
