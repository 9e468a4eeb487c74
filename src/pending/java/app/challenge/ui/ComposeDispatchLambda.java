/*
 * Stores a duration, an enabled flag and one more argument, and on invoke repeats a call to one of
 * four drawing functions chosen by kind. Three are ChallengeCards card functions that take a
 * Function0; the fourth is AppHelpers.AnimatedOverlay, which takes an r_2. The first constructor
 * takes kind from its last argument, and the second fixes it to 3. Each call passes the result of
 * n0.c_2.F(1).
 */
package app.challenge.ui;

import A0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util4.AppHelpers;

import app.core2.s_2;

/**
 * Restart lambda shared by four composables; kind selects which one is re-invoked.
 */
public final class ComposeDispatchLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a Function0 when built by the first constructor and an r_2 when built by the second.
     * invoke casts it according to kind, so the first constructor must receive a kind below 3.
     */
    public final Object action;
    public final long duration;

    /**
     * The fourth argument is not stored.
     */
    public ComposeDispatchLambda(long j, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.duration = j;
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.action;
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                int F = n0.c_2.F(1);
                ChallengeCards.campusGlowupCard(this.duration, this.enabled, function0, composer, F);
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = (Function0) this.action;
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int F2 = n0.c_2.F(1);
                ChallengeCards.PrescriptionCard(this.duration, this.enabled, function02, composer2, F2);
                return Unit.INSTANCE;
            case 2:
                Function0 function03 = (Function0) this.action;
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                int F3 = n0.c_2.F(1);
                ChallengeCards.privaTroCard(this.duration, this.enabled, function03, composer3, F3);
                return Unit.INSTANCE;
            default:
                // AnimatedOverlay takes modifier, enabled, duration, the reverse of the card
                // functions' duration, enabled, action order.
                r_2 modifier2 = (r_2) this.action;
                s_2 composer4 = (s_2) obj;
                ((Integer) obj2).getClass();
                int F4 = n0.c_2.F(1);
                AppHelpers.AnimatedOverlay(modifier2, this.enabled, this.duration, composer4, F4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 3. Its last int argument is not stored.
     */
    public ComposeDispatchLambda(r_2 modifier, boolean z, long j, int i) {
        this.kind = 3;
        this.action = modifier;
        this.enabled = z;
        this.duration = j;
    }
}
