/*
 * Lets one tag of a routine be chosen, added or deleted in a Compose dialog driven by the parent
 * fragment's RoutineEditViewModel. onCreate copies the currently selected tag into selectedTag and
 * pendingTag. The composed screen re-reads tagsState and theme on every emission, and
 * onViewCreated cuts a multi-selection down to its first entry. Taps on a tag go straight to
 * editViewModel.selectTag, and the other callbacks go to TagDialogAction or EditTagDialogAction
 * with an index.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import alarm.schedule.edit.EditTagScreen
import app.alarm.edit.EditTagDialogAction
import app.alarm.edit.TagDialogAction
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel
import app.tags.SelectableOption

class EditTagDialog : BaseDialogFragment() {
    val editViewModel by viewModel<RoutineEditViewModel>({ requireParentFragment() }, { requireParentFragment() })
    /**
     * Option of the first selected tag when the dialog was created, or null if none was selected.
     */
    var selectedTag: SelectableOption? = null
    /**
     * Starts equal to selectedTag.
     */
    var pendingTag: SelectableOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If several tags are selected, the first one in list order is taken.
        selectedTag = editViewModel.tagsState.value.firstOrNull { it.selected }?.option
        pendingTag = selectedTag
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            // collectAsState recomposes the screen each time the tag list or the theme changes.
            val tags by editViewModel.tagsState.collectAsState()
            val color by editViewModel.theme.collectAsState()
            EditTagScreen(Modifier, tags.map { it.option }, tags.firstOrNull { it.selected }?.option, color,
                isSameTag = { TagDialogAction(this, 0)(it) as Boolean }, isSameTag4Save = { TagDialogAction(this, 1)(it) as Boolean },
                onDiscard = { EditTagDialogAction(this, 0)() }, onSave = { EditTagDialogAction(this, 1)() },
                onAddTag = { EditTagDialogAction(this, 2)() }, onDeleteTag = { TagDialogAction(this, 3)(it) },
                onSelect = { tag -> val selected = tags.none { e -> e.selected && e.option == tag }
                if (selected) {
                    editViewModel.selectTag(tag?.takeIf { !tags.any { e -> e.selected && e.option == it } })
                } else {
                    editViewModel.selectTag(tag?.takeIf { tags.any { e -> e.selected && e.option == it } })
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 多个 tag 被选中时只保留第一个
        val tags = editViewModel.tagsState.value
        // With A and B both selected the count is 2 and selectTag(A) is called; zero or one
        // selected tag leaves the state as it is.
        if (tags.count { it.selected } > 1) {
            editViewModel.selectTag(tags.firstOrNull { it.selected }?.option)
        }
    }

    override fun screenName(): String = "EditTag"
    override fun getDialogTheme(): Int = R.style.ThemeOverlay_DialogThemeWithStatusBar
    override fun getWindowAnimations(): Int = R.style.SlideLeftAnimation
}
