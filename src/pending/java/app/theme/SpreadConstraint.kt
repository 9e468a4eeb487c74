/*
 * Applies one of two fixed constraint layouts to a ConstraintScope when it is invoked as a
 * function, and the constructor's variant picks the layout. The companion holds one shared
 * instance of each.
 */
package app.theme

import app.widget.compose.ConstraintScope
import app.widget.compose.ConstraintTag

class SpreadConstraint(
    private val variant: Int,
) : Function1<ConstraintScope, Unit> {
    // variant 为 0 时约束四边并铺满宽高，否则约束起始、结束与顶部并铺满宽度
    override fun invoke(scope: ConstraintScope): Unit {
        // Only 0 picks spreadConstraint; any other value, not just 1, goes to packedConstraint.
        return when (variant) {
            0 -> spreadConstraint(scope)
            else -> packedConstraint(scope)
        }
    }

    private fun spreadConstraint(scope: ConstraintScope) {
        scope.start.linkTo(scope.parent.start, 0f)
        // The top edge gets a 10f margin, while the other three edges get none.
        scope.top.linkTo(scope.parent.top, 10f)

        scope.bottom.linkTo(scope.parent.bottom, 0f)
        scope.end.linkTo(scope.parent.end, 0f)

        scope.width = ConstraintTag("spread")
        scope.height = ConstraintTag("spread")
    }

    private fun packedConstraint(scope: ConstraintScope) {
        scope.start.linkTo(scope.parent.start, 24f)
        scope.end.linkTo(scope.parent.end, 16f)
        scope.top.linkTo(scope.parent.top, 26f)

        scope.width = ConstraintTag("spread")
    }

    companion object {
        val spreadChain = SpreadConstraint(0)
        val packedChain = SpreadConstraint(1)
    }
}
