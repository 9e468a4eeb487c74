package app.mood

/** A logged mood. */
typealias MoodType = mood.Mood
