package app.habit3

import theme.ColorScheme

/** A template habit's icon, name and colour, looked up by its habitTypeId. */
object AlarmRepository {
    fun getTemplateIcon(habitTypeId: String): String = HabitRoutineRepository.getHabitIcon(habitTypeId)

    fun getTemplateName(habitTypeId: String): String = HabitRoutineRepository.getHabitName(habitTypeId)

    fun getTemplateDisplay(habitTypeId: String): ColorScheme = HabitRoutineRepository.getHabitColor(habitTypeId)
}
