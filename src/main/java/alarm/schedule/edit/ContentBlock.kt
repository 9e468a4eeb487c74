package alarm.schedule.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.compose
import app.routine.edit.RoutineEditViewModel
import focus.FocusSessionTiles

/**
 * Composable list items over two captured values; [kind] picks the item: 3 the name and icon of the
 * routine being edited, 26 the sessions / longest-session tiles of the focus statistics.
 * Each is a lazy item lambda (LazyItemScope, Composer, changed flags).
 */
class ContentBlock(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (kind) {
            3 -> {
                // second is the editor's navigation controller.
                val plan = first as RoutineEditViewModel
                EditSections.habitSection(0, null, plan, composer, plan)
            }
            else -> {
                val sessions = first as State<*>
                val longest = second as State<*>
                composer.compose { FocusSessionTiles(sessions, longest) }
            }
        }
        return Unit
    }
}
