package moodclose

/** What the mood close dialog reports: it is showing, or the user chose to close. */
enum class MoodCloseState { Showing, Closed }
