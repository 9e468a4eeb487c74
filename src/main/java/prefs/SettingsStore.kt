/*
 * Stores and loads typed values under string keys in a preference store, turning structured types
 * into JSON strings. readValue picks a decoder from the requested Class, and writeValue picks an
 * encoder from the runtime type of the value. The two work as pairs, so each JSON layout written
 * here must match what the read branch for that type expects. Both go through one lazily created
 * store. Null means "absent": writing null removes the key, and reading an absent key returns
 * null.
 */
package prefs

import app.caseresult.ConfigKeys
import app.prefs.PreferenceStore
import app.support2.CacheKey
import app.support2.LoadStatus
import app.support2.RecordView
import app.support2.ValueWrapper
import app.ui.callbacks.ReflectionClickAction
import prefs.SettingsJson
import config.AppFlags
import login.LoginRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import records.RecordFieldCopier
import tasks.ItemList
import tasks.Session
import tasks.Status2
import tasks.TaskMarker
import tasks.Username

/**
 * fileName is only handed to the lazy store initializer, so nothing is created until the first
 * read or write.
 */
class SettingsStore(fileName: String) {
    /**
     * Built on first access from the initializer given fileName and 4, then reused for every later
     * call.
     */
    private val prefs: Lazy<Any?> = lazy(
        ReflectionClickAction(fileName, 4),
    )

    /**
     * Every access goes through this cast, so an initializer result that is not a PreferenceStore
     * throws ClassCastException at the first read or write.
     */
    private fun getPrefs(): PreferenceStore = prefs.value as PreferenceStore

    /**
     * The contains check makes an absent key return null without depending on what getString does
     * with its null default.
     */
    private fun readString(key: String): String? {
        if (!getPrefs().contains(key)) return null
        return getPrefs().getString(key, null)
    }

    /**
     * Null removes the key instead of storing a null string, so a later readString reports the key
     * as absent.
     */
    private fun writeString(key: String, value: String?) {
        if (value == null) {
            getPrefs().remove(key)
        } else {
            getPrefs().putString(key, value)
        }
    }

    /**
     * Branches compare the exact Class object. Int::class.java is the primitive int class, so a
     * boxed Integer class falls through to else and returns null. Each primitive branch checks
     * contains first, so an absent key yields null instead of the 0 or false default.
     */
    @Suppress("ComplexMethod")
    fun readValue(tClass: Class<*>, key: String): Any? {
        return when (tClass) {
            Int::class.java -> if (getPrefs().contains(key)) {
                getPrefs().getInt(key, 0)
            } else {
                null
            }

            // Doubles are kept as floats in the preferences.
            Double::class.java -> if (!getPrefs().contains(key)) {
                null
            } else {
                getPrefs().getSharedPreferences().getFloat(key, 0.0f).toDouble()
            }

            Long::class.java -> if (getPrefs().contains(key)) {
                getPrefs().getLong(key, 0L)
            } else {
                null
            }

            Boolean::class.java -> if (getPrefs().contains(key)) {
                getPrefs().getBoolean(key, false)
            } else {
                null
            }

            String::class.java -> {
                readString(key)
            }

            // Expects the array layout that writeValue produces for ItemList: objects with a
            // string value, a string mode and an options array of strings.
            ItemList::class.java -> {
                val serialized = readString(key) ?: return null
                // Malformed JSON is printed and turned into null instead of throwing out of
                // readValue.
                val arr = try {
                    JSONArray(serialized)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                // Non-object elements are skipped, and an object missing value or mode is dropped
                // from the list without failing the whole read.
                SettingsJson.toList(arr)?.mapNotNull { it as? JSONObject }?.mapNotNull { json ->
                    val value = SettingsJson.getStringOrNull("value", json) ?: return@mapNotNull null
                    // Only the codes a to d map to named statuses; any other string becomes
                    // FAILED, so "c" gives STOPPED and "x" gives FAILED.
                    val mode = when (SettingsJson.getStringOrNull("mode", json) ?: return@mapNotNull null) {
                        "a" -> Status2.STARTED
                        "b" -> Status2.PAUSED
                        "c" -> Status2.STOPPED
                        "d" -> Status2.CANCELLED
                        else -> Status2.FAILED
                    }
                    // Non-string options are skipped, and if the options list comes back null the
                    // whole entry is dropped.
                    val options = SettingsJson.toList(SettingsJson.getJsonArrayOrNull("options", json))
                        ?.mapNotNull { it as? String }?.map {
                            Username(it)
                        } ?: return@mapNotNull null
                    // For example {"value":"s1","mode":"b","options":["u"]} becomes Session("s1",
                    // PAUSED, [Username("u")]).
                    Session(value, mode, options)
                }?.let {
                    // The result is null only when the element list itself is null; otherwise the
                    // surviving sessions are copied into an ArrayList.
                    ItemList(ArrayList(it))
                }
            }

            // Reads back the string written from LoadStatus.value: a, b and c map to their
            // statuses, and anything else becomes ERROR.
            LoadStatus::class.java -> readString(key)?.let {
                when (it) {
                    "a" -> LoadStatus.STATUS_A
                    "b" -> LoadStatus.STATUS_B
                    "c" -> LoadStatus.STATUS_C
                    else -> LoadStatus.ERROR
                }
            }

            // Rebuilds the field map from a JSON object, using the key names of a fresh
            // ConfigKeys, the same set writeValue uses. If parseJsonObject returns null, the
            // result is null.
            RecordView::class.java -> readString(key)?.let {
                val json = SettingsJson.parseJsonObject(it) ?: return@let null
                val keys = ConfigKeys()
                val fields = LinkedHashMap<String, ValueWrapper>()
                val jsonAndFields = Pair(json, fields)
                // Each copier call receives the JSON together with the target map, and
                // LinkedHashMap keeps the fields in the order these calls add them.
                RecordFieldCopier.copyString(jsonAndFields, keys.loginId)
                RecordFieldCopier.copyString(jsonAndFields, keys.androidId)
                RecordFieldCopier.copyInt(jsonAndFields, keys.tsGroupId)
                RecordFieldCopier.copyInt(jsonAndFields, keys.testRandom)
                RecordFieldCopier.copyString(jsonAndFields, keys.tsSoleId)
                RecordFieldCopier.copyString(jsonAndFields, keys.clientEdition)
                RecordFieldCopier.copyString(jsonAndFields, keys.bundleId)
                RecordFieldCopier.copyString(jsonAndFields, keys.appPhoneId)
                // godAttrs is stored as an encoded CacheKey string, so it is decoded here and
                // added only when decoding yields a value.
                val godAttrsKey = keys.godAttrs
                val godAttrs = SettingsJson.decodeCacheKey(SettingsJson.getStringOrNull(godAttrsKey, json))
                if (godAttrs != null) {
                    fields[godAttrsKey] = ValueWrapper(godAttrs)
                }
                RecordFieldCopier.copyString(jsonAndFields, keys.godId)
                RecordFieldCopier.copyString(jsonAndFields, keys.phoneLogo)
                RecordFieldCopier.copyString(jsonAndFields, keys.phoneId)
                RecordFieldCopier.copyString(jsonAndFields, keys.phonePattern)
                RecordFieldCopier.copyString(jsonAndFields, keys.phoneMode)
                RecordFieldCopier.copyString(jsonAndFields, keys.originalClientEdition)
                // The boolean and long fields are read directly and added only when non-null, so
                // an absent key leaves no entry in the map.
                val noTsBeforeKey = keys.noTsBefore
                val noTsBefore = SettingsJson.getBooleanOrNull(noTsBeforeKey, json)
                if (noTsBefore != null) {
                    fields[noTsBeforeKey] = ValueWrapper(noTsBefore)
                }
                RecordFieldCopier.copyString(jsonAndFields, keys.configId)
                RecordFieldCopier.copyString(jsonAndFields, keys.expression)
                RecordFieldCopier.copyString(jsonAndFields, keys.areaPosition)
                RecordFieldCopier.copyString(jsonAndFields, keys.systemEdition)
                RecordFieldCopier.copyString(jsonAndFields, keys.osName)
                RecordFieldCopier.copyInt(jsonAndFields, keys.heightKey)
                RecordFieldCopier.copyInt(jsonAndFields, keys.widthKey)
                RecordFieldCopier.copyString(jsonAndFields, keys.tsEdition)
                RecordFieldCopier.copyString(jsonAndFields, keys.cardPosition)
                val timezoneKey = keys.timezone
                val timezone = SettingsJson.getLongOrNull(timezoneKey, json)
                if (timezone != null) {
                    fields[timezoneKey] = ValueWrapper(timezone)
                }
                // The ConfigKeys instance is kept as source, because writeValue needs a non-null
                // source to recover the tsSoleId, phoneMode and osName values.
                RecordView(fields).also { view ->
                    view.source = keys
                }
            }

            // broken, et_key and time are required, and any one missing makes the whole record
            // null; id, id_et, id_sen and id_login may be null, and the eighth argument is always
            // null.
            LoginRecord::class.java -> SettingsJson.parseJsonObject(readString(key))?.let { json ->
                LoginRecord(
                    SettingsJson.getIntOrNull("id", json),
                    SettingsJson.getStringOrNull("id_et", json),
                    SettingsJson.getBooleanOrNull("broken", json) ?: return@let null,
                    SettingsJson.getStringOrNull("et_key", json) ?: return@let null,
                    try {
                        // getDouble throws when et_input is absent or not numeric; the exception
                        // is printed and et_input becomes null without dropping the record.
                        json.getDouble("et_input")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    },
                    SettingsJson.getLongOrNull("time", json) ?: return@let null,
                    SettingsJson.getStringOrNull("id_sen", json),
                    null,
                    SettingsJson.getStringOrNull("id_login", json),
                )
            }

            // Decoded with the same helper pair that writeValue uses for CacheKey values and for
            // the RecordView godAttrs field.
            CacheKey::class.java -> SettingsJson.decodeCacheKey(readString(key))
            // writeValue never persists a TaskMarker, so reading one always gives null.
            TaskMarker::class.java -> null
            else -> null
        }
    }

    /**
     * Dispatches on the runtime type of value; each persisting branch writes the layout that the
     * matching readValue branch parses.
     */
    fun writeValue(value: Any?, key: String) {
        // Null removes the key for any type, and readValue then reports it as null.
        if (value == null) {
            getPrefs().remove(key)
            return
        }
        // Doubles bypass the PreferenceStore helpers and go through SharedPreferences.edit() with
        // apply, narrowed to float.
        when (value) {
            is Int -> getPrefs().putInt(key, value)
            is Double -> getPrefs().getSharedPreferences().edit().putFloat(key, value.toFloat()).apply()
            is Long -> getPrefs().putLong(key, value)
            is Boolean -> getPrefs().putBoolean(key, value)
            is String -> {
                writeString(key, value)
            }

            is ItemList -> {
                // Each Session becomes an object with value, mode and options. mode is written
                // from status.label, and readValue maps only a to d back, so any other label reads
                // back as FAILED.
                val array = JSONArray()
                (value.items as List<Session>).map { session ->
                    JSONObject().apply {
                        put("value", session.id)
                        put("mode", session.status.label)
                        val optionsArray = JSONArray()
                        // Every session item is cast to Username, so a session holding anything
                        // else throws ClassCastException before anything is stored.
                        session.items.map { (it as Username).value }.forEach { optionsArray.put(it) }
                        put("options", optionsArray)
                    }
                }.forEach { array.put(it) }
                // Nothing is stored until the whole array is built, so a failure partway leaves
                // the previous value under the key.
                writeString(key, array.toString())
            }

            is LoadStatus -> {
                // readValue turns this string back into a LoadStatus, mapping only a, b and c to
                // their own statuses.
                writeString(key, value.value)
            }

            is RecordView -> {
                // Uses a fresh ConfigKeys so the key names match those readValue uses to rebuild
                // the view.
                val keys = ConfigKeys()
                val json = JSONObject().apply {
                    put(keys.loginId, value.path)
                    put(keys.androidId, value.locale)
                    put(keys.tsGroupId, value.sortOrder)
                    put(keys.testRandom, value.duration)
                    // These three values come from value.readString with a key taken from source.
                    // When source is null, null is put, and org.json drops the key on a null put,
                    // so the field is simply absent.
                    put(
                        keys.tsSoleId,
                        value.source?.let { value.readString(it.tsSoleIdKey(), AppFlags.lookupFlag) as String? },
                    )
                    put(keys.clientEdition, value.color)
                    put(keys.bundleId, value.category)
                    put(keys.appPhoneId, value.imageUrl)
                    // Encoded as a string so that readValue can turn it back into a CacheKey with
                    // decodeCacheKey.
                    put(keys.godAttrs, SettingsJson.encodeCacheKey(value.range))
                    put(keys.godId, value.subtitle)
                    put(keys.phoneLogo, value.title)
                    put(keys.phoneId, value.iconName)
                    put(keys.phonePattern, value.summary)
                    put(
                        keys.phoneMode,
                        value.source?.let { value.readString(it.phoneModeKey(), AppFlags.lookupFlag) as String? },
                    )
                    put(keys.originalClientEdition, value.author)
                    put(keys.noTsBefore, value.isEnabled)
                    put(keys.configId, value.identifier)
                    put(keys.expression, value.note)
                    put(keys.areaPosition, value.kind)
                    put(keys.systemEdition, value.description)
                    put(
                        keys.osName,
                        value.source?.let { value.readString(it.osNameKey(), AppFlags.lookupFlag) as String? },
                    )
                    put(keys.heightKey, value.rating)
                    put(keys.widthKey, value.weight)
                    put(keys.tsEdition, value.label)
                    put(keys.cardPosition, value.tag)
                    put(keys.timezone, value.updatedAt)
                }
                // Any property that was null is missing from this JSON, because org.json removes
                // the key on a null put.
                writeString(key, json.toString())
            }

            is LoginRecord -> {
                // readValue parses this string expecting the keys id, id_et, broken, et_key,
                // et_input, time, id_sen and id_login.
                writeString(key, SettingsJson.encodeLoginRecord(value))
            }

            is CacheKey -> {
                // Stored as the encoded string that readValue passes to decodeCacheKey.
                writeString(key, SettingsJson.encodeCacheKey(value))
            }

            is TaskMarker -> { /* not persisted */ }
            else -> {
                value.toString()
            }
        }
    }
}
