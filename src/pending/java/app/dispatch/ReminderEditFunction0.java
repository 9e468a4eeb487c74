/*
 * No-argument function over a ReminderEditFragment: kind 0 returns requireHostActivity(), and any
 * other kind returns getCreationExtras().
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

public final class ReminderEditFunction0 implements Function0 {
    public final int kind;
    public final ReminderEditFragment fragment;

    public ReminderEditFunction0(ReminderEditFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The choice is fixed by the constructor's int; negative values also take the default
        // branch.
        switch (this.kind) {
            case 0:
                return this.fragment.requireHostActivity();
            default:
                return this.fragment.getCreationExtras();
        }
    }
}
