/*
 * Forwards the current value of a Compose State to a callback; the Boolean slide variant also logs
 * a Crashlytics event when the value is true, after the callback has run.
 */
package alarm.habit.edit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.compose.runtime.State
import app.logging.EventMessages as LogMessages

suspend fun taskSlideCoroutine(
    onChanged: (Boolean) -> Unit,
    slideState: State<Boolean>,
) {
    onChanged.invoke(slideState.value)
    if (slideState.value) {
        val message = LogMessages.compose("Task_Slide_Left", "event: ", "Task_Slide_Left", "message", null)
        FirebaseCrashlytics.getInstance().a.b(message)
    }
}

suspend fun <T> stateChangeCoroutine(
    onChanged: (T) -> Unit,
    state: State<T>,
) {
    onChanged.invoke(state.value)
}
