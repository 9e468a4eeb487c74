/*
 * Captures the generic type HashMap<String, String> as a Gson TypeToken for reading JSON maps.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class ReflectionAnswersType : TypeToken<HashMap<String, String>>()
