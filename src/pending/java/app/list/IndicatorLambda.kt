/*
 * Builds composable lambdas for two pieces of list content: a 28-size header for a title resource,
 * and a centered row of identical indicator images. Each returns its lambda, ready to pass as item
 * or animated content.
 */
package app.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.SettingsHeader

/**
 * List item showing the header for [titleRes].
 */
fun titleItem(titleRes: Int): @Composable LazyItemScope.() -> Unit = {
    SettingsHeader(titleRes = titleRes, size = 28)
}

/**
 * Horizontally centered row of [count] indicator images, 10dp apart.
 */
fun indicatorContent(count: Int): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row {
        // The equal-weight spacers at both ends split the leftover width, which centers the
        // images. With count 0 the row holds only these two spacers.
        Spacer(modifier = Modifier.weight(1f))
        for (i in 0 until count) {
            Image(
                painter = painterResource(2131231013),
                contentDescription = null,
                modifier = Modifier
                    .height(27.dp)
                    .aspectRatio(0.8518519f)
            )
            // Gaps go only between images, so count 3 gives two 10dp gaps and none after the last.
            if (i != count - 1) {
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
