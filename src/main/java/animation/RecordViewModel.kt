package animation

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.dialog.BaseDialogFragment.Companion.show2
import app.progress2.DrinkDataManager
import app.util3.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Today's drinking as the drink page shows it: how much was drunk ([DayState.current], ml) of the
 * day's target ([DayState.target], ml). It follows every change of the drink records.
 */
class RecordViewModel : ViewModel() {

    data class DayState(val current: Float, val target: Int)

    private val state = MutableStateFlow(load())
    val rule: StateFlow<DayState> = state.asStateFlow()

    private val changeObserver = Observer<Unit> { state.value = load() }

    init {
        DrinkDataManager.changeNotifier.observeForever(changeObserver)
    }

    override fun onCleared() {
        DrinkDataManager.changeNotifier.removeObserver(changeObserver)
    }

    private fun load(): DayState {
        val today = DrinkDataManager.getOrLoadRecord(DateUtils.getTodayIndex(), false)
        val target = today?.target ?: DrinkDataManager.rule?.target ?: 1
        return DayState((today?.progress ?: 0).toFloat(), target.coerceAtLeast(1))
    }

    /** Opens the add-water sheet to add a drink. */
    fun addDrink() {
        AddWaterCalculatorFragment().show2()
    }
}
