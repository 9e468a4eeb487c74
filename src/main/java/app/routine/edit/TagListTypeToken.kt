package app.routine.edit

import com.google.gson.reflect.TypeToken as a_2
import app.alarm.edit.GoalCountUnit

/**
 * Subclassing records List<GoalCountUnit> as the supertype's type argument, which is kept at
 * runtime.
 */
class TagListTypeToken : a_2<List<GoalCountUnit>>()
