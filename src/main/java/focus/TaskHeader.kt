package focus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles

/** A focus tag's row head: its colour dot and name. */
@Composable
fun TaskHeader(text: Modifier, title: String, dotColor: Color) {
    Row(modifier = text, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(8.dp).background(dotColor, CircleShape))
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            style = AppTextStyles.body.copy(color = Color.Black, fontSize = 15.sp),
        )
    }
}
