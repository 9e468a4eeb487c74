/*
 * Reads or writes one preference entry, "productId2PurchaseTokenSet", a JSON object that maps each
 * product id to an array of purchase token strings; the shared [tokens] map is the output in mode
 * 0 and the input otherwise.
 */
package app.billing

import app.prefs.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * Mode 0 loads the stored product id to purchase tokens mapping into [tokens];
 * any other mode stores [tokens].
 */
class PurchaseTokenStore(
    @JvmField val tokens: LinkedHashMap<String, Set<String>>,
    @JvmField val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // A missing or null entry falls back to "{}", so loading then adds nothing instead
                // of failing.
                val json = (ReceiptSaver.prefs.value as PreferenceStore).getString("productId2PurchaseTokenSet", "{}") ?: "{}"
                val jsonObject = JSONObject(json)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val productId = keys.next()
                    val jsonArray = jsonObject.getJSONArray(productId)
                    // Loaded entries are added to whatever [tokens] already holds, replacing any
                    // existing entry for the same key; array items become strings through
                    // toString.
                    tokens[productId] = List(jsonArray.length()) { jsonArray.get(it) }.map { it.toString() }.toSet()
                }
            }
            else -> {
                // The whole map is serialized each time and overwrites the stored entry.
                val json = JSONObject()
                for ((productId, tokenSet) in tokens) {
                    val jsonArray = JSONArray()
                    for (token in tokenSet) {
                        jsonArray.put(token)
                    }
                    json.put(productId, jsonArray)
                }
                (ReceiptSaver.prefs.value as PreferenceStore).putString("productId2PurchaseTokenSet", json.toString())
            }
        }
    }
}
