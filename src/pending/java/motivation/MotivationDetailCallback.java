/*
 * Kotlin no-argument function bound to a MotivationDetailFragment. invoke returns fragment.e()
 * when the case index is 0 and fragment.f() for every other index, so one class serves two
 * callbacks chosen at construction.
 */
package motivation;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.motivation.MotivationDetailFragment;

public final class MotivationDetailCallback implements Function0 {
    public final MotivationDetailFragment fragment;
    public final int caseIndex;

    public MotivationDetailCallback(MotivationDetailFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return this.fragment.e();
            default:
                return this.fragment.f();
        }
    }
}
