@file:Suppress("UNUSED_PARAMETER")

package app.coroutine.lambda

import alarm.schedule.dao.ChallengeDao
import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.RepeatConfig
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeBadgeManager
import app.habit3.HabitRoutineRepository
import app.lambdas.GuideSubscribeViewModel
import app.period.ChallengeType
import app.shared.GuideSubscribeConfig
import app.streak.StreakProDialog
import app.sync.HabitSyncManager
import focus.StatsViewModel
import habit.model.HabitItemData
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.notifaction.db.NotificationDataBase
import life.enerjoy.alarm.schedule.db.RoomChallenge
import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSink
import reminder.NotificationReminders
import reminder.database as notificationDatabase

// Names BranchingSuspendLambda's branches read, mapped onto the classes they stand for.

/** Logs the page view [page] ([event] is its analytics name). */
fun app.pages.PageTracker.logPageView(page: String, event: String, key: String, value: String, name: String) = enter(page)

// Sync (HabitSyncManager).
/** Runs a sync of the pending changes (posted 6 s after the last queued change). */
val HabitSyncManager.syncRunnable: Runnable get() = SyncRunnable
private object SyncRunnable : Runnable {
    override fun run() = HabitSyncManager.checkAndSync()
}

/** The sync payload of a mood record: its type, feeling, reasons, note, day and time of day. */
fun MoodSyncData(
    level: String, recordTime: Long, extra: Any?, id: String, score: Int, goalId: String, note: String, labels: String,
) = mood3.MoodSyncData(
    recordId = id, moodType = level, feeling = goalId, reason = labels, note = note,
    recordDate = score, recordTime = recordTime,
)

// Subscription guide.
/** Applies the remote style to the page; a null style keeps the current one. */
fun GuideSubscribeViewModel.Companion.applyStyle(viewModel: GuideSubscribeViewModel, style: GuideSubscribeConfig?) {
    if (style != null) viewModel.updatePricing(style)
}

/** A product's price details, by product id. */
fun billing.PriceRepository.priceData(productId: String) = app.billing2.BillingRepository.productLiveData(productId)

// Habits (HabitRoutineRepository).
val HabitItemData.finished: Boolean get() = record?.finishStatus == RecordStatus.Finished

fun toast.ToastUtils.show(text: String) =
    android.widget.Toast.makeText(app.context.AppContext.getMainContext(), text, android.widget.Toast.LENGTH_SHORT).show()

// Notifications.
val NotificationReminders.database: NotificationDataBase get() = notificationDatabase

// Challenges (ChallengeBadgeManager).
val challenge.ChallengeManager.daoCallBack: () -> ChallengeDao get() = ChallengeBadgeManager.daoCallBack
fun challenge.ChallengeManager.refresh(type: ChallengeType, challenge: RoomChallenge) = ChallengeBadgeManager.refreshChallenge(type)

// Library cards.
@Suppress("UNCHECKED_CAST")
val life.enerjoy.alarm.routine.data.configs.Resource.textContent: Map<Any?, Any?> get() = TextContent as Map<Any?, Any?>
fun app.promotion.PromotionManager.settings() = banner.BannerSettings

// Streak pro dialog.
fun StreakProDialog.streakDays(): Int = runBlocking {
    HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true)?.let { it.end - it.start + 1 } ?: 0
}
fun StreakProDialog.isPro(): Boolean = vip.VipState.isVip()
var StreakProDialog.showCount: Int
    get() = getSettings().getInt("showCount", 0)
    set(value) = getSettings().putInt("showCount", value)

// Statistics.
fun StatsViewModel.loadDate(date: LocalDate) {
    startDateFlow.value = date
    viewModelScope.launch { loadRecords() }
}

private fun field(name: String) = DiskLruCache::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String) = DiskLruCache::class.java.getDeclaredMethod(name).apply { isAccessible = true }

/** initialized */
val DiskLruCache.initializedFlag: Boolean get() = field("initialized").getBoolean(this)

/** mostRecentTrimFailed */
var DiskLruCache.trimFailed: Boolean
    get() = field("mostRecentTrimFailed").getBoolean(this)
    set(value) = field("mostRecentTrimFailed").setBoolean(this, value)

/** mostRecentRebuildFailed */
var DiskLruCache.rebuildFailed: Boolean
    get() = field("mostRecentRebuildFailed").getBoolean(this)
    set(value) = field("mostRecentRebuildFailed").setBoolean(this, value)

/** redundantOpCount */
val DiskLruCache.redundantOps: Int get() = field("redundantOpCount").getInt(this)

/** journalWriter */
var DiskLruCache.journalSink: BufferedSink?
    get() = field("journalWriter").get(this) as BufferedSink?
    set(value) = field("journalWriter").set(this, value)

/** rebuildJournal() */
fun DiskLruCache.rebuildJournalNow() {
    try {
        method("rebuildJournal\$okhttp").invoke(this)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}

/** Runs the branch at once, as the coroutine builders' invoke does (a value of Unit to resume with). */
fun BranchingSuspendLambda.invokeSuspend(value: Unit): Any? = invokeSuspend(Result.success(value))
