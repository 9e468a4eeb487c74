/*
 * Supplies four reusable placement blocks for Compose ConstraintLayout. invoke applies the
 * placement chosen by kind to the given ConstrainScope, and the shared companion instances let
 * callers remember one object per placement instead of building new lambdas.
 */
package app.ui.premium

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintGuideLambda(
    val kind: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                // A vertical bias of 0.24 puts the element 24% of the way down the free space,
                // above the middle that kind 1 uses.
                scope.centerVerticallyTo(scope.parent, 0.24f)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }
            1 -> {
                scope.centerHorizontallyTo(scope.parent, 0.5f)
                scope.centerVerticallyTo(scope.parent, 0.5f)
            }
            2 -> {
                scope.centerVerticallyTo(scope.parent, 0.18f)
                scope.end.linkTo(scope.parent.end)
            }
            else -> {
                // Any kind other than 0, 1 or 2 pins only the bottom edge and leaves the
                // horizontal position unconstrained.
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    companion object {
        @JvmField
        val UPPER_CENTER = ConstraintGuideLambda(0)

        @JvmField
        val CENTER = ConstraintGuideLambda(1)

        @JvmField
        val UPPER_END = ConstraintGuideLambda(2)

        @JvmField
        val BOTTOM = ConstraintGuideLambda(3)
    }
}
