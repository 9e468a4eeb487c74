/*
 * Packs many no-argument providers into one class: the index picks a body, and that body casts the
 * captured object p to the type it needs. Most bodies return p itself or the ViewModelStoreOwner
 * produced by another provider. The others run side effects and return Unit: dispatching a
 * positioned dispatcher, removing a file path from a shared registry, or calling a handle. A p of
 * the wrong type for its index throws ClassCastException when invoked.
 */
package app.animation4

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import focus.TimerStatsFragment
import app.debug.LoginFragment
import app.habit.detail.HabitDetailFragment
import app.alarm.edit.EditGoalUnitDialog
import life.enerjoy.alarm.guide.GuideFragment
import life.enerjoy.alarm.guide.extend.GuideExtendAddTaskFragment
import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import soundscape.ActivityViewModelSupplier
import love.RequireActivityProvider
import Ib.T_2
import app.coroutines.ResettableHandle
import input.InputViewHolder
import positioning.PositionedDispatcher
import storage.ActiveFileRegistry
import java.io.File

// Several small lambdas sharing one class; the index selects the body
class ProviderLambda(val p: Any, val i: Int) : () -> Any? {
    /**
     * The result is computed fresh on each call, so side-effect indices repeat their work on every
     * invocation.
     */
    override fun invoke(): Any? {
        when (i) {
            0 -> return p as Modifier2
            // The index chains through a nested provider. For example, an index 8 lambda wrapping
            // an index 7 lambda returns that GuideFragment as its owner.
            1 -> return ((p as ProviderLambda)() as ViewModelStoreOwner) // Function0<ViewModelStoreOwner>
            2 -> { // Function0<Unit>
                val inputSession = p as PositionedDispatcher
                // The pending dispatch is cleared before dispatch runs, so a request made during
                // dispatch is not wiped out afterwards.
                inputSession.pendingDispatch = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    inputSession.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            3 -> return (((p as ActivityViewModelSupplier)() as ViewModelStoreOwner))
            4 -> return (((p as RequireActivityProvider)() as ViewModelStoreOwner))
            5 -> { // Function0<Unit>
                val file = p as File
                // Removal happens under the registry lock, so it cannot interleave with other code
                // that holds the same lock.
                synchronized(ActiveFileRegistry.lock) {
                    ActiveFileRegistry.activePaths.remove(file.absolutePath)
                }
                return Unit
            }
            6 -> { // Function0<Unit>
                val handle = p as T_2
                // The value returned by a() is discarded, so this body always yields Unit.
                handle.a()
                return Unit
            }
            7 -> return p as GuideFragment // Function0<GuideFragment>
            8 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            9 -> { // Function0<InputMethodManager>
                val context = ((p as ResettableHandle).view as View).context
                // The "input_method" service name is looked up from the context of the view held
                // by the handle.
                return context.getSystemService("input_method") as InputMethodManager
            }
            10 -> { // Function0<BaseInputConnection>
                val view = (p as InputViewHolder).view
                // Passing false creates the connection as a non-full editor for the holder's view.
                return BaseInputConnection(view, false)
            }
            11 -> return p as GuideExtendAddTaskFragment // Function0<GuideExtendAddTaskFragment>
            12 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            13 -> return p as TimerStatsFragment // Function0<TimerStatsFragment>
            14 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            15 -> return p as LoginFragment // Function0<LoginFragment>
            16 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            17 -> return p as HabitDetailFragment // Function0<HabitDetailFragment>
            18 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            19 -> return p as GuideSubscribeFragment // Function0<GuideSubscribeFragment>
            20 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            21 -> return p as EditGoalDialog // Function0<EditGoalDialog>
            22 -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
            23 -> return p as EditGoalUnitDialog // Function0<EditGoalUnitDialog>
            else -> return (((p as ProviderLambda)() as ViewModelStoreOwner)) // Function0<ViewModelStoreOwner>
        }
    }
}
