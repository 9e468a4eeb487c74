@file:JvmName("HelpersKt")
package app.util

import android.content.Context
import android.widget.Toast
import app.brinotor.BrinoTor
import app.common.AppResources

fun showToast(messageId: Int, duration: Int, context: Context?): Unit {
    Toast.makeText(context, AppResources.getStringRes(messageId), duration).show()
}

// Tracks the event, then joins the two values; valueB is the checked parameter's name
fun concatChecked(
    prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?
): String {
    BrinoTor.trackEvent(prefix, map)
    return prefix2 + valueA
}

/** Whether [text] contains the search [query], case ignored; a blank query matches everything. */
fun matchesText(query: String, text: String): Boolean =
    query.isBlank() || text.contains(query.trim(), ignoreCase = true)

/**
 * Boolean.hashCode() is 1231 for true and 1237 for false.
 */
fun hashBoolean(a: Int, b: Int, value: Boolean): Int {
    return (value.hashCode() + a) * b
}
