@file:JvmName("HelpersKt")
package app.util

import android.content.Context
import android.widget.Toast
import app.brinotor.BrinoTor
import app.common.AppResources
import app.billing.callback.ApiServiceFactory
import app.sync.ServerApi
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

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
 * Int.hashCode() is the value itself, so 5.hashInt(1, 31) gives (5 + 1) * 31 = 186; overflow wraps
 * silently.
 */
fun Int.hashInt(b: Int, c: Int): Int {
    return (this.hashCode() + b) * c
}

fun buildMixed(
    intVal: Int,
    secondInt: Int,
    start: String,
    str1: String,
    str2: String
): StringBuilder {
    // Output order differs from parameter order: buildMixed(3, 7, "a", "b", "c") builds "a3b7c".
    return StringBuilder(start).append(intVal).append(str1).append(secondInt).append(str2)
}

/**
 * Boolean.hashCode() is 1231 for true and 1237 for false.
 */
fun hashBoolean(a: Int, b: Int, value: Boolean): Int {
    return (value.hashCode() + a) * b
}

// Builds a request body with the API's media type
fun RequestBody.Companion.createRequestBody(content: String): RequestBody {
    // Accessed for its side effect; the value is not used
    ServerApi.store
    val contentType: MediaType? = ApiServiceFactory.jsonMediaType()
    return content.toRequestBody(contentType)
}
