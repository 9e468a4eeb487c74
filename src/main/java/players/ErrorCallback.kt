package players

import app.util3.Logger2

/** A video player's error callback ([kind] 1): the error is logged. */
class ErrorCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Logger2.d("video error: $error")
    }
}
