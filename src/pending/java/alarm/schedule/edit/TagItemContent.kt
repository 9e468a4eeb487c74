/*
 * Composes the tag row at a given index. It reads the tag from tags, works out the selection,
 * divider, custom and editing flags, caches three actions in remembered slots, and then draws a
 * titled panel followed by a divider row. When the caller left the change flags for the item scope
 * or the index unset, they are filled in by probing the composer. The remembered slots and the
 * changed() probes are taken by position, so their order must stay the same across compositions.
 */
package alarm.schedule.edit

import actions.BoundAction
import functions.QuadFunction
import graphics.Color2
import layout.Paddings
import routine.ColorScheme
import routine.HabitTagData
import routine.ReminderKind
import app.core2.Composer
import app.core2.ComposerEmpty
import app.core2.MutableState2
import ui.Modifiers
import widgets.Widgets

/** One row of the tag list, followed by its divider. */
class TagItemContent(
    val tags: List<Any?>,
    val selectedTag: HabitTagData?,
    val allTags: List<Any?>,
    val theme: ColorScheme,
    val onTagClick: (Any?) -> Unit,
    val onTagChange: (Any?) -> Unit,
    val editingIndex: MutableState2<Any?>
) : QuadFunction {
    override fun invoke(item: Any?, index: Any?, sComposer: Any?, flags: Any?): Any? {
        val itemScope = item as androidx.compose.foundation.lazy.a_2
        val position = (index as Number).toInt()
        val composer = sComposer as Composer
        val changedFlags = (flags as Number).toInt()
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        // Index bits use 32 for changed and 16 for unchanged. For example, dirty 0x92 (scope
        // unchanged, index unchanged, bit 0x80 set) masks to 146, so shouldExecute gets false.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(position)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val tag = tags[position] as HabitTagData
            // This replace group is closed by composer.end(false) after the divider, so both calls
            // must stay paired on every path through the body.
            composer.startReplaceGroup(-41841987)
            val selected = selectedTag
            // Tags are compared with ==. If the selected tag sits at index 3, rows 2 and 3 get
            // hideDivider. The selected != null guard stops the last row, whose next entry is
            // null, from matching when nothing is selected.
            val isSelected = tag == selected
            // No divider below the selected tag or the one right above it
            val hideDivider = isSelected || (allTags.getOrNull(position + 1) == selected && selected != null)
            val name = tag.name
            val accentColor = this.theme.accent().color
            val isCustom = tag.kind == ReminderKind.CUSTOM
            val editing = editingIndex
            // A null value means no row is in edit mode.
            val editingValue = editing.value as Int?
            val isEditing = editingValue != null && position == editingValue
            val clickHandler = onTagClick
            val clickChanged = composer.changed(clickHandler) or composer.changed(tag)
            var clickAction = composer.rememberedValue()
            val empty = ComposerEmpty.marker
            if (clickChanged || clickAction === empty) {
                clickAction = BoundAction(5, clickHandler, tag)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as () -> Unit
            val changeHandler = onTagChange
            val changeChanged = composer.changed(changeHandler) or composer.changed(tag)
            // The index counts as changed if the flags already say 32, or if they are not known
            // unchanged and a fresh probe reports a change. For example, flags 16 give indexBits
            // 32, so there is no probe and the cached actions are kept.
            val indexBits = (dirty and 0x70) xor 0x30
            val indexChanged = (indexBits > 32 && composer.changed(position)) || (dirty and 0x30) == 32
            val changeDirty = indexChanged or changeChanged
            var changeAction = composer.rememberedValue()
            if (changeDirty || changeAction === empty) {
                changeAction = TagChangeAction(changeHandler, tag, position, editing)
                composer.updateRememberedValue(changeAction)
            }
            val onChange = changeAction as () -> Unit
            val editDirty = (indexBits > 32 && composer.changed(position)) || (dirty and 0x30) == 32
            var editAction = composer.rememberedValue()
            if (editDirty || editAction === empty) {
                editAction = EditIndexAction(position, editing)
                composer.updateRememberedValue(editAction)
            }
            TagPanels.TitledAnimatedPanel(
                null,
                name,
                isSelected,
                isCustom,
                isEditing,
                onClick,
                onChange,
                editAction as (Any?) -> Unit,
                accentColor,
                composer,
                0,
                1
            )
            // A hidden divider is still drawn, but with padding 0 and the accent colour instead of
            // padding 20 and the base colour at 5% alpha.
            val horizontalPadding = if (hideDivider) 0.0f else 20.0f
            Widgets.checkBoxRow(
                Paddings.padding(Modifiers.empty, horizontalPadding, 0.0f, 2),
                false,
                if (hideDivider) this.theme.accent().color else Color2.copyAlpha(0.05f, Color2.base),
                composer,
                0,
                2
            )
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
