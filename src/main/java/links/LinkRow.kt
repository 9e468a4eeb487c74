package links

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

object LinkRow {
    /** The community banner of the discover page: a tappable row that runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun row(modifier: Modifier?, onClick: () -> Any?, composer: Composer, changed: Int) {
        composer.compose {
            Text(
                stringResource(R.string.discover_community_banner),
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp)
                    .background(Color(0xFF5865F2), RoundedCornerShape(16.dp))
                    .clickable { onClick() }
                    .padding(20.dp),
                color = Color.White,
                fontSize = 16.sp,
                style = AppTextStyles.title,
            )
        }
    }
}
