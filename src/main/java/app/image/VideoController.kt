package app.image

import androidx.lifecycle.X_2
import app.continuations.FlowFactory
import app.continuations.StateFlowWrapper
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineStart
import foundation.LifecycleHolder
import media.player.VideoPlayer
import media.player.VolumeEvent
import media.source.BaseSource
import media.util.MathUtil
import tasks.PlayerTask

class VideoController(
    val player: VideoPlayer,
    val lifecycle: LifecycleHolder,
) {
    val position = FlowFactory.create(0L)
    val ready = FlowFactory.create(false)

    /**
     * The updater starts lazily within the lifecycle's scope. A listener wrapping it is added to
     * the player.
     */
    fun getPositionState(): StateFlowWrapper {
        // Someone already collects the position, so no new updater is started.
        if ((position.subscriberCount().value as Number).toInt() > 0) return StateFlowWrapper(position)
        val coroutine = CoroutineBuilders.launch(
            X_2.i(lifecycle), null,
            CoroutineStart.LAZY, PlayerTask(20, this, null), 1,
        )

        val listener = BooleanListener(coroutine, 1)
        player.listeners.add(listener)

        return StateFlowWrapper(position)
    }

    fun setMuted(muted: Boolean) {
        // The volume is either 0 or full. The clamp keeps any value within [0, 1].
        val volume = if (muted) 0f else 1f
        player.checkThread()
        val clamped = MathUtil.clamp(volume, 0f, 1f)
        // An unchanged volume returns early, so no message or volume event is sent.
        if (player.currentVolume == clamped) return
        player.currentVolume = clamped
        player.internalPlayer.handler.obtainMessage(32, clamped).send()
        player.listeners.sendEvent(22, VolumeEvent(clamped))
    }

    fun setMediaSource(source: BaseSource) {
        player.setMediaSource(source)
        // Preparing right after setting the source makes the player start loading the new media.
        player.prepare()
    }
}
