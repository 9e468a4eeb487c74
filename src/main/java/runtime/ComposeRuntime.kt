package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/*
 * Readable stand-in names of Compose runtime types in the compiled (lowered) composables, and the
 * Composer calls they make under other names. Each maps to the real Compose runtime API.
 */

/** The composer's companion values. */
object ComposerCompanion {
    /** The marker a slot holds before its first remembered value. */
    val empty: Any get() = androidx.compose.runtime.Composer.Empty
}

/** changed(Float) under the name of its compiled overload. */
fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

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

/** The composition locals in scope at this point of the composition. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Sets the lambda that recomposes a restartable group: (Composer, Int) -> Unit. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any?
    get() = throw UnsupportedOperationException("the restart lambda is write-only")
    set(value) {
        updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
