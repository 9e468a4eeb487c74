package alarm.schedule.repeat

/**
 * Finish state of one habit record for one day, as RoomHabitRecord.finishStatus derives it from
 * the stored status code.
 */
enum class RecordStatus {
    NotFinished,
    Finished,
    Skip,
}
