package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

object Buttons {
    /**
     * The app's primary button in its compiled form: a full-width pill with [label]; [color] (a
     * packed Color, bit 2 of [defaults] keeps black) fills it, and it runs [onClick] while [enabled].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun primary(
        modifier: Modifier?, label: String, color: Long, loading: Boolean, enabled: Boolean, onClick: () -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val fill = if (defaults and 4 == 0) Color(color.toULong()) else Color.Black
        composer.compose {
            Text(
                label,
                (if (defaults and 1 == 0 && modifier != null) modifier else Modifier).fillMaxWidth()
                    .background(if (enabled) fill else Color(0xFFDDDDE1), RoundedCornerShape(28.dp))
                    .clickable(enabled = enabled) { onClick() }
                    .padding(vertical = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.button,
            )
        }
    }
}
