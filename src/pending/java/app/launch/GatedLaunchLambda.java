/*
 * A two-argument coroutine body that launches a group of child coroutines into its receiving
 * scope, with caseIndex choosing the group. invoke builds a fresh copy through create, which
 * stores the receiver in scope, then runs that copy's invokeSuspend with Unit. invokeSuspend
 * rethrows a failure result before launching anything. Case 0 launches two
 * AnimationSequenceCoroutine jobs only when enabledState holds a non-null value. Cases 1 and 2 and
 * the default each launch three jobs: one for each task plus a StatusBlinkCoroutine for
 * enabledState. The body does not suspend, and it returns Unit after the launches.
 */
package app.launch;

import G.c_2;
import Ib.D_2;
import animation.StatusBlinkCoroutine;
import app.animation4.AnimationSequence;
import app.core2.MutableState2;
import app.coroutines.CoroutineBuilders;
import app.guide.ui.ResetAction;
import app.mood.TaskModels;
import app.util4.AppHelpers;
import app.wheel.AnimationSequenceCoroutine;
import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.a_2;
import pb.i_2;

public final class GatedLaunchLambda extends i_2 implements Function2 {
    // Selects which group of coroutines gets launched
    public final int caseIndex;
    /**
     * Case 0 reads its value as a gate, while the other cases hand the state itself to
     * StatusBlinkCoroutine.
     */
    public final MutableState2 enabledState;
    public final c_2 firstTask;
    public final c_2 secondTask;
    /**
     * Set only by create. It is null on an instance built directly by a constructor, so
     * invokeSuspend must run on a copy made by create.
     */
    public Object scope;

    /**
     * Used by create for cases 1 to 3. Note the argument order: tasks first, then the state.
     */
    public GatedLaunchLambda(c_2 first, c_2 second, MutableState2 enabled, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstTask = first;
        this.secondTask = second;
        this.enabledState = enabled;
    }

    /**
     * Fixes caseIndex to 0 and takes the state first, matching the copy create makes for case 0.
     */
    public GatedLaunchLambda(MutableState2 enabled, c_2 first, c_2 second, Continuation2 continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.enabledState = enabled;
        this.firstTask = first;
        this.secondTask = second;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        // Indices 0, 1 and 2 are copied as they are, and any other value becomes 3. For example,
        // caseIndex 7 yields a copy with 3, which still runs the default branch of invokeSuspend.
        return switch (this.caseIndex) {
            case 0 -> {
                GatedLaunchLambda lambda = new GatedLaunchLambda(this.enabledState, this.firstTask, this.secondTask, completion);
                lambda.scope = receiver;
                yield lambda;
            }
            case 1 -> {
                GatedLaunchLambda lambda = new GatedLaunchLambda(this.firstTask, this.secondTask, this.enabledState, completion, 1);
                lambda.scope = receiver;
                yield lambda;
            }
            case 2 -> {
                GatedLaunchLambda lambda = new GatedLaunchLambda(this.firstTask, this.secondTask, this.enabledState, completion, 2);
                lambda.scope = receiver;
                yield lambda;
            }
            default -> {
                GatedLaunchLambda lambda = new GatedLaunchLambda(this.firstTask, this.secondTask, this.enabledState, completion, 3);
                lambda.scope = receiver;
                yield lambda;
            }
        };
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int idx = this.caseIndex;
        D_2 scope = (D_2) receiver;
        Continuation2 completion2 = (Continuation2) completion;
        return switch (idx) {
            // Every branch does the same thing. Each call makes a new instance, so the scope
            // stored by one run is never shared with another.
            case 0 -> ((GatedLaunchLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((GatedLaunchLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((GatedLaunchLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            default -> ((GatedLaunchLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                // A failure result throws here, before any child coroutine is launched.
                AppHelpers.throwOnFailure(result);
                // With no value present, nothing is launched and the body just returns Unit.
                if (((TaskModels) this.enabledState.getValue()) != null) {
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequenceCoroutine(this.firstTask, null, 19), 3);
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequenceCoroutine(this.secondTask, null, 20), 3);
                }
                break;
            }
            case 1: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                // Cases 1, 2 and the default share this three-launch shape. They differ only in
                // the job classes and the integer arguments: 29/0/20, 1/2/21 and 15/16/24.
                CoroutineBuilders.launch(scope, null, null, new AnimationSequence(this.firstTask, null, 29), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 0), 3);
                CoroutineBuilders.launch(scope, null, null, new StatusBlinkCoroutine(this.enabledState, null, 20), 3);
                break;
            }
            case 2: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.firstTask, null, 1), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 2), 3);
                CoroutineBuilders.launch(scope, null, null, new StatusBlinkCoroutine(this.enabledState, null, 21), 3);
                break;
            }
            default: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.firstTask, null, 15), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 16), 3);
                CoroutineBuilders.launch(scope, null, null, new StatusBlinkCoroutine(this.enabledState, null, 24), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
