package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The crash log the merged lambdas write event lines to: eventLog().writer.write(line). */
object CommonUtils {
    fun eventLog(): EventLog = EventLog

    object EventLog {
        val writer = Writer

        object Writer {
            fun write(message: String) = FirebaseCrashlytics.getInstance().log(message)
        }
    }

    /** A corner radius inset by a stroke of [stroke]: the radius less the stroke, never below 0. */
    fun shrinkRadius(stroke: Float, radius: Long): Long {
        val x = (Float.fromBits((radius shr 32).toInt()) - stroke).coerceAtLeast(0f)
        val y = (Float.fromBits((radius and 0xffffffffL).toInt()) - stroke).coerceAtLeast(0f)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
