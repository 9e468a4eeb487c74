package app.challenge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

/** Fixed composable content of the badge grid. */
object BadgeGridSingletons {
    /**
     * The grid's first, full-width item: the page title, which the toolbar shows instead once the
     * grid scrolls past it.
     */
    val headerContent: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tracking_dashboard_watch_badges_title),
            fontSize = 24.sp,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
        )
    }
}
