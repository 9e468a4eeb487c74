package app.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The wide button closing the streak detail page; [onClick] runs on tap. */
@Composable
fun StreakBottomButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp).height(54.dp)
            .background(Color(0xFFFF964C), RoundedCornerShape(27.dp))
            .buttonClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(text = stringResource(R.string.streak_detail_got_it), color = Color.White, fontSize = 16.sp, style = AppTextStyles.button)
    }
}
