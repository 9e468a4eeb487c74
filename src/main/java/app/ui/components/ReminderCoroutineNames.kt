package app.ui.components

import app.drink.process.ProcessDao
import app.sync.HabitSyncManager
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord

// Calls of ReminderCoroutine under the names its compiled form uses.

/** The target record of [processId] for one drink type ([ProcessDao.getTargetRecord]). */
fun ProcessDao.findTargetRecord(drinkType: Int, processId: Long): RoomProcessTargetRecord? =
    getTargetRecord(drinkType, processId)

/** Queues a process-record action for upload ([HabitSyncManager.pushProcessRecordAction]). */
fun HabitSyncManager.syncAction(action: RoomProcessRecordAction) = pushProcessRecordAction(action)
