package app.modules

import app.log.JsonCodec
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a module fetch with what ContentFetcher returned. With a module name it reads the
 * module's meta and resumes with its "dataTime" (null when missing); without one it resumes with
 * the whole content as a map. A failed or unparsable download resumes with null.
 */
class ContentResultCallback(
    val continuation: CancellableContinuation<*>,
    val module: String? = null
) : (Boolean, Any?) -> Unit {

    override fun invoke(success: Boolean, data: Any?) {
        val map = if (success && data is String) {
            try {
                JsonCodec.parse(data)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val value: Any? = if (module != null) {
            (map?.get("dataTime") as? Number)?.toLong()
        } else {
            map
        }
        if (continuation.isActive) {
            @Suppress("UNCHECKED_CAST")
            (continuation as CancellableContinuation<Any?>).resume(value)
        }
    }
}
