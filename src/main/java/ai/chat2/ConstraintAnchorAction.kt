/*
 * Constraint lambdas that pin a composable's top to the parent's top for tags 0 and 1, or its
 * bottom to the parent's bottom for any other tag.
 */
package ai.chat2

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintAnchorAction(
    private val tag: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            when (tag) {
                0, 1 -> {
                    top.linkTo(parent.top)
                }

                else -> {
                    bottom.linkTo(parent.bottom)
                }
            }
        }
    }

    /**
     * Shared instances that callers reuse instead of building new lambdas.
     */
    companion object {
        val topOne = ConstraintAnchorAction(0)
        val topTwo = ConstraintAnchorAction(1)
        val bottomOne = ConstraintAnchorAction(2)
        val bottomTwo = ConstraintAnchorAction(3)
    }
}
