/*
 * Gson-serialized request body for anonymous login, nesting the device-local uid under an
 * "anonymity" object next to the cuid and segment id.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class AnonymityLoginRequestBody(
    @SerializedName("anonymity")
    private val anonymity: AnonymityData,
    @SerializedName("cuid")
    private val cuid: String,
    @SerializedName("segment_id")
    private val segmentId: String,
    @SerializedName("custom_config_id")
    private val customConfigId: String = "1"
) {

    data class AnonymityData(
        @SerializedName("local_uid")
        private val localUid: String
    )
}
