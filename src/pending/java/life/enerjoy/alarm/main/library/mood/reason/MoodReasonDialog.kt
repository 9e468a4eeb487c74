/*
 * Shows a full-screen dialog that hosts a Compose mood-reason screen backed by a view model kept
 * in a module store named "MoodShared". The store is set up on the dialog's ON_CREATE and cleared
 * on ON_DESTROY, so the view model resolved from it may only be used between those events. The
 * view model's flows supply the mood, selected reasons and note, user actions go back to it, and
 * its close event dismisses the dialog. A "delayShow" argument turns off the open animation and
 * holds the reasons screen back until after the first composition.
 */
package life.enerjoy.alarm.main.library.mood.reason

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy

import analytics.Analytics

import base.BaseFullScreenDialog

import daily.planner.routine.habits.R

import io.Mood
import io.MoodSharedViewModel

import life.enerjoy.ui.platform.ModuleViewModelStoreOwner

import no.MoodReasonScreen

class MoodReasonDialog : BaseFullScreenDialog() {
    companion object {
        /**
         * Returned as the animation style instead of the bottom-sheet animation when showing is
         * delayed.
         */
        const val NO_THEME = 0
    }

    init {
        // The shared view model store lives as long as this dialog.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                ModuleViewModelStoreOwner.init("MoodShared")
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ModuleViewModelStoreOwner.clear("MoodShared")
            }
        })
    }

    /**
     * Lazy, so the store lookup happens on first use in onCreateView, after ON_CREATE has called
     * init.
     */
    private val moodSharedVM: MoodSharedViewModel by ViewModelLazy(
        MoodSharedViewModel::class,
        { ModuleViewModelStoreOwner.get("MoodShared").viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val delayShowArg: Boolean by lazy {
        // A missing bundle or key gives null; a non-Boolean value, such as a String, makes the
        // cast throw, which is caught, so either way the result is false.
        val value = try {
            arguments?.get("delayShow") as Boolean?
        } catch (e: Exception) {
            e.message
            null
        }
        value ?: false
    }

    /**
     * Starts at the argument value and is set to false once the screen reports the reasons shown.
     */
    private val delayShowState by lazy { MutableLiveData<Boolean>(delayShowArg) }

    override fun getAnimationStyle(): Int =
        if (delayShowArg) {
            NO_THEME
        } else {
            R.style.BottomSheetDialogAnimation
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Consuming every key event keeps the back key from closing the dialog; onReasonsDismiss
        // removes this listener before dismissing.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            true
        })
        moodSharedVM.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
        // Reads the mood's value at view creation, so later mood changes are not logged here.
        Analytics.logEvent(
            "Mood_Reason_Viewed",
            mapOf("Mood" to moodSharedVM.mood.value.name)
        )

        // Set on the first onReasonsDismiss call, so later calls do not dismiss again.
        var dismissedMood: Mood? = null
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            val moodState = moodSharedVM.mood.collectAsState()
            val isSelectedReasonsState =
                moodSharedVM.selectedReasons.collectAsState()
            val noteState = moodSharedVM.note.collectAsState()
            val delayShowReasonsState = delayShowState.observeAsState()
            // False when delayed, so the first composition draws no screen.
            val showMoodReasons = remember { mutableStateOf(!delayShowArg) }

            if (showMoodReasons.value) {
                MoodReasonScreen(
                    onDismiss = {
                        dismiss()
                    },
                    onBack = {},
                    mood = moodState.value,
                    onReasonsDismiss = {
                        if (dismissedMood == null) {
                            dismissedMood = moodState.value
                            dialog?.setOnKeyListener(null)
                            // Posting defers dismissal until after the current callback returns.
                            composeView.post { dismiss() }
                        }
                    },
                    onReasonClicked = {
                        moodSharedVM.onReasonClicked(it)
                    },
                    onConfirm = {
                        moodSharedVM.onConfirm()
                    },
                    selectedReasonIDs = isSelectedReasonsState.value,
                    reasonsEntries = moodSharedVM.reasons.value,
                    noteTextState = noteState.value,
                    onNoteTextChanged = {
                        moodSharedVM.onNoteTextChanged(moodState.value, it)
                    },
                    delayShowReasons = delayShowReasonsState.value ?: false,
                    onReasonsShown = {
                        delayShowState.value = false
                    },
                )
            }

            // With a delayed show, the reasons appear after the first composition.
            LaunchedEffect(Unit) {
                // Runs once when the content enters composition; if the show was not delayed the
                // value is already true and nothing changes.
                showMoodReasons.value = true
            }
        }

        return composeView
    }

    override fun getTheme(): Int = R.style.FullScreenDialog
}
