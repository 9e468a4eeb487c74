/*
 * Holds standalone helpers for the drink settings and login screens. computeGoal turns body and
 * environment inputs into a drink goal and hands any changed goal to updateGoal. The offset
 * helpers place four elements from one shared half-offset. The login helpers map typed credentials
 * and RegistrationState into credential status, snackbar messages, email error text, keyboard
 * hiding and option events. No helper keeps state of its own: each writes into the MutableState
 * objects or ViewModel it is given.
 */
package app.dispatch

import U.e_2
import Z0.j0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.auth.CredentialValidator
import app.brinotor.BrinoTor
import app.drink.ActivityArg
import app.drink.GenderArg
import app.drink.WeatherArg
import app.login.LoginFlowViewModel
import app.login.RegistrationState
import app.ui.events.UiEventHandler
import app.ui.events.UiEventSource
import app.ui.events.collectUiEvents
import app.ui.events.handleUiEvents
import app.ui.form.FormViewModel
import ui.input.ErrorText
import app.ui.login.CredentialState
import app.ui.options.SelectableOption
import app.ui.snackbar.SnackbarMessage
import app.ui.text.highlightText
import app.util.StringProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 根据体重、性别、天气和运动量算出目标饮水量，和当前目标不同时才更新。
 */
suspend fun DrinkSettingsViewModel.computeGoal(
    weight: Int?, genderTyp: GenderArg?,
    weatherTyp: WeatherArg?, activityTyp: ActivityArg?
) {
    // A missing input stops the calculation, so the goal stays unchanged until all four inputs are
    // set.
    if (weight == null || activityTyp == null || weatherTyp == null || genderTyp == null) return
    // 男性系数为25，其他为20
    val multi = if (genderTyp == GenderArg.Male) {
        25
    } else {
        20
    }
    var goal = weight * multi / 1000
    // Weather, activity and gender add fixed amounts on top of the weight term. For example, Hot
    // (880) plus Moderate (880) plus Pregnant (300) adds 2060.
    when (weatherTyp) {
        WeatherArg.Cold -> goal += 180
        WeatherArg.Cool -> goal += 380
        WeatherArg.Warm -> goal += 630
        WeatherArg.Hot -> goal += 880
    }
    when (activityTyp) {
        ActivityArg.Static -> goal += 180
        ActivityArg.Slight -> goal += 480
        ActivityArg.Moderate -> goal += 880
    }
    when (genderTyp) {
        GenderArg.Female -> { }
        GenderArg.Male -> { }
        GenderArg.Pregnant -> goal += 300
        GenderArg.NotSay -> { }
    }
    // The update runs in a new coroutine in viewModelScope, so this function returns without
    // waiting for updateGoal. An unchanged goal launches nothing.
    if (goal != this.goal.value) viewModelScope.launch { updateGoal(goal) }
}

/**
 * 把这四个偏移量换算出来。
 */
fun animateOffsets(
    offset1: MutableState<Dp>,
    offset2: MutableState<Dp>,
    offset3: MutableState<Dp>,
    offset4: MutableState<Dp>,
    helfOffset: MutableState<Float>
) {
    // Each offset is a fixed base minus half of helfOffset. With helfOffset 40, the offsets become
    // 40, 96, 153 and 210 dp.
    offset1.value = Dp(60 - helfOffset.value / 2)
    offset2.value = Dp(116 - helfOffset.value / 2)
    offset3.value = Dp(173 - helfOffset.value / 2)
    offset4.value = Dp(260 - helfOffset.value / 2 - 30)
}

/**
 * 同时启动两个协程，返回第二个协程的[Job]。
 */
fun CoroutineScope.launchUiEventCollectors(
    state: e_2,
    node: j0_2,
    handler: UiEventHandler,
    source: UiEventSource
): Job {
    // Both coroutines are children of the receiver scope and run concurrently. Only the second Job
    // is returned, so cancelling it leaves the handler running, while cancelling the scope stops
    // both.
    launch { handleUiEvents(state, node, handler) }
    return launch { collectUiEvents(state, source) }
}

fun ExitWave(
    viewModel: LoginFlowViewModel,
    emailAddress: MutableState<ErrorText>,
    password: MutableState<ErrorText>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>
) {
    // Existing field errors take priority: a non-empty error on either field gives Error.
    // Otherwise the validity of the typed email and password chooses Correct or Normal.
    val result = if (emailAddress.value.hasText() || password.value.hasText()) {
        CredentialState.Error
    } else {
        if (CredentialValidator.isValidCredentials(
                emailState.value,
                passwordState.value
            )
        ) {
            CredentialState.Correct
        } else {
            CredentialState.Normal
        }
    }
    viewModel.setLoginState(result)
}

/**
 * 根据[RegistrationState]的不同阶段，记录错误、显示提示或在邮箱输入框下显示错误。
 */
fun ManageRegistrationState(
    registrationState: State<RegistrationState>,
    viewModel: LoginFlowViewModel,
    name: MutableState<String>,
    email: State<String>,
    emailAddress: MutableState<ErrorText>
) {
    // Only Failure and SubmissionFailure are logged, with the trimmed name and the email exactly
    // as held in state.
    if (registrationState.value is RegistrationState.Failure ||
        registrationState.value is RegistrationState.SubmissionFailure
    ) {
        BrinoTor.logEvent(
            "EmailRegistration_Error",
            mapOf(
                "Name" to name.value.trim(),
                "email" to email.value
            )
        )
    }

    // All five failure kinds map to the same message. Any other state yields an empty string,
    // which skips the snackbar below.
    val message = when (registrationState.value) {
        is RegistrationState.SubmissionFailure,
        is RegistrationState.NetworkError,
        is RegistrationState.ServerError -> StringProvider.getString(2131953254)
        is RegistrationState.Timeout -> StringProvider.getString(2131953254)
        is RegistrationState.Cancelled -> StringProvider.getString(2131953254)
        else -> ""
    }
    if (message.isNotEmpty()) {
        viewModel.snackbarEvents.tryEmit(SnackbarMessage(message, 2131231505))
    }

    when (registrationState.value) {
        is RegistrationState.EmailInUse -> {
            // Locale.ROOT makes the lowercasing independent of the device locale. The same
            // lowercased text is given to highlightText to underline and to ErrorText, whose click
            // action calls goToSignIn.
            val link = StringProvider.getString(2131952989).lowercase(Locale.ROOT)
            emailAddress.value = ErrorText(
                highlightText(
                    StringProvider.getString(2131953574),
                    link,
                    SpanStyle(textDecoration = TextDecoration.Underline)
                ),
                link
            ) { viewModel.goToSignIn() }
        }
        is RegistrationState.EmailInvalid -> {
            // States other than EmailInUse and EmailInvalid leave emailAddress as it was, so an
            // earlier error stays visible.
            emailAddress.value = ErrorText(AnnotatedString(StringProvider.getString(2131953571)))
        }
        else -> Unit
    }
}

/**
 * 收到事件时清除焦点并收起键盘。
 */
fun observeHideKeyboard(
    viewModel: FormViewModel,
    lifecycleOwner: LifecycleOwner,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    // The observer is bound to lifecycleOwner. Each event releases the requester's focus, hides
    // the keyboard when a controller exists, then clears focus for the whole screen.
    viewModel.hideKeyboardEvent.observe(lifecycleOwner) {
        focusRequester.freeFocus()
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}

fun animateOffsetsFrom(
    helfOffset: MutableFloatState,
    offset1: MutableState<Dp>,
    offset2: MutableState<Dp>,
    offset3: MutableState<Dp>,
    offset4: MutableState<Dp>
) {
    // Same arithmetic as animateOffsets, but it reads the value through floatValue of a
    // MutableFloatState.
    offset1.value = Dp(60 - helfOffset.floatValue / 2)
    offset2.value = Dp(116 - helfOffset.floatValue / 2)
    offset3.value = Dp(173 - helfOffset.floatValue / 2)
    offset4.value = Dp(260 - helfOffset.floatValue / 2 - 30)
}

/**
 * 选中项变化时把计数归零，上报选择并记住新的选中项。
 */
fun selectOption(
    option: SelectableOption,
    onEvent: (List<String>) -> Unit,
    category: String,
    selected: MutableState<SelectableOption?>,
    counter: MutableState<Int>
) {
    // Picking the already selected option does nothing. Otherwise the counter resets and onEvent
    // gets [category, "1", option.id]. Only after that does selected change, so onEvent still sees
    // the old selection.
    if (selected.value != option) {
        counter.value = 0
        onEvent(listOf(category, "1", option.id))
        selected.value = option
    }
}
