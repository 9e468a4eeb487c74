package life.enerjoy.alarm.schedule.add

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.u_2
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import composeutil.ComposeViews
import daily.planner.routine.habits.R
import defaults.DefaultHabits
import dialog.BaseFullScreenDialog
import habitedit.HabitEditViewModel
import habitui.HabitAddScreen
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import modifiers.screenPadding
import repository.HabitRepository
import shared.SharedViewModel
import statusbar.StatusBarHelper
import time.DayUtils
import kotlin.math.max

class HabitAddDialog : BaseFullScreenDialog() {
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Resolved from the shared "HabitEdit" module store rather than this fragment's own store, so
     * the store must already be registered before this is first read.
     */
    val viewModel: HabitEditViewModel by ViewModelLazy(
        HabitEditViewModel::class,
        { ModuleViewModelStoreOwner.get("HabitEdit").store() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    /**
     * A missing, non-Long or unreadable argument all give 0L.
     */
    private val habitId: Long by lazy {
        try {
            arguments?.get("habitId") as? Long
        } catch (e: Exception) {
            e.message
            null
        } ?: 0L
    }

    /**
     * Added in init so the observer receives ON_CREATE and registers the "HabitEdit" store before
     * onCreateView first touches viewModel.
     */
    init {
        lifecycle.addObserver(ModuleLifecycleObserver())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.color.observe(viewLifecycleOwner) { color ->
            StatusBarHelper.setColor(u_2.w(this), color)
        }
        Analytics.logEvent("Task_Creating_Pgae_Viewed", null)
    }

    fun getDay(): Int {
        val defaultDay = try {
            arguments?.get("day") as? Int
        } catch (e: Exception) {
            e.message
            null
        } ?: DEFAULT_DAY

        // Clamps to today at the earliest, so a past or missing day (DEFAULT_DAY) never becomes
        // the start date.
        return max(defaultDay, DayUtils.today())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // An unknown habitId, including the 0L fallback, starts from a default habit.
        val habit = HabitRepository.habits.get(habitId) ?: DefaultHabits.create()
        // createTime and startDate are overwritten even when an existing habit was loaded.
        viewModel.setup(
            habit.copy(
                createTime = System.currentTimeMillis(),
                startDate = getDay(),
            ),
            1,
            DayUtils.dateOf(getDay()),
            taskId = HabitRepository.findTaskId(habitId),
        )

        return ComposeViews.create(requireContext()) {
            HabitAddScreen(
                Modifier.screenPadding(),
                viewModel,
                true,
                { V() },
                { V() },
            )
        }
    }

    override fun getTheme() = R.style.FullScreenDialog
    override fun getAnimationStyle() = R.style.BottomSheetDialogAnimation

    companion object {
        const val DEFAULT_DAY = 0
    }
}
