package measure

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import app.compose.compose

/* Layout names of the lowered composables in alarm.schedule.edit.ContentLambda. */

object MeasureLayouts {
    /**
     * The layout of an inline ConstraintLayout: [content] (a composable lambda) measured by
     * [measurePolicy], which may measure a child more than once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "DEPRECATION")
    fun layout(modifier: Modifier, content: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
        val body = content as Function2<Composer, Int, Unit>
        composer.compose {
            MultiMeasureLayout(modifier, { body(androidx.compose.runtime.currentComposer, 0) }, measurePolicy)
        }
    }
}
