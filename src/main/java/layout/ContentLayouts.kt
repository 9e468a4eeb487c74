@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compose

/* Foundation layout calls of the lowered composables in alarm.schedule.edit.ContentLambda. */

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)
}

object Boxes {
    /** A Box without content: draws only its modifier. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}

/** The scope of a Row body (RowScopeInstance). */
object RowScopeImpl {
    val instance: RowScopeImpl get() = this

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun weight(scope: RowScopeImpl, modifier: Modifier, weight: Float): Modifier =
        with(RowScopeInstance) { modifier.weight(weight) }

    fun weight(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight) }

    fun align(modifier: Modifier, alignment: Alignment.Vertical): Modifier =
        with(RowScopeInstance) { modifier.align(alignment) }
}

object Layouts {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) {
        composer.compose { Spacer(modifier) }
    }

    /** Takes the height of the bottom system bar (navigation bar insets). */
    @JvmStatic
    fun bottomBarHeight(modifier: Modifier): Modifier = modifier.composed { windowInsetsBottomHeight(WindowInsets.navigationBars) }
}
