package util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import life.enerjoy.alarm.app.AlarmApplication

/**
 * Small shared helpers: the application and the compiled forms of Modifier.padding. In the
 * padding helpers the last argument is the compiled default-argument mask; an omitted side is
 * passed as 0, which is its default.
 */
object AppUtils {
    @JvmStatic
    fun application(): AlarmApplication = AlarmApplication.instance

    /** Modifier.padding(start, top, end, bottom), in dp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** Modifier.padding(horizontal, vertical), in dp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
