/*
 * Builds a static lookup table when the class loads, indexed by ordinal. Slots 0 to 3 get the
 * labels 1 to 4.
 */
package app.switchmap;

import app.period.PeriodType;

// Maps enum ordinals to switch case labels.
public abstract class MonthSwitchMap {

    public static final int[] $SwitchMap$app$period$PeriodType;

    static {
        // The table has one slot per PeriodType constant, and any slot left unset stays 0.
        int[] ordinals = new int[PeriodType.values().length];
        // Each NoSuchFieldError is caught, so a failed constant lookup leaves its slot at 0 and
        // the remaining entries are still filled.
        try {
            PeriodType month = PeriodType.Month;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PeriodType month = PeriodType.Month;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PeriodType month = PeriodType.Month;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PeriodType month = PeriodType.Month;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$period$PeriodType = ordinals;
    }
}
