package store

/** Where the habit tags are loaded from (HabitRoutineRepository.buildTagList). */
typealias TagStore = app.habit3.HabitRoutineRepository
