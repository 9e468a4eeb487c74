package layout

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Window-inset paddings: [bottom] keeps the content above the navigation bar. */
object InsetPaddings {
    @JvmStatic
    fun bottom(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
