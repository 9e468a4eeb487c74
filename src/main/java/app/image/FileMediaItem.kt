/*
 * Gives a video file at path two uses: decode takes one still frame from it through
 * MediaMetadataRetriever, and load builds a Media3 progressive source from the same string, passed
 * as a URI. The retriever is released whether decoding succeeds or fails.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

data class FileMediaItem(
    @JvmField
    val path: String,
) : ImageSource() {
    override fun decode(context: Context): Bitmap? {
        val resolver = MediaMetadataRetriever()
        return try {
            resolver.setDataSource(path)
            val duration = resolver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration in milliseconds times 1000 gives the microseconds getFrameAtTime
            // expects. CLOSEST_SYNC picks the nearest sync frame, which may lie before the exact
            // end, and a null duration gives time 0.
            resolver.getFrameAtTime(
                (duration?.toLong() ?: 0L) * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
            )
        } catch (e: Exception) {
            // An unreadable file and a duration string that is not a number both yield null.
            e.printStackTrace()
            null
        } finally {
            resolver.release()
        }
    }

    override fun load(context: Context): ProgressiveMediaSource {
        // Local and network data through the default data source; extractors of the default set;
        // the player checks whether to go on loading every 1 MiB.
        val dataSourceFactory = DefaultDataSource.Factory(context)
        return ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
            .setContinueLoadingCheckIntervalBytes(16 * 64 * 1024)
            .createMediaSource(MediaItem.fromUri(path))
    }

    override fun toString(): String = "File(path=$path)"
}
