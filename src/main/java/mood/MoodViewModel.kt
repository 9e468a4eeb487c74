package mood

/** The view model of the mood screens (shared through the "MoodShared" store). */
typealias MoodViewModel = app.mood.MoodViewModel
