/*
 * Holds four shared instances, one per kind, and the integer kind picks what invoke does. Kinds 0
 * and 2 convert a Number argument to Int. Kind 1 links a ConstraintScope's anchor to its parent's
 * anchor. Any other kind centers the scope on its parent.
 */
package app.guide.beforeafter

import anchors.AnchorLinks
import app.widget.compose.ConstraintScope

class ConstraintLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val INT_VALUE = ConstraintLambda(0)

        @JvmField
        val LINK_TO_PARENT = ConstraintLambda(1)

        @JvmField
        val INT_VALUE_ALT = ConstraintLambda(2)

        @JvmField
        val CENTER_ON_PARENT = ConstraintLambda(3)
    }

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 2 falls to the else branch, so a kind of 5 centers like kind 3. An
        // argument of the wrong type throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                return (p1 as Number).toInt()
            }
            1 -> {
                val constrainAs = p1 as ConstraintScope
                AnchorLinks.link(
                    constrainAs.anchor,
                    constrainAs.parent.anchor,
                    0.0f,
                    6
                )
                return Unit
            }
            2 -> {
                return (p1 as Number).toInt()
            }

            else -> {
                val constrainAs = p1 as ConstraintScope
                constrainAs.centerOn(
                    constrainAs.parent,
                    0.74f
                )
                return Unit
            }
        }
    }
}
