/*
 * Gson type token for deserializing a JSON list of SubtaskRef values.
 */
package app.habit.task

import alarm.schedule.repeat.SubtaskRef as SubtaskId
import com.google.gson.reflect.TypeToken

class IdListTypeToken : TypeToken<List<SubtaskId>>()
