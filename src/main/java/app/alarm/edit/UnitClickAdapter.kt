package app.alarm.edit

import kotlin.Unit
import kotlin.jvm.functions.Function2

class UnitClickAdapter(
    @JvmField val viewModel: EditGoalUnitViewModel,
    @JvmField val kind: Int
) : Function2<GoalCountUnit, GoalCountUnitGroup, Unit> {
    override fun invoke(unit: GoalCountUnit, group: GoalCountUnitGroup) {
        // Forwards each unit tap to EditGoalUnitDialog.onClickUnit with the bound view model.
        EditGoalUnitDialog.onClickUnit(
            viewModel,
            unit,
            group
        )
    }
}
