/*
 * Shows a full-screen, non-cancelable Compose overlay with a looping Lottie chick animation over
 * an 80% black scrim. It swallows taps at both the view level and the Compose level and ignores
 * back presses, so it stays up until other code dismisses it. A positive "freeDays" argument
 * selects the trial variant of the animation.
 */
package life.enerjoy.alarm.module.subscribe

import app.ui.lottie.LottieAsset
import app.dialog.BaseDialogFragment
import androidx.compose.ui.graphics.RectangleShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import life.enerjoy.alarm.R

class SubscribeLoadingDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        D8.FragmentHelpers.composeView(requireContext()) {
            renderLoadingContent()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog.
        isCancelable = false
        // Swallow clicks so they do not reach what lies below the dialog
        view.setOnClickListener { }
    }

    @Composable
    fun renderLoadingContent() {
        // The clickable with an empty handler and no indication consumes taps inside the Compose
        // tree without drawing a ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // The empty handler consumes back presses for as long as this content is composed, in
            // addition to isCancelable.
            BackHandler {}
            // Null arguments or a missing key both give 0. For example, freeDays 7 selects
            // loading_chick_trial, while 0 or a negative value selects loading_chick.
            val freeDays = arguments?.getInt("freeDays", 0) ?: 0
            if (freeDays > 0) {
                // With Int.MAX_VALUE iterations the animation loops until the overlay is removed;
                // it is centred and scaled by 1.2.
                LottieAsset(
                    modifier = Modifier.align(Alignment.Center).scale(1.2f, 1.2f),
                    assetName = "Lotties/Payment/loading_chick_trial/data.json",
                    imagesFolder = "Lotties/Payment/loading_chick_trial/images",
                    iterations = Int.MAX_VALUE,
                )
            } else {
                LottieAsset(
                    modifier = Modifier.align(Alignment.Center).scale(1.2f, 1.2f),
                    assetName = "Lotties/Payment/loading_chick/data.json",
                    imagesFolder = "Lotties/Payment/loading_chick/images",
                    iterations = Int.MAX_VALUE,
                )
            }
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
            }
        }
    }

    override fun getScreenName() = "SubscribeLoading"

    override fun getThemeResId() = R.style.FullScreenDialogTheme

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
