package habitvm

import androidx.lifecycle.ViewModel

/** The habit list's model. */
open class HabitListModel : ViewModel()

/** The check-in of [habit] with [count] (from [from]) on [model]; [onFinish] runs at its end. */
class HabitCheckInCoroutine(
    val habit: Any?,
    val model: HabitListModel,
    val from: String,
    val activity: Any?,
    val onFinish: Function0<*>,
    val count: Int,
    val completion: Any?,
)
