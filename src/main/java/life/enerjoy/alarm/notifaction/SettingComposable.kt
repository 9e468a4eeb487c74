package life.enerjoy.alarm.notifaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.brinotor.logEvent
import app.dialog.BaseDialogFragment.Companion.show2
import app.list.ListItem
import app.list.MoodLog
import app.list.MorningCheckIn
import app.list.StreakSaver
import reminder.NotificationStreakFragment
import reminder.refreshItems
import rows.SettingsRows
import topbar.ScrollTitleBar
import widget.SettingScreen

/** The notification settings page: its title bar and one card of the fragment's reminder rows. */
@Composable
fun SettingComposable(fragment: NotificationSettingsFragment) {
    val rows = fragment.items.collectAsState().value
    // The rows are rebuilt once the page shows (a time may have changed while it was away).
    LaunchedEffect(Unit) { refreshItems(fragment) }
    val lazyListState = rememberLazyListState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(247, 247, 255))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        ScrollTitleBar(titleRes = 2131953320, lazyListState = lazyListState, onBack = { fragment.findNavController().navigateUp() })
        SettingScreen(modifier = Modifier.padding(top = 42.dp).fillMaxSize(), lazyListState = lazyListState) {
            item {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    rows.forEach { row ->
                        SettingsRows.SettingsOptionRow(row.content) { openReminder(row) }
                    }
                }
            }
        }
    }
}

/** A row's page: the streak saver's on/off page, or the time page of its reminder ("type" complete, mood or review). */
internal fun openReminder(row: ListItem) {
    if (row is StreakSaver) {
        NotificationStreakFragment().show2()
        return
    }
    val type = when (row) {
        is MorningCheckIn -> "complete"
        is MoodLog -> "mood"
        else -> "review"
    }
    reminder.NotificationSettingsFragment().show2(bundleOf("type" to type))
}

/** An event of this page to the app's event tracker. */
internal fun logTracker(name: String) = logEvent(name)
