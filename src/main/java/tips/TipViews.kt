package tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

object TipViews {
    /** A tip bubble: [title], followed by [count] when there is one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tip(modifier: Modifier?, title: String, count: Int?, composer: Composer, changed: Int, defaults: Int) {
        composer.compose {
            Row(
                (modifier ?: Modifier).background(Color(0xFF16161A), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(title, color = Color.White, fontSize = 14.sp, style = AppTextStyles.body)
                if (count != null) {
                    Text(count.toString(), Modifier.padding(start = 6.dp), color = Color(0xFFFFC83D), fontSize = 14.sp, style = AppTextStyles.title)
                }
            }
        }
    }
}
