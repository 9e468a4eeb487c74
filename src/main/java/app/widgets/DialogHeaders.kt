package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

/** Headers of full-screen dialogs in their compiled call form. */
object DialogHeaders {
    /**
     * The dialog's header bar: a close button that calls [onClose]. The other arguments are the
     * header's defaults ([defaults] is the compiled default mask).
     */
    @Suppress("UNUSED_PARAMETER")
    fun header(
        modifier: Modifier?, titleRes: Int, title: String?, titleStyle: Any?, actionText: String?, actionEnabled: Boolean,
        icon: Any?, iconRes: Int, iconTint: Int, showDivider: Boolean, background: Int, transparent: Boolean,
        onAction: Any?, onBack: Any?, onClose: (() -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.compose {
            Box(modifier = (modifier ?: Modifier).fillMaxWidth().height(42.dp)) {
                Image(
                    painter = painterResource(R.drawable.icon_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 14.dp)
                        .size(28.dp)
                        .noRippleClickable { onClose?.invoke() },
                )
            }
        }
    }
}
