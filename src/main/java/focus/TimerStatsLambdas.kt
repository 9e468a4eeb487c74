package focus

import androidx.constraintlayout.compose.ConstrainScope

/** The first text of a focus statistics figure (TimerStatsChartLambda) starts the row at the layout's top left. */
object TimerStatsLambdas {
    val valueConstraints: ConstrainScope.() -> Unit = { start.linkTo(parent.start); top.linkTo(parent.top) }
    val hoursConstraints: ConstrainScope.() -> Unit = valueConstraints
}
