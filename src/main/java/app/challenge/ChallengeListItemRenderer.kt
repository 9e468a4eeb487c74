/*
 * Draws one badge title as Compose text. The renderer reads the badge number from an IntState held
 * by its caller, asks the host fragment for the matching title, and picks one of two display
 * styles by its flags value.
 */
package app.challenge

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles

/**
 * Renders the badge title for the current value of [text]:
 * with flags 0 as a list item with bottom padding at 34sp, otherwise at 16sp.
 */
class ChallengeListItemRenderer(
    private val host: ChallengeBadgeFragment,
    private val text: IntState,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        // Any nonzero flags value, not only 1, takes the smaller 16sp branch, which has no bottom
        // padding.
        if (flags == 0) {
            // Reading intValue during composition makes this text recompose whenever the state
            // changes, so the title tracks the current badge.
            val badge = text.intValue
            val m = Modifier.padding(bottom = 21.dp)
            Text(
                text = host.getBadgeTitle(badge),
                modifier = m,
                style = AppTextStyles.display.copy(
                    color = Color.Black,
                    fontSize = 34.sp,
                ),
            )
        } else {
            val style = AppTextStyles.display.copy(
                color = Color.Black,
                fontSize = 16.sp,
            )
            val badge = text.intValue
            Text(
                text = host.getBadgeTitle(badge),
                style = style,
            )
        }
    }
}
