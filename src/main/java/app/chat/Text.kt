/*
 * One text part of a message; its type defaults to "text".
 */
package app.chat

import com.google.gson.annotations.SerializedName

data class Text(@SerializedName("text") val text: String = "", @SerializedName("type") val type: String = "text")
