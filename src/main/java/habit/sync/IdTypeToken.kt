/*
 * Gson type token for deserializing Asset objects.
 */
package habit.sync

import com.google.gson.reflect.TypeToken
import model.Asset

class IdTypeToken : TypeToken<Asset>()
