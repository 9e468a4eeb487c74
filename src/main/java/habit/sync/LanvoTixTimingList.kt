/*
 * Subclasses Gson's TypeToken so that MoodData's type is captured at runtime for Gson.
 */
package habit.sync

import com.google.gson.reflect.TypeToken
import mood3.MoodData

class LanvoTixTimingList : TypeToken<MoodData>()
