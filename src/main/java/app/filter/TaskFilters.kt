package app.filter

/** The habit-list filter of one tag (its [app.discover.TagParcelable.tag]). */
typealias TagFilter = app.discover.TagParcelable

/** The habit-list filter that shows all habits, whatever their tags. */
typealias AllTasksFilter = app.discover.TagItem
