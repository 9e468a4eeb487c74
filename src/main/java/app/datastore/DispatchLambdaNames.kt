package app.datastore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.animation4.LazyItemRenderer
import app.period.ApexStreakBadge
import app.period.StreakChallengeBadge
import app.subscription.ExtendGuideMode
import app.subscription.SubscribeTiming
import app.subscription.SubscribeTimingConfig
import app.util.Helpers
import life.enerjoy.alarm.app.track.EventTracker
import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import pomodoro.ui.AudioPickerFragment
import pomodoro.ui.AudioPlayerViewModel
import pomodoro.ui.PomodoroFragment
import pomodoro.ui.TimerStore2
import pomodoro.ui.TimerViewModel
import subscribe.SubscribeStateViewModel

// Names that the branches of DispatchLambda call on the app's classes, under the names the
// compiled code uses for them.

/** The detail dialog's subscribe state (the activity's SubscribeStateViewModel, the dialog's own field). */
val MeditationDetailDialog.viewModel: Lazy<SubscribeStateViewModel> get() = activityViewModels()

/** The detail dialog's subscribe state (the activity's SubscribeStateViewModel, the dialog's own field). */
val SoundscapeDetailDialog.viewModel: Lazy<SubscribeStateViewModel> get() = activityViewModels()

/**
 * One item of a lazy list drawn by LazyItemRenderer, whose kind follows the item's type:
 * 0 a discover video, 1 an apex streak badge, 2 a streak challenge badge, else a settings item.
 */
@Composable
fun LazyItemScope.LazyItemRenderer(item: Any?) {
    val kind = when (item) {
        is DiscoverVideo -> 0
        is ApexStreakBadge -> 1
        is StreakChallengeBadge -> 2
        else -> 3
    }
    LazyItemRenderer(kind, listOf(item)).invoke(this, 0, currentComposer, 0)
}

/** Tracks the event [name] with [params]. */
fun Helpers.logEvent(name: String, params: Map<String, Any?>) = AnalyticsHelper.logEvent(name, params)

/** The remote subscribe timing config (its defaults until remote config is ready). */
fun SubscribeTimingConfig.Companion.timing(): SubscribeTimingConfig = SubscribeTiming.timing

/** No extend guide after the subscribe step. */
val SubscribeTiming.OFF: ExtendGuideMode get() = ExtendGuideMode.OFF

/** The extend guide in which the user adds a task (introduced by video). */
val SubscribeTiming.AddTask: ExtendGuideMode get() = ExtendGuideMode.Video

/** Which value the sheet picks: "pomodoroCycle" or another timer setting. */
val PomodoroFragment.cycleSetting: Lazy<String> get() = lazyOf(timerType as String)

/** Stores the pomodoro cycle count picked on the sheet. */
suspend fun TimerViewModel.updateCycles(count: Int) {
    TimerStore2.setPomodoroCycle(count)
    pomodoroCycleState.value = count
}

/** Stores the short-break minutes picked on the sheet. */
suspend fun TimerViewModel.updateMinutes(minutes: Int) {
    TimerStore2.setShortBreakMinutes(minutes)
    shortBreakMinutesState.value = minutes
}

/** The player of the audio picker (the activity's AudioPlayerViewModel). */
val AudioPickerFragment.viewModel: AudioPlayerViewModel get() = activityViewModels<AudioPlayerViewModel>().value

/** The player of the audio picker, as a Lazy. */
val AudioPickerFragment.audioStateVm: Lazy<AudioPlayerViewModel> get() = activityViewModels()

/** Tracks the event [name] with [params]. */
fun EventTracker.track(name: String, params: Map<String, Any?>) = AnalyticsHelper.logEvent(name, params)
