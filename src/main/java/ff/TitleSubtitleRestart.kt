@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package ff

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timepicker.TitleSubtitle
import androidx.compose.runtime.updateChangedFlags

/** TitleSubtitle's restart. */
class TitleSubtitleRestart(private val modifier: Modifier, private val title: String, private val subtitle: String, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) = TitleSubtitle(modifier, title, subtitle, composer, updateChangedFlags(changed or 1))
}
