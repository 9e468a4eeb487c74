/*
 * Observes a lifecycle and does work only in onStart; onCreate, onStop and onDestroy are empty for
 * every kind. Kinds 0 and 1 treat target as a FocusRequester and launch a DelayedClearLambda in
 * the owner's lifecycleScope. Kind 0 uses that class's 500 ms branch, which swallows exceptions.
 * Kind 1 passes kind 4, which falls into its default branch with the same 500 ms delay and
 * exception handling. Any other kind treats target as AlarmApplication and does process-wide start
 * work guarded by static flags.
 */
package app.ui.callbacks

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.Helpers
import app.session.SessionCollector
import app.tasks.ContextTaskLambda
import app.record.AppOpenRecord
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import life.enerjoy.alarm.app.AlarmApplication

class LifecycleCallbacks(
    val target: Any,
    val kind: Int
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                super.onStart(owner)
                // onStart runs on each start of the owner, so focus is requested again every time
                // the owner returns to the started state.
                val block = DelayedClearLambda(target as FocusRequester, 0)
                // The request is tied to lifecycleScope, so it is cancelled with the owner and may
                // not run if the owner is destroyed within the delay.
                owner.lifecycleScope.launch { block.invoke(this) }
            }
            1 -> {
                super.onStart(owner)
                val block = DelayedClearLambda(target as FocusRequester, 4)
                owner.lifecycleScope.launch { block.invoke(this) }
            }
            else -> {
                // The device event is reported only once.
                if (!AppOpenRecord.hasReportedDeviceEvent) {
                    // The flag is set before logging, so later starts skip the log even if the log
                    // call throws.
                    AppOpenRecord.hasReportedDeviceEvent = true

                    val message = Helpers.concatFiveStrings("device_event", "event: ", "device_event", "message", null)
                    FirebaseCrashlytics.getInstance().log(message)
                }

                val context = target as AlarmApplication

                if (!SessionCollector.initialized) {
                    // The flag is set before the launch, so any later onStart skips this block and
                    // only one collection task is started.
                    SessionCollector.initialized = true

                    val appContext = context.applicationContext
                    // The task gets the application context from the application rather than the
                    // application object itself.
                    val block = ContextTaskLambda(18, appContext)
                    SessionCollector.scope.launch { block.invoke(this) }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }
}
