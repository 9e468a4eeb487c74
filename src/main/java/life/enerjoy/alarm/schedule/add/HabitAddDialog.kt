/*
 * Full-screen dialog that loads a habit by the "habitId" argument, or makes a new one, seeds the
 * routine editor with it and shows the add screen. The editor view model lives in the "HabitEdit"
 * module store, which the attached ModuleLifecycleObserver retains on ON_CREATE and releases on
 * ON_DESTROY. onCreateView seeds the editor before composing the screen, and onViewCreated then
 * follows the editor's theme and navigation. Both screen callbacks only dismiss the dialog.
 */
package life.enerjoy.alarm.schedule.add

import analytics.AnalyticsHelper as Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R
import habits.HabitFactory as DefaultHabits
import dialog.BaseFullScreenDialog
import app.routine.edit.RoutineEditViewModel
import app.routine.edit.EditType
import androidx.lifecycle.asLiveData
import habitui.HabitAddScreen
import life.enerjoy.alarm.schedule.edit.showEditStep
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import androidx.compose.foundation.layout.systemBarsPadding
import app.habit3.HabitRoutineRepository
import shared.SharedViewModel
import statusbar.StatusBarHelper
import app.util3.DateUtils as DayUtils
import kotlin.math.max

class HabitAddDialog : BaseFullScreenDialog() {
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Resolved from the module store instead of this fragment's own store, so that store must
     * already be retained when this is first read in onCreateView.
     */
    val viewModel: RoutineEditViewModel by ViewModelLazy(
        RoutineEditViewModel::class,
        { ModuleViewModelStoreOwner.storeOwner("HabitEdit").viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    /**
     * Computed once; a missing, non-Long or failing "habitId" argument becomes 0L, which is then
     * passed to both getHabitById and getReminderTime.
     */
    private val habitId: Long by lazy {
        try {
            arguments?.get("habitId") as? Long
        } catch (e: Exception) {
            e.message
            null
        } ?: 0L
    }

    init {
        // Added in init so the observer sees ON_CREATE, and the store is retained, before
        // onCreateView reads viewModel.
        lifecycle.addObserver(ModuleLifecycleObserver())
    }

    /** The "HabitEdit" module's store, so that its steps (child dialogs) edit the same editor. */
    override val viewModelStore get() = ModuleViewModelStoreOwner.storeOwner("HabitEdit").viewModelStore

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Keeps the status bar color matched to the editor theme; the window!! assumes the dialog
        // already has a window here.
        viewModel.theme.asLiveData().observe(viewLifecycleOwner) { color ->
            StatusBarHelper.setColor(requireDialog().window!!, color)
        }
        // A row's step (its navigation id) opens over the editor.
        viewModel.navigation.observe(viewLifecycleOwner) { showEditStep(this, it) }
        Analytics.logEvent("Task_Creating_Pgae_Viewed", null)
    }

    /**
     * Never returns a day before today: "day" = 3 with today's index 5 gives 5, while a missing
     * argument falls back to DEFAULT_DAY.
     */
    fun getDay(): Int {
        val defaultDay = try {
            arguments?.get("day") as? Int
        } catch (e: Exception) {
            e.message
            null
        } ?: DEFAULT_DAY

        return max(defaultDay, DayUtils.getTodayIndex())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // An unknown id or 0 gives a new habit. The edit mode is picked by position (entries[1]),
        // so reordering EditType changes it, and getDay() is evaluated twice below, once for
        // startDate and once for the date.
        val habit = HabitRoutineRepository.getHabitById(habitId) ?: DefaultHabits.newHabit()
        // createTime and startDate are overwritten even when an existing habit was loaded.
        // As in the editor, the edit states (start, repeat, time) take this habit's, so its steps start from its day.
        viewModel.launchSaveRoutine(
            habit.copy(
                updateTime = System.currentTimeMillis(),
                startDate = getDay(),
            ),
            EditType.entries[1],
            DayUtils.dayIndexToLocalDate(getDay()),
            HabitRoutineRepository.getReminderTime(habitId), false,
        )

        return createComposeView(requireContext()) {
            HabitAddScreen(
                Modifier.systemBarsPadding(),
                viewModel,
                true,
                { dismiss() },
                { dismiss() },
            )
        }
    }

    override fun getTheme() = R.style.FullScreenDialog
    override fun getAnimationStyle() = R.style.BottomSheetDialogAnimation

    companion object {
        /**
         * Fallback for a missing "day" argument; getDay still raises it to today's index.
         */
        const val DEFAULT_DAY = 0
    }
}
