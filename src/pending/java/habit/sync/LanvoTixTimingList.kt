package habit.sync

import Y9.a_2
import mood3.MoodData

/**
 * Adds no members; all behaviour comes from the MoodData-typed base class.
 */
class LanvoTixTimingList : a_2<MoodData>()
