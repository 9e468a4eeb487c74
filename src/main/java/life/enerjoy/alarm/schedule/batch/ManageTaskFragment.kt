/*
 * Shows a full-screen Compose screen for managing tasks in bulk. It has a title that collapses as
 * the list scrolls, a search bar, the task list, and top and bottom selection bars. Data from
 * HabitListViewModel (tasks, sections, search and selection flags) is collected into the
 * composition. Local state holds the selected ids, delete mode, the highlighted item and toolbar
 * visibility. A nested-scroll connection feeds scroll deltas into two Animatables that set the
 * title padding and the search bar's position and height. Starting a search hides the toolbars and
 * slides the bar up, and the end of the slide back brings them again.
 */
package life.enerjoy.alarm.schedule.batch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import kotlinx.coroutines.launch
import app.challenge.SwitchedLambda
import app.core2.ActionRunner
import app.habits.ui.SearchBar
import app.habits.ui.SelectionActions
import app.habits.ui.SelectionTopBar
import panels.ManageTaskList
import app.schedule.HabitListViewModel
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter as ComposeWidgetUtils
import app.scopes.sharedViewModels
import life.enerjoy.alarm.R

/**
 * Has no layout XML; its whole view is the Compose content below.
 */
class ManageTaskFragment : BaseFragment() {

    /**
     * Resolved lazily through the sharedViewModels delegate; all list data, search state and
     * deletions on this screen go through it.
     */
    val viewModel: HabitListViewModel by sharedViewModels()

    /**
     * Builds the whole screen, with onBack wired to the top bar's close button. The header uses 48
     * as the expanded header height and 110 as the resting search-bar top, both in dp.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ManageTaskContent(modifier: Modifier = Modifier, onBack: () -> Unit) {
        Box(
            modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(Color.White)
                .navigationBarsPadding()
        ) {
            val scope = rememberCoroutineScope()
            val lifecycleOwner = LocalLifecycleOwner.current
            val listState = rememberLazyListState()
            val isAllSelected by viewModel.allSelected.collectAsState()
            val isSearchActive by viewModel.isSearching.collectAsState()
            // Current search bar height; 48 means fully expanded, and the bar is enabled only at
            // exactly that value.
            val headerHeight = remember { Animatable(48f) }
            // How far the header has been pushed up, kept between -110 and 0 by the scroll
            // connection; 0 means fully expanded.
            val scrollOffset = remember { Animatable(0f) }
            // Collapses the title and moves the search bar while the list is scrolled
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        // While searching, the header stays fixed.
                        if (isSearchActive) return Offset.Zero
                        val atTop = listState.firstVisibleItemIndex == 0 &&
                            listState.firstVisibleItemScrollOffset == 0
                        // Upward drags (negative y) always shrink the header, but downward drags
                        // grow it only at the list's first item. Example: offset -20 with a drag
                        // of -30 gives -50, so the height is 48-50 clamped to 0. A later +60 drag
                        // at the top gives 0 and a height of 48.
                        if (available.y < 0f || atTop) {
                            scope.launch {
                                scrollOffset.snapTo((scrollOffset.value + available.y).coerceIn(-110f, 0f))
                                headerHeight.snapTo((48f + scrollOffset.value).coerceAtLeast(0f))
                            }
                        }
                        // Nothing is consumed, so the list still scrolls by the full delta while
                        // the header moves with it.
                        return Offset.Zero
                    }
                }
            }
            // The State object itself is handed to ActionRunner on select-all, while tasks is its
            // current list read here.
            val tasksState = viewModel.tasks.collectAsState()
            val tasks by tasksState
            // Whether the next select-all tap selects every task (ActionRunner 5 flips it).
            val selectAll = remember { mutableStateOf<Any?>(true) }
            // Ids of the selected tasks, passed to ManageTaskList and the edit-tag and delete
            // actions. It is cleared after copy, delete and select-all taps.
            val selection = remember { mutableStateListOf<Long>() }
            // Starts true; the select button toggles it, and a new uiState or a select-all tap
            // sets it back to true.
            val isDeleteMode = remember { mutableStateOf(true) }
            LaunchedEffect(Unit) {
                // On every arrival at RESUMED the selection is dropped unless delete mode is on;
                // repeatOnLifecycle reruns the block on each resume while the effect lives.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!isDeleteMode.value) {
                        selection.clear()
                    }
                }
            }
            val searchQuery by viewModel.searchQuery.collectAsState()
            // False while search is open or opening. It hides the title and both bars, and lets
            // the animated offset place the search bar.
            val showToolbars = remember { mutableStateOf(true) }
            // False from the moment search starts or is cancelled until the slide animation ends;
            // passed to ManageTaskList.
            val searchBarSettled = remember { mutableStateOf(true) }

            Box(
                Modifier
                    .nestedScroll(nestedScrollConnection)
                    .fillMaxSize()
            ) {
                // The title's top padding follows the header offset. At -20 it sits at 28 dp, and
                // from -48 on it is pinned at 0. When the toolbars hide, it is made invisible
                // rather than removed, so the layout does not shift.
                Text(
                    text = stringResource(R.string.manage_task_title),
                    modifier = Modifier
                        .graphicsLayer { alpha = if (showToolbars.value) 1f else 0f }
                        .padding(start = 20.dp, top = (scrollOffset.value + 48).coerceAtLeast(0f).dp)
                        .height(36.dp),
                    color = Color(33, 20, 50, 255),
                    fontSize = 30.sp,
                    style = AppTextStyles.title
                )
                // Highlighted task id, -1 meaning none. ManageTaskList reports changes through the
                // trailing lambda; search focus, a select-all change or a new uiState clears it.
                var highlightedId by remember { mutableLongStateOf(-1L) }
                LaunchedEffect(isAllSelected) {
                    highlightedId = -1L
                }
                // Slides linearly in 200 ms between 110 (resting) and 10 (search open). Ending at
                // 110 or more means search was closed, so the toolbars return; the settled flag is
                // set after either direction.
                val searchBarOffset by animateFloatAsState(
                    targetValue = if (isSearchActive) 10f else 110f,
                    animationSpec = tween(durationMillis = 200, easing = LinearEasing),
                    label = "searchBarTranslationY",
                    finishedListener = { value ->
                        if (value >= 110f) {
                            showToolbars.value = true
                        }
                        searchBarSettled.value = true
                    }
                )
                // With the toolbars shown, the bar follows the scroll offset (an offset of -30
                // puts it at 80 dp); otherwise the search animation places it.
                val searchBarTop = if (showToolbars.value) {
                    (scrollOffset.value + 110f).coerceAtLeast(0f)
                } else {
                    searchBarOffset
                }
                Column(
                    Modifier
                        .padding(top = searchBarTop.dp)
                        .fillMaxSize()
                ) {
                    // Focus and cancel both clear the settled flag and scroll the list to its
                    // first item. Only focus hides the toolbars; the animation's finished listener
                    // brings them back.
                    SearchBar(
                        modifier = Modifier,
                        isSearching = isSearchActive,
                        inputText = searchQuery,
                        height = headerHeight.value.dp,
                        enabled = headerHeight.value == 48f,
                        onFocus = {
                            highlightedId = -1L
                            showToolbars.value = false
                            searchBarSettled.value = false
                            viewModel.startSearch()
                            scope.launch { listState.scrollToItem(0) }
                        },
                        onTextChange = { query -> viewModel.onSearchQueryChange(query) },
                        onCancelClick = {
                            searchBarSettled.value = false
                            viewModel.cancelSearch()
                            scope.launch { listState.scrollToItem(0) }
                        }
                    )
                    val sections by viewModel.sections.collectAsState()
                    val uiState by viewModel.uiState.collectAsState()
                    // Any new uiState resets selection, highlight and delete mode, so a selection
                    // never carries over to a different list state.
                    LaunchedEffect(uiState) {
                        selection.clear()
                        highlightedId = -1L
                        isDeleteMode.value = true
                    }
                    // Overscroll effects are switched off for the list.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        ManageTaskList(
                            viewModel,
                            listState,
                            nestedScrollConnection,
                            isSearchActive,
                            searchQuery,
                            tasks,
                            isAllSelected,
                            searchBarSettled.value,
                            sections,
                            uiState,
                            selection,
                            highlightedId
                        ) { id -> highlightedId = id }
                    }
                }
            }
            // Both bars are drawn only while the toolbars are shown, and after the list so they
            // sit on top of it.
            if (showToolbars.value) {
                // The select button toggles delete mode and also clears the selection when there
                // are no tasks. Delete passes a copy of the ids to the view model before clearing
                // them.
                SelectionActions(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    viewModel = viewModel,
                    isSelectionMode = isDeleteMode.value,
                    canCopy = selection.isNotEmpty(),
                    onSelectClick = {
                        isDeleteMode.value = !isDeleteMode.value
                        if (tasks.isEmpty()) {
                            selection.clear()
                        }
                    },
                    onCopyClick = { selection.clear() },
                    onEditTagClick = { SwitchedLambda(16, selection, this@ManageTaskFragment)() },
                    onDeleteClick = {
                        viewModel.deleteTasks(selection.toList())
                        selection.clear()
                    }
                )
                // Here selection mode comes from scrolling, not isDeleteMode: it turns on once the
                // header has moved more than 32 up. The count comes from the view model's
                // selectedTasks, not the local list. Select-all clears the local selection and
                // forces delete mode on before running ActionRunner.
                SelectionTopBar(
                    selectedCount = viewModel.selectedTasks.collectAsState().value.size,
                    isSelectionMode = scrollOffset.value < -32f,
                    isAllSelected = isAllSelected,
                    onCloseClick = onBack,
                    onSelectAllClick = {
                        selection.clear()
                        isDeleteMode.value = true
                        ActionRunner(selection, selectAll, tasksState, 5)()
                    },
                    onMoreClick = {},
                    onSearchClick = {
                        showToolbars.value = false
                        searchBarSettled.value = false
                        viewModel.startSearch()
                        scope.launch { listState.scrollToItem(0) }
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Back handling goes through the activity's back dispatcher, so any callbacks registered
        // there run first.
        return ComposeWidgetUtils.createComposeView(requireContext()) {
            ManageTaskContent(onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() })
        }
    }

    /**
     * Fixed screen name handed to BaseFragment.
     */
    override fun getScreenName(): String =
        "ManageTaskFragment"

    companion object {
        /** Sets a long state of the screen (the compiled setter of a `by mutableLongStateOf` local). */
        @JvmStatic
        fun setLongState(state: androidx.compose.runtime.MutableLongState, value: Long) {
            // Assigning longValue is a snapshot state write, so composables that read this state
            // are invalidated.
            state.longValue = value
        }
    }
}
