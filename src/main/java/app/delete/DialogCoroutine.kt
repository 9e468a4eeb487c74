package app.delete

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.progress2.DrinkDataManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Delete action of [DrinkDeleteFragment]: shows the spinner through [loading], deletes the drink
 * records of [day] and closes the dialog when that worked.
 */
class DialogCoroutine(
    val day: Int,
    val fragment: DrinkDeleteFragment,
    val loading: MutableState<Boolean>,
    val view: ComposeView,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        val deleted = DrinkDataManager.deleteDay(day)
        loading.value = false
        if (deleted) fragment.dismissAllowingStateLoss()
    }
}
