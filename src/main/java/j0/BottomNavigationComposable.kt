@file:Suppress("ClassName", "UNCHECKED_CAST")

package j0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.compose

/** Compose material's BottomNavigationKt as the compiled code calls it. */
object BottomNavigationComposable {
    /**
     * BottomNavigation(modifier, backgroundColor, contentColor, elevation) { content } in its compiled form:
     * a [contentColor] of 0 takes the colour matching the background; [content] is a compiled RowScope lambda.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun bottomNavigation(modifier: Modifier, backgroundColor: Color, contentColor: Long, elevation: Int, content: Any, composer: Composer, changed: Int) {
        composer.compose {
            BottomNavigation(
                modifier,
                backgroundColor,
                if (contentColor == 0L) contentColorFor(backgroundColor) else Color(contentColor.toULong()),
                elevation.dp,
                // a composable lambda object is a Function2 first: Kotlin's cast to a 3-argument function type refuses it
                if (content is androidx.compose.runtime.internal.ComposableLambda) {
                    { content.invoke(this, currentComposer, 0); Unit }
                } else {
                    content as @Composable RowScope.() -> Unit
                },
            )
        }
    }
}
