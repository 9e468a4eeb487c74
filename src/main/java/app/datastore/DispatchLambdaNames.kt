package app.datastore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import app.animation4.LazyItemRenderer
import app.audio.AudioInfo
import app.db.dao.TimerDao
import app.guide.GuideStorage
import app.period.ApexStreakBadge
import app.period.StreakChallengeBadge
import app.subscription.ExtendGuideMode
import app.subscription.SubscribeTiming
import app.subscription.SubscribeTimingConfig
import app.util.Helpers
import config.RemoteConfig
import galmetor.promo.BannerHelper
import app.galmetor.BannerScene
import life.enerjoy.alarm.app.track.EventTracker
import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import pomodoro.ui.AudioPickerFragment
import pomodoro.ui.AudioPlayerViewModel
import pomodoro.ui.PomodoroFragment
import pomodoro.ui.TimerStore
import pomodoro.ui.TimerStore2
import pomodoro.ui.TimerViewModel
import subscribe.SubscribeStateViewModel
import app.subscription.DisplayTiming

// Names that the branches of DispatchLambda call on the app's classes, under the names the
// compiled code uses for them.

/** The detail dialog's subscribe state (the activity's SubscribeStateViewModel, the dialog's own field). */
val MeditationDetailDialog.viewModel: Lazy<SubscribeStateViewModel> get() = activityViewModels()

/** The detail dialog's subscribe state (the activity's SubscribeStateViewModel, the dialog's own field). */
val SoundscapeDetailDialog.viewModel: Lazy<SubscribeStateViewModel> get() = activityViewModels()

/** A locked item's [timing] (the sheet's onSelect): the in-app subscription offer is queued for it. */
fun SubscribeStateViewModel.onEvent(timing: DisplayTiming) = enqueue(timing)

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

/** The affiliate page URL of the banner [scene]. */
fun BannerHelper.repeat(scene: BannerScene): String = buildAffiliateUrl(scene)

/** Whether the guide is finished. */
var GuideStorage.finishedFlag: Boolean
    get() = isGuideFinish
    set(value) {
        isGuideFinish = value
    }

/** Whether the guide's subscribe step is done. */
var GuideStorage.guideSubscribeFinish: Boolean
    get() = isGuideSubscribeFinish
    set(value) {
        isGuideSubscribeFinish = value
    }

/** Whether the guide's extend step is done. */
var GuideStorage.guideExtendFinish: Boolean
    get() = isGuideExtendFinish
    set(value) {
        isGuideExtendFinish = value
    }

/** True once the remote config is ready, so the remote subscribe timing applies. */
val RemoteConfig.iapEnabled get() = readyFlag

/** The remote subscribe timing config (its defaults until remote config is ready). */
fun SubscribeTimingConfig.Companion.timing(): SubscribeTimingConfig = SubscribeTiming.timing

/** The extend guide's mode after the subscribe step. */
val SubscribeTimingConfig.iapSortedStyle: ExtendGuideMode get() = extendGuide

/** No extend guide after the subscribe step. */
val SubscribeTiming.OFF: ExtendGuideMode get() = ExtendGuideMode.OFF

/** The extend guide in which the user adds a task (introduced by video). */
val SubscribeTiming.AddTask: ExtendGuideMode get() = ExtendGuideMode.Video

/** The timer settings the pomodoro sheet changes. */
val PomodoroFragment.timerConfig: TimerStore2 get() = TimerStore2

/** Which value the sheet picks: "pomodoroCycle" or another timer setting. */
val PomodoroFragment.cycleSetting: Lazy<String> get() = lazyOf(timerType as String)

/** The compiled code reads the sheet's view model through its Lazy (`viewModel.value`). */
val TimerViewModel.value: TimerViewModel get() = this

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

/** The player's scope. */
val AudioPlayerViewModel.scope get() = viewModelScope

/** Selects [audio] as the timer's background sound (null: none). */
fun AudioPlayerViewModel.saveAudio(audio: AudioInfo?) = setPair(audio)

/** Tracks the event [name] with [params]. */
fun EventTracker.track(name: String, params: Map<String, Any?>) = AnalyticsHelper.logEvent(name, params)

/** The stored focus tag named [tag], or null. */
fun TimerDao.resolveTagId(tag: String): RoomTimerTag? = getTag(tag)

/** The timer DAO that writes (and queues the writes for sync). */
val TimerStore.actionDaoCallBack: () -> TimerDao get() = secondaryDaoCallBack
