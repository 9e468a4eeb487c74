/*
 * Performs one of many UI, data and HTTP/2 actions chosen by kind, with receiver and argument cast
 * to the types that branch expects, so each instance is a captured zero-argument function. The two
 * secondary constructors build kinds 4 and 0 from typed parameters. Most branches forward to a
 * callback, update Compose state, show a dialog or log an event, and return Unit; kind 5 returns a
 * magnifier Offset instead. Kind 18 applies HTTP/2 peer settings and queues a kind 19 instance
 * that shares an ObjectRef, so the listener receives the merged settings. A kind paired with the
 * wrong types fails with a ClassCastException.
 */
package app.challenge

import analytics.EventMessages
import analytics.EventParams
import analytics.Events
import android.os.Bundle
import androidx.collection.ScatterSet
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.CrashReporting
import config.RemoteConfigs
import dialogs.BedChallengeDialog
import dialogs.CampusChallengeDialog
import dialogs.GreenChallengeDialog
import dialogs.StreakChallengeDialog
import discard.DiscardChangeDialog
import entries.Entry
import env.AppEnv
import guide.GuideDialog
import habits.HabitRepository
import java.io.IOException
import java.util.Locale
import app.core.GsonHolder
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import life.enerjoy.alarm.schedule.db.RoomChallenge
import listing.ItemListFragment
import app.period.ChallengeType
import app.period.JoinResult
import mood.Mood
import mood.MoodFragment
import names.NameKeys
import nav.Dialogs
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import options.AlarmOption
import prompts.PromptDialog
import prompts.PromptPrefs
import record.MoodRecordDialog
import config.RemoteConfig
import remote.TimingConfig
import alarm.schedule.repeat.RepeatRule
import results.FragmentResults
import runtime.ScopeRecorder
import settings.SettingsItem
import sheet.SheetController
import storage.Prefs
import survey.SurveyStep
import survey.SurveyViewModel
import tags.AddTagDialog
import tags.EditTagDialog
import templates.HabitTemplates
import themes.ThemeItem
import app.time.TimeUtils
import treatment.TreatmentDialog
import treatment.TreatmentOption
import ui.OverlayState
import app.util3.DateUtils
import util.SoundEffects
import util.Toasts
import vibration.VibrationController as Haptics

class SwitchedLambda(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : () -> Any? {
  /**
   * Builds kind 4, which starts block in scope when invoked.
   */
  constructor(
    scope: CoroutineScope,
    block: suspend () -> Unit,
  ) : this(4, scope, block)

  /**
   * Builds kind 0, with the view model as receiver and the challenge type as argument.
   */
  constructor(
    viewModel: ActivityFragment,
    type: ChallengeType,
    fragment: ChallengeHomeFragment,
  ) : this(0, viewModel, type)

  override fun invoke(): Any? {
    return when (kind) {
      // Joining runs in two phases: first a JoinResult is decided, then events and a dialog follow
      // only on Success. The join itself keys on viewModel.type, while the reporting and the
      // dialog choice use the type passed as argument.
      0 -> {
        val viewModel = this.receiver as ActivityFragment
        val type = this.argument as ChallengeType
        val result: JoinResult
        if (viewModel.config == null) {
          result = JoinResult.NoConfig
        } else {
          val challenge = viewModel.challenge.value
          // A missing challenge counts as not joined, because a null status matches neither value.
          // Only in_progress or completed leads to AlreadyJoin.
          if (challenge?.status != "in_progress" && challenge?.status != "completed") {
            val joinType = viewModel.type
            val config = ChallengeManager.configs().firstOrNull { it.typeId == joinType.id }
            if (config == null) {
              result = JoinResult.NoConfig
            } else {
              val today = DateUtils.toDayIndex(DateUtils.today())
              // Both bounds are inclusive. With startDay 100 and endDay 130, a today of 130 still
              // joins and 131 gives Expired.
              if (today < config.startDay) {
                result = JoinResult.NotStart
              } else if (today > config.endDay) {
                result = JoinResult.Expired
              } else {
                val actionDao = ChallengeManager.actionDaoCallBack.invoke()
                val id = joinType.id
                val challengeId = joinType.id
                // The stored row's joinCount is carried into the new row, falling back to 0 when
                // no row exists for this id.
                val existing: RoomChallenge? = ChallengeManager.daoCallBack.invoke().findById(challengeId)
                val joinCount = existing?.joinCount ?: 0
                val updatedAt = System.currentTimeMillis()
                val joinedAt = System.currentTimeMillis()
                actionDao.insert(
                  RoomChallenge(
                    id,
                    joinCount,
                    challengeId,
                    "in_progress",
                    0,
                    joinedAt,
                    updatedAt,
                    0L,
                  ),
                )
                // Trackers and changeEvent are signalled only after the in_progress row has been
                // inserted.
                ChallengeManager.trackers[joinType]?.onJoined()
                ChallengeManager.changeEvent.send(Unit)
                result = JoinResult.Success
              }
            }
            // This refresh runs for NoConfig, NotStart, Expired and Success from this branch. It
            // does not run for AlreadyJoin, or when viewModel.config is null.
            viewModel.viewModelScope.launch { viewModel.refresh() }
          } else {
            result = JoinResult.AlreadyJoin
          }
        }
        if (result != JoinResult.Success) {
          Unit
        } else {
          // Ordinals 0 to 4 each map to one event name. Any other ordinal throws
          // NoWhenBranchMatchedException, so a new ChallengeType needs a branch here and in the
          // dialog switch below.
          when (type.ordinal) {
            0 -> Events.report("streak_challenge_joined")
            1 -> Events.report("campus_challenge_joined")
            2 -> Events.report("green_challenge_joined")
            3 -> Events.report("bed_challenge_joined")
            4 -> Events.report("apex_streak_2026_joined")
            else -> {
              throw NoWhenBranchMatchedException()
            }
          }
          Events.report("challenge_joined")
          val params = EventParams.of("Name", type.id, "Challenge_Joined", "name")
          val message = EventMessages.build("Challenge_Joined", "event: ", "Challenge_Joined", "message", params)
          CrashReporting.getInstance().core.log(message)
          // Ordinals 0 and 4 share StreakChallengeDialog and differ only in is_streak_2026, false
          // versus true.
          when (type.ordinal) {
            0 -> {
              val dialog = StreakChallengeDialog()
              val arguments = Bundle()
              arguments.putBoolean("is_streak_2026", false)
              dialog.arguments = arguments
              Dialogs.show(dialog)
            }
            1 -> {
              Dialogs.show(CampusChallengeDialog())
            }
            2 -> {
              Dialogs.show(GreenChallengeDialog())
            }
            3 -> {
              Dialogs.show(BedChallengeDialog())
            }
            4 -> {
              val dialog = StreakChallengeDialog()
              val arguments = Bundle()
              arguments.putBoolean("is_streak_2026", true)
              dialog.arguments = arguments
              Dialogs.show(dialog)
            }
            else -> {
              throw NoWhenBranchMatchedException()
            }
          }
          Unit
        }
      }
      // Moves the step state to 3 and raises the flag in the same call.
      1 -> {
        val step = this.receiver as MutableIntState
        val value = this.argument as MutableState<Boolean>
        step.intValue = 3
        value.value = true
        Unit
      }
      // The shown flag is set before the dialog's ui state is marked confirmed.
      2 -> {
        val dialog = this.receiver as GuideDialog
        val shown = this.argument as MutableState<Boolean>
        shown.value = true
        dialog.uiState().confirmed = true
        Unit
      }
      // Calls the receiver callback first. A habit is then built from the video's repeat settings
      // and saved, but only when the VIP resource data has a habit for video.habitId; otherwise
      // nothing beyond the callback happens.
      3 -> {
        val function = this.receiver as () -> Any?
        val video = this.argument as DiscoverVideo.Habit
        function.invoke()
        // The id comes from nextHabitId with an empty exclusion set. The same id is logged as
        // habitID after saving.
        val id: Long = HabitRepository.nextHabitId(emptySet())
        val habitId = video.habitId
        val data = RemoteConfigs.vipData()
        val habit = data?.resource?.habit?.get(habitId)
        if (habit != null) {
          val name = habit.name
          val repeat = video.repeat.lowercase(Locale.ROOT)
          // For weekly, a circle of 1-3-7 becomes 1,3,0, and parts that are not numbers are
          // dropped. For monthly, the parts are only rejoined with commas, without checks. Any
          // other repeat gives an empty string.
          val days: String =
            if (repeat == "weekly".lowercase(Locale.ROOT)) {
              // Weekdays are stored modulo 7, so a 7 becomes 0.
              video.circle
                .split("-")
                .mapNotNull { it.toIntOrNull()?.rem(7) }
                .joinToString(",")
            } else if (repeat == "monthly".lowercase(Locale.ROOT)) {
              video.circle.split("-").joinToString(",")
            } else {
              ""
            }
          val repeatKey = video.repeat.lowercase(Locale.ROOT)
          // Matching ignores case because both sides are lowercased, so Weekly and WEEKLY both
          // give 2. An unknown repeat falls back to 0, the same value as doItOnce.
          val repeatType: Int =
            when (repeatKey) {
              "monthly".lowercase(Locale.ROOT) -> 3
              "weekly".lowercase(Locale.ROOT) -> 2
              "daily".lowercase(Locale.ROOT) -> 1
              "doItOnce".lowercase(Locale.ROOT) -> 0
              else -> 0
            }
          // An empty every means an interval of 1.
          val every: Int =
            if (video.every.length == 0) {
              1
            } else {
              video.every.toInt()
            }
          val rule = RepeatRule(repeatType, every, RepeatRule.Days(days))
          // For a one-off rule (type 0), the start date is parsed from video.endDate after every
          // non-digit is removed, so separators do not matter. A parse failure throws in debug
          // builds and falls back to today otherwise. Repeating rules always start today.
          val startDate: Int =
            if (rule.type == 0) {
              if (video.endDate.length == 0) {
                DateUtils.today()
              } else {
                val endDate = video.endDate
                try {
                  DateUtils.fromDate(Regex("\\D+").replace(endDate, "").toInt())
                } catch (e: Exception) {
                  if (AppEnv.instance().isDebug()) {
                    throw IllegalArgumentException("Invalid date format")
                  }
                  DateUtils.today()
                }
              }
            } else {
              DateUtils.today()
            }
          // A one-off rule or an empty endDate stores 0. Only repeating rules with an endDate keep
          // it, parsed the same digit-only way but with no fallback.
          val endDate: Int =
            if (rule.type == 0 || video.endDate.length == 0) {
              0
            } else {
              DateUtils.fromDate(Regex("\\D+").replace(video.endDate, "").toInt())
            }
          // Taking the current maximum sort order plus one places the new habit after all existing
          // ones.
          val sortOrder = HabitRepository.maxSortOrder() + 1
          // The repeat rule is stored in the habit as its Gson JSON form.
          val ruleJson: String = GsonHolder.gson().toJson(rule)
          val template = HabitTemplates.newHabit()
          val color = habit.color
          val nameKey = habit.nameKey
          val newHabit =
            template.copy(
              id = id,
              habitId = habitId,
              startDate = startDate,
              endDate = endDate,
              repeatRule = ruleJson,
              nameKey = NameKeys.resolve(nameKey),
              name = name,
              color = color,
              sortOrder = sortOrder,
            )
          // The habit is saved before it is scheduled, and the log entry afterwards records the
          // new id.
          HabitRepository.saveHabit(newHabit)
          SoundEffects.play("create_record")
          HabitRepository.scheduleHabit(newHabit, false, false)
          val params = mapOf("habitID" to id)
          val message =
            EventMessages.build("Routineplan_Habit_Added", "event: ", "Routineplan_Habit_Added", "message", params)
          CrashReporting.getInstance().core.log(message)
        }
        Unit
      }
      4 -> {
        val scope = this.receiver as CoroutineScope
        val block = this.argument as suspend () -> Unit
        // UNDISPATCHED runs block on the calling thread at once, up to its first suspension,
        // instead of waiting for the scope's dispatcher.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
        Unit
      }
      // Any null along the chain gives an Unspecified centre: no drag position, missing or empty
      // text, no dragging handle, no state, no layout or no delegate text.
      5 -> {
        val manager = this.receiver as TextFieldSelectionManager
        val magnifierSize = (this.argument as MutableState<IntSize>).value
        val dragPosition = manager.currentDragPosition
        // Centre of the magnifier over the dragged handle, Unspecified when it cannot be placed.
        val center: Offset =
          run center@{
            if (dragPosition != null) {
              val text = manager.transformedText
              if (text != null && text.text.length != 0) {
                val rawOffset =
                  when (manager.draggingHandle) {
                    null -> return@center Offset.Unspecified
                    // Both the cursor and the selection-start handle anchor on selection.start.
                    Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                    Handle.SelectionEnd -> manager.value.selection.end
                  }
                val state = manager.state
                if (state != null) {
                  val layoutResult = state.layoutResult
                  if (layoutResult != null) {
                    val transformed = manager.state?.textDelegate?.text
                    if (transformed != null) {
                      // The offset is mapped into the transformed text and clamped to its length,
                      // so an offset past the end lands on the last line.
                      val textOffset =
                        manager.offsetMapping.originalToTransformed(rawOffset).coerceIn(0, transformed.text.length)
                      val dragX = layoutResult.translateDecorationToInnerCoordinates(dragPosition).x
                      val textLayout = layoutResult.value
                      val paragraph = textLayout.multiParagraph
                      val line = paragraph.getLineForOffset(textOffset)
                      val lineLeft = textLayout.getLineLeft(line)
                      val lineRight = textLayout.getLineRight(line)
                      // The x follows the drag but is held between the line's two ends. minOf and
                      // maxOf keep the range valid whichever end is larger.
                      val centerX = dragX.coerceIn(minOf(lineLeft, lineRight), maxOf(lineLeft, lineRight))
                      // If the drag is more than half the magnifier's width beyond the line, no
                      // centre is given. For example, with a line from 10 to 200, dragX 260 and
                      // width 100, centerX is 200, and 60 > 50 gives Unspecified. A zero size
                      // skips this check.
                      if (magnifierSize == IntSize.Zero || !(abs(dragX - centerX) > magnifierSize.width / 2)) {
                        val lineTop = paragraph.getLineTop(line)
                        // The y is the middle of the line, so a top of 40 and a bottom of 60 give
                        // 50.
                        val centerY = (paragraph.getLineBottom(line) - lineTop) / 2 + lineTop
                        return@center Offset(centerX, centerY)
                      }
                    }
                  }
                }
              }
            }
            Offset.Unspecified
          }
        center
      }
      6 -> {
        (this.receiver as (Soundscape) -> Any?).invoke(this.argument as Soundscape)
        Unit
      }
      7 -> {
        val dialog = this.receiver as PromptDialog
        val survey = this.argument as Lazy<SurveyViewModel>
        // The prompt is dismissed and the survey is marked Finished before the prompt's view model
        // refreshes. Reading survey.value initializes the Lazy if nothing has read it yet.
        dialog.dismiss()
        survey.value.step.set(SurveyStep.Finished)
        val viewModel = dialog.viewModel
        viewModel.viewModelScope.launch { viewModel.refresh() }
        Unit
      }
      8 -> {
        val controller = this.receiver as SheetController
        val visible = this.argument as MutableState<Boolean>
        controller.close()
        visible.value = false
        // Besides closing and hiding the sheet, this branch sets PromptPrefs.promptHandled and
        // shows a toast for a fixed string resource id.
        PromptPrefs.promptHandled = true
        Toasts.show(2131886102)
        Unit
      }
      9 -> {
        (this.receiver as (SettingsItem) -> Any?).invoke(this.argument as SettingsItem)
        Unit
      }
      // Saves the mood, then shows either the treatment dialog or the mood record dialog, never
      // both.
      10 -> {
        val fragment = this.receiver as MoodFragment
        val mood = this.argument as MutableState<Mood?>
        Haptics.tick()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.save() }
        run check@{
          // When the remote flag is off, TimingConfig(0) is used instead of reading the remote
          // timing object.
          val timing =
            if (!RemoteConfig.getBoolean("issue-923wj3lqy", "if_open", false)) {
              TimingConfig(0)
            } else {
              RemoteConfig.getObject(TimingConfig::class.java, "issue-923wj3lqy", "timing")
            }
          if (timing.shouldShow()) {
            val lastShown = Prefs.of("GalmeTor").getLong("moodTrackerTreatmentDialogLastShowTime", 0L)
            // A stored time of 0 means the treatment dialog has never been shown, so the wait is
            // skipped. return@check leaves only the run block, so the record dialog below is still
            // shown.
            if (lastShown != 0L) {
              // The treatment dialog is offered again only five days after it was last shown.
              val nextAllowed = TimeUtils.alignToDay(lastShown + 432000000L)
              if (System.currentTimeMillis() < nextAllowed) {
                return@check
              }
            }
            // Only Okay, Bad and NotGreat get the treatment dialog. return Unit exits invoke,
            // which skips the record dialog.
            if (mood.value == Mood.Okay || mood.value == Mood.Bad || mood.value == Mood.NotGreat) {
              Dialogs.show(TreatmentDialog())
              return Unit
            }
          }
        }
        Dialogs.show(MoodRecordDialog())
        Unit
      }
      11 -> {
        val function = this.receiver as (TreatmentOption) -> Any?
        val option = this.argument as TreatmentOption
        function.invoke(option)
        Unit
      }
      12 -> {
        // Each element of the set is passed to recorder.record.
        val elements = this.receiver as ScatterSet<Any?>
        val recorder = this.argument as ScopeRecorder
        elements.forEach { recorder.record(it) }
        Unit
      }
      13 -> {
        val function = this.receiver as (AlarmOption) -> Any?
        val option = this.argument as AlarmOption
        function.invoke(option)
        Unit
      }
      14 -> {
        val text = this.receiver as String
        val state = this.argument as MutableState<String>
        state.value = text
        Unit
      }
      15 -> {
        val function = this.receiver as (Int) -> Any?
        val selected = this.argument as MutableIntState
        function.invoke(selected.intValue)
        Unit
      }
      17 -> {
        // An IOException from the listener is logged at INFO and the stream is closed with
        // PROTOCOL_ERROR. An IOException from that close is swallowed, so neither IOException
        // escapes this task.
        val connection = this.receiver as Http2Connection
        val stream = this.argument as Http2Stream
        try {
          connection.listener.onStream(stream)
        } catch (e: IOException) {
          Platform.get().log("Http2Connection.Listener failure for ${connection.connectionName}", Platform.INFO, e)
          try {
            stream.close(ErrorCode.PROTOCOL_ERROR, e)
          } catch (ignored: IOException) {
          }
        }
        Unit
      }
      18 -> {
        val reader = this.receiver as Http2Connection.ReaderRunnable
        val settings = this.argument as Settings
        val newPeerSettings = Ref.ObjectRef<Settings>()
        val connection = reader.`this$0`
        var streamsToNotify: Array<Http2Stream>? = null
        val delta: Long
        // The writer lock is taken before the connection lock. Both are held while peerSettings is
        // replaced and the listener task is queued.
        synchronized(connection.writer) {
          synchronized(connection) {
            val previousPeerSettings = connection.peerSettings
            // The incoming settings are merged over a copy of the previous peer settings, so any
            // values the peer did not send are kept.
            val merged = Settings()
            merged.merge(previousPeerSettings)
            merged.merge(settings)
            newPeerSettings.element = merged
            // delta is the change in initial window size: going from 65535 to 131072 gives 65537,
            // and a shrink gives a negative delta.
            delta = merged.initialWindowSize.toLong() - previousPeerSettings.initialWindowSize
            // Streams are captured only when the window changed and at least one stream exists.
            if (delta != 0L && !connection.streams.isEmpty()) {
              streamsToNotify = connection.streams.values.toTypedArray()
            }
            connection.peerSettings = newPeerSettings.element
            // The listener is not called under these locks. The kind 19 instance calls it from
            // settingsListenerQueue with the same ObjectRef, which already holds the merged
            // settings.
            connection.settingsListenerQueue.execute(
              "${connection.connectionName} onSettings",
              block = SwitchedLambda(19, connection, newPeerSettings) as () -> Unit,
            )
          }
          // The ack is written while the writer lock is still held. An IOException here closes the
          // whole connection with PROTOCOL_ERROR.
          try {
            connection.writer.applyAndAckSettings(newPeerSettings.element)
          } catch (e: IOException) {
            val code = ErrorCode.PROTOCOL_ERROR
            connection.close(code, code, e)
          }
        }
        // Stream windows are adjusted after both connection locks are released, each under its own
        // stream lock. notifyAll runs only when the window grew, waking threads that wait on that
        // stream's monitor.
        val streams = streamsToNotify
        if (streams != null) {
          for (stream in streams) {
            synchronized(stream) {
              stream.writeBytesMaximum += delta
              if (delta > 0L) {
                (stream as java.lang.Object).notifyAll()
              }
            }
          }
        }
        Unit
      }
      19 -> {
        val connection = this.receiver as Http2Connection
        val settingsRef = this.argument as Ref.ObjectRef<Settings>
        connection.listener.onSettings(connection, settingsRef.element)
        Unit
      }
      20 -> {
        // The overlay is reset before the action runs.
        val overlay = this.receiver as OverlayState
        val action = this.argument as () -> Any?
        OverlayState.reset(overlay)
        action.invoke()
        Unit
      }
      21 -> {
        val dialog = this.receiver as AddTagDialog
        val tag = this.argument as String
        // The tag is published as a fragment result only when the dialog has an activity; the
        // dialog is dismissed either way.
        val activity = dialog.activity
        if (activity != null) {
          activity.supportFragmentManager.setFragmentResult(
            "ManageTaskAddTagDialog_AddedTag",
            bundleOf("ManageTaskAddTagDialog_AddedTag" to tag),
          )
        }
        dialog.dismiss()
        Unit
      }
      22 -> {
        // A result on req_DiscardChange calls onDiscard with true, and the listener is tied to the
        // edit dialog's view lifecycle. The discard dialog is then opened with timing set to tag.
        val dialog: Fragment = this.receiver as EditTagDialog
        val onDiscard = this.argument as (Boolean) -> Any?
        val callback: () -> Unit = { onDiscard.invoke(true) }
        val activity = dialog.activity
        if (activity != null) {
          activity.supportFragmentManager.setFragmentResultListener(
            "req_DiscardChange",
            dialog.viewLifecycleOwner,
          ) { _, _ -> callback() }
        }
        Dialogs.show(DiscardChangeDialog(), bundleOf("timing" to "tag"))
        Unit
      }
      23 -> {
        val function = this.receiver as (MotivationResourceConfig.MotivationCategory) -> Any?
        val category = this.argument as MotivationResourceConfig.MotivationCategory
        function.invoke(category)
        Unit
      }
      24 -> {
        val function = this.receiver as (ThemeItem) -> Any?
        val theme = this.argument as ThemeItem
        function.invoke(theme)
        Unit
      }
      25 -> {
        val styles = this.receiver as ArrayList<*>
        val selected = this.argument as MutableState<*>
        val dialog = SubscribeInappDialog()
        // selected must hold a number that is a valid index into styles. The style at that index
        // goes to the subscription dialog under the key style.
        val style = styles[(selected.value as Number).toInt()]
        Dialogs.show(dialog, bundleOf("style" to style))
        Unit
      }
      26 -> {
        // Replaces the whole list, so afterwards it holds exactly this one item.
        val items = this.receiver as SnapshotStateList<String>
        val item = this.argument as String
        items.clear()
        items.add(item)
        Unit
      }
      27 -> {
        val fragment = this.receiver as ItemListFragment
        val entry = this.argument as Entry
        val viewModel = fragment.homeViewModel()
        viewModel.select(entry, false)
        Unit
      }
      else -> {
        // Any other kind is a guarded action: it ticks and runs only when pressed holds false.
        val pressed = this.receiver as MutableState<*>
        val action = this.argument as () -> Any?
        if (pressed.value as Boolean) {
          Unit
        } else {
          Haptics.tick()
          action.invoke()
          Unit
        }
      }
    }
  }
}
