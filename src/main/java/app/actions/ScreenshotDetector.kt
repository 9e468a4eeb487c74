/*
 * Holds the state shared by two MediaStore observers, one for internal and one for external
 * images. This covers the resolver they query, the main-thread handler and runnable they schedule,
 * the listener that gates them and the last matched path. The companion gives the query columns
 * and the path test they use.
 */
package app.actions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.listeners.ScreenshotListener
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.contains

/**
 * Detects screenshots after they're taken
 */
class ScreenshotDetector(context: Context) {

    companion object {
        val SCREENSHOT_KEYWORDS = arrayOf(
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap",
            "snap", "截屏"
        )

        val MEDIA_PROJECTION = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED
        )

        /**
         * Matches by lowercased substring, so a path such as /Pictures/Screenshots/a.png matches
         * "screenshot"; paths shorter than two characters never match.
         */
        fun isScreenshotPath(path: String): Boolean {
            if (path.length < 2) return false
            val lower = path.lowercase(Locale.getDefault())
            for (kw in SCREENSHOT_KEYWORDS) {
                if (lower.contains(kw)) return true
            }
            return false
        }
    }

    /**
     * These are built before resolver and handler are initialized, which works because the
     * observers only read those fields later, inside onChange.
     */
    @JvmField val internalObserver = MediaStoreObserver(this, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
    @JvmField val externalObserver = MediaStoreObserver(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    @JvmField val resolver = context.applicationContext.contentResolver
    @JvmField val started = AtomicBoolean(false)
    val handler = Handler(Looper.getMainLooper())
    var listener: ScreenshotListener? = null
    var lastPath: String? = null
    /** Posted 500 ms after a new screenshot: opens the routine sharing screen (TaskRunner 10). */
    val checkRunnable = app.dispatch2.TaskRunner(this, 10)
}
