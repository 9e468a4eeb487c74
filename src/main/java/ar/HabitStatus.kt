package ar

/** Finish state of a habit's day record (NotFinished, Finished, Skip). */
typealias HabitStatus = alarm.schedule.repeat.RecordStatus
