package app.habit.task

import alarm.schedule.repeat.RepeatItem
import app.json.TypeToken

/**
 * Subclassing keeps the List<RepeatItem> type argument readable at runtime.
 */
class SubtaskListType : TypeToken<List<RepeatItem>>()
