/*
 * Shows a full-screen Compose dialog that celebrates an earned coin and then flies the coin to a
 * target on the screen behind it. Content first fades in a dark backdrop and slides a bottom panel
 * up, then starts the coin animation and, a little later, the fireworks. Tapping Done reverses the
 * panel and passes the placeholder box's layout coordinates to the view model's collectCoin. Once
 * the view model's coinBounds holds a source and a target that are both attached, a second layer
 * moves and grows a coin between them and then dismisses the dialog. onStart uses a persisted flag
 * to choose the first-coin wording.
 */
package app.coin.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels

import life.enerjoy.alarm.R
import app.dialog.BaseDialogFragment
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.gallery.RoutineViewModel
import androidx.activity.compose.BackHandler
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.dimens.scaledDp
import app.ui.lottie.LottieAsset as Lottie
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllDoneCoinScreen : BaseDialogFragment(), SettingsProvider {
    /**
     * Obtained with viewModels(), so it is scoped to this fragment; Content reads coinBounds from
     * it and Done calls collectCoin on it.
     */
    private val routineViewModel: RoutineViewModel by viewModels()
    /**
     * Persisted in the "all_done_coin" settings. It is written true both in onStart and on first
     * composition, and if it was already true when the dialog first started, the card wording
     * replaces the first-coin wording.
     */
    private var hasShown by booleanPreference("has_shown", false)
    /**
     * Set only in onStart and read when the texts are composed; it is a plain field, not Compose
     * state, so changing it alone does not recompose anything.
     */
    private var isFirstCoin = false

    @Composable
    fun Content() {
        // An empty handler consumes back presses, so pressing back does not close the dialog while
        // this content is composed.
        BackHandler {

        }
        // Alpha of the whole backdrop layer: the entry effect raises it to 1, and the coin flight
        // lowers it to 0 just before dismiss.
        val boxAlphaAnimatable = remember { Animatable(0f) }
        // Turned on once the panel has finished sliding up; it starts the dialog coin animation.
        val isAnim = remember { mutableStateOf(false) }
        // Turned on 375 ms after isAnim; it starts the firework animation.
        val isAnimB = remember { mutableStateOf(false) }
        // Vertical offset of the bottom panel in dp. At 100 the panel sits 100 dp below its
        // resting place and at 0 it is at rest; Done animates it back to 100.
        val offsetAnimatable = remember { Animatable(100f) }
        val contentAlphaAnimatable = remember { Animatable(0f) }
        // Null until the view model supplies the flight's ends; a non-null value makes the second
        // layer draw the flying coin.
        val coinBounds = getViewModel().coinBounds.collectAsState()
        // Filled by onGloballyPositioned on the placeholder box and handed to collectCoin; it
        // stays null until that box is first laid out.
        val stripCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            hasShown = true
        }
        // Runs once. The backdrop fades in completely first. The panel then fades in while it
        // slides up, and the coin animation starts only after the slide settles.
        LaunchedEffect(Unit) {
            boxAlphaAnimatable.animateTo(1f, spring())
            launch {
                contentAlphaAnimatable.animateTo(1f, spring())
            }
            offsetAnimatable.animateTo(0f, animationSpec = spring())
            isAnim.value = true
            delay(375)
            isAnimB.value = true
        }

        Box(
            modifier = Modifier.fillMaxSize().alpha(
                boxAlphaAnimatable.value
            ).background(
                AppColors.transparent_100.copy(alpha = 0.9f), RectangleShape
            )
        ) {
            // Bottom panel; Done reverses the offset and alpha set here.
            Box(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .offset(y = offsetAnimatable.value.dp)
                    .alpha(contentAlphaAnimatable.value),
            ) {
                // A 100 dp solid strip at the very bottom, drawn behind the animations.
                Box(
                    Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                        .background(Color(0xFF774EE5), RectangleShape).height(100.dp)
                )
                Lottie(Modifier.navigationBarsPadding().align(Alignment.TopCenter).fillMaxWidth().aspectRatio(1f), "Lotties/Streak/Firework/data.json", autoPlay = isAnimB.value)
                // Height follows width through aspectRatio 0.625, so a 360 dp wide screen gives a
                // 576 dp tall coin animation.
                Lottie(Modifier.navigationBarsPadding().fillMaxWidth().aspectRatio(0.625f), "Lotties/Streak/Coin/Dialog/data.json", "Lotties/Streak/Coin/Dialog/images", autoPlay = isAnim.value)
                // Empty placeholder whose position is remembered for the done action
                Box(
                    modifier = Modifier.navigationBarsPadding().align(Alignment.BottomCenter)
                        .padding(bottom = scaledDp(282)).width(scaledDp(123.2f, 375f))
                        .onGloballyPositioned { stripCoordinates.value = it }
                )
                Column(
                    modifier = Modifier.navigationBarsPadding().align(Alignment.BottomCenter)
                ) {

                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = scaledDp(12)),
                        text = if(isFirstCoin) stringResource(R.string.you_earned_this_badge) else stringResource(
                            R.string.you_applied_a_card_to_make_your_goal
                        ),
                        fontSize = 26.sp,
                        color = AppColors.basicBone,
                        style = AppTextStyles.bold,
                    )
                    // For a first coin, the highlighted phrase is found by searching for a second
                    // string resource inside the first one; otherwise a single plain string is
                    // shown.
                    val annotatedString = if (isFirstCoin) buildAnnotatedString {
                        val originalString = stringResource(R.string.you_ve_secured_yourr_first_coin)
                        val startText =
                            stringResource(R.string.let_s_keep_it_going_and_
                        )
                        // If the text has 12 characters and its last 5 are the phrase, start is 7
                        // and end is 12, the exclusive end that addStyle expects. If the phrase is
                        // absent, start is -1 and the text stays unstyled.
                        val start = originalString.indexOf(startText)
                        val end = start + startText.length

                        append(originalString)

                        // Apply the style to the specified portion
                        if (start != -1) {
                            // The span only changes the colour of the phrase to gold.
                            val boldStyle = SpanStyle(
                                color = AppColors.gold
                            )
                            addStyle(boldStyle, start, end)
                        }
                    } else buildAnnotatedString {
                        append(
                            stringResource(R.string.one_card_can_make_all_the_difference_
                        ))
                    }
                    Text(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = scaledDp(36))
                            .padding(bottom = scaledDp(43)),
                        text = annotatedString,
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        color = AppColors.basicBone,
                        style = AppTextStyles.regular
                    )

                    Box(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(36))
                            .padding(bottom = scaledDp(60)).height(scaledDp(56))
                            .clickable {
                                // The slide back down runs in its own child coroutine while the
                                // fade runs here. collectCoin is called only after the fade has
                                // finished, with whatever coordinates the placeholder last
                                // reported.
                                scope.launch {
                                    launch {
                                        offsetAnimatable.animateTo(100f, spring())
                                    }
                                    contentAlphaAnimatable.animateTo(0f, spring())
                                    getViewModel().collectCoin(stripCoordinates.value)
                                }
                            }.background(AppColors.transparent_100, RoundedCornerShape(100.dp))
                    ) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.Center),
                            text = stringResource(R.string.done),
                            color = AppColors.basicBone,
                            fontSize = 16.sp,
                            style = AppTextStyles.bold
                        )
                    }
                }

            }
        }
        // Sibling of the backdrop rather than its child, so the flying coin stays fully opaque
        // when the backdrop alpha drops to 0.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            coinBounds.value?.let { bIn ->
                val target = bIn.target
                val source = bIn.source
                // Both ends of the coin flight must be laid out before it can start
                if (!source.isAttached || !target.isAttached) {
                    // Because let is inline, this returns from Content itself. Nothing of the
                    // flight is drawn until a later recomposition finds both ends attached.
                    return
                }
                // Root positions and sizes are in pixels, but offset and width take dp, so each is
                // divided by density; at density 3, 300 px becomes 100 dp.
                val density = LocalDensity.current.density

                val f1L = source.positionInRoot().x / density
                val f1T = source.positionInRoot().y / density
                val f2L = target.positionInRoot().x / density
                val f2T = target.positionInRoot().y / density
                val f2H = target.size.height / density
                // The coin ends at 1.46 times the target's height. shiftY is half of that growth,
                // so moving the corner up and left by it keeps a square of side f2H centred. For
                // example, a 100 dp target at (200, 400) gives a 146 dp coin at (177, 377).
                val f2Zoomed = 1.46f * f2H
                val shiftY = (f2Zoomed - f2H) / 2f
                val f2L2 = f2L - shiftY
                val f2T2 = f2T - shiftY
                // The starting width equals the source height, so the coin starts at the size of a
                // square source.
                val f1H = source.size.height / density
                // remember keeps the values from the first composition that reaches this point;
                // later recompositions with new positions do not reset them.
                val animatableL = remember {
                    Animatable(f1L)
                }
                val animatableT = remember {
                    Animatable(f1T)
                }
                val animatableW = remember {
                    Animatable(f1H)
                }
                val animatableAlpha = remember {
                    Animatable(1f)
                }


                // The zoom animation starts only when the flight starts.
                val isAnimInner = remember { mutableStateOf(false) }
                // Progress of the flight, from 0 at the source to 1 at the target; the effect
                // below uses it to place the coin.
                val graphicLayerScale = remember {
                    Animatable(0f)
                }
                // Width and progress run in parallel on the same slow, non-bouncing spring. Only
                // the progress is awaited: once it reaches 1, the coin rests for 250 ms, the
                // backdrop fades out and the dialog is dismissed.
                LaunchedEffect(Unit) {
                    isAnimInner.value = true
                    launch {
                        animatableW.animateTo(
                            f2Zoomed,
                            spring(
                                stiffness = Spring.StiffnessVeryLow,
                                dampingRatio = Spring.DampingRatioNoBouncy
                            )
                        )
                    }
                    graphicLayerScale.animateTo(
                        1f,
                        spring(
                            stiffness = Spring.StiffnessVeryLow,
                            dampingRatio = Spring.DampingRatioNoBouncy
                        )
                    )
                    delay(250)
                    boxAlphaAnimatable.animateTo(0f, spring())
                    dismiss()
                }
                // Moves the coin from its start towards the enlarged target as the progress grows
                LaunchedEffect(graphicLayerScale.value) {
                    // A linear blend. At progress 0.5, a source left of 20 and an end left of 177
                    // give 20 + 157 × 0.5 = 98.5.
                    animatableL.snapTo(f1L + (f2L2 - f1L) * graphicLayerScale.value)
                    animatableT.snapTo(f1T + (f2T2 - f1T) * graphicLayerScale.value)
                }
                Lottie(
                    Modifier.offset(animatableL.value.dp, animatableT.value.dp)
                        .width(animatableW.value.dp)
                        .scale(1.1515f)
                        .alpha(animatableAlpha.value),
                    "Lotties/Streak/Coin/Zoom/data.json", "Lotties/Streak/Coin/Zoom/images", autoPlay = isAnimInner.value
                )
            }
        }
    }


    override fun getThemeResId(): Int {
        return R.style.RoundDialog
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    fun getKey(): String {
        return "all_done_coin"
    }

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance(getKey())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view hosts Content as the dialog's whole layout.
        return createComposeView(requireContext()) {
            Content()
        }
    }

    /**
     * Reads the persisted flag before writing it, so isFirstCoin is set only by a start that
     * happens while the flag is still false. Once it is true on an instance, it stays true for
     * that instance.
     */
    override fun onStart() {
        if (!hasShown) isFirstCoin = true
        hasShown = true
        super.onStart()
    }
    fun getViewModel(): RoutineViewModel {
        return routineViewModel
    }
}
