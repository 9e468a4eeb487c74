/*
 * Holds the list of suggested habits offered for adding, each row with a selected flag, and saves
 * the selected ones as new habits. The load functions build MemoryHabitData items, publish them as
 * selected rows through habitsFlow and fill memoryHabitCache keyed by habit type id. The rows can
 * later be replaced or regrouped, while the cache keeps the habit data that edits change.
 * addSelectedHabits matches the selected rows' type ids against that cache, builds a remote body,
 * a local RoomHabit, subtasks and a reminder for each match, writes them through
 * HabitRoutineRepository and then empties the cache. A load has to run before adding, because
 * adding reads only what the cache holds.
 */
package app.discover

import app.habit.task.MemoryHabitData
import app.habit.task.MemoryHabitFactory
import app.habit2.HabitDataRequestBody
import app.habit2.TagData
import app.habit2.toHabit2
import app.habit3.HabitRoutineRepository
import app.context.AppContext
import app.util.Helpers
import app.util3.Logger2
import app.util3.EventTracker
import app.core.GsonHolder
import analytics.EventLogger
import debug.DebugFlags
import alarm.schedule.repeat.ReminderData
import alarm.schedule.repeat.SubtaskRef
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalTime
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist

class AddEditListViewModel : ViewModel() {
  /**
   * Written only inside this class; habitsFlow exposes it read-only.
   */
  private val _habitsFlow =
      MutableStateFlow<List<AddEditListContentData>>(emptyList())
  val habitsFlow: StateFlow<List<AddEditListContentData>> = _habitsFlow

  /**
   * Returns false after a toast when no selected cached habit is unexpired. Otherwise it saves
   * every selected cached habit and returns true. onSuccess runs once, after all habits are built
   * but before any of them is written.
   */
  fun addSelectedHabits(routineId: String?, onSuccess: () -> Unit): Boolean {
    // The selection comes from the shown rows, but the habit data comes from the cache, so a
    // selected row whose type id has no cache entry adds nothing.
    val selectedHabitTypeIds = habitsFlow.value
        .filter { it.isSelected }
        .map { it.memoryHabitData.habit?.habitTypeID ?: "" }

    // The cache holds one entry per type id, so two selected rows that share a type id produce a
    // single new habit.
    val selectedMemoryHabits =
        memoryHabitCache.values.filter { it.habit?.habitTypeID in selectedHabitTypeIds }

    val newSubtasks = ArrayList<RoomSublist>()
    val newHabitIds = ArrayList<Long>()
    val newRemoteHabitsToSave =
        ArrayList<HabitDataRequestBody.Habit>()
    val localHabitsToSave = ArrayList<RoomHabit>()
    // This map and habitReminderMap are keyed by the new habit id, so the second pass can find
    // each habit's subtasks and reminder.
    val createdSubtasksForHabit = HashMap<Long, List<RoomSublist>>()
    val habitReminderMap =
        HashMap<Long, Pair<Boolean, LocalTime>>()

    // Sort orders continue after existing habits. With a highest weight of 5, the habit at index 2
    // gets 5 + 2 + 1 = 8.
    val baseSortOrder = HabitRoutineRepository.getRecordCount()
    val customTags: MutableList<TagData> = mutableListOf()

    // At least one selected habit has to exist and not be expired
    if (selectedMemoryHabits.firstOrNull { it.habit?.isExpired() == false } == null) {
      Helpers.showToast(R.string.published_tips, 0, AppContext.get())
      // Returning here leaves both the cache and the rows unchanged.
      return false
    }

    selectedMemoryHabits.forEachIndexed { index, memoryHabit ->
      val baseHabit = memoryHabit.habit ?: return@forEachIndexed

      // Generate new habit ID
      val habitId =
          HabitRoutineRepository.generateUniqueId(newHabitIds)

      // Subtasks created for this habit
      val activeDays = mutableListOf<RoomSublist>()
      // The new id joins the list that generateUniqueId receives, so habits generated later in
      // this call are made with it in view.
      newHabitIds.add(habitId)

      // Gather subtasks
      val remoteSubtasks: MutableList<HabitDataRequestBody.Habit.SubTask> =
          mutableListOf()

      memoryHabit.subtasks?.forEach { habitSubtask ->
        val localSubtask = HabitRoutineRepository.createLocalSubtask(
            content = habitSubtask.subtask.content,
            memoryRoomData = newSubtasks
        )
        // createLocalSubtask likewise receives the subtasks made so far in this call. Each local
        // subtask's id is reused as the remote subtask id.
        newSubtasks.add(localSubtask)

        val remoteSubtask = HabitDataRequestBody.Habit.SubTask(
            habitSubtask.subtask.content,
            localSubtask.id,
            false
        )
        remoteSubtasks.add(remoteSubtask)
        activeDays.add(localSubtask)
      }

      // Gather reminder
      val reminderOpen = memoryHabit.reminder?.isOpen ?: false
      // A habit without reminder data gets a closed reminder at midnight.
      val reminderTime =
          memoryHabit.reminder?.time ?: LocalTime.of(0, 0)

      if (DebugFlags.enabled) {
        Logger2.log("reminderTime = $reminderTime")
      }

      // remote habit
      val newHabit = baseHabit.copy(habitID = habitId)
          .toHabit2(
              reminder = ReminderData(
                  open = reminderOpen,
                  time = reminderTime
              ),
              subTasks = remoteSubtasks
          )

      if (DebugFlags.enabled) {
        Logger2.log("newHabit.reminderRule = ${newHabit.reminderRule.isNullOrEmpty()}")
      }

      newRemoteHabitsToSave.add(newHabit)

      // The tag is recorded as custom only when addCustomTag reports that it was added.
      if (newHabit.habitTag != null) {
        val isAdded = HabitRoutineRepository.addCustomTag(newHabit.habitTag)
        if (isAdded) {
          customTags.add(
              TagData(
                  id = newHabit.habitTag,
                  category = "custom"
              )
          )
        }
      }

      // local habit
      localHabitsToSave.add(
          baseHabit.copy(
              habitID = habitId,
              sortOrder = baseSortOrder + index + 1
          )
      )

      // remember which subtasks were created for the habit
      createdSubtasksForHabit[habitId] = activeDays

      // Process reminder
      habitReminderMap.put(
          habitId,
          Pair(reminderOpen, reminderTime)
      )
    }

    // Count multi-habit additions
    if (selectedMemoryHabits.isNotEmpty()) {
      // Incremented once per successful call, however many habits were added.
      HabitRoutineRepository.addMultiHabitTimes++

      onSuccess()
    }

    // The second pass writes each habit in order: its subtasks first, then the record, then an
    // open reminder, then the routine event.
    localHabitsToSave.forEachIndexed { index, habit ->
      val activeDays = createdSubtasksForHabit[habit.habitID]?.map { SubtaskRef(it.id) } ?: emptyList()
      // subTasksString stores the habit's subtask ids as JSON of SubtaskRef, so a habit without
      // subtasks gets an empty JSON array.
      val habitToSave = habit.copy(
        subTasksString = GsonHolder.gson.toJson(activeDays)
      )

      createdSubtasksForHabit[habit.habitID]?.forEach {
        HabitRoutineRepository.insertSubTask(it)
      }

      // With three habits, the three calls get habitCount 3 and currentCount 1, 2 and 3.
      HabitRoutineRepository.saveHabitRecord(
        habit = habitToSave,
        habitCount = localHabitsToSave.size,
        currentCount = index + 1
      )

      // Closed reminders are not saved. The time is stored as milliseconds after midnight, so
      // 07:30 gives (7 * 60 + 30) * 60000 = 27000000.
      habitReminderMap[habit.habitID]?.let { (open, value) ->
        if (open) {
          HabitRoutineRepository.saveReminder(
            reminder =
                RoomHabitReminder(
                    (value.hour * 60 + value.minute) * 60000,
                    habitToSave.habitID,
                    System.currentTimeMillis()
                ),
            activateAlarm = true
          )
        }
      }

      // Without a routine id, no routine event is logged.
      if (routineId != null) {
        val paramsMap =
            mapOf("habitID" to habitToSave.habitID, "routineID" to routineId)

        EventLogger.logEvent("Routineplan_Habit_Added", paramsMap)
      }
    }

    EventTracker.trackEvent("create_record")

    // After a successful add the cache is empty, so a second call without a new load finds nothing
    // selected and returns false.
    memoryHabitCache.clear()

    return true
  }

  /**
   * Shows [memoryList] (habits already built, e.g. the routines an AI chat reply suggested) as the
   * list to add, all selected. [tags] are the tags they were built with.
   */
  fun setMemoryList(memoryList: List<MemoryHabitData>, tags: List<String>) {
    // The cache is emptied at once but refilled only when the launched coroutine runs, after the
    // rows are emitted. Until then, adding finds nothing.
    memoryHabitCache.clear()
    viewModelScope.launch {
      _habitsFlow.emit(memoryList.map {
        AddEditListContentData(
            memoryHabitData = it,
            isSelected = true
        )
      })
      memoryHabitCache.putAll(memoryList.associateBy { it.habitData?.habitTypeID ?: "" })
    }
  }

  /** Replaces the shown list, e.g. with a changed selection. */
  fun setTaskAdapterList(list: List<AddEditListContentData>) {
    // Only the rows change and the cache keeps the habit data, so the selection flags set here are
    // what addSelectedHabits reads.
    _habitsFlow.value = list
  }

  /**
   * Builds one MemoryHabitData per article habit with the given tags. It replaces the earlier rows
   * with all of them selected and re-caches them by type id.
   */
  fun loadHabitItems(
      habitList: List<ImageTextData.Habit>,
      tags: List<String>
  ) {
    memoryHabitCache.clear()

    viewModelScope.launch {
      val memoryHabitSubtaskItems =
          habitList.map { habit ->

            MemoryHabitFactory.buildMemoryHabit(
                habit,
                tags
            )
          }

      _habitsFlow.emit(memoryHabitSubtaskItems.map {
        AddEditListContentData(
            memoryHabitData = it,
            isSelected = true
        )
      })

      memoryHabitCache.putAll(memoryHabitSubtaskItems.associateBy { it.habit?.habitTypeID ?: "" })
    }
  }

  /**
   * Keyed by habit type id. When type ids repeat, associateBy keeps the last item.
   */
  private val memoryHabitCache =
      HashMap<String, MemoryHabitData>()

  /** The listed habits by habit type id (DiscoverHabitEditFragment edits one of them). */
  val habitDataMap: MutableMap<String, MemoryHabitData> get() = memoryHabitCache

  /**
   * Shows the rows again from [groups] (the rows by habit type id), each row with its type's habit
   * as [habitDataMap] holds it now (the habit as DiscoverHabitEditFragment edited it).
   */
  fun updateHabitGroups(groups: Map<String, List<AddEditListContentData>>) {
    // Rows follow the group map's iteration order. A row whose type id is not in the cache is
    // shown unchanged, and each row keeps its selection flag.
    _habitsFlow.value = groups.flatMap { (typeId, rows) -> rows.map { row -> habitDataMap[typeId]?.let { row.copy(memoryHabitData = it) } ?: row } }
  }

  /** Shows the habits of a discover article (see loadHabitItems). */
  fun uploadPendingEvents(habitList: List<ImageTextData.Habit>, tags: List<String>) = loadHabitItems(habitList, tags)

  /** Adds the selected habits as the routine [routineId] (see addSelectedHabits). */
  fun addRoutine(routineId: String?, onSuccess: () -> Unit): Boolean = addSelectedHabits(routineId, onSuccess)
}
