/*
 * Builds a table once, when the class loads, that gives each DayOfWeek a number: the slot at a
 * day's ordinal holds 1 for Monday up to 7 for Sunday.
 */
package app.streak;

import java.time.DayOfWeek;

public abstract class DayOfWeekSwitchMap {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Sized from DayOfWeek.values(), so it has seven slots, and any slot left unset reads 0.
        int[] mapping = new int[DayOfWeek.values().length];
        // Each constant has its own guard, so a NoSuchFieldError on one leaves the other slots
        // filled and class loading goes on; for example WEDNESDAY has ordinal 2, so slot 2 holds
        // 3.
        try {
            mapping[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$time$DayOfWeek = mapping;
    }
}
