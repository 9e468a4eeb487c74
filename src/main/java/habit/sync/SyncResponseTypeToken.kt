/*
 * Gson type token for deserializing RecordEditRequestBody objects.
 */
package habit.sync

import app.habit2.RecordEditRequestBody
import com.google.gson.reflect.TypeToken

class SyncResponseTypeToken : TypeToken<RecordEditRequestBody>()
