package app.ui.callbacks

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.actions.ScreenshotFragment
import app.dispatch.DrinkSettingsViewModel
import app.dispatch.WeightEditFragment
import app.drink.WeightUnit
import app.premium.UnlockViewModel
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment

// Members DispatchLambda's branches call on screens of other files, under the names they use.

/** The reflection screen whose lock DispatchLambda kind 0 lifts (ReflectionListFragment). */
typealias AppConfig = ReflectionListFragment

/** The view model that unlocks a screen's premium content, shared in the activity. */
val Fragment.unlockViewModelLazy: Lazy<UnlockViewModel>
    get() = lazy { ViewModelProvider(requireActivity())[UnlockViewModel::class.java] }

/** The activity the fragment is in, if attached. */
fun Fragment.hostActivity(): Activity? = activity

/** The fragment manager that takes results for the activity's screens. */
fun Activity.resultManager(): FragmentManager? = (this as? FragmentActivity)?.supportFragmentManager

/** Hands [result] to the screens listening for [key] (setFragmentResult). */
fun FragmentManager.deliverResult(result: Bundle, key: String) = setFragmentResult(key, result)

/** The weight screen's view model. */
fun WeightEditFragment.weightViewModel(): DrinkSettingsViewModel = viewModel

/** Sets the weight unit (setUnit). */
fun DrinkSettingsViewModel.selectUnit(unit: WeightUnit) = setUnit(unit)

/** The view model of the reflection answer screen a ViewModelLazy produces. */
typealias AnswerViewModel = ReflectionViewModel

/** A ViewModelLazy of any view model. */
typealias AnyViewModelLazy = ViewModelLazy<*>
