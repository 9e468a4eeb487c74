/*
 * Kotlin no-argument function bound to a GuideViewModel. When invoked, it calls navigateTo with
 * CHAPTER1 for case index 0 and with WELCOME for any other index, negatives included, then returns
 * Unit.INSTANCE.
 */
package app.analytics3;

import app.guide2.GuideViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackAction implements Function0 {
    public final GuideViewModel target;
    public final int caseIndex;

    public TrackAction(GuideViewModel target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                this.target.navigateTo(AnalyticsEvent.CHAPTER1);
                return unit;
            default:
                this.target.navigateTo(AnalyticsEvent.WELCOME);
                return unit;
        }
    }
}
