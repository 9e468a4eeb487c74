/*
 * Builds a fragment whose whole view is a Compose tree: a title bar, a profile avatar, a white
 * card of four option rows, and a dimmed progress overlay that appears while a request is loading.
 * The fragment lazily creates a ProfileViewModel and a LoginViewModel and keeps a loading flag.
 * drawContent reads the name and email flows from the profile view model and the loginState and
 * sessionState values from the login view model, then starts LaunchedEffects keyed on those states
 * that drive an AlertHost state. onViewCreated sets up a result listener, back handling and
 * observers that navigate up once either state equals Success. showConnectivityMessage chooses an
 * alert text by checking whether the device reports an available network.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package life.enerjoy.alarm.module.account.settings

import app.session.AccountManager
import app.session.LoginState
import app.ui.dialog.StartupTaskSupplier
import alert.AlertHost
import app.calendar.MessageFlowHolder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.activity.addCallback
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.compose.compose
import app.dialog.BaseDialogFragment.Companion.show2
import app.login.LoginFragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.flow.MutableStateFlow
import base.BaseFragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.coroutine3.ProfileViewModel
import app.ui.callbacks.ViewModelLambda
import life.enerjoy.alarm.R
import app.widget.compose.RunnableWrapper
import app.auth.LoginViewModel
import app.list.SettingsOptionData
import account.settings.ui.FragmentCallback
import androidx.lifecycle.ViewModelStoreOwner
import animation.ScopeStoreSupplier
import animation.ScreenLifecycleObserver
import rows.SettingsRows
import app.state.Loading
import app.state.Success
import app.ui.theme.AppTextStyles
import topbar.TopBarLambda

class AccountSettingsFragment : BaseFragment() {

    /**
     * Created through ViewModelLazy from the store, factory and extras producers built in init. It
     * is first resolved when onCreateView reads .value, and drawContent reads it again to collect
     * the name and email flows.
     */
    @JvmField
    val settingsViewModel: ViewModelLazy<ProfileViewModel>

    /**
     * Always read through loginViewModel(), which resolves the lazy and casts it to
     * LoginViewModel.
     */
    @JvmField
    val accountViewModel: Lazy<LoginViewModel>

    /**
     * Starts as false. drawContent collects it and shows the progress overlay while it is true,
     * even if neither view-model state is Loading.
     */
    @JvmField
    val loading: MutableStateFlow<Boolean>

    /**
     * Runs during construction, before any lifecycle callback. This ensures both lazies and the
     * flag exist before onCreateView or onViewCreated read them.
     */
    init {
        val factoryProducer = FragmentCallback(this, 0)
        val storeProducer = ScopeStoreSupplier(11)
        val extrasProducer = FragmentCallback(this, 1)
        // Registered in init, so the observer receives this fragment's lifecycle events from the
        // very first one.
        lifecycle.addObserver(ScreenLifecycleObserver(12))
        settingsViewModel = ViewModelLazy(ProfileViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
        val ownerProducer: () -> Any = { this }
        // The owner is this fragment. LazyThreadSafetyMode.NONE skips locking, so this lazy must
        // not be read from two threads at the same time.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // The factory lambda uses the owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory; otherwise it falls back to this fragment's
        // defaultViewModelProviderFactory.
        accountViewModel = createViewModelLazy(
            LoginViewModel::class,
            ViewModelLambda(owner, 24) as () -> androidx.lifecycle.ViewModelStore,
            ViewModelLambda(owner, 25) as () -> androidx.lifecycle.viewmodel.CreationExtras,
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory }
        )
        loading = MutableStateFlow(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, so the compose view is only built
        // for an attached fragment.
        val context = requireContext()
        return createComposeView(context) {
            // Passing 0 as the flags leaves bit 0 clear on the first call, so drawContent decides
            // from its own changed checks whether to run.
            drawContent(findNavController(), settingsViewModel.value, loginViewModel(), currentComposer, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any listener stored under the "logoutConfirm" key on the parent fragment manager
        // when the view goes away.
        parentFragmentManager.clearFragmentResultListener("logoutConfirm")
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        val activity = activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                // The listener is tied to viewLifecycleOwner, so results for "logoutConfirm" are
                // delivered only while this view is at least started.
                fragmentManager.setFragmentResultListener("logoutConfirm", viewLifecycleOwner, RunnableWrapper(this, 22))
            }
        }
        val dispatcherOwner = activity
        if (dispatcherOwner != null) {
            val dispatcher = dispatcherOwner.onBackPressedDispatcher
            if (dispatcher != null) {
                // Because the callback is bound to viewLifecycleOwner, it is removed when the view
                // is destroyed. While active, it handles the back press by navigating up.
                dispatcher.addCallback(viewLifecycleOwner) { findNavController().navigateUp() }
            }
        }
        val logoutState: MutableLiveData<Any> = loginViewModel().loginState
        val logoutOwner = viewLifecycleOwner
        // Navigates up only when the login state equals Success. Other values, including Loading,
        // leave the screen in place.
        val onLogoutState = Observer<Any> { if (it == Success) findNavController().navigateUp() }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // navigateUp is never called on a torn-down view.
        logoutState.observe(logoutOwner, onLogoutState)
        val accountState: MutableLiveData<Any> = loginViewModel().sessionState
        val accountOwner = viewLifecycleOwner
        // This is the same rule as for loginState, applied to sessionState, so success in either
        // state closes the screen.
        val onAccountState = Observer<Any> { if (it == Success) findNavController().navigateUp() }
        accountState.observe(accountOwner, onAccountState)
    }

    override fun getScreenName(): String {
        return "AccountSettings"
    }

    /**
     * Draws the full screen. Bit 0 of number forces execution. Each argument, and this fragment,
     * gets a 3-bit slot in flags: navController at 2/4, the profile view model at 16/32 and the
     * login view model at 128/256, with the fragment at 1024/2048.
     */
    fun drawContent(
        navController: NavController,
        drinkCountViewModel: ProfileViewModel,
        viewModel: LoginViewModel,
        composer0: Composer,
        number: Int
    ) {
        val composer = composer0.startRestartGroup(-17771579)
        // Each slot gets its higher bit when changedInstance reports a new instance and its lower
        // bit otherwise. For example, a new navController with everything else unchanged gives
        // 4|16|128|1024 = 1172.
        val flags = number or
                (if (composer.changedInstance(navController)) 4 else 2) or
                (if (composer.changedInstance(drinkCountViewModel)) 32 else 16) or
                (if (composer.changedInstance(viewModel)) 256 else 128) or
                (if (composer.changedInstance(this)) 2048 else 1024)
        // The mask 0x493 keeps bit 0 plus the lower bit of each slot. The result is 1170 only when
        // all four inputs are unchanged and bit 0 is clear. With the 1172 example, the masked
        // value is 1168, so the body runs.
        if (composer.shouldExecute((flags and 0x493) != 1170, flags and 1)) {
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val pageBackground = Color(247, 247, 255, 255)
            val rectangleShape = RectangleShape
            // The root is a full-size box painted in a light lavender. The column, the overlay and
            // the alert host are all stacked inside it.
            val rootModifier = fillMaxSize.background(pageBackground, rectangleShape)
            val topStart = Alignment.TopStart
            // Children align to the top start, and false means minimum constraints are not passed
            // on to them.
            val rootPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val rootKeyHash = composer.compoundKeyHash.hashCode()
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On first composition a new layout node is created. On later passes the existing node
            // is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when composer.inserting is set or the stored value differs, so
            // an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                composer.updateRememberedValue(rootKeyHash)
                composer.apply(rootKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
            val modifier = Modifier
            // Status and navigation bar insets are applied before filling the size, so the content
            // stays clear of the system bars.
            val columnModifier = modifier.statusBarsPadding().navigationBarsPadding().then(fillMaxSize)
            val centerHorizontally = Alignment.CenterHorizontally
            val top = Arrangement.Top
            // The column centers its children horizontally and stacks them from the top.
            val columnPolicy = composer.compose { columnMeasurePolicy(top, centerHorizontally) }
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            val titleRes: Int? = R.string.settings_account
            var onMenu = composer.rememberedValue()
            val empty = Composer.Empty
            // The menu callback is built only once, when no value is stored yet, and is then
            // reused on every recomposition.
            if (onMenu === empty) {
                onMenu = TopBarLambda(3)
                composer.updateRememberedValue(onMenu)
            }
            val navChanged = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            // The back lambda captures navController, so it is rebuilt whenever a different
            // controller instance is passed in.
            if (navChanged || onBack === empty) {
                val navigateUp = { navController.navigateUp() }
                composer.updateRememberedValue(navigateUp)
                onBack = navigateUp
            }
            app.ui5.TitleBar(
                null, 0, null, titleRes, null, false, null, 0, 0, true, 0, false,
                onMenu as (Int) -> Boolean, null, onBack as () -> Unit,
                composer, 3072, 3462, 19447
            )
            // Starts from the LiveData's current value and then follows its emissions, so
            // loginStatus has a value on the very first frame.
            val loginStatus = composer.compose { (AccountManager.loginStatus as androidx.lifecycle.LiveData<Any?>).let { it.asFlow().collectAsState(it.value) } }
            val settings = this.settingsViewModel
            // settingsViewModel was created for ProfileViewModel::class, so this cast matches.
            // The name and email come from this field, not from the drinkCountViewModel parameter.
            val userName = composer.compose { (settings.value as ProfileViewModel).userName.collectAsState() }
            val userEmail = composer.compose { (settings.value as ProfileViewModel).userEmail.collectAsState() }
            val avatarModifier = modifier.padding(top = 32.dp)
            // Only LoginState.Login counts as logged in. Any other status makes drawProfileAvatar
            // show the placeholder.
            val isLogin = loginStatus.value as LoginState == LoginState.Login
            // The avatar click action captures loginStatus and this fragment. It is rebuilt when
            // the login status state or the navController instance changes.
            val loginChanged = composer.changed(loginStatus) or composer.changedInstance(navController)
            var onAvatarClick = composer.rememberedValue()
            if (loginChanged || onAvatarClick === empty) {
                onAvatarClick = AvatarClickAction(this, loginStatus)
                composer.updateRememberedValue(onAvatarClick)
            }
            // The avatar reads the avatar URL and the initial from the drinkCountViewModel
            // parameter, while the card rows read from the settingsViewModel field.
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
            // Insets the card 16 dp on each side and 46 dp from the avatar above it, then
            // stretches it to the full width.
            val cardModifier = modifier.padding(start = horizontalPadding.dp, top = largeSize.dp, end = horizontalPadding.dp)
                .fillMaxWidth(1.0f)
            val white = Color.White
            val cardBackground = cardModifier.background(white, RoundedCornerShape(20.dp))
            val cardPolicy = composer.compose { columnMeasurePolicy(top, Alignment.Start) }
            val cardKeyHash = composer.compoundKeyHash.hashCode()
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = composer.materialize(cardBackground)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                composer.updateRememberedValue(cardKeyHash)
                composer.apply(cardKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(cardMaterialized, setModifier)
            // The name row shows the current userName value. The cast requires the flow to hold a
            // String.
            val nameOption = SettingsOptionData(R.string.account_name, R.drawable.ic_account_name, userName.value as String)
            val navChangedForName = composer.changedInstance(navController)
            var onNameClick = composer.rememberedValue()
            // The name click action captures navController, so it is rebuilt when a new controller
            // instance arrives.
            if (navChangedForName || onNameClick === empty) {
                onNameClick = app.profile.ui.ProfileSettingsActions(navController, 8)
                composer.updateRememberedValue(onNameClick)
            }
            composer.compose { SettingsRows.SettingsOptionRow(nameOption, onNameClick as () -> Unit) }
            // Shifting right by 9 and masking with 0xe moves the fragment slot down to bits 1–3
            // and always clears bit 0. For example, 2048 becomes 4 and 1024 becomes 2.
            val dividerFlags = flags shr 9 and 0xe
            drawDivider(dividerFlags, composer)
            // The email row is display-only: it has no arrow and a null click handler.
            composer.compose { SettingsRows.SettingsOptionRow(
                SettingsOptionData(R.string.account_email, R.drawable.ic_account_email, userEmail.value as String, isShowArrow = false),
                null
            ) }
            drawDivider(dividerFlags, composer)
            val thirdOption = SettingsOptionData(R.string.account_delete, R.drawable.ic_account_delete)
            var onThirdClick = composer.rememberedValue()
            // This click handler has no inputs, so it is created once and kept for the life of the
            // composition.
            if (onThirdClick === empty) {
                onThirdClick = StartupTaskSupplier(16)
                composer.updateRememberedValue(onThirdClick)
            }
            composer.compose { SettingsRows.SettingsOptionRow(thirdOption, onThirdClick as () -> Unit) }
            drawDivider(dividerFlags, composer)
            val fourthOption = SettingsOptionData(R.string.account_logout, R.drawable.ic_account_logout)
            var onFourthClick = composer.rememberedValue()
            // This handler is also created once. Only the stored Empty marker triggers its
            // creation.
            if (onFourthClick === empty) {
                onFourthClick = StartupTaskSupplier(14)
                composer.updateRememberedValue(onFourthClick)
            }
            composer.compose { SettingsRows.SettingsOptionRow(fourthOption, onFourthClick as () -> Unit) }
            // The first endNode closes the card and the second closes the column. The root box
            // stays open until the end of the body.
            composer.endNode()
            composer.endNode()
            // Both states start from their LiveData's current value, so the overlay check below is
            // correct on the first frame.
            val logoutState = composer.compose { viewModel.loginState.asFlow().collectAsState(viewModel.loginState.value) }
            val accountState = composer.compose { viewModel.sessionState.asFlow().collectAsState(viewModel.sessionState.value) }
            val isLoading = composer.compose { loading.collectAsState() }
            val logoutValue = logoutState.value
            val loadingState = Loading
            // A blocking progress overlay is shown while a request is loading.
            if (logoutValue != loadingState && accountState.value != loadingState && !(isLoading.value as Boolean)) {
                // The empty group keeps the group structure stable, so switching between the
                // overlay and no overlay replaces only this group.
                composer.startReplaceGroup(995578915)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1008663364)
                // The overlay fills the root box with 70% black and is drawn after the column, so
                // it sits above the card.
                val overlayBackground = fillMaxSize.background(Color.Black.copy(alpha = 0.7f), rectangleShape)
                var onOverlayClick = composer.rememberedValue()
                if (onOverlayClick === empty) {
                    onOverlayClick = StartupTaskSupplier(15)
                    composer.updateRememberedValue(onOverlayClick)
                }
                // Making the overlay clickable means taps land on the overlay instead of on the
                // rows beneath it while loading.
                val overlayModifier = overlayBackground.clickable(onClick = onOverlayClick as () -> Unit)
                val overlayPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val overlayKeyHash = composer.compoundKeyHash.hashCode()
                val overlayLocals = composer.currentCompositionLocalMap
                val overlayMaterialized = composer.materialize(overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(overlayLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                    composer.updateRememberedValue(overlayKeyHash)
                    composer.apply(overlayKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(overlayMaterialized, setModifier)
                val center = Alignment.Center
                composer.compose {
                    // The indicator is centered in the overlay, 46 dp wide, white, with a 6 dp
                    // stroke.
                    CircularProgressIndicator(
                        with(BoxScopeInstance) { modifier.align(center) }.size(largeSize.dp),
                        white, 6.dp
                    )
                }
                composer.endNode()
                composer.endReplaceGroup()
            }
            // The alert state is remembered across recompositions. Its host is placed last in the
            // root box, so alerts draw above the overlay.
            val alertState: MessageFlowHolder = composer.compose { AlertHost.rememberState() }
            composer.compose { AlertHost.Host(alertState) }
            val logoutKey = logoutState.value
            // The logout effect is rebuilt when the state object, the fragment instance or the
            // alert state changes.
            val logoutChanged = composer.changed(logoutState) or composer.changedInstance(this) or composer.changed(alertState)
            var logoutEffect = composer.rememberedValue()
            if (logoutChanged || logoutEffect === empty) {
                logoutEffect = StateAlertEffect(this, alertState, logoutState)
                composer.updateRememberedValue(logoutEffect)
            }
            // Keyed on the current loginState value, the coroutine is cancelled and restarted each
            // time that value changes.
            composer.compose { LaunchedEffect(logoutKey, logoutEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            val accountKey = accountState.value
            // Besides its own state, the fragment and the alert state, this check also reacts to a
            // change in logoutState.
            val accountChanged = composer.changed(accountState) or composer.changedInstance(this) or composer.changed(alertState) or composer.changed(logoutState)
            var accountEffect = composer.rememberedValue()
            if (accountChanged || accountEffect === empty) {
                val effect = StateAlertEffect(this, alertState, accountState)
                composer.updateRememberedValue(effect)
                accountEffect = effect
            }
            // Keyed on the current sessionState value, so each new value restarts this effect.
            composer.compose { LaunchedEffect(accountKey, accountEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            // Closes the root box opened at the start of the body.
            composer.endNode()
        } else {
            // When nothing changed and no force bit is set, the stored output is kept as is.
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // On recomposition the scope calls this method again with bit 0 set, which forces the
            // body to run.
            scope.updateScope { c, _ -> drawContent(navController, drinkCountViewModel, viewModel, c, updateChangedFlags(number or 1)) }
        }
    }

    /**
     * Draws a thin separator between rows. Only bit 0 of number is read.
     */
    fun drawDivider(
        number: Int,
        composer0: Composer
    ) {
        val composer = composer0.startRestartGroup(-554145008)
        val skipFlag = number and 1
        // Bit 0 is both the changed signal and the force flag. Calls from drawContent pass it
        // clear, while restarts from updateScope pass it set.
        if (composer.shouldExecute(skipFlag != 0, skipFlag)) {
            composer.compose {
                // The line is 1 dp high, inset 16 dp on each side, and painted in 8% black.
                androidx.compose.foundation.layout.Box(
                    Modifier.padding(horizontal = 16.dp)
                        .fillMaxWidth(1.0f)
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.08f), RectangleShape)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart sets bit 0 so the divider redraws when its scope is invalidated.
            scope.updateScope { c, _ -> drawDivider(updateChangedFlags(number or 1), c) }
        }
    }

    /**
     * Draws the avatar inside a top-start box. When logged in, it shows either the loaded image or
     * the initial, plus an edit icon. Otherwise it shows a clickable placeholder. Each click path
     * calls onLogin.
     */
    fun drawProfileAvatar(
        modifier: Modifier,
        viewModel: ProfileViewModel,
        isLogin: Boolean,
        onLogin: Function0<*>,
        composer0: Composer,
        number: Int
    ) {
        val composer = composer0.startRestartGroup(1441578505)
        // Uses the same slot layout as drawContent: modifier at 2/4, viewModel at 16/32, isLogin
        // at 128/256 and onLogin at 1024/2048.
        val flags = number or
                (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(viewModel)) 32 else 16) or
                (if (composer.changed(isLogin)) 256 else 128) or
                (if (composer.changedInstance(onLogin)) 2048 else 1024)
        // As in drawContent, the result is 1170 only when every slot reports unchanged and bit 0
        // is clear.
        if (composer.shouldExecute((flags and 0x493) != 1170, flags and 1)) {
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            val companion = Modifier
            val empty = Composer.Empty
            if (isLogin) {
                composer.startReplaceGroup(1533878879)
                // The avatar URL is collected only in the logged-in branch. An empty string
                // chooses the initial instead of an image.
                val avatarUrl = composer.compose { viewModel.avatarUrl.collectAsState() }
                val length = (avatarUrl.value as String).length
                val boxScope = BoxScopeInstance
                // Loaded avatar image when a URL is set, otherwise the first letter of the user name.
                if (length > 0) {
                    composer.startReplaceGroup(1533941468)
                    // The image request is built from the context in LocalContext. It uses the
                    // placeholder drawable both while loading and on error, and crops the result
                    // to a circle.
                    val request = ImageRequest.Builder(composer.consume(androidx.compose.ui.platform.LocalContext))
                        .data(avatarUrl.value as String)
                        .crossfade(true)
                        .placeholder(R.drawable.img_avatar_placeholder)
                        .error(R.drawable.img_avatar_placeholder)
                        .transformations(listOf(CircleCropTransformation()))
                        .build()
                    composer.compose {
                        // The loaded image is shown at 96 dp, the same size as the logged-out
                        // placeholder.
                        AsyncImage(
                            request,
                            null,
                            Modifier.size(96.dp),
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1534681593)
                    val userName = composer.compose { viewModel.userName.collectAsState() }
                    val initial: String
                    // Uses the first code point, not the first char, so a name that starts with a
                    // surrogate pair yields both chars. An empty name yields "", which leaves the
                    // circle blank.
                    if ((userName.value as String).length > 0) {
                        val chars = Character.toChars((userName.value as String).codePointAt(0))
                        initial = String(chars)
                    } else {
                        initial = ""
                    }
                    // The initial sits in a 72 dp lavender circle, which is smaller than the 96 dp
                    // image.
                    val circleModifier = companion.size(72.dp).background(
                        Color(229, 219, 252, 255),
                        CircleShape
                    )
                    val circlePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val circleKeyHash = composer.compoundKeyHash.hashCode()
                    val circleLocals = composer.currentCompositionLocalMap
                    val circleMaterialized = composer.materialize(circleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(circlePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(circleLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        composer.updateRememberedValue(circleKeyHash)
                        composer.apply(circleKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(circleMaterialized, setModifier)
                    composer.compose {
                        Text(
                            initial, with(boxScope) { companion.align(Alignment.Center) }, Color.Black,
                            style = AppTextStyles.headline.copy(fontSize = 34.sp, lineHeight = 34.sp)
                        )
                    }
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Pins the edit icon to the bottom-end corner of the avatar box and shifts it 5 dp
                // to the right.
                val editModifier = with(boxScope) { companion.align(Alignment.BottomEnd) }.offset(x = 5.dp)
                // This checks the onLogin slot (bits 10–12). A value of 2048 means a new onLogin
                // instance, so the wrapper lambda is rebuilt. A value of 1024 reuses the stored
                // lambda.
                val clickChanged = (flags and 0x1c00) == 2048
                var onEditClick = composer.rememberedValue()
                if (clickChanged || onEditClick === empty) {
                    onEditClick = { onLogin.invoke() }
                    composer.updateRememberedValue(onEditClick)
                }
                val editClickModifier = editModifier.clickable(onClick = onEditClick as () -> Unit)
                composer.compose { Image(painterResource(R.drawable.ic_avatar_edit), null, editClickModifier) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1535866258)
                // When logged out, a 96 dp placeholder image, cropped to fill, acts as the tap
                // target for onLogin.
                val placeholderModifier = companion.size(96.dp)
                // This is the same onLogin slot check as in the logged-in branch, so this wrapper
                // is also rebuilt only when a new onLogin instance arrives.
                val clickChanged = (flags and 0x1c00) == 2048
                var onPlaceholderClick = composer.rememberedValue()
                if (clickChanged || onPlaceholderClick === empty) {
                    onPlaceholderClick = { onLogin.invoke() }
                    composer.updateRememberedValue(onPlaceholderClick)
                }
                val placeholderClickModifier =
                    placeholderModifier.clickable(onClick = onPlaceholderClick as () -> Unit)
                composer.compose { Image(painterResource(R.drawable.img_avatar_placeholder), null, placeholderClickModifier, contentScale = ContentScale.Crop) }
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart sets bit 0 and passes the same arguments back in.
            scope.updateScope { c, _ -> drawProfileAvatar(modifier, viewModel, isLogin, onLogin, c, updateChangedFlags(number or 1)) }
        }
    }

    fun loginViewModel(): LoginViewModel {
        // Reading .value creates the LoginViewModel on first use and returns the cached instance
        // afterwards.
        return accountViewModel.value as LoginViewModel
    }

    companion object {

        // Picks the alert text depending on whether the device has a usable network.
        @JvmStatic
        suspend fun showConnectivityMessage(
            fragment: AccountSettingsFragment,
            alertTextFinishListener: MessageFlowHolder
        ) {
            // A detached fragment has no context and is treated as having no network.
            val context: Context? = fragment.context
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
                // A network counts as available only if there is an active network whose
                // isAvailable is true. Null counts as unavailable.
                available = if (activeNetworkInfo != null) {
                    activeNetworkInfo.isAvailable
                } else {
                    false
                }
            } else {
                available = false
            }
            // With no network, the negative icon and the "check permission" text are shown.
            // Otherwise the neutral icon and the "retry later" text are used.
            if (!available) {
                alertTextFinishListener.emitMessage(
                    fragment.getString(R.string.no_network_check_permission),
                    R.drawable.img_alert_negative,
                    3000L
                )
            } else {
                alertTextFinishListener.emitMessage(
                    fragment.getString(R.string.no_connectivity_retry_later),
                    R.drawable.img_alert_neutral,
                    3000L
                )
            }
        }
    }
}
