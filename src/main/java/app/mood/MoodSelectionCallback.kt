/*
 * MoodAddFragment creates this callback with a mode. Mode 0 closes the dialog after a save result,
 * and any other mode starts saving a chosen Mood in the view model's scope.
 */
package app.mood

import app.coroutines.CoroutineBuilders
import mood.Mood
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.coroutine4.MultiStepCoroutine

class MoodSelectionCallback(
    private val fragment: MoodAddFragment,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * Mode 0 receives the save result as a Boolean. Any other mode receives Mood, and a
     * value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val isMoodAdded = value as Boolean
                val index = MoodAddFragment.defaultIndex
                if (isMoodAdded) {
                    // With no attached activity, no result is sent. The dialog is still dismissed
                    // below, as it is when the result is false.
                    fragment.activity?.let { proxy ->
                        proxy.supportFragmentManager?.sendResult(Bundle(), "Mood_Added")
                    }
                }
                fragment.dismiss()
            }
            else -> {
                val tasks = value as Mood
                val viewModel = fragment.viewModel.value
                // Because it runs in viewModelScope, the save is cancelled when the view model is
                // cleared.
                CoroutineBuilders.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    MultiStepCoroutine(viewModel, tasks, null, 5),
                    3
                )
            }
        }
    }
}
