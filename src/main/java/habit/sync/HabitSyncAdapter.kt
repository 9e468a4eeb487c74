/*
 * Subclasses Gson's TypeToken so the Diamond type is kept at runtime.
 */
package habit.sync

import com.google.gson.reflect.TypeToken
import model.Diamond

class HabitSyncManagerLocal : TypeToken<Diamond>()
