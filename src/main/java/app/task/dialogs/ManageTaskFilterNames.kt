package app.task.dialogs

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import app.content.habitFilterGroups
import app.discover.ScreenTitle
import app.habit.filter.HabitFilter
import app.schedule.HabitListViewModel

// ManageTaskFilterDialog's names.

/**
 * The lazy HabitListViewModel of the filter dialog, kept in the store of [storeProducer] and made
 * with the fragment's factory and creation extras.
 */
class HabitListViewModelLazy(
    viewModelClass: KClass<HabitListViewModel>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any,
) : Lazy<HabitListViewModel> by ViewModelLazy(
    viewModelClass,
    storeProducer,
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras },
)

/**
 * The filter dialog's content (composer, changed): the header with the close button and the list
 * of tag and filter chips. A chosen tag or filter is applied at once.
 */
class DialogContent(private val dialog: ManageTaskFilterDialog, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val viewModel = dialog.viewModelDelegate.value as HabitListViewModel
        dialog.renderActions(
            null,
            { dialog.dismiss() },
            { tag -> viewModel.filterTag.value = tag as ScreenTitle },
            { filter ->
                // The chosen filter replaces the one of its group.
                val group = habitFilterGroups.first { filter in it.second }.second
                viewModel.selectedHabitsSource.value =
                    viewModel.selectedHabitsSource.value.filterNot { it in group } + (filter as HabitFilter)
            },
            composer,
            0,
        )
    }
}
