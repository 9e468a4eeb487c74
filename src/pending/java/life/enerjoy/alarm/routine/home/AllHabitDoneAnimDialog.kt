/*
 * Shows a full-screen purple celebration dialog with a trophy animation, a title, a day-numbered
 * subtitle and a close button. The whole screen fades in when first composed and fades out before
 * it dismisses. onCreateView builds a Compose view in which AllHabitDoneScaffold owns the fade
 * progress and hands AllHabitDoneContent an alpha modifier and a close callback. The view model
 * comes from the shared "Routine" module store, which the lifecycle observer added in init must
 * register before onViewCreated first reads it, and that read marks the dialog as shown.
 */
package life.enerjoy.alarm.routine.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import base.BaseFullScreenDialog
import daily.planner.routine.habits.R
import day.DayTracker
import dialogs.DialogManager
import dimen.scaledSp
import gesture.clickableNoRipple
import kotlinx.coroutines.launch
import life.enerjoy.ui.ext.highlight
import lottie.LottieAnimation
import routine.RoutineViewModel
import theme.AppTypography
import uikit.createComposeView
import uikit.systemBars

class AllHabitDoneAnimDialog : BaseFullScreenDialog() {

    init {
        // Added in the constructor so the observer sees ON_CREATE and registers the "Routine"
        // store before the lazy view model below is first resolved.
        lifecycle.addObserver(RoutineLifecycleObserver())
    }

    /**
     * Resolved on first access, in onViewCreated. The store comes from RoutineLogProvider, while
     * the factory and extras are this fragment's defaults, fetched through the two provider
     * classes.
     */
    private val viewModel: RoutineViewModel by ViewModelLazy(
        RoutineViewModel::class,
        RoutineLogProvider(),
        ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(this)
    )

    /**
     * Owns the fade state. The content lambda receives a modifier that applies the current
     * progress as alpha, and a callback that fades to 0 and only then dismisses. Alpha is read
     * inside graphicsLayer, so a change in progress redraws the layer without recomposing the
     * content.
     */
    @Composable
    private fun AllHabitDoneScaffold(content: @Composable (Modifier, () -> Unit) -> Unit) {
        val progress = remember { Animatable(0F) }
        val scope = rememberCoroutineScope()

        content(
            Modifier.graphicsLayer { alpha = progress.value },
            {
                // dismiss runs only after animateTo returns, so the screen is transparent before
                // it closes. animateTo is a suspend call, which is why it is launched in the
                // remembered scope.
                scope.launch {
                    progress.animateTo(0F)
                    dismiss()
                }
            }
        )

        // Keyed on Unit, so the fade from 0 to 1 runs once on first composition and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            progress.animateTo(1F)
        }
    }

    @Composable
    private fun AllHabitDoneContent(
        modifier: Modifier = Modifier,
        onClose: () -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color(0xFF7641ED))
        ) {
            // Screen height in dp, including the system bars.
            val bgHeight = LocalConfiguration.current.screenHeightDp.dp +
                systemBars.statusBarHeight + systemBars.navigationBarHeight
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Sizes follow bgHeight. For example, 800dp of screen plus 24dp and 48dp of bars
                // gives 872dp, so the trophy starts about 109dp down and is about 314dp tall. The
                // 1.25 scale enlarges it only when drawn, not in layout.
                LottieAnimation(
                    Modifier
                        .padding(top = bgHeight.times(0.125f))
                        .height(0.36f * bgHeight)
                        .scale(1.25f),
                    "Lotties/Routine/HabitCompleted/trophy.json",
                    "Lotties/Routine/HabitCompleted/images/"
                )

                Text(
                    modifier = Modifier.padding(top = 35.dp),
                    text = stringResource(id = R.string.routine_home_habit_all_done_page_title),
                    color = Color(0xFFFAFAFA),
                    textAlign = TextAlign.Center,
                    style = AppTypography.headline.copy(
                        fontSize = scaledSp(48),
                        lineHeight = scaledSp(46)
                    )
                )
                // The same dayText is placed into the subtitle and then passed to highlight with
                // an extra-bold span, so the emphasized part is the inserted day label.
                val dayText = "${stringResource(R.string.Day)} ${DayTracker.currentDay()}"
                val highlightText = stringResource(
                    R.string.routine_home_habit_all_done_page_subtitle,
                    dayText
                ).highlight(
                    dayText, SpanStyle(
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = AppTypography.fontFamily
                    )
                )

                Text(
                    modifier = Modifier.padding(top = 19.dp),
                    text = highlightText,
                    color = Color(0xFFFAFAFA),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body.copy(
                        fontSize = scaledSp(16),
                        lineHeight = scaledSp(22)
                    )
                )
            }
            // Pinned to the bottom with padding of 0.14 of bgHeight, about 122dp for 872dp.
            // Because the padding comes before clickableNoRipple, only the 160 by 64dp pill takes
            // taps.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bgHeight.times(0.14f))
                    .clickableNoRipple(onClick = { onClose() })
                    .size(160.dp, 64.dp)
                    .background(Color(0xFF16161A), RoundedCornerShape(32.dp))
            ) {
                Text(
                    text = stringResource(id = R.string.routine_home_habit_all_done_page_button),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = AppTypography.button.copy(
                        fontSize = scaledSp(16),
                        lineHeight = scaledSp(20)
                    )
                )
            }
        }
    }

    /**
     * Runs the base implementation first, then reports i() to DialogManager.
     */
    override fun y() {
        super.y()
        DialogManager.onDialogDestroyed(i())
    }

    /**
     * Returns a Compose-backed view in which the scaffold supplies the fade modifier and the close
     * callback that the content applies to its root box and its button.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return createComposeView(Q()) {
            AllHabitDoneScaffold { modifier, onClose ->
                AllHabitDoneContent(modifier, onClose)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel here is the first access, so this line is what fetches or creates it
        // from the "Routine" store.
        viewModel.allHabitDoneShown = true
    }

    /**
     * Gives the dialog the full-screen style resource.
     */
    override fun X(): Int {
        return R.style.FullScreenDialog
    }
}
