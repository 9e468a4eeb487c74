package app.habit3

import com.google.gson.reflect.TypeToken
import alarm.schedule.repeat.SubtaskRef

/**
 * Keeps the element type of List<SubtaskRef> for Gson, which type erasure would otherwise
 * lose.
 */
class ScheduleListType : TypeToken<List<SubtaskRef>>()
