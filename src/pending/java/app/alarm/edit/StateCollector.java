/*
 * Five-argument coroutine step that turns a timer flag and a GoalType into a GoalSettings. e
 * copies the first two arguments onto a fresh instance bound to the fifth, and casts the third and
 * fourth. invokeSuspend then maps Unknown to Timer. For Count, it reads the unit and target from
 * countState; for any other type, it reads the interval from intervalState.
 */
package app.alarm.edit;

import kotlin.Unit;

public final class StateCollector extends pb.i_2 implements xb.e_2 {
    public GoalType currentMode;
    public boolean isTimer;
    public final TimerSettingsViewModel owner;

    public StateCollector(TimerSettingsViewModel timerSettingsViewModel, nb.c_2 continuation) {
        super(5, continuation);
        this.owner = timerSettingsViewModel;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean timer = ((Boolean) obj).booleanValue();
        GoalType goalType = (GoalType) obj2;
        ((Number) obj3).intValue();
        GoalCountSetting goalCountSetting = (GoalCountSetting) obj4;
        StateCollector stateCollector = new StateCollector(this.owner, (nb.c_2) obj5);
        stateCollector.isTimer = timer;
        stateCollector.currentMode = goalType;
        return stateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimerSettingsViewModel timerSettingsViewModel = this.owner;
        Lb.h0_2 countState = timerSettingsViewModel.countState;
        boolean timer = this.isTimer;
        GoalType goalType = this.currentMode;
        ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
        m6.g_2.V(obj);
        // Unknown is normalised before the Count checks below, so it always ends up on the Timer
        // path.
        if (goalType == GoalType.Unknown) {
            goalType = GoalType.Timer;
        }
        GoalType countType = GoalType.Count;
        // For Count, the unit and target both come from countState's current value. For any other
        // type, the unit is null and the target is intervalState's int. Example: Unknown with an
        // interval of 25 gives (timer, Timer, null, 25).
        return new GoalSettings(timer, goalType, goalType == countType ? ((GoalCountSetting) countState.getValue()).unit : null, goalType == countType ? ((GoalCountSetting) countState.getValue()).target : ((Number) timerSettingsViewModel.intervalState.getValue()).intValue());
    }
}
