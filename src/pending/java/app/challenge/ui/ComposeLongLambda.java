/*
 * Keeps a size and a duration and repeats ChallengeCards.showClock with them on each invoke,
 * returning Unit.
 */
package app.challenge.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.s_2;

/**
 * Restart lambda that re-invokes the clock composable with the stored arguments.
 */
public final class ComposeLongLambda implements Function2 {
    public final float size;
    public final long duration;

    /**
     * Takes size first and duration last, with an int between them that is not stored. showClock
     * receives duration before size.
     */
    public ComposeLongLambda(float f, int i, long j) {
        this.duration = j;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        int F = n0.c_2.F(1);
        ChallengeCards.showClock(this.duration, this.size, composer, F);
        return Unit.INSTANCE;
    }
}
