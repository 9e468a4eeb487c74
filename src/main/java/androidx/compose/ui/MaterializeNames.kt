package androidx.compose.ui

import androidx.compose.runtime.Composer

/** The compiled layouts' name for [materialize]: the modifier with its composed parts resolved. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
