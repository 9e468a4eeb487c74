package app.premium

import androidx.lifecycle.ViewModel
import app.subscription.DisplayTiming
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Unlocks a locked premium content: [requests] is the place (timing) an unlock was asked from, which
 * the screen answers by showing the content or the subscription offer for that place.
 */
class UnlockViewModel : ViewModel() {
    private val requestState = MutableStateFlow<DisplayTiming?>(null)
    val requests = requestState.asStateFlow()

    companion object {
        @JvmStatic
        fun unlock(viewModel: UnlockViewModel, timing: DisplayTiming) {
            viewModel.requestState.value = timing
        }
    }
}
