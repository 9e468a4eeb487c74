package app.ui.lambdas

/** The state a screen starts with before anything is loaded. */
class AppState

/** The key under which the starting state is kept, and its default. */
object AppStateKey {
    val defaultValue = AppState()
}

/** The mood page's stability flags as the compiled providers read them. */
val app.mood.MoodAddFragment.Companion.defaultMode: Int
    get() = 0

/** The habits of [repository] whose tag is [key] and that have not ended for good. */
fun app.habit3.HabitRoutineRepository.routinesFor(
    repository: app.habit3.HabitRoutineRepository,
    key: String,
): List<life.enerjoy.alarm.schedule.db.RoomHabit> = repository.getAllHabits().filter { it.tag == key && it.endDate >= 0 }

/** The routine tag the app shows now (kept in the provider's settings). */
fun app.prefs.SettingsProvider.currentKey(): String = getSettings().getString("current_tag_key", "") ?: ""
