/*
 * Draws the bottom sheet of an AI chat prompt inside an AnimatedVisibility block, as an extension
 * on its scope. Its height follows heightScale, and its bottom spacing follows bottomPadding. A
 * weighted spacer pins the confirm button and the last row to the sheet's bottom, whatever the
 * text heights. onConfirm goes to ActionButton unchanged, and onClick reaches the row through a
 * remembered wrapper passed to debounceClickable. All texts and the icon come from numeric
 * resource ids.
 */
package ai.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sheet with rounded top corners: title, subtitle, a confirm button and a clickable row below it.
 */
@Composable
fun AnimatedVisibilityScope.ChatContent(
    heightScale: Float,
    onConfirm: () -> Unit,
    bottomPadding: Dp,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((306 * heightScale).dp)
            .background(Color.White, RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
    ) {
        // The column keeps 24 dp on both sides, so both texts and the row are centered within that
        // inset.
        Column(
            Modifier
                .padding(start = 24.dp, end = 24.dp)
                .fillMaxWidth()
        ) {

            // The title sits 50 dp below the top edge in 27 sp bold type.
            Text(
                text = stringResource(2131952883),
                modifier = Modifier
                    .padding(top = 50.dp)
                    .fillMaxWidth(),
                color = Color.DarkGray,
                fontSize = 27.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.fontFamily,
                textAlign = TextAlign.Center
            )

            // The subtitle follows 12 dp below the title in 16 sp medium type.
            Text(
                text = stringResource(2131952882),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                color = Color.DarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.fontFamily,
                textAlign = TextAlign.Center
            )

            // Because the box has a fixed height, this spacer takes up all the height the texts
            // leave, pushing the button and row to the bottom.
            Spacer(Modifier.weight(1f))

            // Centered, with 16 dp below it before the row; the two Boolean arguments are passed
            // positionally.
            ActionButton(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                true,
                false,
                onConfirm
            )

            // Keyed on onClick, so the wrapper is rebuilt only when onClick changes and keeps the
            // same reference across other recompositions.
            val rowClick = remember(onClick) { { onClick() } }
            // alpha(0f) is applied after debounceClickable; the row draws fully transparent but
            // still lays out, keeping its height and bottomPadding below the button.
            Row(
                modifier = debounceClickable(
                    2,
                    Modifier
                        .padding(bottom = bottomPadding)
                        .align(Alignment.CenterHorizontally),
                    rowClick,
                    false
                ).alpha(0f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null content description marks the 26 dp icon as decorative for
                // accessibility services.
                Image(
                    painter = painterResource(2131231507),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp)
                )
                // The color is opaque RGB 24, 22, 26, and fontSize sets the size on top of
                // AppTypography.labelStyle.
                Text(
                    text = stringResource(2131952941),
                    color = Color(24, 22, 26, 255),
                    fontSize = 16.sp,
                    style = AppTypography.labelStyle
                )
            }
        }
    }
}
