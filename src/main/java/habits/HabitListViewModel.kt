package habits

import androidx.lifecycle.ViewModel
import app.gallery.ItemPositionData
import kotlinx.coroutines.flow.MutableStateFlow
import model.Habit

/**
 * A habit sheet's list: the habits ([habitsFlow]), the one picked ([selectedIndexFlow]), where
 * each item is on screen ([itemPositions], by record id) and the habit the list guide points at
 * ([guideHabit], with whether it is the guide's second step).
 */
class HabitListViewModel : ViewModel() {
    val habitsFlow = MutableStateFlow<List<Habit>>(emptyList())
    val selectedIndexFlow = MutableStateFlow(0)
    val itemPositions = HashMap<Long, ItemPositionData>()
    val guideHabit = MutableStateFlow<Pair<Habit, Boolean>?>(null)

    /** Points the list guide at [habit] ([secondStep] for its second step). */
    fun showGuide(habit: Habit, secondStep: Boolean) {
        guideHabit.value = habit to secondStep
    }
}
