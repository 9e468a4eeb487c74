@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.compose.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Compose runtime effects and state reads for the lowered composables, which pass their Composer explicitly. */
object ComposeEffects {
    /** StateFlow.collectAsState() */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = composer.compose { flow.collectAsState() }

    /** LaunchedEffect(key) { block } */
    @JvmStatic
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.compose { LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2) { block } */
    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.compose { LaunchedEffect(key1, key2, block = block as suspend CoroutineScope.() -> Unit) }
    }

    /** SideEffect(effect) */
    @JvmStatic
    fun sideEffect(effect: () -> Unit, composer: Composer) {
        composer.compose { SideEffect(effect) }
    }
}
