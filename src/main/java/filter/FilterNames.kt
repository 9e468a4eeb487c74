package filter

import kotlinx.coroutines.flow.MutableStateFlow

// The filter screen state that MultiStepCoroutine kinds 8 and 9 update (nothing in the build starts
// those kinds); members as those branches use them.

/** A list filter by one colour and by tags: the active conditions by key ("color", "tags"). */
interface FilterViewModel {
    /** What the conditions filter. */
    val owner: Any?
    val selectedColor: MutableStateFlow<model.ColorOption?>
    val tagItems: MutableStateFlow<List<TagChoice>>
    var selectedTag: app.tags.SelectableOption?
    val conditions: MutableMap<String, Any?>
}

/** A tag on the filter screen and whether it is selected. */
data class TagChoice(val tag: app.tags.SelectableOption, val selected: Boolean)
