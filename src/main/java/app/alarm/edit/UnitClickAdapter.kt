/*
 * Click callback for unit options that forwards each tapped unit and its group, with the stored
 * view model, to EditGoalUnitDialog.onClickUnit.
 */
package app.alarm.edit


class UnitClickAdapter(
    @JvmField val viewModel: EditGoalUnitViewModel,
    @JvmField val kind: Int
) : Function2<GoalCountUnit, GoalCountUnitGroup, Unit> {
    override fun invoke(unit: GoalCountUnit, group: GoalCountUnitGroup) {
        EditGoalUnitDialog.onClickUnit(
            viewModel,
            unit,
            group
        )
    }
}
