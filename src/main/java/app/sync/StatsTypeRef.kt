/*
 * Gson TypeToken that keeps the full generic type of ProcessRecordRequestBody for deserialization.
 */
package app.sync

import process.api.ProcessRecordRequestBody
import com.google.gson.reflect.TypeToken

class StatsTypeRef : TypeToken<ProcessRecordRequestBody>() {
}
