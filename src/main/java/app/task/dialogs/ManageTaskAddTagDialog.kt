/*
 * Dialog fragment that shows a Compose tag chooser. It passes itself to TagChooserContent, so that
 * content can reach this dialog and its HabitListViewModel, which is obtained through
 * sharedViewModels. The theme, the window animation and the fixed screen name are supplied to
 * BaseDialogFragment through overrides.
 */
package app.task.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.schedule.HabitListViewModel
import app.scopes.sharedViewModels
import life.enerjoy.alarm.R

/**
 * 为任务添加标签的对话框。
 */
class ManageTaskAddTagDialog : BaseDialogFragment() {
    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogVerticalAnimation
    }

    override fun getScreenName(): String =
        "ManageTaskAddTagDialog"

    val viewModel: HabitListViewModel by sharedViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createComposeView turns the Compose content into the View that this fragment returns.
        return createComposeView(requireContext()) {
            TagChooserContent(dialog = this@ManageTaskAddTagDialog)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
