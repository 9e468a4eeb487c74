package filter

/** The tag filter of a habit list (app.tags.TagFilter). */
typealias HabitFilter = app.tags.TagFilter

/** The filter that keeps every habit. */
typealias AllHabits = app.tags.AllTagsFilter

/** The filter that keeps the habits of one tag. */
typealias TagFilter = app.tags.NamedTagFilter
