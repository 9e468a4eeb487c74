@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ClassName", "FunctionName")

package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import app.compose.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

// R8 names of the Compose runtime as the compiled (lowered) composables use them: `n0.s_2` is the
// Composer, `n0.c_2` the runtime's top-level functions. The
// Composer's members are called under their R8 names; the extensions below forward each to the
// real Composer API (files that call them import `n0.*`).

/** changed(value) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** The Compose runtime's top-level functions (R8 `c_2`). */
object c_2 {
    /** updateChangedFlags(flags): the flags a restart lambda passes on. */
    @JvmStatic
    fun F(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set(value, setter) on the current node. */
    @JvmStatic
    fun <N, V> C(value: V, setter: N.(V) -> Unit, composer: Composer) {
        Updater<N>(composer).set(value, setter)
    }

    /** StateFlow.collectAsState() */
    @JvmStatic
    fun <T> n(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = composer.compose { flow.collectAsState() }

    /** LaunchedEffect(key) { block } */
    @JvmStatic
    fun h(key: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.compose { LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2) { block } */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.compose { LaunchedEffect(key1, key2, block = block as suspend CoroutineScope.() -> Unit) }
    }

    /** SideEffect(effect) */
    @JvmStatic
    fun j(effect: () -> Unit, composer: Composer) {
        composer.compose { SideEffect(effect) }
    }

    /** DisposableEffect(key) { effect } */
    @JvmStatic
    fun d(key: Any?, effect: Function1<*, *>, composer: Composer) {
        composer.compose { DisposableEffect(key, effect = effect as DisposableEffectScope.() -> DisposableEffectResult) }
    }

    /** The coroutine scope of the composition (what rememberCoroutineScope creates). */
    @JvmStatic
    fun o(context: CoroutineContext, composer: Composer): CoroutineScope = createCompositionCoroutineScope(context, composer)
}
