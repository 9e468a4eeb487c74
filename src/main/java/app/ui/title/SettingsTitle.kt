package app.ui.title

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles

/** A settings page's title: the string [textRes] at [textSize] sp. */
@Composable
fun SettingsTitle(textRes: Int, textSize: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier.padding(start = 20.dp, top = 8.dp, bottom = 24.dp),
        style = AppTextStyles.title.copy(color = Color.Black, fontSize = textSize.sp),
    )
}
