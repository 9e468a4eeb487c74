package app.coroutine

import app.login.AppleLoginHelper
import app.prefs.PreferenceStore
import app.session.AccountManager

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
