package discoverui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

/** The hint of the discover search field. */
object SearchPlaceholders {
    val placeholder: @Composable () -> Unit = {
        Text(stringResource(R.string.discover_search_hint), color = Color(0xFF9E9EAB), fontSize = 16.sp)
    }
}
