@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.compose

/* Compose foundation layout calls of the compiled composables under readable stand-in names. */

object RowLayout {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rowMeasurePolicy(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = composer.compose { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

object ColumnLayout {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = composer.compose { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

object Arrangements {
    @get:JvmName("startLower") val start: Arrangement.Horizontal get() = Arrangement.Start
    val Start: Arrangement.Horizontal get() = Arrangement.Start
    @get:JvmName("topLower") val top: Arrangement.Vertical get() = Arrangement.Top
    val Top: Arrangement.Vertical get() = Arrangement.Top
    val center: Arrangement.HorizontalOrVertical get() = Arrangement.Center

    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The row scope of a compiled Row body (RowScopeInstance). */
object ButtonScope {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun weight(scope: Any, modifier: Modifier, weight: Float): Modifier =
        with(RowScopeInstance) { modifier.weight(weight) }
}

object LayoutHelpers {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) {
        composer.compose { Spacer(modifier) }
    }

    @JvmStatic
    fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()

    /** Padding for the navigation bar (the bottom sign-in buttons). */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    @JvmStatic
    fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
