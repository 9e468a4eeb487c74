package app.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.PlayState
import coil.compose.AsyncImage
import life.enerjoy.alarm.R

/**
 * Bar of the audio that plays in the library: its picture and name, a play/pause button and a
 * close button that stops the audio. Nothing shows while no audio is loaded ([audioInfo] null).
 * Tapping the bar calls [onClick].
 */
@Composable
fun AudioMiniPlayer(
    modifier: Modifier = Modifier,
    audioInfo: AudioInfo?,
    viewModel: AudioPlayerViewModel,
    onClick: () -> Unit,
) {
    if (audioInfo == null) return
    val context = LocalContext.current
    val playState by viewModel.playStateFlow.collectAsState()
    val loading by viewModel.loadingFlow.collectAsState()
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFF2B2B36))
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = audioInfo.audio.smallPictureUrl,
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(
                text = audioInfo.audio.name,
                color = Color.White,
                fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = audioInfo.audio.author,
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        val playing = playState == PlayState.Playing
        Image(
            painter = painterResource(if (playing) R.drawable.ic_audio_pause else R.drawable.ic_audio_play),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(enabled = !loading) {
                    // Pausing keeps the audio; playing the same audio again resumes it.
                    if (playing) viewModel.pause() else viewModel.play(context, audioInfo.audio, audioInfo.id)
                }
        )
        Image(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(28.dp)
                .clickable { viewModel.stop() }
        )
    }
}
