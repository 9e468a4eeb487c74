package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose

/** Layout helpers in their compiled call form. */
object UiHelpersKt {
    /** The chips of [content] in rows that wrap, 8 dp apart. */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNUSED_PARAMETER")
    fun chipFlow(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.compose {
            FlowRow(
                modifier = modifier ?: Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                content.invoke(this, currentComposer, 0)
            }
        }
    }

    /** The view with [id] among [rootView]'s descendants (view binding lookup), or null. */
    @JvmStatic
    fun findChildViewById(rootView: android.view.View, id: Int): android.view.View? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
