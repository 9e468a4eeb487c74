/*
 * Supplier bound to a ManageTaskFragment. Kind 0 returns fragment.primary(), and any other kind
 * returns fragment.secondary(), called afresh on each invoke.
 */
package app.schedule;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.batch.ManageTaskFragment;

public final class ManageTaskLambda implements Function0 {
    public final int kind;
    public final ManageTaskFragment fragment;

    public ManageTaskLambda(ManageTaskFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            return fragment.secondary();
        } else {
            return fragment.primary();
        }
    }
}
