package affirmation

import androidx.compose.ui.graphics.Color
import life.enerjoy.alarm.main.library.mood.db.RalvoRa

// Names ActionLambda's branches call, mapped onto the classes they stand for.

/** The logger itself (the compiled code reads it before logging). */
val analytics.EventLogger.scope: analytics.EventLogger
    get() = this

/**
 * A mood record in the compiled default-argument form: null arguments (the ones [mask] marks) take
 * the record's defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun RalvoRa(
    id: String?, type: String, description: String?, feeling: String?, reason: String?,
    date: Int, timeInDay: Long, mask: Int, marker: Int,
): RalvoRa {
    val record = RalvoRa(type = type, date = date, timeInDay = timeInDay)
    return record.copy(
        id = id ?: record.id,
        description = description ?: record.description,
        feeling = feeling ?: record.feeling,
        reason = reason ?: record.reason,
    )
}

/** A packed colour from 0..255 channels. */
fun graphics.ColorUtils.rgba(red: Int, green: Int, blue: Int, alpha: Int): Long =
    Color(red, green, blue, alpha).value.toLong()
