/*
 * Relays an Animator's end event to a stored callback. Both branches of onAnimationEnd invoke the
 * callback, cancel does nothing, and start and repeat are empty, so kind leads to the same
 * behavior in every case.
 */
package app.ui.countdown;

import android.animation.Animator;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0 callback;
    public final int kind;

    public AnimationEndListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancelling runs no callback here, but Android calls onAnimationEnd after
        // onAnimationCancel, so a cancelled animation still runs the callback once.
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
