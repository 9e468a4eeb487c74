package app.period

/**
 * The challenges the app offers. The order is the display order (cards, banners and the
 * per-type images are looked up by ordinal). typeId is the challenge id used by the server, the
 * remote config "challenge_status" list and the Challenge table.
 */
enum class ChallengeType(val typeId: String) {
    Streak("streak_master_challenge_2025"),
    CampusGlowup("campus_glowup"),
    GreenPrescription("the_green_prescription"),
    PrivaTro("bed_making_guru"),
    Streak2026("the_apex_streak_2026");

    /** Same as typeId; callers name it key, id, value or kind. */
    val key: String get() = typeId
    val id: String get() = typeId
    val value: String get() = typeId
    val kind: String get() = typeId

    companion object {
        /** The type whose challenge id is [id], or null when no type has it. */
        @JvmStatic
        fun fromId(id: String?): ChallengeType? = entries.find { it.typeId == id }
    }
}
