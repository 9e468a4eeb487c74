package app.dialog.routine

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the login prompt dialog: shown until dismiss is called (a login choice closes it).
 */
class RoutineViewModel : ViewModel() {

    val visible = MutableStateFlow(true)

    companion object {
        @JvmStatic
        fun dismiss(viewModel: RoutineViewModel) {
            viewModel.visible.value = false
        }
    }
}
