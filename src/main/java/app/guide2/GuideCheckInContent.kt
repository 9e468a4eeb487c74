package app.guide2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gallery.ItemPositionData
import habit.model.HabitItemData
import life.enerjoy.alarm.R

/**
 * The check-in guide over the home screen: a dimmed screen with the habit item redrawn at its
 * place in the list ([position] is in pixels). Taps go to [GuideCheckInFragment.handleCloseRequest]:
 * the first expands the item with its hint, the second closes the guide.
 */
@Composable
fun GuideCheckInContent(
    fragment: GuideCheckInFragment,
    habitItemData: HabitItemData,
    position: ItemPositionData
) {
    val expanded by fragment.expandedHabit.collectAsState()
    val density = LocalDensity.current
    val top = with(density) { position.positionY.toDp() }
    val height = with(density) { position.itemHeight.toDp() }
    val onTap = { GuideCheckInFragment.handleCloseRequest(fragment) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(remember { MutableInteractionSource() }, null, onClick = onTap)
    ) {
        Column(
            modifier = Modifier
                .offset(y = top)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .clickable(onClick = onTap)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = habitItemData.habit.name, color = Color.Black, fontSize = 16.sp)
            }
            if (expanded) {
                Text(
                    text = stringResource(R.string.guide_check_in_hint),
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        }
    }
}
