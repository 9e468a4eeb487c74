package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.habit.detail.HabitDetailAction
import app.habit.detail.HabitDetailFragment
import app.habit.detail.HabitItemViewModel
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import habit.model.HabitItemData
import life.enerjoy.alarm.R

/**
 * Content of the habit detail page (HabitDetailFragment): the habit's name, whether today's
 * record is finished (the item's view model, [viewModel]), and a close button (HabitDetailAction
 * kind 0). [animated] is true once the page has been shown before (a recreated view).
 */
class RoutineContent(
    val fragment: HabitDetailFragment,
    val viewModel: Lazy<HabitItemViewModel>,
    val item: HabitItemData,
    val animated: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        val finished = viewModel.value.finishedFlow.collectAsState()
        val close = HabitDetailAction(fragment, 0)
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(item.habit.name, style = AppTextStyles.title.copy(color = Color.Black, fontSize = 24.sp))
            Text(
                stringResource(if (finished.value) R.string.habit_detail_done else R.string.habit_detail_not_done),
                modifier = Modifier.padding(top = 12.dp),
                style = AppTextStyles.body.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 15.sp),
            )
            Box(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .buttonClickable(onClick = { close("close") })
                    .background(Color(126, 76, 238), RoundedCornerShape(26.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(stringResource(R.string.habit_sheet_close), style = AppTextStyles.bold.copy(color = Color.White, fontSize = 16.sp))
            }
        }
    }
}
