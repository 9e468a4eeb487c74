/*
 * Shows a water-intake dialog whose Compose screen cross-fades between a drink page and a settings
 * panel. In ScreenContent, two remembered flags drive everything: one picks the panelProgress
 * target (0 for the drink page, 1 for the panel) and the other picks which panel is shown. The
 * intake ratio from the shared RecordViewModel rule animates the water ripples, fish and grass
 * behind the page. DrinkContent draws the drink page and fades out as panelProgress rises.
 * onCreateView seeds both flags so that the screen opens straight on the settings panel when
 * DrinkDataManager has no rule.
 */
package animation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.drink.DrinkSettingsPanel
import app.dispatch.DrinkSettingsViewModel
import app.progress2.DrinkDataManager
import app.drink.MetricUnits
import app.dialog.BaseDialogFragment.Companion.show2
import app.icons.IconCatalog
import app.icons.color.resolveColor
import app.icons.ui.CatalogIcon
import app.ui.lottie.LottieAsset
import app.ui.modifier.noRippleClickable
import app.util6.AppHelpers as Util6Helpers
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import app.ui.modifier.debouncedClickable as throttleClickable

class DrinkDetailFragment : BaseDialogFragment() {

    /**
     * The HomeActions instance is the initializer, so it runs only when lazyState.value is first
     * read.
     */
    val lazyState = lazy(HomeActions(this, 3))

    /**
     * Scoped to this fragment, so the settings state lives only as long as this dialog.
     */
    private val drinkViewModel: DrinkSettingsViewModel by viewModels()
    /**
     * Shared with the hosting activity, so the rule and undo actions here act on the same
     * RecordViewModel instance as other screens of that activity.
     */
    private val detailViewModel: RecordViewModel by activityViewModels()

    /**
     * Read only once, when ScreenContent first builds its remembered state; changing it after the
     * first composition has no effect on the screen. True means the drink page is the target
     * (panelProgress 0).
     */
    var animateEntry = true
    /**
     * True makes ScreenContent show DrinkSettingsPanel instead of the edit screen. Like
     * animateEntry, it is copied into Compose state only once.
     */
    var skipIntro = false

    /**
     * Every settings call in ScreenContent goes through this accessor, and it is passed to both
     * the settings panel and the edit screen.
     */
    fun getViewModel(): DrinkSettingsViewModel = drinkViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without a rule there is nothing to show on the drink page, so the dialog starts fully on
        // the settings panel. With animateEntry false, panelProgress starts at 1, and with
        // skipIntro true, the settings panel is chosen.
        if (!DrinkDataManager.hasRule()) {
            animateEntry = false
            skipIntro = true
        }
        val ctx = requireContext()
        // The Compose tree replaces a layout file; the flags set above must already be final here,
        // since ScreenContent snapshots them.
        return createComposeView(ctx) { ScreenContent() }
    }

    override fun getScreenName(): String = "drink_detail"

    override fun onResume() {
        super.onResume()
        // The add-to-home dialog is offered only when a rule exists, the tracker is not on the
        // home page yet and homeDialogShown is false; these checks run again on every resume.
        if (DrinkDataManager.hasRule() && DrinkDataManager.addInHomeLiveData.value != true && !DrinkDataManager.homeDialogShown) {
            show2(DrinkHomeAddFragment(), null, 7)
        }
    }

    override fun getThemeResId(): Int = R.style.DrinkTransparentStyle

    override fun getWindowAnimations(): Int = R.style.Animation_Drink

    @Composable
    fun ScreenContent() {
        // Tied to the composition, so the applyRecommended coroutine below is cancelled if the
        // screen leaves composition.
        val scope = rememberCoroutineScope()
        val rule = detailViewModel.rule.collectAsState()

        val animateEntryState = remember { mutableStateOf(animateEntry) }
        val skipIntroState = remember { mutableStateOf(skipIntro) }
        // 0 shows the drink page, 1 shows the settings/intro panel
        val panelProgress = remember { Animatable(if (animateEntryState.value) 0f else 1f) }
        // Intake ratio clamped to 0..1. For example, current 1500 and target 2000 give 0.75, and
        // current 2500 gives 1.25, which is clamped to 1.
        val targetLevel = remember { derivedStateOf { (rule.value.current / rule.value.target).coerceIn(0f, 1f) } }
        // Starts at the current level, so the first frame shows no fill animation.
        val animationProgress = remember { Animatable(targetLevel.value) }
        val grassPlaying = remember { mutableStateOf(false) }

        // Keyed on the animated value, so this effect restarts on every animation frame; while the
        // level animates, it turns grassPlaying on. The grass Lottie then plays one pass and
        // switches it off in onFinished.
        LaunchedEffect(animationProgress.value) {
            if (animationProgress.isRunning) {
                grassPlaying.value = true
            }
        }
        // Each new target level, for example after adding or undoing a drink, animates the water
        // from its current position.
        LaunchedEffect(targetLevel.value) {
            animationProgress.animateTo(targetLevel.value)
        }
        // Flipping animateEntryState slides between the pages. panelProgress moves toward 0 or 1,
        // and every overlay below reads it.
        LaunchedEffect(animateEntryState.value) {
            panelProgress.animateTo(if (animateEntryState.value) 0f else 1f)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Brush.verticalGradient(listOf(Color(211, 231, 255), Color.White, Color.White)))
        ) {
            Image(
                painter = painterResource(R.drawable.drink_detail_icon_0170),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(top = 48.dp).aspectRatio(5.5147057f)
            )
            // Ripples are skipped once the panel fully covers the page.
            if (panelProgress.value < 1f) {
                WaterRipples(progress = animationProgress.value)
            }
            // The tint overlay's alpha follows panelProgress, so it is half opaque at 0.5 and
            // hidden at 0.
            if (panelProgress.value > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(201, 226, 255).copy(alpha = panelProgress.value), RectangleShape)
                )
            }
            // The fish appear only when the glass is at least half full, for example at a level of
            // 0.5 or more, and the panel is not fully open.
            if (animationProgress.value >= 0.5f && panelProgress.value < 1f) {
                LottieAsset(
                    Modifier.fillMaxWidth().aspectRatio(0.46182266f).align(Alignment.BottomCenter),
                    "Lotties/Drink/Fish/data.json",
                    "Lotties/Drink/Fish/images",
                    true,
                    Int.MAX_VALUE
                )
            }
            // The grass sinks by panelProgress × 60 dp as the panel opens, for example 30 dp at
            // 0.5. It plays only while grassPlaying is true and runs one iteration per start.
            LottieAsset(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.46182266f)
                    .align(Alignment.BottomCenter)
                    .offset(y = (panelProgress.value * 60).dp),
                "Lotties/Drink/Grass/data.json",
                "Lotties/Drink/Grass/images",
                grassPlaying.value,
                1,
                onFinished = { grassPlaying.value = false }
            )
        }

        // The left round button on the drink page opens the settings panel: the settings branch is
        // chosen and panelProgress animates to 1.
        DrinkContent(panelProgress.value) {
            skipIntroState.value = true
            animateEntryState.value = false
        }

        // Both branches are composed beneath DrinkContent; which one is shown depends only on
        // skipIntroState.
        if (skipIntroState.value) {
            val gender = getViewModel().gender.collectAsState()
            val activity = getViewModel().activity.collectAsState()
            val weight = getViewModel().weight.collectAsState()
            val weightUnit = getViewModel().weightUnit.collectAsState()
            val extraText = getViewModel().extraText.collectAsState()
            val weather = getViewModel().weather.collectAsState()
            val volumeUnit = getViewModel().volumeUnit.collectAsState()
            DrinkSettingsPanel(
                { settings ->
                    getViewModel().saveSettings(settings)
                    // After saving, only the panel choice changes; animateEntryState stays false,
                    // so the screen stays covered and switches to the edit screen.
                    skipIntroState.value = false
                },
                gender.value,
                weight.value,
                weightUnit.value,
                volumeUnit.value,
                activity.value,
                weather.value,
                extraText.value,
                panelProgress.value,
                {
                    // Closing the settings with no rule saved leaves nothing to show, so the whole
                    // dialog is dismissed; otherwise the drink page slides back in.
                    if (!DrinkDataManager.hasRule()) {
                        dismiss()
                    } else {
                        skipIntroState.value = false
                        animateEntryState.value = true
                    }
                },
                getViewModel()
            )
        } else {
            // The first callback returns to the drink page and the third reopens the settings
            // panel. The trailing lambda applies the recommended settings in a coroutine and only
            // then slides back to the drink page.
            showEditScreen(
                panelProgress.value,
                { animateEntryState.value = true },
                { app.ui.callbacks.ReflectionSupplier(4).invoke() },
                { skipIntroState.value = true },
                { app.ui.callbacks.ReflectionSupplier(5).invoke() },
                getViewModel()
            ) {
                scope.launch {
                    getViewModel().applyRecommended()
                    animateEntryState.value = true
                }
            }
        }
    }

    /**
     * Composed only while progress is below 1. Leaving that range drops its remembered animations,
     * and coming back recreates them and calls refreshToday again.
     */
    @Composable
    fun DrinkContent(progress: Float, onAddClick: () -> Unit) {
        if (progress < 1f) {
            val rule = detailViewModel.rule.collectAsState()
            val volume = DrinkDataManager.unitLiveData.observeAsState(MetricUnits)
            val addInHome = DrinkDataManager.addInHomeLiveData.observeAsState(false)

            // The intake number counts up or down to the rule's current value instead of jumping.
            val intakeLabel = remember { Animatable(rule.value.current) }
            LaunchedEffect(rule.value) {
                intakeLabel.animateTo(rule.value.current)
            }
            // Runs once each time this branch enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                DrinkDataManager.refreshToday()
            }

            // Fades the page out as the panel opens. At progress 0.4 the page is drawn at 0.6
            // opacity.
            Box(modifier = Modifier.statusBarsPadding().navigationBarsPadding().alpha(1f - progress)) {
                val addDrinkCount = DrinkDataManager.addDrinkCountLiveData.observeAsState(0)
                Column {
                    Box(modifier = Modifier.padding(top = 20.dp).fillMaxWidth()) {
                        Image(
                            painter = painterResource(R.drawable.drink_detail_icon_0099),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .size(32.dp)
                                .throttleClickable { dismiss() }
                                .align(Alignment.CenterStart)
                        )
                        Text(
                            text = stringResource(R.string.drink_detail_text_03d4),
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTextStyles.semiBold.copy(color = Color.Black, fontSize = 16.sp)
                        )
                    }
                    // Empty box that reserves space with a fixed width-to-height ratio above the
                    // totals.
                    Box(modifier = Modifier.padding(top = 24.dp).fillMaxWidth().aspectRatio(2.586207f))

                    val targetLabel = Util6Helpers.unitSuffix(volume.value)
                    // The animated intake is truncated to an Int before formatting; the target is
                    // formatted as is, and the unit suffix comes after both.
                    Text(
                        text = "${volume.value.format(intakeLabel.value.toInt())}/${volume.value.format(rule.value.target)}${targetLabel}",
                        modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
                        style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 40.sp)
                    )
                    Text(
                        text = stringResource(R.string.habit_drink_label),
                        modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally),
                        style = AppTextStyles.light.copy(color = Color.Black, fontSize = 15.sp)
                    )
                    Spacer(modifier = Modifier.weight(1f))

                    // The button row slides down by up to 60 dp as progress goes from 0 to 1,
                    // matching the grass offset in ScreenContent.
                    Row(modifier = Modifier.padding(14.dp).offset(y = (progress * 60).dp)) {
                        Box(
                            modifier = Modifier
                                .padding(start = 22.5.dp, end = 16.dp)
                                .size(56.dp)
                                .noRippleClickable { onAddClick() }
                                .background(Color.Black, RoundedCornerShape(100.dp))
                        ) {
                            Image(
                                painter = painterResource(R.drawable.drink_detail_icon_0171),
                                contentDescription = null,
                                modifier = Modifier.size(22.dp).align(Alignment.Center)
                            )
                        }
                        Box(
                            modifier = Modifier
                                .height(56.dp)
                                .weight(1f)
                                .noRippleClickable { HomeActions(this@DrinkDetailFragment, 1).invoke() }
                                .background(Color.Black, RoundedCornerShape(100.dp))
                        ) {
                            Text(
                                text = "+ ${stringResource(R.string.habit_drink_daily_total)}",
                                modifier = Modifier.align(Alignment.Center),
                                style = AppTextStyles.semiBold.copy(color = Color.White, fontSize = 17.sp)
                            )
                        }
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 22.5.dp)
                                .size(56.dp)
                                .noRippleClickable { detailViewModel.undoLastDrink() }
                                .background(Color.Black, RoundedCornerShape(100.dp))
                        ) {
                            Image(
                                painter = painterResource(R.drawable.drink_detail_icon_0172),
                                contentDescription = null,
                                modifier = Modifier.size(22.dp).align(Alignment.Center)
                            )
                        }
                    }
                }

                // The tip needs both conditions: the tracker is not on the home page, and
                // addDrinkCount is above 0. Setting addInHome to true removes it.
                if (!addInHome.value && addDrinkCount.value > 0) {
                    val tipProgress = remember { Animatable(0f) }
                    // When hasHintShown is false, the tip moves up 60dp and fades to fully
                    // transparent. Otherwise it stays at 0 and remains fully shown.
                    if (!DrinkDataManager.hasHintShown) {
                        LaunchedEffect(Unit) {
                            tipProgress.animateTo(1f)
                        }
                    }
                    Row(
                        modifier = Modifier
                            .offset(y = (-(tipProgress.value * 60)).dp)
                            .alpha(1 - tipProgress.value)
                            .padding(top = 72.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .aspectRatio(4.763889f)
                            .background(Color(180, 214, 254), RoundedCornerShape(16.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The same catalog colour is passed in both colour slots.
                        CatalogIcon(
                            IconCatalog.imageOf("droplet"),
                            Modifier.padding(start = 8.dp).size(40.dp),
                            resolveColor(IconCatalog.colorOf("droplet")),
                            resolveColor(IconCatalog.colorOf("droplet"))
                        )
                        Column(
                            modifier = Modifier.weight(1f).padding(start = 12.dp, end = 8.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.drink_detail_text_03d4),
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = Color.Black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTextStyles.medium.copy(fontSize = 15.sp, lineHeight = 20.sp)
                            )
                            Text(
                                text = stringResource(R.string.habit_drink_summary_title),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 12.sp, lineHeight = 17.sp)
                            )
                        }
                        // The tip's "+" adds the tracker to the home page, which hides the tip.
                        Box(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .noRippleClickable { DrinkDataManager.setAddInHome("drink_detail", true) }
                                .background(Color.Black, RoundedCornerShape(100.dp))
                                .padding(horizontal = 18.dp, vertical = 6.dp)
                        ) {
                            Text(
                                text = "+${stringResource(R.string.drink_detail_text_03c5)}",
                                style = AppTextStyles.medium.copy(color = Color.White, fontSize = 13.sp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The glass-level input is mapped to a scale from 0.1 when empty to about 0.7 when full. A
     * level of 0.5 gives about 0.4.
     */
    @Composable
    fun WaterRipples(progress: Float) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val scale = 0.59999996f * progress + 0.1f
                // Both ripples get the same scale and differ in the other arguments and colour.
                Ripple(scale, 0, 48, 9, Color(0xFFB4D6FE))
                Ripple(scale, 4000, 54, 8, Color(201, 226, 255))
            }
            // The bottom spacer's height is a third of its width, so the ripples fill only the
            // space above it.
            Spacer(modifier = Modifier.fillMaxWidth().aspectRatio(3f))
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
