/*
 * Shows a full-screen dialog that celebrates one badge. The badge comes from the fragment
 * arguments, its view is logged, and the Compose content is hosted in a view built by
 * BarcodeWriter. A single Animatable running from 0 to 1 drives both the backdrop's dimming and
 * the card's slide-up. Back press and backdrop taps both animate it back to 0 before calling
 * dismiss, so the dialog closes only after the exit motion. The title starts transparent and turns
 * opaque after the first composition. homeViewModel is looked up in the activity's store through
 * ActivityViewModelSource kinds 0, 1 and 2.
 */
package app.challenge

import app.ui.lottie.LottieAsset
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.barcode.BarcodeWriter
import app.dialog.BaseDialogFragment
import dimen.scaledDp
import home.HomeViewModel
import kotlinx.coroutines.launch
import app.period.Badge
import app.period.ThreeDays
import life.enerjoy.alarm.R
import ui.noRippleClickable

class BadgePopupFragment : BaseDialogFragment() {

    override fun getIconName(): String = "challenge_achieve"

    override fun getThemeRes(): Int = R.style.AppTheme_FullScreenDialog

    override fun isFullscreen(): Boolean = true

    // Shared with the hosting activity
    @Suppress("UNCHECKED_CAST")
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        ActivityViewModelSource(this, 0) as () -> ViewModelStore,
        ActivityViewModelSource(this, 1) as () -> CreationExtras,
        ActivityViewModelSource(this, 2) as () -> ViewModelProvider.Factory,
    )


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // A missing or unknown identifier falls back to ThreeDays, so the popup always has a
        // badge to show.
        val badge =
            Badge.findByIdentifier(arguments?.getString("badge_identifier") ?: "")
                ?: ThreeDays.INSTANCE

        // Logged after the fallback, so a missing or unknown identifier is reported as ThreeDays.
        AnalyticsTracker.trackBadgePopupViewed(badge)
        // ChartMonthScreen gets the badge that is already resolved and never reads the arguments
        // itself.
        return BarcodeWriter.createComposeView(requireContext()) {
            ChartMonthScreen(badge)
        }
    }

    @Composable
    fun ChartMonthScreen(
        badge: Badge,
    ) {
        // Progress 0 means hidden and 1 means shown; at 0.5 the backdrop alpha is 0.435 and the
        // card sits 300dp below its resting place.
        val animationProgress = remember { Animatable(0f) }
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so the entrance animation starts once when the screen enters composition
        // and is not restarted on recomposition.
        LaunchedEffect(Unit) {
            animationProgress.animateTo(1f)
        }
        // Starts false so the title is laid out but transparent on the first frame; the
        // LaunchedEffect at the end flips it.
        val contentVisible = remember { mutableStateOf(false) }
        // Back presses are consumed here and do not close the dialog directly; the exit runs in
        // the remembered scope.
        BackHandler {
            scope.launch {
                animationProgress.animateTo(0f)
                // animateTo suspends until progress reaches 0, so dismiss runs only after the exit
                // animation, unless the coroutine is cancelled first.
                dismiss()
            }
        }

        // Dimmed backdrop; tapping it closes the popup
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = animationProgress.value * 0.87f), RectangleShape)
                .systemBarsPadding()
                .noRippleClickable {
                    // Same exit path as the back handler: animate to 0, then dismiss.
                    scope.launch {
                        animationProgress.animateTo(0f)
                        dismiss()
                    }
                },
        ) {
            // The card slides up from below while the progress animates; taps on it are consumed
            ConstraintLayout(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(scaledDp(8))
                    .fillMaxWidth()
                    .aspectRatio(0.6243478f)
                    .noRippleClickable {}
                    .offset(y = ((1f - animationProgress.value) * 600).dp)
                    .clip(RoundedCornerShape(scaledDp(52))),
            ) {
                // title is the only reference created; its constraint block links its top to the
                // parent's top.
                val title = createRef()
                // Hiding by alpha instead of leaving the Text out keeps its space in the layout,
                // so nothing shifts when it appears.
                Text(
                    text = badge.displayName(),
                    modifier = Modifier
                        .constrainAs(title, ConstraintLambda.START_CONSTRAINT)
                        .alpha(if (contentVisible.value) 1f else 0f),
                )
            }
        }

        // Emitted as a sibling after the backdrop Box, not inside the card, and sized to fill
        // everything available.
        LottieAsset(Modifier.fillMaxSize(), "Lotties/ExtendGuide/WellDone/well_done_flowers.json")

        // Runs after the first composition and only once, making the title opaque on the next
        // frame.
        LaunchedEffect(Unit) {
            contentVisible.value = true
        }
    }
}
