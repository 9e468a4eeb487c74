package ui.actions

import app.billing5.SubscriptionState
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
import app.ui.theme.AppTextStyles as AppTypography
import colors.ColorParsing.parse as parseColor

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
    val rotation = remember { Animatable(0f) }
    // Locked audio needs an unlock unless the user already has access
    val shouldLock =
        !SubscriptionState.premiumFlow.collectAsState().value && audio.lock && !enabled && !SubscribeTiming.isAllOff
    // Keyed on playingState, so any change cancels the running effect, and with it the infinite
    // spin. A null state, meaning this item is not the one being tracked, falls into the stop
    // branch.
    LaunchedEffect(playingState) {
        // Spin the cover while the audio is playing
        if (playingState == PlayingState.Playing) {
            // The target is the current angle plus one full turn, so a paused cover resumes from
            // where it stopped instead of snapping back to zero. Each turn takes 10 s at constant
            // speed.
            rotation.animateTo(
                targetValue = rotation.value + 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 10000, easing = LinearEasing))
            )
        } else {
            // stop() leaves the cover at its current angle. Nothing resets the rotation to 0.
            rotation.stop()
        }
    }
    Row(
        modifier = modifier
            .clickableArea {
                // A locked item never plays on tap. The tap goes to onSelect with the display
                // timing instead, and if onSelect is null the tap does nothing.
                if (shouldLock) onSelect?.invoke(timing) else onClick()
            }
            .fillMaxWidth()
            .height(88.dp)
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
                .graphicsLayer { rotationZ = rotation.value }
                .size(88.dp)
                .background(parseColor(audio.pictureColor, Color.White, 0), CircleShape)
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxHeight()
        ) {
            // Equal-weight spacers above and below keep the title and duration rows centred in the
            // 88 dp height. The divider sits after the lower spacer, so it stays at the bottom
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The lock icon comes before the title in the same row, so a locked title has less
                // width before it is ellipsized.
                if (shouldLock) {
                    Image(
                        painter = painterResource(2131231803),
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
                    style = AppTypography.body.copy(fontSize = 15.sp, lineHeight = 19.sp)
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Divides by 60 and rounds up to a whole number. For example, 61 gives 2, 120
                // gives 2, 1 gives 1, and 0 gives 0.
                val duration = ceil(audio.duration / 60.0).toInt()
                val durationText =
                    "$duration ${stringResource(id = R.string.audio_selection_duration_min)}"
                Text(
                    text = durationText,
                    color = Color.Black.copy(alpha = 0.5f),
                    style = AppTypography.body.copy(fontSize = 12.sp, lineHeight = 16.sp)
                )
                // The playing indicator appears only for the Playing state. A paused or null state
                // shows the duration alone.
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
