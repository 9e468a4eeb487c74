package uicore

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* Compose UI core types and calls under readable stand-in names. */

object Alignments {
    val top: Alignment.Vertical get() = Alignment.Top
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val center: Alignment get() = Alignment.Center
}

object ComposedModifiers {
    /** Resolves the composed parts of [modifier] against [composer]. */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
