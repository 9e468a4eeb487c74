package app.image

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

data class AssetMediaItem(
    @JvmField
    val path: String,
) : ImageSource() {
    override fun decode(context: Context): Bitmap? {
        val resolver = MediaMetadataRetriever()
        return try {
            // The asset descriptor is only needed while setDataSource runs, and use closes it
            // right after, even if that call throws.
            context.assets.openFd(path).use { afd ->
                resolver.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            val duration = resolver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration metadata is in milliseconds and getFrameAtTime takes microseconds, so
            // "5000" asks for 5,000,000, the frame nearest the clip's end. A missing duration
            // gives 0, the start.
            resolver.getFrameAtTime(
                (duration?.toLong() ?: 0L) * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST,
            )
        } catch (e: Exception) {
            // Any failure ends as null rather than an exception, including a missing asset or a
            // duration that is not a number.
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
            .createMediaSource(MediaItem.fromUri("asset://android_asset/$path"))
    }

    override fun toString(): String = "Asset(path=$path)"
}
