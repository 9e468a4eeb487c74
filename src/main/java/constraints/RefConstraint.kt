package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The constrain blocks of the AI reply card (assistant.ui.AssistantContent) placed against one
 * reference [ref]: kind 8 puts the title beside the avatar, kinds 9-11 put the loader or the reply
 * text under the title.
 */
class RefConstraint(private val ref: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            8 -> {
                scope.top.linkTo(ref.top)
                scope.bottom.linkTo(ref.bottom)
                scope.start.linkTo(ref.end, 8.dp)
            }
            else -> {
                scope.top.linkTo(ref.bottom, 8.dp)
                scope.start.linkTo(ref.start)
                scope.end.linkTo(scope.parent.end, 16.dp)
                if (kind != 9) scope.width = androidx.constraintlayout.compose.Dimension.fillToConstraints
            }
        }
    }
}
