package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* Compose UI names of the lowered composables in alarm.schedule.edit.ContentLambda. */

object ModifierRoot {
    /** The empty modifier every chain starts from (Modifier companion). */
    val instance: Modifier get() = Modifier
}

object Materializer {
    /** Resolves the composed parts of [modifier] against [composer]. */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

object Alignments {
    val start: Alignment.Horizontal get() = Alignment.Start
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val top: Alignment.Vertical get() = Alignment.Top
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val bottom: Alignment.Vertical get() = Alignment.Bottom
    val topStart: Alignment get() = Alignment.TopStart
    val center: Alignment get() = Alignment.Center
    val centerStart: Alignment get() = Alignment.CenterStart
    val centerEnd: Alignment get() = Alignment.CenterEnd
    val bottomCenter: Alignment get() = Alignment.BottomCenter
}
