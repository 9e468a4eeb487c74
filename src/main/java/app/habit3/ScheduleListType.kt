package app.habit3

import com.google.gson.reflect.TypeToken
import schedule.RecurrenceItem

/**
 * Keeps the element type of List<RecurrenceItem> for Gson, which type erasure would otherwise
 * lose.
 */
class ScheduleListType : TypeToken<List<RecurrenceItem>>()
