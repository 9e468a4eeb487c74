/*
 * Shows a full-screen dialog of remotely configured videos in a vertical pager, one video per
 * page, with a one-time swipe guide before the content when the view model says it has not been
 * shown. ScreenContent owns the pager, the shared mute flag and two video controllers. Each page
 * runs DiscoverVideoItem, which plays its controller only while selected and overlays the title,
 * the description and a SeekBar. When a video completes, the page either advances to the next one
 * or, if the video has a habit that has not been added, asks the user to add it. SeekBar reads the
 * controller's position flow and turns drags and taps into seeks, and both controllers' players
 * are released when ScreenContent leaves composition.
 */
package app.animation4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.config.RemoteConfigs
import app.dialog.BaseDialogFragment
import app.image.UrlMediaItem
import app.image.VideoController
import app.image.VideoPlayer
import app.image.rememberVideoController
import app.rating.RateManager
import app.ratelimit.PreAlertTiming
import app.ui.common.LottieLoader
import app.ui.common.RetryView
import app.ui.common.SwipeGuide
import app.ui.common.clickableNoIndication
import app.ui.common.formatDuration
import app.ui.common.singleClickable
import app.ui.common2.ComposeUiHelpers
import app.ui.theme.AppTextStyles
import app.util3.WellhubEvents
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import kotlin.math.max
import life.enerjoy.alarm.R

class DiscoverVideoFragment : BaseDialogFragment() {
    @JvmField
    var hasAddedHabit = false
    private val viewModel: VideoPlanViewModel by viewModels()
    /**
     * The list is read from remote config once per fragment instance, on first access; an empty
     * list keeps the pager from being composed at all.
     */
    private val videos: List<DiscoverVideo> by lazy {
        RemoteConfigs.discoverVideos()
    }
    private val sessionState: FragmentAction by lazy {
        FragmentAction(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the "video" event once per fragment creation, before any view exists.
        WellhubEvents.trackEvent("video")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole screen is Compose; the returned view hosts ScreenContent.
        return ComposeUiHelpers.createComposeView(requireContext()) { ScreenContent() }
    }

    @Composable
    fun ScreenContent() {
        val scope = rememberCoroutineScope()
        var isMuted by remember { mutableStateOf(false) }
        // When the guide was already shown, the content starts visible and the guide is skipped;
        // otherwise the guide appears first and the content stays out of composition until it is
        // dismissed.
        var contentVisible by remember { mutableStateOf(viewModel.guideShown) }
        var showGuide by remember { mutableStateOf(!viewModel.guideShown) }
        // Two players are alternated between neighbouring pages
        val firstPlayer = rememberVideoController()
        val secondPlayer = rememberVideoController()
        val contentAlpha = remember { Animatable(if (viewModel.guideShown) 1.0f else 0.0f) }
        val guideAlpha = remember { Animatable(1.0f) }
        var guideDismissed by remember { mutableStateOf(false) }
        // The page count lambda is read lazily, so it follows the videos list, which is fixed once
        // it has been loaded.
        val pagerState = rememberPagerState(pageCount = { videos.size })
        // Runs when the guide is dismissed. The guide fade is launched without waiting, while the
        // content fade is awaited, so showGuide is cleared only after the content fade has
        // finished.
        LaunchedEffect(guideDismissed) {
            if (guideDismissed) {
                scope.launch { guideAlpha.animateTo(0.0f) }
                contentVisible = true
                contentAlpha.animateTo(1.0f)
                showGuide = false
            }
        }
        if (showGuide) {
            // Marks the guide as shown the first time it is composed, so a later ScreenContent in
            // the same view model starts directly with the content.
            LaunchedEffect(Unit) {
                viewModel.guideShown = true
            }
            SwipeGuide(onDismiss = { guideDismissed = true })
        }
        if (contentVisible && videos.isNotEmpty()) {
            // The selected page gets isSelected true and plays. While a scroll is in progress,
            // every page receives 0.4 as contentAlpha, which dims its controls until the scroll
            // settles. For example, page 3 uses secondPlayer, so pages 2 and 4 share firstPlayer.
            VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                DiscoverVideoItem(
                    video = videos[page],
                    onVideoStarted = {},
                    isMuted = isMuted,
                    onMuteChange = { isMuted = it },
                    isSelected = pagerState.currentPage == page,
                    onPlayNext = { scope.launch { pagerState.animateScrollToPage(page + 1) } },
                    contentAlpha = if (pagerState.isScrollInProgress) 0.4f else 1.0f,
                    player = if (page % 2 == 0) firstPlayer else secondPlayer,
                )
            }
            // Draws a fixed white close glyph above the pager. It has no click handler; each page
            // places a transparent clickable image of the same size and padding that calls
            // dismiss().
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = painterResource(R.drawable.drink_detail_icon_0099),
                    contentDescription = null,
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopStart)
                        .padding(start = 14.dp)
                        .size(40.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
        // Releasing both players here ties their lifetime to ScreenContent rather than to any
        // single page, because pages are composed and disposed as the pager scrolls.
        DisposableEffect(Unit) {
            onDispose {
                firstPlayer.exoPlayer.release()
                secondPlayer.exoPlayer.release()
            }
        }
    }

    @Composable
    fun DiscoverVideoItem(
        video: DiscoverVideo,
        onVideoStarted: () -> Unit,
        isMuted: Boolean,
        onMuteChange: (Boolean) -> Unit,
        isSelected: Boolean,
        onPlayNext: () -> Unit,
        contentAlpha: Float,
        player: VideoController,
    ) {
        val isBuffering = remember { mutableStateOf(false) }
        val showPlayIcon = remember { mutableStateOf(false) }
        val habitAdded = remember { mutableStateOf(false) }
        // Becomes true the first time the page is selected and is never reset here, so the
        // VideoPlayer stays in composition for as long as the page does.
        val playerActive = remember { mutableStateOf(false) }
        val isSeeking = remember { mutableStateOf(false) }
        // Starts at 0 and animates to each new contentAlpha, so the page's controls fade in on
        // first show and dim during scrolls.
        val alpha = remember { Animatable(0.0f) }
        val loadFailed = remember { mutableStateOf(false) }
        LaunchedEffect(contentAlpha) {
            alpha.animateTo(contentAlpha)
        }
        LaunchedEffect(isSelected) {
            if (isSelected) {
                playerActive.value = true
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            val position by player.position.collectAsState()
            val isPlaying by player.isPlayingFlow().collectAsState()
            val showHabitPrompt = remember { mutableStateOf(false) }
            if (playerActive.value) {
                // The video sits above the 62 dp black strip at the bottom. A tap pauses or
                // resumes based on the isPlaying flow value and shows the play icon only when
                // paused.
                VideoPlayer(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(bottom = 62.dp)
                        .fillMaxSize()
                        .clickableNoIndication {
                            if (isPlaying) {
                                player.exoPlayer.pause()
                                showPlayIcon.value = true
                            } else {
                                player.exoPlayer.play()
                                showPlayIcon.value = false
                            }
                        },
                    mediaItem = UrlMediaItem(video.videoUrl),
                    controller = player,
                    backgroundColor = Color.Black,
                    resizeMode = 4,
                    onReady = { onVideoStarted() },
                    onCompleted = {
                        if (video.habit.isNotEmpty() && !habitAdded.value) {
                            showHabitPrompt.value = true
                        } else {
                            onPlayNext()
                        }
                    },
                    onError = { loadFailed.value = true },
                    onBufferingChange = { isBuffering.value = it },
                )
            }
            // Re-runs when selection or activation changes. The shared mute flag is applied before
            // play so that a newly selected page, whose controller may have been set by another
            // page, starts with the current volume. Pages that are not selected pause their
            // controller.
            LaunchedEffect(isSelected, playerActive.value) {
                if (isSelected && playerActive.value) {
                    player.exoPlayer.volume = if (isMuted) 0.0f else 1.0f
                    player.exoPlayer.play()
                    showPlayIcon.value = false
                } else {
                    player.exoPlayer.pause()
                }
            }
            Row(
                modifier = Modifier.statusBarsPadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Invisible because alpha is 0, but still clickable: it is the touch target for
                // the close glyph that ScreenContent draws at the same place.
                Image(
                    painter = painterResource(R.drawable.drink_detail_icon_0099),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .singleClickable { dismiss() }
                        .size(40.dp)
                        .alpha(0.0f),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Spacer(modifier = Modifier.weight(1.0f))
                // onMuteChange flips the shared flag, and the volume is set from the old captured
                // value. For example, with isMuted false the callback receives true and the volume
                // becomes 0, so the player changes before the next recomposition.
                Image(
                    painter = painterResource(if (isMuted) 2131231635 else 2131231637),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .singleClickable {
                            onMuteChange(!isMuted)
                            player.exoPlayer.volume = if (!isMuted) 0.0f else 1.0f
                        }
                        .alpha(alpha.value)
                        .size(40.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // A fixed black strip under the video; the VideoPlayer padding and the Column bottom
            // padding leave room for it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(62.dp)
                    .background(Color.Black)
            )
            // A 160 dp gradient from transparent to black directly above the strip keeps the white
            // text readable over bright frames.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 62.dp)
                    .fillMaxWidth()
                    .height(160.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp, bottom = 64.dp)
                    .fillMaxWidth()
            ) {
                // While dragging the seek bar, shows the player's reported position over its total
                // duration, both formatted by formatDuration.
                if (isSeeking.value) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 20.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = formatDuration(position),
                            style = AppTextStyles.semiBold.copy(color = Color.White, fontSize = 20.sp)
                        )
                        Text(
                            text = "/ " + formatDuration(player.exoPlayer.duration),
                            style = AppTextStyles.semiBold.copy(
                                color = Color.White.copy(alpha = 0.6f),
                                fontSize = 20.sp
                            )
                        )
                    }
                }
                // Title and description never fall below 0.4 alpha, while the mute icon and seek
                // bar follow alpha fully, starting from 0.
                Text(
                    text = video.title,
                    modifier = Modifier.alpha(max(0.4f, alpha.value)),
                    color = Color.White,
                    fontSize = 18.sp,
                    style = AppTextStyles.semiBold
                )
                Text(
                    text = video.description,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .alpha(max(0.4f, alpha.value)),
                    color = Color(213, 213, 213),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.regular
                )
                SeekBar(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .alpha(alpha.value),
                    player = player,
                    onSeekingChange = { isSeeking.value = it },
                    isSeeking = isSeeking.value
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                AnimatedVisibility(
                    visible = showPlayIcon.value,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(74.dp),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
            // The spinner appears only while buffering and not playing, and never together with
            // the play icon, so a paused video shows the play icon instead.
            if (!showPlayIcon.value && isBuffering.value && !isPlaying) {
                LottieLoader(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(74.dp),
                    assetName = "Lotties/Library/AudioPlayer/loading.json",
                    iterations = Int.MAX_VALUE
                )
            }
            // Only the first habit of the video is used.
            val habit = video.habit.firstOrNull()
            if (habit != null) {
                // The habit card is shown between the habit's show and leave times
                val showHabitCard = remember {
                    mutableStateOf(
                        !showHabitPrompt.value && position > habit.showTime * 1000 &&
                            (habit.leaveTime == 0 || position < habit.leaveTime * 1000)
                    )
                }
                // Skipped while dragging, so scrubbing through the window does not toggle the
                // card. For example, with showTime 5 and leaveTime 12, the card is visible for
                // positions from 5001 to 11999 ms. At 12000 ms it is out of range; because it was
                // showing, the prompt is raised and the card is hidden. A leaveTime of 0 means the
                // window has no end.
                LaunchedEffect(position) {
                    if (!isSeeking.value) {
                        val inRange = position > habit.showTime * 1000 &&
                            (habit.leaveTime == 0 || position < habit.leaveTime * 1000)
                        if (showHabitCard.value && !inRange) {
                            showHabitPrompt.value = true
                        }
                        showHabitCard.value = !showHabitPrompt.value && inRange
                    }
                }
                if (showHabitCard.value) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The card sits 440 dp below the top of the page with 122 dp below it,
                        // inside a full-width column.
                        Spacer(modifier = Modifier.height(440.dp))
                        HabitCard(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            added = habitAdded.value,
                            habit = habit,
                            onAdd = {
                                hasAddedHabit = true
                                habitAdded.value = true
                            }
                        )
                        Spacer(modifier = Modifier.height(122.dp))
                    }
                }
                // Slides up from a full height offset in 100 ms. It stays hidden once the habit is
                // added, so onCompleted and leaving the window both lead to it only while the
                // habit is not added.
                AnimatedVisibility(
                    visible = showHabitPrompt.value && !habitAdded.value,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn() + slideInVertically(tween(100, easing = LinearEasing)) { it }
                ) {
                    HabitPromptBar(habit = habit, onNext = onPlayNext, onClose = { dismiss() })
                }
            }
        }
        if (loadFailed.value) {
            // The playback position is captured when the failure UI is first composed. Retry
            // clears the flag, seeks back to that point and prepares the player again.
            val savedPosition = remember { mutableLongStateOf(player.exoPlayer.currentPosition) }
            RetryView(onRetry = {
                loadFailed.value = false
                player.exoPlayer.seekTo(savedPosition.longValue)
                player.exoPlayer.prepare()
            })
            // Another transparent clickable close target, over the retry view, so dismiss stays
            // reachable while the video cannot load.
            Image(
                painter = painterResource(R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 14.dp)
                    .singleClickable { dismiss() }
                    .size(40.dp)
                    .alpha(0.0f),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }

    @Composable
    fun SeekBar(
        modifier: Modifier,
        player: VideoController,
        onSeekingChange: (Boolean) -> Unit,
        isSeeking: Boolean,
    ) {
        val position = player.position.collectAsState()
        val dragProgress = remember { mutableFloatStateOf(0.0f) }
        // Re-created when isSeeking flips, so the derived state reads the drag fraction while
        // seeking and the live position otherwise. A duration of 0 or less is raised to 1 to avoid
        // dividing by zero. For example, a position of 15000 ms in a 60000 ms video gives 0.25.
        val progress = remember(isSeeking) {
            derivedStateOf {
                if (isSeeking) {
                    dragProgress.floatValue
                } else {
                    position.value.toFloat() / player.exoPlayer.duration.coerceAtLeast(1L)
                }
            }
        }
        val barHeight = 14.dp
        val trackWidth = remember { Animatable(4.0f) }
        val thumbRadius = remember { Animatable(4.0f) }
        // The track thickness animates from 4 to 8 dp and the thumb radius from 4 to 7 dp, both at
        // the same time, because the first animation is launched rather than awaited.
        LaunchedEffect(isSeeking) {
            launch { trackWidth.animateTo(if (isSeeking) 8.0f else 4.0f) }
            thumbRadius.animateTo(if (isSeeking) 7.0f else 4.0f)
        }
        Canvas(
            modifier = modifier
                .fillMaxWidth(1.0f)
                .height(barHeight)
                .pointerInput(Unit) {
                    // The drag start jumps the fraction to the touch point and turns seeking on.
                    // Each move adds dragAmount divided by the width, clamped to 0..1, and the
                    // seek happens only when the drag ends. For example, a drag that ends at x 150
                    // on a 300 px bar of a 60000 ms video seeks to 30000 ms.
                    detectHorizontalDragGestures(
                        onDragStart = { offset ->
                            dragProgress.floatValue = (offset.x / size.width).coerceIn(0.0f, 1.0f)
                            onSeekingChange(true)
                        },
                        onDragEnd = {
                            player.exoPlayer.seekTo((dragProgress.floatValue * player.exoPlayer.duration).toLong())
                            onSeekingChange(false)
                        }
                    ) { _, dragAmount ->
                        dragProgress.floatValue =
                            (dragProgress.floatValue + dragAmount / size.width).coerceIn(0.0f, 1.0f)
                    }
                }
                .pointerInput(Unit) {
                    // A tap seeks immediately to the touched fraction without entering seeking
                    // mode, so the thumb and the time readout are not shown.
                    detectTapGestures { offset ->
                        dragProgress.floatValue = (offset.x / size.width).coerceIn(0.0f, 1.0f)
                        player.exoPlayer.seekTo((dragProgress.floatValue * player.exoPlayer.duration).toLong())
                    }
                }
                .alpha(if (isSeeking) 1.0f else 0.5f)
        ) {
            // Both lines are centred in the 14 dp bar. Their stroke width converts the animated dp
            // value to pixels on each draw, so the thickness animation is visible.
            val centerY = barHeight.toPx() / 2
            val strokeWidth = trackWidth.value.dp.toPx()
            drawLine(
                color = Color.White.copy(alpha = 0.3f),
                start = Offset(0.0f, centerY),
                end = Offset(size.width, centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
            val progressX = size.width * progress.value
            drawLine(
                color = Color.White,
                start = Offset(0.0f, centerY),
                end = Offset(progressX, centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
            // The thumb is drawn only while dragging, at the end of the progress line.
            if (isSeeking) {
                drawCircle(Color.White, thumbRadius.value.dp.toPx(), Offset(progressX, centerY))
            }
        }
    }

    override fun getScreenName(): String {
        return "DiscoverVideo"
    }

    override fun onResume() {
        super.onResume()
        // Reports the InspireVideoTaskAdded timing to RateManager on each resume, but only while
        // the view model's rateEligible is true.
        if (viewModel.rateEligible) {
            RateManager.todayShowTimes(PreAlertTiming.InspireVideoTaskAdded)
        }
    }

    override fun getThemeResId() = R.style.FullScreenDialogTheme

    /** The screen's view model, for the screen's Java lambdas (FragmentAction). */
    val planViewModel: VideoPlanViewModel
        get() = viewModel

    companion object {
        /** A constant the screen's Java lambdas read and drop before they act; nothing depends on its value. */
        const val START_VALUE = 0
    }
}
