/*
 * Builds the main screen's Compose UI: a Scaffold with a bottom tab bar and a navigation host,
 * with a reward popup emitted after it. drawAudioScreen picks the tab list once, creates the inner
 * nav controller and a bottom bar flag, then calls drawStreakProgress. drawStreakProgress collects
 * StreakManager.rewardState, and while that holds a reward it shows a firework Lottie over a card
 * whose text and icon depend on the reward type's ordinal. The animation state lives in remembered
 * values that the composable only reads; an effect keyed on the reward hands them to
 * playStreakRewardAnimation.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import audio.AudioViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import config.FeatureConfig
import streak.StreakManager
import theme.subtitleStyle
import theme.titleStyle

@Suppress("UNUSED_PARAMETER")
object StreakComponents {

    /**
     * hostNavController, onClick and audioViewModel are passed straight through to MainNavHost.
     * The four-tab or five-tab list is remembered, so a change in FeatureConfig after the first
     * composition does not change the bar.
     */
    @Composable
    fun drawAudioScreen(
        paddingProvider: Modifier,
        sharedViewModel: SharedViewModel,
        audioViewModel: AudioViewModel,
        hostNavController: NavHostController,
        onClick: (Any) -> Unit,
    ) {
        // The tabs are listed in the order Alarm, Routine, optional Streak, Audio, Profile, built
        // from these aliases.
        val audioStage0 = MainTab.Profile
        val audioStage1 = MainTab.Audio
        val audioStage2 = MainTab.Routine
        val audioStage3 = MainTab.Alarm

        val lifecycleOwner1 = LocalLifecycleOwner.current
        // width1 is the inner nav controller that the bottom bar and MainNavHost share. It is
        // separate from hostNavController.
        val width1 = rememberNavController()
        // This flag starts at false. revealBottomBar receives it from the effect below, and
        // MainBottomBar reads it.
        val triState = remember { mutableStateOf(false) }
        // The streak tab is only listed when the feature is enabled
        val audioPage = remember {
            mutableStateOf(
                if (FeatureConfig.isStreakEnabled()) listOf<Tab>(audioStage3, audioStage2, MainTab.Streak, audioStage1, audioStage0)
                else listOf<Tab>(audioStage3, audioStage2, audioStage1, audioStage0)
            )
        }

        // The effect is keyed on Unit, so revealBottomBar runs once each time this enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { revealBottomBar(triState) }

        Scaffold(
            modifier = paddingProvider.fillMaxSize(),
            bottomBar = { MainBottomBar(width1, sharedViewModel, audioPage, triState) }
        ) { innerPadding ->
            MainNavHost(innerPadding, width1, hostNavController, onClick, sharedViewModel, audioViewModel, lifecycleOwner1)
        }
        // This is emitted after the Scaffold in the caller's layout. With no reward, it adds only
        // its effect.
        drawStreakProgress()
    }

    @Composable
    fun drawStreakProgress(modifier: Modifier = Modifier) {
        // Each emission of rewardState recomposes this function. A null value removes the whole
        // popup at once.
        val triInt = StreakManager.rewardState.collectAsState()
        // The composition is loaded from the app's assets and stays remembered across reward
        // changes. stats drives its playback.
        val composition = rememberLottieComposition(LottieCompositionSpec.Asset("Lotties/Streak/Firework/data.json"))
        val stats = rememberLottieAnimatable()

        // The pixel offsets scale with density. At density 2.0, swipe3 starts at 60px, swipe4 is
        // 28px and swipe5 is -2px.
        val swipe1 = LocalDensity.current.density
        // swipe2 (alpha) and swipe3 (Y offset) start the card fully transparent and 30dp low. This
        // function never moves them itself; they are handed to playStreakRewardAnimation.
        val swipe2 = remember { Animatable(0f) }
        val swipe3 = remember { Animatable(30 * swipe1) }
        val swipe4 = 14 * swipe1
        val swipe5 = -1 * swipe1
        // These hold resource ids that the effect below can set: swipe6 is used as an image and
        // swipe7 as a string, and 0 means none yet.
        val swipe6 = remember { mutableIntStateOf(0) }
        val swipe7 = remember { mutableIntStateOf(0) }

        val reward = triInt.value
        if (reward != null) {
            val rewardType = reward.type
            Box(Modifier.fillMaxSize()) {
                // Progress is read inside a lambda, so frames come from stats at draw time. The
                // square animation is shifted by swipe4 and swipe5 pixels.
                LottieAnimation(
                    composition = composition.value,
                    progress = { stats.progress },
                    modifier = O.e_2.h(Modifier.align(A0.d_2.v))
                        .aspectRatio(1f)
                        .graphicsLayer {
                            translationX = swipe4
                            translationY = swipe5
                        }
                )

                // This wrapper's graphicsLayer fades and slides the card and the icon layer
                // together.
                Box(
                    Modifier
                        .align(A0.d_2.v)
                        .graphicsLayer {
                            alpha = swipe2.value
                            translationY = swipe3.value
                        },
                    contentAlignment = A0.d_2.v
                ) {
                    // The 70dp card keeps 90dp clear below it and 13dp at each side. The
                    // background carries its own rounded shape, while clip trims the image and
                    // text inside to the same corners.
                    Box(
                        O.e_2.h(Modifier)
                            .padding(start = 13.dp, end = 13.dp, bottom = 90.dp)
                            .fillMaxWidth()
                            .height(70.dp)
                            .background(Color(0xCC090809), RoundedCornerShape(20.dp))
                            .clip(RoundedCornerShape(20.dp))
                    ) {
                        // The image is drawn first, so the text in the branches below sits on top
                        // of it.
                        Image(painter = painterResource(2131231486), contentDescription = null)
                        // Ordinal 0 shows a string chosen at runtime, 1 shows a title over a
                        // banner, and 2 shows two fixed strings. Any other ordinal throws
                        // NoWhenBranchMatchedException during composition.
                        when (rewardType.ordinal) {
                            0 -> {
                                // The text is skipped until the effect stores a nonzero string id
                                // in swipe7.
                                if (swipe7.intValue != 0) {
                                    Text(
                                        text = stringResource(swipe7.intValue),
                                        modifier = Modifier.padding(start = 40.dp).align(A0.d_2.e),
                                        style = titleStyle.copy(
                                            color = Color.White,
                                            fontSize = 16.sp,
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                }
                            }

                            // Ordinals 1 and 2 share this layout, which is offset from the start
                            // by scaledDp(70, 54).
                            1 -> {
                                Box(
                                    Modifier
                                        .align(A0.d_2.e)
                                        .fillMaxWidth()
                                        .padding(start = scaledDp(70, 54))
                                ) {
                                    Column(Modifier.align(A0.d_2.e), horizontalAlignment = A0.d_2.C) {
                                        Text(
                                            text = stringResource(2131952795),
                                            modifier = Modifier.padding(bottom = 2.dp),
                                            color = Color.White,
                                            fontSize = 16.sp,
                                            style = titleStyle
                                        )
                                        // drawBanner gets the three listed colors and a white at
                                        // 10% alpha, and its width is set to scaledDp(200, 54).
                                        drawBanner(
                                            Modifier.width(scaledDp(200, 54)),
                                            listOf(
                                                Color(255, 255, 168, 255),
                                                Color(255, 171, 10, 255),
                                                Color(247, 142, 7, 255)
                                            ),
                                            Color.White.copy(alpha = 0.1f)
                                        )
                                    }
                                }
                            }

                            // This shows a title with a 3dp gap above a subtitle in white at 60%
                            // alpha.
                            2 -> {
                                Box(
                                    Modifier
                                        .align(A0.d_2.e)
                                        .fillMaxWidth()
                                        .padding(start = scaledDp(70, 54))
                                ) {
                                    Column(Modifier.align(A0.d_2.e), horizontalAlignment = A0.d_2.C) {
                                        Text(
                                            text = stringResource(2131952797),
                                            modifier = Modifier.padding(bottom = 3.dp),
                                            color = Color.White,
                                            fontSize = 16.sp,
                                            style = titleStyle
                                        )
                                        Text(
                                            text = stringResource(2131952796),
                                            color = Color.White.copy(alpha = 0.6f),
                                            fontSize = 13.sp,
                                            style = subtitleStyle
                                        )
                                    }
                                }
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    // This icon layer is composed after the card, so it draws over it. It uses
                    // narrower 8dp side padding, the same 90dp bottom gap, and is sized by its
                    // content.
                    Box(
                        O.e_2.h(Modifier)
                            .padding(start = 8.dp, end = 8.dp, bottom = 90.dp)
                            .fillMaxWidth()
                    ) {
                        // This mapping must stay in step with the card's branches: 0 uses swipe6,
                        // 1 a fixed image, and 2 a coin Lottie loaded from assets.
                        when (rewardType.ordinal) {
                            0 -> {
                                if (swipe6.intValue != 0) {
                                    Image(
                                        painter = painterResource(swipe6.intValue),
                                        contentDescription = null,
                                        modifier = Modifier.size(80.dp)
                                    )
                                }
                            }

                            1 -> Image(
                                painter = painterResource(2131231014),
                                contentDescription = null,
                                modifier = Modifier.size(80.dp)
                            )

                            // 1.2857143 is 9/7, so the 70dp-tall coin is about 90dp wide.
                            2 -> com.bumptech.glide.d_2.m(
                                Modifier.height(70.dp).aspectRatio(1.2857143f),
                                "Lotties/Streak/Coin/Silver/data.json",
                                "Lotties/Streak/Coin/Silver/images"
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }

        // The effect restarts on each new rewardState value, cancelling any run still in progress,
        // and it also runs when the value is null. All the animated state is handed over here.
        LaunchedEffect(triInt.value) {
            playStreakRewardAnimation(stats, swipe2, swipe3, swipe1, triInt, composition, swipe6, swipe7)
        }
    }

    /**
     * Forwards to TaskModels inside O.e_2.a, swapping the order of the color arguments so
     * themeColor comes before contentBanners.
     */
    @Composable
    fun drawBanner(
        modifier: Modifier,
        contentBanners: List<Color>,
        themeColor: Color
    ) {
        O.e_2.a {
            TaskModels(modifier, themeColor, contentBanners)
        }
    }
}
