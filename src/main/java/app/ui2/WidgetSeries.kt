package app.ui2

/** The family a home-screen widget belongs to: the streak ("meme") widgets or the habit-list widgets. */
enum class WidgetSeries {
    Meme,
    Routine,
}
