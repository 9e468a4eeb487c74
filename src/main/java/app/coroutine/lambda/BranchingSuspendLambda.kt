/*
 * Runs one of twenty-nine coroutine bodies chosen by branch, working on the single captured value.
 * create copies the lambda with the same branch and captured value for a new completion. invoke
 * builds that copy and runs invokeSuspend with Unit. invokeSuspend casts captured, where a branch
 * uses it, to the type that branch expects and does the work in one pass. Most branches return
 * Unit, but some return the captured Deferred or object, a classification session or a list of
 * habit copies. The branches keep no state besides branch and captured; they read and write
 * app-wide objects such as HabitSyncManager, HabitRoutineRepository and AlarmVipManager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine.lambda

import androidx.room.util.performBlocking
import okio.blackholeSink
import okio.buffer
import analytics.EventParams
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import appevents.DataEvents
import badges.GoldBadgeDialog
import billing.PriceRepository
import callbacks.ActionDispatcher
import challenge.ChallengeManager
import app.util3.DateUtils
import toast.ToastUtils
import app.ui.callbacks.SortComparator
import config.RemoteConfig
import app.progress2.ProgressData
import app.progress2.DrinkDataManager
import app.audio.PlayerViewModel
import app.audio.FixedCard
import app.audio.HydrationCard
import app.audio.PlayerIconSpec
import app.audio.MeditationCard
import app.audio.MeditationShortcut
import app.audio.RepeatIconSpec
import app.audio.PrintableCard
import app.audio.PromotionBanner
import app.audio.ReflectionCard
import app.audio.ShuffleIconSpec
import app.audio.SoundScapeCard
import app.audio.SoundScapeShortcut
import app.audio.VolumeIconSpec
import app.audio.WorkoutCard
import app.audio.WorkoutShortcut
import focus.FocusViewModel
import habit.model.HabitItemData
import app.habit3.HabitRoutineRepository
import guide.subscribe.WaitingDiscount
import habits.HabitTask
import app.lambdas.GuideSubscribeViewModel
import app.shared.GuideSubscribeConfig
import java.io.IOException
import java.time.LocalDate
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment
import app.coroutine4.MultiStepCoroutine
import debug.DebugFlags
import mood3.MoodSyncData
import onboarding.GuideStep
import price.PurchasePage
import app.promotion.PromotionManager
import queries.QueryLambda
import alarm.schedule.repeat.RecordStatus
import app.reflection.ReflectionSyncData
import reminder.NotificationReminders
import report.ReportFragment
import report.ReportTask
import res.Strings
import app.drink.process.ProcessRecordMapper
import dialog.routine.RoutineResetDialog
import stats.StatisticsType
import focus.StatsViewModel
import streak.StreakConfig
import app.streak.StreakProDialog
import app.sync.HabitSyncManager
import tasks.TaskListFragment
import pomodoro.ui.TimerMode
import animation.DrinkRecordViewModel
import app.alarm.vip.AlarmVipManager
import widgets.ListPageHolder
import kotlinx.coroutines.flow.MutableStateFlow
import analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.concatChecked
import life.enerjoy.alarm.R

/**
 * Coroutine body shared by several call sites: [branch] selects the body that runs
 * and [captured] holds the value that body works on.
 */
class BranchingSuspendLambda(
  val branch: Int,
  val captured: Any?,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {

  /**
   * Builds a fresh instance with the same branch and captured value, bound to the new completion;
   * value is not used. Any branch outside 0..27 maps to 28. For example, branch 40 becomes a copy
   * with branch 28, and since invokeSuspend has no case for 28, that copy runs the else body.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return when (branch) {
      0 -> BranchingSuspendLambda(0,captured, completion as Continuation<Any?>)
      1 -> BranchingSuspendLambda(1,captured, completion as Continuation<Any?>)
      2 -> BranchingSuspendLambda(2,captured, completion as Continuation<Any?>)
      3 -> BranchingSuspendLambda(3,captured, completion as Continuation<Any?>)
      4 -> BranchingSuspendLambda(4,captured, completion as Continuation<Any?>)
      5 -> BranchingSuspendLambda(5,captured, completion as Continuation<Any?>)
      6 -> BranchingSuspendLambda(6,captured, completion as Continuation<Any?>)
      7 -> BranchingSuspendLambda(7,captured, completion as Continuation<Any?>)
      8 -> BranchingSuspendLambda(8,captured, completion as Continuation<Any?>)
      9 -> BranchingSuspendLambda(9,captured, completion as Continuation<Any?>)
      10 -> BranchingSuspendLambda(10,captured, completion as Continuation<Any?>)
      11 -> BranchingSuspendLambda(11,captured, completion as Continuation<Any?>)
      12 -> BranchingSuspendLambda(12,captured, completion as Continuation<Any?>)
      13 -> BranchingSuspendLambda(13,captured, completion as Continuation<Any?>)
      14 -> BranchingSuspendLambda(14,captured, completion as Continuation<Any?>)
      15 -> BranchingSuspendLambda(15,captured, completion as Continuation<Any?>)
      16 -> BranchingSuspendLambda(16,captured, completion as Continuation<Any?>)
      17 -> BranchingSuspendLambda(17,captured, completion as Continuation<Any?>)
      18 -> BranchingSuspendLambda(18,captured, completion as Continuation<Any?>)
      19 -> BranchingSuspendLambda(19,captured, completion as Continuation<Any?>)
      20 -> BranchingSuspendLambda(20,captured, completion as Continuation<Any?>)
      21 -> BranchingSuspendLambda(21,captured, completion as Continuation<Any?>)
      22 -> BranchingSuspendLambda(22,captured, completion as Continuation<Any?>)
      23 -> BranchingSuspendLambda(23,captured, completion as Continuation<Any?>)
      24 -> BranchingSuspendLambda(24,captured, completion as Continuation<Any?>)
      25 -> BranchingSuspendLambda(25,captured, completion as Continuation<Any?>)
      26 -> BranchingSuspendLambda(26,captured, completion as Continuation<Any?>)
      27 -> BranchingSuspendLambda(27,captured, completion as Continuation<Any?>)
      else -> BranchingSuspendLambda(28,captured, completion as Continuation<Any?>)
    }
  }

  /**
   * Each path creates a copy through create and immediately runs its invokeSuspend with Unit,
   * returning whatever that branch returns. p2 must be a Continuation. Branch 6 also needs p1 to
   * be a Boolean, or the cast throws ClassCastException before any work is done.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (branch) {
      6 -> {
        (create(p1 as Boolean, p2 as Continuation<*>) as BranchingSuspendLambda).invokeSuspend(Unit)
      }
      13 -> {
        (create(p1, p2 as Continuation<*>) as BranchingSuspendLambda).invokeSuspend(Unit)
      }
      else -> {
        (create(p1, p2 as Continuation<*>) as BranchingSuspendLambda).invokeSuspend(Unit)
      }
    }
  }

  /**
   * $result is never read, so each branch runs from its start to a return in a single call and
   * never resumes after a suspension.
   */
  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    when(branch){
      0->{
        (captured as android.app.Dialog).show()
        return Unit
      }
      1 -> {
        val state = (captured as DrinkRecordViewModel).limitState
        // If today has no record, the day is built from the current rule's goal, for example goal
        // 8 gives ProgressData(0, 8, ruleId). With no rule either, it falls back to
        // ProgressData(0, 1, 0L).
        val day = DrinkDataManager.getOrLoadRecord(DateUtils.getTodayIndex(), false)
          ?: DrinkDataManager.rule?.let { ProgressData(0, it.target, it.id) }
          ?: ProgressData(0, 1, 0L)
        // Observers of limitState receive whichever of the three sources above produced day: the
        // loaded record, the rule-based day or the fixed fallback.
        state.value = day
        return Unit
      }

      2 -> {
        val session=captured as ReflectionRecord
        // The reflection is serialized through ReflectionSyncData and queued as a "reflection"
        // RoomAction keyed by the record's id. pushAction is called with false.
        val json=session.run { ReflectionSyncData(id, contentId, content, date, timeInDay) }.let {
          app.core.GsonHolder.gson().toJson(it)}
        RoomAction(null, "reflection", session.id, 1, json, 0, 0).let {
            HabitSyncManager.pushAction(it,false)
        }
        return Unit
      }

      3 -> {
        val viewModel = captured as GuideSubscribeViewModel
        // isLoaded is set before the config is read, so it is already true even when no style is
        // found.
        viewModel.isLoaded = true
        val style = RemoteConfig.getObject(
          GuideSubscribeConfig::class.java, "issue-93wmm9qtg", "original_iap_style") as GuideSubscribeConfig?
        if (DebugFlags.enabled) {
          Objects.toString(style)
        }
        // The style can be null here, since RemoteConfig's result is cast to a nullable type;
        // applyStyle receives it unchanged.
        GuideSubscribeViewModel.applyStyle(viewModel, style)
        return Unit
      }

      4 -> {
        val viewModel = captured as StatsViewModel
        // MultiStepCoroutine runs for the Week statistics inside viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(
          block = MultiStepCoroutine(viewModel, StatisticsType.Week, null, 27) as suspend CoroutineScope.() -> Unit
        )
        return Unit
      }
      5 -> {
        // The sort flag is set first, then the change is recorded, a toast is shown, and the
        // settings screen is left through the back dispatcher.
        HabitRoutineRepository.sortByTime = true
        val params = mapOf("result" to "time")
        FirebaseCrashlytics.getInstance().a.b(
          concatChecked("Sort_Changed", "event: ", "Sort_Changed", "message", params))
        EventLogger.logEvent("sort_changed")
        ToastUtils.show(Strings.get(R.string.branching_suspend_lambda_text_02ff))
        (captured as RoutineSettingsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        return Unit
      }
      6 -> {
        // Returns the captured Deferred itself without awaiting it.
        return captured as kotlinx.coroutines.Deferred<Any?>
      }
      7 -> {
        // The record action is inserted through ActionDispatcher(3) inside performBlocking, and
        // the returned Long is discarded.
        val dao = HabitSyncManager.database().actionDao()
        val action = captured as RoomProcessRecordAction
        (performBlocking(dao.__db, false, true, ActionDispatcher(3, dao, action)) as Number)
          .toLong()
        HabitSyncManager.mainHandler.run {
          // Removing the pending syncRunnable before posting it again debounces sync. Three calls
          // 2 s apart give one sync, 6000 ms after the last call, not three.
          removeCallbacks(HabitSyncManager.syncRunnable)
          postDelayed(HabitSyncManager.syncRunnable, 6000L)
        }
        return Unit
      }
      8 -> {
        val dao = HabitSyncManager.database().actionDao()
        // Same path as branch 7, but the rule action is inserted through ActionDispatcher(4). The
        // sync run is then rescheduled the same way.
        val action = captured as RoomProcessRuleAction
        (performBlocking(dao.__db, false, true, ActionDispatcher(4, dao, action)) as Number)
          .toLong()
        HabitSyncManager.mainHandler.run {
          removeCallbacks(HabitSyncManager.syncRunnable)
          postDelayed(HabitSyncManager.syncRunnable, 6000L)
        }
        return Unit
      }
      9 -> {
        val dialog = captured as StreakProDialog
        // showCount grows only when all three tests hold. For example, a 1-day streak, a streak at
        // StreakConfig.maxStreakDays(), or a pro user leaves it unchanged.
        if (dialog.streakDays() != 1 && dialog.streakDays() != StreakConfig.maxStreakDays() && !dialog.isPro()) {
          dialog.showCount++
        }
        return Unit
      }
      10 -> {
        (captured as StatsViewModel).run { loadDate(selectedDate.value as LocalDate) }
        return Unit
      }
      11 -> {
        // The event is logged only when captured is a WaitingDiscount; any other value, null
        // included, does nothing.
        captured.takeIf { it is WaitingDiscount }?.run {
          EventLogger.logEvent("iap_guide_waiting_page_viewed")
        }
        return Unit
      }
      12 -> {
        val page = captured as PurchasePage
        // refresh runs before productsState is read, so the product ids below come from the
        // refreshed state.
        page.refresh()
        val products = page.productsState.value
        // Empty ids and ids without price data are dropped. Each remaining price LiveData is
        // observed forever with priceObserver. For example, with primary "p1" and an empty
        // secondary, only p1's price data is observed.
        listOf(products.primary.productId, products.secondary.productId)
          .filter { it.isNotEmpty() }
          .mapNotNull { PriceRepository.priceData(it) }
          .forEach { it.observeForever(page.priceObserver) }
        return Unit
      }
      13 -> {
        // Returns captured unchanged; a null captured makes the cast throw.
        return captured as Any
      }
      14 -> {
        (captured as ReportFragment).viewModel().run {
          // ReportTask is launched only while data.value is null. Once data is present, later runs
          // do nothing.
          if (data.value == null) {
            viewModelScope.launch(block = ReportTask(this, null, 2) as suspend CoroutineScope.() -> Unit)
          }
        }
        return Unit
      }

      15 -> {
        // The current GuideStep is read from the Compose State. Ordinals 0, 1 and 2 each log their
        // own page view; any other ordinal throws NoWhenBranchMatchedException.
        when (((captured as androidx.compose.runtime.State<Any?>).value as GuideStep).ordinal) {
          0 -> {
            app.pages.PageTracker.logPageView("guide_chickerpage1_viewed", "Chicken_primarygoal_viewed", "name",
              "Chicken_primarygoal_viewed", "name")
            FirebaseCrashlytics.getInstance().a.b(
              concatChecked("Chicken_primarygoal_viewed", "event: ", "Chicken_primarygoal_viewed", "message", null))
          }
          1 -> {
            app.pages.PageTracker.logPageView("guide_chickerpage2_viewed", "Chicken_How_Satisfied_viewed", "name",
              "Chicken_How_Satisfied_viewed", "name")
            FirebaseCrashlytics.getInstance().a.b(
              concatChecked("Chicken_How_Satisfied_viewed", "event: ", "Chicken_How_Satisfied_viewed", "message", null))
          }
          2 -> {
            app.pages.PageTracker.logPageView("guide_chickerpage3_viewed", "Chicken_influenced_organized_viewed", "name",
              "Chicken_influenced_organized_viewed", "name")
            FirebaseCrashlytics.getInstance().a.b(
              concatChecked("Chicken_influenced_organized_viewed", "event: ",
                "Chicken_influenced_organized_viewed", "message", null))
          }
          else -> throw NoWhenBranchMatchedException()
        }
        return Unit
      }
      16 -> {
        // Clears habits, records, sublists, reminders and tags in that order, then launches
        // HabitTask(2) in the database scope without waiting for it. The steps below therefore run
        // while it may still be going.
        HabitRoutineRepository.database.apply {
          taskRepository.deleteAllHabits()
          taskRepository.deleteAllRecords()
          taskRepository.deleteAllSublists()
          taskRepository.deleteAllReminders()
          taskRepository.deleteAllTags()
          scope.launch(block = HabitTask(2, null) as suspend CoroutineScope.() -> Unit)
        }
        // After the deletions, the record cache is trimmed, "custom" tags are removed, the
        // repository is reset and trimmed again, and listeners are notified.
        HabitRoutineRepository.trimRecordCache(true)
        HabitRoutineRepository.database.taskRepository.deleteTagsOfType("custom")
        HabitRoutineRepository.resetData()
        HabitRoutineRepository.trimRecordCache(true)
        HabitRoutineRepository.notifyDataChanged()
        (captured as RoutineResetDialog).apply {
          Toast.makeText(
            requireContext(), Strings.get(R.string.branching_suspend_lambda_text_0758), Toast.LENGTH_SHORT
          ).show()
          e0()
        }
        // dataCleared is posted after the repository is cleared, so its subscribers run only after
        // the deletions above.
        DataEvents.dataCleared.post(Unit)
        val noticeDao = NotificationReminders.database.notificationDao()
        (performBlocking(noticeDao.database, false, true, QueryLambda(17)) as Number).toInt()
        // Each stored challenge is refreshed with the type derived from its challengeId.
        for (challenge in ChallengeManager.daoCallBack.invoke().getAllChallenges()) {
          ChallengeManager.refresh(com.bumptech.glide.challengeTypeOf(challenge.challengeId), challenge)
        }
        return Unit
      }

      17 -> {
        // Rebuilds the explore cards, then the shortcuts for the cards that are present.
        val viewModel = captured as PlayerViewModel
        // Card names from the remote sorting list become cards in that order. Unknown names, and
        // names whose data or switch is missing, are skipped. For example, ["MoodTracker",
        // "Workout"] with no workout definition gives [FixedCard.MOOD]. A null or empty list gives
        // an empty list.
        val cardsState = viewModel.playingStateFlow as MutableStateFlow<List<Any>>
        val cards = AlarmVipManager.currentVipData()?.explore?.sorting?.cards
        cardsState.value = if (cards != null && cards.isNotEmpty()) {
          val explores = ArrayList<Any>()
          for (name in cards) {
            when (name) {
              "MoodTracker" -> explores.add(FixedCard.MOOD)
              "HydrationTracker" -> if (DrinkDataManager.enabled) {
                explores.add(HydrationCard)
              }
              "Motivation" -> {
                val motivation = AlarmVipManager.currentVipData()?.explore?.definition?.fixed?.motivation
                if (motivation != null) {
                  explores.add(FixedCard.MOTIVATION)
                }
              }
              "Reflection" -> {
                val textContent = AlarmVipManager.currentVipData()?.resource?.textContent
                val resourceConfig =
                  AlarmVipManager.currentVipData()?.explore?.definition?.textContent?.reflection?.resourceConfig
                // A reflection card needs text content and at least one resource config; only the
                // first config is used.
                if (textContent != null && resourceConfig != null && resourceConfig.isNotEmpty()) {
                  explores.add(ReflectionCard(textContent, resourceConfig.first()))
                }
              }
              "Meditation" -> {
                val meditation = AlarmVipManager.currentVipData()?.explore?.definition?.audio?.meditation
                if (meditation != null) {
                  explores.add(MeditationCard(meditation))
                }
              }
              "Workout" -> {
                val workout = AlarmVipManager.currentVipData()?.explore?.definition?.video?.workout
                if (workout != null) {
                  explores.add(WorkoutCard(workout))
                }
              }
              "Soundscape" -> {
                val soundscape = AlarmVipManager.currentVipData()?.explore?.definition?.audio?.soundscape
                if (soundscape != null) {
                  explores.add(SoundScapeCard(soundscape))
                }
              }
              "Promotion_Banner" -> if (PromotionManager.settings().isEnabled()) {
                explores.add(PromotionBanner(PromotionManager.getPromotionProducts()))
              }
              "Printable_Routine" -> {
                val sorting = AlarmVipManager.currentVipData()?.explore?.printableSorting?.sorting
                val printable = AlarmVipManager.currentVipData()?.resource?.Printable
                if (sorting != null && sorting.isNotEmpty() && printable != null && printable.isNotEmpty()) {
                  // order maps each id to its position in sorting. Printables whose id is not in
                  // sorting are dropped, and the rest follow that position. For example, sorting
                  // [b, a] with printables [a, b, c] gives [b, a]. A repeated id keeps its last
                  // position.
                  val order = sorting.withIndex().associate { it.value to it.index }
                  explores.add(PrintableCard(printable.filter { order.containsKey(it.id) }
                    .sortedBy { order[it.id] }))
                }
              }
            }
          }
          explores
        } else {
          emptyList()
        }

        // Shortcuts read cardsState.value, which was assigned just above, so most shortcuts appear
        // only if their card made it into that list. "Timer" has no such dependency. For example,
        // ["Timer", "Workout"] with no WorkoutCard gives [VOLUME_ICON].
        val shortcutState = viewModel.pauseStateFlow as MutableStateFlow<List<Any>>
        val shortcut = AlarmVipManager.currentVipData()?.explore?.sorting?.shortcut
        shortcutState.value = if (shortcut != null && shortcut.isNotEmpty()) {
          val currentCards = cardsState.value
          val shortcuts = ArrayList<Any>()
          for (name in shortcut) {
            when (name) {
              "Timer" -> shortcuts.add(VolumeIconSpec.VOLUME_ICON)
              "Reflection" -> if (currentCards.filterIsInstance<ReflectionCard>().firstOrNull() != null) {
                shortcuts.add(ShuffleIconSpec.SHUFFLE_ICON)
              }
              "HydrationTracker" -> if (currentCards.filterIsInstance<HydrationCard>().firstOrNull() != null) {
                // The hydration shortcut checks DrinkDataManager.enabled again, even though its
                // card was already added only when that flag was set.
                if (DrinkDataManager.enabled) {
                  shortcuts.add(PlayerIconSpec.PLAYER_ICON)
                }
              }
              "Meditation" -> currentCards.filterIsInstance<MeditationCard>().firstOrNull()?.let {
                // Only the first MeditationCard found is used; the Soundscape and Workout
                // shortcuts follow the same rule for their cards.
                shortcuts.add(MeditationShortcut(it.meditation))
              }
              "Motivation" -> if (currentCards.contains(FixedCard.MOTIVATION)) {
                shortcuts.add(RepeatIconSpec.REPEAT_ICON)
              }
              "Soundscape" -> currentCards.filterIsInstance<SoundScapeCard>().firstOrNull()?.let {
                shortcuts.add(SoundScapeShortcut(it.soundscape))
              }
              "Workout" -> currentCards.filterIsInstance<WorkoutCard>().firstOrNull()?.let {
                shortcuts.add(WorkoutShortcut(it.workout))
              }
            }
          }
          shortcuts
        } else {
          emptyList()
        }
        return Unit
      }
      18->{
        val cache = captured as okhttp3.internal.cache.DiskLruCache
        synchronized(cache) {
          // The whole body holds the lock on cache. It does nothing unless initializedFlag is set and isClosed() is
          // false.
          if (!cache.initializedFlag || cache.isClosed()) {
            return Unit
          }

          // A failure in trimToSize is recorded in trimFailed and does not stop the step below.
          try {
            cache.trimToSize()
          } catch (e: IOException) {
            // Because of the flag, the journal rebuild below is still tried after a trim failure.
            cache.trimFailed =true
          }

          try {
            // rebuildJournalNow runs only once redundantOps reaches 2000. Its failure sets rebuildFailed and
            // replaces journalSink.
            if (cache.redundantOps >= 2000) {
              cache.rebuildJournalNow()
            }
          } catch (e: IOException) {
            cache.rebuildFailed =true
            // blackholeSink discards every write, so later journal writes on this cache are
            // dropped instead of failing.
            cache.journalSink = blackholeSink().buffer()
          }
        }
        return Unit
      }

      19->{
        (captured as TaskListFragment).viewModel().guideShown = true
        return Unit
      }
      20->{
        (captured as ListPageHolder).recyclerView.scrollToPosition(0)
        return Unit
      }
      21->{
        // A TextClassificationSession is created for the helper's context and package. The widget
        // type comes from widgetKind: ordinal 0 gives "edittext", 1 gives "textview", and any
        // other ordinal throws. The session is stored in helper.classifier and also returned.
        val helper = captured as i0.TextClassifierHolder
        val context = helper.context
        val manager = context.getSystemService(TextClassificationManager::class.java)
        val widgetType = when (helper.widgetKind.ordinal) {
          0 -> "edittext"
          1 -> "textview"
          else -> throw NoWhenBranchMatchedException()
        }
        val session = manager.createTextClassificationSession(
          TextClassificationContext.Builder(context.packageName, widgetType).build()
        )
        helper.classifier = session
        return session
      }

      22->{
        // Does nothing and never reads captured.
        return Unit
      }

      23-> {
        val record = captured as RalvoRa
        record.let {
          // The mood record is copied field by field into MoodSyncData as listed, serialized to
          // JSON and queued as a "mood" RoomAction keyed by the record id.
          MoodSyncData(
            level = it.type,
            recordTime = it.timeInDay,
            extra = null,
            id = it.id,
            score = it.date,
            goalId = it.feeling,
            note = it.description,
            labels = it.reason
          )
        }.let { app.core.GsonHolder.gson().toJson(it) }
          .let { RoomAction(null, "mood", record.id, 1, it, 0, 0) }
          .let { HabitSyncManager.pushAction(it, false) }
        return Unit
      }
      24->{
        val ordinal = (captured as TimerMode).ordinal
        // Ordinal 0 records Timer_page_viewed and ordinal 1 records Pomo_page_viewed. Any other
        // ordinal records nothing.
        if (ordinal != 0) {
          if (ordinal == 1) {
            FirebaseCrashlytics.getInstance().a.b(
              concatChecked("Pomo_page_viewed", "event: ", "Pomo_page_viewed", "message", null))
          }
        } else {
          FirebaseCrashlytics.getInstance().a.b(
            concatChecked("Timer_page_viewed", "event: ", "Timer_page_viewed", "message", null))
        }
        return Unit
      }

      25 -> {
        EventLogger.logEvent("task_encourage_gold_badge_alert_viewed")
        val day = (captured as GoldBadgeDialog).viewModel().today.dayIndex.value
        // Counts only the day's records whose finishStatus is Finished. For example, 3 finished
        // out of 5 records gives taskcount "3".
        val count = HabitRoutineRepository.getRecordsOfDay(day, false).count { it.finishStatus == RecordStatus.Finished }
        val params = EventParams.of("taskcount", count.toString(), "Task_encourage_gold_badge_alert_viewed", "name")
        FirebaseCrashlytics.getInstance().a.b(
          concatChecked(
            "Task_encourage_gold_badge_alert_viewed",
            "event: ",
            "Task_encourage_gold_badge_alert_viewed",
            "message",
            params
          )
        )
        return Unit
      }

      26 -> {
        // Returns the habits whose sort index differs from the sorted order.
        val habits = captured as ArrayList<HabitItemData>
        val sorted = habits.sortedWith(SortComparator(16))
        // With completeDownSort on, unfinished habits come first and finished ones after, each
        // group keeping the sorted order. For example, sorted [A done, B, C done] becomes [B, A,
        // C].
        val ordered = if (HabitRoutineRepository.completeDownSort) {
          sorted.filter { !it.finished } + sorted.filter { it.finished }
        } else {
          sorted
        }
        val newHabits = ArrayList<RoomHabit>()
        habits.forEachIndexed { index, item ->
          if (HabitRoutineRepository.completeDownSort && item.finished && ordered[index] != item) {
            HabitRoutineRepository.completeDownSort = false
          }
          // The weight is compared against sorted, not ordered. For example, if sorted[0] has
          // weight 1 and habits[0] has weight 3, habits[0] gets a copy with weight 1.
          val sortIndex = sorted[index].habit.weight
          if (sortIndex != item.habit.weight) {
            // Only copies carry the new index; the items in captured keep their old weight.
            newHabits.add(item.habit.copy(weight = sortIndex))
          }
        }
        return newHabits
      }
      27 -> {
        (captured as FocusViewModel).apply {
          // step is set to 1 before running is set to true, so anything reacting to running sees
          // the new step.
          step.value = 1
          running.value = true
        }
        return Unit
      }

      else -> {
        (captured as RoomProcessRule).let {
          // Reached for branch 28 and any other branch value not matched above. The captured rule
          // is mapped to a rule action with toRuleAction(false) and handed to
          // pushProcessRuleAction.
          ProcessRecordMapper.toRuleAction(it, false)
        }.let { HabitSyncManager.pushProcessRuleAction(it) }
        return Unit
      }
    }
  }
}
