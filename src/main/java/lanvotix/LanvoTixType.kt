package lanvotix

/** Which encourage bar a task completion triggered (see StreakStore.trackLanvoTix). */
enum class LanvoTixType {
    Silver,
    SecondLast,
    Encourage
}
