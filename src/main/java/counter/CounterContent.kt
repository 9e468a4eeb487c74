package counter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles

/** The count [value] over the timer (the pomodoro page's indicator), centred in its 27 dp row. */
@Composable
fun CounterContent(value: Int) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(value.toString(), color = Color.Black, style = AppTextStyles.medium.copy(fontSize = 16.sp))
    }
}
