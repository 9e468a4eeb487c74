package app.assistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

/** An entry of the assistant list: its title (a string resource), description and icon (a drawable). */
data class AssistantEntry(val title: Int, val description: String, val baseIconResource: Int)

/**
 * One assistant entry in its compiled form: the icon, then [title] over [description]; a tap calls
 * [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun AssistantItem(
    modifier: Modifier, title: String, description: String, icon: Int, onClick: () -> Unit,
    composer: Composer, changed: Int,
) {
    composer.compose {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(Color(0xFFF5F5F7), RoundedCornerShape(16.dp))
                .noRippleClickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = title, color = Color.Black, style = AppTextStyles.title.copy(fontSize = 16.sp))
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.Black.copy(alpha = 0.5f),
                    style = AppTextStyles.body.copy(fontSize = 13.sp),
                )
            }
        }
    }
}
