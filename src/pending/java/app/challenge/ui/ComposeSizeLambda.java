/*
 * Keeps a modifier, a duration and two sizes and repeats ChallengeCards.StreakDivider with them on
 * each invoke, passing n0.c_2.F(1) and returning Unit.
 */
package app.challenge.ui;

import A0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.s_2;

/**
 * Restart lambda that re-invokes the streak divider composable with the stored arguments.
 */
public final class ComposeSizeLambda implements Function2 {
    public final float startSize;
    public final r_2 modifier;
    public final float endSize;
    public final long duration;

    /**
     * The last int argument is not stored. startSize and endSize keep the order in which they are
     * passed.
     */
    public ComposeSizeLambda(r_2 modifier2, long j, float f, float f2, int i) {
        this.modifier = modifier2;
        this.duration = j;
        this.startSize = f;
        this.endSize = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        int F = n0.c_2.F(1);
        ChallengeCards.StreakDivider(this.modifier, this.duration, this.startSize, this.endSize, composer, F);
        return Unit.INSTANCE;
    }
}
