/*
 * Constraint block applied to a ConstrainScope for one ConstraintLayout item. caseIndex selects
 * one of thirteen layouts, and each one links the item to the two captured references (startRef as
 * first, endRef as second) and sometimes to the parent. Many cases also stretch the item along one
 * axis by combining two opposing links with fillToConstraints.
 */
package app.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CapturedFields(val startRef: ConstrainedLayoutReference, val endRef: ConstrainedLayoutReference, val caseIndex: Int) : (ConstrainScope) -> Unit {
    override fun invoke(s: ConstrainScope) {
        val first = startRef
        val second = endRef

        when (caseIndex) {
            0 -> {
                s.top.linkTo(first.top, 20.dp)
                s.start.linkTo(second.start)
                s.end.linkTo(second.end)
                // The height is a ratio of the item's resolved width, and that width here spans
                // from the second reference's start to its end.
                s.height = Dimension.ratio("58.1121%")
            }
            1 -> {
                s.bottom.linkTo(first.top)
                // The item sits above the first reference, and its text baseline is aligned with
                // the second reference's baseline.
                s.baseline.linkTo(second.baseline)
            }
            2 -> {
                s.centerHorizontallyTo(first, 0.5f)
                s.bottom.linkTo(second.top, 2.5.dp)
            }
            3 -> {
                s.top.linkTo(first.top)
                s.start.linkTo(first.start)
                s.end.linkTo(first.end)
                s.bottom.linkTo(second.top)
                // With top and bottom both linked, fillToConstraints makes the item fill the
                // vertical gap from first.top down to second.top.
                s.height = Dimension.fillToConstraints
            }
            4 -> {
                s.top.linkTo(first.bottom, 13.dp)
                s.end.linkTo(second.start)
            }
            5 -> {
                s.centerHorizontallyTo(first, 0.5f)
                s.bottom.linkTo(second.bottom)
            }
            6 -> {
                s.top.linkTo(first.top)
                s.start.linkTo(second.end, 16.dp)
            }
            7 -> {
                s.top.linkTo(first.top)
                s.start.linkTo(second.end, 16.dp)
                // Case 7 is case 6 plus a bottom link 32 dp above the parent's bottom, with the
                // height stretched between the two links.
                s.bottom.linkTo(s.parent.bottom, 32.dp)
                s.height = Dimension.fillToConstraints
            }
            8 -> {
                s.start.linkTo(s.parent.start)
                s.end.linkTo(first.end)
                s.top.linkTo(second.bottom)
                // The width stretches from the parent's start to the first reference's end.
                s.width = Dimension.fillToConstraints
            }
            9 -> {
                s.start.linkTo(first.end)
                s.top.linkTo(second.top)
            }
            10 -> {
                s.centerHorizontallyTo(first, 0.5f)
                s.bottom.linkTo(second.top)
            }
            11 -> {
                s.top.linkTo(first.bottom, 7.dp)
                s.bottom.linkTo(second.top, 7.dp)
                s.height = Dimension.fillToConstraints
                // The height fills the space between the two references minus 7 dp on each side,
                // and the item is centred horizontally on the parent.
                s.centerHorizontallyTo(s.parent, 0.5f)
            }
            12 -> {
                s.start.linkTo(first.end)
                s.end.linkTo(s.parent.end)
                s.top.linkTo(second.bottom)
            }
            else -> {
                s.start.linkTo(first.end)
                s.end.linkTo(s.parent.end)
                s.top.linkTo(second.bottom)
            }
        }
    }
}
