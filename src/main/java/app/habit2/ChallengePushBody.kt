/*
 * Request body that pushes local challenge states, serialized by Gson under snake_case keys.
 * Unlike the response models, no field has a default, so every value must be supplied when
 * building it.
 */
package app.habit2

import com.google.gson.annotations.SerializedName


data class ChallengePushBody (
    @SerializedName("challenges")
    val challenges : List<Challenge>
){
    data class Challenge(
        @SerializedName("challenge_id")
        val challengeId : String,
        @SerializedName("version")
        val version : Int,
        @SerializedName("name")
        val name : String,
        @SerializedName("status")
        val status : String,
        @SerializedName("current")
        val current : Int,
        @SerializedName("challenge_joined_at")
        val challengeJoinedAt : Long,
        @SerializedName("challenge_updated_at")
        val challengeUpdatedAt : Long,
        @SerializedName("challenge_completion_at")
        val challengeCompletionAt : Long ?,
    )
}
