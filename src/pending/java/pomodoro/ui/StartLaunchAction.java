/*
 * Function0 with two constructors whose argument order sets kind: (first, scope, second) gives
 * kind 0, and (scope, first, second) gives kind 1. On invoke, kind 0 builds a BounceAnimation with
 * last argument 2, but only when first.e() is above zero. Kind 1 always builds one with last
 * argument 4. Either animation goes to Ib.G_2.B together with the scope.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.animation.BounceAnimation;

public final class StartLaunchAction implements Function0 {
    public final int kind;
    public final G.c_2 first;
    public final Ib.D_2 scope;
    public final G.c_2 second;

    public StartLaunchAction(G.c_2 first, Ib.D_2 scope, G.c_2 second) {
        this.kind = 0;
        this.first = first;
        this.scope = scope;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                G.c_2 animatable = this.first;
                // e() must return a Number; for a value of 0 or below, kind 0 does nothing and
                // still returns Unit.
                if (((Number)animatable.e()).floatValue() > 0.f) {
                    BounceAnimation anim = new BounceAnimation(animatable, second, null, 2);
                    Ib.G_2.B(scope, null, null, anim, 3);
                }
                return Unit.INSTANCE;
            default:
                BounceAnimation anim2 = new BounceAnimation(first, second, null, 4);
                Ib.G_2.B(scope, null, null, anim2, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same parameter types as the first constructor in a different order; putting scope first is
     * what picks kind 1.
     */
    public StartLaunchAction(Ib.D_2 scope, G.c_2 first, G.c_2 second) {
        this.kind = 1;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }
}
