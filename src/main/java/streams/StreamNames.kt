package streams

import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import okio.BufferedSource
import okio.Source
import okio.buffer

object Sources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}

/** An InputStream over [source]; [kind] tells the callers apart. */
class SourceInputStream(source: BufferedSource, val kind: Int) : InputStream() {
    private val stream = source.inputStream()
    override fun read(): Int = stream.read()
    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)
    override fun available(): Int = stream.available()
    override fun close() = stream.close()
}
