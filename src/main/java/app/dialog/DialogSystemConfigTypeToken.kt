/*
 * Captures DialogSystemConfig as a full generic type for Gson parsing.
 */
package app.dialog

import com.google.gson.reflect.TypeToken

class DialogSystemConfigTypeToken : TypeToken<DialogSystemConfig>()
