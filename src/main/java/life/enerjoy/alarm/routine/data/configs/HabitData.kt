package life.enerjoy.alarm.routine.data.configs

import V9.b

data class HabitData(
        @b("HabitID")
        val habitID : List<String>,
        @b("SonDescription")
        val sonDescription : String,
        @b("SonName")
        val sonName : String
)
