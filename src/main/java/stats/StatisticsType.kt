package stats

/** The period a statistics page shows. */
enum class StatisticsType { Day, Week, Month, Year }
