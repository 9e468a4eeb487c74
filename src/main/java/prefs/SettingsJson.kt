package prefs

import app.support2.CacheKey
import login.LoginRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** JSON reading and writing for the values that SettingsStore keeps as text. */
object SettingsJson {

    fun toList(array: JSONArray?): List<Any?>? = array?.let { a -> List(a.length()) { a.opt(it) } }

    fun parseJsonObject(text: String?): JSONObject? = if (text == null) null else try {
        JSONObject(text)
    } catch (e: JSONException) {
        null
    }

    fun getStringOrNull(key: String, json: JSONObject): String? = if (json.has(key) && !json.isNull(key)) json.optString(key) else null

    fun getIntOrNull(key: String, json: JSONObject): Int? = (json.opt(key) as? Number)?.toInt()

    fun getLongOrNull(key: String, json: JSONObject): Long? = (json.opt(key) as? Number)?.toLong()

    fun getBooleanOrNull(key: String, json: JSONObject): Boolean? = json.opt(key) as? Boolean

    fun getJsonArrayOrNull(key: String, json: JSONObject): JSONArray? = json.opt(key) as? JSONArray

    /** A CacheKey from {"key": n, "data": {...}}; null for null or unreadable text. */
    fun decodeCacheKey(text: String?): CacheKey? {
        val json = parseJsonObject(text) ?: return null
        val data = HashMap<String, Any?>()
        json.optJSONObject("data")?.let { d -> d.keys().forEach { data[it] = d.opt(it) } }
        return CacheKey(data, json.optInt("key"))
    }

    fun encodeCacheKey(key: CacheKey?): String? {
        if (key == null) return null
        return JSONObject().put("key", key.key).put("data", JSONObject(key.data as Map<*, *>)).toString()
    }

    /** The JSON that SettingsStore reads a LoginRecord back from. */
    fun encodeLoginRecord(record: LoginRecord): String = JSONObject().apply {
        put("id", record.id)
        put("id_et", record.idEt)
        put("broken", record.broken)
        put("et_key", record.etKey)
        put("et_input", record.etInput)
        put("time", record.time)
        put("id_sen", record.idSen)
        put("id_login", record.idLogin)
    }.toString()
}
