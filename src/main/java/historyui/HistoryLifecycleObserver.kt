package historyui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import history.HistoryViewModel

/**
 * Keeps the history page on the day in [selectedDay] whenever the page resumes ([kind]: the compiled
 * lambda's case).
 */
class HistoryLifecycleObserver(
    private val kind: Int,
    private val viewModel: HistoryViewModel,
    private val selectedDay: MutableState<Any?>,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModel.selectDay((selectedDay.value as Number).toInt(), false)
    }
}
