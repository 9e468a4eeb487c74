/*
 * Dialog for choosing, creating, deleting and applying a tag, drawn by RenderTitledCard from the
 * shared HabitListViewModel's habits and filter. When the filter is a TagFilter, the habit whose
 * name equals its tag is both the starting choice and the baseline for deciding whether anything
 * changed. Confirming applies the edited tag and posts a Boolean fragment result under
 * "ManageTaskEditTagDialog_IsTagChanged" on the activity's fragment manager, then dismisses. The
 * close callback posts false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.effect.LaunchedUpdateEffect
import app.discover.TagFilter
import app.schedule.HabitListViewModel
import theme.ColorScheme
import app.tags.SelectableOption as TagItem
import app.ui.common.RenderTitledCard
import app.scopes.sharedViewModels
import life.enerjoy.alarm.R

/**
 * 标签编辑对话框，展示可用标签供用户选择。
 */
class ManageTaskEditTagDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogVerticalAnimation
    }

    override fun getScreenName(): String =
        "ManageTaskEditTagDialog"

    val viewModel: HabitListViewModel by sharedViewModels()

    /**
     * Set once in onCreate; RenderTitledCard compares each item against it, so later filter
     * changes do not move it.
     */
    var selectedTag: TagItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the current filter and habits values once. Any filter other than TagFilter, or a
        // tag with no matching name, leaves selectedTag null.
        selectedTag = when (val filter = viewModel.filter.value) {
            is TagFilter -> viewModel.habits.value.find { it.name == filter.tag }
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            TagEditorContent(
                onDone = { isTagChanged ->
                    activity?.supportFragmentManager
                        ?.setFragmentResult(
                            "ManageTaskEditTagDialog_IsTagChanged",
                            bundleOf("ManageTaskEditTagDialog_IsTagChanged" to isTagChanged)
                        )
                    dismiss()
                }
            )
        }
    }

    @Composable
    fun TagEditorContent(
        onDone: (Boolean) -> Unit
    ) {
        // collectAsState recomposes this content whenever either flow emits, and firstOption below
        // is recomputed from the latest values.
        val habits by viewModel.habits.collectAsState()
        val filter by viewModel.filter.collectAsState()
        // Null when the filter is not a TagFilter or no habit's name matches its tag.
        val firstOption = (filter as? TagFilter)?.let { tagFilter ->
            habits.firstOrNull { habit -> habit.name == tagFilter.tag }
        }
        // remember has no keys, so editingTag takes only the first firstOption; later filter or
        // habit changes do not reset it.
        var editingTag by remember { mutableStateOf(firstOption) }
        // Starts as selected for every filter except app.discover.AllHabits.
        var isTagItemSelected by remember { mutableStateOf(filter != app.discover.AllHabits) }
        // Confirming reports a change only when the applied tag differs from firstOption. After a
        // delete, the edited tag falls back to the first item in the list as it was at the last
        // recomposition, skipping the deleted tag.
        RenderTitledCard(
            Modifier.imePadding(),
            habits,
            editingTag,
            ColorScheme.PURPLE,
            { tag -> tag == firstOption },
            { tag -> tag == selectedTag },
            { onDone(false) },
            isTagItemSelected,
            onTagClick = { editingTag = it },
            onConfirm = {
                viewModel.applyTag(editingTag)
                onDone(editingTag != firstOption)
            },
            onDelete = {
                viewModel.deleteTag(editingTag)
                editingTag = habits.firstOrNull { it != editingTag }
            },
            onCreateTag = { name -> editingTag = viewModel.addTag(name) }
        )
        // Runs only after the edited tag changes, not on first composition
        LaunchedUpdateEffect(editingTag) {
            // Any edit, whether a tap, a create or a delete, marks the item as selected, even when
            // the dialog opened under AllHabits.
            isTagItemSelected = true
        }
    }
}
