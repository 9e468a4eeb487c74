package settingsui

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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.list.ListItem
import kotlinx.coroutines.flow.StateFlow
import rows.SettingsRows
import topbar.ScrollTitleBar
import widget.SettingScreen

/** A settings list page in its compiled call form (the notification settings page, ComposeLambda 7). */
object SettingsScreen {
    /**
     * The page titled [titleRes] with its back button ([onBack]) and one card of the rows of
     * [state] (a flow of the page's rows); a tapped row is handed to [onSettingChanged].
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(modifier: Modifier?, state: Any?, titleRes: Int, onSettingChanged: Function1<Any?, Unit>, onBack: () -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            val rows = (state as StateFlow<List<ListItem>>).collectAsState().value
            val lazyListState = rememberLazyListState()
            Box(
                modifier = (modifier ?: Modifier)
                    .fillMaxSize()
                    .background(Color(247, 247, 255))
                    .statusBarsPadding()
                    .navigationBarsPadding()
            ) {
                ScrollTitleBar(titleRes = titleRes, lazyListState = lazyListState, onBack = onBack)
                SettingScreen(modifier = Modifier.padding(top = 42.dp).fillMaxSize(), lazyListState = lazyListState) {
                    item {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .background(Color.White, RoundedCornerShape(16.dp))
                        ) {
                            rows.forEach { row ->
                                SettingsRows.SettingsOptionRow(row.content) { onSettingChanged(row) }
                            }
                        }
                    }
                }
            }
        }
    }
}
