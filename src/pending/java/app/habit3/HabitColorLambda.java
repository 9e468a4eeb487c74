/*
 * When invoked, copies the habit with the stored color, icon and title, maps the copy to a
 * RoomAction with HabitActionMapper.fromHabit, pushes it to HabitSyncManager with false, and
 * returns Unit.
 */
package app.habit3;

import app.sync.HabitSyncManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import life.enerjoy.alarm.schedule.db.RoomAction;
import life.enerjoy.alarm.schedule.db.RoomHabit;

public final class HabitColorLambda implements Function0 {
    public final int color;
    public final int icon;
    public final RoomHabit habit;
    public final String title;

    public HabitColorLambda(RoomHabit roomHabit, int color, int icon, String title) {
        this.habit = roomHabit;
        this.color = color;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        HabitSyncManager habitSyncManager = HabitSyncManager.instance;
        // color, icon and title fill the fifth, sixth and seventh arguments after the habit,
        // paired with the final int 1048463; keep slot and int together when editing.
        RoomAction fromHabit = HabitActionMapper.fromHabit(RoomHabit.copy(this.habit, 0L, null, 0L, null, this.color, this.icon, this.title, null, 0, 0, null, null, null, 0, false, null, null, 0, 1048463), null);
        // Calling getClass dereferences instance, so a null instance throws NullPointerException
        // before anything is pushed.
        habitSyncManager.getClass();
        HabitSyncManager.pushAction(fromHabit, false);
        return Unit.INSTANCE;
    }
}
