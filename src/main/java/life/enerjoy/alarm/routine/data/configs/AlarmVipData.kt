/*
 * Maps one configuration payload from JSON through Gson, turning each top-level key into its own
 * section type or list.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps the
 * defaults for omitted keys; only routine100 and discover default to null, and the key "Timer"
 * fills timerIds.
 */
data class AlarmVipData(
    @SerializedName("Version")
    val version: Int = 0,
    @SerializedName("Alarm")
    val alarm: Alarm = Alarm(),
    @SerializedName("Home")
    val home: List<Home> = emptyList(),
    @SerializedName("PopularSearch")
    val popularSearch: PopularSearch = PopularSearch(),
    @SerializedName("Today")
    val today: Today = Today(),
    @SerializedName("PopUp")
    val popUp: List<PopUp> = emptyList(),
    @SerializedName("Explore")
    val explore: Explore = Explore(),
    @SerializedName("Resource")
    val resource: Resource = Resource(),
    @SerializedName("CreatHabits")
    val creatHabits: CreatHabits = CreatHabits(),
    @SerializedName("Routine100")
    val routine100: List<ImageTextData.Habit>? = null,
    @SerializedName("Timer")
    val timerIds: List<String> = emptyList(),
    @SerializedName("Discover")
    val discover: Discover? = null,
    @SerializedName("Wheel")
    val wheel: WheelConfig = WheelConfig(),
)
