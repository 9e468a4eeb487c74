/*
 * Builds one of two values from Compose state, picked by id. Id 0 turns the status map of a
 * CalendarUiState into a CalendarConfig of circled days. Any other id yields the day of month of a
 * selected LocalDate when it shares month and year with a second LocalDate, and 0 otherwise. Both
 * states are read again on every invoke.
 */
package alarm.schedule.edit;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.handlers.CalendarConfig;
import app.handlers.CalendarUiState;
import app.handlers.CircleText;
import app.handlers.DayConfig;
import app.handlers.DayTextStyle;
import app.handlers.ServiceLocator;
import app.util3.Logger2;
import calendar.DayStatus;
import debug.DebugFlags;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import model.HabitColorKt;
import theme.ColorScheme;

public final class LazyComputation implements Function0 {
    /**
     * Selects the branch in invoke. The states must hold the types that branch casts to:
     * ColorScheme and CalendarUiState for 0, and two LocalDates for any other id.
     */
    public final int id;
    public final State primaryState;
    public final MutableState secondaryState;

    public LazyComputation(MutableState mutableState, MutableState mutableState2, int i) {
        this.id = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                if (DebugFlags.getEnabled()) {
                    // Only touches Logger2.INSTANCE; nothing is written.
                    Logger2.INSTANCE.getClass();
                }
                // The styled circle used for status ordinal 3 is built once per invoke, from the
                // service and the background of the palette derived from the current ColorScheme.
                DayTextStyle style = DayTextStyle.withBgColor(ServiceLocator.getService(), HabitColorKt.getPalette((ColorScheme) this.primaryState.getValue()).getBackground());
                ArrayList update = new ArrayList();
                // statusMap must be a Map from DayStatus to a List of Numbers, or the casts below
                // fail.
                Object statusMap = ((CalendarUiState) this.secondaryState.getValue()).getStatusMap();
                ArrayList transform = new ArrayList(((Map) statusMap).size());
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) statusMap).entrySet()) {
                    DayStatus itemKind = (DayStatus) entry.getKey();
                    Iterable dates = (List) entry.getValue();
                    // Only ordinals 2 and 3 add days; any other status adds nothing. For example,
                    // {ordinal 2: [3, 5], ordinal 3: [7]} yields DayConfigs for days 3 and 5 with
                    // a service-built CircleText, and for day 7 with the styled one, in the map's
                    // iteration order.
                    int ordinal = itemKind.ordinal();
                    Object result;
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            result = Unit.INSTANCE;
                        } else {
                            ArrayList other2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
                            for (Number number : (Iterable<Number>) dates) {
                                int date2 = number.intValue();
                                other2.add(new DayConfig(date2, new CircleText(style), true));
                            }
                            result = update.addAll(other2);
                        }
                    } else {
                        ArrayList other = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
                        for (Number number : (Iterable<Number>) dates) {
                            int date = number.intValue();
                            other.add(new DayConfig(date, new CircleText(ServiceLocator.getService()), true));
                        }
                        result = update.addAll(other);
                    }
                    transform.add(result);
                }
                return new CalendarConfig(update);
            default:
                LocalDate localDate = (LocalDate) this.primaryState.getValue();
                // A null first date returns 0 before the second state is read; otherwise the
                // second state must hold a non-null LocalDate. For example, a first date on the
                // 15th and a second date in the same month and year give 15, while a second date
                // one month off gives 0.
                if (localDate == null || ((LocalDate) this.secondaryState.getValue()).getMonth() != localDate.getMonth() || ((LocalDate) this.secondaryState.getValue()).getYear() != localDate.getYear()) {
                    return 0;
                }
                return Integer.valueOf(localDate.getDayOfMonth());
        }
    }
}
