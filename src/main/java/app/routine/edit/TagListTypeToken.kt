/*
 * Gives Gson the full generic type List<GoalCountUnit> for deserializing such lists.
 */
package app.routine.edit

import com.google.gson.reflect.TypeToken
import app.alarm.edit.GoalCountUnit

class TagListTypeToken : TypeToken<List<GoalCountUnit>>()
