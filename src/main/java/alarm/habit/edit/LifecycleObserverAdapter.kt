/*
 * Routes each lifecycle event to one of four behaviours, chosen by kind. target and observed are
 * cast to the types that kind expects, so a mismatched pair throws ClassCastException on the first
 * event. Kind 0 reloads a routine view model into a Compose state on every resume. Kind 1
 * completes a dialog entry's transition on resume and on destroy. Kind 2 pauses a media player on
 * pause and restarts it on resume, using a shared BooleanRef to remember whether it was playing;
 * any other kind connects the back-press dispatcher to the activity on create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package alarm.habit.edit

import alphavideo.AlphaVideoHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.compose.DialogNavigator
import habitlist.HabitListUtils
import java.util.Objects
import app.gallery.RoutineViewModel
import debug.DebugFlags
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity

/**
 * Lifecycle observer that forwards events to a target according to its kind.
 */
class LifecycleObserverAdapter(
    val kind: Int,
    val target: Any?,
    val observed: Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val viewModel = target as RoutineViewModel
                val state = observed as androidx.compose.runtime.MutableState<*>
                if (event == Lifecycle.Event.ON_RESUME) {
                    HabitListUtils.reload(viewModel, state)
                }
            }
            1 -> {
                val navigator = target as DialogNavigator
                val entry = observed as androidx.navigation.NavBackStackEntry
                // On resume, the transition is completed only while the entry is still in the
                // navigator's back stack; on destroy it is completed without that check.
                if (event == Lifecycle.Event.ON_RESUME && (navigator.state.backStack.value as List<*>).contains(entry)) {
                    if (DebugFlags.enabled) {
                        // The strings are built and thrown away, and only when debug flags are
                        // enabled; they feed nothing that follows.
                        Objects.toString(entry)
                        Objects.toString(source)
                    }
                    navigator.state.markTransitionComplete(entry)
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (DebugFlags.enabled) {
                        Objects.toString(entry)
                        Objects.toString(source)
                    }
                    navigator.state.markTransitionComplete(entry)
                }
            }
            2 -> {
                val view = (target as AlphaVideoHolder).view
                val wasPlaying = observed as kotlin.jvm.internal.Ref.BooleanRef
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // A null player counts as not playing, so the flag stays unset and the
                        // next resume does nothing.
                        if (view.mediaPlayer?.isPlaying ?: false) {
                            wasPlaying.element = true
                            view.mediaPlayer?.pause()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (wasPlaying.element) {
                            // The flag is cleared before restarting, so a second resume with no
                            // pause in between does not restart playback or run the callback
                            // again.
                            wasPlaying.element = false
                            view.mediaPlayer?.start()
                            val callback = view.playbackCallback
                            if (callback != null) {
                                (callback.action as Function0<*>).invoke()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val dispatcher = target as OnBackPressedDispatcher
                val activity = observed as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker = activity.onBackInvokedDispatcher
                    // The back-invoked dispatcher is handed to the back-press dispatcher only on
                    // API 33 and above.
                    if (android.os.Build.VERSION.SDK_INT >= 33) dispatcher.setOnBackInvokedDispatcher(invoker)
                }
            }
        }
    }
}
