/*
 * Top-level helpers that wipe or refresh the mood and habit stores and log two analytics events;
 * markMoodRecordsIdle has an empty body.
 */
package app.mood

import analytics.AnalyticsHelper
import app.habit3.HabitRoutineRepository

fun reloadMoodRecords() {
    // The tables are cleared first, so the reload that follows rebuilds RalvoRaStore's in-memory
    // maps from empty data.
    RalvoRaStore.getDatabase().clearAllTables()
    RalvoRaStore.reload()
}

fun markMoodRecordsIdle() {
}

fun logBadgeRuleAlertViewed() {
    AnalyticsHelper.logEvent("badgerule_alert_viewed")
}

fun resetCustomHabits() {
    HabitRoutineRepository.database.clearAllTables()
    HabitRoutineRepository.recordCache.evictAll()
    HabitRoutineRepository.database.taskRepository.deleteTagsOfType("custom")
    HabitRoutineRepository.placeholder = emptyList<Any>()
}

fun refreshHabitRoutine() {
    HabitRoutineRepository.notifyDataChanged()
}

fun resetHabitWidget() {
    HabitRoutineRepository.updateSettings()
    HabitRoutineRepository.widgetRefreshCount.post(0)
}

fun resetHabitSettings() {
    HabitRoutineRepository.updateSettings()
}

fun logIapGuideWaitingPageViewed() {
    AnalyticsHelper.logEvent("iap_guide_waiting_page_viewed")
}
