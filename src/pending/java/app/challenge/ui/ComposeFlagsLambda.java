/*
 * Keeps a ChallengeItemData with its width, height and scale and repeats the
 * ChallengeCards.challengeItem call on each invoke, returning Unit.
 */
package app.challenge.ui;

import app.period.ChallengeItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.s_2;

/**
 * Restart lambda that re-invokes the challenge item composable with the stored arguments.
 */
public final class ComposeFlagsLambda implements Function2 {
    public final int width;
    public final int padding;
    public final int height;
    public final int extra;
    public final ChallengeItemData layout;
    public final float scale;

    public ComposeFlagsLambda(ChallengeItemData challengeItemData, int i, int i2, float f, int i3, int i4) {
        this.layout = challengeItemData;
        this.width = i;
        this.height = i2;
        this.scale = f;
        this.padding = i3;
        this.extra = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // The padding field, not a fixed number, is combined with 1 before n0.c_2.F, so a padding
        // of 4 is passed as 5. extra goes unchanged as the last argument, after the composer.
        int F = n0.c_2.F(this.padding | 1);
        ChallengeCards.challengeItem(this.layout, this.width, this.height, this.scale, composer, F, this.extra);
        return Unit.INSTANCE;
    }
}
