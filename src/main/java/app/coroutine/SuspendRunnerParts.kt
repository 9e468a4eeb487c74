package app.coroutine

import app.login.AppleLoginHelper
import app.prefs.PreferenceStore
import app.session.AccountManager
import app.progress2.DrinkDataManager
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow

// Members of other classes under the names SuspendRunner calls them by.

/** The account's key-value store. */
internal fun AccountManager.storage(): PreferenceStore = getSettings()

/** Whether an Apple sign-in result is still awaited (resultPending). */
internal var AppleLoginHelper.inProgress: Boolean
    get() = resultPending
    set(value) {
        resultPending = value
    }

/** Whether completed habits move to the bottom of the list. */
internal fun app.habit3.HabitRoutineRepository.isCompleteDownEnabled(): Boolean = completeDownSort

/** Whether weeks start on Sunday (not Monday). */
internal fun app.habit3.HabitRoutineRepository.isWeekStartSunday(): Boolean = !weekStartOnMon

/** Whether habits are sorted by priority (not by time). */
internal fun app.habit3.HabitRoutineRepository.isPriorityFirst(): Boolean = !sortByTime

/** Navigates to the destination or action [resId] with [args]. */
internal fun androidx.navigation.NavController.b(resId: Int, args: android.os.Bundle?) = navigate(resId, args)

/** Whether the affirmation feature shows (remote value kept in isEnableCache). */
internal var affirmation.AffirmationSettings.showIfExist: Boolean
    get() = isEnableCache
    set(value) {
        isEnableCache = value
    }

/** Whether affirmations play background music (remote value kept in isHasBgmCache). */
internal var affirmation.AffirmationSettings.bgmEnabled: Boolean
    get() = isHasBgmCache
    set(value) {
        isHasBgmCache = value
    }

/** Whether affirmations repeat (remote value kept in isMultipleDisplaysCache). */
internal var affirmation.AffirmationSettings.repeatMany: Boolean
    get() = isMultipleDisplaysCache
    set(value) {
        isMultipleDisplaysCache = value
    }

/** A remote Boolean (RemoteConfig.getBoolean). */
internal fun config.RemoteConfig.fetchBoolean(issue: String, key: String, fallback: Boolean): Any = getBoolean(issue, key, fallback)

/** A remote String (RemoteConfig.getString). */
internal fun config.RemoteConfig.fetchString(issue: String, key: String, fallback: String): Any = getString(issue, key, fallback)

/** The chat view model of the AI chat dialog. */
internal fun life.enerjoy.alarm.feature.ai.AIChatDialog.chatViewModel() = getViewModel()

/** Kind 2: the settings' volume unit key flow (the stored key, "ML" or "OZ"). */
internal val app.dispatch.DrinkSettingsViewModel.volumeUnitFlow: MutableStateFlow<String> get() = DrinkDataManager.volumeUnitFlow

/** Kind 2: the settings' weight unit flow. */
internal val app.dispatch.DrinkSettingsViewModel.weightUnitFlow: MutableStateFlow<app.drink.WeightUnit> get() = weightUnit

/** Kind 2: the stored weight unit name. */
internal val DrinkDataManager.weightUnitName: String? get() = weightUnit

/** Kind 3: whether the guide took the influencer discount (the paywall then shows the influencer style). */
internal val life.enerjoy.alarm.guide.subscribe2.GuideSubscribeTrialFragment.influencerStyle: Lazy<Boolean>
    get() = lazy { ViewModelProvider(requireActivity())[app.guide.GuideViewModel::class.java].useInfluencerDiscount }

/** Kind 14: the first day index of the streak. */
internal fun app.streak.StreakRangeData.start(): Int = start

/** Kind 14: the last day index of the streak. */
internal fun app.streak.StreakRangeData.end(): Int = end

/** Kind 14: the day index the streak popup checks (packed in count). */
internal val app.streak.DownloadRecord.minute: Int get() = count

/** Kind 14: the streak the checked day belongs to (kept in url). */
internal var app.streak.DownloadRecord.matchedRegion: Any?
    get() = url
    set(value) {
        url = value
    }

/** Kind 14: the current streak; [otherMode] as the summary loader takes it (false: the mode every streak view uses). */
internal suspend fun app.habit3.HabitRoutineRepository.loadTimeRegion(otherMode: Boolean): app.streak.StreakRangeData? = getSummaryForMode(!otherMode)

/** Kind 16: the shown products' holder (its value is the products flow). */
internal val subscribe.ProductViewModel.skuInfo: Lazy<MutableStateFlow<app.lambdas.SkuInfoWrapper>> get() = lazyOf(products)

/** Kind 16: the offer's product definition as remotely configured now. */
internal fun subscribe.ProductViewModel.products(): app.subscription.InappProductConfig = definition

/** Kind 16: the offered product. */
internal fun app.subscription.InappProductConfig.primary() = getProduct()

/** Kind 16: the product the offer is compared with. */
internal fun app.subscription.InappProductConfig.secondary() = getOriginalProduct()

/** Kind 25: the queue of rating moments. */
internal val app.rating.RateManager.milestones: app.event.BlockingEventMap get() = taskQueue

/** Kind 25: the routine database. */
internal fun app.habit3.HabitRoutineRepository.database(): life.enerjoy.alarm.schedule.db.HabitDataBase = database

/** Kind 25: the task store (the syncing DAO). */
internal fun life.enerjoy.alarm.schedule.db.HabitDataBase.taskStore(): app.habit3.SyncingHabitDao = taskRepository

/** Kind 25: how many times the task [taskId] is done. */
internal fun app.habit3.HabitDao.markCompleted(taskId: Long): Int = deleteReminder(taskId)

/** Kind 26: how many activities are started: 1 while the process is at least started, else 0. */
internal val androidx.lifecycle.ProcessLifecycleOwner.c: Int
    get() = if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) 1 else 0
