/*
 * Builds a no-argument click handler for the routine edit screen that opens either the repeat
 * picker or the reminder picker. The secondary constructor that is called sets the variant: 0 for
 * repeat and 1 for reminder. On invoke, the handler logs an analytics event and clears focus. If
 * flag is true it then shows RepeatFragment as a dialog with a matching "type" argument. Otherwise
 * it navigates the view model's NavController to a fixed destination id.
 */
package app.animation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsHelper
import androidx.compose.ui.focus.FocusManager
import app.alarm.edit.RepeatFragment
import app.compat.Bundles as BundleHelper
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import eventmaps.EventMaps
import life.enerjoy.alarm.app.track.EventTracker
import app.util.Helpers
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.module.debug.instance

/**
 * variant picks the branch in invoke: 0 takes the repeat path, and any other value takes the
 * reminder path.
 */
class ClickAction private constructor(
        val variant: Int,
        val focusManager: FocusManager,
        val flag: Boolean,
        val state: RoutineEditViewModel
) : () -> Unit {


    /**
     * This constructor takes focusManager first, and that argument order is what selects variant
     * 0.
     */
    constructor(
            focusManager: FocusManager,
            flag: Boolean,
            state: RoutineEditViewModel
    ) : this(0, focusManager, flag, state)

    /**
     * This constructor takes state first, which selects variant 1; all other fields are the same
     * as in the other constructor.
     */
    constructor(
            state: RoutineEditViewModel,
            focusManager: FocusManager,
            flag: Boolean
    ) : this(1, focusManager, flag, state)

    override fun invoke() {


        when (this.variant) {

            0 -> {
                AnalyticsHelper.logEvent("routine_repeat_clicked")
                // Focus is cleared before the picker opens, whether it opens as a dialog or by
                // navigation.
                focusManager.clearFocus()

                if (this.flag) {
                    BaseDialogFragment.show(RepeatFragment(), BundleHelper.bundleOf("type" to "repeat"))
                } else {
                    // Navigation destination id
                    this.state.navController.navigate(2131361948)
                }
            }
            else -> {
                // The "from" value is "Task create" for every edit type except EditType.Edit,
                // which gives "Task edit".
                val params = EventMaps.paramsOf(
                    "from",
                    if (this.state.editType != EditType.Edit) "Task create" else "Task edit",
                    "Reminder_Clicked",
                    "name"
                )
                val tracker = EventTracker.instance
                val message = Helpers.formatEvent("Reminder_Clicked", "event: ", "Reminder_Clicked", "message", params)
                FirebaseCrashlytics.getInstance().a.b(message)
                AnalyticsHelper.logEvent("reminder_clicked")
                focusManager.clearFocus()

                // The dialog's "type" argument must match the branch, "reminder" here and "repeat"
                // above, so that the shared RepeatFragment knows which picker it is.
                if (this.flag) {
                    BaseDialogFragment.show(RepeatFragment(), BundleHelper.bundleOf("type" to "reminder"))
                } else {
                    // Navigation destination id
                    this.state.navController.navigate(2131361946)
                }
                }
            }
    }
}
