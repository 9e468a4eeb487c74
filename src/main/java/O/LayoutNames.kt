@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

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

/* Foundation-layout calls as the compiled composables make them, with their Composer passed explicitly. */

/** Spacer and Box. */
object Layouts {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) {
        composer.compose { Spacer(modifier) }
    }

    /** A box (modifier, contentAlignment) holding [content], a composable lambda of the box's scope. */
    @JvmStatic
    fun box(modifier: Modifier, contentAlignment: Alignment?, content: Any, composer: Composer, changed: Int, default: Int) {
        composer.compose {
            Box(modifier, contentAlignment ?: Alignment.TopStart) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
}

/** ColumnKt. */
object Columns {
    @JvmStatic
    fun measurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.compose { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** BoxKt. */
object EmptyBox {
    /** Box(modifier) without content. */
    @JvmStatic
    fun emit(modifier: Modifier, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}
