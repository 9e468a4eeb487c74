package app.json

import org.json.JSONArray
import org.json.JSONObject

/**
 * The object as a map; nested objects become maps, arrays lists and JSONObject.NULL null.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val names = keys()
    while (names.hasNext()) {
        val name = names.next()
        map[name] = unwrap(get(name))
    }
    return map
}

private fun JSONArray.toList(): List<Any?> = (0 until length()).map { unwrap(get(it)) }

private fun unwrap(value: Any?): Any? = when (value) {
    is JSONObject -> value.toMap()
    is JSONArray -> value.toList()
    JSONObject.NULL -> null
    else -> value
}
