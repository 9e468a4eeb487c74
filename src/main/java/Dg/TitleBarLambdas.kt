@file:Suppress("ClassName", "UNUSED_PARAMETER")

package Dg

import androidx.compose.runtime.Composer

/** The title bar's animated title (kind 13): TitleBarText of [title] or [titleRes] in the visibility scope. */
class AnimatedTitleContent(private val kind: Int, private val title: String?, private val titleRes: Int?) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        app.ui5.TitleBarText(null, title, titleRes, composer, 0, 1)
    }
}
