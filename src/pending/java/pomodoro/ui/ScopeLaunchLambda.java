/*
 * Builds a WorkCoroutine on each call from the captured progress state, fragment, animatable and
 * four states, and passes it with the captured scope to Ib.G_2.B. It returns Unit right after that
 * call.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import work.WorkCoroutine;

public final class ScopeLaunchLambda implements Function0 {
    public final Ib.D_2 scope;
    public final n0.d0_2 progress;
    public final TimerFragment fragment;
    public final G.c_2 animatable;
    public final app.core2.Z_2 valueA;
    public final app.core2.Z_2 valueB;
    public final app.core2.Z_2 valueC;
    public final app.core2.Z_2 valueD;

    public ScopeLaunchLambda(Ib.D_2 scope, n0.d0_2 progress,
                             TimerFragment fragment, G.c_2 animatable,
                             app.core2.Z_2 valueA, app.core2.Z_2 valueB,
                             app.core2.Z_2 valueC, app.core2.Z_2 valueD) {
        this.scope = scope;
        this.progress = progress;
        this.fragment = fragment;
        this.animatable = animatable;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
    }

    @Override
    public final Object invoke() {
        int defaultState = TimerFragment.DEFAULT_STATE;
        // A new WorkCoroutine is built on every invocation, so no coroutine object is shared
        // between calls.
        WorkCoroutine coroutine = new WorkCoroutine(progress, fragment, animatable, valueA, valueB, valueC, valueD, null, 5);
        Ib.G_2.B(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
