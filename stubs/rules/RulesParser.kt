// Stand-in for the Facebook SDK's integrity-rules parser (analytics SDK not rebuilt here): each key of
// the rules JSON is stored with its value.
package rules

import integrity.RuleStore
import org.json.JSONObject

object RulesParser {
    @JvmStatic
    fun parse(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            RuleStore.getRules()[key] = json.optString(key)
        }
    }
}
