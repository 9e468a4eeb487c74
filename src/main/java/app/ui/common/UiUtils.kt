package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

/** Shared list composables in their compiled call form. */
object UiUtils {
    /** A section title [text] with an optional trailing [action] (a composable lambda, or null). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SectionTitle(modifier: Modifier, text: String, action: Any?, composer: Composer, changed: Int) = composer.compose {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), color = Color(0xFF0E1618), fontSize = 18.sp, style = AppTextStyles.title)
            (action as (@androidx.compose.runtime.Composable () -> Unit)?)?.invoke()
        }
    }
}
