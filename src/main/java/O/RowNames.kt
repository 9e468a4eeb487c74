@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compose

/** RowKt. */
object Rows {
    @JvmStatic
    fun measurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.compose { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
