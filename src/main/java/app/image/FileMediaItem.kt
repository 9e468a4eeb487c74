package app.image

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import media.MediaItem
import media.datasource.ChainAnchor
import media.defaults.SourceDefaults
import media.extractor.ExtractorConfig
import media.source.ProgressiveSource
import policy.RetryPolicy

data class FileMediaItem(
    val path: String,
) : ImageSource() {
    override fun decode(context: Context): Bitmap? {
        val resolver = MediaMetadataRetriever()
        return try {
            resolver.setDataSource(path)
            val duration = resolver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // OPTION_CLOSEST_SYNC returns the nearest sync frame, unlike OPTION_CLOSEST in the
            // asset and URL variants. Milliseconds are multiplied by 1000 to give microseconds.
            resolver.getFrameAtTime(
                (duration?.toLong() ?: 0L) * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The retriever is released whether decoding succeeded or not.
            resolver.release()
        }
    }

    override fun load(context: Context): ProgressiveSource {
        val namespace = ChainAnchor(context, 11)
        val buffer01 = ChainAnchor(context, namespace)

        val buffer02 =
            com.google.gson.internal.b(ExtractorConfig(), 23)

        SourceDefaults()

        val buffer04 = RetryPolicy(28)

        // The path is passed unchanged, so it must already be in a form MediaItem accepts.
        return ProgressiveSource(
            MediaItem.fromString(path),
            buffer01,
            buffer02,
            buffer04,
            16 * 64 * 1024,
        )
    }

    override fun toString(): String = "File(path=$path)"
}
