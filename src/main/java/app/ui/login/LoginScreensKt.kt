/*
 * Builds the Compose screens of a login flow. These are an outer screen with header artwork, a
 * back button, a toast host and a full-screen overlay; a nested NavHost whose destination follows
 * LoginFlowViewModel's step flow; the sign-in, registration and password-reset forms; and a
 * social-login screen. The current step lives in LoginFlowViewModel. Forms pass their result
 * states to it through effect blocks, handleBackStack pops its stepHistory, and showHomeScreen
 * navigates whenever the step changes. Email and password text come from LoginViewModel flows, so
 * every form that reads them sees the same values. Per-field errors are local
 * MutableState<ErrorText> holders that the view model's callbacks receive and may overwrite.
 */
package app.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.auth.LoginViewModel
import app.common.AppResources
import app.login.LoginFlowViewModel
import app.login2.SocialLoginViewModel
import app.state.Connected
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.launch
import app.habit.ScreenContentLambda
import app.search.guide.ComposeLambda
import app.ui.modifier.clickableArea
import life.enerjoy.alarm.R
import state.ErrorState
import state.LoginStep
import ui.input.ErrorText
import ui.input.FieldType

/**
 * Top-level composable lambdas, created once and shared by every composition that invokes them.
 * The integer is the group key the Compose runtime uses for each lambda, and false creates it
 * untracked. headerContent and footerContent are invoked from showAnimatedContent with an
 * AnimatedVisibilityScope receiver.
 */
val emptyContent = composableLambdaInstance(-1021602010, false, ScreenContentLambda(1))
val headerContent = composableLambdaInstance(715777119, false, ComposeLambda(7))
val footerContent = composableLambdaInstance(274042710, false, ComposeLambda(8))
val spacerContent = composableLambdaInstance(-1188799598, false, ComposeLambda(9))

// ─── 1. HOME SCREEN ──────────────────────────────────────────────────────────

@Composable
fun showHomeScreen(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: LoginFlowViewModel,
    loginViewModel: LoginViewModel,
    loginClick: (String?) -> Unit
) {
    // Read as state so that each new step value recomposes this function and relaunches the
    // navigation effect below.
    val step by viewModel.stepFlow.collectAsState()

    // The graph starts at "Home". loginDestinations registers the routes that the step names are
    // matched against.
    NavHost(navController = navController, startDestination = "Home", modifier = modifier) {
        loginDestinations(viewModel, loginViewModel, loginClick)
    }

    // Runs on first composition and again whenever step changes, navigating to the route whose
    // name equals the enum constant's name. Each LoginStep reached here needs a destination with
    // that exact route, because NavController.navigate throws IllegalArgumentException for an
    // unknown route.
    LaunchedEffect(step) {
        navController.navigate(step.name)
    }
}

/**
 * Outer login screen. Box children draw in declaration order: artwork, reset-success content, the
 * animated nav host, the back button, the overlay and the toast host. Later layers cover earlier
 * ones, so the overlay sits above every form while toasts stay above the overlay.
 */
@Composable
fun showLoginScreen(
    modifier: Modifier = Modifier,
    viewModel: LoginFlowViewModel,
    loginViewModel: LoginViewModel,
    loginClick: (String?) -> Unit,
    onBack: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Logs each change of the nav host's current back-stack entry. The entry is null until the
    // NavHost has set its graph.
    KeyedLaunchedEffect(backStackEntry) {
        logDestination(backStackEntry)
    }
    val step by viewModel.stepFlow.collectAsState()

    Box(
        modifier = modifier.fillMaxSize()
            .background(Color.White, RectangleShape)
            .clickableArea { focusManager.clearFocus() }
    ) {
        // Header artwork: a full-width image with a gradient box over its bottom 160dp that fades
        // from transparent to the white page background.
        Box {
            Image(
                painter = painterResource(R.drawable.time_edit),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.1432927f)
            )
            Box(
                modifier = gradientBackground(
                    arrayOf(Color.Transparent, Color.White),
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(160.dp)
                )
            )
        }
        // The flag is only written inside the effect, so it flips in the composition after the one
        // that saw the new step. The nav host below hides on the step value itself, so the success
        // content appears just after the forms start leaving.
        val showResetSuccess = remember { mutableStateOf(false) }
        LaunchedEffect(step) {
            showResetSuccess.value = step == LoginStep.ResetSuccess
        }
        showAnimatedContent(viewModel = viewModel, visible = showResetSuccess.value)

        // Leaving ResetSuccess slides the forms back in over 500ms while they fade in during the
        // first 200ms. On exit the fade is delayed 300ms, so the forms fade out during the last
        // 200ms of the 500ms slide.
        AnimatedVisibility(
            visible = step != LoginStep.ResetSuccess,
            enter = slideInHorizontally(tween(500, easing = LoginAnimation.easing))
                + fadeIn(tween(200, easing = LinearEasing)),
            exit = slideOutHorizontally(tween(500, easing = LoginAnimation.easing))
                + fadeOut(tween(200, 300, LinearEasing))
        ) {
            showHomeScreen(Modifier, navController, viewModel, loginViewModel, loginClick)
        }

        // The on-screen back arrow goes through the same handleBackStack path as the system back
        // button handled at the end of this function.
        Image(
            painter = painterResource(R.drawable.bt_back_07),
            contentDescription = null,
            modifier = Modifier.statusBarsPadding()
                .padding(start = 12.dp, top = 4.dp)
                .size(32.dp)
                .clickableArea { viewModel.handleBackStack(onBack) }
        )
        // A null uiState is mapped to EmptyState, so showUiState always receives a non-null value.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        showUiState(state = uiState ?: EmptyState)

        // The toast host is composed after the overlay so messages stay visible above it.
        val toastState = rememberToastState()
        ToastHost(toastState) {
            ToastContent(toastState)
        }
        // Keyed on Unit, so one collector runs for as long as this screen is composed. onDispose
        // cancels it, and a recomposition never starts a second collector.
        DisposableEffect(Unit) {
            val job = scope.launch { viewModel.collectMessages(toastState) }
            onDispose { job.cancel() }
        }
    }
    // Catches system back for the whole flow. OnBackPressedDispatcher calls the most recently
    // added enabled callback, so an error overlay that appears later blocks back through its own
    // empty handler.
    BackHandler {
        viewModel.handleBackStack(onBack)
    }
}

// ─── HELPERS ─────────────────────────────────────────────────────────────────

fun LoginFlowViewModel.handleBackStack(onFinish: () -> Unit) {
    // Two cases. From ResetSuccess the step goes straight to SignIn and the history is left alone.
    // Otherwise the top entry is dropped and the new top becomes the step, falling back to Home
    // when nothing remains. Example: [Home, SignIn, Register] becomes [Home, SignIn] with step
    // SignIn, while [SignIn] becomes empty with step Home. In the second case updateStep runs in a
    // coroutine, so onFinish can fire before the new step is published.
    val stack = this.stepHistory
    val step: LoginStep
    if (currentStep.value == LoginStep.ResetSuccess) {
        step = LoginStep.SignIn
        updateStep(step)
    } else {
        stack.removeLastOrNull()
        step = stack.lastOrNull() ?: LoginStep.Home
        viewModelScope.launch {
            updateStep(step)
        }
    }
    if (step == LoginStep.Home) onFinish()
}

/**
 * Counts characters after trimming, with both bounds inclusive. "  Ann  " gives 3 and passes, "
 * " gives 0 and fails, and 21 characters fail.
 */
fun isNameLengthValid(name: String): Boolean = name.trim().length in 1..20

/**
 * Social-login screen: layered artwork, a title and subtitle, provider buttons built by
 * LoginScreenLambda, and a sentence whose highlighted part calls loginClick.
 */
@Composable
fun showThirdLoginScreen(
    thirdLoginViewModel: SocialLoginViewModel,
    viewModel: LoginFlowViewModel,
    onBack: () -> Unit,
    facebookClick: () -> Unit,
    googleClick: () -> Unit,
    appleClick: () -> Unit,
    emailClick: () -> Unit,
    loginClick: () -> Unit
) {
    LaunchedEffect(Unit) {
    }
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
        val thirdLoginState by thirdLoginViewModel.state.collectAsStateWithLifecycle()
        val toastState = rememberToastState()
        ToastHost(toastState) {
            ToastContent(toastState)
        }
        // Shows a toast for every distinct thirdLoginState, including the value present on first
        // composition.
        LaunchedEffect(thirdLoginState) {
            toastState.show(context, thirdLoginState)
        }
        Image(
            painter = painterResource(R.drawable.time_edit),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.1432927f)
        )
        // A 289dp-tall artwork area whose images are stacked in declaration order. The first three
        // are pinned to its bottom edge and the last is placed by padding from the top-left.
        Box(modifier = Modifier.fillMaxWidth().height(289.dp)) {
            Image(
                painter = painterResource(R.drawable.airplane),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 61.dp)
                    .size(148.dp, 147.dp)
                    .offset(y = 3.dp)
            )
            Image(
                painter = painterResource(R.drawable.socialmedia),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().aspectRatio(3.6407766f)
            )
            Image(
                painter = painterResource(R.drawable.map_blue_function),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 61.dp)
                    .size(148.dp, 139.dp)
                    .offset(y = 3.dp)
            )
            Image(
                painter = painterResource(R.drawable.cock_house),
                contentDescription = null,
                modifier = Modifier.padding(start = 85.dp, top = 66.dp)
            )
        }
        Image(
            painter = painterResource(R.drawable.bt_back_07),
            contentDescription = null,
            modifier = Modifier.statusBarsPadding()
                .padding(start = 12.dp, top = 4.dp)
                .size(32.dp)
                .clickableArea { onBack() }
        )
        // The column starts 244dp down with a white background. It is drawn after the 289dp
        // artwork box, so it covers the bottom 45dp of that box (289 - 244).
        Column(
            modifier = Modifier.padding(top = 244.dp)
                .background(Color.White, RectangleShape)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = AppResources.string(R.string.set_notice_001),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = Color(14, 22, 24, 255),
                textAlign = TextAlign.Center,
                style = AppTextStyles.headline.copy(fontSize = 26.sp, lineHeight = 32.sp)
            )
            Text(
                text = AppResources.string(R.string.set_notice_000),
                modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                color = Color(14, 22, 24, 255).copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp)
            )
            // This starts as null, a third value distinct from true and false (it holds the LoginWay tapped last).
            val isGooglePlayRepsit = remember { mutableStateOf<Any?>(null) }

            // weight(1f) gives the provider area whatever column height the texts above and the
            // link below leave over. The content lambda is rebuilt on every composition with the
            // callbacks, the shared selection state and the latest thirdLoginState, then invoked
            // directly with the current composer.
            ConstraintLayout(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // The layout's content is the first commit's LoginScreenLambda 1 (its own trigger state; the layout
                // itself runs the helpers' side effect, so its onRestart does nothing).
                app.callbacks.LoginScreenLambda(
                    mutableStateOf<Any?>(Unit),
                    this,
                    {},
                    facebookClick,
                    googleClick,
                    appleClick,
                    emailClick,
                    isGooglePlayRepsit,
                    rememberUpdatedState(thirdLoginState)
                ).invoke(currentComposer, 1)
            }

            // The link text is expected to occur inside the full sentence. buildHighlightedString
            // styles that part with the purple underlined span.
            val link = AppResources.string(R.string.btn_log_in_email)
            val text = AppResources.string(R.string.btn_log_in_pwd)
            val annotatedText = buildHighlightedString(
                text,
                link,
                SpanStyle(
                    color = Color(160, 92, 255, 255),
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline
                )
            )
            // onClick only calls loginClick when an annotation tagged with the link text covers
            // the tapped offset. Taps on the rest of the sentence do nothing.
            ClickableText(
                text = annotatedText,
                modifier = Modifier.navigationBarsPadding().padding(bottom = 35.dp),
                style = AppTextStyles.body.copy(
                    color = Color(14, 22, 24, 255).copy(alpha = 0.6f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                ),
                onClick = { offset ->
                    annotatedText.getStringAnnotations(link, offset, offset).firstOrNull()?.let { loginClick() }
                }
            )
        }
        // Composed last inside the Box, so the overlay covers the whole social-login screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        showUiState(state = uiState ?: EmptyState)
    }
}

/**
 * Renders the flow's UI state. ErrorState gives a dimmed full-screen layer with a spinner and its
 * message; EmptyState draws nothing. Because the when is a statement over Any, any other value
 * also draws nothing.
 */
@Composable
fun showUiState(modifier: Modifier = Modifier, state: Any) {

    when (state) {
        is ErrorState -> {
            // Blocks back presses and touches while the overlay is shown
            BackHandler { }
            // The empty clickable consumes taps, so controls underneath receive nothing while the
            // 70%-black layer is shown.
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.7f), RectangleShape)
                    .clickableArea { }
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A white spinner on a faint white track sits above the state's message text.
                    CircularProgressIndicator(
                        modifier = Modifier.size(42.dp),
                        color = Color.White,
                        strokeWidth = 4.dp,
                        trackColor = Color.White.copy(alpha = 0.2f)
                    )
                    // The message text comes straight from the ErrorState and is centred under the
                    // spinner in 70% white.
                    Text(
                        text = state.message,
                        modifier = Modifier.padding(top = 30.dp),
                        color = Color.White.copy(alpha = 0.7f),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.body.copy(fontSize = 14.sp)
                    )
                }
            }
        }

        // EmptyState leaves the screen untouched, which is also what the null-uiState callers fall
        // back to.
        EmptyState -> Unit
    }

}

/**
 * Password-reset form: one email field that shares loginViewModel.email with the sign-in and
 * register forms, plus a reset button. Results flow back through onResetStateChanged.
 */
@Composable
fun showTextLoginForm(
    modifier: Modifier = Modifier,
    viewModel: LoginFlowViewModel,
    loginViewModel: LoginViewModel
) {
    val emailHint = stringResource(R.string.email)
    val resetState = loginViewModel.resetState.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    Box(modifier = Modifier.fillMaxSize()) {
        val email = loginViewModel.email.collectAsState()
        val emailFieldState = remember { mutableStateOf(ErrorText()) }
        // Each new reset result goes to the view model, which gets the field's error holder so it
        // can show a server-side email error.
        KeyedLaunchedEffect(resetState.value) {
            viewModel.onResetStateChanged(resetState.value, emailFieldState)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.login_reset_title),
                modifier = Modifier.padding(start = 20.dp, top = 48.dp, end = 20.dp),
                color = Color(14, 22, 24, 255),
                textAlign = TextAlign.Center,
                style = AppTextStyles.headline.copy(fontSize = 26.sp, lineHeight = 32.sp)
            )
            // The error is only recomputed when focus changes, not on each keystroke. It reads the
            // latest email value at that moment.
            LoginInputField(
                modifier = Modifier.padding(top = 40.dp),
                value = email.value,
                label = stringResource(R.string.Email),
                fieldState = emailFieldState.value,
                fieldType = FieldType.Text,
                autoFocus = true,
                focusRequester = focusRequester,
                onValueChange = { loginViewModel.updateEmail(it) },
                onFocusChanged = { emailFieldState.value = validateEmail(email.value, emailHint, it) }
            )
        }
        // The reset button gets the reset state, the email state and the focus manager from this
        // form.
        BottomActionBar(modifier = Modifier.align(Alignment.BottomCenter)) {
            ResetPasswordButton(resetState, email, loginViewModel, focusManager)
        }
        // Focus is requested from an effect rather than during composition. A FocusRequester
        // throws if it is used before the node it is attached to has been composed.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}


/**
 * On screens taller than 640dp, a zero-size spacer padded by the IME inset makes the box at least
 * as tall as the keyboard, and animateContentSize animates that change. For example, 800dp takes
 * this branch, while exactly 640dp takes the plain branch because the test is strict.
 */
@Composable
fun showAdaptiveContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    if (LocalConfiguration.current.screenHeightDp > 640) {
        Box(modifier = modifier.animateContentSize()) {
            Spacer(modifier = Modifier.align(Alignment.BottomCenter).imePadding())
            content()
        }
    } else {
        Box(modifier = modifier) {
            content()
        }
    }
}

/**
 * Reset-success content: an animated header and footer placed 280dp from the top, and action
 * buttons pinned above the navigation bar. All three share the same visible flag, so they enter
 * and leave together.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showAnimatedContent(
    modifier: Modifier = Modifier,
    viewModel: LoginFlowViewModel,
    visible: Boolean
) {
    val focusManager = LocalFocusManager.current

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(top = 280.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header fades in over 400ms while a spring with damping ratio 0.5 scales it up.
            // The spring is underdamped, so the scale overshoots before settling. Exit is a plain
            // fade.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(400, easing = LoginAnimation.easing))
                    + scaleIn(spring(dampingRatio = 0.5f)),
                exit = fadeOut(tween(400, easing = LoginAnimation.easing)),
                content = { headerContent.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            )
            // The footer starts half its own height below its final place, so a 120px-tall footer
            // starts 60px lower, and it fades in as it slides up.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(400, easing = LoginAnimation.easing))
                    + slideInVertically(initialOffsetY = { it / 2 }),
                exit = fadeOut(tween(400, easing = LoginAnimation.easing)),
                content = { footerContent.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            )
        }
        // The actions get only a 400ms fade and sit 35dp above the navigation bar.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 35.dp),
            enter = fadeIn(tween(400, easing = LoginAnimation.easing)),
            exit = fadeOut(tween(400, easing = LoginAnimation.easing))
        ) {
            ResetSuccessActions(focusManager, viewModel)
        }
    }
}

/**
 * Bottom card with a title, subtitle, button and note. The outer Box is clickable, so a tap
 * anywhere that the button or note does not consume, including the area above the card, calls
 * onNoteClick.
 */
@Composable
fun showResultCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    buttonText: String,
    note: String,
    onClick: () -> Unit,
    onNoteClick: () -> Unit
) {
    // The click area covers the whole screen, so dismissing by tapping outside the card goes
    // through onNoteClick.
    Box(modifier = modifier.fillMaxSize().clickableArea { onNoteClick() }) {
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.headline.copy(fontSize = 24.sp, lineHeight = 30.sp)
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp),
                color = Color.Black.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(fontSize = 15.sp, lineHeight = 20.sp)
            )
            // The button here is never loading and always enabled, so every tap reaches onClick
            // directly.
            LoginButton(
                modifier = Modifier.padding(top = 40.dp),
                text = buttonText,
                color = Color(255, 97, 89, 255),
                loading = false,
                enabled = true,
                onClick = onClick
            )
            // The top padding sits outside the click area. The clickable covers the wrapped text
            // plus its inner 10dp padding, so the touch target extends 10dp beyond the text on
            // each side.
            Text(
                text = note,
                modifier = Modifier.padding(top = 10.dp)
                    .clickableArea { onNoteClick() }
                    .wrapContentSize()
                    .padding(10.dp),
                color = Color.Black.copy(alpha = 0.5f),
                style = AppTextStyles.headline.copy(fontSize = 16.sp, lineHeight = 20.sp)
            )
            // Fixed 20dp gap under the note, inside the white card.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Registration form. The name is held only in this composable, while email and password come from
 * loginViewModel. Fields sit in a fixed-height list that scrolls only while the keyboard is up,
 * with a register button in the bottom bar.
 */
@Composable
fun showRegisterForm(
    modifier: Modifier = Modifier,
    viewModel: LoginFlowViewModel,
    loginViewModel: LoginViewModel,
    loginClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val loginButton = stringResource(R.string.app_login)
    val emailHint = stringResource(R.string.email)
    val passwordHint = stringResource(R.string.password)
    val registerState = loginViewModel.registerState.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) {
    }

    Box(modifier = Modifier.fillMaxSize()) {
        val name = remember { mutableStateOf("") }
        val email = loginViewModel.email.collectAsState()
        val password = loginViewModel.password.collectAsState()
        val nameFieldState = remember { mutableStateOf(ErrorText()) }
        val emailFieldState = remember { mutableStateOf(ErrorText()) }
        val passwordFieldState = remember { mutableStateOf(ErrorText()) }
        // Each register result is passed to the view model together with the entered name and
        // email and the email error holder.
        KeyedLaunchedEffect(registerState.value) {
            viewModel.onRegisterStateChanged(registerState.value, name.value, email.value, emailFieldState)
        }
        // Keyed on all six values, so validity is recomputed after any edit and after any change
        // to a field's error state.
        LaunchedEffect(
            name.value,
            email.value,
            password.value,
            nameFieldState.value,
            emailFieldState.value,
            passwordFieldState.value
        ) {
            viewModel.updateRegisterValidity(
                nameFieldState,
                emailFieldState,
                passwordFieldState,
                name.value,
                email.value,
                password.value
            )
        }

        val listState = rememberLazyListState()
        val ime = WindowInsets.ime
        val density = LocalDensity.current
        // True while the soft keyboard is shown
        val imeVisible = remember { derivedStateOf { ime.getBottom(density) > 0 } }
        // derivedStateOf recomposes only when the boolean flips, not on every pixel of the
        // keyboard animation. When the keyboard hides, the list scrolls back to its first item.
        KeyedLaunchedEffect(imeVisible.value) {
            if (!imeVisible.value) listState.animateScrollToItem(0)
        }
        // The list is 400dp tall. The 190dp bottom content padding lets the last fields scroll up
        // clear of the keyboard and the bottom bar. Scrolling by touch is enabled only while the
        // keyboard is shown.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(400.dp),
            state = listState,
            contentPadding = PaddingValues(top = 28.dp, bottom = 190.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            userScrollEnabled = imeVisible.value
        ) {
            // Builds the name, email and password rows, each with its state and error holder.
            registerFields(
                loginButton,
                nameFieldState,
                name,
                loginViewModel,
                email,
                emailHint,
                emailFieldState,
                password,
                passwordHint,
                passwordFieldState
            )
        }
        // The register button gets the register state and the entered values, and loginClick for
        // its navigation.
        BottomActionBar(modifier = Modifier.align(Alignment.BottomCenter)) {
            RegisterButton(registerState, email, focusManager, loginClick, name, password)
        }
    }
}

/**
 * Email and password sign-in form. Results come back through onSignInStateChanged, and other
 * sign-in options are shown below the button.
 */
@Composable
fun showEmailAndPasswordForm(
    modifier: Modifier = Modifier,
    viewModel: LoginFlowViewModel,
    loginViewModel: LoginViewModel,
    loginClick: (app.auth.LoginWay) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val emailHint = stringResource(R.string.email)
    val passwordHint = stringResource(R.string.password)
    val uiState = loginViewModel.signInState.collectAsStateWithLifecycle()

    Box(modifier = Modifier.fillMaxSize()) {
        val email = loginViewModel.email.collectAsState()
        val password = loginViewModel.password.collectAsState()
        val emailFieldState = remember { mutableStateOf(ErrorText()) }
        val passwordFieldState = remember { mutableStateOf(ErrorText()) }
        // Each sign-in result is handed to the view model with both error holders, so it can mark
        // the failing field.
        LaunchedEffect(uiState.value) {
            viewModel.onSignInStateChanged(uiState.value, emailFieldState, passwordFieldState)
        }
        // Re-runs validity whenever a value or an error state changes.
        LaunchedEffect(email.value, password.value, emailFieldState.value, passwordFieldState.value) {
            viewModel.updateSignInValidity(emailFieldState, passwordFieldState, email.value, password.value)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.app_sign_in),
                modifier = Modifier.padding(top = 48.dp),
                color = Color(14, 22, 24, 255),
                textAlign = TextAlign.Center,
                style = AppTextStyles.headline.copy(fontSize = 26.sp, lineHeight = 32.sp)
            )
            LoginInputField(
                modifier = Modifier.padding(top = 40.dp),
                value = email.value,
                label = stringResource(R.string.Email),
                fieldState = emailFieldState.value,
                fieldType = FieldType.Email,
                onValueChange = { loginViewModel.updateEmail(it) },
                onFocusChanged = { emailFieldState.value = validateEmail(email.value, emailHint, it) }
            )
            LoginInputField(
                value = password.value,
                label = stringResource(R.string.change_password),
                fieldState = passwordFieldState.value,
                fieldType = FieldType.Password,
                isPassword = true,
                onValueChange = { loginViewModel.updatePassword(it) },
                onFocusChanged = { passwordFieldState.value = validatePassword(password.value, passwordHint, it) }
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The underlined text uses clickableText with a NavigationClick built from the view
            // model.
            Text(
                text = stringResource(R.string.leave_message_001),
                modifier = Modifier.padding(bottom = 18.dp).clickableText(NavigationClick(viewModel, 0)),
                color = Color(126, 76, 238, 255),
                textDecoration = TextDecoration.Underline,
                style = AppTextStyles.label.copy(fontSize = 16.sp, lineHeight = 22.sp)
            )
            // The button shows a spinner only while signInState is Connected (the sign-in running).
            val isLoading = uiState.value is Connected
            // Enablement checks only the raw email and password via isLoginInputValid, not the
            // fields' error states. Clearing focus first closes the keyboard and fires the focused
            // field's onFocusChanged validation before the sign-in starts.
            LoginButton(
                modifier = Modifier.padding(bottom = 20.dp),
                text = stringResource(R.string.login_sign_in_button),
                loading = isLoading,
                enabled = isLoginInputValid(email.value, password.value),
                onClick = {
                    focusManager.clearFocus()
                    loginClick(app.auth.LoginWay.EmailSignIn)
                }
            )
            // The cast is unchecked. The content must pass only LoginWay values, because
            // loginClick fails with ClassCastException when it receives anything else.
            showAdaptiveContainer {
                @Suppress("UNCHECKED_CAST")
                app.dispatch3.SignInScreenContent(1, loginClick as (Any?) -> Unit).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
    LaunchedEffect(Unit) {
    }
}
