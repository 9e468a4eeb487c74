/*
 * Gson type token that parses the icon search asset as String-to-String map.
 */
package app.alarm.vip

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
