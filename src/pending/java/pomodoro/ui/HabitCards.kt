/*
 * Draws two full-screen overlay cards in Compose that share one layout: an icon, a title with a
 * highlighted part, and a pill-shaped button. Each card remembers two Animatables across
 * recompositions. It hands them, together with isRunning, to PulseAnimationCoroutine inside a
 * LaunchedEffect. The overlay's alpha follows one Animatable and the title's scale follows the
 * other. The countdown card puts a formatted fillerIndex into its highlighted span. The hint card
 * highlights one string and removes it from the body text. onClick is reached only through the
 * button.
 */
package pomodoro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anim.core.Animatable
import anim.core.Easing
import app.ui.color.Color2
import app.ui.color.ColorUtils
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.TextStyles

public object HabitCards {
        @Composable
        public fun showCountdownCard(
            isRunning: Boolean,
            fillerIndex: Int,
            onClick: () -> Unit,
        ) {
            // Starting at 0f makes the whole overlay invisible at first composition, until the
            // animation raises the alpha.
            val animProgress = remember { Animatable(0f) }
            // The title starts drawn at 1.2 times its size.
            val animFontSize = remember { Animatable(1.2f) }
            // Keyed on isRunning, so the coroutine is cancelled and relaunched only when isRunning
            // changes, not on every recomposition.
            LaunchedEffect(isRunning) {
                PulseAnimationCoroutine(isRunning,
                    animFontSize, animProgress)
            }
            // the full-screen overlay swallows clicks
            Column(modifier = Modifier
                .fillMaxSize()
                .alpha(alpha = animProgress.value)
                .statusBarsPadding()
                .navigationBarsPadding()
                .noRippleClickable { },
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The fixed spacers (186, 52 and 217 dp) position the icon, the title and the
                // button vertically, inside the system-bar padding.
                Spacer(modifier = Modifier
                    .height(186.dp)
                )
                // The width is 0.14666666 of the column, and the height is that width divided by
                // 0.8518519. On a 375 dp screen, this gives about 55 by 64.6 dp.
                Image(painter = painterResource(2131231013),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.14666666f)
                        .aspectRatio(0.8518519f),
                )

                Spacer(modifier = Modifier
                    .height(52.dp)
                )
                // The title is built from the prefix string plus a space, the
                // fillerIndex-formatted string in RGB 31, 203, 184, and then the suffix string.
                val title = buildAnnotatedString {
                    append(stringResource(2131952408) + " ")
                    withStyle(
                        style = SpanStyle(
                            color = ColorUtils.fromRgba(31, 203, 184, 255),
                        )
                    ) {
                        append(stringResource(2131952410, fillerIndex))
                    }
                    append(stringResource(2131952409))
                }
                // Reading animFontSize.value during composition makes each animation frame
                // recompose the Text with the new scale. Scaling changes only how the text is
                // drawn, not its measured size, so at 1.2 it can draw past its bounds.
                val scale = animFontSize.value
                Text(text = title,
                    modifier = Modifier
                        .scale(scale, scale)
                        .padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyles.headline
                        .copy(
                            color = Color2.primary,
                            fontSize = 36.sp
                            )
                )
                
                Spacer(modifier = Modifier
                    .height(217.dp)
                )
                // Because padding comes before buttonClickable and background, the bottom 24 dp is
                // neither clickable nor filled. At 375 dp wide, the button is about 222 by 56 dp,
                // and RoundedCornerShape(100) means 100 percent, which gives a full pill.
                Box(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(0.592f)
                        .aspectRatio(3.9642856f)
                        .buttonClickable { onClick() }
                        .background(Color2.primary, RoundedCornerShape(100))
                ) {
                // align in the Box scope centres the label, matching the contentAlignment used in
                // the hint card.
                Text(
                    text = stringResource(2131952461),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyles.label.copy(
                        color = Color2.secondary,
                        fontSize = 17.sp
                    )
                )}
            }
        }
    /**
     * Has the same structure and animation as showCountdownCard, but takes no index.
     */
    @Composable
    public fun showHintCard(
            isRunning: Boolean,
            onClick: () -> Unit,
        ) {
            val animProgress = remember { Animatable(0f) }
            val animFontSize = remember { Animatable(1.2f) }
            LaunchedEffect(isRunning) {
                PulseAnimationCoroutine(isRunning,
                    animFontSize, animProgress)
            }
            // the full-screen overlay swallows clicks
            Column(modifier = Modifier
                .fillMaxSize()
                .alpha(alpha = animProgress.value)
                .statusBarsPadding()
                .navigationBarsPadding()
                .noRippleClickable { },
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier
                    .height(186.dp)
                )
                Image(painter = painterResource(2131231013),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.14666666f)
                        .aspectRatio(0.8518519f),
                )

                Spacer(modifier = Modifier
                    .height(52.dp)
                )
                // a is read once, so the highlighted span and the text removed from the body come
                // from the same value.
                val a = stringResource(2131952407)
                val title = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = ColorUtils.fromRgba(31, 203, 184, 255),
                        )
                    ) {
                        append(a)
                    }
                    // the body text repeats the highlighted part, which is shown once above
                    append(stringResource(2131952406).replace(a, ""))
                }
                // As in the countdown card, the scale is read every frame and does not change
                // layout size.
                val scale = animFontSize.value
                Text(text = title,
                    modifier = Modifier
                        .scale(scale, scale)
                        .padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyles.headline
                        .copy(
                            color = Color2.primary,
                            fontSize = 36.sp
                        )
                )
                Spacer(modifier = Modifier
                    .height(217.dp)
                )
                // contentAlignment centres the label inside the pill. The sizing and click area
                // match the countdown card's button.
                Box(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(0.592f)
                        .aspectRatio(3.9642856f)
                        .buttonClickable { onClick() }
                        .background(Color2.primary, RoundedCornerShape(100)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(2131952448),
                        style = TextStyles.label.copy(
                            color = Color2.secondary,
                            fontSize = 17.sp
                        )
                    )}
            }
        }
    @JvmField
    public val easing = Easing(0.66f, 0f, 0.34f, 1f)
    }
