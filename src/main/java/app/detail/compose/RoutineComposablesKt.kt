/*
 * Two full-screen Compose screens for workout content. VideoPlayerScreen plays one Video's URL on
 * a black background and starts paused. A tap on the player toggles play and pause, a fading icon
 * marks the paused state, the top-left icon calls onClose, and reaching the end calls onEnd.
 * WorkoutSection puts a toolbar above a lazy list filled by workoutDetailItems. The toolbar and
 * list share one list state, and the system back press goes to the same onClick as the toolbar's
 * back action.
 */
package app.detail.compose

import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import app.ui.common.clickableNoIndication as appClickable
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout
import app.image.UrlMediaItem
import media.VideoSurfaceType
import app.image.VideoPlayer
import res.Strings
import app.subscription.DisplayTiming
import state.rememberVideoPlayerState
import toolbar.ToolbarSection
import life.enerjoy.alarm.R

@Composable
fun VideoPlayerScreen(
    modifier: Modifier = Modifier,
    video: Video,
    onClose: () -> Unit,
    onEnd: () -> Unit
) {
    val context = LocalContext.current
    // Read on each composition, so a rotation recomposes with the new orientation and changes the
    // resize mode passed to the player.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val playerState = rememberVideoPlayerState()
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .navigationBarsPadding()
    ) {
        // Starts true, so the video does not play until the first tap; playWhenReady is derived
        // from this flag on every recomposition.
        val isPaused = remember { mutableStateOf(true) }
        val iconAlpha = remember { Animatable(0f) }
        // Keyed on the paused flag: each toggle cancels any running animation and animates alpha
        // toward 1 when paused or 0 when playing; the Animatable starts at 0, so a pause fades the
        // icon in.
        LaunchedEffect(isPaused.value) {
            iconAlpha.animateTo(if (isPaused.value) 1f else 0f)
        }

        // Landscape passes resize mode 4 and portrait 0. A tap flips isPaused, and completion
        // forwards to onEnd. An error only shows a short retry toast and leaves the paused flag
        // unchanged.
        VideoPlayer(
            modifier = Modifier.fillMaxSize(),
            mediaItem = UrlMediaItem(video.videoUrl),
            controller = playerState,
            playWhenReady = !isPaused.value,
            surfaceType = VideoSurfaceType.TextureView,
            resizeMode = if (isLandscape) 4 else 0,
            onClick = { isPaused.value = !isPaused.value },
            onCompleted = onEnd,
            onError = {
                Toast.makeText(context, Strings.get(R.string.common_error_retry), Toast.LENGTH_SHORT).show()
            }
        )

        // Centre icon shown while paused, faded by the animated alpha
        if (isPaused.value) {
            Image(
                painter = painterResource(R.drawable.video_paused_icon),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer { alpha = iconAlpha.value }
                    .align(Alignment.Center)
            )
        }

        // Drawn after the player so it sits on top; status-bar padding keeps it below the system
        // bar.
        Image(
            painter = painterResource(R.drawable.drink_detail_icon_0099),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 12.dp, top = 4.dp)
                .appClickable { onClose() },
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WorkoutSection(
    modifier: Modifier = Modifier,
    workout: Workout,
    workoutViewModel: VideoPickerViewModel,
    onClick: (() -> Unit)?,
    onItemClick: (String, Video) -> Unit,
    onSelect: ((DisplayTiming) -> Any?)?
) {
    // Active while this section is composed. System back always calls onClick, and when onClick is
    // null the press is still consumed and nothing happens.
    BackHandler { onClick?.invoke() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        val listState = rememberLazyListState()
        // Recomputed only when the first visible index changes: index 0 gives false and index 1
        // gives true.
        val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
        val pagerState = rememberPagerState()

        // Given the same listState as the LazyColumn below, so both read one scroll position.
        ToolbarSection(
            title = workout.featureTitle,
            listState = listState,
            onBack = onClick,
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 50.dp)
        ) {
            // The shared listState, derived scroll flag and remembered pager state are all passed
            // in, so the items see the same state as the toolbar.
            workoutDetailItems(
                workout,
                workoutViewModel,
                onItemClick,
                pagerState,
                isScrolled,
                listState,
                onSelect
            )
        }
    }
}
