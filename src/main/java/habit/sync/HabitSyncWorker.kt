package habit.sync

import app.habit2.HabitDataRequestBody
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument to HabitDataRequestBody.Habit, so it is readable at runtime.
 */
class HabitSyncWorker : TypeToken<HabitDataRequestBody.Habit>()
