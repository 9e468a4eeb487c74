package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every field has a default, so a no-argument instance is valid; only routine100 and discover
 * default to null and need null checks.
 */
data class AlarmVipData(
    @b("Version")
    val version: Int = 0,
    @b("Alarm")
    val alarm: Alarm = Alarm(),
    @b("Home")
    val home: List<Home> = emptyList(),
    @b("PopularSearch")
    val popularSearch: PopularSearch = PopularSearch(),
    @b("Today")
    val today: Today = Today(),
    @b("PopUp")
    val popUp: List<PopUp> = emptyList(),
    @b("Explore")
    val explore: Explore = Explore(),
    @b("Resource")
    val resource: Resource = Resource(),
    @b("CreatHabits")
    val creatHabits: CreatHabits = CreatHabits(),
    @b("Routine100")
    val routine100: List<ImageTextData.Habit>? = null,
    @b("Timer")
    val timerIds: List<String> = emptyList(),
    @b("Discover")
    val discover: Discover? = null,
    @b("Wheel")
    val wheel: WheelConfig = WheelConfig(),
)
