package app.model

import com.google.gson.annotations.SerializedName

/**
 * The influencer codes the guide accepts, from the remote "influencer_code" JSON (read lower-cased).
 */
data class InfluencerCodes(
    @SerializedName("codes")
    val codes: List<String>?,
)
