/*
 * Shows statistics for the habit selected in an activity-shared HabitViewModel as a Compose
 * screen: a title bar with back and calendar-note actions sits above one DateStatCard, with a
 * loading overlay on top. onViewCreated may move the view model to the month of a passed
 * "target_date" argument, and it logs a page-view event. The overlay state starts visible. Only
 * the effect at the end of renderScreen clears it, and that effect waits for showTodayImpl, which
 * is handed to DateStatCard, to turn true.
 */
package life.enerjoy.alarm.main.profile.stat

import app.barcode.BarcodeWriter.Companion.createComposeView
import app.streak.StreakStore
import app.brinotor.BrinoTor
import Me.HabitViewModel
import Ne.CalendarScreens
import Ug.LoadingView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import life.enerjoy.alarm.R
import base.BaseFragment
import java.time.LocalDate
import java.time.YearMonth
import kotlin.time.Duration.Companion.seconds

class TaskStatFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the selected habit and day states come from the same
     * instance that other fragments of that activity use.
     */
    private val viewModel: HabitViewModel by activityViewModels()

    override fun getPageName(): String = "TaskStat"

    /**
     * The back action pops this destination, and the secondary action navigates to the
     * calendar-note destination through the generated directions.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            renderScreen(
                onPrimaryClick = {
                    findNavController().popBackStack()
                },
                onSecondaryClick = {
                    findNavController().navigate(TaskStatFragmentDirections.actionTaskStatsToCalendarNote())
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is optional: a missing key, or a value that is not a LocalDate, gives null
        // and leaves the view model's month unchanged. Only the year and month are kept, so every
        // day within one month selects that same month.
        val targetDate = arguments?.getSerializable("target_date") as? LocalDate
        if (targetDate != null) {
            viewModel.selectDate(YearMonth.from(targetDate))
        }
        BrinoTor.trackEvent("Task_StatisticPage_Viewed")
    }

    @Composable
    fun renderScreen(
        modifier: Modifier = Modifier,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        val selectedTask by viewModel.selectedHabit.collectAsState()
        // Passed down to DateStatCard. Only a change of this value to true starts the timed
        // loading pass in the last effect.
        val showTodayImpl = remember { mutableStateOf(false) }
        // Starts true, so the overlay covers the screen from the first frame and stays until the
        // last effect sets it false.
        val isLoadingImpl = remember { mutableStateOf(true) }
        val dayStates by viewModel.dayStatesFlow.collectAsState()
        // Read once and remembered, so a later change to StreakStore.badgeIntroductionClosed is
        // not seen until this composable leaves and re-enters composition.
        val isBadgeClosed by remember { mutableStateOf(StreakStore.badgeIntroductionClosed) }

        LaunchedEffect(Unit) {
            delay(333)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF7F7FF))
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                CalendarScreens.SectionTitle(
                    label = selectedTask?.name
                        ?: stringResource(R.string.habit_calendar_stat_calendar_title),
                    backgroundColor = Color(0xFFF7F7FF),
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick
                )

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 16.dp, bottom = 130.dp),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                ) {
                    item {
                        DateStatCard(
                            selectedTask = selectedTask,
                            dayStates = dayStates,
                            isBadgeClosed = isBadgeClosed,
                            showTodayImpl = showTodayImpl,
                        )
                    }
                }
            }

            // A full-size transparent box over the list, holding a centred 60 dp dimmed square
            // with the spinner inside it.
            if (isLoadingImpl.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(60.dp)
                            .background(Color(0xFF0E0D11).copy(alpha = 0.6f), RoundedCornerShape(3))
                    ) {
                        LoadingView(
                            modifier = Modifier.align(Alignment.Center),
                            isLoading = isLoadingImpl.value,
                        )
                    }
                }
            }
        }

        LaunchedEffect(Unit) {
            // collectLatest cancels a pending wait whenever showTodayImpl changes again. If it
            // goes false during the 5 s, the flag stays true. If it goes false and then back to
            // true, a fresh 5 s wait starts from the second change. A false value never clears the
            // overlay.
            snapshotFlow { showTodayImpl.value }.collectLatest {
                if (it) {
                    isLoadingImpl.value = true
                    delay(5.seconds)
                    isLoadingImpl.value = false
                }
            }
        }
    }
}
