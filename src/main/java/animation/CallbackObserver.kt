/*
 * Routes a LiveData change to a view model, a Compose int state or a channel picked by caseId;
 * target is cast to that case's type, so a mismatched pair throws ClassCastException on the first
 * change. Most cases ignore the value and only launch a coroutine or reload data. Owners add and
 * remove it themselves, as DrinkRecordViewModel does with case 0 on changeNotifier.
 */
package animation

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerViewModel
import app.audio.PlayerViewModel
import app.coroutine3.ProfileViewModel
import app.coroutine3.ProfileFetchCoroutine
import kotlinx.coroutines.channels.SendChannel
import app.switchmap.GuideSubscribeViewModel
import app.switchmap.LoadingStateCoroutine
import app.habit.detail.HabitItemViewModel
import app.coroutine.lambda.BranchingSuspendLambda
import app.coroutine4.MultiStepCoroutine
import app.lambdas.PricingViewModel
import app.habit3.HabitRoutineRepository
import app.coroutine.SuspendRunner
import androidx.compose.runtime.MutableIntState
import app.schedule.HabitListViewModel
import app.session.LoginState
import app.drink.statistics.WeekViewModel
import subscribe.ProductViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.session.IN
import app.session.EMAIL_VERIFY_SUCCESS

/**
 * Observer shared by several owners; [caseId] selects how [target] reacts to a new value.
 */
class CallbackObserver(private val target: Any, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val vm = target as DrinkRecordViewModel
                vm.viewModelScope.launch(block = BranchingSuspendLambda(1, vm, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val vm = target as PricingViewModel
                vm.viewModelScope.launch(block = SuspendRunner(4, vm, null) as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                val vm = target as ProfileViewModel
                when (value as LoginState) {
                    LoginState.IN -> {
                        // lastUpdateMillis lives in the companion, so the 1,800,000 ms (30 minute)
                        // throttle spans all ProfileViewModel instances; e.g. a fetch 10 minutes
                        // ago gives 600,000 ms, which skips the fetch but still refreshes.
                        // isSyncing and the timestamp are set before the launch so an IN arriving
                        // right after cannot start a second fetch.
                        if (!vm.isSyncing && System.currentTimeMillis() - ProfileViewModel.lastUpdateMillis >= 1800000L) {
                            vm.isSyncing = true
                            ProfileViewModel.lastUpdateMillis = System.currentTimeMillis()
                            vm.viewModelScope.launch(block = ProfileFetchCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
                        }
                        vm.refresh()
                    }
                    LoginState.EMAIL_VERIFY_SUCCESS -> {
                        // Resetting to 0 makes the next IN pass the time check and fetch at once.
                        ProfileViewModel.lastUpdateMillis = 0L
                        vm.refresh()
                    }
                    else -> {}
                }
            }
            3 -> {
                val vm = target as WeekViewModel
                vm.loadWeek(vm.weekStartLive.value as LocalDate)
            }
            4 -> {
                val state = target as MutableIntState
                // Counts emissions: each change adds one, e.g. 3 becomes 4.
                state.value = state.value + 1
            }
            5 -> {
                val vm = target as ProductViewModel
                vm.viewModelScope.launch(block = SuspendRunner(16, vm, null) as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                val em = target as SendChannel<Any?>
                // trySend does not suspend and its result is dropped, so a value that a full or
                // closed channel rejects is lost.
                em.trySend(value)
            }
            7 -> {
                val vm = target as AudioPlayerViewModel
                // Stops only on false; true is ignored here, whereas case 8 reacts only to true.
                if (!(value as Boolean)) vm.stop()
            }
            8 -> {
                val vm = target as PlayerViewModel
                if (value as Boolean) vm.viewModelScope.launch(block = BranchingSuspendLambda(17, vm, null) as suspend CoroutineScope.() -> Unit)
            }
            9 -> {
                val vm = target as HabitListViewModel
                // The cast only checks the value's type; a non-Int throws before the launch.
                value as Int
                vm.viewModelScope.launch(block = MultiStepCoroutine(19, vm, null) as suspend CoroutineScope.() -> Unit)
            }
            10 -> {
                val vm = target as HabitItemViewModel
                value as Int
                // If the habit id no longer resolves, itemData is left as is; otherwise the habit
                // and that day's record are swapped in via copy and passed to loadRecord.
                val latest = HabitRoutineRepository.getHabitById(vm.itemData.habit.habitID)
                if (latest != null) {
                    val fetched = HabitRoutineRepository.findRecord(vm.itemData.dayInt, latest.habitID, false)
                    val existing = vm.itemData
                    vm.itemData = existing.copy(habit = latest, record = fetched)
                    vm.loadRecord(fetched)
                }
            }
            else -> {
                // Every caseId other than 0 to 10, negatives included, lands here.
                val vm = target as GuideSubscribeViewModel
                vm.viewModelScope.launch(block = LoadingStateCoroutine(vm, null, 1) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
