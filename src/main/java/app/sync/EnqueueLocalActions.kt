/*
 * Queues a sync action for each locally stored habit and its records, then for each reflection,
 * mood, custom tag and default tag, and finally for the drink rule and its records, all through
 * HabitSyncManager. Habits, reflections, moods and tags become RoomAction rows whose payload is a
 * Gson JSON string. Drink data goes through the separate process-rule and process-record push
 * methods instead. A habit's records are pushed right after that habit, so in call order each
 * habit comes before its own records.
 */
package app.sync

import account.settings.ui.findRecords
import app.drink.process.ProcessRecordMapper
import app.habit2.TagRequestBody
import app.habit3.HabitRoutineRepository
import app.habit3.RoomActionFactory
import debug.DebugFlags
import app.mood.RalvoRaStore
import app.progress2.DrinkDataManager
import app.reflection.ReflectionSyncData
import app.tags.ReminderKind
import app.ui.callbacks.ReflectionCache
import app.util3.Logger2
import life.enerjoy.alarm.schedule.db.RoomAction
import mood3.MoodSyncData

suspend fun enqueueLocalActions() {
	val habits = HabitRoutineRepository.getAllHabits()
	for (habit in habits) {
		val action = RoomActionFactory.fromHabit(habit, HabitRoutineRepository.getReminderTime(habit.habitID))
		HabitSyncManager.pushAction(action, false)

		// One DAO query is run per habit, keyed by its habitID.
		val records = HabitRoutineRepository.database.getTaskDao().listRecordsByHabitId(habit.habitID)
		for (record in records) {
			val action1 = RoomActionFactory.fromRecord(record)
			HabitSyncManager.pushAction(action1, false)
		}
	}

	val reflections = ReflectionCache.reflectionDao.getAll()
	// The count is only logged when the debug flag is on; it never changes what gets pushed.
	if (DebugFlags.enabled) {
		Logger2.instance.debug(reflections.size)
	}
	for (reflection in reflections) {
		// The action is keyed by the reflection ID, and its JSON body copies five fields of the
		// stored reflection.
		val action = RoomAction(
			null,
			"reflection",
			reflection.id,
			1,
			HabitSyncManager.gson.toJson(
				ReflectionSyncData(
					id = reflection.id,
					contentId = reflection.contentId,
					content = reflection.content,
					date = reflection.date,
					timeInDay = reflection.timeInDay
				)
			),
			0,
			0
		)
		HabitSyncManager.pushAction(action, false)
	}

	val moodList = RalvoRaStore.getAllRecords()
	for (mood in moodList) {
		val moodData = MoodSyncData(
			date = mood.date,
			timeInDay = mood.timeInDay,
			id = mood.id,
			type = mood.type,
			feeling = mood.feeling,
			reason = mood.reason,
			description = mood.description
		)
		// This has the same shape as the reflection action, keyed by mood ID with the serialized
		// mood as payload.
		val action = RoomAction(
			null,
			"mood",
			mood.id,
			1,
			HabitSyncManager.gson.toJson(moodData),
			0,
			0
		)
		HabitSyncManager.pushAction(action, false)
	}

	// Custom tags first, then default tags
	val tagDao = HabitRoutineRepository.database.getTaskDao()
	val kind = ReminderKind.DEFAULT
	// Custom tags are pushed before default tags. The ID joins type and value, so type "custom" with
	// value "read" gives "custom~read".
	for (tag in tagDao.findTagsByType("custom") + HabitRoutineRepository.database.getTaskDao().findTagsByType("default")) {
		// Unlike reflection and mood actions, the tag's version appears twice: inside the JSON
		// body and as the seventh constructor argument, where the others pass 0.
		val action = RoomAction(
			null,
			"tag",
			"${tag.type}~${tag.value}",
			1,
			HabitSyncManager.gson.toJson(
				TagRequestBody.HabitTag(
					tag.version,
					null,
					tag.type,
					tag.value,
				)
			),
			tag.version,
			0,
		)
		HabitSyncManager.pushAction(action, false)
	}

	// Drink rule and its target records
	val rule = DrinkDataManager.store().dao.getRule(946707492L)
	// When the rule lookup returns null, nothing about drink data is pushed, so records are only
	// sent together with their rule, and after it.
	if (rule != null) {
		HabitSyncManager.pushProcessRuleAction(
			ProcessRecordMapper.toRuleAction(rule, false)
		)
		// Records are queried with the same ID used for the rule lookup.
		val records = DrinkDataManager.store().dao.queryRecords(946707492L)
		for (record in records) {
			// Progress records are looked up separately for each target record by its day and ID.
			val targets = DrinkDataManager.store().dao.findRecords(record.day, record.id)
			HabitSyncManager.pushProcessRecordAction(
				ProcessRecordMapper.toRecordAction(record, targets)
			)
		}
	}
}
