package calendar

/**
 * How a day of a month calendar is drawn. The calendar builders (animation.ScreenActions) read the
 * ordinal: Clickable (2) days are tappable, the Selected (3) day has the accent background; so does
 * alarm.schedule.edit.LazyComputation for CalendarUiState's keys (app.handlers.DayState), whose
 * default is Disable. Normal is used by no first-commit line.
 */
enum class DayStatus {
    Normal,
    Disable,
    Clickable,
    Selected,
}
