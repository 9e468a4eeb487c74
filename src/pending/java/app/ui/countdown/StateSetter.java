/*
 * Zero-argument callback that reads or writes one MutableState2 in a way chosen by $r8$classId,
 * fixed at construction. Some cases split a millisecond count into display parts, many set a
 * boolean state, others wrap or call a stored function or return a value that must be present.
 * Case 15 also updates wheel settings and logs events.
 */
package app.ui.countdown;

import analytics.AnalyticsHelper;
import app.routine.detail.DiscoverArticleDetailFragment;
import checks.Preconditions;
import app.core2.MutableState2;
import counters.Counter;
import drawing.DrawContext;
import flags.AppFlags;
import items.ItemProvider;
import java.util.Collection;
import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pager.LazyListScope;
import app.onboarding.GoalPickerFragment;
import preferences.BooleanPreference;
import app.reflect.CallableBase;
import app.streak.StreakProDialog;
import app.streak.StreakStore;
import app.ui.AppUtils;
import app.wheel.WheelFragment;
import app.wheel.WheelSettings;

public final class StateSetter implements Function0 {
    public final int $r8$classId;
    public final MutableState2 $str;

    @Override
    public final Object invoke() {
        List list = null;
        switch ($r8$classId) {
            case 0:
                // Seconds within the minute: 125400 ms / 1000 = 125, and 125 % 60 = 5.
                return ((Number) $str.getValue()).intValue() / 1000 % 60;
            case 1:
                // Hundredths of a second: 125430 % 1000 = 430, and 430 / 10 = 43.
                return ((Number) $str.getValue()).intValue() % 1000 / 10;
            case 2: {
                CallableBase[] properties = StreakProDialog.properties;
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                $str.setValue(Boolean.TRUE);
                StreakStore store = StreakStore.INSTANCE;
                // Also records in the streak store, through property 4, that the badge was closed.
                StreakStore.badgeClosed.setValue(store, StreakStore.properties[4], true);
                return Unit.INSTANCE;
            }
            case 4:
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5: {
                int screenId = GoalPickerFragment.screenId;
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6:
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Wraps the stored function in a new LazyListScope on each call.
                return new LazyListScope((Function1) $str.getValue());
            case 8:
                // Whole minutes, with integer division at each step: 125400 / 60 = 2090, and 2090
                // / 1000 = 2.
                return ((Number) $str.getValue()).intValue() / 60 / 1000;
            case 9:
                // Total whole seconds, not wrapped at 60, so 125400 gives 125.
                return ((Number) $str.getValue()).intValue() / 1000;
            case 10:
                return ((Number) $str.getValue()).intValue() % 1000 / 10;
            case 11:
                return new AppFlags((Function1) $str.getValue());
            case 12:
                // Calls the stored factory; a result that is not an ItemProvider throws
                // ClassCastException.
                return (ItemProvider) ((Function0) $str.getValue()).invoke();
            case 13: {
                int screenId = WheelFragment.screenId;
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14: {
                int screenId = WheelFragment.screenId;
                // Clears the state to null rather than to false.
                $str.setValue(null);
                return Unit.INSTANCE;
            }
            case 15: {
                int screenId = WheelFragment.screenId;
                WheelSettings wheel = WheelSettings.instance;
                Counter giveUp = WheelSettings.giveUpCount;
                CallableBase[] properties = WheelSettings.properties;
                // The give-up count is read, incremented and written back, so a stored 1 becomes
                // 2.
                int count = giveUp.getValue(wheel, properties[4]).intValue() + 1;
                giveUp.setValue(wheel, properties[4], count);
                // Both close events are logged on every close, whether or not the guide is shown
                // afterwards.
                AnalyticsHelper.logEvent("wheel_close_clicked");
                AppUtils.logEvent("Wheel_Close_Clicked", null);
                BooleanPreference hasSeenRefreshGuide = WheelSettings.hasSeenRefreshGuide;
                // The refresh guide is shown once, after the second close with used entries
                if (!hasSeenRefreshGuide.getValue(wheel, properties[7]) && giveUp.getValue(wheel, properties[4]).intValue() >= 2
                        && !((Collection) WheelSettings.usedIds.getValue(wheel, properties[6])).isEmpty()) {
                    $str.setValue(Boolean.TRUE);
                    // Marking the guide as seen right away makes the check above false on every
                    // later close.
                    hasSeenRefreshGuide.setValue(wheel, properties[7], true);
                    AnalyticsHelper.logEvent("wheel_refresh_guide_viewed");
                    AppUtils.logEvent("Wheel_Refresh_Guide_Viewed", null);
                }
                return Unit.INSTANCE;
            }
            case 16:
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                // This is the only case that allows a null $str; it returns null instead of
                // reading the state.
                return $str != null ? (List) $str.getValue() : list;
            case 21: {
                Boolean value = (Boolean) $str.getValue();
                // Unboxing throws NullPointerException if the state holds null, so null is never
                // returned here.
                value.booleanValue();
                return value;
            }
            case 22:
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                $str.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25: {
                DrawContext value = (DrawContext) $str.getValue();
                // A missing context is reported through Preconditions.fail; the throw after it
                // makes sure this case never returns null.
                if (value == null) {
                    Preconditions.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 26: {
                DrawContext value = (DrawContext) $str.getValue();
                if (value == null) {
                    Preconditions.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 27: {
                int screenId = DiscoverArticleDetailFragment.screenId;
                // Flips the stored boolean; a null value throws NullPointerException when unboxed.
                $str.setValue(!(Boolean) $str.getValue());
                return Unit.INSTANCE;
            }
            case 28: {
                int screenId = DiscoverArticleDetailFragment.screenId;
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Any class id not matched above, negatives included, lands here and sets false, the
            // same as case 28.
            default: {
                int screenId = DiscoverArticleDetailFragment.screenId;
                $str.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }

    public StateSetter(int i, MutableState2 mutableState2) {
        this.$r8$classId = i;
        this.$str = mutableState2;
    }
}
