/*
 * A successful chat event holding a chat result and an image URL that defaults to an empty string.
 */
package app.chat

data class Success(val data: ChatResult, val imageUrl: String = ""): ChatEvent()
