package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calendar.ToggleInterceptListener
import app.timepicker.ToggleFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.timepicker.TimePicker
import java.time.LocalTime

/**
 * A settings row with an icon, a title and the app's switch view; [handler] may hold a tap back; a
 * divider follows when [showDivider].
 */
@Composable
fun SettingsSwitchRow(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    checked: Boolean,
    showDivider: Boolean,
    handler: ToggleInterceptListener?,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Text(title, modifier = Modifier.weight(1f).padding(start = 12.dp), color = Color.Black, fontSize = 16.sp)
            // the app's switch view (ToggleFactory, as SwitchSettingRow builds it); a new [checked] makes a new view
            key(checked) {
                AndroidView(factory = ToggleFactory(1f, checked, handler, onCheckedChange))
            }
        }
        if (showDivider) SectionDivider()
    }
}

/** A thin grey line across the section. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(1.dp).background(Color.Black.copy(alpha = 0.1f)))
}

/**
 * The app's hour/minute wheel (TimePicker) over the whole day, starting at [time]; [onTimeChange] gets
 * the picked time. While not [enabled] the wheel is not shown.
 */
@Composable
fun ReminderTimePicker(modifier: Modifier = Modifier, time: LocalTime, enabled: Boolean, onTimeChange: (LocalTime) -> Unit) {
    if (!enabled) return
    // start at midnight (defaults bit 2), 24 hours, looping
    TimePicker(modifier, null, 24, time, true, { onTimeChange(it as LocalTime) }, currentComposer, 0, 2)
}
