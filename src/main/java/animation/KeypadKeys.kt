package animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
 * One key of the add-water keypad: a rounded [background] key showing [text], or [content] when
 * given; tapping it calls [onClick].
 */
@Composable
fun KeypadKey(
    text: String,
    background: Color,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(width = 96.dp, height = 52.dp)
            .background(background, RoundedCornerShape(16.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        if (content != null) {
            content()
        } else {
            Text(text = text, color = Color.Black, style = AppTextStyles.medium.copy(fontSize = 24.sp))
        }
    }
}

/** The delete key's face: a backspace mark. */
val DeleteKeyContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_keypad_delete),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        colorFilter = ColorFilter.tint(Color.Black)
    )
}

/** The confirm key's face: a check mark, or a spinner while the record is being saved ([uiState]). */
@Composable
fun ConfirmKeyContent(uiState: State<Boolean>) {
    if (uiState.value) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Image(
            painter = painterResource(R.drawable.ic_keypad_confirm),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
