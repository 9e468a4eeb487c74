package life.enerjoy.alarm.schedule.edit

import alarm.schedule.edit.IconRowItems
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.alarm.vip.AlarmVipManager
import app.routine.edit.RoutineEditViewModel
import app.ui.modifier.clickableArea
import life.enerjoy.alarm.R

/**
 * The icon page of EditChooseIconDialog: the icons of the app's icon data (AlarmVipManager.iconConfig),
 * group after group in rows of five (IconRowItems, the habit's icon selected); a tap makes the icon the
 * habit's (IconClickHandler) and goes back; the back arrow goes back.
 */
@Composable
fun EditChooseIconRouter(viewModel: RoutineEditViewModel, onBackPressed: () -> Unit) {
    val groups = remember { AlarmVipManager.iconConfig?.classificationToIconKeyListMap?.values?.toList().orEmpty() }
    val theme = viewModel.theme.collectAsState()
    val icon = viewModel.icon.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Image(painter = painterResource(R.drawable.drink_detail_icon_0099), contentDescription = null,
            modifier = Modifier.padding(20.dp).size(32.dp).clickableArea { onBackPressed() })
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            groups.forEach { group ->
                for (start in group.list.indices step 5) {
                    item { IconRowItems(start, group, viewModel, onBackPressed, theme, icon, 0).invoke(this) }
                }
            }
        }
    }
}
