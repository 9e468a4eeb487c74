package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.LoginStep

/**
 * Sets the current route without adding it to the back stack.
 */
fun LoginFlowViewModel.emitRoute(step: LoginStep) {
    viewModelScope.launch {
        routeState.emit(step)
    }
}
