/*
 * Gson model wrapping a list of reflection records under "reflection_list".
 */
package app.reflection

import com.google.gson.annotations.SerializedName

data class ReflectionActionPushData(
    @SerializedName("reflection_list")
    val reflectionList: List<ReflectionData>,
)
