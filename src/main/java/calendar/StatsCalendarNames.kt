package calendar

/** The focus statistics view model, as the period-switch coroutine (MultiStepCoroutine 27) names it. */
typealias CalendarViewModel = focus.StatsViewModel

/** A statistics period as the period tabs pass it. */
typealias CalendarMode = stats.StatisticsType
