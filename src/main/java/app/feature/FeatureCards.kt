package app.feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

/** The feature cards of the intro pages, in their compiled call form. */
object FeatureCards {
    /** A card with [title], [subtitle] and [description]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FeatureCard(modifier: Modifier, title: String, subtitle: String, description: String, composer: Composer, changed: Int) =
        composer.compose {
            Column(modifier.padding(20.dp)) {
                Text(title, color = Color(0xFF0E1618), fontSize = 20.sp, style = AppTextStyles.title)
                Text(subtitle, Modifier.padding(top = 6.dp), color = Color(0xFF7E4CEE), fontSize = 15.sp, style = AppTextStyles.label)
                Text(description, Modifier.padding(top = 12.dp), color = Color(0x990E1618), fontSize = 14.sp, style = AppTextStyles.body)
            }
        }
}
