/*
 * Shows the tag-adding screen as a full-screen dialog that slides in from the top. Its Compose
 * content comes from EditAddTagDialogRouter, which gets the shared edit view model and a back
 * action that dismisses this dialog.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel
import ui.createComposeView

class EditAddTagDialog : BaseDialogFragment() {

  override fun getWindowAnimations() = R.style.WindowAnimationSlideInFromTop

  override fun getTheme() = R.style.FullScreenDialogTheme

  override fun screenName(): String = "EditAddTag"

  /**
   * activityViewModels returns the host activity's instance, so edits made here land in the same
   * RoutineEditViewModel that other fragments of that activity use.
   */
  private val viewModel: RoutineEditViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    return createComposeView(requireContext()) {
        EditAddTagDialogRouter(
          viewModel = viewModel,
          onBackPressed = this@EditAddTagDialog::dismiss
        )
    }
  }
}
