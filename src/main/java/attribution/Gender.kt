package attribution

/** The gender an ad set targeted (read from its name); UNKNOWN when it names none. */
enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN,
}
