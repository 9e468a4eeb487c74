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
