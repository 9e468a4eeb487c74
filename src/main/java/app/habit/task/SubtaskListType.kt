package app.habit.task

import alarm.schedule.repeat.SubtaskRef
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the List<SubtaskRef> type argument readable at runtime.
 */
class SubtaskListType : TypeToken<List<SubtaskRef>>()
