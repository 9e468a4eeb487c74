/*
 * Shows a bottom-sheet dialog whose Compose content lists task entries and, pinned below the list,
 * a row of ways to create a task. The list comes from a view model's taskAdapterList flow, which
 * onCreateView collects as state and hands to renderTaskList. That call builds the white sheet,
 * the lazy list, a title bar drawn over the list's top, and renderEntranceOptions drawn over its
 * bottom. Tapping an entry does not change anything locally: it writes a new list back to the view
 * model, and the next emission recomposes the screen. Scrolling reported by the title bar
 * dismisses the dialog.
 */
package ai.chat2

import app.dispatch4.DispatchedCallback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy

import app.dialog.BaseDialogFragment

import app.discover.AddEditListContentData
import app.discover.AddEditListViewModel

import listcontent.TaskListItems

import app.ui.theme.AppTextStyles

import ui.createComposeView

import util.debounceClickable

import widget.ListHeader
import life.enerjoy.alarm.R

/**
 * Dialog fragment whose two view models come from stores that are not the fragment's own, so their
 * state is not bound to this fragment alone.
 */
class CreateTaskEntranceFragment : BaseDialogFragment() {
    companion object {
        /** Read by the compiled callbacks when they touch this class (the value is not used). */
        const val INITIAL_INDEX: Int = 0
    }

    // View model kept in a shared store instead of the fragment's own one
    val aiViewModel: AddEditListViewModel by run {
        // The `by run` block runs while the fragment is constructed, so this scope setup happens
        // then, while ViewModelLazy only creates the view model on first access.
        ViewModelScopes.lazyScope(SharedScopeInitializer(1))
        ViewModelLazy(
            AddEditListViewModel::class,
            SharedStoreProducer(1),
            FragmentViewModelProducer(this, 0),
            FragmentViewModelProducer(this, 1),
        )
    }

    // View model kept in a store keyed by its class name
    val taskViewModel: ChatViewModel by run {
        // The same simple-name string is passed both to the scope initializer and to the store
        // producer, so both use one key.
        val simpleName = ChatViewModel::class.java.simpleName
        ViewModelScopes.lazyScope(KeyedScopeInitializer(simpleName, 1))
        ViewModelLazy(
            ChatViewModel::class,
            KeyedStoreProducer(simpleName, 1),
            FragmentViewModelProducer(this, 2),
            FragmentViewModelProducer(this, 3),
        )
    }

    /**
     * Tag used to identify this dialog, taken from the class's simple name.
     */
    override fun tag(): String = CreateTaskEntranceFragment::class.java.simpleName

    /**
     * Window style with the bottom dialog animation used for showing and hiding the sheet.
     */
    override fun themeResId(): Int = R.style.BottomDialogWindowAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // collectAsState subscribes to the view model's list, so each new value it emits
        // recomposes the whole sheet with the new selection.
        return createComposeView(requireContext()) {
            val taskAdapterList by aiViewModel.taskAdapterList.collectAsState()
            renderTaskList(
                newList = taskAdapterList,
                onAIClicked = { clickedItem ->
                    val newList = taskAdapterList.map {
                        // Selection is single-choice: for ids [a, b, c] with b clicked, the result
                        // is [false, true, false]. With a null clickedItem each id is compared
                        // with null.
                        if (it.id == clickedItem?.id) {
                            it.copy(isSelected = true)
                        } else {
                            it.copy(isSelected = false)
                        }
                    }
                    aiViewModel.setTaskAdapterList(newList)
                },
                onScrollFinished = {
                    dismiss()
                },
            )
        }
    }

    /**
     * Fixed 120dp block: a tappable row that reports the AI choice, then a 40dp row holding two
     * equal purple buttons.
     */
    @Composable
    fun renderEntranceOptions(
        modifier: Modifier,
        isAllSelected: Boolean,
        onAIGenerateBtnClicked: () -> Unit,
        onManuallyAddBtnClicked: () -> Unit,
        onAddV2Clicked: () -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(1f).height(120.dp)
        ) {
            // The row's tap handler goes through debounceClickable, with the row's start and top
            // padding passed in as the base modifier.
            Row(
                modifier = debounceClickable(
                    1,
                    Modifier.padding(
                        start = 16.dp,
                        top = 20.dp,
                    ),
                    {
                        onAIGenerateBtnClicked()
                    },
                    false,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon variant is picked by isAllSelected, which the caller computes from the
                // current list.
                Image(
                    painter = painterResource(id = if (isAllSelected) R.drawable.create_task_entrance_icon_0344 else R.drawable.create_task_entrance_icon_0345),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )

                Text(
                    text = stringResource(R.string.create_task_entrance_text_020f),
                    modifier = Modifier.padding(
                        start = 8.dp,
                    ),
                    color = Color.Black.copy(
                        alpha = 0.6f
                    ),
                    letterSpacing = 0.09.em,
                    style = AppTextStyles.titleStyle.copy(fontSize = 15.sp),
                )
            }

            // Buttons
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 15.dp,
                        end = 16.dp,
                    )
                    .fillMaxWidth(1f)
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons take weight 1f, so they split whatever width is left after the
                // padding and spacer. On a 360dp-wide row that is 360 − 32 − 11 = 317dp, about
                // 158.5dp each.
                Box(
                    modifier = debounceClickable(
                        1,
                        Modifier,
                        {
                            onManuallyAddBtnClicked()
                        },
                        false,
                    ).weight(1f)
                        .fillMaxHeight(1f)
                        .background(
                            color = Color(126, 76, 238, 255),
                            shape = RoundedCornerShape(20.dp),
                        )
                        .clip(RoundedCornerShape(20.dp))
                ) {
                    // The decorative image is stretched with FillBounds to cover the whole button.
                    // The label row that follows is drawn on top of it.
                    Image(
                        painter = painterResource(id = R.drawable.create_task_entrance_icon_0090),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterEnd).fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.create_task_entrance_icon_0091),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                        )
                        Text(
                            text = stringResource(R.string.create_task_entrance_text_0211),
                            modifier = Modifier.padding(
                                start = 5.dp,
                            ),
                            color = Color.White,
                            letterSpacing = 0.09.em,
                            style = AppTextStyles.buttonStyle.copy(fontSize = 15.sp),
                        )
                    }
                }

                // Gap between the two buttons, subtracted before the weights divide the width.
                Spacer(modifier = Modifier.width(11.dp))

                // Second button: same purple pill with centered text, and its tap calls
                // onAddV2Clicked.
                Box(
                    modifier = debounceClickable(
                        1,
                        Modifier,
                        {
                            onAddV2Clicked()
                        },
                        false,
                    ).weight(1f)
                        .fillMaxHeight(1f)
                        .background(
                            color = Color(126, 76, 238, 255),
                            shape = RoundedCornerShape(20.dp),
                        )
                ) {
                    Text(
                        text = stringResource(R.string.create_task_entrance_text_0210),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        letterSpacing = 0.09.em,
                        style = AppTextStyles.buttonStyle.copy(fontSize = 15.sp),
                    )
                }
            }
        }
    }

    /**
     * Sheet layout: a full-size box holds a white sheet with rounded top corners, starting 50dp
     * below the status bar. Inside it, children declared later draw on top of earlier ones, so the
     * title bar and entrance options sit over the list.
     */
    @Composable
    fun renderTaskList(
        newList: List<AddEditListContentData>,
        onAIClicked: (newTaskAdapterModel: AddEditListContentData?) -> Unit,
        onScrollFinished: () -> Unit
    ) {
        // Outer container filling the dialog; it has no background of its own.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(top = 50.dp)
                    .fillMaxSize()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                        ),
                    )
            ) {
                // One remembered list state is shared by the LazyColumn and the title bar, so the
                // header sees the list's scroll position across recompositions.
                val listState = rememberLazyListState()
                // The 60dp top padding leaves room for the title bar. The 120dp bottom padding
                // matches the height of the entrance options, so list items are not hidden under
                // them. The extra 48dp content padding lets the last item scroll clear of that
                // edge.
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            top = 60.dp,
                            bottom = 120.dp,
                        )
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        bottom = 48.dp,
                    ),
                    content = TaskListItems(newList, this@CreateTaskEntranceFragment, onAIClicked, 29),
                )

                // Drawn after the list so it overlays the list's top band. The onScroll callback
                // passed in here is the one onCreateView sets to dismiss().
                renderTitleBar(
                    pagerState = listState,
                    onScroll = onScrollFinished,
                )

                // all returns true for an empty list, so with no entries the "all selected" icon
                // is shown.
                renderEntranceOptions(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    // The icon switches once every item is selected
                    isAllSelected = newList.all { it.isSelected },
                    onAIGenerateBtnClicked = { DispatchedCallback(22, this@CreateTaskEntranceFragment, newList).invoke() },
                    onManuallyAddBtnClicked = ScreenActionsAction(this@CreateTaskEntranceFragment, 1),
                    onAddV2Clicked = ScreenActionsAction(this@CreateTaskEntranceFragment, 2),
                )
            }
        }
    }

    /**
     * Header for the sheet: it gets the shared list state and the scroll callback, and shows the
     * same string resource that labels the second button.
     */
    @Composable
    fun renderTitleBar(
        modifier: Modifier = Modifier,
        pagerState: LazyListState,
        onScroll: () -> Unit
    ) {
        ListHeader(
            Modifier,
            0,
            R.string.create_task_entrance_text_0210,
            false,
            pagerState,
            0,
            0,
            0,
            false,
            null,
            null,
            onScroll,
        )
    }
}
