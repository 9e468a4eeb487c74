package focus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The fixed items of the focus statistics list (TimerStatsFragment): the page title and the section titles. */
object FocusUi {
    private val titleColor = Color(0xFF16161A)

    /** The page title, first item of the list. */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.focus_stats_title),
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 16.dp),
            color = titleColor,
            fontSize = 24.sp,
            style = AppTextStyles.title,
        )
    }

    /** Title of the chart of focus time per day (or month) of the period. */
    val secondHeader: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.focus_stats_chart_title))
    }

    /** Title of the list of focused tasks of the period. */
    val thirdHeader: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.focus_stats_tasks_title))
    }

    @Composable
    private fun SectionTitle(text: String) {
        Text(
            text,
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 12.dp),
            color = titleColor,
            fontSize = 18.sp,
            style = AppTextStyles.title,
        )
    }
}
