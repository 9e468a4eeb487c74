package pg

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The constraints of a figure's next text in the focus statistics (TimerStatsChartLambda): it sits
 * right after [ref] on the same baseline; [kind] 5 (the minutes after the hours label) keeps a wider gap.
 */
class NextTextConstraints(private val ref: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(ref.end, if (kind == 5) 6.dp else 2.dp)
        baseline.linkTo(ref.baseline)
    }
}
