/*
 * Gson TypeToken that keeps the full generic type of RecordEditRequestBody for deserialization.
 */
package app.sync

import app.habit2.RecordEditRequestBody
import com.google.gson.reflect.TypeToken

class UnitTypeRef : TypeToken<RecordEditRequestBody>() {
}
