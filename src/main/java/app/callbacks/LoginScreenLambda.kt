/*
 * Draws the login-way screen as a composable lambda: a column inside a ConstraintLayout scope
 * holding Facebook, Google and Apple buttons, then an email button. Two constructors fill one
 * shared set of fields, and kind records which layout invoke draws. invoke reads the chosen login
 * way and loading state and keeps one remembered click handler per button in the composer's slots.
 * After the column is emitted, it records onRestart as a side effect if the scope's helpers hash
 * changed during the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.callbacks

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import layout.Arrangements
import layout.ColumnLayout
import node.NodeOps
import composeutil.NodeUpdates
import app.ui.login.constraintBias
import app.ui.login.SocialLoginClick
import app.auth.LoginWay
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.end
import app.core2.Updater
import A0.ModifierCompanion
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import buttons.LoginButtons
import spacing.Paddings
import guide.subscribe.SkusInfo
import app.login2.Loading as LoginLoading

class LoginScreenLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val recomposeTrigger: MutableState<Any?>
    val scope: ConstraintLayoutScope
    val onRestart: () -> Unit
    val onSubmit: () -> Unit
    /**
     * These three fields are typed Any because they hold different things per kind. For kind 0
     * they hold the text, the onSelect function and the SkusInfo. For kind 1 they hold onLogin and
     * the loginWay and loginState states. invoke casts them back, so a read under the wrong kind
     * fails with ClassCastException.
     */
    val titleOrOnLogin: Any
    val onSelectOrLoginWay: Any
    val productOrLoginState: Any
    val onBack: () -> Unit
    val onHelp: () -> Unit

    // kind 0: product offer layout
    constructor(
        recomposeTrigger: MutableState<Any?>,
        scope: ConstraintLayoutScope,
        onRestart: () -> Unit,
        onSubmit: () -> Unit,
        text: String,
        onSelect: (Any?) -> Unit,
        profile: SkusInfo,
        onBack: () -> Unit,
        onHelp: () -> Unit
    ) {
        this.kind = 0
        this.recomposeTrigger = recomposeTrigger
        this.scope = scope
        this.onRestart = onRestart
        this.onSubmit = onSubmit
        this.titleOrOnLogin = text
        this.onSelectOrLoginWay = onSelect
        this.productOrLoginState = profile
        this.onBack = onBack
        this.onHelp = onHelp
    }

    // kind 1: login way selection
    constructor(
        recomposeTrigger: MutableState<Any?>,
        scope: ConstraintLayoutScope,
        onRestart: () -> Unit,
        onSubmit: () -> Unit,
        onBack: () -> Unit,
        onHelp: () -> Unit,
        onLogin: () -> Unit,
        loginWay: MutableState<Any?>,
        loginState: State<Any?>
    ) {
        this.kind = 1
        this.recomposeTrigger = recomposeTrigger
        this.scope = scope
        this.onRestart = onRestart
        this.onSubmit = onSubmit
        this.onBack = onBack
        this.onHelp = onHelp
        this.titleOrOnLogin = onLogin
        this.onSelectOrLoginWay = loginWay
        this.productOrLoginState = loginState
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 (the product-offer layout) waits in src/pending/java/app/callbacks/LoginScreenLambda.2.kt.
            0 -> throw IllegalStateException("LoginScreenLambda kind 0 is not in the build")
            else -> {
                val onRestartFn = titleOrOnLogin as () -> Unit
                val loginWay = onSelectOrLoginWay as MutableState<Any?>
                val loginState = productOrLoginState as State<Any?>
                // When the lowest two bits of changed equal 2 and the composer allows skipping,
                // the whole group is skipped, and no state is read or handler remembered below.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                recomposeTrigger.value = Unit
                val layoutScope = scope
                // The helpers hash is taken before reset so it can be compared once the content is
                // emitted; a difference means the constraints changed in this pass.
                val layoutId = layoutScope.helpersHashCode
                layoutScope.reset()
                composer.startReplaceGroup(-916062003)
                val scopeRef = layoutScope.createRef()
                // Remembered slots are read in call order, so the sequence of rememberedValue
                // calls here must stay the same across recompositions, or a handler would read
                // another's slot. constraintBias is stored on first composition and never
                // replaced.
                var resolver = composer.rememberedValue()
                if (resolver == Composer.Empty) {
                    resolver = constraintBias
                    composer.updateRememberedValue(resolver)
                }
                val resolverFn = resolver as (ConstrainScope) -> Unit
                val layoutMod = ModifierCompanion
                val boundMod = with(layoutScope) { layoutMod.constrainAs(scopeRef, resolverFn) }
                val column = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val rowMod = composer.materialize(boundMod)
                val factory = NodeOps.factory
                composer.startReusableNode()
                // While inserting, a new node is created; on recomposition the existing node is
                // reused and only updated through the setters below.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater.set(column, NodeOps.setMeasurePolicy, composer)
                Updater.set(localMap, NodeOps.setCompositionLocals, composer)
                val setter = NodeOps.setKeyHash
                // The key hash is written only on insertion or when the stored value differs from
                // the current hash.
                if (composer.inserting || composer.rememberedValue() != hash) NodeUpdates.applyKeyHash(hash, composer, hash, setter)
                Updater.set(rowMod, NodeOps.setModifier, composer)
                val isFacebook = loginWay.value == LoginWay.Facebook
                // A button shows as selected only when its way is chosen and loginState equals
                // LoginLoading. For example, with Google chosen and a state other than
                // LoginLoading, all three buttons are unselected.
                val facebookSelected = isFacebook && loginState.value == LoginLoading
                val submit = onSubmit
                val submitChanged = composer.changed(submit)
                var facebookHandler = composer.rememberedValue()
                // Each handler is rebuilt only when the lambda it wraps changed or no handler is
                // stored yet, so its identity stays stable between passes.
                if (submitChanged || facebookHandler == Composer.Empty) {
                    facebookHandler = SocialLoginClick(submit, loginWay, 0)
                    composer.updateRememberedValue(facebookHandler)
                }
                LoginButtons.loginWayButton(null, LoginWay.Facebook, facebookSelected, facebookHandler as () -> Unit, composer, 48, 1)
                val spacing = 18f
                // Google, Apple and the email button each get the same top padding of spacing
                // (18), while the Facebook button receives no modifier.
                val googleMod = Paddings.padding(layoutMod, 0f, spacing, 0f, 0f, 13)
                val googleSelected = loginWay.value == LoginWay.Google && loginState.value == LoginLoading
                val onBackFn = onBack
                val googleChanged = composer.changed(onBackFn)
                var googleHandler = composer.rememberedValue()
                if (googleChanged || googleHandler == Composer.Empty) {
                    googleHandler = SocialLoginClick(onBackFn, loginWay, 1)
                    composer.updateRememberedValue(googleHandler)
                }
                LoginButtons.loginWayButton(googleMod, LoginWay.Google, googleSelected, googleHandler as () -> Unit, composer, 48, 0)
                val appleMod = Paddings.padding(layoutMod, 0f, spacing, 0f, 0f, 13)
                val appleSelected = loginWay.value == LoginWay.Apple && loginState.value == LoginLoading
                val onHelpFn = onHelp
                val helpChanged = composer.changed(onHelpFn)
                var appleHandler = composer.rememberedValue()
                if (helpChanged || appleHandler == Composer.Empty) {
                    appleHandler = SocialLoginClick(onHelpFn, loginWay, 2)
                    composer.updateRememberedValue(appleHandler)
                }
                LoginButtons.loginWayButton(appleMod, LoginWay.Apple, appleSelected, appleHandler as () -> Unit, composer, 48, 0)
                val buttonMod = Paddings.padding(layoutMod, 0f, spacing, 0f, 0f, 13)
                val retryChanged = composer.changed(onRestartFn)
                var retryHandler = composer.rememberedValue()
                if (retryChanged || retryHandler == Composer.Empty) {
                    // onLogin is wrapped in an ActionCallback of kind 7, so the email click
                    // formats and hands on its event before calling onLogin.
                    retryHandler = ActionCallback(7, onRestartFn)
                    composer.updateRememberedValue(retryHandler)
                }
                LoginButtons.emailButton(buttonMod, retryHandler as () -> Unit, composer, 0)
                // The two end calls balance startReusableNode and startReplaceGroup above;
                // dropping either would leave the composer's groups unbalanced.
                composer.end(true)
                composer.end(false)
                // onRestart is not called during composition but recorded to run afterward, and
                // only when the helpers hash read before reset no longer matches.
                if (layoutScope.helpersHashCode != layoutId) composer.recordSideEffect(onRestart)
            }
        }
    }
}
