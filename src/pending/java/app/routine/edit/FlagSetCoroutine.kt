package app.routine.edit

class FlagSetCoroutine(
    private val kind: Int,
    private val owner: RoutineEditViewModel,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun run() {
        when (kind) {
            // Kinds 0 and 3 create a new habit; every other kind saves changes to the existing
            // one.
            0, 3 -> {
                owner.saveNewHabit()
            }

            else -> {
                owner.saveHabitChanges()
            }
        }
        // the callback always gets true, whatever the save did
        callback(true)
    }
}
