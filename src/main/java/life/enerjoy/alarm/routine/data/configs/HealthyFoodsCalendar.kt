package life.enerjoy.alarm.routine.data.configs

import V9.b

data class HealthyFoodsCalendar(
    @b("NameKey")
    val nameKey: String,
    @b("Title")
    val title: String,
    @b("food")
    val food: List<String>
)
