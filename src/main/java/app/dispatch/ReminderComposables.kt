/*
 * Renders one of four small Compose pieces chosen by kind, each wired to the single onRetry
 * callback. invoke takes its scope as Any, and only kind 2 and the fallback branch cast it to
 * BoxWithConstraintsScope. Callers of those kinds must therefore invoke it from inside a
 * BoxWithConstraints content block, while kinds 0 and 1 ignore the scope. In the fallback branch,
 * a remembered pressed flag links the bottom button to the layout drawn above it: the button only
 * sets the flag, and the layout receives both the flag and onRetry.
 */
package app.dispatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.ui.lottie.LottieAsset
import dialogs.dialogContent
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * kind selects the branch in invoke; any value other than 0, 1 or 2 falls through to the else
 * branch.
 */
class ReminderComposables(
    val kind: Int,
    val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when(kind){
            // Header image: a tap calls onRetry directly, with no ripple feedback.
            0 -> {
                // Close icon in the list header
                Image(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 20.dp)
                        .size(32.dp)
                        .noRippleClickable { onRetry() },
                    contentScale = ContentScale.Crop,
                )
            }
            // dialogContent gets a null error message here, and its retry action is forwarded to
            // onRetry.
            1 -> { dialogContent(
                errorMessage = null,
                onRetry = { onRetry() },
            ) }
            2 -> {
                // The cast throws ClassCastException if scope is any other type; this receiver
                // supplies the align used on the Text below.
                with(scope as BoxWithConstraintsScope) {
                    // The animation fills the box and calls onRetry when it reports finishing, so
                    // this branch moves on without any user input.
                    LottieAsset(Modifier.fillMaxSize(), "Lotties/Guide/Flower/guide_flower.json", onFinished = { onRetry() })
                    Text(
                        text = stringResource(2131951757),
                        modifier = Modifier.fillMaxWidth().navigationBarsPadding().align(Alignment.Center),
                        color = AppColors.titleText,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.headline.copy(fontSize = 28.sp, lineHeight = 40.sp),
                    )
                }
            }
            else -> {
                // Same cast requirement as kind 2; maxWidth and maxHeight are read from this
                // receiver.
                with(scope as BoxWithConstraintsScope) {
                    val width = maxWidth
                    val height = maxHeight
                    // remember keeps the flag across recompositions; it starts false, and this
                    // code only ever sets it to true.
                    val buttonPressed = remember { mutableStateOf(false) }
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        // GuideFlowerLayout gets the box size, the pressed flag and onRetry, so
                        // any reaction to the button press happens inside it.
                        GuideFlowerLayout(width, height, buttonPressed, onRetry)
                    }
                    // Declared after the ConstraintLayout, so it is drawn on top of it, centred
                    // horizontally and 50 dp above the bottom edge. Tapping it only sets
                    // buttonPressed and does not call onRetry itself.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 50.dp)
                            .noRippleClickable { buttonPressed.value = true }
                            .background(AppColors.buttonBackground, CircleShape)
                            .size(160.dp, 64.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.timer_text_0041),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.button.copy(fontSize = 16.sp, lineHeight = 20.sp),
                        )
                    }
                }
            }
        }
    }
}
