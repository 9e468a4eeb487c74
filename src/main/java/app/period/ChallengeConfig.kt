package app.period

import com.google.gson.annotations.SerializedName

/**
 * One entry of the remote config list "challenge_status": the challenge id and its date window,
 * both ends as yyyyMMdd integers and inclusive.
 */
data class ChallengeConfig(
    @SerializedName("name") private val name: String = "",
    @SerializedName("start") private val start: Int = 0,
    @SerializedName("end") private val end: Int = 0,
) {
    fun getName(): String = name

    fun getStart(): Int = start

    fun getEnd(): Int = end

    fun key(): String = name

    fun start(): Int = start

    fun end(): Int = end
}
