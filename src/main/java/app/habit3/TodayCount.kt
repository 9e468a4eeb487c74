package app.habit3

import life.enerjoy.alarm.schedule.db.HabitDataBase

/** The task/record store of the database (its raw DAO is `.dao`). */
fun HabitDataBase.routineStore(): SyncingHabitDao = taskRepository

/** How many tasks are done today (records of today's day index with status 1). */
suspend fun HabitDao.countToday(): Int = loadByIndex(app.util3.DateUtils.getTodayIndex())
