/*
 * Shows the icon-choosing screen as a full-screen dialog sliding in from the top, backed by the
 * activity's shared RoutineEditViewModel. Creating the view logs two view events and stamps a
 * start time. Destroying the view logs how many whole seconds it stayed open.
 */
package life.enerjoy.alarm.schedule.edit

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import kotlin.math.max
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel
import app.brinotor.logEvent
import ui.createComposeView

class EditChooseIconDialog : BaseDialogFragment() {

  override fun getWindowAnimations() = R.style.WindowAnimationSlideInFromTop

  override fun getTheme() = R.style.FullScreenDialogTheme

  override fun screenName(): String = "EditChooseIcon"

  private val viewModel: RoutineEditViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    AnalyticsHelper.logEvent("Icon_Creating_Page_Viewed")
    logEvent("icon_creating_pgae_viewed")
    // Set before the Compose view is returned, so onDestroyView always measures from the latest
    // view creation.
    startTimeMillis = System.currentTimeMillis()
    return createComposeView(requireContext()) {
        EditChooseIconRouter(
          viewModel = viewModel,
          onBackPressed = this@EditChooseIconDialog::dismiss
        )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Seconds the page stayed open, never negative
    val output = (System.currentTimeMillis() - startTimeMillis) / 1000
    // Example: created at 10000 ms and destroyed at 12500 ms gives 2500 / 1000 = 2, sent as the
    // string "2" under key time1.
    AnalyticsHelper.logEvent(
      etKey = "Task_Creating_Page_Time",
      params = mapOf("time1" to max(0, output.toInt()).toString())
    )
  }

  /**
   * Written only in onCreateView and read only in onDestroyView.
   */
  var startTimeMillis: Long = 0
}
