package app.core

import app.context.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

private val videoClient by lazy { OkHttpClient() }

/** The cache file of the video at [url] (the app's cache folder `video`, by the url's file name). */
fun VideoCache.cachedVideoFile(url: String): File =
    File(File(AppContext.getMainContext().cacheDir, "video"), url.substringAfterLast('/'))

/**
 * Downloads the video at [url] into the cache in the background, then hands its path to
 * [onSuccess], or the failure to [onError]. A video already cached is not downloaded again unless
 * [force] is set.
 */
fun VideoCache.downloadVideo(url: String, force: Boolean, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
    val file = cachedVideoFile(url)
    if (file.isFile && !force) {
        onSuccess(file.absolutePath)
        return
    }
    CoroutineScope(Dispatchers.IO).launch {
        try {
            file.parentFile?.mkdirs()
            val part = File(file.path + ".part")
            videoClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
                part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            if (!part.renameTo(file)) throw IOException("Cannot store " + file)
            onSuccess(file.absolutePath)
        } catch (e: Throwable) {
            onError(e)
        }
    }
}

/** The path of the cached video of [url], or null while it is not downloaded. */
fun VideoCache.getCachedPath(url: String): String? = cachedVideoFile(url).takeIf { it.isFile }?.absolutePath

/** Downloads the video of [url] into the cache (once) and gives its path, or null when that fails. */
suspend fun VideoCache.prepare(url: String): String? = kotlin.coroutines.suspendCoroutine { cont ->
    downloadVideo(url, false, { cont.resumeWith(Result.success(it)) }, { cont.resumeWith(Result.success(null)) })
}
