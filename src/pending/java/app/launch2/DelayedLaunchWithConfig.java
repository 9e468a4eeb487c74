/*
 * When invoked, launches a coroutine that passes the stored Animatable and action to a
 * ProgressAnimator. It uses the same gate as the plain delayed launch: enabled must be true, and
 * with debounce on, a call is dropped if AppHelpers.lastSyncTime lies within the past 600 ms. The
 * timestamp is only read here, never updated.
 */
package app.launch2;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import anim.core.Animatable;
import app.progress.ProgressAnimator;
import app.util6.AppHelpers;

public final class DelayedLaunchWithConfig implements Function0 {

    public final boolean enabled;

    public final boolean debounce;

    public final CoroutineScope scope;

    public final Animatable animatable;

    public final Function0 action;

    public DelayedLaunchWithConfig(boolean enabled, boolean debounce, CoroutineScope coroutineScope, Animatable animatable, Function0 function0) {
        this.enabled = enabled;
        this.debounce = debounce;
        this.scope = coroutineScope;
        this.animatable = animatable;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            boolean skip = false;
            // Skip when the last launch happened less than 600 ms ago
            if (this.debounce && System.currentTimeMillis() - AppHelpers.lastSyncTime < 600 && System.currentTimeMillis() >= AppHelpers.lastSyncTime) {
                // A lastSyncTime later than the current clock fails the second check, so a future
                // timestamp never blocks the launch.
                skip = true;
            }
            if (!skip) {
                CoroutineBuilders.launch(this.scope, null, null, new ProgressAnimator(this.animatable, this.action, null, 6), 3);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
