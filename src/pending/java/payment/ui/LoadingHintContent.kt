/*
 * Renders the white hint text shown over the payment loading animation, chosen by subscription and
 * chick state. The Column fills the screen and centres its children horizontally. A Spacer taking
 * a fraction of the height pushes the text down, and one or two Text lines follow. Pro users see
 * the enjoy message; non-Pro users with chicks see the daily chick message; non-Pro users with
 * none see the join-Pro message plus an invite line. The same choice is made in whichever branch
 * variant selects.
 */
package payment.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.AppTextStyles

class LoadingHintContent(
    private val chickCount: Int,
    private val variant: Int,
    private val isPro: Boolean
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The variant 0 path; any other value takes the else branch below.
            if (variant == 0) {
                if (isPro) {
                    // The Spacer fills 51% of the column height before the text, so on a
                    // 1000px-tall column the text starts at 510px.
                    Spacer(Modifier.fillMaxHeight(0.51f))
                    Text(
                        text = stringResource(R.string.pay_loading_enjoy_chick),
                        style = AppTextStyles.primary.copy(
                            color = Color.White,
                            fontSize = 18.sp
                        )
                    )
                } else {
                    // Any positive chickCount counts as having chicks; zero and negative values
                    // fall to the join-Pro branch.
                    if (chickCount > 0) {
                        // Starts slightly lower (54%) than the Pro layout's 51%, leaving room for
                        // the larger or two-line text.
                        Spacer(Modifier.fillMaxHeight(0.54f))
                        // Width is capped at 80% with centred alignment, so the longer 20sp
                        // message wraps into centred lines.
                        Text(
                            text = stringResource(R.string.pay_loading_daily_chick),
                            modifier = Modifier.fillMaxWidth(0.8f),
                            style = AppTextStyles.primary.copy(
                                color = Color.White,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center
                            )
                        )
                    } else {
                        Spacer(Modifier.fillMaxHeight(0.54f))
                        Text(
                            text = stringResource(R.string.pay_loading_join_pro),
                            style = AppTextStyles.primary.copy(
                                color = Color.White,
                                fontSize = 18.sp
                            )
                        )
                        // A smaller 12sp secondary-style invite line, set 12dp below the join-Pro
                        // text.
                        Text(
                            text = stringResource(R.string.pay_invite_text),
                            modifier = Modifier.padding(top = 12.dp),
                            style = AppTextStyles.secondary.copy(
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            } else {

                // A nonzero variant; the Pro, chick and join-Pro layouts here use the same
                // spacers, strings and sizes as the variant 0 branch.
                if (isPro) {
                    Spacer(Modifier.fillMaxHeight(0.51f))
                    Text(
                        text = stringResource(R.string.pay_loading_enjoy_chick),
                        style = AppTextStyles.primary.copy(
                            color = Color.White,
                            fontSize = 18.sp
                        )
                    )
                } else {
                    // The same chickCount > 0 test as above, so a count of 0 shows the join-Pro
                    // text and the invite line.
                    if (chickCount > 0) {
                        Spacer(Modifier.fillMaxHeight(0.54f))
                        Text(
                            text = stringResource(R.string.pay_loading_daily_chick),
                            modifier = Modifier.fillMaxWidth(0.8f),
                            style = AppTextStyles.primary.copy(
                                color = Color.White,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center
                            )
                        )
                    } else {
                        Spacer(Modifier.fillMaxHeight(0.54f))
                        Text(
                            text = stringResource(R.string.pay_loading_join_pro),
                            style = AppTextStyles.primary.copy(
                                color = Color.White,
                                fontSize = 18.sp
                            )
                        )
                        Text(
                            text = stringResource(R.string.pay_invite_text),
                            modifier = Modifier.padding(top = 12.dp),
                            style = AppTextStyles.secondary.copy(
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
