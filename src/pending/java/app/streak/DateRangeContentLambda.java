/*
 * Compose callback that calls StreakDetailFragment.showDayCell again with the CalendarDay, the two
 * StreakRange values and the LocalDate captured at construction, plus the given Composer. All four
 * id branches make the same call, so $id$0 does not change the behavior, and the int argument is
 * only unboxed. The flags passed are updateChangedFlags($$default | 1).
 */
package app.streak;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.calendar.CalendarDay;

public final class DateRangeContentLambda implements Function2 {
    public final int $$default;
    public final int $id$0;
    public final LocalDate $mon;
    public final CalendarDay $this_showDayCell;
    public final StreakRange $todayDate;
    public final StreakRange $weekStartState;
    public final StreakDetailFragment this$0;

    /**
     * Fields are filled by position: the first StreakRange becomes $weekStartState, the second
     * becomes $todayDate, i becomes $$default and i2 the id.
     */
    public DateRangeContentLambda(StreakDetailFragment streakDetailFragment, CalendarDay calendarDay, StreakRange streakRange, LocalDate localDate, StreakRange streakRange2, int i, int i2) {
        this.$id$0 = i2;
        this.this$0 = streakDetailFragment;
        this.$this_showDayCell = calendarDay;
        this.$weekStartState = streakRange;
        this.$mon = localDate;
        this.$todayDate = streakRange2;
        this.$$default = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = StreakDetailFragment.INITIAL_VALUE;
                // Bit 0 is forced on before the flags are handed over: for example $$default 6
                // becomes 7, and 7 stays 7.
                this.this$0.showDayCell(this.$this_showDayCell, this.$weekStartState, this.$mon, this.$todayDate, composer, Updater.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = StreakDetailFragment.INITIAL_VALUE;
                this.this$0.showDayCell(this.$this_showDayCell, this.$weekStartState, this.$mon, this.$todayDate, composer2, Updater.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = StreakDetailFragment.INITIAL_VALUE;
                this.this$0.showDayCell(this.$this_showDayCell, this.$weekStartState, this.$mon, this.$todayDate, composer3, Updater.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            // Any id other than 0 to 2 lands here and makes the same call as the branches above.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i4 = StreakDetailFragment.INITIAL_VALUE;
                this.this$0.showDayCell(this.$this_showDayCell, this.$weekStartState, this.$mon, this.$todayDate, composer4, Updater.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
        }
    }
}
