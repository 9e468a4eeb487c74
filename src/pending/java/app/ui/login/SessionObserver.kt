/*
 * Observes session state events. For each event, it launches a coroutine in the given scope that
 * runs DispatchingSuspendLambda with the repository and that state.
 */
package app.ui.login

import androidx.lifecycle.K_2
import app.calendar.MessageFlowHolder
import app.calendar.SessionState
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.login.DispatchingSuspendLambda

class SessionObserver(
    val scope: CoroutineScope,
    val repository: MessageFlowHolder
) : K_2 {
    override fun b(event: Any?) {
        // A value that is not a SessionState throws here, before anything is launched.
        val state = event as SessionState
        val dispatchingSuspendLambda = DispatchingSuspendLambda(repository, state, null, 3)
        CoroutineBuilders.launch(scope, null, null, dispatchingSuspendLambda, 3)
    }
}
