package app.ui5

import alarm.habit.edit.ContentItem

/** The entry at [index] of [items] when it is a [ContentItem]; null otherwise or out of range. */
fun findItem(index: Int, items: List<*>): ContentItem? = items.getOrNull(index) as? ContentItem
