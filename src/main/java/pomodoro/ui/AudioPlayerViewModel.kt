/*
 * Plays the timer screen's background sound. play starts a track, or resumes it, on a ChatSession
 * that it creates whenever none exists; stopPlayback or setPair(null) releases that session.
 * Callers see the results only through the StateFlows: currentAudio and playing hold the chosen
 * track, while the player's listener callbacks set playState and isPlaying. Each play and each
 * stop of a current track sends an analytics event through BrinoTor.
 */
package pomodoro.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.audio.AudioInfo
import app.compose.lambdas.PlayState
import app.image.UrlMediaItem
import app.brinotor.BrinoTor
import filter.ChatSession
import androidx.media3.common.Player
import app.context.AppContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import life.enerjoy.alarm.routine.data.configs.Audio
import app.brinotor.logEvent

class AudioPlayerViewModel() : ViewModel() {

    /**
     * play creates this when it is null, and stopPlayback and onCleared release it and set it to
     * null, so the next play builds a new one with new listeners.
     */
    var player: ChatSession? = null
    val playState = MutableStateFlow(PlayState.Idle)

    val isPlaying: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val isPlayingState: StateFlow<Boolean> = isPlaying.asStateFlow()
    val currentAudio: MutableStateFlow<AudioInfo?> = MutableStateFlow(null)
    val currentAudioState: StateFlow<AudioInfo?> = currentAudio.asStateFlow()
    val positionMs: MutableStateFlow<Long> = MutableStateFlow(0L)

    /** The background sound picked for the timer (null: no music). */
    val selectedAudio: StateFlow<AudioInfo?> get() = currentAudioState

    /**
     * Takes [info] as the timer's background sound and plays it; null stops the music.
     */
    fun setPair(info: AudioInfo?) {
        if (info == null) {
            stopPlayback()
            // stopPlayback does not touch playing, so only this null path of setPair clears it.
            playing.value = null
        } else {
            // AppContext.get() supplies the context because this ViewModel keeps none, and play
            // returns at once if that context is null.
            play(AppContext.get(), info.audio, info.id)
        }
    }

    /** The audio last picked (its id and config); the timer screen plays it again on resume. */
    val playing: MutableStateFlow<Pair<String, Audio>?> = MutableStateFlow(null)

    fun stopPlayback() {
        // 1. 获取当前播放的音频信息（用于上报）
        val audio = currentAudio.value
        // Nothing is logged when no track is current, so a second stop in a row sends no event.
        if (audio != null) {
            val params = mapOf(
                "Id" to audio.id,
                "Source" to audio.audio.type,
                "IsComplete" to false,
            )
            BrinoTor.logEvent("Audio_stop", params)
        }

        // 2. 释放播放器
        player?.release()
        player = null

        // 3. 重置当前音频、播放状态和进度
        currentAudio.value = null
        playState.value = PlayState.Idle
        positionMs.value = 0L
    }

    fun play(context: Context?, audio: Audio, audioId: String) {
        if (context == null) return
        // The same id while paused resumes the existing player without loading the URL again and
        // without logging Audio_play. If player is null, the call falls through to a full load.
        if (currentAudio.value?.id == audioId && playState.value == PlayState.Pause) {
            player?.run {
                exoPlayer.playWhenReady = true
                return
            }
        }

        if (player == null) {
            // Listeners are attached only here, so they capture the audioId and audio of the first
            // play after each creation; the end listener uses those only when currentAudio is
            // null.
            val p = ChatSession(context).apply {
                exoPlayer.playWhenReady = true
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                setListeners(
                    {
                        // A track that played to its end counts as a complete listen.
                        playState.value = PlayState.Pause
                        val done = currentAudio.value
                        BrinoTor.trackEvent(
                            "Audio_stop",
                            mapOf("Id" to (done?.id ?: audioId), "Source" to (done?.audio?.type ?: audio.type), "IsComplete" to true)
                        )
                    },
                    { playState.value = PlayState.Pause },
                    { playing: Boolean ->
                        isPlaying.value = playing
                        playState.value = if (playing) PlayState.Playing else PlayState.Pause
                    },
                    { _: Boolean -> }
                )
            }
            player = p
        }

        // An existing player is reused for the new URL, and currentAudio and playing are set only
        // after this call.
        player?.play(UrlMediaItem(audio.audioUrl))

        currentAudio.value = AudioInfo(audioId, audio)
        playing.value = audioId to audio
        BrinoTor.trackEvent(
            "Audio_play",
            mapOf(
                "Id" to audioId,
                "Source" to audio.type
            )
        )
    }

    override fun onCleared() {
        // Releases the player without sending Audio_stop, unlike stopPlayback.
        player?.release()
        player = null
    }
}
