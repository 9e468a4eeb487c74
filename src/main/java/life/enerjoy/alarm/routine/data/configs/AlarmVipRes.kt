package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName as b

/**
 * Data defaults to an all-default AlarmVipData, never null.
 */
data class AlarmVipRes(
    @b("Data")
    val data: AlarmVipData = AlarmVipData(),
)
