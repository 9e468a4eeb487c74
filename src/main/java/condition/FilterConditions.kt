package condition

/** Keeps the items of [owner] that have [color]. */
data class ColorCondition(val owner: Any?, val color: model.ColorOption)

/** Keeps the items of [owner] that have one of the selected [tags] (filter.TagChoice entries). */
data class TagsCondition(val owner: Any?, val tags: List<*>)
