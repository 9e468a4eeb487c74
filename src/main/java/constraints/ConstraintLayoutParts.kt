package constraints

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// The parts of an inlined ConstraintLayout (ScreenLambda2 kind 5) as the compiled code builds them.

/**
 * The measure policy of an inlined ConstraintLayout ([kind] 18): the children are measured within
 * the layout's width and stacked from the top, each centred horizontally. Reading [recomposeTick]
 * and [remeasure] makes a change of either measure the layout again.
 */
class ConstraintMeasurePolicy(
    private val recomposeTick: MutableState<Any?>,
    private val measurer: C1.InlineConstraintMeasurer,
    private val constraintSet: C1.InlineConstraintSet,
    private val remeasure: MutableState<Any?>,
    private val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        recomposeTick.value
        remeasure.value
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
        constraintSet.knownDirty = false
        return layout(width, height) {
            var y = 0
            placeables.forEach {
                it.place((width - it.width) / 2, y)
                y += it.height
            }
        }
    }
}

/** Called when the layout's helpers change ([kind] 18): the constraint set is dirty and the layout measures again. */
class ConstraintInvalidator(private val remeasure: MutableState<Any?>, private val constraintSet: C1.InlineConstraintSet, private val kind: Int) : () -> Unit {
    override fun invoke() {
        constraintSet.knownDirty = true
        remeasure.value = !(remeasure.value as? Boolean ?: false)
    }
}

/** The layout's semantics ([kind] 18): nothing is added for the measurer. */
class ConstraintSemantics(private val measurer: C1.InlineConstraintMeasurer, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) = Unit
}
