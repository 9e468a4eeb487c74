package life.enerjoy.alarm.routine.db

import java.io.Serializable

/**
 * 存储habit名称顺序的表
 */
data class RoomHabitSort(
    val id: Int?,
    val habitTypeID: String,
): Serializable
