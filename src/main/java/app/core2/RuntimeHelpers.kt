@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core2

import androidx.compose.runtime.State
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.flow.Flow
import runtime.Composables
import androidx.compose.runtime.Composer

/** Composer.Empty, the value rememberedValue() gives for a slot not yet stored. */
object ComposerEmpty {
    val marker: Any get() = androidx.compose.runtime.Composer.Empty
}

/** Compose runtime calls in their compiled form (the composer and changed flags come last). */
object RuntimeHelpers {
    @JvmStatic
    fun collectAsState(flow: Flow<*>, composer: Composer, changed: Int): State<Any?> = Composables.collectState(flow, composer, changed)

    @JvmStatic
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun launchedEffect(key: Any?, block: (Any?, Any?) -> Any?, composer: Composer) = Composables.launchedEffect(key, block, composer)

    @JvmStatic
    fun <T> updateNode(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) = Updater.set(value, setter, composer)

    /** updateNode under the name app.util4.AppHelpers's video rows call. */
    @JvmStatic
    fun <T> setNodeValue(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) = Updater.set(value, setter, composer)
}
