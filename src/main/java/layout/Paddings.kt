package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding in the compiled call form of the list items (sizes in dp). */
object Paddings {
    /** padding(start, top, end, bottom) ([defaults]: the compiled mask of the defaulted sides, passed as 0). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
