package ai.chat3

/**
 * Content of an assistant bubble: its [text] and what it stands for ([type]); [createTime] marks
 * the message (a routine reply is found again by it).
 */
data class AssistantMessageData @JvmOverloads constructor(
    val text: String,
    val type: AssistantMessageType,
    val createTime: Long = System.currentTimeMillis(),
)
