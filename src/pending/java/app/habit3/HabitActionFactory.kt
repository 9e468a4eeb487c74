/*
 * Performs one of four habit-related jobs chosen by index. Indexes 0 and 1 push a sync action and
 * return Unit. Index 2 returns a parsed RepeatConfig, and any other index returns a HabitPeriod
 * built from the habit's date fields.
 */
package app.habit3

import alarm.schedule.repeat.RepeatConfig
import app.core.GsonHolder
import app.env.AppEnvironment
import app.habit2.HabitDataRequestBody
import app.period.HabitPeriod
import app.sync.HabitSyncManager
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit

class HabitActionFactory(
    val index: Int,
    val habit: RoomHabit,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // The creation time is in seconds: 1_700_000_000_123 ms divided by 1000 gives
                // 1_700_000_000 before toInt.
                val body = HabitDataRequestBody.Habit2.EMPTY.copy(
                    habit_id = habit.habitID,
                    create_timestamp = (System.currentTimeMillis() / 1000).toInt(),
                )
                // related_id is the habit id as text and version comes from the habit. Status is 0
                // here, while the seeder's placeholder uses 1.
                HabitSyncManager.pushAction(
                    RoomAction(
                        action_id = null,
                        action_type = "habit",
                        related_id = habit.habitID.toString(),
                        action = 2,
                        payload = GsonHolder.getGson().toJson(body),
                        version = habit.version,
                        status = 0,
                    ),
                    syncImmediately = false,
                )
                Unit
            }

            1 -> {
                val action = HabitActionMapper.fromHabit(habit, null)
                HabitSyncManager.pushAction(action, syncImmediately = false)
                Unit
            }

            2 -> {
                try {
                    val gson = GsonProvider.getGson()
                    val raw = habit.repeatConfig
                    // RepeatConfig(7) is the result whenever raw is null or blank, fails to parse,
                    // or parses to null.
                    var parsed: RepeatConfig = RepeatConfig(7)
                    if (!raw.isNullOrBlank()) {
                        try {
                            // CalendarHost().type supplies the Type that Gson deserializes into.
                            gson.fromJson<RepeatConfig>(
                                raw,
                                CalendarHost().type,
                            )?.let { parsed = it }
                        } catch (ignored: Exception) {
                            // malformed JSON keeps the default config
                        }
                    }
                    parsed
                } catch (e: Exception) {
                    if (AppEnvironment.get().isDebug) {
                        throw e
                    }
                    RepeatConfig(
                        repeat_type = 2,
                        interval = 1,
                        repeat_rule = RepeatConfig.RepeatRule(days_of_week = "0,1,2,3,4,5"),
                    )
                }
            }

            else -> {
                // This branch also handles index 3 and every value not matched above.
                HabitPeriod(
                    endDate = habit.endDate,
                    startDate = habit.startDate,
                    dayMask = habit.repeatRule,
                )
            }
        }
    }
}
