/*
 * Wraps the configuration payload under the JSON key "Data" for Gson.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class AlarmVipRes(
    @SerializedName("Data")
    val data: AlarmVipData = AlarmVipData(),
)
