package suggestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

object SuggestionViews {
    /** The suggestions as chips that wrap; a tap hands the suggestion to [onPick]. Nothing shows for null. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun list(modifier: Modifier, suggestions: List<*>?, onPick: (Any?) -> Any?, composer: Composer, changed: Int) {
        if (suggestions == null) return
        composer.compose {
            FlowRow(
                modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (suggestion in suggestions) {
                    Text(
                        suggestion.toString(),
                        Modifier.background(Color(0xFFF1F1F5), RoundedCornerShape(18.dp))
                            .clickable { onPick(suggestion) }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        color = Color(0xFF16161A),
                        fontSize = 14.sp,
                        style = AppTextStyles.body,
                    )
                }
            }
        }
    }
}
