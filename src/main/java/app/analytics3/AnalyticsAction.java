/*
 * Wraps nine routing choices as one Kotlin no-argument function. The constructor fixes a
 * GuideViewModel, a NavController and a case index. Each invoke call maps that index to an
 * AnalyticsEvent and passes it to AppUtils.navigateToRoute. Some cases first call navigateTo on
 * the view model, and that call always comes before the route call. Every branch returns
 * Unit.INSTANCE, which matches what callers expect from a Kotlin lambda that returns Unit.
 */
package app.analytics3;

import app.guide2.GuideViewModel;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util4.AppUtils;

public final class AnalyticsAction implements Function0 {
    public final GuideViewModel target;
    public final NavController scope;
    /**
     * Selects the branch in invoke. Values 0 to 7 pick a named event, and any other value,
     * negatives included, falls to the default ADDED branch.
     */
    public final int caseIndex;

    public AnalyticsAction(GuideViewModel target, NavController scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Only cases 1, 2, 6 and the default call vm.navigateTo before navigateToRoute. Cases 0,
        // 3, 4, 5 and 7 skip it. For example, index 2 calls navigateTo(REMINDER) and then routes
        // with REMINDER.
        switch (caseIndex) {
            case 0:
                AppUtils.navigateToRoute(
                        this.target, this.scope, AnalyticsEvent.ROUTINE_VIDEO);
                return unit;
            case 1:
                {
                    AnalyticsEvent event = AnalyticsEvent.WELL_DONE;
                    GuideViewModel vm = this.target;
                    vm.navigateTo(event);
                    AppUtils.navigateToRoute(vm, this.scope, event);
                    return unit;
                }
            case 2:
                {
                    AnalyticsEvent event = AnalyticsEvent.REMINDER;
                    GuideViewModel vm = this.target;
                    vm.navigateTo(event);
                    AppUtils.navigateToRoute(vm, this.scope, event);
                    return unit;
                }
            case 3:
                AppUtils.navigateToRoute(
                        this.target, this.scope, AnalyticsEvent.CHAPTER1);
                return unit;
            case 4:
                AppUtils.navigateToRoute(
                        this.target, this.scope, AnalyticsEvent.WELCOME);
                return unit;
            case 5:
                AppUtils.navigateToRoute(
                        this.target, this.scope, AnalyticsEvent.TWENTY_ONE_DAYS);
                return unit;
            case 6:
                {
                    AnalyticsEvent event = AnalyticsEvent.CHAPTER2;
                    GuideViewModel vm = this.target;
                    vm.navigateTo(event);
                    AppUtils.navigateToRoute(vm, this.scope, event);
                    return unit;
                }
            case 7:
                AppUtils.navigateToRoute(
                        this.target, this.scope, AnalyticsEvent.CHOOSE_ROUTINE);
                return unit;
            default:
                {
                    AnalyticsEvent event = AnalyticsEvent.ADDED;
                    GuideViewModel vm = this.target;
                    vm.navigateTo(event);
                    AppUtils.navigateToRoute(vm, this.scope, event);
                    return unit;
                }
        }
    }
}
