/*
 * Gson type token for deserializing a JSON array of strings.
 */
package app.subscription

import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class InappSortingType : TypeToken<ArrayList<String>>()
