package app.rows

import androidx.compose.foundation.clickable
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
import app.ui.theme.AppTextStyles

/** Rows of the settings lists, in their compiled call form. */
object SettingsRow {
    /**
     * One settings item: [title], with [value] at its end when there is one; a tap runs [onClick].
     * [type] is the row's kind; every kind draws as this one row. A null [modifier] is none.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Item(type: Int, modifier: Modifier?, title: String, value: String, onClick: () -> Unit, composer: Composer) =
        composer.compose {
            Row(
                modifier = (modifier ?: Modifier)
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 16.sp),
                )
                if (value.isNotEmpty()) {
                    Text(value, style = AppTextStyles.regular.copy(color = Color.Gray, fontSize = 14.sp))
                }
            }
        }
}
