package account.login.model

import json.JsonField

/**
 * custom_config_id defaults to "1" when the caller omits it.
 */
data class AnonymityLoginRequestBody(
    @JsonField("anonymity")
    private val anonymity: AnonymityData,
    @JsonField("cuid")
    private val cuid: String,
    @JsonField("segment_id")
    private val segmentId: String,
    @JsonField("custom_config_id")
    private val customConfigId: String = "1"
) {

    data class AnonymityData(
        @JsonField("local_uid")
        private val localUid: String
    )
}
