/*
 * Suspend lambda whose kind selects one of four behaviours. create copies the captured values into
 * a fresh instance for the given continuation, invoke calls create and then invokeSuspend with
 * Unit, and invokeSuspend does the work without suspending. Kind 0 submits non-blank text through
 * a callback and resets the text, a flag state and input focus. Kind 1 launches three
 * AnimationSequence coroutines on the receiving scope. Kinds 2 and 3 finish an email sign-up or a
 * sign-in by updating SessionManager and SyncState and posting a success or failure to the
 * LoginViewModel; the enabled flag gates every branch.
 */
package app.animation;

import ad.compose.AnimationSequence;

import account.login.model.SignUpUser;
import account.login.model.UserInfo;
import app.auth.LoginViewModel;
import app.auth.LoginWay;
import app.auth.result.EmailSignInFailure;
import app.auth.result.EmailSignInSuccess;
import app.auth.result.SignInFailure;
import app.auth.result.SignInSuccess;
import app.compose.runtime.SuspendLambda;
import app.core2.MutableState;
import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import anim.core.Animatable;
import app.routine.InputFocus;
import app.session.LoginState;
import app.session.SessionManager;
import app.sync.SyncState;
import app.util.Utils;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LoginSyncCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * Gate for all kinds; in kinds 2 and 3, false selects the failure path with the message
     * "account data sync failed".
     */
    public final boolean enabled;
    /**
     * An InputFocus for kind 0, the first Animatable for kind 1, and for kinds 2 and 3 a string
     * passed as the last argument of updateAccount.
     */
    public final Object input;
    public final Object secondState;
    public final Object thirdState;
    /**
     * Not final because kind 1 gets it from create, where it is the coroutine scope; the other
     * kinds receive it in the constructor as a callback (kind 0) or an identifier string (kinds 2
     * and 3).
     */
    public Object sourceState;
    /**
     * Fixes kind to 1 and leaves sourceState null until create fills it.
     */
    public LoginSyncCoroutine(boolean z, Animatable animatable, Animatable animatable2, Animatable animatable3, Continuation2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.enabled = z;
        this.input = animatable;
        this.secondState = animatable2;
        this.thirdState = animatable3;
    }

    /**
     * The kind must match the types stored in the fields, since each branch casts them to its own
     * types.
     */
    public LoginSyncCoroutine(boolean z, Object source, Object first, Object second, Object third, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.enabled = z;
        this.sourceState = source;
        this.input = first;
        this.secondState = second;
        this.thirdState = third;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch(this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.sourceState;
                InputFocus inputFocus = (InputFocus) this.input;
                MutableState mutableState = (MutableState) this.secondState;
                MutableState mutablestate = (MutableState) this.thirdState;
                // Kinds 0, 2 and 3 ignore the create argument and copy only the captured values.
                return new LoginSyncCoroutine(this.enabled, function1, inputFocus, mutableState, mutablestate, continuation, 0);
            }
            case 1: {
                Animatable first = (Animatable) this.input;
                Animatable second = (Animatable) this.secondState;
                Animatable third = (Animatable) this.thirdState;
                LoginSyncCoroutine coroutine = new LoginSyncCoroutine(this.enabled, first, second, third, continuation);
                // Kind 1 keeps the create argument, the receiving coroutine scope, so that
                // invokeSuspend can launch children on it.
                coroutine.sourceState = value;
                return coroutine;
            }
            case 2: {
                String source = (String) this.sourceState;
                String first = (String) this.input;
                LoginViewModel loginViewModel = (LoginViewModel) this.secondState;
                SignUpUser signUpUser = (SignUpUser) this.thirdState;
                return new LoginSyncCoroutine(this.enabled, source, first, loginViewModel, signUpUser, continuation, 2);
            }
            default: {
                String source = (String) this.sourceState;
                String first = (String) this.input;
                LoginViewModel loginViewModel = (LoginViewModel) this.secondState;
                UserInfo userInfo = (UserInfo) this.thirdState;
                return new LoginSyncCoroutine(this.enabled, source, first, loginViewModel, userInfo, continuation, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation2 continuation = (Continuation2) continuationArg;
        switch(kind) {
            case 0:
                // Each call runs on a fresh instance made by create, which leaves this instance
                // untouched as a template.
                return ((LoginSyncCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LoginSyncCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LoginSyncCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoginSyncCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object third = this.thirdState;
        Object input = this.input;
        boolean enabled = this.enabled;
        Object second = this.secondState;
        switch(kind) {
            case 0: {
                MutableState text = (MutableState) second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the coroutine resumed with a failure; after that the body runs
                // straight through and returns Unit, never the suspended marker.
                Utils.throwOnFailure(result);
                // Disabled input or blank text (empty or whitespace only) leaves the text, the
                // flag and the focus as they are.
                if (enabled && !StringsKt.isBlank((String) text.getValue())) {
                    if (!StringsKt.isBlank((String) text.getValue())) {
                        ((Function1) this.sourceState).invoke((String) text.getValue());
                        ((MutableState) third).setValue(Boolean.FALSE);
                        // The text is cleared only after the callback has received the submitted
                        // value.
                        text.setValue("");
                    }
                    ((InputFocus) input).clear();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.sourceState;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Utils.throwOnFailure(result);
                if (enabled) {
                    Animatable firstAnimatable = (Animatable) input;
                    // The three sequences are separate launches on the same scope with variants
                    // 10, 11 and 12, rather than steps of one coroutine.
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequence(firstAnimatable, null, 10), 3);
                    Animatable secondAnimatable = (Animatable) second;
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequence(secondAnimatable, null, 11), 3);
                    Animatable thirdAnimatable = (Animatable) third;
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequence(thirdAnimatable, null, 12), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LoginViewModel loginViewModel = (LoginViewModel) second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Utils.throwOnFailure(result);
                if (enabled) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    // Login state and the sync flag are set before the account is updated and
                    // before the result is posted, so observers of the success already see a
                    // logged-in session.
                    sessionManager.setLoginState(LoginState.Login);
                    SyncState.INSTANCE.setSynced(true);
                    String identifier = (String) this.sourceState;
                    // The same identifier fills both the second and the third parameter, and the
                    // input string fills the fourth.
                    sessionManager.updateAccount(100, identifier, identifier, (String) input);
                    MutableLiveData emailSignInResult = loginViewModel.emailSignInResult;
                    LoginWay way = LoginWay.EmailSignIn;
                    SignUpUser signUpUser = (SignUpUser) third;
                    emailSignInResult.setValue(new EmailSignInSuccess(signUpUser));
                } else {
                    // On failure the session is cleared before the failure result is posted.
                    SessionManager.INSTANCE.clearSession();
                    loginViewModel.emailSignInResult.setValue(new EmailSignInFailure("account data sync failed"));
                }
                return Unit.INSTANCE;
            }
            default: {
                LoginViewModel loginViewModel = (LoginViewModel) second;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Utils.throwOnFailure(result);
                // Same flow as kind 2, except that results go to signInResult as SignInSuccess
                // carrying the UserInfo, or as SignInFailure.
                if (enabled) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    sessionManager.setLoginState(LoginState.Login);
                    SyncState.INSTANCE.setSynced(true);
                    String identifier = (String) this.sourceState;
                    sessionManager.updateAccount(100, identifier, identifier, (String) input);
                    MutableLiveData signInResult = loginViewModel.signInResult;
                    UserInfo userInfo = (UserInfo) third;
                    signInResult.setValue(new SignInSuccess(userInfo));
                } else {
                    SessionManager.INSTANCE.clearSession();
                    loginViewModel.signInResult.setValue(new SignInFailure("account data sync failed"));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
