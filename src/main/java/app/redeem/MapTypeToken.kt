/*
 * Gives Gson the generic Map<String, Any?> type for parsing JSON objects.
 */
package app.redeem

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
