@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.compose.runtime.MutableState

/**
 * The remembered parts of an inline ConstraintLayout in their lowered form: each creates its value
 * and stores it in the current slot (the caller found the slot empty).
 */
object Remembers {
    /** Opens the layout's group [outerKey] and the empty group [innerKey] closed at once. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun startGroups(outerKey: Int, innerKey: Int, composer: Composer, unused: Boolean) {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        composer.endReplaceGroup()
    }

    @JvmStatic
    fun measurer(density: Density, composer: Composer): Measurer = Measurer(density).also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun layoutScope(composer: Composer): ConstraintLayoutScope =
        ConstraintLayoutScope().also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun layoutChanger(scope: ConstraintLayoutScope, composer: Composer): ConstraintSetForInlineDsl =
        ConstraintSetForInlineDsl(scope).also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun rememberState(value: Any?, policy: SnapshotMutationPolicy<Any?>, composer: Composer): MutableState<Any?> =
        mutableStateOf(value, policy).also { composer.updateRememberedValue(it) }
}
