package app.habit3

import life.enerjoy.alarm.schedule.db.HabitDataBase

// HabitRoutineRepository and its database under the names their callers use.

/** The task database (HabitRoutineRepository.database). */
fun HabitRoutineRepository.getDatabase(): HabitDataBase = database

/** The habit/record DAO that also queues sync actions (HabitDataBase.taskRepository; raw DAO: `.dao`). */
fun HabitDataBase.habitRecords() = taskRepository
