/*
 * Gson type token used to deserialize a List of GoalCountUnit values.
 */
package app.alarm.edit

import com.google.gson.reflect.TypeToken

class GoalUnitListType : TypeToken<List<GoalCountUnit>>()
