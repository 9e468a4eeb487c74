package app.ui.components

import app.drink.process.ProcessDao
import app.sync.HabitSyncManager
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord

// Calls of ReminderCoroutine under the names its compiled form uses.

/** Sets the flow's value (MutableStateFlow.setValue under its R8 name). */
fun <T> MutableStateFlow<T>.i(value: T) {
    this.value = value
}

/** The target record of [processId] for one drink type ([ProcessDao.getTargetRecord]). */
fun ProcessDao.findTargetRecord(drinkType: Int, processId: Long): RoomProcessTargetRecord? =
    getTargetRecord(drinkType, processId)

/** Queues a process-record action for upload ([HabitSyncManager.pushProcessRecordAction]). */
fun HabitSyncManager.syncAction(action: RoomProcessRecordAction) = pushProcessRecordAction(action)

/** The flow's current value (StateFlow.getValue as the compiled code calls it). */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value
