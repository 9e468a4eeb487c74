package app.data.room

/** How a push repeats; value is the push server's day_repeat_model. */
enum class RepeatKind(val value: Int) {
    doItOnce(0),
    daily(1),
    weekly(2),
    monthly(3)
}
