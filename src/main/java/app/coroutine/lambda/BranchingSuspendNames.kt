@file:Suppress("UNUSED_PARAMETER")

package app.coroutine.lambda

import alarm.schedule.dao.ChallengeDao
import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.RepeatConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.alarm.vip.AlarmVipManager
import app.challenge.ChallengeBadgeManager
import app.dao.AnonymityActionDao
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
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.notifaction.db.NotificationDataBase
import life.enerjoy.alarm.schedule.db.RoomChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSink
import reminder.NotificationReminders
import reminder.database as notificationDatabase

// Names BranchingSuspendLambda's branches read, mapped onto the classes they stand for.

/** Logs the page view [page] ([event] is its analytics name). */
fun app.pages.PageTracker.logPageView(page: String, event: String, key: String, value: String, name: String) = enter(page)

// Sync (HabitSyncManager).
val HabitSyncManager.handler get() = mainHandler

/** Runs a sync of the pending changes (posted 6 s after the last queued change). */
val HabitSyncManager.syncRunnable: Runnable get() = SyncRunnable
private object SyncRunnable : Runnable {
    override fun run() = HabitSyncManager.checkAndSync()
}

val AnonymityActionDao.database get() = __db

// Reflection record sync: the record id, its content id, its content, its day and time of day.
val ReflectionRecord.title: String get() = contentId
val ReflectionRecord.type: Int get() = date
val ReflectionRecord.createTime: Long get() = timeInDay

// Mood record sync.
val RalvoRa.level: String get() = type
val RalvoRa.recordTime: Long get() = timeInDay
val RalvoRa.score: Int get() = date
val RalvoRa.goalId: String get() = feeling
val RalvoRa.note: String get() = description
val RalvoRa.labels: String get() = reason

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

fun <T> config.RemoteConfig.getConfig(clazz: Class<T>, idIssue: String, key: String): T = getObject(clazz, idIssue, key)

/** A product's price details, by product id. */
fun billing.PriceRepository.priceData(productId: String) = app.billing2.BillingRepository.productLiveData(productId)
fun <T> MutableLiveData<T>.f(observer: Observer<Any?>) = observeForever(observer as Observer<in T>)

// Habits (HabitRoutineRepository).
fun RoomHabitRecord.status(): RecordStatus = finishStatus


val HabitItemData.finished: Boolean get() = record?.finishStatus == RecordStatus.Finished
val RoomHabit.sortIndex: Int get() = weight
fun RoomHabit.copy(sortIndex: Int): RoomHabit = copy(weight = sortIndex)

fun toast.ToastUtils.show(text: String) =
    android.widget.Toast.makeText(app.context.AppContext.getMainContext(), text, android.widget.Toast.LENGTH_SHORT).show()

// Notifications.
val NotificationReminders.database: NotificationDataBase get() = notificationDatabase

// Challenges (ChallengeBadgeManager).
val challenge.ChallengeManager.daoCallBack: () -> ChallengeDao get() = ChallengeBadgeManager.daoCallBack
fun ChallengeDao.getAll(): List<RoomChallenge> = getAllChallenges()
val RoomChallenge.type: String get() = challengeId
fun challenge.ChallengeManager.refresh(type: ChallengeType, challenge: RoomChallenge) = ChallengeBadgeManager.refreshChallenge(type)

// Library cards.
fun AlarmVipManager.data() = currentVipData()
@Suppress("UNCHECKED_CAST")
val life.enerjoy.alarm.routine.data.configs.Resource.textContent: Map<Any?, Any?> get() = TextContent as Map<Any?, Any?>
val life.enerjoy.alarm.routine.data.configs.Resource.printable get() = Printable
fun app.promotion.PromotionManager.settings() = banner.BannerSettings
val app.promotion.PromotionManager.banners: List<Any?> get() = getPromotionProducts()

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
