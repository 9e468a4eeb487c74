/*
 * A single coroutine body class that runs one of three unrelated jobs, chosen by which constructor
 * built it. Mode 0 derives a login validation state and stores it on the flow view model. Mode 1
 * sets a flag and starts four animation coroutines. Mode 2 checks a counter and either finishes a
 * timer session or clears a flag. The six generic fields are reused with different types in each
 * mode, so every read casts by mode. invoke always clones through create before running
 * invokeSuspend.
 */
package app.ui.login;

import anim.core.Animatable;
import anim.core.Easing;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import app.auth.CredentialValidator;

import app.challenge.BadgeInfoFragment;

import coroutines.Continuation;

import ui.input.ErrorText;

import internal.SuspendLambda;

import coroutine.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import app.login.LoginFlowViewModel;

import pomodoro.ui.FinishData;
import pomodoro.ui.PomodoroComposablesKt;
import pomodoro.ui.TimerMode;
import pomodoro.TimerStore;

import app.rating.FadeAnimation;

import app.core2.CounterState;
import runtime.MutableState;
import runtime.ObservableState;

import app.util4.AppHelpers;

import validation.ValidationState;

import app.wheel.AnimationSequenceCoroutine;

public final class ValidationCoroutine extends SuspendLambda implements Function2 {
    // Selects which of the three coroutine bodies this instance runs
    public final int mode;
    /**
     * Left unset by the mode 1 constructor; create fills it with the coroutine scope for that
     * mode, while modes 0 and 2 carry their view model or timer store here.
     */
    public Object owner;
    public final ObservableState stateFlow;
    public final Object nameFlow;
    public final Object emailFlow;
    public final Object passwordFlow;
    public final Object confirmFlow;
    public final Object termsFlow;

    /**
     * Mode 0 receives three error-text states, then a name string, and finally the two credential
     * strings. The field names do not match these roles; passwordFlow holds the name checked for
     * length.
     */
    public ValidationCoroutine(LoginFlowViewModel loginFlowViewModel, ObservableState observableState, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5, ObservableState observableState6, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.owner = loginFlowViewModel;
        this.stateFlow = observableState;
        this.nameFlow = observableState2;
        this.emailFlow = observableState3;
        this.passwordFlow = observableState4;
        this.confirmFlow = observableState5;
        this.termsFlow = observableState6;
    }

    /**
     * Mode 1 receives a boolean flag state, the Animatable driven by the sequence animation, an
     * easing and three Animatables faded with it.
     */
    public ValidationCoroutine(ObservableState observableState, Animatable animatable, Animatable animatable2, Easing easing, Animatable animatable3, Animatable animatable4, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.stateFlow = observableState;
        this.nameFlow = animatable;
        this.emailFlow = animatable2;
        this.passwordFlow = easing;
        this.confirmFlow = animatable3;
        this.termsFlow = animatable4;
    }

    /**
     * Mode 2 receives the timer store, the finish callback, a counter, a boolean guard flag and
     * three mutable states: the timer mode, a session count and a counter value used in the minute
     * sum.
     */
    public ValidationCoroutine(TimerStore timerStore, Function1 function1, CounterState counterState, ObservableState observableState, MutableState mutableState, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.mode = 2;
        this.owner = timerStore;
        this.nameFlow = function1;
        this.emailFlow = counterState;
        this.stateFlow = observableState;
        this.passwordFlow = mutableState;
        this.confirmFlow = mutableState3;
        this.termsFlow = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                LoginFlowViewModel loginFlowViewModel = (LoginFlowViewModel) this.owner;
                ObservableState observableState2 = (ObservableState) this.nameFlow;
                ObservableState observableState3 = (ObservableState) this.emailFlow;
                ObservableState observableState4 = (ObservableState) this.passwordFlow;
                ObservableState observableState5 = (ObservableState) this.confirmFlow;
                ObservableState observableState6 = (ObservableState) this.termsFlow;
                Continuation continuation2 = continuation;
                return new ValidationCoroutine(loginFlowViewModel, this.stateFlow, observableState2, observableState3, observableState4, observableState5, observableState6, continuation2);
            case 1:
                Animatable animatable = (Animatable) this.nameFlow;
                Animatable animatable2 = (Animatable) this.emailFlow;
                Easing easing = (Easing) this.passwordFlow;
                Animatable animatable3 = (Animatable) this.confirmFlow;
                Animatable animatable4 = (Animatable) this.termsFlow;
                Continuation continuation3 = continuation;
                ValidationCoroutine validationCoroutine = new ValidationCoroutine(this.stateFlow, animatable, animatable2, easing, animatable3, animatable4, continuation3);
                // Only mode 1 keeps the receiver obj, which is the CoroutineScope, in owner,
                // because its body launches child coroutines on it.
                validationCoroutine.owner = obj;
                return validationCoroutine;
            default:
                TimerStore timerStore = (TimerStore) this.owner;
                Function1 function1 = (Function1) this.nameFlow;
                CounterState counterState = (CounterState) this.emailFlow;
                MutableState mutableState = (MutableState) this.passwordFlow;
                MutableState mutableState3 = (MutableState) this.confirmFlow;
                MutableState mutableState4 = (MutableState) this.termsFlow;
                Continuation continuation4 = continuation;
                return new ValidationCoroutine(timerStore, function1, counterState, this.stateFlow, mutableState, mutableState3, mutableState4, continuation4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                return ((ValidationCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ValidationCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValidationCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ValidationState loginState;
        switch (this.mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each body first passes the resume value to AppHelpers.throwOnFailure, then runs
                // to completion without suspending and returns Unit.
                AppHelpers.throwOnFailure(obj);
                // Any non-empty error text among the first three states wins over the other checks
                // and yields Error.
                if (((ErrorText) this.stateFlow.getValue()).hasText() || ((ErrorText) ((ObservableState) this.nameFlow).getValue()).hasText() || ((ErrorText) ((ObservableState) this.emailFlow).getValue()).hasText()) {
                    loginState = ValidationState.Error;
                } else if (!LoginScreensKt.isNameLengthValid((String) ((ObservableState) this.passwordFlow).getValue())) {
                    loginState = ValidationState.Normal;
                } else {
                    Regex regex = CredentialValidator.EMAIL_PATTERN;
                    // Only once the error texts are clear and the name length passes can the state
                    // become Correct, and only if isValidCredentials accepts the two strings.
                    boolean isValidCredentials = CredentialValidator.isValidCredentials((String) ((ObservableState) this.confirmFlow).getValue(), (String) ((ObservableState) this.termsFlow).getValue());
                    loginState = isValidCredentials ? ValidationState.Correct : ValidationState.Normal;
                }
                ((LoginFlowViewModel) this.owner).setLoginState(loginState);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope scope = (CoroutineScope) this.owner;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                int DEFAULT_INDEX = BadgeInfoFragment.DEFAULT_INDEX;
                // The flag is raised before the children start, so observers see it even while the
                // animations are still running.
                this.stateFlow.setValue(Boolean.TRUE);
                Animatable animatable = (Animatable) this.nameFlow;
                // The four launches return at once and are not awaited, so the animations run
                // concurrently under scope and this body ends straight away.
                CoroutineBuilders.launch(scope, null, null, new AnimationSequenceCoroutine(animatable, null, 24), 3);
                Animatable animatable2 = (Animatable) this.emailFlow;
                Easing easing = (Easing) this.passwordFlow;
                CoroutineBuilders.launch(scope, null, null, new FadeAnimation(animatable2, easing, null, 4), 3);
                Animatable animatable3 = (Animatable) this.confirmFlow;
                CoroutineBuilders.launch(scope, null, null, new FadeAnimation(animatable3, easing, null, 5), 3);
                Animatable animatable4 = (Animatable) this.termsFlow;
                CoroutineBuilders.launch(scope, null, null, new FadeAnimation(animatable4, easing, null, 6), 3);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.termsFlow;
                TimerStore timerStore = (TimerStore) this.owner;
                MutableState mutableState2 = (MutableState) this.confirmFlow;
                MutableState pomodoroFromStore2 = (MutableState) this.passwordFlow;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                CounterState counterState = (CounterState) this.emailFlow;
                Easing easing2 = PomodoroComposablesKt.easeInOut;
                // Nothing happens unless counterState.elapsed() exceeds 3000; at or below that the
                // flag is reset instead.
                if (counterState.elapsed() > 3000L) {
                    // The flag guards against finishing twice: once it is true, later runs past
                    // the threshold return without calling finishSession or onFinish.
                    if (((Boolean) this.stateFlow.getValue()).booleanValue()) {
                        return Unit.INSTANCE;
                    }
                    this.stateFlow.setValue(Boolean.TRUE);
                    TimerMode currentMode = (TimerMode) pomodoroFromStore2.getValue();
                    TimerMode timerMode = TimerMode.rest;
                    // finishSession receives true for every timer mode except rest.
                    timerStore.finishSession(currentMode != timerMode);
                    Function1 onFinish = (Function1) this.nameFlow;
                    // Detailed finish data is built only in pomodoro mode when the session count
                    // is above 1. It holds the count minus one and a minute total: pomodoro
                    // minutes times count, minus intFromCounter(mutableState) / 60, minus 1 when
                    // mutableState is not a multiple of 60. For example, with 25 minutes, a count
                    // of 3, intFromCounter giving 130 and the state holding 130, the total is 75 −
                    // 2 − 1 = 72. Every other case sends the mode with false, 0 and 0.
                    FinishData finishData = (TimerMode) pomodoroFromStore2.getValue() == TimerMode.pomodoro && PomodoroComposablesKt.intFromState(mutableState2) > 1 ? new FinishData((TimerMode) pomodoroFromStore2.getValue(), true, ((Number) mutableState2.getValue()).intValue() - 1, (((Number) TimerStore.pomodoroMinutesState.getValue()).intValue() * ((Number) mutableState2.getValue()).intValue()) - (PomodoroComposablesKt.intFromCounter(mutableState) / 60) - (((Number) mutableState.getValue()).intValue() % 60 != 0 ? 1 : 0)) : new FinishData((TimerMode) pomodoroFromStore2.getValue(), false, 0, 0);
                    onFinish.invoke(finishData);
                    return Unit.INSTANCE;
                }
                // Resetting the flag below the threshold means a later run past it can finish the
                // session again.
                this.stateFlow.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
