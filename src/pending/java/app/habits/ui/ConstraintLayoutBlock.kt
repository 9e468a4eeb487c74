/*
 * Holds a stateless constraint block that places an element relative to tag and, in some modes, to
 * the parent, with mode picking one of several fixed arrangements of anchor links, centring or
 * width calls.
 */
package app.habits.ui

import anchor.ChainAnchor
import baseline.ConstraintLinker
import constraint.ConstrainScope
import app.widget.compose.ConstraintTag
import constraint.LayoutRef
import util.SideAnchor

/** Constraint blocks that place an element relative to [tag]; [mode] selects the arrangement. */
class ConstraintLayoutBlock(
    val tag: LayoutRef,
    val mode: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        when (mode) {
            0 -> {
                scope.centerTo(tag, 0.5f)
                ChainAnchor.linkTo(scope.bottom, scope.parent.bottom, 14f, 4)
            }

            1 -> {
                SideAnchor.linkTo(scope.start, tag.start, 0.0f, 6)
                SideAnchor.linkTo(scope.end, tag.end, 0.0f, 6)
                ChainAnchor.linkTo(scope.top, scope.parent.top, 0.0f, 6)
            }

            2 -> {
                SideAnchor.linkTo(scope.start, scope.parent.start, 0.0f, 6)
                ChainAnchor.linkTo(scope.top, tag.bottom, 0.0f, 6)
            }

            // Modes 3 and 4 share this branch, and mode 6 repeats the same two links, so all three
            // align the baseline with tag's and put the top 6f below tag's bottom.
            3, 4 -> {
                ConstraintLinker.link(scope.baseline, tag.baseline)
                ChainAnchor.linkTo(scope.top, tag.bottom, 6f, 4)
            }

            5 -> {
                SideAnchor.linkTo(scope.start, scope.parent.start, 0.0f, 6)
                ChainAnchor.linkTo(scope.top, tag.bottom, 6f, 4)
            }

            6 -> {
                ConstraintLinker.link(scope.baseline, tag.baseline)
                ChainAnchor.linkTo(scope.top, tag.bottom, 6f, 4)
            }

            7 -> {
                val start = scope.start
                val tagStart = tag.start
                SideAnchor.linkTo(start, tagStart, 0.0f, 6)
                SideAnchor.linkTo(scope.end, tagStart, 0.0f, 6)
                ChainAnchor.linkTo(scope.bottom, tag.bottom, 30f, 4)
            }

            8 -> {
                val parent = scope.parent
                ChainAnchor.linkTo(scope.top, parent.top, 24f, 4)
                ChainAnchor.linkTo(scope.bottom, parent.bottom, 16f, 4)
                SideAnchor.linkTo(scope.start, tag.end, 8f, 4)
                // The element starts 8f after tag's end, between the parent's top (24f) and bottom
                // (16f) margins, and its width takes the spread tag.
                scope.setWidth(ConstraintTag("spread"))
            }

            else -> {
                // Any mode above 8, or a negative one, only links start to tag's end with no
                // margin.
                SideAnchor.linkTo(scope.start, tag.end, 0.0f, 6)
            }
        }
    }
}
