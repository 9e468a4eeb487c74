@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "UNUSED_PARAMETER")

package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/* R8 names of foundation-layout functions and objects as the compiled composables call them. */

/** Spacer and Box. */
object e_2 {
    @JvmStatic
    fun b(modifier: Modifier, composer: Composer) {
        composer.compose { Spacer(modifier) }
    }

    /** A box (modifier, contentAlignment) holding [content], a composable lambda of the box's scope. */
    @JvmStatic
    fun a(modifier: Modifier, contentAlignment: Alignment?, content: Any, composer: Composer, changed: Int, default: Int) {
        composer.compose {
            Box(modifier, contentAlignment ?: Alignment.TopStart) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
}

/** ColumnKt. */
object t {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.compose { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** BoxKt. */
object p_2 {
    /** Box(modifier) without content. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}
