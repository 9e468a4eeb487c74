package statistics

/** The focus statistics view model. */
typealias StatisticsViewModel = focus.StatsViewModel

/** A statistics period as the period tabs pass it. */
typealias StatisticsType = stats.StatisticsType
