// The habit card that ParamsLambda's default branch (kind 2) restarts. No first-commit file holds it or builds
// that kind (the constructor taking HabitCardData has no caller), so its content is unknown: it lays out
// nothing but its modifier. Written from that one call site.
package app.card

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.layout.LayoutConfig
import app.textstyle.TextStyleConfig

/** The data of a habit card (ParamsLambda kind 2 casts its first capture to it). */
class HabitCardData

object HabitCardComponent {
    /** The card of [data] in [modifier]; the callbacks, [layout] and [textStyle] as compiled. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(
        data: HabitCardData, modifier: Modifier, onClick: Function1<*, *>, onLongClick: Function1<*, *>,
        layout: LayoutConfig, textStyle: TextStyleConfig, composer: Composer, changed: Int, changed1: Int,
    ) = composer.compose { Box(modifier) }
}
