/*
 * Holds one audio player's state for the UI: the play state, a loading flag, the audio in use and
 * a sleep-timer end time, each exposed read-only through a StateFlow. play() builds a single
 * ChatSession on first use, hands it callbacks that write back into this model, loads the audio's
 * URL and starts it on repeat. stop(), the sleep timer posted on the main handler, and onCleared()
 * all release the session, and stop() also clears the audio, play state and timer. Play and stop
 * events are logged with the audio id and its type.
 */
package app.audio

import android.content.Context
import androidx.lifecycle.ViewModel
import animation.CallbackObserver
import app.alarm.vip.AlarmVipManager
import app.billing5.SubscriptionState
import app.compose.lambdas.PlayState
import app.image.UrlMediaItem
import app.context.AppContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.brinotor.BrinoTor
import filter.ChatSession
import androidx.media3.common.Player
import life.enerjoy.alarm.routine.data.configs.Audio

class AudioPlayerViewModel(
) : ViewModel() {

    var session: ChatSession? = null

    val playState = MutableStateFlow<PlayState>(PlayState.Idle)
    val playStateFlow = playState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    val currentAudio = MutableStateFlow<AudioInfo?>(null)
    val currentAudioFlow = currentAudio.asStateFlow()

    /**
     * Despite its name, this holds the sleep timer's end as a System.currentTimeMillis timestamp,
     * or 0 when no timer is set.
     */
    val positionState = MutableStateFlow<Long>(0L)
    val positionFlow = positionState.asStateFlow()

    /**
     * Kept in a field so onCleared can remove the same observer instance that init registered.
     */
    val clockListener = CallbackObserver(this, 7)

    init {
        SubscriptionState.stateFlow.observeForever(clockListener)
    }

    override fun onCleared() {
        // Drops a pending sleep-timer stop so it cannot run against the cleared model.
        AppContext.mainHandler.removeCallbacks(stopTimer)
        // Undoes the observeForever call in init, so the premium state stops holding this cleared
        // model.
        SubscriptionState.stateFlow.removeObserver(clockListener)
        session?.release()
        session = null
    }

    fun play(context: Context?, audio: Audio, audioId: String) {
        if (context == null) return
        val current = currentAudio.value
        // Same audio again: a paused player resumes, and in any other state the call changes
        // nothing.
        if (current?.id == audioId) {
            val state = playState.value
            if (state == PlayState.Pause) {
                val player = session?.player
                if (player != null) {
                    player.playWhenReady = true
                }
            }
            return
        }
        // The session is built once and reused for later audios, so only load() changes what
        // plays.
        if (session == null) {
            val newSession = ChatSession(context)
            val player = newSession.player
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ONE
            newSession.setListeners(
                PlaybackAction(this, 0),
                PlaybackAction(this, 1),
                PlayingStateLambda(this, 0),
                PlayingStateLambda(this, 1)
            )
            session = newSession
        }
        session?.load(UrlMediaItem(audio.audioUrl))
        // Needed on a reused session, whose player may have been left paused by pause().
        session?.player?.playWhenReady = true
        currentAudio.value = AudioInfo(audioId, audio)
        BrinoTor.trackEvent(
            "Audio_play",
            mapOf(
                "Id" to audioId,
                "Source" to audio.type
            )
        )
    }

    /** Pauses the audio; play() with the same id resumes it. */
    fun pause() {
        session?.player?.playWhenReady = false
    }

    fun stop() {
        val current = currentAudio.value
        // The sleep timer also ends through here, so a timer expiry is logged as an incomplete
        // stop.
        if (current != null) {
            BrinoTor.trackEvent(
                "Audio_stop",
                mapOf(
                    "Id" to current.id,
                    "Source" to current.audio.type,
                    "IsComplete" to false
                )
            )
        }
        AppContext.mainHandler.removeCallbacks(stopTimer)
        session?.release()
        session = null
        currentAudio.value = null
        playState.value = PlayState.Idle
        positionState.value = 0L
    }

    /** Stops the audio when the sleep timer runs out. */
    private val stopTimer = Runnable { stop() }

    /**
     * Sleep timer: the audio stops [millis] from now. The end time is kept in positionState.
     */
    fun setupTimer(millis: Long) {
        // Clearing any earlier post first keeps at most one pending stop; for example, millis
        // 60000 at now 1,000,000 stores an end of 1,060,000.
        AppContext.mainHandler.removeCallbacks(stopTimer)
        positionState.value = System.currentTimeMillis() + millis
        AppContext.mainHandler.postDelayed(stopTimer, millis)
    }

    /** Drops the sleep timer; the audio goes on. */
    fun cancelTimer() {
        AppContext.mainHandler.removeCallbacks(stopTimer)
        positionState.value = 0L
    }

    fun remainingTimerMillis(): Long = getRemainingTime()

    fun getRemainingTime(): Long {
        val position = positionState.value
        // Zero means no timer, and an end already passed also yields 0, so the result is never
        // negative; with an end of 1,060,000 at now 1,030,000 it returns 30,000.
        if (position == 0L) return 0L
        val now = System.currentTimeMillis()
        if (now > position) {
            return 0L
        }
        return position - now
    }

    companion object {
        fun findAudio(audioId: String): Audio? {
            // Null when there is no VIP data, resource or audio map, or when the id is absent from
            // that map.
            return AlarmVipManager.currentVipData()?.resource?.Audio?.get(audioId)
        }
    }
}
