package app.habit3

/** How many tasks are done today (records of today's day index with status 1). */
suspend fun HabitDao.countToday(): Int = countFinishedOnDay(app.util3.DateUtils.getTodayIndex()) as Int
