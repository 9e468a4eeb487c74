package habitlist

import app.gallery.RoutineViewModel
import app.habit3.HabitRoutineRepository

/** Helpers of the habit list screens. */
object HabitListUtils {
    /**
     * Makes the habit list re-read its habits when the screen resumes: the repository's refresh
     * counter goes up, which the home list (and the widgets) reload on. [viewModel] and [state] are
     * the screen's; the list reads its data from the repository.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun reload(viewModel: RoutineViewModel, state: Any?) {
        val counter = HabitRoutineRepository.widgetRefreshCount
        counter.send((counter.value ?: 0) + 1)
    }
}
