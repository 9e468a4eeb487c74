package download

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.util3.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Downloads files into the app's storage, one at a time on a background thread. A download sends
 * the stored ETag (If-None-Match), so an unchanged file is not fetched again; a new file is written
 * to its path, its ETag handed to onETag and a StringEvent(path) posted on events.
 */
object EventBus {
    val events = MutableLiveData<Any?>()

    private val client by lazy { OkHttpClient() }
    private val executor = Executors.newSingleThreadExecutor()

    fun download(url: String, path: String, etag: String, onETag: (String) -> Unit) {
        executor.execute {
            try {
                val builder = Request.Builder().url(url)
                // The ETag names the copy at path; without that copy (the remote-config fetch empties its folder) the file is fetched anew.
                if (etag.isNotEmpty() && File(path).isFile) builder.header("If-None-Match", etag)
                client.newCall(builder.build()).execute().use { response ->
                    if (response.code == 304 || !response.isSuccessful) {
                        Logger2.forTag("Download").d("$url: ${response.code}")
                        return@use
                    }
                    val body = response.body ?: return@use
                    val file = File(path)
                    file.parentFile?.mkdirs()
                    val temp = File(path + ".tmp")
                    temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                    if (!temp.renameTo(file)) {
                        temp.copyTo(file, overwrite = true)
                        temp.delete()
                    }
                    response.header("ETag")?.let(onETag)
                    Handler(Looper.getMainLooper()).post { events.value = StringEvent(path) }
                }
            } catch (e: Exception) {
                Logger2.forTag("Download").e("$url: $e")
            }
        }
    }
}
