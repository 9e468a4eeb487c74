/*
 * Routes Android lifecycle callbacks to one of two owners, chosen by type. Type 0 casts the owner
 * to HabitItemViewModel: it refreshes the record on start and syncs completion on pause. Any other
 * type casts it to AppleLoginHelper: onPause sets resultPending while pendingResult is still
 * active, and the next onStart uses that flag to restart the auth session. onStop and onDestroy do
 * nothing.
 */
package app.habit

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.coroutine.SuspendRunner
import app.habit.detail.HabitItemViewModel
import app.login.AppleLoginHelper
import kotlinx.coroutines.launch

class LifecycleCallbackAdapter(
    private val owner: Any,
    private val type: Int
) : DefaultLifecycleObserver {

    override fun onStart(owner1: LifecycleOwner) {
        when (type) {
            0 -> (owner as HabitItemViewModel).updateRecord(true)
            else -> {
                val helper = owner as AppleLoginHelper
                // A restart needs both the flag set by onPause and a result that is still active.
                if (helper.resultPending) {
                    if (helper.pendingResult?.isActive == true) {
                        // Cancels the previous session before starting a new one, so that two
                        // SuspendRunner jobs never overlap.
                        helper.authSession?.cancel()
                        helper.authSession = helper.fragment.viewLifecycleOwner.lifecycleScope.launch {
                            SuspendRunner(20, helper).run(this)
                        }
                    } else Unit
                } else Unit
            }
        }
    }

    override fun onPause(owner1: LifecycleOwner) {
        when (type) {
            0 -> (owner as HabitItemViewModel).syncCompletion(true)
            else -> {
                val helper = owner as AppleLoginHelper
                helper.pendingResult?.let {
                    if (it.isActive) helper.resultPending = true
                }
            }
        }
    }


    override fun onStop(owner1: LifecycleOwner) {
    }

    override fun onDestroy(owner1: LifecycleOwner) {
    }


}
