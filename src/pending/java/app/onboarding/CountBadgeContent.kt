/*
 * Draws a centered badge: a row holding an overlay image and the count, above a localized label,
 * all in white at 80 percent opacity. The scale factor multiplies every size, including the image
 * size, the gap before the count and both font sizes, so one call can render the badge at any size
 * while keeping its proportions.
 */
package app.onboarding

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography

@Composable
fun AnimatedVisibilityScope.CountBadgeContent(
    @StringRes labelRes: Int,
    scale: Float,
    count: Int,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.badge_overlay),
                contentDescription = null,
                modifier = Modifier.size((31 * scale).dp),
                alpha = 0.8f,
            )
            Text(
                count.toString(),
                Modifier.padding(start = (8 * scale).dp),
                style = AppTypography.countStyle.copy(
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 40.sp * scale,
                ),
            )
        }
        // The label sits below the row. The column's alignment centers it, and TextAlign.Center
        // keeps wrapped lines centered too.
        Text(
            stringResource(labelRes),
            Modifier,
            style = AppTypography.labelStyle.copy(
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 14.sp * scale,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
