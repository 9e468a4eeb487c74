@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.compose.lowered

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.compose.compose

/*
 * More composable calls in the compiled form (see LoweredCalls.kt): the composer, the changed flags
 * and the default-argument mask come last; a file imports each by name next to the library's own.
 */

/** ColumnScope's `Modifier.weight(weight)` in its compiled call form (fill keeps its default, true). */
internal fun ColumnScopeInstance.weight(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight) }

/** foundation Spacer(modifier). */
fun Spacer(modifier: Modifier, composer: Composer) {
    composer.compose { androidx.compose.foundation.layout.Spacer(modifier) }
}

/** Coil's rememberAsyncImagePainter(model). */
fun rememberAsyncImagePainter(model: Any?, composer: Composer): Painter =
    composer.compose { coil.compose.rememberAsyncImagePainter(model) }

/** rememberComposableLambda(key, tracked = true, block). */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    composer.compose { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }

/**
 * AnimatedVisibility(visible, modifier, enter, exit, label, content); [defaults] bits 1..4 keep the
 * default modifier, enter, exit and label.
 */
fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
    content: Any, composer: Composer, changed: Int, defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    composer.compose {
        androidx.compose.animation.AnimatedVisibility(
            visible = visible,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            enter = if (given(2) && enter != null) enter else fadeIn() + expandIn(),
            exit = if (given(3) && exit != null) exit else shrinkOut() + fadeOut(),
            label = if (given(4) && label != null) label else "AnimatedVisibility",
            content = content as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}
