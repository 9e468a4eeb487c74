/*
 * Each invocation launches a SwipeAnimationJob in the stored scope, built from the stored
 * Animatable and target. kind 0 passes 1 as the job's last argument, and every other kind passes
 * 6.
 */
package alarm.habit.edit;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import app.detail.compose.SwipeAnimationJob;
import anim.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Animatable animatable;
    public final float target;

    public ScheduleAction(CoroutineScope scope, Animatable animatable, float target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.animatable = animatable;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // Every call launches a new job, and nothing here cancels or waits for an earlier
                // one.
                CoroutineBuilders.launch(scope, null, null, new SwipeAnimationJob(animatable, target, null, 1), 3);
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineBuilders.launch(scope, null, null, new SwipeAnimationJob(animatable, target, null, 6), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
