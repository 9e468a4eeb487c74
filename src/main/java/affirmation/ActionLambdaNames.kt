package affirmation

import life.enerjoy.alarm.main.library.mood.db.RalvoRa

// Names ActionLambda's branches call, mapped onto the classes they stand for.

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
