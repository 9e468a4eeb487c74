package life.enerjoy.alarm.routine.data.configs

import V9.b

data class HabitsBasedGoal(
        @b("HabitID")
        val habitID : List<String>,
        @b("Color")
        val color : String,
        @b("Name")
        val name : String,
        @b("RoutineID")
        val routineID : String,
        @b("PictureUrl")
        val pictureUrl : String
)
