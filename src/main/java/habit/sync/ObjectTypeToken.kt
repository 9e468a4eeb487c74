/*
 * Gson type token for deserializing untyped values as Any.
 */
package habit.sync

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
