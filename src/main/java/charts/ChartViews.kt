package charts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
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

/** Charts in their compiled call form. */
object ChartViews {
    /** Bars of [values] (label to number), scaled to the largest number. */
    @Suppress("UNUSED_PARAMETER")
    fun Chart(values: Map<*, *>, composer: Composer, changed: Int) {
        val max = values.values.maxOfOrNull { (it as? Number)?.toFloat() ?: 0f }?.coerceAtLeast(1f) ?: 1f
        composer.compose {
            Row(Modifier.fillMaxWidth().height(160.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Bottom) {
                values.forEach { (label, value) ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        val fraction = ((value as? Number)?.toFloat() ?: 0f) / max
                        androidx.compose.foundation.layout.Box(
                            Modifier.width(16.dp).height((120 * fraction).dp).background(Color(0xFFD5ADF6), RoundedCornerShape(4.dp)),
                        )
                        Text(label.toString(), fontSize = 11.sp, style = AppTextStyles.body)
                    }
                }
            }
        }
    }
}
