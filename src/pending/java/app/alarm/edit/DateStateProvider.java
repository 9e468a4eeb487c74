/*
 * Function0 that builds one of two derived values from a HabitScheduleViewModel's flows. Each
 * value is created by passing a combining object, an initial value and
 * androidx.lifecycle.X_2.l(view model) to com.bumptech.glide.d_2.O. Kind 0 combines the unit, date
 * and end-date flows through ScheduleValidator, starting from TRUE. Any other kind combines the
 * unit flow and the end-date flow.
 */
package app.alarm.edit;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;

import alarm.schedule.repeat.RepeatConfig;

import app.routine.edit.PreferencesReadCoroutine;

public final class DateStateProvider implements Function0 {
    public final int kind;
    public final HabitScheduleViewModel owner;

    public DateStateProvider(HabitScheduleViewModel habitScheduleViewModel, int i) {
        this.kind = i;
        this.owner = habitScheduleViewModel;
    }


    @Override
    public final Object invoke() {
        int i = this.kind;
        HabitScheduleViewModel habitScheduleViewModel = this.owner;
        switch (i) {
            case 0:
                Lb.h0_2 unitFlow = habitScheduleViewModel.unitFlow;
                return com.bumptech.glide.d_2.O(new Lb.L_2(new Lb.h_2[]{unitFlow, habitScheduleViewModel.dateFlow, habitScheduleViewModel.endDateFlow}, new ScheduleValidator(habitScheduleViewModel, null)), Boolean.TRUE, androidx.lifecycle.X_2.l(habitScheduleViewModel));
            default:
                Lb.h0_2 unitFlow2 = habitScheduleViewModel.unitFlow;
                // The initial value is computed eagerly from both flows' getValue() at invoke
                // time, using formatRepeatSummary with true as its last argument, so it reflects
                // only the state at that moment.
                return com.bumptech.glide.d_2.O(new Lb.M_2(unitFlow2, habitScheduleViewModel.endDateFlow, new PreferencesReadCoroutine(3, 1, null)), HabitHelperSettings.formatRepeatSummary((RepeatConfig) unitFlow2.getValue(), (LocalDate) habitScheduleViewModel.endDateFlow.getValue(), true), androidx.lifecycle.X_2.l(habitScheduleViewModel));
        }
    }
}
