/*
 * Reacts to two broadcast actions that drive the shared TimerStore2 timer. The start action
 * switches to pomodoro mode, resets the countdown and posts to liveActivityLock. The stop action
 * cancels the running job and notification 1001, finishes the timer and posts to reminderLock. Any
 * other action is ignored.
 */
package life.enerjoy.alarm.module.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util3.Logger2
import debug.DebugFlags
import pomodoro.ui.TimerMode
import pomodoro.ui.TimerStore2

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Debug trace of the received action
        if (DebugFlags.enabled) {
            val logger = Logger2.instance
            intent.action
            logger.javaClass
        }

        when (intent.action) {
            "life.enerjoy.alarm.START_COUNTDOWN" -> {
                TimerStore2.apply {
                    switchTimerType(TimerMode.pomodoro)
                    resetCountDownMinutes()
                    liveActivityLock.post(Unit)
                }
            }
            "life.enerjoy.alarm.STOP_COUNTDOWN" -> {
                TimerStore2.apply {
                    (timerJob)?.cancel()
                    // Uses a null tag, so only the untagged notification with id 1001 is removed.
                    notificationManager.cancel(null, 1001)
                    // Passes true for every mode except rest.
                    finishTimer(timerTypeState.value != TimerMode.rest)
                    reminderLock.post(Unit)
                }

            }
        }
    }
}
