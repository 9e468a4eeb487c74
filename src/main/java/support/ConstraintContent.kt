@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.compose
import androidx.compose.runtime.MutableState

/**
 * The content lambda of an inline ConstraintLayout in its compiled form (composer, changed flags):
 * it touches [contentTracker] so the measure policy reads the new content, resets [scope] before
 * the body creates its references, and runs [onHelpersChanged] after composition when the body's
 * helpers changed. Subclasses write [content].
 */
abstract class ConstraintContent(
    private val contentTracker: MutableState<Any?>,
    protected val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Any?,
) : (Composer, Int) -> Unit {
    abstract fun content(composer: Composer)

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        contentTracker.value = Unit
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        content(composer)
        if (scope.helpersHashCode != previousHelpersHashCode) {
            composer.compose { SideEffect { onHelpersChanged() } }
        }
    }
}
