package habit.sync

import com.google.gson.reflect.TypeToken as a_2
import mood3.MoodData

/**
 * Adds no members; all behaviour comes from the MoodData-typed base class.
 */
class LanvoTixTimingList : a_2<MoodData>()
