@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compose

/* Foundation layout calls of the compiled composables (app/routine/detail/RoutineScreens). */

object LayoutSupport {
    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer) = composer.compose { Spacer(modifier) }
}

object BoxSupport {
    /** Box(modifier) with no content. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Box(modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose { androidx.compose.foundation.layout.Box(modifier) }

    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** The column scope of a compiled Column body. */
object ColumnScopeInstance {
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier =
        with(androidx.compose.foundation.layout.ColumnScopeInstance) { modifier.weight(weight) }
}
