package app.mood

/** A feel-better choice of the mood sheet (MoodFeelBetterFragment's grid tile). */
typealias MoodOption = me.RoutineCategory
