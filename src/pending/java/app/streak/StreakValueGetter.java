/*
 * Value provider for StreakProDialog. Depending on $id$0 it returns the streak start or end from
 * the dialog's argument bundle, the count of days from the current page to the streak day index,
 * or a LocalDate made from a day index.
 */
package app.streak;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import app.reflect.CallableBase;
import app.util3.DateUtils;

public final class StreakValueGetter implements Function0 {
    public final int $id$0;
    public final StreakProDialog this$0;

    public StreakValueGetter(StreakProDialog streakProDialog, int i) {
        this.$id$0 = i;
        this.this$0 = streakProDialog;
    }

    @Override
    public final Object invoke() {
        // Used when the argument bundle is null; BaseBundle.getInt also returns 0 when a key is
        // absent. Int results are returned boxed through the Object return type.
        int defaultValue = 0;
        switch (this.$id$0) {
            case 0:
                CallableBase[] delegates = StreakProDialog.propertyDelegates;
                BaseBundle baseBundle = this.this$0.arguments;
                return baseBundle != null ? baseBundle.getInt("streak_start") : defaultValue;
            case 1:
                CallableBase[] delegates2 = StreakProDialog.propertyDelegates;
                BaseBundle baseBundle2 = this.this$0.arguments;
                return baseBundle2 != null ? baseBundle2.getInt("streak_end") : defaultValue;
            case 2:
                CallableBase[] delegates3 = StreakProDialog.propertyDelegates;
                // Inclusive day count: streakDayIndex 12 and page 10 give 12 - 10 + 1 = 3.
                return Integer.valueOf(((Number) this.this$0.streakDayIndex.getValue()).intValue() - ((Number) this.this$0.pageLazy.getValue()).intValue() + 1);
            case 3:
                CallableBase[] delegates4 = StreakProDialog.propertyDelegates;
                DateUtils utils = DateUtils.INSTANCE;
                return DateUtils.dayIndexToLocalDate(((Number) this.this$0.pageLazy.getValue()).intValue());
            default:
                CallableBase[] delegates5 = StreakProDialog.propertyDelegates;
                DateUtils dateUtils = DateUtils.INSTANCE;
                BaseBundle baseBundle3 = this.this$0.arguments;
                // A null bundle passes 0 to dayIndexToLocalDate.
                return DateUtils.dayIndexToLocalDate(baseBundle3 != null ? baseBundle3.getInt("current_day") : defaultValue);
        }
    }
}
