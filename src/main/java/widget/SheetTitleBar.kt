package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

/**
 * The title row of a bottom sheet: close on the left, the title in the middle, confirm on the
 * right (dimmed and inactive while not [confirmEnabled]). [buttonStyle] 4 shows a check mark for
 * confirm, the other styles an arrow.
 */
@Composable
fun SheetTitleBar(
    title: String,
    titleSize: Int = 16,
    confirmEnabled: Boolean = true,
    buttonStyle: Int = 0,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    Box(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
        Image(
            painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).size(24.dp).clickable(onClick = onClose),
        )
        Text(
            title,
            modifier = Modifier.align(Alignment.Center),
            fontSize = titleSize.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
        )
        Image(
            painterResource(if (buttonStyle == 4) R.drawable.ic_check else R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .alpha(if (confirmEnabled) 1f else 0.5f)
                    .clickable(enabled = confirmEnabled, onClick = onConfirm),
        )
    }
}
