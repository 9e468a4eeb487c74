package app.tool

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.fade.ToolChoice
import app.fade.getLabel
import app.guide.pages.GuidePage

/**
 * The question guide's tool pages (planner, morning ritual, happiness scale, slot machine) in the
 * compiled call form FadeComposableLambda uses. Their layouts exist nowhere in the first commit: the
 * tool's label and a continue button running [onClick].
 */
@Suppress("UNUSED_PARAMETER")
object ToolChoiceGroup {
    @JvmStatic
    fun ToolChoiceItem(modifier: Modifier?, choice: ToolChoice, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, choice.getLabel(), onClick) }
}
