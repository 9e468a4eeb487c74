/*
 * Shows a full-screen dialog, on a purple background, celebrating that every habit is done: a
 * trophy Lottie animation, a title, a description naming the completed count, and an OK button.
 * onCreateView builds a Compose view in which AnimatedDialogContent wraps HabitCompletedContent,
 * handing it an alpha modifier and a close callback. The content fades in once when first
 * composed. Tapping OK fades it out and only then dismisses the dialog.
 */
package app.functions

import app.ui.lottie.LottieAsset
import app.ui.login.buildHighlightedString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import insets.SystemBarInsets
import kotlinx.coroutines.launch
import app.ui.modifier.noRippleClickable as clickableNoRipple
import app.gallery.RoutineViewModel
import stats.HabitStats
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

class HabitDoneAnimFragment : BaseDialogFragment() {

    private val viewModel : RoutineViewModel by viewModels()

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun screenName(): String {
        return "AllHabitDoneAnim"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return requireContext().createComposeView {
            AnimatedDialogContent { modifier, onClose ->
                HabitCompletedContent(modifier, onClose)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set as soon as the view exists, so the animation counts as shown even if the
        // user never taps OK.
        viewModel.habitAllDoneAnimShown = true
    }

    @Composable
    fun HabitCompletedContent(modifier: Modifier, onClose : ()->Unit) {
        Box(modifier = modifier.fillMaxSize().background(Color(0xFF7641ED))) {
            val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
            val insets = SystemBarInsets.current
            // Height of the whole display, system bars included
            val fullHeight = screenHeight + insets.top + insets.bottom

            // Vertical sizes scale with fullHeight. At 800 dp the trophy starts 100 dp down and is
            // 288 dp tall, and the 1.25 aspect ratio makes it 360 dp wide.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Trophy animation
                LottieAsset(
                    Modifier
                        .padding(top = (fullHeight * 0.125f).dp)
                        .height((0.36f * fullHeight).dp)
                        .aspectRatio(1.25f),
                    "Lotties/Routine/HabitCompleted/trophy.json",
                    "Lotties/Routine/HabitCompleted/images/"
                )

                Text(
                    text = stringResource(R.string.all_habit_done_title),
                    modifier = Modifier.padding(top = 35.dp),
                    color = Color(0xFFFAFAFA),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(fontSize = 48.sp, lineHeight = 46.sp)
                )

                // The same string is used both as the format argument and as the text to
                // highlight, so the span can be found inside the description. With completedCount
                // 5 it is the label followed by " 5".
                val count = stringResource(R.string.all_habit_done_habits) + " " + HabitStats.completedCount
                val description = stringResource(R.string.all_habit_done_desc, count)
                Text(
                    text = buildHighlightedString(
                        description,
                        count,
                        SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppTextStyles.fontFamily)
                    ),
                    modifier = Modifier.padding(top = 19.dp),
                    color = Color(0xFFFAFAFA),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp)
                )
            }

            // Padding comes before clickableNoRipple, so only the 160 by 64 dp pill responds to
            // taps. At a fullHeight of 800 dp the pill sits 112 dp above the bottom edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = (fullHeight * 0.14f).dp)
                    .clickableNoRipple { onClose() }
                    .size(160.dp, 64.dp)
                    .background(Color(0xFF16161A), RoundedCornerShape(32))
            ) {
                Text(
                    text = stringResource(R.string.all_habit_done_ok),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = AppTextStyles.button.copy(fontSize = 16.sp, lineHeight = 20.sp)
                )
            }
        }
    }

    // Fades the content in when shown and out again before dismissing
    @Composable
    fun AnimatedDialogContent(content: @Composable (Modifier, () -> Unit) -> Unit) {
        // This starts at 0, so the content is fully transparent on its first frame, before the
        // fade-in runs.
        val fadeProgress = remember { Animatable(0f) }
        val scope = rememberCoroutineScope()

        // The modifier reads fadeProgress inside graphicsLayer, so alpha changes redraw the layer
        // without recomposing the content.
        content(
            Modifier.graphicsLayer { alpha = fadeProgress.value },
            {
                scope.launch {
                    // Dismissal waits for the fade-out to finish. If OK is tapped during the
                    // fade-in, this animateTo cancels the running animation and fades out from the
                    // current alpha.
                    fadeProgress.animateTo(0f)
                    // dismissAllowingStateLoss lets the dialog close even after the fragment's
                    // state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        )

        // This is keyed on Unit, so the fade-in runs once when this composable enters the
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            fadeProgress.animateTo(1f)
        }
    }

}
