/*
 * Serializable record with default values. When no id is passed, each new instance gets a fresh
 * random UUID string.
 */
package life.enerjoy.alarm.main.library.mood.db

import java.io.Serializable
import java.util.UUID

data class RalvoRa(
    val id: String = UUID.randomUUID().toString(),
    val type: String = "",
    val description: String = "",
    val feeling: String = "",
    val reason: String = "",
    val date: Int = 0,
    val timeInDay: Long = 0,
    val version: Int = 0,
) : Serializable
