/*
 * A ToggleState entry holding a list of tags and the selected ScreenTitle.
 */
package alarm.habit.edit

import app.discover.ScreenTitle

class TagList(
    val tags: List<Any>,
    val selectedTag: ScreenTitle,
) : ToggleState()
