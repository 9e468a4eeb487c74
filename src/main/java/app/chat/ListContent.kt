/*
 * One chat message: a role, defaulting to "user", with a list of text parts.
 */
package app.chat

import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList

data class ListContent(@SerializedName("content") val content: List<Text> = emptyList(), @SerializedName("role") val role: String = "user")
