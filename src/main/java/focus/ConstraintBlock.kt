/*
 * Holds reusable ConstraintLayout rules. Each enum entry is a (ConstrainScope) -> Unit, so it can
 * be called with the scope inside constrainAs, as FocusedTaskContent does.
 */
package focus

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

enum class ConstraintBlock : (ConstrainScope) -> Unit {
    topCenter {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(scope.parent.top)
            scope.centerHorizontallyTo(scope.parent, 0.5f)
        }
    },
    startCenter {
        override fun invoke(scope: ConstrainScope) {
            scope.bottom.linkTo(scope.parent.bottom, margin = 4.dp)
            scope.centerHorizontallyTo(scope.parent, 0.5f)
        }
    },
    /**
     * Links only the top and start edges, which places the item at the parent's top-left corner.
     */
    bottomCenter {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
            scope.top.linkTo(scope.parent.top)
        }
    },
    endCenter {
        override fun invoke(scope: ConstrainScope) {
            // Because both horizontal edges are linked as well, the item is centred in both
            // directions.
            scope.centerVerticallyTo(scope.parent, 0.5f)
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)
        }
    },
    /**
     * Links only the start edge; no width dimension is set here.
     */
    fillWidth {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
        }
    },
    fillHeight {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
        }
    };
}
