package app.handlers;

import java.time.LocalDate;
import java.util.ArrayList;

import app.alarm.edit.RepeatFragment;
import app.drink.statistics.HistoryListUi;
import app.habit.task.TaskDetails;
import A0.Modifier2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one composable call and replays it when Compose invokes it with a
 * composer and a changed value. Variant 0 goes to a_2.l, variant 1 to HistoryListUi.DayList, and
 * any other value to drawRepeatOption on the stored RepeatFragment. Each constructor fixes its own
 * variant, so the generic slots always match the casts in invoke. The composer must be an n0.s_2
 * object.
 */
public final class ActionLambda implements Function2 {

    /**
     * Fixed by the constructor used: 0, 1 or 2.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function function;
    public final int changed;

    /**
     * Variant 0 keeps the modifier in first, the date in second and the range state in third.
     */
    public ActionLambda(Modifier2 modifier2, LocalDate localDate, RangeState rangeState, boolean firstFlag, boolean secondFlag, Function1 function1, int changed) {
        this.variant = 0;
        this.first = modifier2;
        this.second = localDate;
        this.third = rangeState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.function = function1;
        this.changed = changed;
    }

    /**
     * Variant 1 keeps the list in first, the count in second and the two content lambdas in third
     * and function; third is left unset by the other assignments only in this sense, since every
     * slot is filled here.
     */
    public ActionLambda(ArrayList arrayList, boolean firstFlag, boolean secondFlag, Integer num, Function2 firstContent, Function2 secondContent, int changed) {
        this.variant = 1;
        this.first = arrayList;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = num;
        this.third = firstContent;
        this.function = secondContent;
        this.changed = changed;
    }

    /**
     * Variant 2 crosses the first two slots: the fragment goes into second and the modifier into
     * first, and invoke's default branch reads them back the same way.
     */
    public ActionLambda(RepeatFragment repeatFragment, Modifier2 modifier2, TaskDetails taskDetails, boolean firstFlag, boolean secondFlag, Function0 function0, int changed) {
        this.variant = 2;
        this.second = repeatFragment;
        this.first = modifier2;
        this.third = taskDetails;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.function = function0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The fields are copied to locals once; every branch reads from these copies rather than
        // from the fields.
        int variant = this.variant;
        int changed = this.changed;
        Function function = this.function;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            case 0:
                Modifier2 modifier2 = (Modifier2) first;
                LocalDate localDate = (LocalDate) second;
                RangeState rangeState = (RangeState) third;
                Function1 function1 = (Function1) function;
                n0.s_2 appContext = (n0.s_2) composerObj;
                ((Integer) changedObj).getClass();
                // changed | 1 sets the lowest bit before the value goes through n0.c_2.F; for
                // example, a stored 4 becomes 5. Unlike ParamsLambda, no separate default-flags
                // argument is forwarded.
                android.support.v4.media.session.a_2.l(modifier2, localDate, rangeState, this.firstFlag, this.secondFlag, function1, appContext, n0.c_2.F(changed | 1));
                return Unit.INSTANCE;
            case 1:
                ArrayList arrayList = (ArrayList) first;
                Integer num = (Integer) second;
                Function2 firstContent = (Function2) third;
                Function2 secondContent = (Function2) function;
                n0.s_2 appContext2 = (n0.s_2) composerObj;
                ((Integer) changedObj).getClass();
                HistoryListUi.DayList(arrayList, this.firstFlag, this.secondFlag, num, firstContent, secondContent, appContext2, n0.c_2.F(changed | 1));
                return Unit.INSTANCE;
            // Reached for any variant other than 0 and 1.
            default:
                RepeatFragment repeatFragment = (RepeatFragment) second;
                Modifier2 modifier = (Modifier2) first;
                TaskDetails taskDetails = (TaskDetails) third;
                Function0 function0 = (Function0) function;
                n0.s_2 appContext3 = (n0.s_2) composerObj;
                ((Integer) changedObj).getClass();
                // This is the only branch that calls an instance method, so repeatFragment must be
                // non-null here.
                repeatFragment.drawRepeatOption(modifier, taskDetails, this.firstFlag, this.secondFlag, function0, appContext3, n0.c_2.F(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
