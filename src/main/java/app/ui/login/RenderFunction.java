/*
 * Supplies the content of two login navigation destinations as a four-argument Compose lambda: the
 * animated scope, the back-stack entry, the Composer and the changed flags. One class serves both
 * destinations, and the int passed to the constructor picks which form is drawn. Both forms get
 * the same flow view model, login view model and callback that the instance was built with.
 */
package app.ui.login;

import androidx.compose.animation.AnimatedContentScope;
import app.auth.LoginViewModel;
import ad.compose.ConstantCallbackInvoker;
import helpers.BuilderAppender;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.login.LoginFlowViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

/**
 * Each instance is fixed to one destination by mode, so a separate instance is built per route.
 */
public final class RenderFunction implements kotlin.jvm.functions.Function4 {
    public final int mode;
    public final LoginFlowViewModel owner;
    public final LoginViewModel key;
    public final Function1 onChange;

    public RenderFunction(LoginFlowViewModel loginFlowViewModel, LoginViewModel loginViewModel, Function1 function1, int i) {
        this.mode = i;
        this.owner = loginFlowViewModel;
        this.key = loginViewModel;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Mode 0 draws the email and password form and passes onChange straight through; every
        // other mode value draws the register form.
        switch (this.mode) {
            case 0:
                AnimatedContentScope composableFade = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                Integer changed = (Integer) obj4;
                BuilderAppender.checkParameters(changed, composableFade, "$this$composableFade", it, "it");
                LoginScreensKtKt.showEmailAndPasswordForm(null, this.owner, this.key, this.onChange, composer, 0, 1);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope composableFade2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                Integer changed2 = (Integer) obj4;
                BuilderAppender.checkParameters(changed2, composableFade2, "$this$composableFade", it2, "it");
                // The register form takes a no-argument callback, so onChange is wrapped in a
                // ConstantCallbackInvoker and cached in the composition. The wrapper is rebuilt
                // only when onChange differs from the last composition or nothing is remembered
                // yet. Otherwise the same Function0 instance is handed over on every
                // recomposition.
                boolean onChangeChanged = composer2.changed(this.onChange);
                Object remembered = composer2.rememberedValue();
                if (onChangeChanged || remembered == Composer.Companion.getEmpty()) {
                    Object invoker = new ConstantCallbackInvoker(26, this.onChange);
                    composer2.updateRememberedValue(invoker);
                    remembered = invoker;
                }
                LoginScreensKtKt.showRegisterForm(null, this.owner, this.key, (Function0) remembered, composer2, 0, 1);
                return Unit.INSTANCE;
        }
    }
}
