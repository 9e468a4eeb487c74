package app.dialog

import json.JsonField

/**
 * Maps each timing name to its dialog entries; priority and list order rank candidates.
 */
data class DialogSystemConfig(
    @JsonField("Timing") val timing: HashMap<String, List<DialogConfig>>
) {
    data class DialogConfig(
        @JsonField("Id") val id: String,
        @JsonField("priority") val priority: Int
    )
}
