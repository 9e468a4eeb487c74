package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/*
 * Composer calls the compiled (lowered) composables make under other names. Each maps to the real
 * Compose runtime API.
 */

/**
 * Whether the body of a restartable group runs: the compiled form passes the force bit of the
 * changed flags first and whether any parameter changed second.
 */
fun Composer.shouldExecute(forceFlags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, forceFlags)

/** Ends the current node (true) or replace group (false). */
fun Composer.end(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

/** Sets the lambda that recomposes a restartable group: (Composer, Int) -> Unit. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any?
    get() = throw UnsupportedOperationException("the restart lambda is write-only")
    set(value) {
        updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
