// The purchase button and details of the first offer page kind (app.ui.premium.PremiumScreenContent kind 0,
// which nothing in the first commit builds). No first-commit file holds them: the button is the pages'
// main button, the details (content unknown) lay out nothing but their modifier.
package offer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose
import guide.subscribe.SkuItemInfo
import widgets.ActionButtons

/** The layouts of the offer details (PremiumScreenContent kind 0 passes Detailed). */
enum class OfferStyle { Detailed }

object OfferComposables {
    /** The buy button running [onClick] ([changed] and [flag] as compiled). */
    @JvmStatic
    fun purchaseButton(changed: Int, modifier: Modifier, onClick: Function0<*>, composer: Composer, flag: Boolean) =
        ActionButtons.primary(modifier, null, flag, onClick, composer, changed)

    /** The details of [sku] in [style] and [color], with two links ([onSecondary], [onAction]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun details(
        modifier: Modifier, sku: SkuItemInfo, style: OfferStyle, color: Color, onSecondary: Function0<*>,
        onAction: Function0<*>, composer: Composer, changed: Int,
    ) = composer.compose { Box(modifier) }
}
