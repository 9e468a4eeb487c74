/*
 * When invoked, copies the habit with the stored archived flag, title, note and flags, turns the
 * copy into a RoomAction with HabitActionMapper.fromHabit, and pushes it to HabitSyncManager with
 * false.
 */
package app.habit3;

import app.sync.HabitSyncManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import life.enerjoy.alarm.schedule.db.RoomAction;
import life.enerjoy.alarm.schedule.db.RoomHabit;

public final class HabitFullUpdateLambda implements Function0 {
    public final boolean archived;
    public final int flags;
    public final RoomHabit habit;
    public final String note;
    public final String title;

    public HabitFullUpdateLambda(RoomHabit roomHabit, boolean archived, String title, String note, int flags) {
        this.habit = roomHabit;
        this.archived = archived;
        this.title = title;
        this.note = note;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        HabitSyncManager habitSyncManager = HabitSyncManager.instance;
        // The four stored values fill the last four arguments before the final int 65535; all
        // other arguments are zeros, nulls or false, so moving a value means changing that int
        // with it.
        RoomAction fromHabit = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, null, 0, 0, null, null, 0, 0, null, null, null, 0, this.archived, this.title, this.note, this.flags, 65535), null);
        // A null instance makes getClass throw NullPointerException, so no push happens.
        habitSyncManager.getClass();
        HabitSyncManager.pushAction(fromHabit, false);
        return Unit.INSTANCE;
    }
}
