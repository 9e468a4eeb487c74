@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.core2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

/**
 * Compose runtime helpers that the compiled composables call as static functions: node updates,
 * state holders, effects and the changed-flags of a restart.
 */
object Updater {
    /** Writes [value] into the current layout node with [setter] when it changed (Updater.set). */
    @JvmStatic
    fun <T> set(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) {
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(value, setter)
    }

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** LaunchedEffect(key) { block() }: the block is a suspend CoroutineScope.() -> Unit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.compose { LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffectWithTwoKeys(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.compose { LaunchedEffect(key1, key2, block = block as suspend CoroutineScope.() -> Unit) }
    }

    /** The changed flags a restart lambda passes on (updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
