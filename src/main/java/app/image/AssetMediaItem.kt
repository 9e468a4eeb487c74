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

data class AssetMediaItem(
    val path: String,
) : ImageSource() {
    /**
     * This takes the frame at the media's duration. Duration is in milliseconds and getFrameAtTime
     * takes microseconds, so 5000 ms becomes 5,000,000. A missing duration means time 0. Any
     * failure returns null.
     */
    override fun decode(context: Context): Bitmap? {
        val resolver = MediaMetadataRetriever()
        return try {
            // Assets need the file descriptor with its offset and length rather than a path.
            val afd = context.assets.openFd(path)
            resolver.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            val duration = resolver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            resolver.getFrameAtTime(
                (duration?.toLong() ?: 0L) * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The retriever is released on success and on failure.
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

        return ProgressiveSource(
            MediaItem.fromString("asset://android_asset/$path"),
            buffer01,
            buffer02,
            buffer04,
            16 * 64 * 1024,
        )
    }

    override fun toString(): String = "Asset(path=$path)"
}
