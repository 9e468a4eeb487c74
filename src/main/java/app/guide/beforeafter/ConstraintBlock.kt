/*
 * Supplies reusable constraint lambdas for ConstraintLayout in Compose. Each instance is itself a
 * (ConstrainScope) -> Unit, so it can be passed straight to constrainAs and remembered as a single
 * object. The integer kind picks a fixed set of links when the lambda is invoked, and every link
 * points at the stored reference or at parent. Only the two constructor values are stored, so
 * equal arguments give the same links.
 */
package app.guide.beforeafter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint blocks used by the guide screens; [kind] selects the block and [ref]
 * is the reference the constrained item is anchored to.
 */
class ConstraintBlock(val ref: ConstrainedLayoutReference, val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Inside each with(scope) block, bare start, end, top and bottom resolve to the
        // constrained item's own anchors, so the reference is held as r to keep its anchors
        // distinct.
        val r = ref
        // Any kind outside 0 to 28, negatives included, falls through to else and centers the item
        // on r.
        when (kind) {
            0 -> with(scope) { end.linkTo(r.end) }
            1 -> with(scope) { end.linkTo(r.end); bottom.linkTo(parent.bottom) }
            2 -> with(scope) { start.linkTo(r.start, 2.dp); bottom.linkTo(r.bottom, 5.dp) }
            3 -> with(scope) { start.linkTo(r.end); centerVerticallyTo(parent) }
            4 -> with(scope) { bottom.linkTo(parent.bottom); start.linkTo(r.start); end.linkTo(r.start) }
            5 -> with(scope) { centerHorizontallyTo(r); bottom.linkTo(parent.bottom, 24.dp) }
            6 -> with(scope) { centerHorizontallyTo(r); top.linkTo(parent.top, 26.dp) }
            // Width spans from r's end to the parent's end: with r ending at 100dp in a 360dp
            // parent, the item is 260dp wide.
            7 -> with(scope) { start.linkTo(r.end); end.linkTo(parent.end); width = Dimension.fillToConstraints }
            8 -> with(scope) { top.linkTo(r.bottom, 10.dp); centerHorizontallyTo(r) }
            9 -> with(scope) { top.linkTo(r.top); start.linkTo(r.end, 15.dp) }
            // Kinds 10, 11 and 13 apply the same links: the item starts 8dp after r, and its
            // height stretches from r's top down to 32dp above the parent's bottom.
            10 -> with(scope) { top.linkTo(r.top); bottom.linkTo(parent.bottom, 32.dp); start.linkTo(r.end, 8.dp); height = Dimension.fillToConstraints }
            11 -> with(scope) { top.linkTo(r.top); bottom.linkTo(parent.bottom, 32.dp); start.linkTo(r.end, 8.dp); height = Dimension.fillToConstraints }
            12 -> with(scope) { top.linkTo(r.bottom, 10.dp); centerHorizontallyTo(r) }
            13 -> with(scope) { top.linkTo(r.top); bottom.linkTo(parent.bottom, 32.dp); start.linkTo(r.end, 8.dp); height = Dimension.fillToConstraints }
            14 -> with(scope) { end.linkTo(parent.end, 32.dp); top.linkTo(r.bottom); bottom.linkTo(parent.bottom) }
            15 -> with(scope) { end.linkTo(r.end, 20.dp); centerVerticallyTo(parent) }
            16 -> with(scope) { start.linkTo(r.end) }
            17 -> with(scope) { end.linkTo(parent.end, 32.dp); top.linkTo(parent.top); bottom.linkTo(r.top, 11.dp) }
            18 -> with(scope) { start.linkTo(r.end); top.linkTo(parent.top) }
            19 -> with(scope) { start.linkTo(parent.start); top.linkTo(r.bottom, 20.dp) }
            20 -> with(scope) { end.linkTo(r.start); centerVerticallyTo(parent) }
            21 -> with(scope) { start.linkTo(r.end); centerVerticallyTo(parent) }
            22 -> with(scope) { centerVerticallyTo(parent); end.linkTo(r.start) }
            23 -> with(scope) { start.linkTo(r.end); centerVerticallyTo(parent) }
            // Spans the full parent width and fills vertically from 6dp below r to 42dp above the
            // parent's bottom.
            24 -> with(scope) { top.linkTo(r.bottom, 6.dp); bottom.linkTo(parent.bottom, 42.dp); start.linkTo(parent.start); end.linkTo(parent.end); height = Dimension.fillToConstraints }
            25 -> with(scope) { top.linkTo(r.top); centerHorizontallyTo(parent) }
            26 -> with(scope) { start.linkTo(r.start, 4.dp); bottom.linkTo(r.bottom, 5.dp) }
            27 -> with(scope) { centerHorizontallyTo(r); top.linkTo(parent.top, 18.dp) }
            28 -> with(scope) { centerHorizontallyTo(r); top.linkTo(parent.top, 12.dp) }
            else -> {
                with(scope) { centerTo(r) }
            }
        }
    }
}
