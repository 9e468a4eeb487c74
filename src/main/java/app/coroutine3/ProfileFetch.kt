package app.coroutine3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block form of [ProfileFetchCoroutine] that CallbackObserver launches in the view model's
 * scope. [continuation] is unused (null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileFetchCoroutine(
    viewModel: ProfileViewModel,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { ProfileFetchCoroutine(viewModel) }
