/*
 * Lists stat tasks and reports the one the user taps. onCreateView hosts ChooseStatTaskContent in
 * a Compose view. TaskListContent draws a white page with a title bar and a list filled from
 * StatTaskRepository after first composition. Tapping a row passes the task's id to navigateTo,
 * and the back action calls navigateUp. The fragment's view model is kept in a store registered
 * with ViewModelStores instead of the fragment's own store.
 */
package life.enerjoy.alarm.main.profile.stat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.barcode.BarcodeWriter.Companion.createComposeView
import base.BaseFragment
import stattask.ChooseStatTaskViewModel
import app.ui5.TitleBar
import widget.SettingScreen
import life.enerjoy.alarm.R
import stats.StatTaskData

class ChooseStatTaskFragment : BaseFragment() {

    /**
     * run executes while the fragment is constructed, so the store factory is registered with
     * ViewModelStores once per fragment instance. ViewModelLazy then reads ViewModelStores.store
     * only when viewModel is first accessed. Because the instance lives in that store, its
     * lifetime follows the store rather than this fragment. The factory and creation extras still
     * come from the fragment's defaults.
     */
    private val viewModel: ChooseStatTaskViewModel by run {
        ViewModelStores.register { ViewModelStore() }
        ViewModelLazy(
            ChooseStatTaskViewModel::class,
            { ViewModelStores.store },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = createComposeView(requireContext()) {
        ChooseStatTaskContent(this@ChooseStatTaskFragment)
    }

    override fun getScreenName(): String {
        return "ChooseTaskTitle"
    }

    @Composable
    fun TaskListContent(
        modifier: Modifier = Modifier,
        navigateUp: () -> Unit,
        navigateTo: (String) -> Unit,
    ) {
        // Starts as an empty list, so the first frame shows no rows until loading finishes.
        val taskList = remember { mutableStateOf(emptyList<StatTaskData>()) }
        // The Unit key runs this once each time TaskListContent enters composition; leaving and
        // re-entering loads the tasks again.
        LaunchedEffect(Unit) {
            taskList.value = StatTaskRepository.loadTasks()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            TitleBar(
                null, 0,
                title = stringResource(R.string.stat_choose_task_title),
                titleRes = null, actionRes = null, enabled = true, listState = null, barHeight = 0, topOffset = 0,
                addExtraHeight = false, extraHeight = 0, animateTitle = true, showTitle = null, onActionClick = null,
                onBackClick = navigateUp,
                composer = currentComposer, changed = 0, changed1 = 0, defaults = 32763,
            )
            SettingScreen(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = 72.dp),
            ) {
                // Rows are keyed by position. Each click captures its own task, so navigateTo gets
                // that row's id.
                items(taskList.value) { task ->
                    StatTaskItem(task) { navigateTo(task.id) }
                }
            }
        }
    }
}
