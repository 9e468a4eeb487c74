package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/**
 * One choice of a drink settings sheet ([ActionButton]: [text], outlined when [isSelected]) in its
 * compiled form; bit 0 of [defaults] keeps the default modifier.
 */
@Suppress("UNUSED_PARAMETER")
fun SelectableOption(
    modifier: Modifier?, isSelected: Boolean, text: String, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) {
    composer.compose {
        ActionButton(isSelected, text, if (defaults and 1 != 0 || modifier == null) Modifier else modifier, onClick)
    }
}
