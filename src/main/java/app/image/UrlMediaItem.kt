/*
 * Gives a video at url two uses: decode takes one still frame with MediaMetadataRetriever, which
 * receives the string as it is, and load builds a Media3 progressive source from the parsed Uri
 * for DefaultDataSource to read. Each decode uses its own retriever, released in finally.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

data class UrlMediaItem(
    @JvmField
    val url: String,
) : ImageSource() {
    override fun decode(context: Context): Bitmap? {
        val resolver = MediaMetadataRetriever()
        return try {
            resolver.setDataSource(url)
            val duration = resolver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration in milliseconds times 1000 gives microseconds, so "2000" asks for the
            // frame at 2,000,000 µs, the clip's end. OPTION_CLOSEST takes the nearest frame even
            // when it is not a sync frame.
            resolver.getFrameAtTime(
                (duration?.toLong() ?: 0L) * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST,
            )
        } catch (e: Exception) {
            // Any failure ends as null.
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
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun toString(): String = "Url(url=$url)"
}
