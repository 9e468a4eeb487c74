package ai.chat2

import ai.chat3.AIRoutineResponse
import com.google.gson.reflect.TypeToken as Y9_a_2

/**
 * Adds nothing to its base; it only fixes the type to AIRoutineResponse.
 */
class ChatStateStore : Y9_a_2<AIRoutineResponse>()
