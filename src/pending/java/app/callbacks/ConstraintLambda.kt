/*
 * Supplies four constraint blocks chosen by kind, kept as companion singletons so callers can
 * remember one stable instance. Kind 0 centers horizontally at vertical bias 0.24, and kind 1
 * centers both ways. Kind 2 sits at vertical bias 0.18 with its end linked to the parent's end.
 * Any other kind links its bottom to the parent's bottom.
 */
package app.callbacks

import app.widget.compose.ConstraintScope
import anchors.ChainAnchor
import app.compat.MultiTaskHolder

class ConstraintLambda(val kind: Int) : (ConstraintScope) -> Unit {

    companion object {
        @JvmField
        val logoConstraint = ConstraintLambda(0)
        @JvmField
        val centerConstraint = ConstraintLambda(1)
        @JvmField
        val buttonConstraint = ConstraintLambda(2)
        @JvmField
        val iconConstraint = ConstraintLambda(3)
    }

    override operator fun invoke(scope: ConstraintScope) {
        when (kind) {
            0 -> {
                scope.centerVerticallyTo(scope.parent, 0.24f)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }
            1 -> {
                scope.centerHorizontallyTo(scope.parent, 0.5f)
                scope.centerVerticallyTo(scope.parent, 0.5f)
            }
            2 -> {
                scope.centerVerticallyTo(scope.parent, 0.18f)
                ChainAnchor.linkTo(scope.end, scope.parent.end, 0f, 6)
            }
            else -> {
                MultiTaskHolder.linkTo(scope.bottom, scope.parent.bottom, 0f, 6)
            }
        }
    }
}
