/*
 * Subclassing keeps the TagRequestBody.HabitTag type argument readable at runtime for Gson.
 */
package habit.sync

import app.habit2.TagRequestBody
import com.google.gson.reflect.TypeToken

class CacheEntryAdapter : TypeToken<TagRequestBody.HabitTag>()
