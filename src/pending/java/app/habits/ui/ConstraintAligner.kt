/*
 * Provides three shared constraint blocks chosen by mode. Mode 0 links the element's top to the
 * parent's top and centres it on the parent with bias 0.5, and mode 1 does the same with the
 * bottoms. Any other mode links the element's start to the parent's start with 19f.
 */
package app.habits.ui

import anchor.ChainAnchor
import constraint.ConstrainScope
import util.SideAnchor

/** Constraint blocks that pin an element to one edge of its parent. */
class ConstraintAligner(val mode: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                val top = scope.top
                val parent = scope.parent
                ChainAnchor.linkTo(top, parent.top, 0.0f, 6)
                scope.centerTo(parent, 0.5f)
            }

            1 -> {
                val bottom = scope.bottom
                val parent = scope.parent
                ChainAnchor.linkTo(bottom, parent.bottom, 0.0f, 6)
                scope.centerTo(parent, 0.5f)
            }

            else -> {
                // Any mode other than 0 or 1 ends up here.
                SideAnchor.linkTo(scope.start, scope.parent.start, 19f, 4)
            }
        }
    }

    companion object {
        @JvmField
        val TOP_CENTER = ConstraintAligner(0)

        @JvmField
        val BOTTOM_CENTER = ConstraintAligner(1)

        @JvmField
        val START_INSET = ConstraintAligner(2)
    }
}
