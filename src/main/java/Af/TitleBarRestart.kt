@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package Af

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** TitleBarText's restart (kind 5): composes it again with the same arguments. */
class TitleBarTextRestart(
    private val modifier: androidx.compose.ui.Modifier?, private val title: String?, private val titleRes: Int?, private val changed: Int,
    private val defaults: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        app.ui5.TitleBarText(modifier, title, titleRes, composer, updateChangedFlags(changed or 1), defaults)
}
