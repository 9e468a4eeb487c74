package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Node updates and side effects of the lowered layouts. */
object ComposeOps {
    /** Updater.set: applies [value] with [setter] to the current node when it changed. */
    @JvmStatic
    fun <N, V> set(value: V, setter: N.(V) -> Unit, composer: Composer) = Updater<N>(composer).set(value, setter)

    /** SideEffect([effect]): runs it after the composition is applied. */
    @JvmStatic
    fun sideEffect(effect: Function0<*>, composer: Composer) = composer.recordSideEffect { effect() }
}
