package app.stats

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

/** A category of a statistics list, by its name. */
data class StatCategory(val name: String)

/** A category row in its compiled form: its name and [count]; a tap calls [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun StatCategoryItem(category: StatCategory, count: Int, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.compose {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = category.name,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                style = AppTextStyles.body.copy(fontSize = 16.sp),
            )
            Text(text = count.toString(), color = Color.Black.copy(alpha = 0.5f), style = AppTextStyles.body.copy(fontSize = 16.sp))
        }
    }
}
