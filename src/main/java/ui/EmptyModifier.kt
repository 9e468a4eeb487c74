package ui

import androidx.compose.ui.materialize

/** The empty Modifier. */
object EmptyModifier {
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Modifier helpers. */
object Modifiers {
    /** The composer's materialized [modifier]. */
    fun materialize(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}
