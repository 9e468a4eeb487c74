/*
 * Gson-mapped display limits: total and daily display caps plus an interval between displays, with
 * Kotlin defaults.
 */
package app.ratelimit

import com.google.gson.annotations.SerializedName

data class RateConfig(

    @field:SerializedName("Total_Max_Display_Times")
    val maxTimes: Int = 0,

    @field:SerializedName("Total_Display_Interval_Time")
    val interval: Int = 120,

    @field:SerializedName("Total_MAx_Daily_Display_Times")
    val dailyMaxTimes: Int = 0
)
