/*
 * Implements a one-argument function that applies constraints to a ConstraintScope, choosing one
 * of 29 fixed blocks by the integer callback given at construction. Each block links the scope's
 * edges to either the stored boundingBoxes reference or the scope's parent. Some blocks also set
 * centering bias, chain style or ratio. invoke returns nothing and changes no field of this
 * object, so all its effect goes through the scope it is given.
 */
package app.dispatch

import app.anchor.ChainAnchor
import app.compat.MultiTaskHolder
import app.linking.ConstraintLinker
import app.widget.compose.ConstrainedReference
import app.widget.compose.ConstraintScope
import app.widget.compose.ConstraintTag

/**
 * Constraint blocks applied to a [ConstraintScope] relative to [boundingBoxes],
 * with the block selected by [callback].
 */
class ConstraintBlock(
    @JvmField val boundingBoxes: ConstrainedReference,
    @JvmField val callback: Int,
) : Function1<ConstraintScope, Unit> {

    /**
     * Runs exactly one branch per call and stores nothing, so invoking it twice with the same
     * scope repeats the same calls.
     */
    override fun invoke(scope: ConstraintScope) {
        // Copies the field into a local that shadows it, so every branch below reads that one
        // reference.
        val boundingBoxes = boundingBoxes

        // The labels are distinct, so their order does not matter and each callback matches by
        // value. For example, callback 2 runs the block written after 18, not the one after 1.
        when (callback) {
            0 -> {
                // The baseline link takes no margin or extra integer, unlike the other link calls.
                ConstraintLinker.link(scope.baseline, boundingBoxes.baseline)
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 0f, 6)
            }

            1 -> {
                MultiTaskHolder.link(scope.end, boundingBoxes.end, 0f, 6)
                ChainAnchor.link(scope.bottom, boundingBoxes.bottom, 0f, 6)
                // setChainStyle gets a percentage string here, where case 22 passes the keyword
                // spread. Cases 2 and 3 pass another percentage and ratio.
                scope.setChainStyle(ConstraintTag("54.572273%"))
                scope.setRatio(ConstraintTag("185:72"))
            }

            10 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 34f, 4)
            }

            11 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.start, 0f, 6)
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 2f, 4)
            }

            12 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 6f, 4)
                // Links start to the reference's end with margin 6, then centers horizontally on
                // the parent with bias 0.5.
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }

            13 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 2f, 4)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }

            17 -> {
                scope.centerVerticallyTo(boundingBoxes, 0.5f)
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 10f, 4)
            }

            18 -> {
                // Links bottom to the parent rather than to boundingBoxes, while the baseline
                // still follows the reference.
                ChainAnchor.link(scope.bottom, scope.parent.bottom, 0f, 6)
                ConstraintLinker.link(scope.baseline, boundingBoxes.baseline)
            }

            2 -> {
                MultiTaskHolder.link(scope.end, boundingBoxes.end, 0f, 6)
                ChainAnchor.link(scope.bottom, boundingBoxes.bottom, 0f, 6)
                scope.setChainStyle(ConstraintTag("30.38348%"))
                scope.setRatio(ConstraintTag("103:89"))
            }

            21 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.start, 0f, 6)
                // Both start and end link to the reference's start edge.
                MultiTaskHolder.link(scope.end, boundingBoxes.start, 0f, 6)
                ChainAnchor.link(scope.bottom, boundingBoxes.bottom, 30f, 4)
            }

            24 -> {
                ChainAnchor.link(scope.top, boundingBoxes.top, 0f, 6)
                MultiTaskHolder.link(scope.end, boundingBoxes.end, 0f, 6)
            }

            26 -> {
                ChainAnchor.link(scope.top, scope.parent.top, 40f, 4)
                // Cases 26, 28 and the default share this top link with margin 40 and differ only
                // in bias: 0.028, 0.07 and 0.26.
                scope.centerVerticallyTo(boundingBoxes, 0.028f)
            }

            28 -> {
                ChainAnchor.link(scope.top, scope.parent.top, 40f, 4)
                scope.centerVerticallyTo(boundingBoxes, 0.07f)
            }

            3 -> {
                MultiTaskHolder.link(scope.end, boundingBoxes.end, 0f, 6)
                ChainAnchor.link(scope.bottom, boundingBoxes.bottom, 0f, 6)
                scope.setChainStyle(ConstraintTag("30.38348%"))
                scope.setRatio(ConstraintTag("103:89"))
            }

            4 -> {
                MultiTaskHolder.link(scope.end, boundingBoxes.end, 0f, 6)
                ChainAnchor.link(scope.bottom, boundingBoxes.top, 3f, 4)
            }

            5 -> {
                // The negative margin -2 is passed through as is.
                MultiTaskHolder.link(scope.start, boundingBoxes.start, -2f, 4)
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 1f, 4)
            }

            6 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.start, 7f, 4)
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 12f, 4)
            }

            7 -> {
                scope.centerHorizontallyTo(scope.parent, 0.5f)
                // Centers first and links second, the reverse order of cases 9, 12 and 13.
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 10f, 4)
            }

            8 -> {
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 8f, 4)
                scope.centerVerticallyTo(boundingBoxes, 0.5f)
            }

            9 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 4f, 4)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }

            14 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 0f, 6)
                // Links start to the reference's end and end to the parent's end.
                MultiTaskHolder.link(scope.end, scope.parent.end, 0f, 6)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }

            15 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 0f, 6)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }

            16 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 0f, 6)
                MultiTaskHolder.link(scope.end, scope.parent.end, 0f, 6)
                scope.centerHorizontallyTo(scope.parent, 0.5f)
            }

            19 -> {
                ChainAnchor.link(scope.top, boundingBoxes.bottom, 0f, 6)
                scope.centerVerticallyTo(scope.parent, 0.5f)
            }

            20 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 4f, 4)
            }

            22 -> {
                ChainAnchor.link(scope.top, scope.parent.top, 24f, 4)
                ChainAnchor.link(scope.bottom, scope.parent.bottom, 16f, 4)
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 8f, 4)
                // Only this block links top and bottom to the parent with separate margins, 24 and
                // 16.
                scope.setChainStyle(ConstraintTag("spread"))
            }

            23 -> {
                MultiTaskHolder.link(scope.start, boundingBoxes.end, 0f, 6)
            }

            25 -> {
                scope.centerVerticallyTo(boundingBoxes, 0.5f)
                ChainAnchor.link(scope.bottom, boundingBoxes.bottom, 8f, 4)
            }

            27 -> {
                ChainAnchor.link(scope.bottom, scope.parent.bottom, 24f, 4)
                scope.centerVerticallyTo(boundingBoxes, 0.022f)
            }

            else -> {
                // Reached by any callback below 0 or above 28, for example -1 or 29.
                ChainAnchor.link(scope.top, scope.parent.top, 40f, 4)
                scope.centerVerticallyTo(boundingBoxes, 0.26f)
            }
        }
    }
}
