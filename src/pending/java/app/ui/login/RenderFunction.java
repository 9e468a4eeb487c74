package app.ui.login;

import animation.TransitionScope;
import app.auth.LoginViewModel;
import ad.compose.ConstantCallbackInvoker;
import checks.BuilderAppender;
import composables.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.login.LoginFlowViewModel;
import navigation.AlarmScheduler;
import runtime.Composer;
import runtime.ComposerEmpty;

/**
 * One class serves two composable screens. Mode 0 shows the email and password form; any other
 * mode value shows the register form.
 */
public final class RenderFunction implements ComposableLambda {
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
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                TransitionScope composableFade = (TransitionScope) obj;
                AlarmScheduler it = (AlarmScheduler) obj2;
                Composer composer = (Composer) obj3;
                Integer changed = (Integer) obj4;
                BuilderAppender.checkParams(changed, composableFade, "$this$composableFade", it, "it");
                LoginScreensKt.showEmailAndPasswordForm(null, this.owner, this.key, this.onChange, composer, 0);
                return Unit.INSTANCE;
            default:
                TransitionScope composableFade2 = (TransitionScope) obj;
                AlarmScheduler it2 = (AlarmScheduler) obj2;
                Composer composer2 = (Composer) obj3;
                Integer changed2 = (Integer) obj4;
                BuilderAppender.checkParams(changed2, composableFade2, "$this$composableFade", it2, "it");
                // The wrapped callback is rebuilt only when onChange changes or nothing is
                // remembered yet, so recompositions pass the same Function0 instance.
                boolean onChangeChanged = composer2.changed(this.onChange);
                Object remembered = composer2.rememberedValue();
                if (onChangeChanged || remembered == ComposerEmpty.Empty) {
                    Object invoker = new ConstantCallbackInvoker(26, this.onChange);
                    composer2.updateRememberedValue(invoker);
                    remembered = invoker;
                }
                LoginScreensKt.showRegisterForm(null, this.owner, this.key, (Function0) remembered, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
