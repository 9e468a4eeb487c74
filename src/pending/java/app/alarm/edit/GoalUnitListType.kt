package app.alarm.edit

/**
 * Concrete subclass that fixes the type argument to List<GoalCountUnit>.
 */
class GoalUnitListType : Y9.a_2<List<GoalCountUnit>>()
