package app.ui.callbacks

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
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
import subscribe.SubscribeStateViewModel
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment

// Members DispatchLambda's branches call on screens of other files, under the names they use.

/** The screen's activity-scoped SubscribeStateViewModel (its `by activityViewModels()`), which offers the subscription for a locked item's timing. */
val Fragment.unlockViewModelLazy: Lazy<SubscribeStateViewModel>
    get() = lazy { ViewModelProvider(requireActivity())[SubscribeStateViewModel::class.java] }

/** The fragment manager that takes results for the activity's screens. */
fun Activity.resultManager(): FragmentManager? = (this as? FragmentActivity)?.supportFragmentManager

/** Hands [result] to the screens listening for [key] (setFragmentResult). */
fun FragmentManager.deliverResult(result: Bundle, key: String) = setFragmentResult(key, result)

/** The weight screen's view model. */
fun WeightEditFragment.weightViewModel(): DrinkSettingsViewModel = viewModel

/** Sets the weight unit (setUnit). */
fun DrinkSettingsViewModel.selectUnit(unit: WeightUnit) = setUnit(unit)

/**
 * A draw block of the border copy (DispatchLambda branch 10), chosen by [kind]: 18 fills a path, 19
 * fills an outline, with [brush].
 */
class DrawLambda(val kind: Int, val shape: Any?, val brush: Any?)

/** A Lottie view whose fonts are set (DispatchLambda kind 24). */
class LottieViewHolder(val animationView: com.airbnb.lottie.LottieAnimationView)

/** A titled row of a sectioned list. */
interface SectionItem {
    val title: String
}

/** Header of a section of a sectioned list: the section's key as text. [kind] tells the lists apart. */
class SectionHeaderContent(val entry: Map.Entry<*, *>, val kind: Int) : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.compose {
            androidx.compose.material3.Text(
                entry.key.toString(),
                modifier = androidx.compose.ui.Modifier.padding(start = 20.dp, top = 16.dp, bottom = 6.dp),
                style = app.ui.theme.AppTextStyles.bold.copy(fontSize = 14.sp),
            )
        }
    }
}

/** A row of a section: the item's title. */
class SectionItemContent(val item: SectionItem, val kind: Int) : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.compose {
            androidx.compose.material3.Text(
                item.title,
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                style = app.ui.theme.AppTextStyles.regular.copy(fontSize = 16.sp),
            )
        }
    }
}
