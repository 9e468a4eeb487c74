package pomodoro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * Top bar of a settings sheet: a back arrow ([onBack]), the [title] in the middle ([titleSize]
 * sp) and a "Done" action ([onAction]) that is greyed out and inactive unless [actionEnabled].
 * [actionType] selects the action's wording; the timer settings use 4 (Done).
 */
@Composable
fun SheetTopBar(
    title: String,
    titleSize: Int,
    actionEnabled: Boolean,
    actionType: Int,
    onBack: () -> Unit,
    onAction: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(32.dp)
                .clickable { onBack() }
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            style = AppTextStyles.title.copy(fontSize = titleSize.sp)
        )
        Text(
            text = stringResource(R.string.done),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp)
                .clickable(enabled = actionEnabled) { onAction() },
            color = if (actionEnabled) Color.Black else Color.Black.copy(alpha = 0.3f),
            style = AppTextStyles.medium.copy(fontSize = 16.sp)
        )
    }
}

/**
 * Two-or-more tab switch: an indicator pill in the colour of the [selected] tab slides from the
 * [previous] tab while [progress] runs from 0 to 1; each tab's label is drawn by [content].
 */
@Composable
fun TabSwitcher(
    modifier: Modifier,
    tabs: List<Pair<String, Color>>,
    content: @Composable (Int, String) -> Unit,
    selected: Int,
    progress: Animatable<Float, AnimationVector1D>,
    previous: MutableState<Int>,
) {
    LaunchedEffect(selected) {
        if (previous.value != selected) {
            progress.snapTo(0f)
            progress.animateTo(1f, tween(300))
            previous.value = selected
        }
    }
    BoxWithConstraints(modifier = modifier) {
        val tabWidth = maxWidth / tabs.size
        val from = previous.value.coerceIn(0, tabs.lastIndex)
        val position = from + (selected - from) * progress.value
        Box(
            modifier = Modifier
                .offset(x = tabWidth * position)
                .width(tabWidth)
                .fillMaxHeight()
                .padding(4.dp)
                .background(
                    lerp(tabs[from].second, tabs[selected].second, progress.value),
                    RoundedCornerShape(100.dp)
                )
        )
        Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            tabs.forEachIndexed { index, (label, _) ->
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    content(index, label)
                }
            }
        }
    }
}
