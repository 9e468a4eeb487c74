/*
 * Shows routine settings as a Compose screen that reads uiState. Once the view exists,
 * observeRoutines copies each list from HabitRoutineRepo.routines into uiState while the fragment
 * is at least STARTED, so the screen follows the repository while visible. close() leaves through
 * the navigation controller or, failing that, the fragment back stack.
 */
package life.enerjoy.alarm.schedule.home.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.barcode.BarcodeWriter.Companion.createComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import base.BaseFragment

/**
 * Compose-based routine settings screen.
 */
class RoutineSettingsFragment : BaseFragment() {

    /**
     * Starts empty, so the screen first draws no routines until the repository emits a list.
     */
    val uiState = MutableStateFlow<List<RoutineWithHabits>>(emptyList())

    /** The option rows (complete-down, week start, sort rule); SuspendRunner kind 11 fills them. */
    val optionItems = MutableStateFlow<List<app.list.ListItemBase>>(emptyList())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(requireContext()) {
        RoutineSettingsScreen(uiState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRoutines()
    }

    override fun getScreenName(): String = "RoutineSettingsFragment"

    /** Leaves the settings (back in the navigation, else off the fragment back stack). */
    fun close() {
        // findNavController throws when no NavController hosts this fragment; runCatching turns
        // that into false, just as a pop with nothing to pop returns false.
        val navigated = runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack() }.getOrDefault(false)
        if (!navigated) parentFragmentManager.popBackStack()
    }

    fun observeRoutines() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and started again when
            // it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                HabitRoutineRepo.routines.collect { routines ->
                    uiState.value = routines
                }
            }
        }
    }
}
