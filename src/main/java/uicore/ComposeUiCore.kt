package uicore

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/* Compose UI core types and calls under readable stand-in names. */

typealias Modifier2 = androidx.compose.ui.Modifier

object Alignments {
    val top: Alignment.Vertical get() = Alignment.Top
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val center: Alignment get() = Alignment.Center
}

object ComposedModifiers {
    /** Resolves the composed parts of [modifier] against [composer]. */
    @JvmStatic
    fun materialize(modifier: Modifier2, composer: Composer): Modifier2 = composer.materialize(modifier)
}
