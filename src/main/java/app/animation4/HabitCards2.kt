/*
 * Draws one habit row card that looks up the habit's definition in AlarmVipManager's vipData and
 * shows its icon, its name, and either a completed check chip or a black add button that reports
 * taps through a callback. An Animatable runs from 0 to 1 to fade the card in and slide it from
 * the right when expanded is true; otherwise the card starts fully shown. selectedColor turns the
 * definition's color name into a ColorScheme for the completed chip.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import catalog.HabitResources
import click.pressClickable
import colors.habitColor
import icons.HabitIcon
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import theme.ColorScheme
import shadow.dropShadow
import app.ui.theme.AppTextStyles
import app.alarm.vip.AlarmVipManager
import life.enerjoy.alarm.R
import palette.palette

object HabitCards2 {
    @Composable
    fun HabitCard(
        modifier: Modifier,
        completed: Boolean,
        habit: DiscoverVideo.Habit,
        expanded: Boolean = true,
        onHabitAdded: () -> Unit
    ) {
        // 0 = hidden (slides in from the right), 1 = fully shown
        val animation = remember { Animatable(if (expanded) 0f else 1f) }

        // If vipData, its resource, the Habit map or the entry for this habitId is null, the card
        // returns here and draws nothing. The return comes after remember, so the Animatable still
        // exists, but the LaunchedEffect below is never reached while the definition is missing.
        val habitDefinition = AlarmVipManager.vipData?.get()?.resource?.Habit?.get(habit.habitId) ?: return
        // Reading animation.value during composition makes the card recompose on every animation
        // frame.
        val animationValue = animation.value
        val habitDistribution = HabitResources.typeOf(habit.habitId)
        val habitDistribution2 = HabitResources.typeOf(habit.habitId)
        // The width is 0.91466665 of the space offered, and the height is that width divided by
        // 4.7580647. On a 375dp-wide parent this gives about 343dp by 72dp. At an animation value
        // of 0 the card is transparent and shifted 70dp right; at 0.5 it is half opaque and
        // shifted 35dp.
        Row(
            modifier = modifier
                .fillMaxWidth(0.91466665f)
                .aspectRatio(4.7580647f)
                .alpha(animationValue)
                .offset(x = ((1f - animationValue) * 70).dp)
                .background(
                    color = ColorScheme.ORANGE.palette.cardColor,
                    shape = RoundedCornerShape(17.dp)
                )
                .dropShadow(
                    alpha = 0.05f,
                    cornerRadius = 17.dp,
                    blurRadius = 8.dp,
                    offsetY = 3.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ){
            // The icon, and both colors passed with it, all come from the same type lookup on
            // habitId.
            HabitIcon(
                HabitResources.iconOf(HabitResources.typeOf(habit.habitId)),
                Modifier
                    .padding(start = 16.dp)
                    .size(40.dp),
                habitColor(HabitResources.colorOf(habitDistribution)),
                habitColor(HabitResources.colorOf(habitDistribution2))
            )
            Text(
                text = habitDefinition.name,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                style = AppTextStyles.body.copy(
                    color = Color.Black,
                    fontSize = 15.sp
                )
            )
            // A completed habit gets a plain chip with no click handling. Otherwise the add button
            // is shown. Tapping it only calls onHabitAdded, so the caller must pass completed as
            // true to swap in the chip.
            if (completed){
                // The chip color follows the definition's own color name through selectedColor,
                // not the fixed orange card background.
                Box(
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .size(60.dp, 32.dp)
                        .background(
                            color = selectedColor(habitDefinition.color).palette.chipColor,
                            shape = RoundedCornerShape(100.dp)
                        )
                ) {
                    Image(
                        painter = painterResource(R.drawable.checkbox_done),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(17.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
            }
            else {
                Box(
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .size(60.dp, 32.dp)
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(100.dp)
                        )
                        .pressClickable(3, {onHabitAdded()}, false)
                ) {
                    Text(
                        text = stringResource(R.string.add),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyles.body.copy(
                            color = Color.White,
                            fontSize = 15.sp
                        )
                    )
                }
            }
        }
        // Keyed on Unit, this runs once each time the card enters composition. A later change to
        // expanded neither restarts nor reverses the animation, because remember also kept the
        // first starting value.
        LaunchedEffect(Unit) {
            if (expanded) {
                // animateTo is called without a spec, so it uses Compose's default spring from 0
                // to 1.
                animation.animateTo(1f)
            }
        }
    }

    /**
     * The match is exact and case-sensitive. Null, "blue" or any name not listed falls back to
     * BLUE.
     */
    private fun selectedColor(color: String?): ColorScheme {
        return when (color) {
            "Blue" -> {
                ColorScheme.BLUE
            }
            "Purple" -> {
                ColorScheme.PURPLE
            }
            "Green" -> {
                ColorScheme.GREEN
            }
            "Grey" -> {
                ColorScheme.GREY
            }
            "Yellow" -> {
                ColorScheme.YELLOW
            }
            "Orange" -> {
                ColorScheme.ORANGE
            }
            "Red" -> {
                ColorScheme.RED
            }
            else -> ColorScheme.BLUE
        }
    }
}
