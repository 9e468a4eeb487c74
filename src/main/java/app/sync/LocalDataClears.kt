package app.sync

import alarm.schedule.repeat.RepeatConfig
import androidx.room.RoomDatabase
import app.challenge.ChallengeBadgeManager
import app.core.GsonHolder
import app.currency.CurrencyQuery
import app.habit3.HabitRoutineRepository
import app.progress2.DrinkDataManager
import life.enerjoy.alarm.feature.assets.db.ExchangeRecord
import life.enerjoy.alarm.feature.assets.db.QuestClaimRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import pomodoro.ui.TimerStore
import process.api.ProcessBody
import process.api.ProcessPullResponseBody
import process.api.ProcessRecordRequestBody
import questdata.QuestStore

/* The other stores' clears and pull writes that HabitSyncManager calls (performSync, pullData). */

/** Deletes every row of [tables] in one transaction and tells the database's observers. */
fun RoomDatabase.deleteAllRows(vararg tables: String) {
    runInTransaction {
        val db = openHelper.writableDatabase
        for (table in tables) db.execSQL("DELETE FROM `$table`")
    }
    invalidationTracker.refreshVersionsAsync()
}

/** Deletes the stored quest claims. */
fun QuestStore.clearData() = HabitRoutineRepository.database.deleteAllRows("QuestClaimRecord")

/** Deletes the stored challenges and their badges. */
fun ChallengeBadgeManager.clearAll() = HabitRoutineRepository.database.deleteAllRows("Challenge", "Badge")

/** Deletes the stored focus timer records and timer tags. */
fun TimerStore.resetData() = HabitRoutineRepository.database.deleteAllRows("TimerRecord", "TimerTag")

/**
 * Deletes the stored habits (lists, reminders, records, checklists, actions and tags), then
 * resets the habit store's tag migrations and tells its observers.
 */
fun HabitRoutineRepository.clearAll() {
    database.deleteAllRows("TaskList", "TaskReminder", "TaskRecord", "Sublist", "Action", "TaskTag")
    resetData()
    notifyDataChanged()
}

/**
 * Stores one pulled page of processes: each process rule (a deleted one is removed) and its day
 * records; [onToken] gets the page's largest updatedAt (nothing for an empty page).
 */
fun DrinkDataManager.applyPullData(body: ProcessPullResponseBody, onToken: (Any?) -> Unit) {
    val items = body.data.syncInfo ?: emptyList()
    for (info in items) {
        val process = info.habit
        if (process.deletedAt > 0L) {
            store.deleteRule(process.processId)
        } else {
            store.insertRule(process.toRule())
        }
        if (process.exInfo.drink != null) rule = store.getRule(process.processId)
        saveRecords(info.record.map { record ->
            ProcessRecordRequestBody(
                processId = record.processId,
                day = record.day,
                recordList = record.recordList.map { ProcessRecordRequestBody.Record(it.recordTime, it.progress) },
                deletedAt = record.deletedAt,
                target = record.target,
            )
        })
    }
    val token = items.maxOfOrNull { it.habit.updatedAt } ?: 0L
    if (token > 0L) onToken(token)
}

/** The stored form of a pulled process. */
private fun ProcessBody.toRule(): RoomProcessRule = RoomProcessRule(
    id = processId,
    name = name,
    icon = icon,
    color = color,
    weight = weight,
    target = target,
    startDate = startDate,
    endDate = endDate,
    startTime = startTime,
    duration = duration,
    interval = interval,
    reminder = reminder,
    repeatRule = GsonHolder.gson.toJson(repeatRule, RepeatConfig::class.java),
    exInfo = GsonHolder.gson.toJson(exInfo),
    processType = if (exInfo.drink != null) "drink" else "",
    createdAt = createdAt,
)

/* Quest claims and redemptions as the currency migration reads them. */

/** The claim's state (3: claimed). */
val QuestClaimRecord.state: Int get() = claimStatus

/** The diamonds the claim gave. */
val QuestClaimRecord.reward: Int get() = diamondCount

/** The day the quest was claimed for. */
val QuestClaimRecord.claimDate: Int get() = questDay

/** Every stored redemption. */
fun CurrencyQuery.getAll(): List<ExchangeRecord> = loadAll()

/** The currency the redemption was paid in. */
val ExchangeRecord.currencyType: String get() = assetType

/** What the redemption cost. */
val ExchangeRecord.cost: Int get() = redemptionDiamondCost

/** The redeemed resource's id. */
val ExchangeRecord.id: String get() = resourceId
