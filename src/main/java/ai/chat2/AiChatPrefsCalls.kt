package ai.chat2

/** Tokens used so far. */
fun AiChatPrefs.getUsedTokens2(): Long = usedTokens
