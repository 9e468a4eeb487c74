package process.api

import app.drink.DrinkExtraInfo
import alarm.schedule.repeat.RepeatConfig

/**
 * Every field has a default. processId, updatedAt and createdAt start at -1, while deletedAt
 * starts at 0.
 */
data class ProcessBody(
    @V9.b("process_id")
    val processId: Long = -1,
    @V9.b("name")
    val name: String = "",
    @V9.b("icon")
    val icon: String = "",
    @V9.b("color")
    val color: String = "",
    @V9.b("weight")
    val weight: Int = 0,
    @V9.b("target")
    val target: Int = 0,
    @V9.b("start_date")
    val startDate: Int = 0,
    @V9.b("end_date")
    val endDate: Int = 0,
    @V9.b("start_time")
    val startTime: Int = 0,
    @V9.b("duration")
    val duration: Int = 0,
    @V9.b("interval")
    val interval: Int = 0,
    @V9.b("reminder")
    val reminder: Boolean = false,
    @V9.b("repeat_rule")
    val repeatRule: RepeatConfig = RepeatConfig(),
    @V9.b("ex_info")
    val exInfo: ExInfo = ExInfo(), // 扩展数据。如 DrinkExtraInfo
    @V9.b("updated_at")
    val updatedAt: Long = -1,
    @V9.b("deleted_at")
    val deletedAt: Long = 0,
    @V9.b("created_at")
    val createdAt: Long = -1,
) {
    data class ExInfo(
        @V9.b("drink")
        val drink: DrinkExtraInfo? = null,
    )
}
