package focus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

// The figures of the focus statistics list (TimerStatsFragment): the period tabs, the total with the
// daily average, and the sessions / longest session tiles.

private val labelColor = Color(0x9916161A)
private val accentColor = Color(0xFF7B61FF)

/** The period tabs (day, week, month, year); a tap sets [periodIndex] to the tab's index. */
@Composable
fun FocusPeriodTabs(periodIndex: MutableIntState) {
    val labels = listOf(
        R.string.focus_period_day, R.string.focus_period_week, R.string.focus_period_month, R.string.focus_period_year,
    )
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(20.dp)).padding(4.dp),
    ) {
        labels.forEachIndexed { index, label ->
            val selected = periodIndex.intValue == index
            Box(
                Modifier.weight(1f)
                    .background(if (selected) accentColor else Color.Transparent, RoundedCornerShape(16.dp))
                    .clickable { periodIndex.intValue = index }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(label),
                    color = if (selected) Color.White else labelColor,
                    fontSize = 14.sp,
                    style = AppTextStyles.label,
                )
            }
        }
    }
}

/** The focus time of the period ([totalSeconds]) and its average per day with focus ([averageSeconds]). */
@Composable
fun FocusTotalSummary(totalSeconds: State<*>, averageSeconds: State<*>) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(20.dp)).padding(vertical = 16.dp),
    ) {
        FocusFigure(stringResource(R.string.focus_stats_total), totalSeconds, 1, Modifier.weight(1f))
        FocusFigure(stringResource(R.string.focus_stats_daily_average), averageSeconds, 1, Modifier.weight(1f))
    }
}

/** The sessions of the period ([sessions]) and its longest session ([longestSeconds]) as two tiles. */
@Composable
fun FocusSessionTiles(sessions: State<*>, longestSeconds: State<*>) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        FocusFigure(
            stringResource(R.string.focus_stats_sessions), sessions, 0,
            Modifier.weight(1f).background(Color.White, RoundedCornerShape(20.dp)).padding(vertical = 16.dp),
        )
        FocusFigure(
            stringResource(R.string.focus_stats_longest), longestSeconds, 1,
            Modifier.weight(1f).background(Color.White, RoundedCornerShape(20.dp)).padding(vertical = 16.dp),
        )
    }
}

@Composable
private fun FocusFigure(label: String, value: State<*>, index: Int, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // the first commit's figure (TimerStatsChartLambda): [index] 0 a count with its unit, 1 hours and minutes
        ConstraintLayout {
            TimerStatsChartLambda(remember { mutableStateOf(Unit) }, this, {}, value, index).invoke(currentComposer, 0)
        }
        Text(label, Modifier.padding(top = 4.dp), color = labelColor, fontSize = 13.sp, style = AppTextStyles.body)
    }
}
