package habit.sync

import app.habit2.HabitDataRequestBody.Habit2
import habit.sync.SyncResponseTypeToken

/**
 * Fixes the type argument to Habit2, so it is readable at runtime.
 */
class HabitSyncWorker : SyncResponseTypeToken<Habit2>()
