package app.subscription

/**
 * Where the in-app subscribe dialog was opened from; the name is sent as the "Timing" of the
 * subscribe events.
 */
enum class DisplayTiming {
    Unknown,
    AppOpen,
    ExtendGuide,
    AddRoutine,
    IAPBar,
    Wheel,
    Workout,
    Meditation,
    Soundscape,
    ReflectionLock,
    AIChat,
    ;

    /** The text sent as the "Timing" of the subscribe events. */
    val label: String
        get() = name
}
