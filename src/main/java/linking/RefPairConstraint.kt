package linking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The constrain blocks of the AI reply card (assistant.ui.AssistantContent) placed under the reply
 * text [below] and aligned with the title [start]: kind 6 the status icon, kind 7 the buttons.
 */
class RefPairConstraint(
    private val start: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference,
    private val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(below.bottom, if (kind == 6) 8.dp else 12.dp)
        scope.start.linkTo(start.start)
    }
}
