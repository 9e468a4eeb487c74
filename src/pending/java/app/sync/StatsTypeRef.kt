package app.sync

import process.api.ProcessRecordRequestBody
import app.json.reflect.TypeToken

/**
 * Subclassing keeps ProcessRecordRequestBody as a type argument readable at runtime.
 */
class StatsTypeRef : TypeToken<ProcessRecordRequestBody>() {
}
