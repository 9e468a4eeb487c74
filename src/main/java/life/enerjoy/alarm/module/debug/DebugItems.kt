package life.enerjoy.alarm.module.debug

import ai.chat2.AiChatPrefs
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing5.PlanSelection
import app.billing5.SubscriptionState
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.app.track.EventTracker
import ui.settings.items.ItemData
import ui.settings.items.SettingsItem
import ui.settings.items.TitleItemData

// DebugTestFragment's names: its list rows and the values they show.

/**
 * A row of the debug list: [title], with [value] shown at its end; a tap runs [action]. [type] is
 * the row's kind (4 shows a value, 6 only opens or runs something); both draw as one row here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DebugItemData(type: Int, title: String, value: String = "", action: () -> Any?): ItemData =
    ItemData(title, value) { action() }

/** One row of the debug list: a section heading, or an item that runs its action when tapped. */
@Composable
fun ItemBack(item: SettingsItem) {
    when (item) {
        is TitleItemData -> Text(
            item.title,
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 8.dp),
            style = AppTextStyles.bold.copy(color = Color.Gray, fontSize = 13.sp),
        )
        is ItemData -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { item.onClick() }
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                item.title,
                modifier = Modifier.weight(1f),
                style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 16.sp),
            )
            if (item.value.isNotEmpty()) {
                Text(item.value, style = AppTextStyles.regular.copy(color = Color.Gray, fontSize = 14.sp))
            }
        }
    }
}

/** The AI chat's token-limit switch (AiChatPrefs.sessionFlag), as the debug page shows it. */
val AiChatPrefs.initialized: Boolean
    get() = sessionFlag

/** The event tracker (an object: itself). */
val EventTracker.instance: EventTracker
    get() = this

/** The server address entered by hand for event tracking ("" when none or expired). */
val EventTracker.manualServerIp: String
    get() = getManualServerIp()

/** The subscription state forced for testing (NotSet: premium follows the purchase state). */
val SubscriptionState.planState: StateFlow<PlanSelection>
    get() = planStateFlow
