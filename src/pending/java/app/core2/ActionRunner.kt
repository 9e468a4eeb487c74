/*
 * Runs ActionRunner's action numbers as an extension function: each branch casts first, second and
 * third to the types it needs, does one job and mostly returns Unit. The jobs cover composer and
 * slot-reader bookkeeping, launching coroutine blocks through Launcher, certificate-pinning
 * lookups, opening a database connection, saving and queueing data, and driving dialogs and bottom
 * sheets for habits, tags, routines, goals, repeats and reminders. The branches keep no state of
 * their own, since all state lives in the passed objects. A wrong argument type fails with
 * ClassCastException at the cast.
 */
package app.core2

import android.os.Build
import androidx.fragment.app.Fragment
import app.context.AppContext
import changes.ChangeBuffer
import changes.KeyTracker
import common.ActivityTracker
import app.core.GsonHolder
import copy.CopyHabitBlock
import app.compat.Bundles
import core.KeyHolder
import coroutines.Launcher
import coroutines.Scope
import data.HabitStore
import database.ConnectionHelper
import database.JournalMode
import dbconfig.DriverConfig
import dialogs.DialogLauncher
import goal.GoalAmount
import goal.GoalUnit
import goal.GoalUnitDialog
import goal.GoalUnitEditor
import goal.ReminderEditor
import goal.RepeatSheet
import grouping.GroupKeys
import habit.HabitItem
import habitdialog.HabitDialog
import habitops.ReopenHabitBlock
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.time.LocalDate
import java.time.LocalTime
import keys.KeyInfo
import lambdas.RequestCallback
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomTag
import life.enerjoy.alarm.schedule.edit.EditReminderDialog
import life.enerjoy.alarm.schedule.edit.EditRepeatSettingDialog
import manage.RefreshTasksBlock
import notify.NotificationAccess
import offers.OfferManager
import offers.OfferSource
import offerui.OfferPresenter
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import options.AtHourReminder
import options.BeforeStartReminder
import options.CustomReminder
import options.NoReminder
import options.ReminderChoice
import options.RepeatChoice
import options.RepeatOption
import payload.TagPayload
import permission.Permissions
import player.AudioPlayer
import playback.PlaybackState
import results.FragmentResults
import routine.RoutineDraft
import routine.RoutineSource
import routineadd.AddRoutineBlock
import routineui.RoutineFragment
import schedule.Frequency
import schedule.ReminderSetting
import schedule.RepeatRule
import screen.MainScreen
import serialization.Serializer
import snapshot.SelectionList
import sqlite.Driver
import sqlutil.SqlExec
import storage.KeyValueStore
import sync.ActionQueue
import tagresults.TagAddedListener
import tags.AddTagDialog
import tags.TagListFragment
import taskedit.SaveRepeatBlock
import tasks.SuspendBlock
import time.DayCounter
import ui.SheetController
import util.Utils

// The rest of the first commit's class ActionRunner: its class line and action 5 stand in
// src/main/java/app/core2/ActionRunner.kt; these go back into that class as they compile.
/*
    /**
     * The marker is ignored and action is always 0.
     */
    constructor(composer: Composer, buffer: ChangeBuffer, slotState: SlotState, marker: ActionMarker?) :
        this(composer, buffer, slotState, 0)
*/
@Suppress("UNCHECKED_CAST")
fun ActionRunner.invokePending(): Any? {
        // Numbers without their own branch, including 5 and anything above 17, fall to the final
        // branch, which casts first to RepeatOption.
        when (action) {
            0 -> {
                val composer = first as Composer
                val buffer = second as ChangeBuffer
                val slotState = third as SlotState
                val recorder = composer.changeRecorder
                val savedBuffer = recorder.current
                // Each field swapped in below is saved first and restored in its own finally,
                // innermost first. This leaves the composer's buffer, slot state, pending counts
                // and map, and the recorder flag as they were found, even when the inner body
                // throws.
                try {
                    recorder.current = buffer
                    val savedSlotState = composer.slotState
                    val savedCounts = composer.pendingCounts
                    val savedMap = composer.pendingMap
                    // The pending counts and map start empty for the inner body and get their
                    // saved values back in the matching finally.
                    composer.pendingCounts = null
                    composer.pendingMap = null
                    try {
                        composer.slotState = slotState
                        val savedEnabled = recorder.enabled
                        try {
                            recorder.enabled = false
                            // always fails: there is nothing to invoke here
                            throw NullPointerException()
                        } finally {
                            recorder.enabled = savedEnabled
                        }
                    } finally {
                        composer.slotState = savedSlotState
                        composer.pendingCounts = savedCounts
                        composer.pendingMap = savedMap
                    }
                } finally {
                    recorder.current = savedBuffer
                }
            }

            1 -> {
                val scope = first as Scope
                val screen = second as MainScreen
                val state = third as MutableState2
                Launcher.launch(scope, null, null, SuspendBlock(screen, state, null, 15), 3)
                return Unit
            }

            2 -> {
                val anchor = first as SlotAnchor?
                val reader = second as SlotReader
                val tracker = third as KeyTracker
                // With an anchor, the reader moves by the distance from its current group to the
                // anchor's index, so current group 4 and anchor index 10 give advanceBy(6).
                // Without an anchor the reader stays where it is.
                if (anchor != null) {
                    reader.advanceBy(reader.indexOf(anchor) - reader.currentGroup)
                }
                // Collects key infos from the current group, then asks the tracker for keys
                // starting at the last one's key. When that key exists and the tracker returns
                // entries, the first tracker entry is replaced by KeyInfo(null, key): collected
                // [A(3), B(7)] and tracker [X, Y, Z] give [A, B, KeyInfo(null, 7), Y, Z]. An empty
                // collection leads to keysFrom(null), whose list is appended unchanged.
                val list = GroupKeys.collect(reader, null, reader.currentGroup, null)
                val last = list.lastOrNull() as KeyInfo?
                val key: Int? = last?.key
                var list1 = tracker.keysFrom(key)
                if (key != null && list1.isNotEmpty()) {
                    val head = list1.first() as KeyInfo
                    val list2 = list1.drop(1)
                    list1 = listOf(KeyInfo(null, key)) + list2
                }
                return list + list1
            }

            3 -> {
                val player = first as AudioPlayer
                val id = second as String
                val audio = third as Audio
                // Playback is set to paused before the Audio_stop event is built. The map records
                // the id, the audio's type as Source, and IsComplete as true.
                player.playbackState.updateState(null, PlaybackState.Pause)
                val map = mapOf(
                    "Id" to id,
                    "Source" to audio.type,
                    "IsComplete" to true
                )
                val message = Utils.formatEvent("Audio_stop", "event: ", "Audio_stop", "message", map)
                com.bumptech.glide.c_2.w().a.b(message)
                return Unit
            }

            4 -> {
                (first as MutableState2).value = null
                (second as MutableState2).value = null
                (third as MutableState2).value = false
                return Unit
            }

            6 -> {
                val fragment = first as ManageTaskFragment
                val selection = second as SelectionList
                val selectAll = third as MutableState2
                // The refresh block gets the view model and false. The selection is then cleared
                // and selectAll set to true, which under action 5 means the next click selects
                // every item.
                val viewModel = fragment.viewModel()
                Launcher.launch(
                    androidx.lifecycle.X_2.l(viewModel), null, null, RefreshTasksBlock(viewModel, false, null, 0), 3
                )
                selection.clear()
                selectAll.value = true
                return Unit
            }

            7 -> {
                val pinner = first as CertificatePinner
                var certificates = second as List<Certificate>
                val hostname = third as String
                val cleaner = pinner.b
                // When the pinner's b is non-null and its a returns a non-null list for the
                // hostname, that list replaces the given certificates; otherwise the input is
                // kept. Every entry is then cast, so a certificate that is not an X509Certificate
                // throws ClassCastException.
                if (cleaner != null) {
                    val cleaned = cleaner.a(hostname, certificates)
                    if (cleaned != null) {
                        certificates = cleaned
                    }
                }
                return certificates.map { it as X509Certificate }
            }

            8 -> {
                val pinner = first as CertificatePinner
                val handshake = second as Handshake
                val address = third as Address
                // Unlike action 7, this branch throws NullPointerException when b is null. The
                // handshake's certificates go to a, and its result is returned as is.
                val cleaner = pinner.b!!
                val certificates = handshake.a()
                return cleaner.a(address.h.d, certificates)
            }

            9 -> {
                val helper = first as ConnectionHelper
                val config = second as DriverConfig
                val fileName = third as String
                // The initializing flag is true only while configure runs, so any re-entry from
                // configure's callbacks throws here instead of recursing. The finally clears the
                // flag even if configure fails.
                if (helper.initializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (config.driver as Driver).open(fileName)
                // An unconfigured helper is configured on this connection. A configured one gets
                // synchronous = NORMAL under write-ahead logging and FULL under any other journal
                // mode, then its settings, then the onOpen callback, in that order.
                if (!helper.isConfigured) {
                    try {
                        helper.initializing = true
                        ConnectionHelper.configure(helper, connection)
                    } finally {
                        helper.initializing = false
                    }
                } else {
                    if (helper.config.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlExec.exec(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlExec.exec(connection, "PRAGMA synchronous = FULL")
                    }
                    ConnectionHelper.applySettings(connection)
                    helper.callbacks.onOpen(connection)
                }
                return connection
            }

            10 -> {
                val item = first as HabitItem
                val scope = second as Scope
                val controller = third as SheetController
                val dialog = HabitDialog()
                // The dialog gets the habit id, DayCounter.today() and the entrance "Copy". It is
                // shown before the copy block is launched with the sheet controller.
                val args = Bundles.bundleOf(
                    "habitId" to item.habit.id,
                    "day" to DayCounter.today(),
                    "entrance" to "Copy"
                )
                DialogLauncher.show(dialog, args, 6)
                Launcher.launch(scope, null, null, CopyHabitBlock(controller, null, 16), 3)
                return Unit
            }

            11 -> {
                val store = first as KeyValueStore
                val key = second as KeyHolder
                // The key object's key must be a String or the cast throws. Third is stored as its
                // JSON from the shared serializer.
                store.editor().putString(key.key as String, Serializer.instance().toJson(third))
                return Unit
            }

            12 -> {
                val fragment: Fragment = first as TagListFragment
                val addedTag = second as MutableState2
                val pendingTag = third as MutableState2
                // The dialog is shown first. The listener for ManageTaskAddTagDialog_AddedTag is
                // added only when both p() on the fragment and n() on its result are non-null;
                // otherwise the dialog runs with nothing listening for that result.
                DialogLauncher.show(AddTagDialog(), null, 7)
                val activity = fragment.p()
                if (activity != null) {
                    val manager = activity.n()
                    if (manager != null) {
                        val owner = fragment.viewLifecycleOwner
                        FragmentResults.listen(
                            manager, "ManageTaskAddTagDialog_AddedTag", owner, TagAddedListener(addedTag, pendingTag, 7)
                        )
                    }
                }
                return Unit
            }

            13 -> {
                val tag = first as RoomTag
                val s = second as String
                val s1 = third as String
                val gson = GsonHolder.get()
                // The payload holds the tag's type, the current time in milliseconds, its id and
                // its name. The target joins the two strings with a tilde, so "42" and "7" give
                // "42~7".
                val json = gson.toJson(TagPayload.Entry(tag.type, System.currentTimeMillis(), tag.id, tag.name))
                val target = s + "~" + s1
                val action = RoomAction(null, "tag", target, 2, json, tag.type, 0)
                ActionQueue.enqueue(action, false)
                return Unit
            }

            14 -> {
                val scope = first as Scope
                val habitState: MutableState = second as MutableState2
                val store = third as HabitStore
                // A habit whose start day is after today is not reopened, and only a toast is
                // shown. A start day equal to today or earlier goes on to the launch.
                if ((habitState.value as HabitItem).startDay > DayCounter.today()) {
                    Utils.showToast(2131953544, 0, AppContext.get())
                    return Unit
                } else {
                    Launcher.launch(scope, null, null, ReopenHabitBlock(store, habitState, null, 6), 3)
                    return Unit
                }
            }

            15 -> {
                val source: RoutineSource = first as RoutineDraft
                val fragment = second as RoutineFragment
                val scope = third as Scope
                // The launch is blocked only for a user who is not VIP, has no unlock and whose
                // routine is unsaved. In that case a pending offer is presented for AddRoutine, or
                // nothing happens when there is none. Every other user goes on to the launch.
                if (!vip.VipStatus.isVip()) {
                    if (!OfferManager.isUnlocked() && !source.isSaved()) {
                        val offer = OfferManager.pendingOffer()
                        if (offer == null) {
                            return Unit
                        }
                        (fragment.offerPresenter.value as OfferPresenter).present(offer, OfferSource.AddRoutine)
                        return Unit
                    }
                }
                Launcher.launch(scope, null, null, AddRoutineBlock(source, fragment, null, 18), 3)
                return Unit
            }

            16 -> {
                val function = first as (Any?, Any?) -> Any?
                val unit = second as GoalUnit
                val amount = third as GoalAmount
                // The callback's own result is dropped, and the branch returns Unit.
                function.invoke(unit, amount)
                return Unit
            }

            17 -> {
                val editor = first as GoalUnitEditor
                val dialog = second as GoalUnitDialog
                val unitState: MutableState = third as MutableState2
                // The editor is first given the unit from its own unit state. The result bundle
                // instead takes the unit from the separate state passed in third, under the key
                // unit.
                editor.selectUnit(editor.unitState.value as GoalUnit)
                val unit = unitState.value as GoalUnit
                val result = Bundles.bundleOf("unit" to unit)
                val reference = ActivityTracker.currentActivity
                // A current activity that is not an x2.w_2 fails the cast. With no activity or a
                // null n(), the EditGoalUnit result is not posted, but the dialog is still
                // dismissed.
                val activity = reference?.get() as x2.w_2?
                if (activity != null) {
                    val manager = activity.n()
                    if (manager != null) {
                        manager.a0(result, "EditGoalUnit")
                    }
                }
                dialog.dismissDialog()
                return Unit
            }

            else -> {
                val option = first as RepeatOption
                val sheet = second as RepeatSheet
                val selected = third as MutableState2
                // The chosen option is stored before anything else, so it is set even when a
                // branch below opens another dialog or throws.
                selected.value = option
                val reminderEditor = sheet.reminderEditor
                if (option is RepeatChoice) {
                    // Kinds 1 to 4 call the end-date and interval setters only when the value
                    // differs, leaving an open end date and an interval of 1 without redundant
                    // writes.
                    when (option.kind.ordinal) {
                        0 -> {
                            sheet.repeatViewModel().setFrequency(Frequency.doItOnce, sheet.taskViewModel())
                        }

                        1 -> {
                            if ((sheet.repeatViewModel().endDate.value as LocalDate?) != null) {
                                sheet.repeatViewModel().setEndDate(null)
                            }
                            sheet.repeatViewModel().setFrequency(Frequency.daily, sheet.taskViewModel())
                            if ((sheet.repeatViewModel().rule.value as RepeatRule).interval() != 1) {
                                sheet.repeatViewModel().setInterval(1)
                            }
                        }

                        2 -> {
                            // Weekdays are numbered Monday 1 through Saturday 6, and Sunday
                            // becomes 0 through % 7. A Wednesday start gives [3], and a Sunday
                            // start gives 7 % 7 = 0.
                            val weekDay = (sheet.repeatViewModel().startDate.value as LocalDate).dayOfWeek.value % 7
                            if ((sheet.repeatViewModel().endDate.value as LocalDate?) != null) {
                                sheet.repeatViewModel().setEndDate(null)
                            }
                            sheet.repeatViewModel().setFrequency(Frequency.weekly, sheet.taskViewModel())
                            if ((sheet.repeatViewModel().rule.value as RepeatRule).interval() != 1) {
                                sheet.repeatViewModel().setInterval(1)
                            }
                            sheet.repeatViewModel().setDays(listOf(weekDay))
                        }

                        3 -> {
                            // The repeat day is the start date's day of month, so a start on the
                            // 31st gives [31].
                            val dayOfMonth = (sheet.repeatViewModel().startDate.value as LocalDate).dayOfMonth
                            if ((sheet.repeatViewModel().endDate.value as LocalDate?) != null) {
                                sheet.repeatViewModel().setEndDate(null)
                            }
                            sheet.repeatViewModel().setEndDate(null)
                            sheet.repeatViewModel().setFrequency(Frequency.monthly, sheet.taskViewModel())
                            if ((sheet.repeatViewModel().rule.value as RepeatRule).interval() != 1) {
                                sheet.repeatViewModel().setInterval(1)
                            }
                            sheet.repeatViewModel().setDays(listOf(dayOfMonth))
                        }

                        4 -> {
                            if ((sheet.repeatViewModel().endDate.value as LocalDate?) != null) {
                                sheet.repeatViewModel().setEndDate(null)
                            }
                            sheet.repeatViewModel().setFrequency(Frequency.weekly, sheet.taskViewModel())
                            if ((sheet.repeatViewModel().rule.value as RepeatRule).interval() != 1) {
                                sheet.repeatViewModel().setInterval(1)
                            }
                            // Days 0 and 6 are Sunday and Saturday, under the same numbering as
                            // kind 2.
                            sheet.repeatViewModel().setDays(listOf(0, 6))
                        }

                        5 -> {
                            // Custom repeat hands off to EditRepeatSettingDialog and returns
                            // early, so no save block is launched for it.
                            DialogLauncher.show(EditRepeatSettingDialog(), null, 7)
                            sheet.dismiss()
                            return Unit
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Kinds 0 to 4 reach here and launch SaveRepeatBlock with both view models.
                    // Any other ordinal has already thrown.
                    val taskViewModel = sheet.taskViewModel()
                    val repeatViewModel = sheet.repeatViewModel()
                    Launcher.launch(
                        androidx.lifecycle.X_2.l(taskViewModel), null, null,
                        SaveRepeatBlock(taskViewModel, repeatViewModel, null), 3
                    )
                } else {
                    if (option !is ReminderChoice) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Without notification access, every choice except CustomReminder leaves the
                    // reminder unchanged. On API 33 and later with a non-null p(), it asks for
                    // POST_NOTIFICATIONS; below that, nothing happens before the sheet is
                    // dismissed.
                    val granted = NotificationAccess.isGranted()
                    val custom = CustomReminder
                    if (!granted && option != custom) {
                        val activity = sheet.p()
                        if (activity != null && Build.VERSION.SDK_INT >= 33) {
                            val requester = Permissions.init(activity)
                            val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                            val request = requester.permissions(listOf(*permissions))
                            request.explainCallback = RequestCallback(22)
                            request.request(RequestCallback(23))
                        }
                    } else {
                        if (option == NoReminder) {
                            (reminderEditor.value as ReminderEditor).setReminder(ReminderSetting(false))
                            sheet.taskViewModel().applyReminder(reminderEditor.value as ReminderEditor)
                        } else if (option is BeforeStartReminder) {
                            // With no start time, the reminder counts back from 9:00. A 30-minute
                            // offset from 9:00 gives 8:30, but 00:10 minus 30 minutes gives 23:40,
                            // which is later than the start, so the start time itself is kept and
                            // a toast is shown.
                            var startTime = (sheet.taskViewModel().timeRange.value as Pair<*, *>).first as LocalTime?
                                ?: LocalTime.of(9, 0)
                            val minutes = option.offset.minutes
                            val time = startTime.minusMinutes(minutes)
                            // an earlier time that wraps past midnight is rejected
                            val wrapped = time > startTime
                            if (!wrapped) {
                                startTime = time
                            }
                            if (wrapped) {
                                Utils.showToast(2131953466, 0, AppContext.get())
                            }
                            (reminderEditor.value as ReminderEditor).setReminder(ReminderSetting(true, startTime, true))
                            sheet.taskViewModel().applyReminder(reminderEditor.value as ReminderEditor)
                        } else if (option !is AtHourReminder) {
                            if (option != custom) {
                                throw NoWhenBranchMatchedException()
                            }
                            // A custom reminder only opens EditReminderDialog, and no reminder
                            // setting is applied here.
                            DialogLauncher.show(EditReminderDialog(), null, 7)
                        } else {
                            // An at-hour choice sets the reminder at the slot's hour and minute 0,
                            // so slot hour 20 gives 20:00.
                            val time = LocalTime.of(option.slot.hour, 0)
                            val editor = reminderEditor.value as ReminderEditor
                            editor.setReminder(ReminderSetting(true, time))
                            sheet.taskViewModel().applyReminder(reminderEditor.value as ReminderEditor)
                        }
                    }
                }
                // Every path that did not return early reaches this line, including the permission
                // request path. The sheet therefore closes after the save launch or the reminder
                // update.
                sheet.dismiss()
                return Unit
            }
        }
    }

