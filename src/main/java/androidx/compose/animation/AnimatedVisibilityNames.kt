@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/**
 * AnimatedVisibility(visible, modifier, enter, exit, label, content) as the compiled code calls it
 * through [AnimatedVisibilityComposable] (the same composable as its animatedVisibility; a set bit of [defaults] takes that
 * parameter's default: 1 modifier, 2 enter, 3 exit, 4 label).
 */
fun AnimatedVisibilityComposable.animatedVisibilityWithDefaults(
    visible: Boolean,
    modifier: Modifier?,
    enter: EnterTransition?,
    exit: ExitTransition?,
    label: String?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    composer.compose {
        AnimatedVisibility(
            visible = visible,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            enter = if (given(2) && enter != null) enter else fadeIn() + expandIn(),
            exit = if (given(3) && exit != null) exit else shrinkOut() + fadeOut(),
            label = if (given(4) && label != null) label else "AnimatedVisibility",
            // (a composable lambda object is a Function2 first: Kotlin's cast to a 3-argument function type refuses it)
            content = if (content is androidx.compose.runtime.internal.ComposableLambda) {
                { content.invoke(this, androidx.compose.runtime.currentComposer, 0); Unit }
            } else content as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}

/** AnimatedVisibility(visibleState, modifier, enter, exit, label, content): the same form on a MutableTransitionState. */
fun AnimatedVisibilityComposable.animatedVisibilityWithDefaults(
    visibleState: androidx.compose.animation.core.MutableTransitionState<Boolean>,
    modifier: Modifier?,
    enter: EnterTransition?,
    exit: ExitTransition?,
    label: String?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    composer.compose {
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            enter = if (given(2) && enter != null) enter else fadeIn() + expandIn(),
            exit = if (given(3) && exit != null) exit else shrinkOut() + fadeOut(),
            label = if (given(4) && label != null) label else "AnimatedVisibility",
            content = if (content is androidx.compose.runtime.internal.ComposableLambda) {
                { content.invoke(this, androidx.compose.runtime.currentComposer, 0); Unit }
            } else content as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}
