/*
 * When invoked, launches the stored action on a coroutine scope unless the instance is disabled or
 * the debounce check suppresses it. The check reads a shared last-sync timestamp from AppHelpers
 * but never writes it. Every call returns Unit, whether or not anything was launched.
 */
package app.launch2;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reminder.ReminderAction;
import app.util6.AppHelpers;

public final class DelayedLaunchAction implements Function0 {

    public final boolean enabled;

    public final boolean debounce;

    public final CoroutineScope scope;

    public final Function0 action;

    public DelayedLaunchAction(boolean enabled, boolean debounce, CoroutineScope coroutineScope, Function0 function0) {
        this.enabled = enabled;
        this.debounce = debounce;
        this.scope = coroutineScope;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            boolean skip = false;
            // Skip when the last launch happened less than 600 ms ago
            if (this.debounce && System.currentTimeMillis() - AppHelpers.lastSyncTime < 600 && System.currentTimeMillis() >= AppHelpers.lastSyncTime) {
                // The second clock check stops a timestamp in the future from suppressing a
                // launch. With lastSyncTime 1000, a call at 1400 skips and a call at 1600
                // launches.
                skip = true;
            }
            if (!skip) {
                CoroutineBuilders.launch(this.scope, null, null, new ReminderAction(this.action, null, 8), 3);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
