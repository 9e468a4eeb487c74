package calendar

/**
 * How a day of a month calendar is drawn. The calendar builders (animation.ScreenActions) read the
 * ordinal: Clickable (2) days are tappable, the Selected (3) day has the accent background. The
 * first two names are not used by the first commit.
 */
enum class DayStatus {
    Normal,
    Disabled,
    Clickable,
    Selected,
}
