@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.billing5.SubscriptionState
import app.challenge.ChallengeBadgeFragment
import app.compose.compose
import app.dispatch.ActivityEditFragment
import app.dispatch.DrinkSettingsViewModel
import app.dispatch.GenderEditFragment
import app.dispatch.WeatherEditFragment
import app.drink.ActivityArg
import app.drink.GenderArg
import app.drink.WeatherArg
import app.habit.HabitEntry
import app.habit.HabitPickerState
import app.scopes.AppScopes
import app.ui.lambdas.TextComposable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import me.MoodFeelBetterFragment
import me.RoutineCategory

// Names the lowered list items of LazyItemLambda call, in this package so they resolve there.

/** The click of a content row: the row's key ([item].first) goes to [onItemClick]. */
fun ItemClickAction(item: Pair<*, *>, onItemClick: Function1<*, *>, selected: Pair<*, *>): () -> Unit =
    { (onItemClick as (Any?) -> Any?).invoke(item.first) }

/** The click of a category row: the category ([pair].first) and its count ([pair].second) become the chosen ones. */
fun ItemClickAction(category: MutableState<*>, pair: Pair<*, *>, count: MutableState<*>): () -> Unit = {
    (category as MutableState<Any?>).value = pair.first
    (count as MutableState<Any?>).value = pair.second
}

/**
 * The selection of a list row, by [kind]: 2 the activity level, 3 the gender and 4 the weather of
 * the drink profile ([target] the sheet, [item] the choice); 7 hands [item] to the click callback
 * [target]; 15 picks or drops the habit [item] of the picker [target].
 */
class ItemSelectAction(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val fragment = target as ActivityEditFragment
                // The activity sheet's view model lives in the shared "drink_edit" store.
                val viewModel = ViewModelProvider(
                    AppScopes.registry.viewModelStore("drink_edit"),
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras,
                )[DrinkSettingsViewModel::class.java]
                viewModel.setActivityLevel(item as ActivityArg)
            }
            3 -> (target as GenderEditFragment).viewModel.genderSelection.value = item as GenderArg
            4 -> ViewModelProvider(target as WeatherEditFragment)[DrinkSettingsViewModel::class.java].setClimate(item as WeatherArg)
            7 -> (target as (Any?) -> Any?).invoke(item)
            else -> (target as HabitPickerState).toggle(item as HabitEntry)
        }
    }
}

/** Whether the user has a subscription. */
fun SubscriptionState.isSubscribed(): Boolean = isPremium()

/** A section title of the motivation category list in its compiled form. */
fun MotivationCategoryDialog.CategoryTitle(modifier: Modifier?, title: String, composer: Composer, changed: Int) {
    composer.compose { CategoryTitleOrSpacer(modifier ?: Modifier, title) }
}

/** A category of the motivation category list in its compiled form. */
fun MotivationCategoryDialog.CategoryItem(
    modifier: Modifier?, imageUrl: String, category: MotivationResourceConfig.MotivationCategory, selected: Boolean,
    onSelected: Function1<*, *>, composer: Composer, changed: Int,
) {
    composer.compose {
        CategoryOption(modifier ?: Modifier, imageUrl, category, selected, onSelected as (MotivationResourceConfig.MotivationCategory) -> Unit)
    }
}

/** A tile of the feel-better grid in its compiled form (the fragment's [MoodFeelBetterFragment.moodItem]). */
fun MoodFeelBetterFragment.MoodOptionItem(modifier: Modifier?, option: RoutineCategory, onSelected: Function1<*, *>, composer: Composer, changed: Int) {
    composer.compose { moodItem(modifier ?: Modifier, option, onSelected as (RoutineCategory) -> Unit) }
}

/** A holder's tile in its compiled form: the avatar (the name's first character without one), ringed when [highlighted]. */
fun ChallengeBadgeFragment.TeamContributorItem(modifier: Modifier, avatar: String, userName: String, highlighted: Boolean, composer: Composer, changed: Int) {
    composer.compose { renderBadgeIcon(modifier, avatar, userName, highlighted) }
}

/** The content of an animated letter: [text] in the title style. */
operator fun TextComposable.invoke(text: String, kind: Int): (AnimatedVisibilityScope, Composer, Int) -> Unit = LetterContent(text)

/** Shows one letter of an animated word. */
class LetterContent(private val text: String) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.compose { Text(text = text, style = AppTextStyles.title) }
    }
}
