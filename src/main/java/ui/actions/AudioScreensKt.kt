/*
 * Compose UI for browsing and playing audio tracks. It offers a tappable audio row with a spinning
 * cover and a lock badge, a horizontal pager of those rows, a titled section card with a grid of
 * rows, a scrolling screen that stacks the section and the pager, a single-track card, and a
 * constantly spinning backdrop icon. Each list builder asks the ResourceIdPicker for ids and
 * resolves them with AudioPlayerViewModel.findAudio, skipping ids that resolve to nothing. The
 * view model's playStateFlow and currentAudioFlow are collected, and the play state reaches only
 * the row or card whose id or audio matches the current one. A tap either starts playback through
 * the view model or, for a locked row, calls onSelect with the DisplayTiming.
 */
package ui.actions

import app.billing5.SubscriptionState
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ColorFilter
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import resources.ResourceIdPicker
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import app.compose.lambdas.ItemGrid
import app.audio.AudioPlayerViewModel
import toolbar.ToolbarSection
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import app.ui.lottie.LottieAsset
import kotlin.math.ceil
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.Audio
import app.ui.modifier.clickableArea
import app.compose.lambdas.PlayState as PlayingState
import app.subscription.DisplayTiming
import app.subscription.SubscribeTiming
import app.ui.theme.AppTextStyles
import colors.ColorParsing

/**
 * Renders one 88dp-high audio row. The row counts as locked only when four things hold at once:
 * premium is off, audio.lock is set, enabled is false and SubscribeTiming.isAllOff is false. A tap
 * on a locked row calls onSelect with timing, or does nothing if onSelect is null. A tap on an
 * unlocked row calls onClick. The row subscribes to SubscriptionState.premiumFlow, so a premium
 * change recomposes it and can clear the lock.
 */
@Composable
fun audioItem(
    modifier: Modifier,
    audio: Audio,
    playingState: PlayingState?,
    enabled: Boolean,
    id: String,
    onSelect: ((DisplayTiming) -> Unit)?,
    onClick: () -> Unit,
    timing: DisplayTiming
) {
    val context = LocalContext.current
    // The angle is remembered across recompositions, so a cover that pauses and later resumes
    // keeps spinning from where it stopped instead of snapping back to 0.
    val rotation = remember { Animatable(0f) }
    // Locked audio needs an unlock unless the user already has access
    val shouldLock =
        !SubscriptionState.premiumFlow.collectAsState().value && audio.lock && !enabled && !SubscribeTiming.isAllOff
    // The effect is keyed on playingState, so each state change cancels the running spin coroutine
    // and starts this block again.
    LaunchedEffect(playingState) {
        // Spin the cover while the audio is playing
        if (playingState == PlayingState.Playing) {
            // The target is the current angle plus 360, and infiniteRepeatable restarts from that
            // same start angle, so a stop and restart does not jump. Example: paused at 90°, the
            // cover runs 90→450 over 10 s, then restarts at 90, which looks the same as 450.
            rotation.animateTo(
                targetValue = rotation.value + 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 10000, easing = LinearEasing))
            )
        } else {
            // stop() leaves the Animatable at its current value, so a paused or idle cover freezes
            // at its last angle.
            rotation.stop()
        }
    }
    Row(
        modifier = modifier
            .clickableArea {
                // The lock state is read when the tap happens, so a lock that clears after
                // composition is respected on the next tap.
                if (shouldLock) onSelect?.invoke(timing) else onClick()
            }
            .fillMaxWidth()
            .height(88.dp)
    ) {
        // Coil loads the small picture asynchronously and crops it to a circle. A circular
        // background tinted from pictureColor through ColorParsing sits behind it. The rotation is
        // read inside the graphicsLayer block, so each animation frame only redraws the layer and
        // does not recompose the row.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(audio.smallPictureUrl)
                    .transformations(CircleCropTransformation())
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer { rotationZ = rotation.value }
                .size(88.dp)
                .background(ColorParsing.parse(audio.pictureColor, Color.White, 0), CircleShape)
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxHeight()
        ) {
            // This spacer and the one after the duration row split the spare height equally, which
            // centres the two text rows vertically and pushes the divider to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 15dp lock badge is drawn before the name only when the row is locked, so
                // unlocked names start flush left.
                if (shouldLock) {
                    Image(
                        painter = painterResource(R.drawable.mood_screens_icon_043b),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(15.dp)
                    )
                }
                Text(
                    text = audio.name,
                    modifier = Modifier,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.body.copy(fontSize = 15.sp, lineHeight = 19.sp)
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Duration is divided by 60 and rounded up, so any partial minute counts as a
                // whole one. Example: 125 → 2.08 → 3, shown as "3 min". A duration of 0 gives "0
                // min".
                val duration = ceil(audio.duration / 60.0).toInt()
                val durationText =
                    "$duration ${stringResource(id = R.string.audio_selection_duration_min)}"
                Text(
                    text = durationText,
                    color = Color.Black.copy(alpha = 0.5f),
                    style = AppTextStyles.body.copy(fontSize = 12.sp, lineHeight = 16.sp)
                )
                // The small playing animation appears only in the Playing state. Paused and null
                // states show just the duration text.
                if (playingState == PlayingState.Playing) {
                    LottieAsset(
                        Modifier
                            .padding(start = 5.dp)
                            .size(8.dp),
                        "Lotties/Library/AudioPlayer/audio_playing_black.json",
                        null,
                        false,
                        Int.MAX_VALUE
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Divider under the item
            Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.05f), RectangleShape)
            )
        }
    }
}

/**
 * Builds a horizontal pager with one page per ResourceConfig. Page n shows the nth pair of picked
 * ids as audioItem rows. If there are fewer pairs than configs, the trailing pages are empty.
 * Example: 5 ids chunk to [2, 2, 1], so with 4 configs page 3 shows nothing.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun resourcePager(
    modifier: Modifier,
    resources: List<ResourceConfig>,
    audioViewModel: AudioPlayerViewModel,
    selectedPage: Int,
    enabled: Boolean,
    pagerState: PagerState,
    onItemClick: (String, Audio) -> Unit,
    forYouViewModel: ResourceIdPicker,
    timing: DisplayTiming,
    onSelect: ((DisplayTiming) -> Unit)?,
) {
    // Acts as a one-way latch. It becomes true the first time enabled is true and is never reset
    // while this pager stays composed, so its rows stay enabled after that.
    val hasShown = remember { mutableStateOf(false) }
    // Keyed on both selectedPage and enabled, so a page change re-checks the flag as well as a
    // change to enabled itself.
    LaunchedEffect(selectedPage, enabled) {
        if (enabled) {
            hasShown.value = true
        }
    }
    // Remembered with no keys, so ids are picked once for the pager's lifetime. A later change to
    // resources does not re-pick them.
    val selectIds = remember { forYouViewModel.pickUniqueIds(resources).chunked(2) }
    val playingState = audioViewModel.playStateFlow.collectAsState()
    val pairFlow = audioViewModel.currentAudioFlow.collectAsState()
    // Pages are keyed by their index, so a page keeps its slot state for as long as its position
    // is unchanged.
    HorizontalPager(
        count = resources.size,
        modifier = modifier.fillMaxWidth(),
        state = pagerState,
        verticalAlignment = Alignment.Top,
        key = { page -> page },
    ) { page ->
        Column(modifier = Modifier.fillMaxWidth()) {
            // getOrNull plus orEmpty turns a page without a chunk into an empty column. Ids that
            // findAudio cannot resolve are skipped, so a page may show one row or none.
            selectIds.getOrNull(page).orEmpty().forEach { id ->
                val audio = AudioPlayerViewModel.findAudio(id) ?: return@forEach
                audioItem(
                    modifier = Modifier,
                    audio = audio,
                    playingState = if (pairFlow.value?.id == id) playingState.value else null,
                    enabled = hasShown.value,
                    id = id,
                    onSelect = onSelect,
                    onClick = { onItemClick(id, audio) },
                    timing = timing,
                )
            }
        }
    }
}

/**
 * Draws the paused icon tinted at 60% black, with 15dp of vertical padding. It spins one full turn
 * per second for as long as it is composed.
 */
@Composable
fun pageBackdrop(modifier: Modifier) {
    val rotation = remember { Animatable(0f) }
    Image(
        painter = painterResource(R.drawable.video_paused_icon),
        contentDescription = null,
        modifier = modifier
            .padding(vertical = 15.dp)
            .graphicsLayer { rotationZ = rotation.value },
        colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f))
    )
    // Keyed on Unit, so the spin starts once on first composition. It loops 0→360 without ever
    // being stopped here, and ends only when the composable leaves composition.
    LaunchedEffect(Unit) {
        rotation.animateTo(
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing))
        )
    }
}

/**
 * Builds a full-screen white page inside the status and navigation bar insets. A toolbar sits
 * above one LazyColumn, which holds the resource section card followed by the pager. Both children
 * share the same picker, view model, timing and onSelect, and taps in either start playback with
 * this screen's context.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun screenHeader(
    modifier: Modifier,
    title: String,
    description: String,
    resourceConfigs: List<ResourceConfig>,
    audioViewModel: AudioPlayerViewModel,
    forYouViewModel: ResourceIdPicker,
    onBack: () -> Unit,
    onForYouClick: () -> Unit,
    timing: DisplayTiming,
    onSelect: ((DisplayTiming) -> Unit)?
) {
    val context = LocalContext.current
    // The system back press is intercepted and routed to the same onBack the toolbar receives, so
    // both exits behave the same way.
    BackHandler { onBack() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The list state is hoisted here so the toolbar can observe the same scroll position
            // as the LazyColumn below it.
            val listState = rememberLazyListState()
            val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
            // The pager state is created at this level so its currentPage can be passed down as
            // selectedPage, which re-runs the pager's latch effect on every page change.
            val pagerState = rememberPagerState()
            ToolbarSection(title = title, listState = listState, onBack = onBack)
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 50.dp),
            ) {
                item {
                    resourceSection(
                        modifier = Modifier.padding(16.dp),
                        title = title,
                        description = description,
                        resourceConfigs = resourceConfigs,
                        audioViewModel = audioViewModel,
                        forYouViewModel = forYouViewModel,
                        onCardClick = onForYouClick,
                        onSelect = onSelect,
                        timing = timing,
                    )
                }
                item {
                    resourcePager(
                        modifier = Modifier,
                        resources = resourceConfigs,
                        audioViewModel = audioViewModel,
                        selectedPage = pagerState.currentPage,
                        // Held false: passing isScrolled.value here would latch every pager row's
                        // enabled and clear its lock once the section scrolled away, and a lock
                        // stays in force for a user without premium.
                        enabled = false,
                        pagerState = pagerState,
                        onItemClick = { id, audio -> audioViewModel.play(context, audio, id) },
                        forYouViewModel = forYouViewModel,
                        timing = timing,
                        onSelect = onSelect,
                    )
                }
            }
        }
    }
}

/**
 * Builds a rounded white card with a title and an "all" arrow header. The whole card is tappable
 * through onCardClick. Below the header, the picked audio rows are laid out with ItemGrid, and the
 * grid is left out entirely when the picker returns no ids. When no picker is passed, viewModel()
 * supplies the ResourceIdPicker from the nearest ViewModelStoreOwner.
 */
@Composable
fun resourceSection(
    modifier: Modifier,
    title: String,
    description: String,
    resourceConfigs: List<ResourceConfig>,
    audioViewModel: AudioPlayerViewModel,
    forYouViewModel: ResourceIdPicker = viewModel(),
    onCardClick: () -> Unit,
    onSelect: ((DisplayTiming) -> Unit)?,
    timing: DisplayTiming
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickableArea { onCardClick() }
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        // The header block has a fixed 93dp height and centres its content vertically, so a longer
        // description is laid out inside that fixed space.
        Column(
            modifier = Modifier
                .height(93.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 22.sp, lineHeight = 28.sp)
                )
                // The weighted spacer pushes the "all" label and its arrow to the right edge of
                // the header row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.all),
                    style = AppTextStyles.body.copy(color = Color.Black, fontSize = 15.sp)
                )
                Image(
                    painter = painterResource(R.drawable.resource_section_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(5.dp)
                        .aspectRatio(0.5f)
                )
            }
            Text(
                text = description,
                style = AppTextStyles.body.copy(
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    lineHeight = 17.sp
                )
            )
        }
        // This call is not wrapped in remember, so the picker is queried again every time this
        // section recomposes. resourcePager, by contrast, keeps its first result.
        val randomIds = forYouViewModel.pickUniqueIds(resourceConfigs)
        if (randomIds.isNotEmpty()) {
            // Ids that findAudio cannot resolve are dropped, so the grid can hold fewer entries
            // than randomIds. If every id fails, the grid receives an empty list.
            val items = randomIds.mapNotNull { id ->
                val audio = AudioPlayerViewModel.findAudio(id)
                if (audio != null) {
                    id to audio
                } else {
                    null
                }
            }
            val playingState = audioViewModel.playStateFlow.collectAsState()
            val pairFlow = audioViewModel.currentAudioFlow.collectAsState()
            ItemGrid(
                Modifier.padding(bottom = 24.dp),
                ArrayList(items),
                1,
                -15f,
                13f,
                PaddingValues(start = 16.dp)
            ) { item ->
                val (id, audio) = item as Pair<String, Audio>
                audioItem(
                    modifier = Modifier,
                    audio = audio,
                    playingState = if (pairFlow.value?.id == id) playingState.value else null,
                    enabled = false,
                    id = id,
                    onSelect = onSelect,
                    onClick = { audioViewModel.play(context, audio, id) },
                    timing = timing,
                )
            }
        }
    }
}

/**
 * Renders a single preview card: a heading, a 106dp panel with the spinning circular cover, a name
 * of up to two lines and the rounded-up minute count, and a tinted footer text. A tap first calls
 * onClick and then always starts playback of this audio. Unlike the rows, the card has no lock
 * check.
 */
@Composable
fun audioCard(
    modifier: Modifier,
    audioId: String,
    audio: Audio,
    audioViewModel: AudioPlayerViewModel,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val playingState = audioViewModel.playStateFlow.collectAsState()
    val pairFlow = audioViewModel.currentAudioFlow.collectAsState()
    // Playing state of this card's audio only
    val currentState = remember {
        derivedStateOf { if (pairFlow.value?.audio == audio) playingState.value else null }
    }
    val rotation = remember { Animatable(0f) }
    // Keyed on the derived value, so the spin only restarts or stops when this card's own play
    // state changes, not on every change to the global state.
    LaunchedEffect(currentState.value) {
        if (currentState.value == PlayingState.Playing) {
            // Uses the same scheme as audioItem, continuing from the current angle: one turn every
            // 10 s while playing, and frozen in place on stop.
            rotation.animateTo(
                targetValue = rotation.value + 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 10000, easing = LinearEasing))
            )
        } else {
            rotation.stop()
        }
    }
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clickableArea {
                // onClick runs before play, so caller-side work happens before playback starts.
                onClick()
                audioViewModel.play(context, audio, audioId)
            }
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.routine_sleep_statistic_preview),
            modifier = Modifier.padding(start = 4.dp, bottom = 15.dp),
            style = AppTextStyles.heading.copy(color = Color(0xFF16161A), fontSize = 15.sp, lineHeight = 17.sp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(106.dp)
                .background(
                    Color(250, 250, 250, 255).copy(alpha = 0.93f),
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(audio.smallPictureUrl)
                        .transformations(CircleCropTransformation())
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .graphicsLayer { rotationZ = rotation.value }
                    .size(74.dp)
                    .background(ColorParsing.parse(audio.pictureColor, Color.White, 0), CircleShape)
            )
            Column(
                Modifier.padding(start = 14.dp)
            ) {
                Text(
                    text = audio.name,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.subheading.copy(fontSize = 15.sp, lineHeight = 19.sp)
                )
                Text(
                    text = "${ceil(audio.duration / 60.0).toInt()} ${stringResource(id = R.string.audio_selection_duration_min)}",
                    color = Color.Black.copy(alpha = 0.5f),
                    style = AppTextStyles.body.copy(fontSize = 12.sp, lineHeight = 16.sp)
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(18, 42, 58, 255).copy(alpha = 0.15f),
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                )
        ) {
            Text(
                text = stringResource(id = R.string.routine_time_edit_menu_preview),
                modifier = Modifier.padding(16.dp),
                color = Color(22, 22, 26, 255),
                style = AppTextStyles.body.copy(fontSize = 14.sp, lineHeight = 18.sp)
            )
        }
    }
}
