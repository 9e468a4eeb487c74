package app.handlers

/** How a day of the repeat calendar is drawn: a scheduled day, a day that can be picked, or neither. */
enum class DayState {
    Selected,
    Clickable,
    Disable,
}
