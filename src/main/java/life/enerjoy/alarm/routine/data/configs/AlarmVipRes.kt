package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Data defaults to an all-default AlarmVipData, never null.
 */
data class AlarmVipRes(
    @b("Data")
    val data: AlarmVipData = AlarmVipData(),
)
