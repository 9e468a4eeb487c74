package app.ui.login

import alarm.schedule.edit.LazyColumnContent
import android.util.Log
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import android.support.v4.media.session.AppUtils
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import app.auth.LoginViewModel
import app.billing3.EventLiveData
import app.auth.CredentialValidator
import app.barcode.BarcodeWriter
import app.compose.compose
import app.datastore.SuspendTask
import app.login.LoginFlowViewModel
import app.login2.SocialLoginViewModel
import app.loginstate.ForgotPasswordState
import app.state.Syncing
import app.ui.modifier.clickableArea
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import state.LoginStep
import ui.input.ErrorText
import ui.input.FieldType

// The composables and helpers the login screens (LoginScreensKt) call.

/** The easing of the login pages' transitions. */
object LoginAnimation {
    val easing: Easing = FastOutSlowInEasing
}

/** LaunchedEffect keyed on [key]: [block] restarts whenever the key changes. */
@Composable
fun KeyedLaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)

/** Logs the login flow's current page. */
fun logDestination(entry: NavBackStackEntry?) {
    Log.d("LoginFlow", "destination: ${entry?.destination?.route}")
}

/**
 * A LiveData observed as state, for the login screens' collectAsStateWithLifecycle calls. An [EventLiveData]'s value
 * counts from when the screen observes it: the event an earlier opening left (its last progress, its outcome) is not shown again.
 */
@Composable
fun <T> LiveData<T>.collectAsStateWithLifecycle(): State<T?> {
    val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    val events = this is EventLiveData<*>
    val state = remember(this) { mutableStateOf(if (events) null else value) }
    DisposableEffect(this, owner) {
        var stale = events && isInitialized
        val observer = Observer<T> { if (stale) stale = false else state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** [modifier] with a top-to-bottom gradient of [colors] behind it. */
fun gradientBackground(colors: Array<Color>, modifier: Modifier): Modifier =
    modifier.background(Brush.verticalGradient(colors.toList()))

/** A tap on a text (no ripple). */
fun Modifier.clickableText(onClick: () -> Unit): Modifier = clickableArea(onClick)

/** [text] with the part [link] drawn in [style] and annotated with the tag [link] (for its clicks). */
fun buildHighlightedString(text: String, link: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(text)
    val start = text.indexOf(link)
    if (link.isNotEmpty() && start >= 0) {
        addStyle(style, start, start + link.length)
        addStringAnnotation(link, link, start, start + link.length)
    }
}

/**
 * A login input field: [label] above [value], the error of [fieldState] below it; [fieldType]
 * picks the keyboard, a password ([isPassword]) is masked. [onFocusChanged] gets whether the field
 * is focused; with [autoFocus] the field takes the focus through [focusRequester] when shown.
 */
@Composable
fun LoginInputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    fieldState: ErrorText,
    fieldType: FieldType,
    autoFocus: Boolean = false,
    focusRequester: FocusRequester? = null,
    isPassword: Boolean = false,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    val keyboardType = when {
        isPassword || fieldType == FieldType.Password -> KeyboardType.Password
        fieldType == FieldType.Email -> KeyboardType.Email
        else -> KeyboardType.Text
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.width(335.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { onFocusChanged(it.isFocused) },
        label = { Text(label) },
        isError = fieldState.hasText(),
        supportingText = if (fieldState.hasText()) ({ Text(fieldState.text, color = Color(0xFFFF7C00)) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (isPassword || fieldType == FieldType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        shape = RoundedCornerShape(20.dp),
    )
    if (autoFocus && focusRequester != null) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/**
 * LoginInputField in its compiled call form (BarcodeWriter.VideoPlayerScreen of LoginFormContent):
 * the composer, changed flags and default mask last.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun BarcodeWriter.Companion.VideoPlayerScreen(
    modifier: Modifier?,
    value: String,
    label: String,
    fieldState: ErrorText,
    fieldType: FieldType,
    isPassword: Boolean,
    autoFocus: Boolean,
    focusRequester: FocusRequester?,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.compose {
    LoginInputField(
        modifier ?: Modifier, value, label, fieldState, fieldType, autoFocus, focusRequester, isPassword,
        onValueChange, onFocusChanged,
    )
}

/** stringResource(id) in the compiled call form of LoginFormContent. */
@Suppress("UnusedReceiverParameter")
fun AppUtils.stringResource(id: Int, composer: Composer): String = composer.compose { androidx.compose.ui.res.stringResource(id) }

/** The login flow's main button: [text], or a spinner while [loading]. */
@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color(126, 76, 238, 255),
    loading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier.width(335.dp).height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color),
    ) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text, color = Color.White, fontSize = 17.sp, style = AppTextStyles.button)
        }
    }
}

/** The bar at the bottom of a login form, above the keyboard: [content] centred. */
@Composable
fun BottomActionBar(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier.fillMaxWidth().navigationBarsPadding().imePadding().padding(bottom = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/** Sends the password reset mail for the typed e-mail (enabled for a valid address). */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ResetPasswordButton(
    resetState: State<ForgotPasswordState?>,
    email: State<String>,
    loginViewModel: LoginViewModel,
    focusManager: FocusManager,
) {
    LoginButton(
        text = stringResource(R.string.login_send_reset),
        loading = false,
        enabled = CredentialValidator.isValidEmail(email.value),
        onClick = {
            focusManager.clearFocus()
            loginViewModel.viewModelScope.launch(block = SuspendTask(4, loginViewModel, null) as suspend CoroutineScope.() -> Unit)
        },
    )
}

/** Registers with the typed name, e-mail and password (through [loginClick]) once all three are valid. */
@Composable
fun RegisterButton(
    registerState: State<Any?>,
    email: State<String>,
    focusManager: FocusManager,
    loginClick: () -> Unit,
    name: MutableState<String>,
    password: State<String>,
) {
    LoginButton(
        text = stringResource(R.string.login_register),
        loading = registerState.value is Syncing,
        enabled = isNameLengthValid(name.value) && isLoginInputValid(email.value, password.value),
        onClick = {
            focusManager.clearFocus()
            loginClick()
        },
    )
}

/** The reset success page's button: back to the sign-in page. */
@Composable
fun ResetSuccessActions(focusManager: FocusManager, viewModel: LoginFlowViewModel) {
    LoginButton(
        text = stringResource(R.string.login_back_to_sign_in),
        loading = false,
        enabled = true,
        onClick = {
            focusManager.clearFocus()
            viewModel.updateStep(LoginStep.SignIn)
        },
    )
}

/**
 * The login flow's pages, one destination per [LoginStep] (routes are the step names): the
 * third-party page (Home), sign-in, sign-up, password reset; ResetSuccess draws nothing here (the
 * login screen shows its result over the pages). [loginClick] runs the login way of its name.
 */
fun NavGraphBuilder.loginDestinations(
    viewModel: LoginFlowViewModel,
    loginViewModel: LoginViewModel,
    loginClick: (String?) -> Unit,
) {
    composable(LoginStep.Home.name) {
        showThirdLoginScreen(
            thirdLoginViewModel = viewModel<SocialLoginViewModel>(),
            viewModel = viewModel,
            onBack = { viewModel.handleBackStack {} },
            facebookClick = { loginClick(app.auth.LoginWay.Facebook.name) },
            googleClick = { loginClick(app.auth.LoginWay.Google.name) },
            appleClick = { loginClick(app.auth.LoginWay.Apple.name) },
            emailClick = { viewModel.navigateTo(LoginStep.SignUp) },
            loginClick = NavigationClick(viewModel, 1),
        )
    }
    // the sign-in and sign-up pages: the first commit's RenderFunction 0/1 (sign-up through ConstantCallbackInvoker 26)
    val onChange: (Any?) -> Unit = { way -> loginClick((way as app.auth.LoginWay).name) }
    composable(LoginStep.SignIn.name) { RenderFunction(viewModel, loginViewModel, onChange, 0).invoke(this, it, currentComposer, 0) }
    composable(LoginStep.SignUp.name) { RenderFunction(viewModel, loginViewModel, onChange, 1).invoke(this, it, currentComposer, 0) }
    composable(LoginStep.ResetPassword.name) {
        showTextLoginForm(viewModel = viewModel, loginViewModel = loginViewModel)
    }
    composable(LoginStep.ResetSuccess.name) { emptyContent.invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
}

/**
 * The register form's list (LazyColumnContent, case 1): its title item, the name field ([title] its
 * label), the e-mail and the password fields.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.registerFields(
    title: String,
    nameField: MutableState<ErrorText>,
    name: MutableState<String>,
    loginViewModel: LoginViewModel,
    email: State<String>,
    emailHint: String,
    emailField: MutableState<ErrorText>,
    password: State<String>,
    passwordHint: String,
    passwordField: MutableState<ErrorText>,
) {
    LazyColumnContent(
        title, nameField as MutableState<Any?>, name as MutableState<Any?>, loginViewModel, email as MutableState<Any?>, emailHint,
        emailField as MutableState<Any?>, password as MutableState<Any?>, passwordHint, passwordField as MutableState<Any?>,
    ).invoke(this)
}
