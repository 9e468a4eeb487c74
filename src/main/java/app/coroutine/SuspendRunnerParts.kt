package app.coroutine

import androidx.lifecycle.ViewModelProvider

// Members of other classes under the names SuspendRunner calls them by.

/** Whether weeks start on Sunday (not Monday). */
internal fun app.habit3.HabitRoutineRepository.isWeekStartSunday(): Boolean = !weekStartOnMon

/** Whether habits are sorted by priority (not by time). */
internal fun app.habit3.HabitRoutineRepository.isPriorityFirst(): Boolean = !sortByTime

/** Kind 3: whether the guide took the influencer discount (the paywall then shows the influencer style). */
internal val life.enerjoy.alarm.guide.subscribe2.GuideSubscribeTrialFragment.influencerStyle: Lazy<Boolean>
    get() = lazy { ViewModelProvider(requireActivity())[app.guide.GuideViewModel::class.java].useInfluencerDiscount }

/** Kind 14: the current streak; [otherMode] as the summary loader takes it (false: the mode every streak view uses). */
internal suspend fun app.habit3.HabitRoutineRepository.loadTimeRegion(otherMode: Boolean): app.streak.StreakRangeData? = getSummaryForMode(!otherMode)

/** Kind 26: how many activities are started: 1 while the process is at least started, else 0. */
internal val androidx.lifecycle.ProcessLifecycleOwner.startedCount: Int
    get() = if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) 1 else 0
