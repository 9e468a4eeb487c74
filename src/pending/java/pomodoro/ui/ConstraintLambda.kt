/*
 * Applies one of six fixed constraint sets to a ConstrainScope, chosen by kind, and the companion
 * holds one shared instance for each kind. Kinds 1, 2, 3 and 5 pass 0.5f to a along with a
 * different fraction to c, while kinds 0 and 4 link e to the parent.
 */
package pomodoro.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Set layout constraints for use in ConstraintLayouts.
 */
class ConstraintLambda(
    val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(ui: ConstrainScope) {
        when (kind) {
            0 -> ui.apply {
                e.linkTo(parent.e)
                f.linkTo(parent.f)
            }

            1 -> ui.apply {
                a(parent, 0.5f)
                c(parent, 0.37f)
            }

            2 -> ui.apply {
                a(parent, 0.5f)
                c(parent, 0.78f)
            }

            3 -> ui.apply {
                a(parent, 0.5f)
                c(parent, 0.918f)
            }

            4 -> ui.apply {
                e.linkTo(parent.e)
                a(parent, 0.5f)
            }

            else -> ui.apply {
                c(parent, 0.45f)
                a(parent, 0.5f)
            }
        }
    }

    companion object {
        val anchored: ConstraintLambda = ConstraintLambda(0)
        val centered37: ConstraintLambda = ConstraintLambda(1)
        val centered78: ConstraintLambda = ConstraintLambda(2)
        val centered918: ConstraintLambda = ConstraintLambda(3)
        val anchoredCentered: ConstraintLambda = ConstraintLambda(4)
        val centered45: ConstraintLambda = ConstraintLambda(5)
    }
}
