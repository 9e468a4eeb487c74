package android.support.v4.media.session

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// SkuOptionItem's calls of R8 names that no other file of the build makes.

/** Modifier.composed with [factory] (ComposedModifierKt, R8 `A0.a_2.a`). */
fun A0.a_2.a(modifier: Modifier, factory: Function3<Modifier, androidx.compose.runtime.Composer, Int, Modifier>): Modifier =
    modifier.composed { factory(this, currentComposer, 0) }
