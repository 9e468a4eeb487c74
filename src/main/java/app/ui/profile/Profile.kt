package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles

/**
 * A guide profile block in its compiled call form: the title [titleRes] over the text [textRes]
 * ([iconRes] 0: no icon; [compact]/[highlighted] the block's variants; [changed], [changed1],
 * [defaults] the compiled flags).
 */
@Suppress("UNUSED_PARAMETER")
fun Profile(
    modifier: Modifier?,
    titleRes: Int,
    textRes: Int,
    iconRes: Int,
    compact: Boolean,
    highlighted: Boolean,
    count: Int,
    extra: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.compose {
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(titleRes), color = Color(0xFF0E1618), fontSize = 20.sp, textAlign = TextAlign.Center, style = AppTextStyles.title)
        Text(
            stringResource(textRes), Modifier.padding(top = 8.dp), color = Color(0x990E1618), fontSize = 15.sp,
            textAlign = TextAlign.Center, style = AppTextStyles.body,
        )
    }
}
