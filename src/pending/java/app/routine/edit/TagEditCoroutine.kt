/*
 * Applies one edit chosen by kind and records it under pendingEdits. Kind 0 adds tagName as a
 * custom tag and makes it the default, kind 1 removes that tag, and other kinds set tagName as the
 * title.
 */
package app.routine.edit

import app.habit.task.TagChange
import app.habit.task.TitleChange
import app.habit3.HabitRoutineRepository
import tags.ReminderKind
import tags.SelectableOption
import tags.TagEntry

class TagEditCoroutine(
    private val kind: Int,
    private val owner: RoutineEditViewModel,
    private val tagName: String,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // A name that is already present returns early, so the repository, state and
                // pending edits stay untouched.
                if (owner.tagsState.value.any { it.option.name == tagName }) return
                HabitRoutineRepository.addCustomTag(tagName)
                val opt = SelectableOption(tagName, ReminderKind.CUSTOM)
                val newEntry = TagEntry(opt, isDefault = true)
                owner.defaultTag = opt
                // Existing entries are rebuilt with false as their second argument, and the new
                // default entry goes last.
                owner.tagsState.j(
                    null,
                    (owner.tagsState.value.map { TagEntry(it.option, false) } + newEntry),
                )
                owner.pendingEdits["tags"] = TagChange(
                    owner.habit,
                    owner.tagsState.value,
                )
            }

            1 -> { // remove
                HabitRoutineRepository.removeCustomTag(tagName)
                // The default is cleared only when it names the removed tag.
                if (owner.defaultTag?.name == tagName) owner.defaultTag = null
                owner.tagsState.j(
                    null,
                    owner.tagsState.value.filter { it.option.name != tagName },
                )
                owner.pendingEdits["tags"] = TagChange(
                    owner.habit,
                    owner.tagsState.value,
                )
            }

            else -> {
                // The same string becomes both the shown title and the pending title change.
                owner.titleState.i(tagName)
                owner.pendingEdits["title"] = TitleChange(owner.habit, tagName)
            }
        }
    }
}
