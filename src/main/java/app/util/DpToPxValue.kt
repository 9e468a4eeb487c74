package app.util

import android.content.res.Resources

/** This many dp in pixels of the device screen (outside composition). */
fun Float.dp2px(): Float = this * Resources.getSystem().displayMetrics.density

/** This many dp in pixels of the device screen (outside composition). */
fun Int.dp2px(): Float = toFloat().dp2px()
