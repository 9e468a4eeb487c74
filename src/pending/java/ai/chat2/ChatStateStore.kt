package ai.chat2

import ai.chat3.AIRoutineResponse

/**
 * Adds nothing to its base; it only fixes the type to AIRoutineResponse.
 */
class ChatStateStore : Y9.a_2<AIRoutineResponse>()
