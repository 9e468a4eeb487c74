package tips

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import focus.FocusedTaskContent
import focus.FocusedTaskData

/** The rows of the statistics task list in their compiled call form. */
object TipRows {
    /** The row of [tip] ([changed]: compiled flags). */
    @Suppress("UNUSED_PARAMETER")
    fun tipRow(tip: FocusedTaskData, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose { FocusedTaskContent(tip, modifier ?: Modifier) }
}

/** The list screen as the compiled list contents name it (only its class constant is read). */
interface TipsFragment {
    companion object {
        /** Read by the compiled callbacks when they touch the class (the value is not used). */
        const val STABILITY: Int = 0
    }
}
