package habits

/** A tag a habit can carry (name and kind). */
typealias Tag = app.tags.SelectableOption

/** A tag in the editor's list, with whether it is selected. */
typealias TagItem = app.tags.TagEntry
