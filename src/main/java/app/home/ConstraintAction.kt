/*
 * Shared ConstraintLayout constraint blocks. Mode 0 adds no constraints. Mode 1 centres the child
 * vertically on the parent and links its start to the parent's start. Any other mode does the same
 * with a 2.5 dp start margin.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

class ConstraintAction(val mode: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        when (mode) {
            0 -> {
            }

            1 -> {
                constraints.centerVerticallyTo(constraints.parent, 0.5f)
                constraints.start.linkTo(constraints.parent.start)
            }

            else -> {
                constraints.centerVerticallyTo(constraints.parent, 0.5f)
                constraints.start.linkTo(constraints.parent.start, margin = 2.5.dp)
            }
        }
    }

    companion object {
        @JvmField
        val NO_OP = ConstraintAction(0)

        @JvmField
        val CENTERED = ConstraintAction(1)

        @JvmField
        val CENTERED_OFFSET = ConstraintAction(2)
    }
}
