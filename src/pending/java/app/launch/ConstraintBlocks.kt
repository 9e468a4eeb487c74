/*
 * Holds nine small callbacks in one class, each chosen by kind in a single when. Six take a
 * ConstrainScope, set constraints against the parent and return Unit. Kinds 2, 6 and 7 take a
 * Number and return an Int. The companion exposes one shared instance per kind, which callers pass
 * as constraint or slide-offset lambdas.
 */
package app.launch

import anchors.AnchorLinks
import constraint.ConstrainScope
import constraint.Dimension

class ConstraintBlocks(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as ConstrainScope
            scope.centerHorizontallyTo(scope.parent, 0.5f)
            // The second argument is the bias: 0.5 centres horizontally, and 0.093 places the
            // element near the top of the parent.
            scope.centerVerticallyTo(scope.parent, 0.093f)
            Unit
        }
        1 -> {
            val scope = p1 as ConstrainScope
            scope.centerTo(
                scope.parent
            )
            Unit
        }
        // Returns the negated input, so 120 becomes -120; an argument that is not a Number fails
        // the cast.
        2 -> -(p1 as Number).toInt()
        3 -> {
            val scope = p1 as ConstrainScope
            AnchorLinks.linkTo(scope.top, scope.parent.top, 0.0f, 6)
            scope.setWidth(Dimension("parent"))
            scope.setHeight(Dimension("1125:201"))
            Unit
        }
        4 -> {
            val scope = p1 as ConstrainScope
            scope.centerHorizontallyTo(scope.parent, 0.5f)
            scope.centerVerticallyTo(scope.parent, 0.88f)
            Unit
        }
        5 -> {
            val scope = p1 as ConstrainScope
            AnchorLinks.linkTo(scope.bottom, scope.parent.bottom, 0.0f, 6)
            Unit
        }
        6 -> {
            (p1 as Number).toInt()
            250
        }
        7 -> {
            (p1 as Number).toInt()
            250
        }
        else -> {
            // Same steps as kind 3, except for the height string given to Dimension.
            val scope = p1 as ConstrainScope
            AnchorLinks.linkTo(scope.top, scope.parent.top, 0.0f, 6)
            scope.setWidth(Dimension("parent"))
            scope.setHeight(Dimension("1125:414"))
            Unit
        }
    }

    companion object {
        @JvmField val TitleConstraints = ConstraintBlocks(0)
        @JvmField val ContentTopConstraints = ConstraintBlocks(1)
        @JvmField val NegateInt = ConstraintBlocks(2)
        @JvmField val ParentFillConstraints = ConstraintBlocks(3)
        @JvmField val ButtonConstraints = ConstraintBlocks(4)
        @JvmField val BottomConstraints = ConstraintBlocks(5)
        @JvmField val Delay250 = ConstraintBlocks(6)
        @JvmField val Delay250Alt = ConstraintBlocks(7)
        @JvmField val ParentBottomConstraints = ConstraintBlocks(8)
    }
}
