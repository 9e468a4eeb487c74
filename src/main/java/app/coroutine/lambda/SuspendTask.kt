package app.coroutine.lambda

import app.promo.PromoViewModel
import app.ui.callbacks.ReflectionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A block launched in a view model's scope, chosen by [kind]: 1 records [arg] as the answer to the
 * reflection question shown ([target] a ReflectionViewModel); 14 hands the guide paywall model [arg]
 * to the promotion view model [target].
 */
class SuspendTask(val arg: Any?, val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val viewModel = target as ReflectionViewModel
                viewModel.answers[viewModel.pageIndex.value] = arg as String
            }
            else -> (target as PromoViewModel).model.value = arg
        }
    }
}
