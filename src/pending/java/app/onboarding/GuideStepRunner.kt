package app.onboarding

import app.core2.IntState
import app.core2.MutableState2
import app.coroutines.CoroutineBuilders

// initialValue picks the sequence: true steps the state to 1, 2, 3 once the flag is set,
// false resets it to 0 and counts up three times once the list is non-empty.
class GuideStepRunner(
    private val initialValue: Boolean,
    private val stateStore: IntState,
    private val permissionRequest: MutableState2
) {
    /**
     * In the flag branch the state reaches 3 after 5100 ms (1500 + 1800 + 1800); in the list
     * branch it reaches 3 after 600 ms (400 + 100 + 100).
     */
    suspend fun start() {
        if (initialValue) {
            // If the flag is false, this returns without touching the state.
            if (!(permissionRequest.getValue() as Boolean)) return
            CoroutineBuilders.delay(1500L)
            stateStore.setValue(1)
            CoroutineBuilders.delay(1800L)
            stateStore.setValue(2)
            CoroutineBuilders.delay(1800L)
            stateStore.setValue(3)
        } else {
            // The reset comes before the empty check, so an empty list still leaves the state at
            // 0.
            stateStore.setValue(0)
            if ((permissionRequest.getValue() as List<*>).isEmpty()) return
            CoroutineBuilders.delay(400L)
            stateStore.setValue(stateStore.getValueInt() + 1)
            CoroutineBuilders.delay(100L)
            stateStore.setValue(stateStore.getValueInt() + 1)
            CoroutineBuilders.delay(100L)
            stateStore.setValue(stateStore.getValueInt() + 1)
        }
    }
}
