/*
 * Subclassing TypeToken hands Gson the AIRoutineResponse type for deserialization.
 */
package ai.chat2

import ai.chat3.AIRoutineResponse
import com.google.gson.reflect.TypeToken

class ChatStateStore : TypeToken<AIRoutineResponse>()
