package decode

import android.graphics.Paint
import java.io.FilterInputStream
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource
import okio.Source

// The decoding helpers of Coil's bitmap decoder, as the decoder copy in androidx.lifecycle.IndexedCallback names them.

/** A source that keeps the read failure BitmapFactory would swallow, to be rethrown after the decode. */
class CatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}

/** The paint a rotated or flipped bitmap is redrawn with. */
object DecodePaints {
    @JvmField
    val PAINT = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}

/** The MIME types whose EXIF orientation is read under the performance policy. */
object ExifMimeTypes {
    @JvmField
    val SUPPORTED: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** The rotation and mirroring an image's EXIF data asks for. */
class ExifInfo(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifInfo(0, false)
    }
}

/** The stream ExifInterface reads: it reports the bytes left as available, so the reader does not stop early. */
class ExifInputStream(stream: InputStream) : FilterInputStream(stream) {
    override fun available(): Int = 1 shl 30
}
