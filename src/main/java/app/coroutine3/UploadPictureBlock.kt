package app.coroutine3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The compiled call form (DispatchedCallback): the coroutine that uploads the clipped picture at
 * [filePath] and makes it the account's avatar (the first-commit UploadPictureCoroutine), then
 * reports the result (a Boolean) to [callback] on the main thread. [continuation] is unused (null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UploadPictureCoroutine(
    filePath: String,
    viewModel: ProfileViewModel,
    callback: (Any) -> Any,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    UploadPictureCoroutine(filePath, viewModel) { ok -> launch(Dispatchers.Main) { callback(ok) } }
}
