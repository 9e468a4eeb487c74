package habits

/** After the routine data was cleared ([kind] 2): the default tags are set up again. */
@Suppress("UNUSED_PARAMETER")
fun HabitTask(kind: Int, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { app.habit3.HabitRoutineRepository.runMigrations() }
