package A0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Alignments under the names the compiled layouts read. */
object AlignmentConstants {
    val topStart: Alignment get() = Alignment.TopStart
    val centerStart: Alignment get() = Alignment.CenterStart
}

/** Layout helpers of the compiled layouts. */
object ComposeLayout {
    /** The modifier resolved for the current composition (Composer.materialize). */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
