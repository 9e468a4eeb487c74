package app.audio

import android.content.Context
import androidx.lifecycle.ViewModel
import animation.CallbackObserver
import app.alarm.vip.AlarmVipManager
import app.billing5.SubscriptionState
import app.compose.lambdas.PlayState
import app.compose.lambdas.VideoUrl
import app.context.AppContext
import app.continuations.FlowFactory
import app.continuations.StateFlowWrapper
import app.brinotor.BrinoTor
import com.appsflyer.a_2
import media.Player
import filter.ChatSession
import life.enerjoy.alarm.routine.data.configs.Audio

class AudioPlayerViewModel(
) : ViewModel() {

    var session: ChatSession? = null

    val playState = FlowFactory.create<PlayState>(PlayState.Idle)
    val playStateFlow = StateFlowWrapper(playState)

    val loadingState = FlowFactory.create(false)
    val loadingFlow = StateFlowWrapper(loadingState)

    val currentAudio = FlowFactory.create<AudioInfo?>(null)
    val currentAudioFlow = StateFlowWrapper(currentAudio)

    val positionState = FlowFactory.create<Long>(0L)
    val positionFlow = StateFlowWrapper(positionState)

    val clockListener = CallbackObserver(this, 7)

    init {
        SubscriptionState.clock.addObserver(clockListener)
    }

    override fun onCleared() {
        AppContext.mainHandler.removeCallbacks(a_2(this, 9))
        // Undoes the addObserver call in init, so the clock stops holding this cleared model.
        SubscriptionState.clock.removeObserver(clockListener)
        session?.release()
        session = null
    }

    fun play(context: Context?, audio: Audio, audioId: String) {
        if (context == null) return
        val current = currentAudio.value
        // Playing the current id again only resumes from Pause, and logs no Audio_play event; in
        // any other state it does nothing.
        if (current?.id == audioId) {
            val state = playState.value
            if (state == PlayState.Pause) {
                val player = session?.player as Player?
                if (player != null) {
                    player.checkReady()
                    player.setPlayWhenReady(1, true)
                }
            }
            return
        }
        // A session is built once and reused, so later plays only load a new URL into it.
        if (session == null) {
            val newSession = ChatSession(context)
            val player = newSession.player as Player?
            if (player != null) {
                player.checkReady()
                player.setPlayWhenReady(1, true)
            }
            (newSession.player as Player?)?.setRepeatMode(1)
            newSession.setListeners(
                PlaybackAction(this, 0),
                PlaybackAction(this, 1),
                PlayingStateLambda(this, 0),
                PlayingStateLambda(this, 1)
            )
            session = newSession
        }
        session?.load(VideoUrl(audio.audioUrl))
        currentAudio.value = AudioInfo(audioId, audio)
        BrinoTor.trackEvent(
            "Audio_play",
            mapOf(
                "Id" to audioId,
                "Source" to audio.type
            )
        )
    }

    fun stop() {
        val current = currentAudio.value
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
        // Clearing session after release makes the next play build a fresh one.
        session?.release()
        session = null
        currentAudio.value = null
        playState.value = PlayState.Idle
        positionState.value = 0L
    }

    fun getRemainingTime(): Long {
        val position = positionState.value
        // positionState is read as an end timestamp in milliseconds, with 0 meaning none. An end
        // 60000 ms ahead of now returns 60000, and a past end returns 0.
        if (position == 0L) return 0L
        val now = System.currentTimeMillis()
        if (now > position) {
            return 0L
        }
        return position - now
    }

    companion object {
        fun findAudio(audioId: String): Audio? {
            // Returns null if the VIP data, resource, audio map or the id entry is missing.
            return AlarmVipManager.vipData?.resource?.audio?.get(audioId)
        }
    }
}
