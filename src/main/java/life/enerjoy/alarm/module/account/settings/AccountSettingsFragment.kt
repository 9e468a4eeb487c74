@file:Suppress("UNCHECKED_CAST")

package life.enerjoy.alarm.module.account.settings

import app.session.AccountManager
import accounts.LoginStatus
import affirmation.ActionLambda
import alert.AlertHost
import app.calendar.MessageFlowHolder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import avatar.AvatarClickLambda
import base.BaseFragment
import clicks.ClickLambda
import app.ui.callbacks.ContentLambda
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.coroutine3.DrinkCountViewModel
import effects.StateEffect
import lambdas.RecomposeLambda
import app.ui.callbacks.ViewModelLambda
import life.enerjoy.alarm.R
import app.widget.compose.RunnableWrapper
import app.auth.LoginViewModel
import modifiers.ClickModifiers
import navigation.NavigateLambda
import observers.ObserverAdapter
import options.NavigateUpReference
import app.list.SettingsOptionData
import app.util.Helpers
import popup.AlertContentLambda
import profile.AvatarRecomposeLambda
import account.settings.ui.FragmentCallback
import profile.FragmentEventHandler
import androidx.lifecycle.ViewModelStoreOwner
import animation.RouteSupplier
import animation.ScreenLifecycleObserver
import rows.SettingsRows
import app.streak.ScreenContentLambda
import state.Loading
import state.UiState
import strings.StringResources
import app.ui.theme.AppTextStyles
import toolbar.TopBars
import topbar.TopBarLambda

/**
 * Account settings screen. It holds two view models that are resolved on first use, plus a loading
 * flag that also turns on the blocking overlay in drawContent.
 */
class AccountSettingsFragment : BaseFragment() {

    @JvmField
    val settingsViewModel: C5.i_2

    @JvmField
    val accountViewModel: C5.i_2

    @JvmField
    val loading: Lb.h0_2

    init {
        val factoryProducer = FragmentCallback(this, 0)
        val storeProducer = RouteSupplier(11)
        val extrasProducer = FragmentCallback(this, 1)
        ViewModelProducers.register(ScreenLifecycleObserver(12))
        settingsViewModel = C5.i_2(DrinkCountViewModel::class, storeProducer, factoryProducer, extrasProducer)
        val ownerProducer: () -> Any = { this }
        // LazyThreadSafetyMode.NONE resolves the owner once, on first read, without locking, so
        // only one thread may read it.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        accountViewModel = D8.a_2.s(
            this,
            LoginViewModel::class,
            ViewModelLambda(owner, 24),
            ViewModelLambda(owner, 25),
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: this.defaultViewModelCreationExtras }
        )
        // Starts false, so the overlay only shows once a state is Loading or this flag is set to
        // true.
        loading = Lb.l_2.b(false)
    }

    override fun F(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val context = W()
        val content = ContentLambda(this, 11)
        return D8.a_2.r(context, v0.c_2(-1508911064, true, content))
    }

    override fun G() {
        super.G()
        // Uses the same "logoutConfirm" key that R registers its listener under, so keep the two
        // strings identical.
        t().e("logoutConfirm")
    }

    override fun R(
        view: View,
        bundle: Bundle?
    ) {
        // Each registration below is skipped when p() or its result is null. The screen then runs
        // without that listener and no error is raised.
        super.R(view, bundle)
        val activity: x2.w_2? = p()
        if (activity != null) {
            val fragmentManager: x2.M_2? = activity.n()
            if (fragmentManager != null) {
                fragmentManager.b0("logoutConfirm", v(), RunnableWrapper(this, 22))
            }
        }
        val dispatcherOwner: m.j_2? = p()
        if (dispatcherOwner != null) {
            val dispatcher: m.x_2? = dispatcherOwner.a()
            if (dispatcher != null) {
                h.a_2.p(dispatcher, v(), FragmentEventHandler(this, 0))
            }
        }
        // Logout and account state are observed separately with their own handlers
        // (FragmentEventHandler 1 and 2), so each result is handled on its own.
        val logoutState: Nh.c_2 = loginViewModel().logoutState
        val logoutOwner: x2.V_2 = v()
        val onLogoutState = FragmentEventHandler(this, 1)
        logoutState.e(logoutOwner, ObserverAdapter(5, onLogoutState))
        val accountState: Nh.c_2 = loginViewModel().accountState
        val accountOwner: x2.V_2 = v()
        val onAccountState = FragmentEventHandler(this, 2)
        accountState.e(accountOwner, ObserverAdapter(5, onAccountState))
    }

    override fun getScreenName(): String {
        return "AccountSettings"
    }

    fun drawContent(
        navController: app.navigation.B_2,
        drinkCountViewModel: DrinkCountViewModel,
        viewModel: LoginViewModel,
        composer: n0.s_2,
        number: Int
    ) {
        composer.e0(-17771579)
        // Each parameter adds one of two bits. For example navController adds 4 when h returns
        // true and 2 otherwise, and `this` adds 2048 or 1024.
        val flags = number or
                (if (composer.h(navController)) 4 else 2) or
                (if (composer.h(drinkCountViewModel)) 32 else 16) or
                (if (composer.h(viewModel)) 256 else 128) or
                (if (composer.h(this)) 2048 else 1024)
        // 0x493 is 1171, which is bit 0 plus the lower bit of each of the four pairs. The test
        // gives false only when the masked value is 1170 (2+16+128+1024), meaning bit 0 is clear
        // and every h call returned false. In that case the else branch calls V().
        if (composer.S(flags and 1, (flags and 0x493) != 1170)) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val pageBackground = H0.q_2.d(247, 247, 255, 255)
            val rectangleShape: H0.K_2 = H0.q_2.b_3
            val rootModifier = androidx.compose.foundation.a_2.b(fillMaxSize, pageBackground, rectangleShape)
            val topStart: A0.i_2 = A0.d_2.a
            val rootPolicy: X0.O_2 = O.p_2.d(topStart, false)
            val rootKeyHash = composer.T.hashCode()
            val rootLocals: n0.n0_2 = composer.l()
            val rootMaterialized = A0.a_2.c(rootModifier, composer)
            val nodeFactory: Z0.C_2 = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy: Z0.h_2 = Z0.i_2.e
            n0.c_2.C(rootPolicy, setMeasurePolicy, composer)
            val setLocals: Z0.h_2 = Z0.i_2.d
            n0.c_2.C(rootLocals, setLocals, composer)
            val setKeyHash: Z0.h_2 = Z0.i_2.f
            // The key hash is written only when composer.S is set or the stored value differs, so
            // an unchanged hash is not written again.
            if (composer.S || composer.P() != rootKeyHash) {
                Helpers.applyKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier: Z0.h_2 = Z0.i_2.c
            n0.c_2.C(rootMaterialized, setModifier, composer)
            val modifier: A0.o_2 = A0.o_2.a
            // This column and the card and overlay below repeat the root's node steps one for one.
            // Keep each block's order the same as the root's.
            val columnModifier: A0.r_2 = O.e_2.h(O.e_2.i(modifier)).f(fillMaxSize)
            val centerHorizontally: A0.g_2 = A0.d_2.D
            val top: O.f_2 = O.k_2.b
            val columnPolicy: O.v_2 = O.t.a(top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals: n0.n0_2 = composer.l()
            val columnMaterialized = A0.a_2.c(columnModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
            n0.c_2.C(columnLocals, setLocals, composer)
            if (composer.S || composer.P() != columnKeyHash) {
                Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            n0.c_2.C(columnMaterialized, setModifier, composer)
            val titleRes: Int? = 2131951621
            // The menu handler has no inputs, so it is created once when the slot holds the empty
            // marker and is reused after that.
            var onMenu = composer.P()
            val empty: app.core2.V_2 = n0.m_2.a
            if (onMenu === empty) {
                onMenu = TopBarLambda(3)
                composer.n0(onMenu)
            }
            val navChanged = composer.h(navController)
            var onBack = composer.P()
            // The back handler is a navigateUp reference on navController. It is rebuilt whenever
            // h reports navController changed.
            if (navChanged || onBack === empty) {
                val navigateUp = NavigateUpReference(0, navController, app.navigation.B_2::class.java, "navigateUp", "navigateUp()Z", 8, 1)
                composer.n0(navigateUp)
                onBack = navigateUp
            }
            TopBars.TopBar(
                null, 0, null, titleRes, null, false, null, 0, 0, true, 0, false,
                onMenu as (Any?) -> Unit, null, onBack as () -> Unit,
                composer, 3072, 3462, 19447
            )
            val loginStatus: app.core2.O0_2 = R0.c_2.O(AccountManager.loginStatus, composer)
            val settings: C5.i_2 = this.settingsViewModel
            // settingsViewModel was created for DrinkCountViewModel::class, so this cast matches.
            // The name and email come from this field, not from the drinkCountViewModel parameter.
            val userName: app.core2.O0_2 = n0.c_2.n((settings.value as DrinkCountViewModel).userName, composer, 0)
            val userEmail: app.core2.O0_2 = n0.c_2.n((settings.value as DrinkCountViewModel).userEmail, composer, 0)
            val avatarModifier = y6.d_2.d0(modifier, 0.0f, 32f, 0.0f, 0.0f, 13)
            // Only LoginStatus.Login counts as logged in. Any other status makes drawProfileAvatar
            // show the placeholder.
            val isLogin = loginStatus.value as LoginStatus == LoginStatus.Login
            // The avatar click captures both loginStatus and navController, so it is rebuilt when
            // either one changes.
            val loginChanged = composer.f(loginStatus) or composer.h(navController)
            var onAvatarClick = composer.P()
            if (loginChanged || onAvatarClick === empty) {
                onAvatarClick = AvatarClickLambda(12, navController, loginStatus)
                composer.n0(onAvatarClick)
            }
            drawProfileAvatar(
                avatarModifier,
                drinkCountViewModel,
                isLogin,
                onAvatarClick as Function0<*>,
                composer,
                flags and 0x70 or (flags shl 3 and 0xe000)
            )
            // Used both as the card's top padding and as the progress indicator size.
            val largeSize = 46f
            val horizontalPadding = 16f
            val cardModifier = androidx.compose.foundation.layout.d_2.d(
                y6.d_2.d0(modifier, horizontalPadding, largeSize, horizontalPadding, 0.0f, 8),
                1.0f
            )
            val white = H0.u.e
            val cardBackground = androidx.compose.foundation.a_2.b(cardModifier, white, W.h_2.b(20))
            val cardPolicy: O.v_2 = O.t.a(top, A0.d_2.C, composer, 0)
            val cardKeyHash = composer.T.hashCode()
            val cardLocals: n0.n0_2 = composer.l()
            val cardMaterialized = A0.a_2.c(cardBackground, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(cardPolicy, setMeasurePolicy, composer)
            n0.c_2.C(cardLocals, setLocals, composer)
            if (composer.S || composer.P() != cardKeyHash) {
                Helpers.applyKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            n0.c_2.C(cardMaterialized, setModifier, composer)
            // The name row is the only row whose handler depends on navController, so only that
            // handler is rebuilt when navController changes.
            val nameOption = SettingsOptionData(2131951820, 2131231701, 24, userName.value as String)
            val navChangedForName = composer.h(navController)
            var onNameClick = composer.P()
            if (navChangedForName || onNameClick === empty) {
                onNameClick = NavigateLambda(navController, 8)
                composer.n0(onNameClick)
            }
            SettingsRows.SettingsOptionRow(null, nameOption, onNameClick as () -> Unit, composer, 0, 1)
            // This moves bits 10–12 down to 1–3, so 2048 becomes 4 and 1024 becomes 2. Masking
            // with 0xe keeps bit 0 clear in the value passed to drawDivider.
            val dividerFlags = flags shr 9 and 0xe
            drawDivider(dividerFlags, composer)
            // The email row passes null for its click handler, unlike the other three rows.
            SettingsRows.SettingsOptionRow(
                null,
                SettingsOptionData(2131951708, 2131231694, 8, userEmail.value as String),
                null,
                composer,
                0,
                5
            )
            drawDivider(dividerFlags, composer)
            // The last two rows pass null for their value text, and their handlers have no inputs,
            // so each is created only once.
            val thirdOption = SettingsOptionData(2131952030, 2131231692, 28, null)
            var onThirdClick = composer.P()
            if (onThirdClick === empty) {
                onThirdClick = ActionLambda(16)
                composer.n0(onThirdClick)
            }
            SettingsRows.SettingsOptionRow(null, thirdOption, onThirdClick as () -> Unit, composer, 384, 1)
            drawDivider(dividerFlags, composer)
            val fourthOption = SettingsOptionData(2131952042, 2131231699, 28, null)
            var onFourthClick = composer.P()
            if (onFourthClick === empty) {
                onFourthClick = ActionLambda(14)
                composer.n0(onFourthClick)
            }
            SettingsRows.SettingsOptionRow(null, fourthOption, onFourthClick as () -> Unit, composer, 384, 1)
            // These close the card and then the column. The root stays open until the final
            // p(true), so the overlay and alert host are drawn inside it.
            composer.p(true)
            composer.p(true)
            val logoutState: app.core2.O0_2 = R0.c_2.O(viewModel.logoutState, composer)
            val accountState: app.core2.O0_2 = R0.c_2.O(viewModel.accountState, composer)
            val isLoading: app.core2.O0_2 = n0.c_2.n(loading, composer, 0)
            val logoutValue = logoutState.value as UiState?
            val loadingState = Loading
            // A blocking progress overlay is shown while a request is loading.
            if (logoutValue != loadingState && accountState.value as UiState? != loadingState && !(isLoading.value as Boolean)) {
                // The two branches open groups under different keys, so switching between overlay
                // and no overlay does not reuse the other branch's slots.
                composer.c0(995578915)
                composer.p(false)
            } else {
                composer.c0(1008663364)
                // The overlay fills the whole root with a 0.7-alpha tint and carries a click
                // handler of its own that is created once.
                val overlayBackground = androidx.compose.foundation.a_2.b(fillMaxSize, H0.u.c(0.7f, H0.u.b), rectangleShape)
                var onOverlayClick = composer.P()
                if (onOverlayClick === empty) {
                    onOverlayClick = ActionLambda(15)
                    composer.n0(onOverlayClick)
                }
                val overlayModifier = ClickModifiers.overlayClick(3, overlayBackground, onOverlayClick as () -> Unit, false)
                val overlayPolicy: X0.O_2 = O.p_2.d(topStart, false)
                val overlayKeyHash = composer.T.hashCode()
                val overlayLocals: n0.n0_2 = composer.l()
                val overlayMaterialized = A0.a_2.c(overlayModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                n0.c_2.C(overlayPolicy, setMeasurePolicy, composer)
                n0.c_2.C(overlayLocals, setLocals, composer)
                if (composer.S || composer.P() != overlayKeyHash) {
                    Helpers.applyKeyHash(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                }
                n0.c_2.C(overlayMaterialized, setModifier, composer)
                val center: A0.i_2 = A0.d_2.e
                // The spinner is centred and sized by largeSize (46), the same value used for the
                // card's top padding.
                j0.o0_2.b(
                    androidx.compose.foundation.layout.d_2.o(
                        androidx.compose.foundation.layout.b.a.a(modifier, center),
                        largeSize
                    ),
                    white, 6f, 0L, 0, composer, 432, 24
                )
                composer.p(true)
                composer.p(false)
            }
            val alertState: MessageFlowHolder = AlertHost.rememberState(composer)
            AlertHost.Host(alertState, v0.d_2.d(-647547723, AlertContentLambda(alertState, 4), composer), composer, 48)
            // The effect is keyed by the current logout value. It is rebuilt when logoutState,
            // this or alertState changes.
            val logoutKey = logoutState.value as UiState?
            val logoutChanged = composer.f(logoutState) or composer.h(this) or composer.f(alertState)
            var logoutEffect = composer.P()
            if (logoutChanged || logoutEffect === empty) {
                logoutEffect = StateEffect(alertState, logoutState, this, null, 13)
                composer.n0(logoutEffect)
            }
            n0.c_2.h(logoutKey, logoutEffect as Function2<Any?, Any?, Any?>, composer)
            val accountKey = accountState.value as UiState?
            val accountChanged = composer.f(accountState) or composer.h(this) or composer.f(alertState) or composer.f(logoutState)
            var accountEffect = composer.P()
            if (accountChanged || accountEffect === empty) {
                val effect = A0.u(alertState, accountState, this, logoutState, null, 21)
                composer.n0(effect)
                accountEffect = effect
            }
            n0.c_2.h(accountKey, accountEffect as Function2<Any?, Any?, Any?>, composer)
            composer.p(true)
        } else {
            composer.V()
        }
        // This is set on both the draw and skip paths, but only when t() returns a scope. The
        // lambda captures the same arguments and the same number.
        val scope: n0.s0_2? = composer.t()
        if (scope != null) {
            scope.d = RecomposeLambda(this, navController, drinkCountViewModel, viewModel, number, 27)
        }
    }

    /**
     * Draws a full-width divider with 16 of horizontal padding and an 0.08-alpha fill. Only bit 0
     * of number is checked.
     */
    fun drawDivider(
        number: Int,
        composer: n0.s_2
    ) {
        composer.e0(-554145008)
        val skipFlag = number and 1
        if (composer.S(skipFlag, skipFlag != 0)) {
            O.p_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(
                            y6.d_2.c0(A0.o_2.a, 16f, 0.0f, 2),
                            1.0f
                        ),
                        1f
                    ),
                    H0.u.c(0.08f, H0.u.b),
                    H0.q_2.b_3
                ),
                composer,
                0
            )
        } else {
            composer.V()
        }
        val scope: n0.s0_2? = composer.t()
        if (scope != null) {
            scope.d = ScreenContentLambda(this, number, 4)
        }
    }

    /**
     * When logged in, shows the loaded avatar or the first letter of the name, plus an edit icon.
     * Otherwise it shows a 96 placeholder. Every click calls onLogin.
     */
    fun drawProfileAvatar(
        modifier: A0.r_2,
        viewModel: DrinkCountViewModel,
        isLogin: Boolean,
        onLogin: Function0<*>,
        composer: n0.s_2,
        number: Int
    ) {
        composer.e0(1441578505)
        // Same bit layout as drawContent. The Boolean goes through g, and the modifier goes
        // through f instead of h.
        val flags = number or
                (if (composer.f(modifier)) 4 else 2) or
                (if (composer.h(viewModel)) 32 else 16) or
                (if (composer.g(isLogin)) 256 else 128) or
                (if (composer.h(onLogin)) 2048 else 1024)
        if (composer.S(flags and 1, (flags and 0x493) != 1170)) {
            val topStart: A0.i_2 = A0.d_2.a
            val boxPolicy: X0.O_2 = O.p_2.d(topStart, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals: n0.n0_2 = composer.l()
            val boxMaterialized = A0.a_2.c(modifier, composer)
            val nodeFactory: Z0.C_2 = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy: Z0.h_2 = Z0.i_2.e
            n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
            val setLocals: Z0.h_2 = Z0.i_2.d
            n0.c_2.C(boxLocals, setLocals, composer)
            val setKeyHash: Z0.h_2 = Z0.i_2.f
            if (composer.S || composer.P() != boxKeyHash) {
                Helpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier: Z0.h_2 = Z0.i_2.c
            n0.c_2.C(boxMaterialized, setModifier, composer)
            val companion: A0.o_2 = A0.o_2.a
            val empty: app.core2.V_2 = n0.m_2.a
            if (isLogin) {
                composer.c0(1533878879)
                val avatarUrl: app.core2.O0_2 = n0.c_2.n(viewModel.avatarUrl, composer, 0)
                val length = (avatarUrl.value as String).length
                val boxScope = androidx.compose.foundation.layout.b.a
                // Loaded avatar image when a URL is set, otherwise the first letter of the user name.
                if (length > 0) {
                    composer.c0(1533941468)
                    val request = l5.h_2(composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                    request.c = avatarUrl.value as String
                    request.g = p5.b.a
                    // Both calls use drawable 2131231878, the same image the logged-out
                    // placeholder shows.
                    request.b(2131231878)
                    request.c(2131231878)
                    request.f = R0.c_2.V(arrayOf<o5.c_2>(o5.a_2()).toList())
                    h.a_2.c(
                        c5.k_2.g(request.a(), composer),
                        null,
                        androidx.compose.foundation.layout.d_2.o(companion, 96f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    composer.p(false)
                } else {
                    composer.c0(1534681593)
                    val userName: app.core2.O0_2 = n0.c_2.n(viewModel.userName, composer, 0)
                    val initial: String
                    // An empty name gives an empty initial instead of throwing from codePointAt.
                    if ((userName.value as String).length > 0) {
                        // Reading a code point keeps a surrogate pair whole. For "😀ab",
                        // codePointAt(0) covers two chars and the initial is that emoji, not half
                        // of it.
                        val chars = Character.toChars((userName.value as String).codePointAt(0))
                        initial = String(chars)
                    } else {
                        initial = ""
                    }
                    val circleModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.o(companion, 72f),
                        H0.q_2.d(229, 219, 252, 255),
                        W.h_2.a
                    )
                    val circlePolicy: X0.O_2 = O.p_2.d(topStart, false)
                    val circleKeyHash = composer.T.hashCode()
                    val circleLocals: n0.n0_2 = composer.l()
                    val circleMaterialized = A0.a_2.c(circleModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(circlePolicy, setMeasurePolicy, composer)
                    n0.c_2.C(circleLocals, setLocals, composer)
                    if (composer.S || composer.P() != circleKeyHash) {
                        Helpers.applyKeyHash(circleKeyHash, composer, circleKeyHash, setKeyHash)
                    }
                    n0.c_2.C(circleMaterialized, setModifier, composer)
                    j0.z1_2.b(
                        initial, boxScope.a(companion, A0.d_2.e), H0.u.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(
                            AppTextStyles.headline, 0L, com.bumptech.glide.f_2.M(34), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(34), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    composer.p(true)
                    composer.p(false)
                }
                val editModifier = androidx.compose.foundation.layout.a_2.i(boxScope.a(companion, A0.d_2.c), 5f, 0.0f, 2)
                // 0x1c00 covers the onLogin bits (10–12). The value equals 2048 only when
                // h(onLogin) returned true and number added nothing there, and only then is the
                // handler rebuilt.
                val clickChanged = (flags and 0x1c00) == 2048
                var onEditClick = composer.P()
                if (clickChanged || onEditClick === empty) {
                    onEditClick = ClickLambda(12, onLogin)
                    composer.n0(onEditClick)
                }
                val editClickModifier = ClickModifiers.itemClick(3, editModifier, onEditClick as () -> Unit, false)
                h.a_2.c(z6.f_2.V(2131231879, 6, composer), null, editClickModifier, null, null, 0.0f, null, composer, 48, 120)
                composer.p(false)
            } else {
                composer.c0(1535866258)
                val placeholderModifier = androidx.compose.foundation.layout.d_2.o(companion, 96f)
                val clickChanged = (flags and 0x1c00) == 2048
                var onPlaceholderClick = composer.P()
                if (clickChanged || onPlaceholderClick === empty) {
                    onPlaceholderClick = ClickLambda(13, onLogin)
                    composer.n0(onPlaceholderClick)
                }
                val placeholderClickModifier =
                    ClickModifiers.itemClick(3, placeholderModifier, onPlaceholderClick as () -> Unit, false)
                // The placeholder uses the same 96 size as the loaded avatar, so the layout does
                // not shift when login status changes.
                h.a_2.c(z6.f_2.V(2131231878, 6, composer), null, placeholderClickModifier, null, X0.i_2.a, 0.0f, null, composer, 24624, 104)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.V()
        }
        val scope: n0.s0_2? = composer.t()
        if (scope != null) {
            scope.d = AvatarRecomposeLambda(this, modifier, viewModel, isLogin, onLogin, number)
        }
    }

    fun loginViewModel(): LoginViewModel {
        // accountViewModel was built for LoginViewModel::class in init, so this cast matches that
        // type.
        return accountViewModel.value as LoginViewModel
    }

    companion object {

        // Picks the alert text depending on whether the device has a usable network.
        @JvmStatic
        suspend fun showConnectivityMessage(
            fragment: AccountSettingsFragment,
            alertTextFinishListener: MessageFlowHolder
        ) {
            // No context, a failing lookup and a null network all count as unavailable. Each of
            // them shows the first message.
            val context: Context? = fragment.r()
            val available: Boolean
            if (context != null) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var activeNetworkInfo: NetworkInfo?
                try {
                    activeNetworkInfo = manager.activeNetworkInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                    activeNetworkInfo = null
                }
                available = if (activeNetworkInfo != null) {
                    // A network that is present but not available also counts as unavailable.
                    activeNetworkInfo.isAvailable
                } else {
                    false
                }
            } else {
                available = false
            }
            if (!available) {
                alertTextFinishListener.show(
                    StringResources.getString(R.string.no_network_check_permission),
                    R.drawable.img_alert_negative,
                    3000L
                )
            } else {
                // Both messages use the same 3000 value. Only the text and drawable differ between
                // them.
                alertTextFinishListener.show(
                    StringResources.getString(R.string.no_connectivity_retry_later),
                    2131231504,
                    3000L
                )
            }
        }
    }
}
