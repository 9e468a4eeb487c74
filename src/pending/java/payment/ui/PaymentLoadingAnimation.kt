/*
 * Draws a full-screen loading overlay for a payment in progress, choosing between a spinner and
 * Lottie animations by button style and state. The Box is a 90%-opaque black layer that carries an
 * empty no-ripple click handler and an empty BackPressInterceptor. With the Default style, only a
 * spinner appears. Otherwise, one of three animations is played, each with onDismiss as its
 * callback, and LoadingHintContent is layered on top.
 */
package payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.back.BackPressInterceptor
import app.ui.lambdas.LottieAnimationComposable
import app.ui.modifier.clickableNoRipple
import payment.button.SubscribeButtonStyle

class PaymentLoadingAnimation(
    private val state: SubscribeButtonStyle,
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val remainingChances: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.9f))
                .clickableNoRipple(3, false) {}
        ) {
            BackPressInterceptor {}
            // The Default style shows only the white 42dp spinner, with no hint text.
            if (state == SubscribeButtonStyle.Default) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(42.dp),
                    color = Color.White,
                    strokeWidth = 4.dp
                )
            } else {
                // When visible is true, the switch animation plays without an iterations argument;
                // the other two animations loop Int.MAX_VALUE times.
                if (visible) {
                    LottieAnimationComposable(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .scale(1.2f),
                        folderName = "Lotties/Payment/loading_switch/data.json",
                        imageNameList = "Lotties/Payment/loading_switch/images"
                    ) {
                        onDismiss.invoke()
                    }
                } else {
                    // A positive remainingChances selects the trial animation; zero or less
                    // selects the plain chick animation.
                    if (remainingChances > 0) {
                        LottieAnimationComposable(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .scale(1.2f),
                            folderName = "Lotties/Payment/loading_chick_trial/data.json",
                            imageNameList = "Lotties/Payment/loading_chick_trial/images",
                            iterations = Int.MAX_VALUE
                        ) {
                            onDismiss.invoke()
                        }
                    } else {
                        LottieAnimationComposable(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .scale(1.2f),
                            folderName = "Lotties/Payment/loading_chick/data.json",
                            imageNameList = "Lotties/Payment/loading_chick/images",
                            iterations = Int.MAX_VALUE
                        ) {
                            onDismiss.invoke()
                        }
                    }
                }
                // The visible argument here is always true, so the hint fades in as soon as this
                // branch composes. remainingChances becomes the chick count, variant is fixed at
                // 0, and visible is passed as isPro, so visible = true gives the enjoy text.
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = LoadingHintContent(remainingChances, 0, visible)
                )
            }
        }
    }
}
