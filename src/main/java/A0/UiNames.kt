@file:Suppress("ClassName")

package A0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier.Companion. */
object o_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment.Companion. */
object d_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val v: Alignment = Alignment.BottomCenter
    @JvmField val z: Alignment.Vertical = Alignment.Top
    @JvmField val A: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val C: Alignment.Horizontal = Alignment.Start
    @JvmField val D: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField val B: Alignment.Vertical = Alignment.Bottom
}

/** ComposedModifierKt. */
object a_2 {
    /** Resolves the composed parts of [modifier] against [composer]. */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
