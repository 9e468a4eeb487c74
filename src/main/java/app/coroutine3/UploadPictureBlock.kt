package app.coroutine3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The coroutine that makes the clipped picture at [filePath] the user's avatar, then reports the
 * result (a Boolean) to [callback] on the main thread. [continuation] is unused (null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UploadPictureCoroutine(
    filePath: String,
    viewModel: DrinkCountViewModel,
    callback: (Any) -> Any,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val saved = withContext(Dispatchers.IO) { viewModel.saveAvatarFile(filePath) }
    withContext(Dispatchers.Main) { callback(saved) }
}
