package app.habit.task

import alarm.schedule.repeat.SubtaskRef as RepeatItem
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the List<RepeatItem> type argument readable at runtime.
 */
class SubtaskListType : TypeToken<List<RepeatItem>>()
