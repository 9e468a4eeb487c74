package app.alarm.edit

import com.google.gson.reflect.TypeToken as Y9_a_2

/**
 * Concrete subclass that fixes the type argument to List<GoalCountUnit>.
 */
class GoalUnitListType : Y9_a_2<List<GoalCountUnit>>()
