/*
 * Gives an abstract base class whose variant number decides whether its identity follows the class
 * name. Its companion has two helpers: a factory for a Preferences DataStore property delegate,
 * and a composable mini audio player bar. The bar collects play state, loading, timer and position
 * flows from the audio view model. It draws a play toggle or a loading animation, title and length
 * text, timer and close icons, and a thin progress line when a duration is known. Position
 * tracking is launched lazily in the lifecycle scope only while the position flow has no
 * collector. Its Job sits in a remembered one-slot array that a DisposableEffect cancels when the
 * session changes or the bar leaves composition.
 */
package app.barcode

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.coroutineScope
import app.audio.AudioInfo as PlayingAudio
import app.audio.AudioPlayerViewModel as AudioViewModel
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

/**
 * Subclasses implement writeBytes. The variant passed at construction is public and fixed. Only
 * variant 11 changes toString and hashCode below; every other value keeps Object's identity
 * behaviour.
 */
abstract class ComposeHelper(@JvmField val variant: Int) {
    abstract fun writeBytes(data: ByteArray, offset: Int, length: Int)

    override fun hashCode(): Int {
        return when (variant) {
            // Hashing the simple name gives all instances of one subclass with variant 11 the same
            // hash code. equals is not overridden, so they still compare by identity.
            11 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // simpleName is null for anonymous classes, so the !! throws NullPointerException for
            // an anonymous subclass with variant 11. hashCode inherits that throw because it calls
            // toString.
            11 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Wraps preferencesDataStore so callers can declare a Context extension property by
         * delegation. name becomes the preferences file name. Migrations default to an empty list,
         * so no migration runs unless one is supplied.
         */
        @JvmStatic
        fun dataStore(
            name: String,
            produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
        ): kotlin.properties.ReadOnlyProperty<Context, DataStore<Preferences>> {
            return preferencesDataStore(name = name, produceMigrations = produceMigrations)
        }

        /**
         * Renders nothing when playingAudio is null; otherwise it shows a 56 dp full-width bar
         * whose empty noRippleClickable absorbs taps on areas without their own handler. playState
         * is kept as a State object rather than delegated, so the click lambda reads its value at
         * tap time, not the value from the last composition.
         */
        @JvmStatic
        @Composable
        fun AudioMiniPlayer(
            modifier: Modifier,
            playingAudio: PlayingAudio?,
            audioViewModel: AudioViewModel,
            onTimedEndClick: () -> Unit,
        ) {
            if (playingAudio == null) {
                return
            }
            val audio = playingAudio.audio
            val context = LocalContext.current
            val playState = audioViewModel.playState.collectAsState()
            val isLoading by audioViewModel.loadingFlow.collectAsState()
            Box(
                modifier = modifier
                    .noRippleClickable {}
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color(73, 73, 75, 255), RectangleShape)
            ) {
                Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                    // derivedStateOf maps the play state to an icon resource and notifies readers
                    // only when that resource changes, not on every play state emission.
                    val playIcon = remember { derivedStateOf { playIconRes(playState.value) } }
                    // While loading, the lottie animation replaces the icon, so the toggle cannot
                    // be tapped until loadingFlow turns false.
                    if (!isLoading) {
                        Image(
                            painter = painterResource(playIcon.value),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .noRippleClickable { audioViewModel.togglePlay(context, playingAudio, playState.value) },
                        )
                    } else {
                        app.ui.lottie.LottieAsset(
                            Modifier.padding(start = 20.dp).size(24.dp),
                            "Lotties/Library/AudioPlayer/loading.json",
                            iterations = Int.MAX_VALUE,
                        )
                    }
                    Column(modifier = Modifier.padding(start = 16.dp, end = 12.dp).weight(1f)) {
                        Text(
                            text = audio.name,
                            color = Color(249, 249, 249, 255),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.body.copy(fontSize = 13.sp, lineHeight = 19.sp),
                        )
                        // audio.duration is read as seconds and rounded up to whole minutes: 125
                        // gives ceil(2.083) = 3, 120 gives exactly 2, and 0 gives 0.
                        Text(
                            text = "${ceil(audio.duration / 60.0).toInt()} ${stringResource(R.string.timer_stats_text_012e)} \u00b7 ${audio.type}",
                            color = Color(249, 249, 249, 255).copy(alpha = 0.3f),
                            style = AppTextStyles.body.copy(fontSize = 12.sp, lineHeight = 16.sp),
                        )
                    }
                    Row(modifier = Modifier.padding(end = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The timer icon shows its on state whenever the position flow holds a
                        // value above zero; zero or a negative value shows the off icon.
                        val timerRemaining by audioViewModel.positionFlow.collectAsState()
                        Image(
                            painter = painterResource(if (timerRemaining > 0L) R.drawable.mini_player_timer_on else R.drawable.mini_player_timer_off),
                            contentDescription = null,
                            modifier = Modifier.noRippleClickable { onTimedEndClick() },
                        )
                        Image(
                            painter = painterResource(R.drawable.mini_player_close),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .noRippleClickable { audioViewModel.stop() },
                        )
                    }
                }
                val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
                // Player duration in milliseconds, falling back to the configured audio length.
                val duration = try {
                    // Without a session or player the fallback applies: an audio.duration of 90
                    // gives 90000, and a negative audio.duration clamps to 0. Any exception thrown
                    // during the lookup also yields 0.
                    audioViewModel.session?.player?.duration?.toInt()
                        ?: (audio.duration * 1000).coerceAtLeast(0)
                } catch (e: Exception) {
                    0
                }
                // A duration of 0 or less skips the progress line entirely, which also keeps the
                // division below from dividing by zero.
                if (duration > 0) {
                    val holder = audioViewModel.session
                    if (holder != null) {
                        val lifecycle = lifecycleOwner.lifecycle
                        // A plain array, not Compose state, holds the job, so assigning it does
                        // not trigger recomposition. remember keyed on holder gives each session
                        // its own slot.
                        val trackingJob = remember(holder) { arrayOfNulls<Job>(1) }
                        // Keyed on holder, so switching sessions or leaving composition cancels
                        // the tracking job of the old session.
                        DisposableEffect(holder) {
                            onDispose { trackingJob[0]?.cancel() }
                        }
                        val positionFlow = holder.position
                        val player = holder.player
                        // Without a player the flow is only exposed. When something already
                        // collects the flow, tracking is assumed to be running and no second job
                        // starts; after collectAsState below subscribes, later recompositions take
                        // this branch. A new job is launched only when there is a player and zero
                        // subscribers.
                        val position: StateFlow<Float> = if (player == null) {
                            positionFlow.asStateFlow()
                        } else if (positionFlow.subscriptionCount.value > 0) {
                            positionFlow.asStateFlow()
                        } else {
                            // Start tracking the playback position only once.
                            trackingJob[0]?.cancel()
                            // The job is created lazily and stored before start(), so the slot
                            // already holds it when it begins running. Launching in the lifecycle
                            // scope also ends the job when that lifecycle is destroyed.
                            trackingJob[0] = lifecycle.coroutineScope.launch(start = CoroutineStart.LAZY) {
                                holder.trackPosition(player)
                            }
                            trackingJob[0]?.start()
                            positionFlow.asStateFlow()
                        }
                        val progress by position.collectAsState()
                        // The fraction is position divided by duration, so the flow must carry the
                        // same unit as duration: 30000 of 120000 gives 0.25.
                        LinearProgressIndicator(
                            progress = progress.toFloat() / duration,
                            modifier = Modifier.fillMaxWidth().height(2.dp),
                            color = Color.White,
                            trackColor = Color(37, 37, 37, 255).copy(alpha = 0.6f),
                        )
                    }
                }
            }
        }
    }
}
