/*
 * Constraint block that pins a view to the parent's top and fills its width between the parent's
 * edges, with a 3 dp inset on each side.
 */
package app.routine.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ChainSpreadConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 3.dp)
            end.linkTo(parent.end, 3.dp)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
    }
}
