package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing3.EventLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.ErrorState
import state.LoginState
import state.LoginStep

class LoginFlowViewModel : ViewModel() {
    /**
     * Holds routes added through navigateTo, in order.
     */
    private val backStack = mutableListOf<LoginStep>()
    /** The routes navigated to, oldest first (the login screens pop it going back). */
    val stepHistory: MutableList<LoginStep> get() = backStack
    val routeState = MutableStateFlow<LoginStep>(LoginStep.Home)
    val routeFlow = routeState.asStateFlow()
    private val stateState = MutableStateFlow<LoginState>(LoginState.Normal)
    val stateFlow = stateState.asStateFlow()
    val events = EventLiveData<Any>(3)
    val messages = EventLiveData<ErrorState>(2)
    /** The toasts the login flow asks its screen to show (password reset results). */
    val toastEvents = EventLiveData<toast.ToastMessage>(5)

    /** Goes to the login page [route] (navigateTo). */
    fun navigate(route: LoginStep) = navigateTo(route)

    fun navigateTo(route: LoginStep) {
        viewModelScope.launch {
            // Leaving ResetSuccess discards earlier routes, so the new route starts a fresh stack.
            if (routeState.value == LoginStep.ResetSuccess) {
                backStack.clear()
            }
            backStack.add(route)
            routeState.emit(route)
        }
    }

    /**
     * Opens the login page [step] (LoginActionLambda sets it before showing LoginFragment) as the first of this opening's
     * history: Back from it ends the login, not a page an earlier opening left.
     */
    fun setStep(step: LoginStep) {
        backStack.clear()
        navigateTo(step)
    }

    fun setLoginState(state: LoginState) {
        viewModelScope.launch {
            // A repeated state is skipped, except Success, which is always emitted.
            if (stateState.value == state && state != LoginState.Success) return@launch
            stateState.emit(state)
        }
    }
}
