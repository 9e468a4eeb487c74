/*
 * Gson shape of the dialog config: each timing name maps to entries of dialog id and priority.
 */
package app.dialog

import com.google.gson.annotations.SerializedName

data class DialogSystemConfig(
    @SerializedName("Timing") val timing: HashMap<String, List<DialogConfig>>
) {
    data class DialogConfig(
        @SerializedName("Id") val id: String,
        @SerializedName("priority") val priority: Int
    )
}
