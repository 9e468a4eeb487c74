package util

import android.content.Context
import android.text.format.DateFormat

/** The phone's settings the editor follows. */
object DeviceSettings {
    fun is24HourFormat(context: Context): Boolean = DateFormat.is24HourFormat(context)
}
