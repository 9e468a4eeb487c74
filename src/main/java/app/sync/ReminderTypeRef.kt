/*
 * Gson TypeToken that keeps the full generic type of ProcessRequestBody for deserialization.
 */
package app.sync

import process.api.ProcessRequestBody
import com.google.gson.reflect.TypeToken

class ReminderTypeRef : TypeToken<ProcessRequestBody>() {
}
