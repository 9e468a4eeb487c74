/*
 * Hosts the full habit editor as a dialog for one habit id taken from the arguments. onCreateView
 * loads the habit and seeds a RoutineEditViewModel that this dialog owns, so child dialogs that
 * ask their parent fragment for it share the same instance. onViewCreated wires three listeners. A
 * Finish event dismisses the dialog, a true "confirm" result calls finishHabit, and each
 * navigation value goes to HabitEditAction. onDismiss clears any leftover "confirm" result.
 */
package life.enerjoy.alarm.schedule.edit

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import analytics.AnalyticsHelper
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.util3.DateUtils
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.app.isDebug
import logging.DeviceUtils
import app.habit3.HabitRoutineRepository
import app.routine.edit.EditType
import app.alarm.edit.HabitEditAction
import app.alarm.edit.HabitDialogClickAction
import app.routine.edit.RoutineEditViewModel
import java.time.LocalDate
import kotlin.LazyThreadSafetyMode

class HabitEditDialog : BaseDialogFragment() {
    companion object {
        /** Argument: the id of the habit to edit. */
        const val HABIT_ID = "habit_id"

        /** Argument: the day index the habit is edited from (0: today). */
        const val DATE_OFFSET = "enterDay"

        /** Stability flags of the compiled click actions (HabitEditAction). */
        @JvmField
        var stability: Int = 0
    }

    /**
     * requireArguments throws when no arguments were set, and getLong gives 0 if the key is
     * missing.
     */
    private val habitIdArg by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getLong(HABIT_ID) }
    /**
     * getInt gives 0 if the key is missing, which picks today below.
     */
    private val dateOffsetArg by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(DATE_OFFSET) }
    /**
     * Owner and store are this dialog, so child dialogs calling requireParentFragment reach this
     * same view model.
     */
    val editViewModel by viewModel<RoutineEditViewModel>(
        { this },
        { this })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val habit = HabitRoutineRepository.getHabitById(habitIdArg)
        // onCreateView must return a View, so an unknown id returns an empty Compose view after
        // dismiss; debug builds throw instead.
        if (habit == null) {
            val view = createComposeView(requireContext()) {}
            if (AlarmApplication.isDebug) {
                throw RuntimeException("DetailDialog create error")
            }
            dismiss()
            return view
        } else {
            // A non-zero offset is turned into a date and clamped to today, so an index for a past
            // day edits from today; an offset of 0 skips the mapping.
            val currentDate = dateOffsetArg.takeIf { it != 0 }
                ?.let { DateUtils.dayIndexToLocalDate(it).coerceAtLeast(LocalDate.now()) }
                ?: run { LocalDate.now() }
            // Runs each time the view is created, so a recreated view seeds the model again with
            // the stored habit and its reminder time.
            editViewModel.launchSaveRoutine(
                old = habit, targetAction = EditType.Edit, nowDate = currentDate,
                reminderTime = HabitRoutineRepository.getReminderTime(habitIdArg),
                fromDetail = true
            )
            AnalyticsHelper.logEvent("task_editing_pgae_viewed")

            return createComposeView(requireContext()) {
                HabitEditScreen(
                    uiState = null, primaryButtonText = "",
                    isFirstScreen = false,
                    back = HabitDialogClickAction(this, 0),
                    next = {

                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so this and the next two listeners stop when the view is
        // destroyed.
        editViewModel.eventBus.observe(viewLifecycleOwner, Observer {
            when (it) {
                HabitEditAction.Finish -> {
                    dismiss()
                }

                else -> {}
            }
        })

        // Catches the result that HabitEditConfirmDialog posts through its parentFragmentManager
        // while it is a child of this dialog; a false or missing flag does nothing.
        childFragmentManager.setFragmentResultListener("confirm", viewLifecycleOwner) { key, bundle ->
            if (bundle.getBoolean("confirm")) {
                editViewModel.finishHabit()
            }
        }

        // A row's step (its navigation id) opens over the editor.
        editViewModel.navigation.observe(viewLifecycleOwner, Observer { HabitEditAction(this, 0).invoke(it) })

        DeviceUtils.log("Task_Editing_Pgae_Viewed")
    }

    override fun screenName(): String = "HabitEdit"
    override fun getDialogTheme(): Int = R.style.ThemeOverlay_DialogThemeWithStatusBar
    override fun getWindowAnimations(): Int = R.style.SlideLeftAnimation

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes any "confirm" result still stored on the parent fragment manager once the dialog
        // is gone.
        parentFragmentManager.clearFragmentResult("confirm")
    }
}
