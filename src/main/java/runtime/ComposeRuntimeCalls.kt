@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Compose runtime calls of the compiled composables (app/routine/detail/RoutineScreens). */
object ComposeRuntime {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** The coroutine scope of rememberCoroutineScope: bound to the composition of [composer]. */
    @JvmStatic
    fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)

    /** Updater.set([value], [setter]) on the layout node being composed. */
    @JvmStatic
    fun <T> setNodeProperty(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) =
        Updater<ComposeUiNode>(composer).set(value, setter)
}
