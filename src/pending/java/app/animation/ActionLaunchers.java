/*
 * Wraps a callback and an Animatable so that one invocation starts a coroutine on the captured
 * scope, with the kind deciding which suspend block is launched and where the callback fits in.
 * Kind 0 runs the callback and then launches an AnimationSequence. Kinds 1 to 5 hand the callback
 * to a ProgressAnimator, each with its own variant number. Every other kind, including the 6 set
 * by one constructor, launches a ResetAction and then runs the callback.
 */
package app.animation;

import ad.compose.AnimationSequence;

import app.guide.ui.ResetAction;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import anim.core.Animatable;
import app.progress.ProgressAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLaunchers implements Function0 {
    public final int kind;
    public final Function0 action;
    public final Animatable state;
    public final CoroutineScope scope;
    /**
     * Takes the kind from the caller; any value outside 0 to 5 behaves like the default branch.
     */
    public ActionLaunchers(CoroutineScope coroutineScope, Animatable animatable, Function0 function0, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = animatable;
        this.action = function0;
    }

    /**
     * Fixes kind to 6, which reaches the default branch: the reset is launched first, then the
     * callback runs.
     */
    public ActionLaunchers(CoroutineScope coroutineScope, Function0 function0, Animatable animatable) {
        this.kind = 6;
        this.scope = coroutineScope;
        this.action = function0;
        this.state = animatable;
    }

    /**
     * Fixes kind to 0: the callback runs first, then the animation is launched.
     */
    public ActionLaunchers(Function0 function0, CoroutineScope coroutineScope, Animatable animatable) {
        this.kind = 0;
        this.action = function0;
        this.scope = coroutineScope;
        this.state = animatable;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.action.invoke();
                // Because the callback runs before the launch call, its effects are already in
                // place when the animation coroutine is created.
                CoroutineBuilders.launch(this.scope, null, null, new AnimationSequence(this.state, null, 7), 3);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 5 differ only in the variant passed to ProgressAnimator (2, 3, 4, 5
                // and 7); the callback is passed along rather than run here.
                CoroutineBuilders.launch(this.scope, null, null, new ProgressAnimator(this.state, this.action, null, 2), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineBuilders.launch(this.scope, null, null, new ProgressAnimator(this.state, this.action, null, 3), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineBuilders.launch(this.scope, null, null, new ProgressAnimator(this.state, this.action, null, 4), 3);
                return Unit.INSTANCE;
            case 4:
                CoroutineBuilders.launch(this.scope, null, null, new ProgressAnimator(this.state, this.action, null, 5), 3);
                return Unit.INSTANCE;
            case 5:
                CoroutineBuilders.launch(this.scope, null, null, new ProgressAnimator(this.state, this.action, null, 7), 3);
                return Unit.INSTANCE;
            default:
                // The order is the reverse of kind 0: the reset launch comes before the callback.
                CoroutineBuilders.launch(this.scope, null, null, new ResetAction(this.state, null, 17), 3);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
