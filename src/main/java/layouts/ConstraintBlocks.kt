@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package layouts

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.runtime.MutableState

/* The lambdas of an inline ConstraintLayout (measure policy, helpers-changed, semantics). */

/**
 * Measures the children against the constraint set at the standard optimization level (257). It
 * reads [contentTracker] and [remeasureRequested] so a new content pass or a helper change measures again.
 */
class MeasureBlock(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequested: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        remeasureRequested.value
        return layout(layoutSize.width, layoutSize.height) {
            val placement = this
            with(measurer) { placement.performLayout(measurables) }
        }
    }
}

/** Called when the content's helpers changed: asks for a new measure and marks the set dirty. */
class InvalidateBlock(
    private val remeasureRequested: MutableState<Any?>,
    private val constraintSet: ConstraintSetForInlineDsl,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        remeasureRequested.value = !(remeasureRequested.value as Boolean)
        constraintSet.knownDirty = true
    }
}

/** Exposes the measurer to the layout inspector (designInfoProvider). */
class SemanticsBlock(
    private val measurer: Measurer,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).designInfoProvider = measurer
        return Unit
    }
}
