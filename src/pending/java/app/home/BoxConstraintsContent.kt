/*
 * Draws a 12 dp pill-shaped bar under a 6 dp top gap, inside the caller's modifier. The track is
 * filled with one solid colour. A gradient bar as wide as the track is slid left by a share of the
 * maximum width taken from the BoxWithConstraints scope. As a result, the track colour shows only
 * past the bar's right end.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import graphics.gradientBrush

/**
 * Color(color.toULong()) uses Compose's raw packed-value constructor, so color must hold a packed
 * Compose colour, not an ARGB int. The colors list feeds the gradient.
 */
class BoxConstraintsContent(val modifier: Modifier, val color: Long, val colors: List<Color>) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // RoundedCornerShape(100) on the track is a percentage size that rounds the 12 dp track
        // into a pill. Its clip also cuts off the part of the bar that slides outside.
        Box(modifier.fillMaxWidth().padding(top = 6.dp)) {
            // Track with a gradient bar shifted left by a fifth of the available width
            Row(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .height(12.dp)
                    .clip(RoundedCornerShape(100))
                    .background(Color(color.toULong()), RectangleShape)
            ) {
                // Example: with maxWidth 300 dp, the offset is about -60 dp, so the gradient
                // covers the left 240 dp and the track colour shows in the last 60 dp. The
                // background draws its own rounded shape, so the clip that follows it affects only
                // the content.
                Box(
                    Modifier
                        .fillMaxSize()
                        .offset(x = scope.maxWidth * -0.19999999f)
                        .background(gradientBrush(colors), RoundedCornerShape(100.dp))
                        .clip(RoundedCornerShape(100.dp)),
                    content = BarContent.fill
                )
            }
        }
    }
}
