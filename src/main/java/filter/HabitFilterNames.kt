package filter

/** The tag filter of a habit list (app.discover.ScreenTitle). */
typealias HabitFilter = app.discover.ScreenTitle

/** The filter that keeps every habit. */
typealias AllHabits = app.discover.TagItem

/** The filter that keeps the habits of one tag. */
typealias TagFilter = app.discover.TagParcelable
