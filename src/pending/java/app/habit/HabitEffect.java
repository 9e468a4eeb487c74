/*
 * Function2 lambda that draws a habit's timer progress: invoke passes the captured habit id, day
 * millis, G.c_2 state and r_2 value, plus its first argument cast to n0.s_2 and a fixed F(561)
 * flag, to TimerProgress.DrawTimerProgress and returns Unit.
 */
package app.habit;

import A0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HabitEffect implements Function2 {
    public final long habitId;
    public final long dayMillis;
    public final G.c_2 state;
    public final r_2 composer;

    public HabitEffect(long arg1, long arg3, G.c_2 arg5, r_2 arg6, int arg7) {
        super();
        this.habitId = arg1;
        this.dayMillis = arg3;
        this.state = arg5;
        this.composer = arg6;
    }

    @Override
    public final Object invoke(Object arg7, Object arg8) {
        int v5 = n0.c_2.F(561);
        TimerProgress.DrawTimerProgress(this.habitId, this.dayMillis, this.state, this.composer, ((n0.s_2)arg7), v5);
        return Unit.INSTANCE;
    }
}
