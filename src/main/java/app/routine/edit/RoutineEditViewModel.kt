/*
 * Holds the state of an editor that adds, copies or edits a habit (routine). Title, icon,
 * checklist, tags, reminder, repeat rule, dates, time range, goal and theme are each kept in a
 * state flow. Each edit is also stored as a HabitChange in the changes map, under its section
 * name. launchSaveRoutine or setup must load a habit before editing starts. finishHabit then
 * either saves the pending changes onto the existing habit through a sync patch (saveEdits) or
 * builds a new habit from them (createHabit). Navigation and close requests reach the screen
 * through LiveData, and the summary and "custom" checks compare the current state with the
 * schedule it implies.
 */
package app.routine.edit

import account.UserStatus
import analytics.logEvent
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit.task.SubtaskChange
import app.habit.task.SubtaskEdit
import app.habit.task.ColorChange
import app.habit.task.GoalHabitChange
import app.habit.task.HabitChange
import app.habit.task.IconHabitChange
import app.habit.task.SubtaskAction
import app.habit.task.ReminderTask
import changes.ReminderPreset
import app.habit.task.TagChange
import app.habit.task.TimeChange
import app.habit.task.TitleChange
import app.habit.task.RepeatTask
import common.Holder
import editor.ReminderViewModel
import app.alarm.edit.HabitScheduleViewModel
import editorsupport.EditorInitializer
import feedback.RatePrompt
import globals.AppGlobals
import app.ratelimit.PreAlertTiming
import habits.HabitFactory
import app.tags.SelectableOption
import app.tags.TagEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import onboarding.OnboardingProgress
import org.json.JSONObject
import repository.HabitRepository
import app.habit3.ScheduleFactory
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.id
import habits.HabitHolder
import androidx.lifecycle.MutableLiveData
import life.enerjoy.alarm.app.context
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.ReminderData
import res.Strings
import alarm.schedule.repeat.RepeatType
import sync.HabitSync
import util.ActionRecorder
import util.DateFormats
import util.Logs
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import life.enerjoy.alarm.R

class RoutineEditViewModel : ViewModel() {
    var tagKey: String? = null
    var defaultTag: SelectableOption? = null
    var selectedTag: SelectableOption? = null

    var pendingReminder: ReminderData? = null
    var loaded: Boolean = false
    var saved: Boolean = false

    // Pending edits keyed by section ("reminder", "icon", "tags", "goal", "TimeFrame")
    val changes = HashMap<String, HabitChange>()
    val holder = Holder(2)
    /**
     * Until setup replaces it, this is a fresh habit, and every flow initialised below takes its
     * first value from it.
     */
    var habit: RoomHabit = HabitFactory.newHabit()
    var editType: EditType = EditType.Add
    /**
     * The habitName and title flows both start from the habit's name, but in this class only
     * titleState is written later, by setup and updateTitle.
     */
    val habitNameState = MutableStateFlow(habit.name)
    /**
     * This is the same mutable flow object, not a read-only view; the same holds for the other
     * aliases below, except goal.
     */
    val habitName = habitNameState
    val iconState = MutableStateFlow(habit.icon)
    val icon = iconState
    val titleState = MutableStateFlow(habit.name)
    val title = titleState

    @Volatile
    var initialChecklist: Any = emptyList<Any>()
    val isLoading = MutableStateFlow(true)
    /** Whether the checklist is still in the order the editor opened it with. */
    val orderUnchanged = MutableStateFlow(true)
    val checklistState = MutableStateFlow<List<SubtaskEdit>>(emptyList())
    val checklist = checklistState
    /**
     * Built while the object is being constructed, so tagKey is still null and the selection comes
     * from the initial habit's first tag; buildTagItems also sets defaultTag and selectedTag as a
     * side effect.
     */
    val tagsState = MutableStateFlow<List<TagEntry>>(buildTagItems())
    val tags = tagsState
    /**
     * Looked up by the initial habit's id; setup later overwrites it with the reminder it is
     * given.
     */
    val reminderState = MutableStateFlow(HabitRepository.reminderOf(habit.id))
    val reminder = reminderState
    val repeatRuleState = MutableStateFlow(habit.repeatRule)
    val repeatRule = repeatRuleState
    val startDateState = MutableStateFlow(habit.getStartDate())
    val startDate = startDateState
    val endDateState = MutableStateFlow(habit.getEndDate())
    val endDate = endDateState
    val timeRangeState = MutableStateFlow(Pair(habit.getStartTime(), habit.getEndTime()))
    val timeRange = timeRangeState
    val savingState = MutableStateFlow(false)
    val isSaving = savingState
    /**
     * Defaults to the initial start date; setup replaces it with the date the editor was entered
     * from.
     */
    var enterDate: LocalDate = startDate.value
    /**
     * Each editor is created only on first access, through lazy.
     */
    val repeatEditor = lazy(EditorInitializer(this, 1))
    val reminderEditor = lazy(EditorInitializer(this, 2))
    val extras = HashMap<String, Any>()
    /**
     * Taken when the view model is created, and used only to log how many seconds the user spent
     * in the editor.
     */
    val openedAt: Long = System.currentTimeMillis()
    val goalState = MutableStateFlow(habit.getGoalInfo())
    val goal = goalState.asStateFlow()
    val goalEditor = lazy(EditorInitializer(this, 3))

    /** The habit's colour scheme, which the edit sheets take their colours from. */
    val theme = MutableStateFlow(habit.getColorTheme())

    /** The repeat settings being edited (what the repeat editor starts from). */
    val unit get() = repeatRuleState

    /** Repeat rules by repeat unit, restored for a unit the repeat editor switches back to. */
    val pendingTimeFrames = HashMap<String, RepeatConfig.RepeatRule>()

    /** The pending edits by section, as the edit sheets name them. */
    val pendingChanges get() = changes

    /** The id of the habit being edited. */
    val scheduleId get() = habit.habitID

    /** What the editor asks its screen to do (HabitEditAction.Finish: close). */
    val eventBus = MutableLiveData<Any>()

    /** The step a row opens, by its navigation id; the editor's dialog shows it (showEditStep). */
    @JvmField
    val navigation = MutableLiveData<Int>()

    /** What the rows navigate with: [navigate] opens a step through [navigation]. */
    val navController get() = this

    /**
     * LiveData's value setter must be called on the main thread.
     */
    fun navigate(id: Int) {
        navigation.value = id
    }

    /**
     * Opens the editor on [old] (from the habit detail when [fromDetail]): the habit, how it is
     * edited, the day it is edited from and its reminder.
     */
    fun launchSaveRoutine(old: RoomHabit, targetAction: EditType, nowDate: LocalDate, reminderTime: ReminderData, fromDetail: Boolean) {
        // The dates, repeat rule, time range, goal and theme are written to their flows directly
        // here, while setup assigns the habit, edit type and checklist inside a viewModelScope
        // coroutine.
        HabitHolder.habit = old
        startDateState.value = old.getStartDate()
        endDateState.value = old.getEndDate()
        repeatRuleState.value = old.repeatRule
        timeRangeState.value = Pair(old.getStartTime(), old.getEndTime())
        goalState.value = old.getGoalInfo()
        theme.value = old.getColorTheme()
        // Stores the habit's current rule under its repeat unit's name, so the repeat editor can
        // restore it if the user switches to another unit and back.
        pendingTimeFrames[old.repeatRule.getRepeatUnit().name] = old.repeatRule.rule
        setup(old, targetAction, nowDate, reminder = reminderTime, restore = fromDetail)
    }

    /** Back from the editor: with nothing edited it closes, otherwise it asks to save first. */
    fun navigateBack() {
        // Any entry in changes, even one that leaves a value as it was, leads to the confirm-exit
        // action instead of Finish.
        eventBus.value = if (changes.isEmpty()) app.alarm.edit.HabitEditAction.Finish else app.alarm.edit.HabitEditAction.ConfirmExit
    }

    /** Saves the edits (or the new habit) and closes the editor. */
    fun finishHabit() {
        // Every edit type other than Edit (Add, Copy and the others) creates a new habit.
        if (editType == EditType.Edit) saveEdits() else createHabit()
        eventBus.value = app.alarm.edit.HabitEditAction.Finish
    }

    fun createHabit() {
        val openedAt = openedAt
        // The new id and the sort order are taken before the habit is built; order is the current
        // maximum plus one (for example 7 gives 8), so the new habit sorts after all existing
        // ones.
        val newId = HabitRepository.nextHabitId(emptyList())
        val order = HabitRepository.maxSortOrder() + 1
        // Guarantees a reminder change even when the reminder editor was never opened, so the
        // reminder shown on screen is saved and the fold below is never empty.
        if (!changes.containsKey("reminder")) {
            Logs.main.debug {
                "reminder: ${reminder.value.isOpen} ${reminder.value.time} ${reminder.value.isAdsorption}"
            }
            changes["reminder"] = ReminderTask(habit, reminder.value)
        }
        var updated = habit
        // Each change's buildHabit result is stored in the shared HabitChange.currentHabit, and
        // updated ends up as the habit built by the last change visited in the HashMap's iteration
        // order.
        for (entry in changes.entries) {
            HabitChange.currentHabit = entry.value.buildHabit()
            updated = HabitChange.currentHabit!!
        }
        // The id and weight are overwritten after the fold, so no change can set them.
        val newHabit = updated.copy(habitID = newId, weight = order)
        // Tags are stored as a comma-separated string; for "work,home" only "work" is ensured to
        // exist.
        val firstTag = newHabit.tag.split(",").firstOrNull()
        HabitRepository.ensureTag(firstTag ?: "")
        // An updateTime of 0 is passed as null instead of 0.
        HabitRepository.saveHabit(newHabit, time = if (newHabit.updateTime == 0L) null else newHabit.updateTime)
        ActionRecorder.record("create_record")
        val reminderChange = changes["reminder"] as? ReminderTask
        if (reminderChange != null) {
            val config = reminderChange.reminderData
            if (config.isOpen) {
                // The time is stored as milliseconds since midnight, for example 07:30 gives
                // 27,000,000, which fits in an Int for any time of day.
                val millis = ChronoUnit.MILLIS.between(LocalTime.MIDNIGHT, config.time)
                HabitRepository.saveReminder(
                    RoomHabitReminder(
                        newId,
                        "habit",
                        millis.toInt(),
                        System.currentTimeMillis(),
                        if (config.isAdsorption) 1 else 0
                    ),
                    true
                )
            } else {
                // With the reminder switched off, any reminder row under the new id is deleted.
                HabitRepository.deleteReminder(newId, true)
            }
        }
        // Posted to the main handler because save() runs createHabit on the IO dispatcher.
        AppGlobals.mainHandler.post { Toast.makeText(AlarmApplication.context, Strings.get(R.string.task_created), Toast.LENGTH_SHORT).show() }
        HabitRepository.createdHabitCount++
        HabitRepository.manualHabitCount++
        if (HabitRepository.manualHabitCount == 1L) {
            OnboardingProgress.tracker.complete(PreAlertTiming.FirstTaskManually)
        }
        // With no icon change the flag is false; addCustomTag always records its change with true.
        HabitRepository.afterSave(newHabit, reminder.value.isOpen, (changes["icon"] as IconHabitChange?)?.enabled ?: false)
        val type = editType
        // For Edit, only the editing time is logged. Other types that are neither Add nor Copy log
        // nothing more. Add and Copy go on to log repeat, reminder and setting-time events.
        if (type != EditType.Add && type != EditType.Copy) {
            if (type == EditType.Edit) {
                // Whole seconds since the editor opened, for example 95,400 ms gives 95.
                val seconds = ((System.currentTimeMillis() - openedAt) / 1000).toInt()
                logEvent("Routine_Edit_Time", mapOf("time1" to seconds))
            }
            return
        }
        if (repeatRuleState.value.getRepeatUnit() != RepeatType.doItOnce) {
            logEvent("Repeat_Add_Success", mapOf("Type" to if (isCustomRepeat()) "custom" else "shortcut"))
        }
        if (reminderState.value.isOpen) {
            logEvent("Reminder_Add_Success", mapOf("Type" to if (isCustomReminder()) "custom" else "shortcut"))
        }
        val seconds = ((System.currentTimeMillis() - openedAt) / 1000).toInt()
        logEvent("Routine_Setting_Time", mapOf("time1" to seconds))
    }

    fun saveEdits() {
        JSONObject().put("habit_id", habit.id)
        // The patch is threaded through every change: each buildChangePair returns the updated
        // habit together with the grown patch, which the next change receives.
        var patch = HabitSync.Patch(habit.id)
        var colorChanged = false
        var iconChanged = false
        var repeatChanged = false
        var tagChanged = false
        var checklistChanged = false
        var timeChanged = false
        // These flags only feed the analytics event; GoalHabitChange sets none, and types not
        // listed here, such as title or reminder changes, pass through the when unmarked.
        for (change in changes.values) {
            when (change) {
                is ColorChange -> colorChanged = true
                is IconHabitChange -> iconChanged = true
                is RepeatTask -> repeatChanged = true
                is TagChange -> tagChanged = true
                is SubtaskChange -> checklistChanged = true
                is TimeChange -> timeChanged = true
                is GoalHabitChange -> {}
            }
            val result = change.buildChangePair(patch)
            patch = result.second
            HabitChange.currentHabit = result.first
        }
        // Any needed backup is taken after the patch is built but before any change is written.
        if (HabitRepository.needsBackup()) {
            HabitRepository.backup(HabitRepository.backupData())
        }
        // Second pass: each change persists itself only after all of them have been folded into
        // the patch.
        for (change in changes.values) {
            change.save()
        }
        logEvent(
            "Task_Edit_Success",
            mapOf(
                "title" to title.value,
                "open_reminder" to reminder.value.isOpen,
                "if_checklist_changed" to checklistChanged,
                "if_color_changed" to colorChanged,
                "if_repeat_changed" to repeatChanged,
                "user" to UserStatus.isNewUser(),
                "if_icon_changed" to iconChanged,
                "if_time_changed" to timeChanged,
                "if_tag_changed" to tagChanged
            )
        )
        RatePrompt.onEvent("routine_edit_success")
        HabitRepository.notifyHabitsChanged()
        // The toast is shown without posting to the main handler, so saveEdits is expected to run
        // on the main thread.
        Toast.makeText(AppGlobals.context(), R.string.toast_edit_saved, Toast.LENGTH_SHORT).show()
    }

    suspend fun save() {
        // createHabit runs regardless of editType, so save() always produces a new habit.
        withContext(Dispatchers.IO) {
            createHabit()
        }
    }

    fun updateTimeFrameChange() {
        val end = endDateState.value
        val start = startDateState.value
        val rule = repeatRule.value
        // Replaces any earlier time-frame change, so only the latest dates and rule are saved.
        changes["TimeFrame"] = RepeatTask(habit, start, end, rule)
    }

    fun setup(
        habit: RoomHabit,
        editType: EditType,
        enterDate: LocalDate = LocalDate.now(),
        checkList: List<String> = emptyList(),
        reminder: ReminderData,
        restore: Boolean,
        tagKey: String? = null
    ) {
        HabitHolder.habit = habit
        val items: List<SubtaskEdit>
        // Existing habits reload their checklist from the repository by subtask id and mark each
        // item NotChange with its original id, while DiscoverAdd and ImageAdd build new items from
        // the checkList texts.
        if (editType != EditType.DiscoverAdd && editType != EditType.ImageAdd) {
            val ids = habit.getSubTasks().map { it.subtask.id }
            items = HabitRepository.sublistsByIds(ids).map { sublist ->
                SubtaskEdit(sublist, SubtaskAction.NotChange, sublist.id)
            }
        } else {
            // New items get local ids starting at 1
            var id = 0L
            items = checkList.map { text ->
                id += 1L
                // For example, ["a", "b"] gives ids 1 and 2, each marked Add with no original id.
                SubtaskEdit(RoomSublist(id, System.currentTimeMillis(), text), SubtaskAction.Add, null)
            }
        }
        viewModelScope.launch {
            this@RoutineEditViewModel.habit = habit
            titleState.value = habit.name
            this@RoutineEditViewModel.editType = editType
            this@RoutineEditViewModel.enterDate = enterDate
            this@RoutineEditViewModel.tagKey = tagKey
            // Records whether the editor was opened from the habit detail (launchSaveRoutine
            // passes fromDetail).
            loaded = restore
            checklistState.value = items
            reminderState.value = reminder
        }
    }

    companion object {
        /** Records the editor's current dates and repeat settings as its time-frame change. */
        fun refresh(viewModel: RoutineEditViewModel) = viewModel.updateTimeFrameChange()
    }

    public override fun onCleared() {
        // Drops the tag, reminder and checklist references when the view model is destroyed.
        defaultTag = null
        selectedTag = null
        pendingReminder = null
        initialChecklist = emptyList<Any>()
    }

    fun addSubtask(subtask: String) {
        // Only items added in this session are counted, so the new local id is their count plus
        // one: with two added items it is 3, whatever the number of loaded NotChange items.
        var added = 0L
        for (item in checklist.value) {
            added += if (item.type == SubtaskAction.Add) 1L else 0L
        }
        viewModelScope.launch {
            val item = SubtaskEdit(RoomSublist(added + 1L, System.currentTimeMillis(), subtask), SubtaskAction.Add, null)
            checklistState.value = checklistState.value + item
            // The whole checklist is stored as one "checkList" change, replacing the previous
            // snapshot.
            changes["checkList"] = SubtaskChange(habit, checklistState.value)
        }
    }

    fun runDelayed(block: (RoutineEditViewModel) -> Unit) {
        // Runs block on the main handler after 100 ms, with this view model as its argument.
        AppGlobals.mainHandler.postDelayed({ block(this) }, 100L)
    }

    fun applyReminder(viewModel: ReminderViewModel) {
        val value = viewModel.reminder.value
        reminderState.value = value
        // The reminder state and the pending change both take the reminder editor's current value.
        changes["reminder"] = ReminderTask(habit, viewModel.reminder.value)
    }

    /**
     * rule only decides the do-it-once case; the schedule itself is always built from the editor's
     * start, end and repeat state.
     */
    fun repeatDescription(rule: RepeatConfig): String {
        val isNew = editType != EditType.Edit
        val date = nextDate()
        val endState = endDateState
        val end = endState.value
        val start = startDateState.value
        // With no occurrence at all, the no-date text wins over every other case.
        if (ScheduleFactory.createSchedule(start, endState.value, repeatRuleState.value).firstOccurrence() == null) {
            return Strings.get(R.string.repeat_no_date)
        }
        if (rule.getRepeatUnit() == RepeatType.doItOnce) {
            if (date == LocalDate.now()) {
                return Strings.get(R.string.once_today)
            }
            if (date == LocalDate.now().plusDays(1L)) {
                return Strings.get(R.string.once_tomorrow)
            }
            if (date != null) {
                return DateFormats.format(date, "MMM d, yyyy")
            }
            // A one-time habit with no next date falls back to the "today" text.
            return Strings.get(R.string.once_today)
        }
        // New habits describe when they start, and edited ones describe their next occurrence.
        if (isNew) {
            return Strings.get(R.string.repeat_starts) + " " + when {
                date == null -> Strings.get(R.string.repeat_no_date)
                date == LocalDate.now() -> Strings.get(R.string.repeat_today)
                date == LocalDate.now().plusDays(1L) -> Strings.get(R.string.repeat_tomorrow)
                else -> DateFormats.format(date, "MMM d, yyyy")
            }
        }
        if (date != null) {
            Logs.main.debug { "next date: $date" }
            return Strings.get(R.string.repeat_next) + " " + when {
                date == LocalDate.now() -> Strings.get(R.string.repeat_today)
                date == LocalDate.now().plusDays(1L) -> Strings.get(R.string.repeat_tomorrow)
                else -> "${Strings.get(R.string.repeat_on)} ${DateFormats.format(date, "MMM d, yyyy")}"
            }
        }
        // Reached only when an edited repeating habit has no next occurrence from today; with no
        // end date the end text is empty.
        val endText = if (end != null) DateFormats.format(end, "MMM d, yyyy") else ""
        return Strings.format(R.string.repeat_ended, endText)
    }

    fun nextDate(): LocalDate? {
        val schedule = ScheduleFactory.createSchedule(startDateState.value, endDateState.value, repeatRuleState.value)
        // Searches from today, not from enterDate, so past occurrences never count.
        return schedule.nextOccurrence(LocalDate.now())
    }

    fun buildTagItems(): ArrayList<TagEntry> {
        // A pending tag change takes priority over the habit's stored tag when choosing which name
        // to mark as selected.
        val tagChange = changes["tags"] as? TagChange
        var selectedName = ""
        if (tagChange != null) {
            val name = tagChange.tags.firstOrNull { it.selected }?.option?.name
            if (name != null) {
                selectedName = name
            }
        } else {
            val name = habit.tag.split(",").firstOrNull()
            if (name != null) {
                selectedName = name
            }
        }
        // The list comes from the repository for tagKey, and an entry is selected only when its
        // name equals selectedName.
        val allTags = HabitRepository.tagsOf(tagKey)
        val items = ArrayList<TagEntry>(allTags.size)
        for (tag in allTags) {
            val selected = selectedName == tag.name
            val item = TagEntry(tag, selected)
            if (selected) {
                // If several tags share the selected name, defaultTag and selectedTag end up on
                // the last one.
                defaultTag = tag
                selectedTag = tag
            }
            items.add(item)
        }
        return items
    }

    // A reminder counts as custom unless it follows the task time or sits on a preset full hour
    fun isCustomReminder(): Boolean {
        val startTime = timeRangeState.value.first
        val config = reminderState.value
        val enabled = config.isOpen
        val time = config.time
        if (enabled) {
            // With a task start time, only a reminder that snaps to that time (isAdsorption)
            // counts as preset; without one, a preset hour on the hour counts, so 08:00 is preset
            // if 8 is a preset hour, while 08:15 is custom. A reminder that is off is never
            // custom.
            if (startTime != null) {
                if (config.isAdsorption) {
                    return false
                }
            } else {
                val presetHours = ReminderPreset.entries.map { it.hour }
                if (presetHours.contains(time.hour) && time.minute == 0) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun isCustomRepeat(): Boolean {
        val start = startDateState.value
        val rule = repeatRuleState.value
        val end = endDateState.value
        // A one-time habit is never custom. An interval above 1 or any end date always makes it
        // custom. Otherwise the result depends on the unit's ordinal.
        if (rule.getRepeatUnit() != RepeatType.doItOnce) {
            if (rule.interval <= 1 && end == null) {
                val ordinal = rule.getRepeatUnit().ordinal
                if (ordinal != 2) {
                    // Units with ordinals other than 2 and 3 are never custom here. For ordinal 3
                    // the rule must hold exactly the start date's day of the month, for example
                    // [15] for a start on the 15th.
                    if (ordinal != 3 || rule.getDayNumbers() == listOf(start.dayOfMonth)) {
                        return false
                    }
                } else {
                    val days = rule.getDayNumbers().toSet()
                    // For ordinal 2 the days must match start.dayOfWeek.value % 7, where Sunday
                    // (7) gives 0 and Saturday gives 6, or equal {0, 6}; a start on a Sunday
                    // therefore needs {0}.
                    if (days == setOf(0, 6) || days == setOf(start.dayOfWeek.value % 7)) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    fun shouldSaveGoal(): Boolean {
        // All three must hold: editing an existing habit, a goal that applies to it, and a pending
        // "goal" change.
        return editType == EditType.Edit && goalState.value.appliesTo(habit) && changes.containsKey("goal")
    }

    fun isSameTimeFrame(viewModel: HabitScheduleViewModel): Boolean {
        // Only the start and end dates are compared, not the repeat rule.
        return viewModel.dateFlowAlias.value == startDateState.value && viewModel.endDateFlowAlias.value == endDateState.value
    }

    fun isSameReminder(viewModel: ReminderViewModel): Boolean {
        val enabled = viewModel.reminder.value.isOpen
        val state = reminderState
        // && binds tighter than ||, so two reminders that are both off count as the same whatever
        // their times; otherwise the values must be equal.
        return !enabled && !state.value.isOpen || viewModel.reminder.value == state.value
    }

    fun isSameRepeat(viewModel: HabitScheduleViewModel): Boolean {
        return viewModel.unitFlowAlias.value == repeatRuleState.value && isSameTimeFrame(viewModel)
    }

    fun isSameReminderSettings(viewModel: ReminderViewModel): Boolean {
        return viewModel.timeRange.value == timeRangeState.value && isSameReminder(viewModel)
    }

    fun updateTitle(title: String) {
        viewModelScope.launch {
            // Emitting to a MutableStateFlow does not suspend, so the change is recorded right
            // after the title updates.
            titleState.emit(title)
            changes["title"] = TitleChange(habit, title)
        }
    }

    /** Deletes the custom tag [name] (as the habit list does) and takes it off the editor's tag list. */
    fun deleteTag(name: String) {
        viewModelScope.launch(block = app.db.insertion.SaveRecordAction(3, name, null))
        // The tag leaves the list at once, without waiting for the launched deletion to finish.
        tagsState.value = tagsState.value.filter { it.option.name != name }
    }

    /** Creates the custom tag [name] (as the habit list does) and lists it among the editor's tags (the add-tag page). */
    fun addTag(name: String) {
        HabitRoutineRepository.addCustomTag(name)
        // The list is rebuilt from the repository, so the new tag appears and the current
        // selection is recomputed.
        tagsState.value = buildTagItems()
    }

    /**
     * The icon page's choice (alarm/schedule/edit/IconClickHandler calls it so): the habit takes the
     * icon [name], picked by the user (a custom icon), saved with the other edits as its "icon" change.
     */
    fun addCustomTag(name: String) {
        iconState.value = name
        changes["icon"] = IconHabitChange(habit, name, true)
    }

    fun selectTag(tag: SelectableOption?) {
        viewModelScope.launch {
            selectedTag = tag
            // Only entries equal to tag are marked selected, so a null tag deselects every entry.
            tagsState.value = tagsState.value.map { TagEntry(it.option, it.option == tag) }
        }
    }
}
