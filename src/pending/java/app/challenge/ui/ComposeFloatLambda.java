/*
 * Keeps a modifier, a size and a duration and repeats ChallengeCards.StreakBackground with them on
 * each invoke, returning Unit.
 */
package app.challenge.ui;

import A0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.s_2;

/**
 * Restart lambda that re-invokes the streak background composable with the stored arguments.
 */
public final class ComposeFloatLambda implements Function2 {
    public final long duration;
    public final float size;
    public final r_2 modifier;

    public ComposeFloatLambda(r_2 modifier, float size, long duration, int i3) {
        this.modifier = modifier;
        this.size = size;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // The constructor's int argument is not stored; a fixed 385 is passed to n0.c_2.F on every
        // call.
        int F = n0.c_2.F(385);
        ChallengeCards.StreakBackground(this.modifier, this.size, this.duration, composer, F);
        return Unit.INSTANCE;
    }
}
