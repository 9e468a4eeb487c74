/*
 * Function0 that routes a workout action: when the captured workout flag is true it calls
 * onWorkout with DisplayTiming.Workout, otherwise it calls onFallback with no arguments, and it
 * returns Unit either way. Both branches of the kind switch hold the same code, so kind has no
 * effect on the outcome.
 */
package app.routine;

import app.subscription.DisplayTiming;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkoutAction implements Function0 {
    public final int kind;
    public final boolean workout;
    public final Function1 onWorkout;
    public final Function0 onFallback;

    public WorkoutAction(boolean arg1, Function1 arg2, Function0 arg3, int arg4) {
        super();
        this.kind = arg4;
        this.workout = arg1;
        this.onWorkout = arg2;
        this.onFallback = arg3;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // Exactly one of the two callbacks runs per invoke, and onFallback is never
                // reached while workout is true.
                if(this.workout) {
                    Function1 v1 = this.onWorkout;
                    DisplayTiming v2 = DisplayTiming.Workout;
                    v1.invoke(v2);
                }
                else {
                    this.onFallback.invoke();
                }

                return Unit.INSTANCE;
            }
            default: {
                if(this.workout) {
                    Function1 v1_1 = this.onWorkout;
                    DisplayTiming v2_1 = DisplayTiming.Workout;
                    v1_1.invoke(v2_1);
                }
                else {
                    this.onFallback.invoke();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
