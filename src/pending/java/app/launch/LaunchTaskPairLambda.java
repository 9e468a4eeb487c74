/*
 * A two-argument coroutine body that launches a pair of child coroutines, one per task, into its
 * receiving scope, with caseIndex choosing which pair. invoke copies the lambda through create,
 * storing the receiver in scope, then runs invokeSuspend on the copy with Unit. invokeSuspend
 * rethrows a failure result first. Case 0 plays a sound and then launches two
 * AnimationSequenceCoroutine jobs. Case 1 launches two AnimationSequence jobs. Cases 2, 3, 4 and
 * the default each launch two ResetAction jobs that differ only in their integer arguments. No
 * branch suspends, and Unit is returned after the launches.
 */
package app.launch;

import G.c_2;
import Ib.D_2;
import app.animation4.AnimationSequence;
import app.coroutines.CoroutineBuilders;
import app.guide.ui.ResetAction;
import app.util3.SoundManager;
import app.util4.AppHelpers;
import app.wheel.AnimationSequenceCoroutine;
import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutine.a_2;
import pb.i_2;

public final class LaunchTaskPairLambda extends i_2 implements Function2 {
    // Selects which pair of coroutines gets launched
    public final int caseIndex;
    public final c_2 firstTask;
    public final c_2 secondTask;
    /**
     * Assigned only by create. invokeSuspend casts it to the scope it launches into, so it is null
     * on an instance built directly by the constructor.
     */
    public Object scope;

    /**
     * Callers choose the pair through caseIndex. The instance that actually runs is a copy made by
     * create.
     */
    public LaunchTaskPairLambda(c_2 first, c_2 second, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstTask = first;
        this.secondTask = second;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        // Indices 0 to 4 are copied unchanged, and any other value becomes 5. For example,
        // caseIndex 9 gives a copy with 5, which runs the default branch just as 9 would.
        return switch (this.caseIndex) {
            case 0 -> {
                LaunchTaskPairLambda lambda = new LaunchTaskPairLambda(firstTask, secondTask, completion, 0);
                lambda.scope = receiver;
                yield lambda;
            }
            case 1 -> {
                LaunchTaskPairLambda lambda = new LaunchTaskPairLambda(firstTask, secondTask, completion, 1);
                lambda.scope = receiver;
                yield lambda;
            }
            case 2 -> {
                LaunchTaskPairLambda lambda = new LaunchTaskPairLambda(firstTask, secondTask, completion, 2);
                lambda.scope = receiver;
                yield lambda;
            }
            case 3 -> {
                LaunchTaskPairLambda lambda = new LaunchTaskPairLambda(firstTask, secondTask, completion, 3);
                lambda.scope = receiver;
                yield lambda;
            }
            case 4 -> {
                LaunchTaskPairLambda lambda = new LaunchTaskPairLambda(firstTask, secondTask, completion, 4);
                lambda.scope = receiver;
                yield lambda;
            }
            default -> {
                LaunchTaskPairLambda lambda = new LaunchTaskPairLambda(firstTask, secondTask, completion, 5);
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
            // All branches are identical. Each call builds a new copy, so concurrent invocations
            // do not overwrite each other's scope.
            case 0 -> ((LaunchTaskPairLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((LaunchTaskPairLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((LaunchTaskPairLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((LaunchTaskPairLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            case 4 -> ((LaunchTaskPairLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
            default -> ((LaunchTaskPairLambda) this.create(scope, completion2)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                // On a failure result this throws before the sound or any launch happens.
                AppHelpers.throwOnFailure(result);
                // The sound plays synchronously in this call, before either child coroutine is
                // started.
                SoundManager.INSTANCE.playSound(2131886082);
                // The first task always gets the first integer argument and the second task the
                // next one, here 17 and 18.
                CoroutineBuilders.launch(scope, null, null, new AnimationSequenceCoroutine(this.firstTask, null, 17), 3);
                CoroutineBuilders.launch(scope, null, null, new AnimationSequenceCoroutine(this.secondTask, null, 18), 3);
                break;
            }
            case 1: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                CoroutineBuilders.launch(scope, null, null, new AnimationSequence(this.firstTask, null, 23), 3);
                CoroutineBuilders.launch(scope, null, null, new AnimationSequence(this.secondTask, null, 24), 3);
                break;
            }
            case 2: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                // Cases 2, 3 and 4 and the default differ only in the ResetAction argument pairs:
                // 7/8, 9/10, 11/12 and 18/19.
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.firstTask, null, 7), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 8), 3);
                break;
            }
            case 3: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.firstTask, null, 9), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 10), 3);
                break;
            }
            case 4: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.firstTask, null, 11), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 12), 3);
                break;
            }
            default: {
                D_2 scope = (D_2) this.scope;
                a_2 state = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.firstTask, null, 18), 3);
                CoroutineBuilders.launch(scope, null, null, new ResetAction(this.secondTask, null, 19), 3);
                break;
            }
        }
        // Reached after every branch, because launching does not wait for the child coroutines.
        return Unit.INSTANCE;
    }
}
