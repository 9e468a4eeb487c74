package records

import app.support2.ValueWrapper
import org.json.JSONObject

/** Copies one JSON field into a record's field map, when the field is there with the right type. */
object RecordFieldCopier {
    @JvmStatic
    fun copyString(jsonAndFields: Pair<JSONObject, MutableMap<String, ValueWrapper>>, key: String) {
        val (json, fields) = jsonAndFields
        if (json.has(key) && !json.isNull(key)) fields[key] = ValueWrapper(json.optString(key))
    }

    @JvmStatic
    fun copyInt(jsonAndFields: Pair<JSONObject, MutableMap<String, ValueWrapper>>, key: String) {
        val (json, fields) = jsonAndFields
        (json.opt(key) as? Number)?.let { fields[key] = ValueWrapper(it.toInt()) }
    }
}
