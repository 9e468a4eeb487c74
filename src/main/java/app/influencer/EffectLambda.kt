package app.influencer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.discover.AddEditListContentData

/**
 * The add sheet's selection effect (kind 3, HabitEditScreen), run whenever the rows change: the
 * "all" tick shows while every row is ticked, and the add button is held back (dimmed, taps
 * ignored) while none is.
 */
class EffectLambda(
    val allTicked: MutableState<Any?>,
    val rows: State<Any?>,
    val noneTicked: MutableState<Any?>,
    val continuation: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val list = rows.value as List<AddEditListContentData>
        allTicked.value = list.isNotEmpty() && list.all { it.isSelected }
        noneTicked.value = list.none { it.isSelected }
        return Unit
    }
}
