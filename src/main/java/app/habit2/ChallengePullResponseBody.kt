/*
 * Gson model of a pull reply: a count plus ChallengeAnswer entries reused from the push response.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class ChallengePullResponseBody (
    @SerializedName("last_count")
    val lastCount: Int = 0,
    @SerializedName("list")
    val list: List<ChallengePushResponseBody.ChallengeAnswer> =  emptyList()
)
