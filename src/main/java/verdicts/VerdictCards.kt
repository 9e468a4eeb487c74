package verdicts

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
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition

object VerdictCards {
    /**
     * The discover feature sections as cards: each (key, definition) shows its feature title, and a
     * tap hands the key to [onClick].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun card(modifier: Modifier?, sections: List<*>, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        composer.compose {
            FlowRow(
                (modifier ?: Modifier).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (section in sections) {
                    val pair = section as Pair<*, *>
                    val definition = pair.second as DiscoverDefinition
                    Text(
                        definition.featureTitle,
                        Modifier.background(Color.White, RoundedCornerShape(16.dp))
                            .clickable { onClick(pair.first) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = Color(0xFF16161A),
                        fontSize = 15.sp,
                        style = AppTextStyles.title,
                    )
                }
            }
        }
    }
}
