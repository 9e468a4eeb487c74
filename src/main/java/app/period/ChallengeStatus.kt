package app.period

/**
 * The user's join state of a challenge, stored as [value] in the Challenge table's status column.
 */
enum class ChallengeStatus(val value: String) {
    NotJoin("not_join"),
    Joined("in_progress"),
    Completed("completed"),
    Abandoned("abandoned");

    val key: String get() = value

    /** Joined and Completed both mean the user took part. */
    fun isJoined(): Boolean = this == Joined || this == Completed

    companion object {
        /** The status stored as [value]; a null or unknown value reads as NotJoin. */
        @JvmStatic
        fun fromValue(value: String?): ChallengeStatus = entries.find { it.value == value } ?: NotJoin
    }
}

/**
 * Where today lies against a challenge's configured date window.
 */
enum class Availability {
    Normal,
    NotStart,
    Expired,
}

/**
 * Join state plus date-window state of one challenge.
 */
data class ChallengeState(val joinStatus: ChallengeStatus, val durationStatus: Availability) {
    val status: ChallengeStatus get() = joinStatus
    val availability: Availability get() = durationStatus
}
