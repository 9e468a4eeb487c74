package affirmation

import androidx.compose.ui.graphics.Color
import app.dialog.BaseDialogFragment
import app.mood.RalvoRaStore
import app.promotion.PromotionManager
import app.promotion.Scene
import app.util3.DateUtils
import app.util3.msSinceMidnight
import java.util.Date
import life.enerjoy.alarm.main.library.mood.db.RalvoRa

// Names ActionLambda's branches call, mapped onto the classes they stand for.

/** The logger itself (the compiled code reads it before logging). */
val analytics.EventLogger.scope: analytics.EventLogger
    get() = this

/** Today's day index. */
fun DateUtils.currentDay(): Int = getTodayIndex()

/** The time of day of [date], in ms since midnight (a mood record's timeInDay). */
fun DateUtils.formatDate(date: Date): Long = msSinceMidnight(date)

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

/** Stores a mood record made from [from]. */
fun RalvoRaStore.add(record: RalvoRa, from: String) = addRecord(record, from)

/** A packed colour from 0..255 channels. */
fun graphics.ColorUtils.rgba(red: Int, green: Int, blue: Int, alpha: Int): Long =
    Color(red, green, blue, alpha).value.toLong()

/** The promotion style to show for [scene] now, or null. */
fun PromotionManager.styleFor(scene: Scene) = getSceneConfig(scene)

/** The promotion experiment's test case. */
fun PromotionManager.testCase(): String = getTestcase()

/** Shows [dialog] with the arguments [args] ([mask]: the compiled default-argument mask). */
fun BaseDialogFragment.Companion.showDialog(dialog: BaseDialogFragment, args: android.os.Bundle?, mask: Int) =
    show2(dialog, args, mask)
