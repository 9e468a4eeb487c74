package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * Top bar of a dark library dialog over a scrolling list ([scrollState]): the [title] in the
 * middle, a close icon ([onClose]) at the start when [showClose]. Its [background] turns opaque
 * dark once the list has scrolled.
 */
@Composable
fun DialogTopBar(
    modifier: Modifier,
    title: String,
    scrollState: ScrollableState,
    background: Color,
    showClose: Boolean,
    onClose: () -> Unit,
) {
    val scrolled = scrollState.canScrollBackward
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(if (scrolled) Color(0xFF16161A) else background)
    ) {
        if (showClose) {
            Image(
                painter = painterResource(R.drawable.ic_sheet_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .clickable { onClose() },
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = AppTextStyles.title.copy(fontSize = 17.sp)
        )
    }
}
