/*
 * Holds one reflection entry whose answers are keyed by rule index, and converts it to a
 * ReflectionRecord by serializing that answers map to JSON through the shared Gson instance.
 */
package app.ui.callbacks

import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import java.util.HashMap
import app.core.GsonHolder

data class ReflectionRecordData(
    val id: String,
    val contentId: String,
    val answers: HashMap<Int, String>,
    val date: Int,
    val timeInDay: Long
) {
    fun toReflectionRecord() = ReflectionRecord(
        id,
        contentId,
        GsonHolder.getGson().toJson(answers),
        date,
        timeInDay,
        0
    )
}
