/*
 * A Gson TypeToken that keeps the ArrayList<String> type for deserialisation.
 */
package app.challenge

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>>()
