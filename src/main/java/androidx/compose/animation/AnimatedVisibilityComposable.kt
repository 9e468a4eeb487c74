@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** AnimatedVisibilityKt as the compiled code calls it. */
object AnimatedVisibilityComposable {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.compose {
            AnimatedVisibility(
                visible = visible,
                modifier = modifier ?: Modifier,
                enter = enter,
                exit = exit,
                label = label ?: "AnimatedVisibility",
                // (a composable lambda object is a Function2 first: Kotlin's cast to a 3-argument function type refuses it)
                content = if (content is androidx.compose.runtime.internal.ComposableLambda) {
                    { content.invoke(this, androidx.compose.runtime.currentComposer, 0); Unit }
                } else content as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
    }
}
