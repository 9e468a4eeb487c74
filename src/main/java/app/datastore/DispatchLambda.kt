/*
 * Packs many unrelated small callbacks into one Function1 object. Each instance holds a target
 * captured at creation and an integer kind, and invoke casts the target and its argument to the
 * types that kind expects, then runs that case's body. The cases cover DataStore migrations,
 * text-edit logging, Compose effects, network-result checks, onboarding navigation and timer
 * settings. Callers must pair each kind with a target and argument of the matching types, because
 * every case casts without checking and a mismatch throws ClassCastException. Some cases return a
 * value to the caller, such as a migration list, a string, a Boolean or a cleanup object, while
 * many return Unit.
 */
package app.datastore

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.core.os.bundleOf
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.alarm.vip.AlarmVipManager
import analytics.EventLogger
import app.animation4.LazyItemRenderer
import app.audio.AudioInfo
import galmetor.promo.BannerHelper
import app.galmetor.BannerScene
import app.billing5.RecordRequest
import androidx.compose.ui.text.font.FontFamily
import app.codec.CodecEntry
import app.codec.ConfigOption
import app.crash.ConfigSource
import app.codec.ConfigValue
import config.RemoteConfig
import app.core2.ComposeRunner
import app.core2.CoroutineStatus
import app.core2.EffectCleanup
import app.core2.RecomposerHolder
import androidx.lifecycle.Observer
import app.core3.AppServices
import app.reflect.Callable2
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import app.dialog.BaseDialogFragment
import app.guide.ExperimentLog
import app.guide.FreeTrialMode
import app.guide.FreeTrialPage
import app.guide.GuideExperiment
import app.ui.callbacks.ReflectionListFragment
import app.guide.GuideStorage
import app.model.extra.OpType
import app.habit.filter.HabitFilter
import app.http.ServerError
import app.http.ServerLog
import app.http.SuccessResult
import app.habit.filter.CompletionRule
import app.habit.filter.RepeatingHabitRule
import app.habit.filter.ToggleHabitRule
import me.MoodFeelBetterFragment
import life.enerjoy.alarm.main.library.mood.galmetor.MoodTreatmentDialog
import me.RoutineCategory
import androidx.navigation.compose.ComposeNavigator
import pomodoro.ui.AudioPickerFragment
import pomodoro.ui.AudioPlayerViewModel
import pomodoro.ui.FinishFragment
import pomodoro.ui.PomodoroFragment
import app.db.dao.TimerDao
import app.pomodoro.TimerFragmentHolder
import pomodoro.ui.TimerMode
import pomodoro.ui.TimerStore
import pomodoro.ui.TimerStore2
import androidx.compose.ui.text.input.EditingBuffer
import app.reflect.BaseSink
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.reflect.SetTracker
import app.route.RouteAction
import subscribe.SubscribeStateViewModel
import app.subscription.DisplayTiming
import app.subscription.SubscribeTiming
import app.subscription.SubscribeTimingConfig
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.EditProcessor
import app.ui.InfiniteTransitionHolder
import app.ui.TransitionSpec
import app.util.AppUtils
import app.util.Helpers
import app.util3.EventLambda
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import life.enerjoy.alarm.guide.GuideFragment
import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.core.http.HttpResult
import org.json.JSONObject
import life.enerjoy.alarm.app.track.EventTracker
import debug.DebugFlags
import app.res.AppStrings
import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.layout.size
import app.billing5.load
import app.ui.positionOf
import app.ui.size
import app.reflect.put
import life.enerjoy.alarm.R

/**
 * Dispatches a lambda by kind; the body of each case is selected by kind.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Fixes the kind at 27, so invoke formats each EditCommand passed to it as one line and marks
     * failedCommand with a leading " > ".
     */
    constructor(failedCommand: EditCommand, owner: EditProcessor) : this(failedCommand, 27)

    /**
     * Chooses the case only by kind. Any kind outside 0 to 28 falls to the last branch, which
     * casts the target to TimerFragmentHolder, so an unknown kind fails there with a cast error
     * rather than being ignored.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Returns a one-element list that migrates the SharedPreferences file named
            // holder.name. This matches the shape of a DataStore produceMigrations lambda, with
            // the Context supplied by the caller.
            val holder = target as DataStoreHolder
            val context = value as Context
            listOf(SharedPreferencesMigration(context, holder.name))
        }

        // Applies the command to the target buffer in place; the returned Unit carries no result.
        1 -> {
            (value as EditCommand).applyTo(target as EditingBuffer)
            Unit
        }

        2 -> {
            // Does not navigate here; it only wraps the navigator and back-stack entry in an
            // EventLambda of kind 1 and returns it for the caller to run.
            val navigator = target as ComposeNavigator
            val entry = value as NavBackStackEntry
            EventLambda(1, navigator, entry)
        }

        3 -> {
            // Forwards the DisplayTiming to the dialog's view-model queue; kind 6 does the same
            // for the soundscape dialog.
            val meditationDialog = target as MeditationDetailDialog
            val state = value as DisplayTiming
            meditationDialog.viewModel.value.enqueue(state)
            Unit
        }

        4 -> {
            // Emits one lazy-list item per element of the captured list, each drawn by
            // LazyItemRenderer; an empty list emits nothing.
            val list = target as List<*>
            val scope = value as LazyListScope
            scope.items(list) { item -> LazyItemRenderer(item) }
            Unit
        }

        5 -> {
            // Starts the animator when the effect enters and returns EffectCleanup(animator, 12)
            // as the value of this effect body.
            val animator = target as ValueAnimator
            value as DisposableEffectScope
            animator.start()
            EffectCleanup(animator, 12)
        }

        6 -> {
            val soundscapeDialog = target as SoundscapeDetailDialog
            val state = value as DisplayTiming
            soundscapeDialog.viewModel.value.enqueue(state)
            Unit
        }

        7 -> {
            // The Float argument is only cast, never read; the result is the transition's current
            // value for TransitionSpec.Default.
            val infiniteTransition = target as InfiniteTransitionHolder
            value as Float
            infiniteTransition.provide().getValue(TransitionSpec.Default)
        }

        8 -> {
            // Builds a new entry through copy rather than changing the old one. A ConfigValue font
            // with no size becomes ConfigValue(key, source), and a ConfigOption is handled the
            // same way; any other font, or one whose size is set, returns the same entry
            // unchanged.
            val source = target as ConfigSource
            val entry = value as CodecEntry
            val font = entry.font
            // Attaches the source only to entries that have none yet
            if (font is ConfigValue && font.size == null) {
                entry.copy(font = ConfigValue(font.key, source))
            } else if (font is ConfigOption && font.size == null) {
                entry.copy(font = ConfigOption(font.key, source))
            } else {
                entry
            }
        }

        9 -> {
            // Takes the low 32 bits of positionOf(0L) and reads them as Float bits, then adds the
            // low 32 bits of size() as an Int. For example, if those position bits hold 100f and
            // those size bits hold 40, bottom.element becomes 140f. The sum goes into the shared
            // FloatRef for the caller to read afterwards.
            val bottom = target as Ref.FloatRef
            val bitmapSize = value as LayoutCoordinates
            bottom.element = Float.fromBits((bitmapSize.positionOf(0L) and 0xffffffffL).toInt()) +
                (bitmapSize.size() and 0xffffffffL).toInt()
            Unit
        }

        // Returns the marker text instead of calling toString on the collection itself, so a
        // collection that contains itself does not recurse endlessly while it is printed.
        10 -> if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString()

        11 -> {
            // Formats one map entry as key=value. A key or value that is the map itself prints as
            // (this Map), so a map that contains itself prints without endless recursion; a null
            // key or value prints as null.
            val map = target as AbstractMap<*, *>
            val entry = value as Map.Entry<*, *>
            val key = entry.key
            val entryValue = entry.value
            (if (key === map) "(this Map)" else key.toString()) + "=" +
                (if (entryValue !== map) entryValue.toString() else "(this Map)")
        }

        12 -> {
            // Calls the handler once, passing true when the result is a SuccessResult or when its
            // error body contains invalid_session, and false otherwise. For example, a ServerError
            // whose body mentions invalid_session yields true, one with any other body yields
            // false, and a result of any other type yields false.
            val handler = target as (Boolean) -> Unit
            val result = value as HttpResult<*>
            val isSuccess = result is SuccessResult
            val invalidSession: Boolean =
                when (result) {
                    is SuccessResult -> {
                        val response = result.response
                        // When a Date header is present, the gap in milliseconds between the
                        // device clock and the server date is computed. It is logged only while
                        // DebugFlags.enabled is on and never changes the outcome.
                        val date = response.headers().getDate("Date")
                        if (date != null) {
                            val offset = Date().time - date.time
                            if (DebugFlags.enabled) {
                                ServerLog.d(offset)
                            }
                        }
                        // A missing error body leaves the flag false; only readable body text
                        // containing invalid_session sets it.
                        val body = response.errorBody()
                        if (body == null) {
                            false
                        } else {
                            val text = AppUtils.readBodyString(body)
                            text != null && text.contains("invalid_session")
                        }
                    }

                    is ServerError -> {
                        val response = result.response
                        val date = response.headers().getDate("Date")
                        if (date != null) {
                            val offset = Date().time - date.time
                            if (DebugFlags.enabled) {
                                ServerLog.d(offset)
                            }
                        }
                        val body = response.errorBody()
                        if (body == null) {
                            false
                        } else {
                            val text = AppUtils.readBodyString(body)
                            text != null && text.contains("invalid_session")
                        }
                    }

                    else -> false
                }
            handler.invoke(isSuccess || invalidSession)
            Unit
        }

        13 -> {
            // Logs the chosen category with its source and config value, then dismisses the
            // fragment, then routes by category.ordinal. Every ordinal from 0 to 6 has a branch,
            // and any other value throws.
            val fragment = target as MoodFeelBetterFragment
            val category = value as RoutineCategory
            val map =
                mapOf(
                    "from" to fragment.moodViewModel.value.source,
                    "testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
                    "Answer" to AppStrings.getString(category.titleRes),
                )
            Helpers.logEvent("Cross_MentalTherapy_MoodtrackerFratureChoose_Clicked", map)
            fragment.dismiss()
            when (category.ordinal) {
                0 -> {
                    // The scene depends only on whether the mood view model's source equals
                    // HomePage; any other source picks the library scene.
                    val scene =
                        if (fragment.moodViewModel.value.source == "HomePage") {
                            BannerScene.HomeMoodFeature
                        } else {
                            BannerScene.LibraryMoodFeature
                        }
                    // Shows the detail dialog with the scene name when
                    // BannerHelper.isDetailIntroEnabled is set; otherwise it opens the affiliate
                    // link built for the same scene.
                    if (BannerHelper.isDetailIntroEnabled) {
                        BaseDialogFragment.show(
                            GalmeTorDetailDialog(),
                            bundleOf("scene" to scene.name),
                            6,
                        )
                    } else {
                        AppUtils.openUrl(fragment.requireContext(), BannerHelper.buildAffiliateUrl(scene))
                    }
                }

                4 -> {
                    // Shows the workout dialog only when every link from the VIP data down to the
                    // workout is non-null. If any link is null, nothing is shown, although the
                    // fragment has already been dismissed.
                    AlarmVipManager.currentVipData()?.explore?.definition?.video?.workout?.let {
                        BaseDialogFragment.show(WorkoutDetailDialog(), bundleOf("workout" to it), 6)
                    }
                }

                6 -> {
                    // Follows the same null-chain rule as the workout case, ending at the
                    // soundscape.
                    AlarmVipManager.currentVipData()?.explore?.definition?.audio?.soundscape?.let {
                        BaseDialogFragment.show(SoundscapeDetailDialog(), bundleOf("soundscape" to it), 6)
                    }
                }

                3 -> {
                    val scene =
                        if (fragment.moodViewModel.value.source == "HomePage") {
                            BannerScene.HomeMoodTracker
                        } else {
                            BannerScene.LibraryMoodTracker
                        }
                    // The params value sent with the navigation is a JSON object holding only
                    // appType, turned into a string before it goes into the bundle.
                    val jsonObject = JSONObject()
                    jsonObject.put("appType", "android")
                    val params = jsonObject.toString()
                    fragment.findNavController().navigate(
                        2131361972,
                        bundleOf(
                            "url" to "https://app.example/cross_depress/introduction",
                            "params" to params,
                            "scene" to scene.name,
                        ),
                    )
                }

                1 -> {
                    // Follows the same null-chain rule, ending at the meditation.
                    AlarmVipManager.currentVipData()?.explore?.definition?.audio?.meditation?.let {
                        BaseDialogFragment.show(MeditationDetailDialog(), bundleOf("meditation" to it), 6)
                    }
                }

                5 -> {
                    // Shows the reflection list with no arguments.
                    BaseDialogFragment.show(ReflectionListFragment(), null, 7)
                }

                2 -> {
                    // Posts RouteAction.Default to the state view model's channel instead of
                    // opening anything directly.
                    fragment.stateViewModel.value.channel.post(RouteAction.Default)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        14 -> {
            // The Boolean is cast but not read, so either value dismisses the dialog.
            value as Boolean
            (target as MoodTreatmentDialog).dismiss()
            Unit
        }

        // Passes the value straight to the observer's onChanged.
        15 -> {
            (target as Observer<Any?>).onChanged(value)
            Unit
        }

        16 -> {
            // Reacts to the effect job finishing; cause is its failure, or null.
            val recomposer = target as RecomposerHolder
            val cause = value as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed", cause)
            // Holds the lock so that, for other code using the same lock, the job check and the
            // state changes happen as one step. With a live job, the state goes to ShuttingDown,
            // the job is cancelled with the wrapped cause, the runner is cleared and a
            // ComposeRunner is attached to run on completion. With no job, the cancellation is
            // stored as errorCause and the state goes straight to ShutDown.
            synchronized(recomposer.lock) {
                val job = recomposer.job
                if (job != null) {
                    recomposer.stateFlow.value = CoroutineStatus.ShuttingDown
                    job.cancel(cancellation)
                    recomposer.runner = null
                    job.invokeOnCompletion(ComposeRunner(7, recomposer, cause))
                } else {
                    recomposer.errorCause = cancellation
                    recomposer.stateFlow.value = CoroutineStatus.ShutDown
                }
            }
            Unit
        }

        17 -> {
            // A BaseSink value receives put(4) before it is recorded; any other value is recorded
            // as it is.
            val eventMonitor = target as SetTracker
            if (value is BaseSink) {
                value.put(4)
            }
            eventMonitor.record(value)
            Unit
        }

        18 -> {
            // Loads a copy of the request whose first field is null and whose other fields are
            // copied, then returns the loaded value.
            val resolver = target as FontFamily.Resolver
            val request = value as RecordRequest
            resolver.load(
                RecordRequest(null, request.source, request.kind, request.mode, request.cacheKey),
            ).value
        }

        19 -> {
            val store = target as HeartBeatInfoStorage
            val preferences = value as MutablePreferences
            // The loop skips entries that are not Sets, such as the Long count it stores. For
            // example, with three date sets of which two contain today, those two shrink to a set
            // holding only today, the third is removed and the count is stored as 2. When none
            // match, the count key is removed instead.
            val countKey = HeartBeatInfoStorage.countKey
            var count = 0L
            // Keeps only entries that contain today's date and stores how many remain
            for ((key, dates) in preferences.asMap().entries) {
                if (dates is Set<*>) {
                    key as Preferences.Key<*>
                    val today = store.formatDate(System.currentTimeMillis())
                    if (dates.contains(today)) {
                        preferences.put(key, java.util.Set.of(today))
                        count += 1L
                        continue
                    }
                    preferences.remove(key)
                }
            }
            if (count == 0L) {
                preferences.remove(countKey)
            } else {
                preferences.put(countKey, count)
            }
            null
        }

        20 -> {
            // Marks the guide finished before choosing where to go, so the mark is set on every
            // path; premium users go straight to main.
            val guideFragment = target as GuideFragment
            val guideViewModel = guideFragment.viewModel
            value as OpType
            GuideStorage.isGuideFinish = true
            if (app.billing5.SubscriptionState.isPremium()) {
                guideFragment.findNavController().navigate(R.id.action_guide_to_main)
                Unit
            } else {
                // Until the remote config is ready, the timing is OFF, so the extend page cannot
                // be chosen.
                val timing =
                    if (RemoteConfig.readyFlag.value == true) {
                        SubscribeTimingConfig.timing().extendGuide
                    } else {
                        SubscribeTiming.OFF
                    }
                // The subscribe step runs until isGuideSubscribeFinish is set. After that only the
                // extend page can still appear.
                if (!GuideStorage.isGuideSubscribeFinish) {
                    // Whether to show a purchase page comes from one of two config keys, chosen by
                    // whether the guide experiment is enabled; both default to true.
                    val showIap =
                        if (GuideExperiment.isEnabled()) {
                            val enabled = RemoteConfig.getBoolean("issue-93wmm9qtg", "if_exist_iap", true)
                            if (DebugFlags.enabled) {
                                ExperimentLog.d(enabled)
                            }
                            enabled
                        } else {
                            RemoteConfig.getBoolean("issue-8q1yzotl5", "if_iap_exist", true)
                        }
                    if (showIap) {
                        // Outside the experiment, a free_trial_page of 7Days means a trial, and
                        // every other value, including OFF, means none.
                        val hasFreeTrial =
                            if (GuideExperiment.isEnabled()) {
                                GuideExperiment.freeTrialMode() != FreeTrialMode.Off
                            } else {
                                val page = RemoteConfig.getString("issue-8q1yzotl5", "free_trial_page", "7Days")
                                val trialPage =
                                    when (page) {
                                        "7Days" -> FreeTrialPage.Days7
                                        "OFF" -> FreeTrialPage.OFF
                                        else -> FreeTrialPage.OFF
                                    }
                                trialPage == FreeTrialPage.Days7
                            }
                        // The trial page is used only when a trial exists and no influencer
                        // discount applies. With the discount, the user goes to subscribe with the
                        // influencer content arguments; otherwise subscribe gets an empty bundle.
                        if (hasFreeTrial && !guideViewModel.value.useInfluenceDiscount) {
                            guideFragment.findNavController().navigate(R.id.action_guide_to_trial)
                        } else {
                            val arguments =
                                if (guideViewModel.value.useInfluenceDiscount) {
                                    bundleOf(
                                        "content_style" to "Influencer_Before_After",
                                        "price_content" to "Influencer_TwoPricePlan",
                                    )
                                } else {
                                    bundleOf()
                                }
                            guideFragment.findNavController().navigate(R.id.action_guide_to_subscribe, arguments)
                        }
                    } else {
                        // With no purchase page, the subscribe step is marked done here. The user
                        // then goes to the extend page only when the timing is AddTask, and to
                        // main otherwise.
                        GuideStorage.isGuideSubscribeFinish = true
                        if (timing == SubscribeTiming.AddTask) {
                            guideFragment.findNavController().navigate(R.id.action_guide_to_extend)
                        } else {
                            guideFragment.findNavController().navigate(R.id.action_guide_to_main)
                        }
                    }
                } else if (!GuideStorage.isGuideExtendFinish && timing == SubscribeTiming.AddTask) {
                    // Reached once subscribe is done: the extend page is shown while it is
                    // unfinished and the timing is AddTask.
                    guideFragment.findNavController().navigate(R.id.action_guide_to_extend)
                } else {
                    guideFragment.findNavController().navigate(R.id.action_guide_to_main)
                }
                Unit
            }
        }

        21 -> {
            // The activity may be null; then no flag is added, but EffectCleanup(activity, 16) is
            // still returned as the effect body's value.
            val activity = target as Activity?
            value as DisposableEffectScope
            activity?.window?.addFlags(128)
            EffectCleanup(activity, 16)
        }

        22 -> {
            val fragment = target as PomodoroFragment
            val mode = value as TimerMode
            // Switches the timer type through TimerStore2 with the mode passed in.
            TimerStore2.switchTimerType(mode)
            Unit
        }

        23 -> {
            val fragment = target as AudioPickerFragment
            val audioInfo = value as AudioInfo?
            val timerConfig = fragment.viewModel
            // Saving the chosen audio runs later on the view-model scope, while playback starts or
            // stops at once, so playback does not wait for the save. A null audio stops playback
            // and logs no event.
            timerConfig.viewModelScope.launch { timerConfig.setPair(audioInfo) }
            if (audioInfo != null) {
                val audioId = audioInfo.id
                EventLogger.logEvent("timerpomo_audio_on")
                Helpers.logEvent("Timer_audio_on", mapOf("audio_id" to audioId))
                (fragment.audioStateVm.value as AudioPlayerViewModel)
                    .play(fragment.requireContext(), audioInfo.audio, audioId)
            } else {
                (fragment.audioStateVm.value as AudioPlayerViewModel).stopPlayback()
            }
            Unit
        }

        24 -> {
            val fragment = target as FinishFragment
            val tag = value as String
            val timerConfig = fragment.strategy
            // Both events are logged for every tag, whether preset or custom.
            EventTracker.track("Timer_tag_change", mapOf("tag" to tag))
            EventTracker.track("Pomo_tag_change", mapOf("tag" to tag))
            timerConfig.scope.launch { timerConfig.saveTag(tag) }
            // Preset tags are compared through their localized strings, built by reading each
            // presetMinutes value as a string resource id. A tag equal to one of them is saved as
            // the current tag but is not inserted into the tag table.
            val presetTags = fragment.presetMinutes.map { AppStrings.getString(it.toInt()) }
            // Only custom tags are stored
            if (!presetTags.contains(tag)) {
                // The existing row's version is carried into the new row, or 0 when the tag is
                // new; the read and the insert go through two separate DAO callbacks.
                val existing = (TimerStore.daoCallBack() as TimerDao).getTag(tag)
                val actionDao = TimerStore.secondaryDaoCallBack() as TimerDao
                actionDao.insertTag(RoomTimerTag(tag, System.currentTimeMillis(), existing?.version ?: 0))
            }
            fragment.dismiss()
            Unit
        }

        25 -> {
            val dialog = target as PomodoroFragment
            val count = value as Int
            // The picked number means cycles when cycleSetting is pomodoroCycle and minutes
            // otherwise. The update is launched, and the dialog is dismissed without waiting for
            // it.
            if (dialog.cycleSetting.value == "pomodoroCycle") {
                val timerViewModel = dialog.viewModel
                timerViewModel.viewModelScope.launch { timerViewModel.updateCycles(count) }
            } else {
                val timerViewModel = dialog.viewModel
                timerViewModel.viewModelScope.launch { timerViewModel.updateMinutes(count) }
            }
            dialog.dismiss()
            Unit
        }

        26 -> {
            // Returns true when both filters are the same one of the three rule types, whatever
            // their fields. The when has no else branch, so it compiles only if these three types
            // cover every HabitFilter.
            val completionRule = target as HabitFilter
            val habitFilter = value as HabitFilter
            when (completionRule) {
                is CompletionRule -> habitFilter is CompletionRule
                is ToggleHabitRule -> habitFilter is ToggleHabitRule
                is RepeatingHabitRule -> habitFilter is RepeatingHabitRule
            }
        }

        27 -> {
            val failedCommand = target as EditCommand
            val command = value as EditCommand
            // Both prefixes are three characters wide, so marked and unmarked lines stay aligned;
            // the failed command is matched by identity, not by equality.
            val line = StringBuilder(if (failedCommand === command) " > " else "   ")
            // Text commands print only their text length and cursor position, never the text
            // itself. Other known commands use their own toString, and an unknown subclass prints
            // its simple class name, or a fixed placeholder when it has none.
            val description =
                when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=" + command.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ")"

                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=" + command.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ")"

                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
            line.append(description).toString()
        }

        28 -> {
            // The AppServices argument is only cast; the result is whatever the captured Callable2
            // returns.
            value as AppServices
            (target as Callable2).call()
        }

        else -> {
            // Stores the connection on the holder as its database.
            val db = value as SQLiteConnection
            (target as TimerFragmentHolder).database = db
            Unit
        }
    }
}
