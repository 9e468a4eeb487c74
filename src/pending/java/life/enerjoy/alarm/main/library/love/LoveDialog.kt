/*
 * A full-screen dialog introduces the to-do feature and chooses its content by how it was opened:
 * a rolling page on cold app start, or an entry dialog from the library. It uses three view
 * models: its own LoveViewModel, the activity's MainViewModel, and a HabitViewModel kept in a
 * module store keyed "HomeHabit". The dialog registers that key when it is created and unregisters
 * it when it is destroyed. Callbacks from the composables log events, mark the input task done,
 * switch the shared screen to the love list and dismiss the dialog.
 */
package life.enerjoy.alarm.main.library.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.u0_2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy

import abtest.AbTest

import daily.planner.routine.habits.R

import dialog.BaseFullScreenDialog

import habit.HabitViewModel

import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

import lovelist.LoveViewModel

import main.MainViewModel

class LoveDialog : BaseFullScreenDialog() {

    val viewModel by viewModels<LoveViewModel>()

    init {
        // The observer is added in init, before any lifecycle event, so the key is registered for
        // the dialog's whole created lifetime.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                ModuleViewModelStoreOwner.register("HomeHabit")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ModuleViewModelStoreOwner.unregister("HomeHabit")
            }
        })
    }

    /**
     * The model is created lazily, so the store lambda first runs on first access inside a click
     * callback, which comes after ON_CREATE has registered the key. The factory and creation
     * extras are the dialog's defaults.
     */
    val sharedViewModel by ViewModelLazy(HabitViewModel::class,
        { ModuleViewModelStoreOwner.of("HomeHabit").viewModelStore },
        { defaultViewModelProviderFactory },
        {
            defaultViewModelCreationExtras
        })

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Falls back to InApp when the argument is missing or unknown
        val entry: EntryPoint = try {
            // valueOf matches the constant name, not the label. For example, "Cold" gives Cold,
            // but "AppOpen" throws and falls back. A null argument also throws and falls back.
            java.lang.Enum.valueOf(EntryPoint::class.java, arguments?.getString("Entrance"))
        } catch (e: Exception) {
            EntryPoint.InApp
        }
        // This is the activity-scoped instance, shared with the host activity and its other
        // fragments.
        val myViewModel by activityViewModels<MainViewModel>()
        return ComposeView(requireContext()).apply {
            setContent {
                val todoListCount = viewModel.todoListCount.collectAsState()
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the view event is logged once when the content enters
                    // composition, not on each recomposition.
                    u0_2.q("timing", entry.label, "Todo_Intropage_Viewed")
                }
                when (entry) {
                    EntryPoint.Cold -> {
                        LaunchedEffect(Unit) {
                            // The first-view event fires only when the incremented count equals 1.
                            // For example, going from 0 to 1 logs it, while going from 1 to 2 does
                            // not.
                            LoveSettings.launchCount += 1
                            if (LoveSettings.launchCount == 1) {
                                AbTest.logEvent("issue-8tnrhhg27", "first_rollingpage_viewed")
                            }
                            AbTest.logEvent("issue-8tnrhhg27", "todo_rollingpage_viewed")
                        }
                        // The arguments are positional: exit, open the love list, the current
                        // flag, a callback that dismisses only while the flag is false, task
                        // completion, overview shown, and a generic timing-event logger.
                        ToDoRollingPage(
                            {
                                AbTest.logEvent("issue-8tnrhhg27", "todo_rollingpage_exited")
                                dismissAllowingStateLoss()
                            },
                            {
                                // The screen is written to the HabitViewModel from the "HomeHabit"
                                // store, not to this dialog's own model, so other holders of that
                                // store see LOVE_LIST.
                                sharedViewModel.screen =
                                    life.enerjoy.alarm.main.library.love.Screen.LOVE_LIST
                                dismissAllowingStateLoss()
                            },
                            todoListCount.value,
                            {
                                if (!todoListCount.value) {
                                    dismissAllowingStateLoss()
                                }
                            },
                            {
                                AbTest.logEvent("issue-8tnrhhg27", "todo_complete_viewed")
                                // Marks viewModel.inputTask done through MainViewModel. It then
                                // copies MainViewModel's current task list into the local model,
                                // or an empty list when that list is null.
                                myViewModel.setDone(requireContext(), viewModel.inputTask)
                                viewModel.setTaskList(myViewModel.taskList.value ?: emptyList())
                            },
                            {
                                AbTest.logEvent("issue-8tnrhhg27", "todo_rollingpage_shown")
                                AbTest.logEvent("issue-8tnrhhg27", "todo_overview_viewed")
                            },
                            { eventName: String ->
                                u0_2.q("timing", entry.label, eventName)
                            })
                    }
                    EntryPoint.InApp -> {
                        AbTest.logEvent("issue-8tnrhhg27", "todo_rollingpage_viewed")
                        // The first callback switches the shared screen to LOVE_LIST and
                        // dismisses; the second only dismisses. The third repeats the Cold
                        // branch's completion sequence.
                        EnterToDoDialog(
                            {
                                sharedViewModel.screen =
                                    life.enerjoy.alarm.main.library.love.Screen.LOVE_LIST
                                dismissAllowingStateLoss()
                            },
                            {
                                dismissAllowingStateLoss()
                            },
                            {
                                AbTest.logEvent("issue-8tnrhhg27", "todo_complete_viewed")
                                myViewModel.setDone(requireContext(), viewModel.inputTask)
                                viewModel.setTaskList(myViewModel.taskList.value ?: emptyList())
                            },
                            { eventName: String ->
                                u0_2.q("timing", entry.label, eventName)
                            })
                    }
                }
            }
        }
    }

    /**
     * Every u0_2.q timing call receives label, not the enum name.
     */
    enum class EntryPoint(val label: String) {
        Cold("AppOpen"), InApp("Library")
    }

}
