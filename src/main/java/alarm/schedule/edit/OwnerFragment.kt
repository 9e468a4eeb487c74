package alarm.schedule.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routine.edit.RoutineEditViewModel

/**
 * Composable list items of the routine editor over the routine being edited and the editor's page
 * index; the order of the two arguments picks the item: (routine, page) the checklist, (page, routine)
 * the goal ("GoalTips" item). Each is a lazy item lambda (LazyItemScope, Composer, changed flags).
 */
class OwnerFragment private constructor(
    @JvmField val plan: RoutineEditViewModel,
    @JvmField val pageIndex: MutableIntState,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(plan: RoutineEditViewModel, pageIndex: MutableIntState) : this(plan, pageIndex, 0)

    constructor(pageIndex: MutableIntState, plan: RoutineEditViewModel) : this(plan, pageIndex, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (kind) {
            0 -> EditSections.footerSection(0, Modifier.padding(vertical = 16.dp), plan, composer, plan)
            else -> EditSections.progressSection(null, plan, plan, composer, 0)
        }
        return Unit
    }
}
