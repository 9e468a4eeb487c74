/*
 * Pushes one habit change to HabitSyncManager: invoke copies the habit with value placed in one
 * argument of RoomHabit.copy chosen by kind, maps the copy through HabitActionMapper.fromHabit,
 * and sends it with false. The five branches differ only in which argument slot receives value and
 * the final int passed alongside it.
 */
package app.habit3;

import app.sync.HabitSyncManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import life.enerjoy.alarm.schedule.db.RoomAction;
import life.enerjoy.alarm.schedule.db.RoomHabit;

public final class HabitUpdateLambda implements Function0 {
    public final RoomHabit habit;
    /**
     * 0 to 3 pick specific branches; any other value, negative included, takes the default branch.
     */
    public final int kind;
    public final String value;

    public HabitUpdateLambda(RoomHabit roomHabit, String value, int kind) {
        this.kind = kind;
        this.habit = roomHabit;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Counting arguments after the habit, kind 0 puts value in slot 12, kind 1 in slot 4, kind
        // 2 in slot 11, kind 3 in slot 13, and others in slot 8.
        switch (this.kind) {
            case 0:
                HabitSyncManager habitSyncManager = HabitSyncManager.instance;
                // value sits in the twelfth slot with 1046527; the slot and its int belong
                // together when editing this case.
                RoomAction fromHabit = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, null, 0, 0, null, null, 0, 0, null, this.value, null, 0, false, null, null, 0, 1046527), null);
                // getClass on a null instance throws NullPointerException here, stopping the push.
                habitSyncManager.getClass();
                HabitSyncManager.pushAction(fromHabit, false);
                return Unit.INSTANCE;
            case 1:
                HabitSyncManager habitSyncManager2 = HabitSyncManager.instance;
                // Here value is the first String slot after the habit, paired with 1048567.
                RoomAction fromHabit2 = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, this.value, 0, 0, null, null, 0, 0, null, null, null, 0, false, null, null, 0, 1048567), null);
                habitSyncManager2.getClass();
                HabitSyncManager.pushAction(fromHabit2, false);
                return Unit.INSTANCE;
            case 2:
                HabitSyncManager habitSyncManager3 = HabitSyncManager.instance;
                RoomAction fromHabit3 = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, null, 0, 0, null, null, 0, 0, this.value, null, null, 0, false, null, null, 0, 1047551), null);
                habitSyncManager3.getClass();
                HabitSyncManager.pushAction(fromHabit3, false);
                return Unit.INSTANCE;
            case 3:
                HabitSyncManager habitSyncManager4 = HabitSyncManager.instance;
                RoomAction fromHabit4 = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, null, 0, 0, null, null, 0, 0, null, null, this.value, 0, false, null, null, 0, 1044479), null);
                habitSyncManager4.getClass();
                HabitSyncManager.pushAction(fromHabit4, false);
                return Unit.INSTANCE;
            default:
                HabitSyncManager habitSyncManager5 = HabitSyncManager.instance;
                // Default case: value goes into the eighth slot with 1048447.
                RoomAction fromHabit5 = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, null, 0, 0, null, this.value, 0, 0, null, null, null, 0, false, null, null, 0, 1048447), null);
                habitSyncManager5.getClass();
                HabitSyncManager.pushAction(fromHabit5, false);
                return Unit.INSTANCE;
        }
    }
}
