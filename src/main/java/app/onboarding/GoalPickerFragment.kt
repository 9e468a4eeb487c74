/*
 * Shows a full-screen onboarding dialog where the user picks a streak goal from four GoalOption
 * values, then either continues to a widget welcome screen or closes. renderContent hosts a
 * two-route NavHost that starts at "Picker". The picker screen keeps the chosen GoalOption in a
 * remembered state, and the day chips, the description row and the embedded animation view all
 * read it. The continue button (through GoalPickerAction) and the system back button both lead to
 * applyGoalSelection. That function writes the goal's day count to StreakStore and then either
 * calls onDone, which navigates to "WidgetWelcome", or dismisses the fragment. When the welcome
 * screen reports it is finished, the whole content fades out and the dialog dismisses itself.
 */
package app.onboarding

import analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.dialog.BaseDialogFragment
import app.rating.RateManager
import app.ratelimit.PreAlertTiming
import app.brinotor.BrinoTor
import kotlinx.coroutines.MainScope
import config.RemoteConfig
import kotlinx.coroutines.launch
import app.streak.StreakStore
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui2.WidgetManager
import app.ui2.WidgetSeries
import life.enerjoy.alarm.R

class GoalPickerFragment : BaseDialogFragment() {
    /**
     * The body uses a fully qualified call because an unqualified applyGoalSelection here would
     * resolve to this companion member itself and recurse, not to the file-private top-level
     * function.
     */
    companion object {
        /** The picker's selection logic, as its click handler (GoalPickerAction) calls it. */
        fun applyGoalSelection(onDone: () -> Unit, fragment: GoalPickerFragment, goalSelection: MutableState<GoalOption>) =
            app.onboarding.applyGoalSelection(onDone, fragment, goalSelection)
    }

    override fun getScreenName() = "GoalPicker"
    override fun getThemeResId() = R.style.ndt_fullscreen_onboard_dialog
    override fun isFullscreen() = true

    /**
     * No layout XML is inflated: inflater and container go unused, and renderContent becomes the
     * root composable of the view handed back.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = createComposeView(requireContext()) { renderContent() }

    @Composable
    fun renderScreen(onDone: () -> Unit) {
        // Every time this screen enters composition the selection starts at Day7; plain remember
        // keeps it across recompositions but not across activity recreation.
        val goalSelection = remember { mutableStateOf(GoalOption.Day7) }
        val appear = remember { Animatable(0f) }
        // Back is intercepted rather than popping the route, so leaving by back still saves the
        // current goal and then advances or closes exactly as the continue button does.
        BackHandler { applyGoalSelection(onDone, this@GoalPickerFragment, goalSelection) }
        LaunchedEffect(Unit) { appear.animateTo(1f) }
        // Shrinks from 110% to 100% while the screen appears
        val scale = (1f - appear.value) * 0.1f + 1f
        Column(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .scale(scale)
        ) {
            Spacer(Modifier.height(76.dp))
            // The picker receives the day count, not the option, and its days-keyed effect replays
            // the animation whenever the selection changes.
            renderDayCountPicker(Modifier.fillMaxWidth(), goalSelection.value.days)
            Spacer(Modifier.height(32.dp))
            renderHighlightedText()
            Spacer(Modifier.height(28.dp))
            // onSelect writes straight into goalSelection, which recomposes the chips, the icon
            // row and the day-count animation together.
            renderGoalOption(Modifier, goalSelection.value, onSelect = { goalSelection.value = it })
            Spacer(Modifier.height(70.dp))
            renderContinueButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 40.dp),
                onClick = GoalPickerAction(onDone, this@GoalPickerFragment, goalSelection, 1),
            )
        }
    }

    @Composable
    fun renderHighlightedText(modifier: Modifier = Modifier) {
        val fullText = stringResource(R.string.ndt_goal_picker_desc)
        val highlight = stringResource(R.string.ndt_goal_picker_desc_highlight)
        val annotated = buildAnnotatedString {
            append(fullText)
            // If the localized highlight does not occur in the full text, indexOf returns -1 and
            // the text stays unstyled; only the first occurrence is styled. For example, with "Go
            // 7 days" and a highlight of "7 days", idx is 3 and the span covers 3 until 9.
            val idx = fullText.indexOf(highlight)
            if (idx != -1) {
                addStyle(SpanStyle(color = Color(255, 237, 72, 255)), idx, idx + highlight.length)
            }
        }
        Text(
            text = annotated,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            color = Color.White,
            fontSize = 26.sp,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bold,
        )
    }

    @Composable
    fun renderContent(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val widgetGuide = rememberWidgetGuideState()
        val navController = rememberNavController()
        // The route is null until the NavHost below has produced its first back stack entry; the
        // overlays use that null state to cover the first frames.
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        val contentAlpha = remember { Animatable(0f) }
        val backgroundAlpha = remember { Animatable(0f) }
        // The box alpha is contentAlpha times screenAlpha: contentAlpha fades everything in once,
        // and screenAlpha fades everything out at the finish, so either one at 0 hides the whole
        // dialog.
        val screenAlpha = remember { Animatable(1f) }
        val finished = remember { mutableStateOf(false) }
        Box(
            modifier
                .fillMaxSize()
                .alpha(contentAlpha.value * screenAlpha.value)
        ) {
            // Neither background image is drawn on the two named routes, so with only these routes
            // they appear only while the route is still null.
            if (route != "Picker" && route != "WidgetWelcome") {
                Image(
                    painter = painterResource(R.drawable.goal_picker_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                Image(
                    painter = painterResource(R.drawable.goal_picker_background_top),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(backgroundAlpha.value),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // A black backdrop sits behind both routes; once the route leaves them it fades out
            // over 200 ms instead of vanishing.
            AnimatedVisibility(
                visible = route == "Picker" || route == "WidgetWelcome",
                enter = EnterTransition.None,
                exit = fadeOut(tween(200, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f))),
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                )
            }
            // The glow image is drawn only behind the picker, not behind the welcome screen.
            if (route == "Picker") {
                Image(
                    painter = painterResource(R.drawable.goal_picker_glow),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // Every NavHost transition is disabled, so switching routes is instant and the only
            // visible fades come from the overlays and alpha values in this box.
            NavHost(
                navController = navController,
                startDestination = "Picker",
                modifier = Modifier.fillMaxSize(),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                popEnterTransition = { EnterTransition.None },
                popExitTransition = { ExitTransition.None },
            ) {
                composable("Picker") {
                    // Navigation to "WidgetWelcome" happens only when applyGoalSelection chooses
                    // to call onDone; in the other branch the fragment is dismissed instead.
                    renderScreen(onDone = { navController.navigate("WidgetWelcome") })
                }
                composable("WidgetWelcome") {
                    // Setting finished does not close anything directly; it starts the
                    // fade-and-dismiss effect keyed on it further down.
                    WidgetWelcomeScreen(widgetGuide, onFinish = { finished.value = true })
                }
            }
            // A black cover drawn above the NavHost hides the content while the route is still
            // null and fades out once the first destination is reported.
            AnimatedVisibility(
                visible = route == null,
                enter = EnterTransition.None,
                exit = fadeOut(tween(200, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f))),
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                )
            }
        }
        LaunchedEffect(Unit) { contentAlpha.animateTo(1f) }
        // This effect restarts on every route change. On "WidgetWelcome" it calls prepare before
        // the background fade runs, because both steps run in order in the same coroutine. After
        // the first run the alpha is already 1, so later runs leave it there.
        LaunchedEffect(route) {
            if (route == "WidgetWelcome") {
                widgetGuide.prepare(context)
            }
            backgroundAlpha.animateTo(1f)
        }
        LaunchedEffect(finished.value) {
            if (finished.value) {
                // animateTo suspends until the fade ends, so dismiss runs only after the content
                // is invisible; if the effect is cancelled first, dismiss is never reached.
                screenAlpha.animateTo(0f)
                dismiss()
            }
        }
    }

    @Composable
    fun renderContinueButton(modifier: Modifier, onClick: () -> Unit) {
        // clickable is applied after the horizontal padding, so the 32 dp side margins do not
        // react to taps. The aspect ratio makes the height follow the width: a 311 dp wide button
        // is about 56 dp tall.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .clickable { onClick() }
                .aspectRatio(5.553571f)
                .background(Color(0xFF16161A), RoundedCornerShape(100))
        ) {
            Text(
                text = stringResource(R.string.ndt_btn_continue),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                style = AppTextStyles.bold,
            )
        }
    }

    @Composable
    fun renderGoalSelector(modifier: Modifier, goal: GoalOption, onSelect: (GoalOption) -> Unit) {
        // The chips are fixed at 58 dp, and the weighted spacers share the remaining width
        // 34:14:14:14:34. On a 360 dp row, 128 dp is left, giving outer gaps of about 39.6 dp and
        // inner gaps of about 16.3 dp.
        Row(modifier.fillMaxWidth()) {
            Spacer(Modifier.weight(34f))
            renderDayChip(
                option = GoalOption.Day7,
                selected = goal == GoalOption.Day7,
                onClick = { onSelect(GoalOption.Day7) },
            )
            Spacer(Modifier.weight(14f))
            renderDayChip(
                option = GoalOption.Day14,
                selected = goal == GoalOption.Day14,
                onClick = { onSelect(GoalOption.Day14) },
            )
            Spacer(Modifier.weight(14f))
            renderDayChip(
                option = GoalOption.Day30,
                selected = goal == GoalOption.Day30,
                onClick = { onSelect(GoalOption.Day30) },
            )
            Spacer(Modifier.weight(14f))
            renderDayChip(
                option = GoalOption.Day50,
                selected = goal == GoalOption.Day50,
                onClick = { onSelect(GoalOption.Day50) },
            )
            Spacer(Modifier.weight(34f))
        }
    }

    @Composable
    fun renderDayChip(option: GoalOption, selected: Boolean, onClick: () -> Unit) {
        // The unselected brush uses two identical colours, so it draws a flat translucent fill
        // while keeping the same Brush type as the selected gradient.
        val fill = if (selected) {
            Brush.verticalGradient(listOf(Color(255, 174, 70, 255), Color(255, 87, 0, 255)))
        } else {
            Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.2f), Color.White.copy(alpha = 0.2f)))
        }
        // Two backgrounds sit on either side of 4 dp of padding. A selected chip gets a white
        // outer ring with a 22% corner around the inner fill with an 18% corner; an unselected
        // chip's outer layer is transparent, so no ring shows.
        Box(
            Modifier
                .size(58.dp)
                .clickable { onClick() }
                .background(if (selected) Color.White else Color.Transparent, RoundedCornerShape(22))
                .padding(4.dp)
                .background(fill, RoundedCornerShape(18))
        ) {
            Text(
                text = option.days.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 20.sp,
                style = AppTextStyles.bold,
            )
        }
    }

    @Composable
    fun renderGoalOption(
        modifier: Modifier,
        goal: GoalOption,
        onSelect: (GoalOption) -> Unit,
    ) {
        // The card's height follows its width. For example, a 328 dp wide card is about 168.8 dp
        // tall, and the spacers, chips and icon row below must fit inside that height.
        Column(
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .aspectRatio(1.9431819f)
                .background(Color.Black.copy(alpha = 0.15f), RoundedCornerShape(36))
        ) {
            Spacer(Modifier.height(26.dp))
            renderGoalSelector(Modifier, goal, onSelect)
            Spacer(Modifier.height(20.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 29.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both when expressions have no else branch, so any new GoalOption value will not
                // compile until it is given an icon and a text here.
                val iconRes = when (goal) {
                    GoalOption.Day7 -> R.drawable.goal_picker_day7
                    GoalOption.Day14 -> R.drawable.goal_picker_day14
                    GoalOption.Day30 -> R.drawable.goal_picker_day30
                    GoalOption.Day50 -> R.drawable.goal_picker_day50
                }
                Image(painter = painterResource(iconRes), contentDescription = null)
                val text = when (goal) {
                    // Each option fills the same format string with its own multiplier text, so
                    // only the argument differs between the branches.
                    GoalOption.Day7 -> stringResource(R.string.ndt_goal_picker_day_suffix, "2x")
                    GoalOption.Day14 -> stringResource(R.string.ndt_goal_picker_day_suffix, "5x")
                    GoalOption.Day30 -> stringResource(R.string.ndt_goal_picker_day_suffix, "7x")
                    GoalOption.Day50 -> stringResource(R.string.ndt_goal_picker_day_suffix, "9x")
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 20.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = AppTextStyles.medium,
                )
            }
            Spacer(Modifier.height(22.dp))
        }
    }

    @Composable
    fun renderDayCountPicker(modifier: Modifier, days: Int) {
        val animationAsset = stringResource(R.string.goal_picker_animation_asset)
        // assetLoaded makes the asset load only once per composition. introPlayed lets the first
        // days-keyed effect pass without replaying an animation that load has just started.
        val animationView = rememberAnimationViewState()
        val assetLoaded = remember { mutableStateOf(false) }
        val introPlayed = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            introPlayed.value = false
            assetLoaded.value = false
        }
        // On the first run, with Day7 for example, the effect only marks the intro as played,
        // because load already uses those days. A later tap on another chip calls play with its
        // day count.
        LaunchedEffect(days) {
            if (introPlayed.value) animationView.play(days) else introPlayed.value = true
        }
        // The factory builds the view once. update can run again on recomposition, but the
        // assetLoaded guard turns every run after the first into a no-op.
        AndroidView(
            factory = { animationView.createView(it) },
            modifier = modifier.aspectRatio(1.40625f),
            update = {
                if (!assetLoaded.value) {
                    animationView.load(animationAsset, days)
                    assetLoaded.value = true
                }
            },
        )
    }

    /**
     * Both analytics calls run each time the fragment's view is created, so recreating the view
     * logs the page view again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("goal_picker_page_viewed")
        BrinoTor.trackEvent("Goal_picker_page_viewed", null)
    }
}

// Offers the widget tutorial once when a Meme widget is enabled, otherwise closes the picker;
// in both cases the chosen goal is added to the streak store
private fun applyGoalSelection(
    onDone: () -> Unit,
    fragment: GoalPickerFragment,
    goalSelection: MutableState<GoalOption>,
) {
    // All three conditions must hold: the remote flag (true when no remote value is set), the
    // showWidgetGuide flag in the store, and at least one enabled provider whose series is Meme.
    if (RemoteConfig.getBoolean("issue-8hqstfqj6", "widget_tutorial2.0", true) &&
        StreakStore.showWidgetGuide &&
        WidgetManager.providerStates.entries.any {
            it.value.series == WidgetSeries.Meme && it.value.enabled
        }
    ) {
        // The flag is cleared before navigating, so this branch can be taken at most once until
        // something sets showWidgetGuide again.
        StreakStore.showWidgetGuide = false
        onDone()
    } else {
        // The rate dialog attempt is launched in its own coroutine, and the fragment is dismissed
        // without waiting for it.
        MainScope().launch { RateManager.tryShowRateDialog(PreAlertTiming.MainPageToolsUsed, null) }
        fragment.dismiss()
    }
    // This line runs after either branch has already navigated or called dismiss.
    StreakStore.aimStreak = goalSelection.value.days
}
