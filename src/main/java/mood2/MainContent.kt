package mood2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The feeling page's frame: close icon, the question and the done button; both ways out call
 * [onClose].
 */
@Composable
fun MainContent(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(id = R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(32.dp)
                    .noRippleClickable { onClose() },
            )
        }
        Text(
            text = stringResource(R.string.mood_feeling_title),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            style = AppTextStyles.heading.copy(color = Color(0xFF16161A), fontSize = 24.sp),
        )
        Box(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(Color(0xFF7E4CEE), RoundedCornerShape(26.dp))
                .noRippleClickable { onClose() },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.mood_save), color = Color.White, fontSize = 16.sp)
        }
    }
}
