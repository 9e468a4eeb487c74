package app.log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads and writes the JSON objects that modules keep their meta data in. */
object JsonCodec {
    private val gson = Gson()

    /** The JSON object text as a map; an empty or "null" text gives an empty map. */
    @JvmStatic
    fun parse(json: String): HashMap<String, Any?> =
        gson.fromJson<HashMap<String, Any?>>(json, object : TypeToken<HashMap<String, Any?>>() {}.type) ?: HashMap()

    /** The map as JSON object text. */
    @JvmStatic
    fun toJson(map: Map<String, Any?>): String = gson.toJson(map)
}
