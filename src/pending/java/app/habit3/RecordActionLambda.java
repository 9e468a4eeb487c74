/*
 * Turns a stored RoomHabitRecord into a RoomAction and pushes it to HabitSyncManager with false.
 * Kind 1 maps through fromRecordProgress; kinds 0, 2 and any other value map through fromRecord,
 * so those three branches do the same thing.
 */
package app.habit3;

import app.sync.HabitSyncManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import life.enerjoy.alarm.schedule.db.RoomAction;
import life.enerjoy.alarm.schedule.db.RoomHabitRecord;

public final class RecordActionLambda implements Function0 {
    public final RoomHabitRecord record;
    /**
     * Only the value 1 changes the result; 0, 2 and others all reach fromRecord.
     */
    public final int kind;

    public RecordActionLambda(RoomHabitRecord roomHabitRecord, int kind) {
        this.kind = kind;
        this.record = roomHabitRecord;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HabitSyncManager habitSyncManager = HabitSyncManager.instance;
                // Mapping happens when invoke runs, not when the object is built.
                RoomAction fromRecord = HabitActionMapper.fromRecord(this.record);
                // getClass dereferences instance, so a null instance throws NullPointerException
                // before the push.
                habitSyncManager.getClass();
                HabitSyncManager.pushAction(fromRecord, false);
                return Unit.INSTANCE;
            case 1:
                HabitSyncManager habitSyncManager2 = HabitSyncManager.instance;
                // Only this branch uses the progress mapper; the push that follows is the same as
                // in the other branches.
                RoomAction fromRecordProgress = HabitActionMapper.fromRecordProgress(this.record);
                habitSyncManager2.getClass();
                HabitSyncManager.pushAction(fromRecordProgress, false);
                return Unit.INSTANCE;
            case 2:
                HabitSyncManager habitSyncManager3 = HabitSyncManager.instance;
                RoomAction fromRecord2 = HabitActionMapper.fromRecord(this.record);
                habitSyncManager3.getClass();
                HabitSyncManager.pushAction(fromRecord2, false);
                return Unit.INSTANCE;
            default:
                HabitSyncManager habitSyncManager4 = HabitSyncManager.instance;
                RoomAction fromRecord3 = HabitActionMapper.fromRecord(this.record);
                habitSyncManager4.getClass();
                HabitSyncManager.pushAction(fromRecord3, false);
                return Unit.INSTANCE;
        }
    }
}
