@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.actions.RoutineItemFragment
import app.actions.ScreenshotFragment
import app.compose.compose
import app.dispatch.CustomGoalDialogFragment
import app.dispatch.ReminderEditFragment
import app.locale.ItemValue
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment

// ComposeLambda2's names, as classes and extensions of the file's package.

/**
 * The sheets' close and back actions, by [kind]: 28 goes back from the routine settings page,
 * every other kind (2, 9, 11, 25, 29) dismisses its dialog.
 */
class TargetAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            28 -> (target as RoutineSettingsFragment).findNavController().popBackStack()
            else -> (target as DialogFragment).dismissAllowingStateLoss()
        }
    }
}

/** The habit sheet's filter button ([kind] 21): it shows every habit again when a tag filter is on, and the tag filter otherwise. */
class FilterAction(private val kind: Int, private val filter: Any?, private val sheet: tasks.HabitSheetDialog) : () -> Unit {
    override fun invoke() {
        val flow = sheet.filterFlow.value as kotlinx.coroutines.flow.MutableStateFlow<app.discover.ScreenTitle>
        flow.value = if (filter is app.discover.AllHabits) app.discover.UntaggedHabits else app.discover.AllHabits
    }
}

/** The reflection record list in its compiled call form. */
object ScreenViews {
    /** The journal's days with their record counts, under a close line ([onClose]). */
    fun Screen(onClose: () -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            val days = ReflectionCache.recordsByDay.toList()
            Column(Modifier.fillMaxSize().background(Color(0xFFF7F7FF)).padding(16.dp)) {
                Text(stringResource(R.string.habit_sheet_close), Modifier.noRippleClickable(onClick = onClose).padding(vertical = 8.dp),
                    style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color(0xFF7E4CEE)))
                LazyColumn {
                    items(days) { (day, records) ->
                        Text("${app.util3.DateUtils.dayIndexToLocalDate(day)}  ·  ${records.size}",
                            Modifier.fillMaxWidth().padding(vertical = 4.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp),
                            style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color(0xFF16161A)))
                    }
                }
            }
        }
    }
}

/** The in-app offer dialog's content: [onClose] closes, [onPlan] buys the offer, [onRestore] restores. */
internal fun SubscribeInappDialog.Content(onClose: () -> Unit, onPlan: (Any?) -> Unit, onRestore: () -> Unit, composer: Composer, changed: Int) {
    composer.compose { renderContent(onPrimary = onRestore, onSecondary = { onPlan(it) }, onDismiss = onClose) }
}

/** The custom goal sheet's content. */
internal fun CustomGoalDialogFragment.Content(onConfirm: () -> Unit, composer: Composer, changed: Int) {
    composer.compose { RenderContent(onConfirm) }
}

/** The reminder edit sheet's content. */
internal fun ReminderEditFragment.Content(modifier: Modifier?, onClose: () -> Unit, composer: Composer, changed: Int) {
    composer.compose { ReminderEditContent(modifier ?: Modifier, onClose) }
}

/** The screenshot tag sheet's content: the tag list; a tag goes to [onChange]. */
internal fun ScreenshotFragment.Content(onClose: () -> Unit, onChange: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.compose { ShowTagList(onClose, onChange) }
}

/** The routine item's options; the option picked goes to [onSelect]. */
internal fun RoutineItemFragment.Content(modifier: Modifier?, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.compose { Options { onSelect(it) } }
}

/** The statistics task chooser; a task goes to [onSelect], back to [onBack]. */
internal fun ChooseStatTaskFragment.ChooseTaskScreen(changed: Int, modifier: Modifier?, onBack: () -> Unit, onSelect: Function1<Any?, Unit>, composer: Composer) {
    composer.compose { TaskListContent(modifier ?: Modifier, navigateUp = onBack, navigateTo = { onSelect(it) }) }
}

/** The language list: the languages, each handed to [onSelect] when tapped, under a back line ([onBack]). */
internal fun languageList(changed: Int, modifier: Modifier?, onBack: () -> Unit, onSelect: Function1<Any?, Unit>, composer: Composer) {
    composer.compose {
        Column((modifier ?: Modifier).fillMaxSize().background(Color(0xFFF7F7FF)).padding(16.dp)) {
            Text(stringResource(R.string.back), Modifier.noRippleClickable(onClick = onBack).padding(vertical = 8.dp),
                style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color(0xFF7E4CEE)))
            LazyColumn {
                items(ItemValue.entries) { language ->
                    Text(language.displayName, Modifier.fillMaxWidth().noRippleClickable { onSelect(language) }.padding(16.dp),
                        style = AppTextStyles.body.copy(fontSize = 16.sp, color = Color(0xFF16161A)))
                }
            }
        }
    }
}

/** The reminder choice dialog: three options; each calls its action and goes to [onSelect]. */
internal fun reminderChoiceDialog(
    modifier: Modifier?, onSelect: Function1<Any?, Unit>, first: () -> Unit, second: () -> Unit, third: () -> Unit,
    composer: Composer, changed: Int,
) {
    composer.compose {
        Column((modifier ?: Modifier).fillMaxWidth().background(Color.White, RoundedCornerShape(24.dp)).padding(24.dp)) {
            listOf(R.string.reminder_option_first to first, R.string.reminder_option_second to second, R.string.reminder_option_third to third)
                .forEachIndexed { index, (label, action) ->
                    Text(stringResource(label), Modifier.fillMaxWidth().noRippleClickable { action(); onSelect(index) }.padding(12.dp),
                        style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color(0xFF16161A)))
                }
        }
    }
}

/** A habit widget's summary: how many of its habits are done. */
internal fun widgetSummary(state: widget.WidgetState, composer: Composer, changed: Int) {
    composer.compose {
        Text("${state.doneCount}/${state.habits.size}", style = AppTextStyles.title.copy(fontSize = 18.sp, color = Color(0xFF16161A)))
    }
}
