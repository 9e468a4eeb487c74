package app.ui.callbacks

import alarm.schedule.edit.EditSections
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.compose.compose
import app.routine.edit.RoutineEditViewModel
import focus.FocusPeriodTabs

/**
 * Composable list items over one captured value; [kind] picks the item: 2 the repeat rule of the routine
 * being edited, 16 one mood record of the mood history (capture: its RalvoRaNode; a tap opens the record),
 * 17 the period tabs of the focus statistics (capture: the selected period's index).
 * Each is a lazy item lambda (LazyItemScope, Composer, changed flags).
 */
class ComposeBlock2(@JvmField val capture: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (kind) {
            2 -> {
                val plan = capture as RoutineEditViewModel
                EditSections.optionSection(null, plan, composer, 0)
            }
            16 -> {
                val node = capture as ralvora.RalvoRaNode
                composer.compose { MoodRecordRow(node) }
            }
            else -> {
                val periodIndex = capture as MutableIntState
                composer.compose { FocusPeriodTabs(periodIndex) }
            }
        }
        return Unit
    }
}
