package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import guide.subscribe.SkuItemInfo
import life.enerjoy.alarm.R

/** The page's close icon. */
object TopBar {
    /** The close icon in [modifier]; a tap runs [onClick] ([changed], [defaults], [enabled] as compiled). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun closeIcon(changed: Int, defaults: Int, modifier: Modifier, onClick: Function0<*>, composer: Composer, enabled: Boolean) {
        composer.compose {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = modifier.noRippleClickable { onClick() }.padding(12.dp).size(24.dp),
            )
        }
    }
}

/** The page's main button. */
object ActionButtons {
    /** A full-width button with [text] (Continue when null) running [onClick] ([flag] and [changed] as compiled). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun primary(modifier: Modifier, text: String?, flag: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.compose {
            Box(
                modifier = modifier.fillMaxWidth().background(Color(0xFF7E4CEE), RoundedCornerShape(100.dp))
                    .buttonClickable { onClick() }.padding(vertical = 15.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = text ?: stringResource(R.string.guide_continue),
                    style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color.White),
                )
            }
        }
    }
}

/** The price of a product under the buy button. */
object PriceLines {
    /** [sku]'s price in [modifier] ([kind], [flag], [changed] and [defaults] as compiled). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun priceLine(modifier: Modifier, kind: Int, flag: Boolean, sku: SkuItemInfo, composer: Composer, changed: Int, defaults: Int) {
        composer.compose {
            Text(
                text = sku.priceFormat,
                modifier = modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.caption.copy(fontSize = 12.sp, color = Color(0x9916161A)),
            )
        }
    }
}
