/*
 * Keeps the arguments of a ChallengeCards.avatarRow call (a modifier, a list, an enabled flag and
 * three ints) and repeats that call on each invoke with the given s_2, returning Unit.
 */
package app.challenge.ui;

import A0.r_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.s_2;

/**
 * Restart lambda that re-invokes the avatar row composable with the stored arguments.
 */
public final class ComposeListLambda implements Function2 {
    public final boolean enabled;
    public final int first;
    public final List items;
    public final r_2 modifier;
    public final int second;
    public final int third;
    public final int mode;

    public ComposeListLambda(r_2 modifier, List items, boolean enabled, int first, int second, int third, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.items = items;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same avatarRow call, so mode does not change the result.
        switch (this.mode) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                // second is combined with 1 before n0.c_2.F, so 2 becomes 3 and 3 stays 3. first
                // is passed before the composer, and third comes last, after the flags value.
                int F = n0.c_2.F(this.second | 1);
                ChallengeCards.avatarRow(this.modifier, this.items, this.enabled, this.first, composer, F, this.third);
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int F2 = n0.c_2.F(this.second | 1);
                ChallengeCards.avatarRow(this.modifier, this.items, this.enabled, this.first, composer2, F2, this.third);
                return Unit.INSTANCE;
        }
    }
}
