/*
 * Rebuilds the pending-action tables from scratch. It empties the habit, record, reflection and
 * mood action tables, then inserts one action per habit, per habit record, per cached reflection
 * and per mood, each with a Gson-serialized body. Rows go straight into the action DAO rather than
 * through pushAction, and tags and drink data are not included. The clears must run first, or rows
 * from an earlier pass would stay beside the new ones.
 */
package app.sync

import app.habit2.ChallengeMapper
import app.habit2.RecordEditRequestBody
import app.habit2.RecordRequestFactory
import app.habit3.HabitRoutineRepository
import app.mood.RalvoRaStore
import app.reflection.ReflectionSyncData
import app.ui.callbacks.ReflectionCache
import app.ui.callbacks.ReflectionRecordData
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction
import mood3.MoodData

suspend fun uploadLocalData() {
	// Clear pending anonymous actions before re-queuing all local data
	HabitSyncManager.database().actionDao().clearHabitActions()
	HabitSyncManager.database().actionDao().clearRecordActions()
	HabitSyncManager.database().actionDao().clearReflectionActions()
	HabitSyncManager.database().actionDao().clearMoodActions()

	val habits = HabitRoutineRepository.getAllHabits()
	for (habit in habits) {
		// Insert habits
		val reminderTime = HabitRoutineRepository.getReminderTime(habit.habitID)
		val habitBody = ChallengeMapper.fromHabit(habit, reminderTime, null)
		val action = RoomHabitAction(
			null,
			habit.habitID,
			1,
			HabitSyncManager.gson.toJson(habitBody)
		)
		val actionDao = HabitSyncManager.database().actionDao()
		actionDao.insertHabitAction(action)

		// Insert records
		val records = HabitRoutineRepository.database.getTaskDao().listRecordsByHabitId(habit.habitID)
		for (record in records) {
			// Each sublist entry becomes a SubTask holding its subtask ID and finished flag, in
			// the order getSublists returns them.
			val subtaskRecords = record.getSublists()
			val recordBody = RecordRequestFactory.createRecordEditRequest(
				record.day,
				habit.habitID,
				subtaskRecords.map {
					RecordEditRequestBody.SubTask(
						it.subtask.id,
						it.isFinished,
					)
				},
				record.statusCode,
				record.startTime,
				record.duration,
				record.goalUnit,
				record.goalTarget,
				record.goalProcess,
				record.goalType,
			)
			// A record action carries the record's day and the habit ID as separate fields next to
			// the JSON body.
			val action1 = RoomRecordAction(
				record.day,
				1,
				habit.habitID,
				null,
				HabitSyncManager.gson.toJson(recordBody)
			)
			val recordActionDao = HabitSyncManager.database().actionDao()
			recordActionDao.insertRecordAction(action1)
		}
	}

	// Insert reflections
	val reflections = mutableListOf<ReflectionRecordData>()
	// Reflections come from the in-memory recordsByDay map, not from the reflection DAO used by
	// enqueueLocalActions, so only entries held in that map are uploaded. The day keys are
	// ignored, and all lists are flattened into one.
	for ((_, v) in ReflectionCache.recordsByDay) {
		reflections += v
	}
	for (reflection in reflections) {
		// The content is taken from the converted reflection record instead of being read off the
		// cached entry.
		val content = reflection.toReflectionRecord().content
		val action = RoomReflectionAction(
			1,
			null,
			reflection.id,
			HabitSyncManager.gson.toJson(
				ReflectionSyncData(
					id = reflection.id,
					contentId = reflection.contentId,
					content = content,
					date = reflection.date,
					timeInDay = reflection.timeInDay
				)
			)
		)
		val actionDao = HabitSyncManager.database().actionDao()
		actionDao.insertReflectionAction(action)
	}

	// Insert moods
	val moods = RalvoRaStore.getAllRecords()
	for (mood in moods) {
		val moodData = MoodData(
			id = mood.id,
			type = mood.type,
			feeling = mood.feeling,
			reason = mood.reason,
			description = mood.description,
			date = mood.date,
			timeInDay = mood.timeInDay,
		)
		val action = RoomMoodAction(
			1,
			null,
			mood.id,
			HabitSyncManager.gson.toJson(moodData)
		)
		val actionDao = HabitSyncManager.database().actionDao()
		actionDao.insertMoodAction(action)
	}

	// This is only set after every insert has returned; if any DAO call throws, the flag stays
	// unchanged.
	HabitSyncManager.hasGenerateExistAction = true
}
