package app.ui.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.auth.CredentialValidator
import app.auth.LoginViewModel
import app.common.AppResources
import app.login.LoginFlowViewModel
import app.loginstate.EmailInvalid
import app.loginstate.EmailNotFound
import app.loginstate.EmailSent
import app.loginstate.ForgotPasswordState
import app.state.Connected
import app.state.Loading
import app.user.UserProfile
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.R
import network.JsonPoster
import state.ErrorState
import state.LoginState
import state.LoginStep
import toast.ToastMessage
import ui.input.ErrorText

// The names the login screens (LoginScreensKt, LoginFormContent, FieldValidator, TextChangeHandler) use,
// mapped onto the login flow's view models and the app's classes.

/** No overlay. */
object EmptyState

/** The string of [id]. */
fun app.common.AppResources.string(id: Int): String = getStringRes(id)

// ─── LoginFlowViewModel ──────────────────────────────────────────────────────

/** The current page. */
val LoginFlowViewModel.stepFlow: StateFlow<LoginStep> get() = routeFlow

/** The current page (read through `value`). */
val LoginFlowViewModel.currentStep: StateFlow<LoginStep> get() = routeFlow

/** Shows [step] without adding it to the history (back navigation and the reset result). */
fun LoginFlowViewModel.updateStep(step: LoginStep) {
    routeState.value = step
}

/** The progress overlay's message, while the login runs. */
val LoginFlowViewModel.uiState: LiveData<ErrorState> get() = messages

/**
 * Shows the flow's toast messages in [toastState] while the screen is composed: those sent from when it collects, not
 * the last one an earlier form was sent.
 */
suspend fun LoginFlowViewModel.collectMessages(toastState: ToastState) {
    toastEvents.asFlow().drop(if (toastEvents.isInitialized) 1 else 0).collect { toastState.show(it.text) }
}

private fun LoginFlowViewModel.toastError() {
    toastEvents.send(ToastMessage(AppResources.getStringRes(R.string.general_error), 0))
}

/**
 * The password reset request's outcome: a sent mail opens the success page, an unknown or invalid
 * e-mail shows under the field ([emailField]), any other failure as a toast.
 */
fun LoginFlowViewModel.onResetStateChanged(state: ForgotPasswordState?, emailField: MutableState<ErrorText>) {
    when (state) {
        null -> Unit
        EmailSent -> navigateTo(LoginStep.ResetSuccess)
        is EmailNotFound -> emailField.value = ErrorText(androidx.compose.ui.text.AnnotatedString(AppResources.getStringRes(R.string.login_email_not_found)))
        is EmailInvalid -> emailField.value = ErrorText(androidx.compose.ui.text.AnnotatedString(AppResources.getStringRes(R.string.email)))
        else -> toastError()
    }
}

/** The e-mail sign-in's outcome (true or false): success ends the login flow, a failure shows as a toast. */
@Suppress("UNUSED_PARAMETER")
fun LoginFlowViewModel.onSignInStateChanged(state: Any?, emailField: MutableState<ErrorText>, passwordField: MutableState<ErrorText>) {
    when (state) {
        null, Connected -> Unit
        true -> setLoginState(LoginState.Success)
        else -> toastError()
    }
}

/**
 * The registration's outcome: success (true) keeps [name] and [email] as the profile's, makes [name] the new account's
 * name on the server (the name editor's PUT api/account/me) and ends the login flow; a failure the login flow tells
 * (LoginFlowHandler).
 */
@Suppress("UNUSED_PARAMETER")
fun LoginFlowViewModel.onRegisterStateChanged(state: Any?, name: String, email: String, emailField: MutableState<ErrorText>) {
    when (state) {
        true -> {
            UserProfile.username = name.trim()
            UserProfile.email = email.trim()
            viewModelScope.launch { JsonPoster.postJson(name.trim()) }
            setLoginState(LoginState.Success)
        }
    }
}

/** Clears a field's error once its value became valid (errors themselves are set when a field loses focus). */
private fun clearWhenValid(field: MutableState<ErrorText>, valid: Boolean) {
    if (valid && field.value.hasText()) field.value = ErrorText()
}

/** The sign-in form's fields: an error goes away once the value is valid. */
@Suppress("UnusedReceiverParameter")
fun LoginFlowViewModel.updateSignInValidity(
    emailField: MutableState<ErrorText>,
    passwordField: MutableState<ErrorText>,
    email: String,
    password: String,
) {
    clearWhenValid(emailField, CredentialValidator.isValidEmail(email))
    clearWhenValid(passwordField, CredentialValidator.isValidPassword(password))
}

/** The register form's fields: an error goes away once the value is valid. */
@Suppress("UnusedReceiverParameter")
fun LoginFlowViewModel.updateRegisterValidity(
    nameField: MutableState<ErrorText>,
    emailField: MutableState<ErrorText>,
    passwordField: MutableState<ErrorText>,
    name: String,
    email: String,
    password: String,
) {
    clearWhenValid(nameField, isNameLengthValid(name))
    clearWhenValid(emailField, CredentialValidator.isValidEmail(email))
    clearWhenValid(passwordField, CredentialValidator.isValidPassword(password))
}

// ─── LoginViewModel ──────────────────────────────────────────────────────────

/** The e-mail typed in the login forms. */
val LoginViewModel.email: StateFlow<String> get() = emailStateFlow

/** The password typed in the login forms. */
val LoginViewModel.password: StateFlow<String> get() = passwordStateFlow

fun LoginViewModel.updateEmail(value: String) = setEmail(value)

fun LoginViewModel.updatePassword(value: String) {
    passwordFlow.value = value
}

/** The state of the e-mail sign-in request (LoginCoroutine kind 7: Connected, then true or false). */
val LoginViewModel.signInState: LiveData<Any> get() = connectionState

/** The state of the registration request (the e-mail sign-up, LoginCoroutine kind 8: Syncing, then true or false). */
val LoginViewModel.registerState: LiveData<Any> get() = syncState

/** The outcome of the last password reset request (null before any). */
val LoginViewModel.resetState: StateFlow<ForgotPasswordState?> get() = forgotPasswordState

// ─── Validation ──────────────────────────────────────────────────────────────

/**
 * The e-mail field's error after a focus change: none while [focused] or empty, [message] for an
 * invalid address.
 */
fun validateEmail(value: String, message: String, focused: Boolean): ErrorText =
    if (!focused && value.isNotEmpty() && !CredentialValidator.isValidEmail(value)) {
        ErrorText(androidx.compose.ui.text.AnnotatedString(message))
    } else {
        ErrorText()
    }

/** The password field's error after a focus change: none while [focused] or empty, [message] for an invalid one. */
fun validatePassword(value: String, message: String, focused: Boolean): ErrorText =
    if (!focused && value.isNotEmpty() && !CredentialValidator.isValidPassword(value)) {
        ErrorText(androidx.compose.ui.text.AnnotatedString(message))
    } else {
        ErrorText()
    }

/** Whether the sign-in form can be sent. */
fun isLoginInputValid(email: String, password: String): Boolean = CredentialValidator.isValidCredentials(email, password)

/** The name rule of the register form. */
object LoginValidation {
    fun isAcceptable(name: String): Boolean = isNameLengthValid(name)
}
