package app.image

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import media.MediaItem
import media.datasource.ChainAnchor
import media.defaults.SourceDefaults
import media.extractor.ExtractorConfig
import media.source.ProgressiveSource
import policy.RetryPolicy

data class UrlMediaItem(
    val url: String,
) : ImageSource() {
    override fun decode(context: Context): Bitmap? {
        val resolver = MediaMetadataRetriever()
        return try {
            resolver.setDataSource(url)
            val duration = resolver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The time is the media duration converted from milliseconds to microseconds. If the
            // duration is missing, the frame comes from time 0.
            resolver.getFrameAtTime(
                (duration?.toLong() ?: 0L) * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The retriever is always released, including after a failed network read.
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

        // The URL is parsed into a Uri here, but decode passes the raw string.
        return ProgressiveSource(
            MediaItem.fromUri(Uri.parse(url)),
            buffer01,
            buffer02,
            buffer04,
            16 * 64 * 1024,
        )
    }

    override fun toString(): String = "Url(url=$url)"
}
