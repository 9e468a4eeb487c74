/*
 * Turns a scope, a G.c_2 value and a Z_2 value into a no-argument callback. When invoked, it
 * builds a new AnimationSequence from the stored values and hands it, with the scope, to G_2.B. A
 * fresh AnimationSequence object is built on every invoke, and Unit is returned.
 */
package app.challenge.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import animation.AnimationSequence;

import Ib.D_2;
import Ib.G_2;

import app.core2.Z_2;

/**
 * Launches an animation job in the stored scope; kind selects the job variant.
 */
public final class ComposeLaunchAction implements Function0 {
    public final G.c_2 state;
    public final D_2 scope;
    public final Z_2 options;
    public final int kind;

    public ComposeLaunchAction(D_2 coroutineScope, G.c_2 animatable, Z_2 config, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.state = animatable;
        this.options = config;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the sequence with 9 as its first argument and every other kind uses 10;
        // the rest of the G_2.B call is the same.
        switch (this.kind) {
            case 0:
                AnimationSequence animationSequence = new AnimationSequence(9, this.state, this.options, null);
                G_2.B(this.scope, null, null, animationSequence, 3);
                return Unit.INSTANCE;
            default:
                AnimationSequence animationSequence2 = new AnimationSequence(10, this.state, this.options, null);
                G_2.B(this.scope, null, null, animationSequence2, 3);
                return Unit.INSTANCE;
        }
    }
}
