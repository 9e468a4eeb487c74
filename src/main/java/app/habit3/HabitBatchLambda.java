/*
 * A coroutine body, run with a CoroutineScope receiver, walks a list in one of two ways chosen by
 * mode. Mode 0 treats each item as a RoomHabit, inserts it through the database's task repository,
 * and then posts a data-changed notice to the main thread. Any other mode treats each item as a
 * RoomProcessTargetRecord and pushes one process-record action per item to HabitSyncManager.
 * Neither branch suspends, so invokeSuspend runs the whole loop in one call and returns Unit.
 */
package app.habit3;

import java.util.Iterator;
import java.util.List;

import app.sync.HabitSyncManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction;
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord;
import life.enerjoy.alarm.schedule.db.RoomHabit;
import android.os.Handler;
import android.os.Looper;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class HabitBatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read in list order by invokeSuspend; the element type must match mode, or the cast inside
     * the loop throws ClassCastException.
     */
    public final List items;
    /**
     * 0 selects the habit-insert branch; every other value, negative included, selects the sync
     * branch.
     */
    public final int mode;

    public HabitBatchLambda(List items, int mode, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call copies items into a fresh instance bound to the new continuation; any mode
        // other than 0 is stored as 1, which lands in the same branch.
        switch (this.mode) {
            case 0:
                return new HabitBatchLambda(this.items, 0, continuation);
            default:
                return new HabitBatchLambda(this.items, 1, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches start a fresh copy from create rather than running this instance;
                // the scope is only cast, not used.
                return ((HabitBatchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HabitBatchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the resume value carries a failure it is rethrown here, before any insert or
                // push runs.
                ResultKt.throwOnFailure(obj);
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    HabitRoutineRepository habitRoutineRepository = HabitRoutineRepository.INSTANCE;
                    HabitRoutineRepository.INSTANCE.getDatabase().getTaskRepository().insertHabit((RoomHabit) it.next());
                }
                // Only after all inserts are the listeners told, on the main thread.
                new Handler(Looper.getMainLooper()).post(HabitRoutineRepository.INSTANCE::notifyDataChanged);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Iterator it2 = this.items.iterator();
                while (it2.hasNext()) {
                    RoomProcessTargetRecord roomProcessTargetRecord = (RoomProcessTargetRecord) it2.next();
                    HabitSyncManager habitSyncManager = HabitSyncManager.INSTANCE;
                    // The action gets a null first argument, the record's id, the fixed int 2, an
                    // empty string and the record's day, pushed in list order.
                    habitSyncManager.pushProcessRecordAction(new RoomProcessRecordAction(null, roomProcessTargetRecord.getId(), 2, "", roomProcessTargetRecord.getDay()));
                }
                return Unit.INSTANCE;
        }
    }
}
