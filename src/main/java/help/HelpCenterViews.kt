package help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.ServiceFactory
import app.compose.compose
import app.helpcenter.ContentBase
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The help center in its compiled call form. */
object HelpCenterViews {
    /** The help sections' titles under a close line ([onClose]) ([onLink] takes the links of the sections' pages). */
    @Suppress("UNUSED_PARAMETER")
    fun HelpCenter(changed: Int, modifier: Modifier?, onClose: () -> Unit, onLink: (Any?) -> Unit, composer: Composer) {
        composer.compose {
            val sections = ServiceFactory(4).invoke() as List<*>
            Column((modifier ?: Modifier).fillMaxSize().background(Color(0xFFF7F7FF)).padding(16.dp)) {
                Text(stringResource(R.string.habit_sheet_close), Modifier.noRippleClickable(onClick = onClose).padding(vertical = 8.dp),
                    style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color(0xFF7E4CEE)))
                LazyColumn(Modifier.weight(1f)) {
                    items(sections) { section ->
                        Text(stringResource((section as ContentBase).titleId),
                            Modifier.fillMaxWidth().padding(vertical = 4.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp),
                            style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color(0xFF16161A)))
                    }
                }
            }
        }
    }
}
