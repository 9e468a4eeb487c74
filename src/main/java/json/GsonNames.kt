package json

import app.core.GsonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's Gson. */
val gson: Gson get() = GsonHolder.getGson()

/** [json] read as a [T]; null when it is null, blank or not valid. */
inline fun <reified T> Gson.tryAs(json: String?): T? =
    try { if (json.isNullOrBlank()) null else fromJson<T>(json, object : TypeToken<T>() {}.type) } catch (e: Exception) { null }
