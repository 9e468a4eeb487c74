package uicore

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* Compose UI calls in the compiled call form. */

object ComposedModifiers {
    /** Resolves the composed parts of [modifier] against [composer]. */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
