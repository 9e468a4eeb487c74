package threads

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object MainThread {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
