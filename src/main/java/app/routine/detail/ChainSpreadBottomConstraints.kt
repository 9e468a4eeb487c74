/*
 * Constraint block that places a view 13 dp below the given anchor. It stretches the view across
 * the parent horizontally and down to the parent's bottom.
 */
package app.routine.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainSpreadBottomConstraints(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor.bottom, 13.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the height span the whole gap between the top link and the
            // bottom link, so the view takes all the remaining space.
            height = Dimension.fillToConstraints
        }
    }
}
