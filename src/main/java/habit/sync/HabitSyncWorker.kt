package habit.sync

import app.habit2.HabitDataRequestBody.Habit as Habit2
import com.google.gson.reflect.TypeToken as SyncResponseTypeToken

/**
 * Fixes the type argument to Habit2, so it is readable at runtime.
 */
class HabitSyncWorker : SyncResponseTypeToken<Habit2>()
