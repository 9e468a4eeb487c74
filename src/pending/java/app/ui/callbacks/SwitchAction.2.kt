/*
 * Handles further SwitchAction kinds in an extension function that reads the same tag, target and
 * value fields. Most kinds cast target to a callback or fragment view model and hand it value or
 * one of its fields; others open a dialog, write a selection state or compute a playback fraction.
 * Tag 0 returns the showDialog result and tag 14 returns a Float; every other tag returns Unit,
 * since the when is a statement and its branch values are discarded.
 */
package app.ui.callbacks

import ai.chat2.AddEditListFragment
import ai.chat2.StringLengthComparator
import ai.chat2.ViewModelAction
import ai.chat3.AssistantMessage
import ai.chat3.ChatDoneState
import ai.chat3.ChatLimitState
import ai.chat3.ErrorState
import ai.chat3.Limit
import ai.chat3.QuickOption
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.analytics.EventText
import app.billing.SkuDetailsWrapperHolder
import app.billing5.SubscriptionState
import app.config.AppConfig
import app.core.DayClock
import app.core.DebugLogger
import app.dialog.showDialog
import app.discover.AddEditListContentData
import app.discover.AddEditListViewModel
import app.dispatch.ActivityEditFragment
import app.dispatch.DrinkSettingsViewModel
import app.dispatch.GenderEditFragment
import app.dispatch.WeatherEditFragment
import app.dispatch4.DispatchedCallback
import app.drink.ActivityArg
import app.drink.GenderArg
import app.drink.WeatherArg
import app.guide2.GuideViewModel
import habit.model.HabitItemData
import app.image.VideoController
import app.items.ActionItem
import app.items.ClickedCard
import app.items.EntryItem
import app.items.OptionItem
import app.items.RowItem
import app.items.SelectionValue
import app.items.TileItem
import app.items.WidgetItem
import app.model.extra.SingleOp
import app.schedule.HabitCopyDialog
import app.common.AppResources
import app.util.RandomPicker
import kotlinx.coroutines.launch
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import life.enerjoy.alarm.schedule.edit.HabitEditDialog

/** The kinds of SwitchAction whose bodies are not in the build yet (see src/main/java/app/ui/callbacks/SwitchAction.kt). */
internal fun SwitchAction.runPendingKind(): Any? {
        when (tag) {
            0 -> {
                val reflectionNum = (target as Pair<*, *>).first
                // 记录事件:Reflection_Clicked
                val message = EventText.format(
                    "Reflection_Clicked", "event: ", "Reflection_Clicked", "message",
                    mapOf("ReflectionNum" to reflectionNum)
                )
                com.bumptech.glide.c_2.w().a.b(message)
                // The logged reflection number comes from target's first component, while the
                // dialog's KEY_ID comes from value's first component.
                return showDialog(
                    ReflectionQuestionFragment(),
                    bundleOf("KEY_ID" to (value as Pair<*, *>).first)
                )
            }
            1 -> (target as (Any?) -> Any?).invoke((value as OptionItem).payload)
            // Tags 2 to 4 share one pattern: the fragment's viewModel holder is read and cast to
            // DrinkSettingsViewModel, then one setter receives the typed argument.
            2 -> ((target as ActivityEditFragment).viewModel.value as DrinkSettingsViewModel).setActivityId(value as ActivityArg)
            3 -> ((target as GenderEditFragment).viewModel.value as DrinkSettingsViewModel).setGenderId(value as GenderArg)
            4 -> ((target as WeatherEditFragment).viewModel.value as DrinkSettingsViewModel).setWeatherId(value as WeatherArg)
            5 -> (target as (ClickedCard) -> Unit).invoke(value as ClickedCard)
            6 -> (target as (HabitItemData) -> Unit).invoke(value as HabitItemData)
            7 -> (target as (RowItem) -> Unit).invoke(value as RowItem)
            // Here the roles flip: target is the SelectionValue written into the state held by
            // value.
            8 -> (value as MutableState<Any?>).value = target as SelectionValue
            9 -> (target as (TileItem) -> Unit).invoke(value as TileItem)
            10 -> (target as (EntryItem) -> Unit).invoke(value as EntryItem)
            11 -> (target as (Any?) -> Any?).invoke((value as SkuDetailsWrapperHolder).skuDetailsWrapper)
            14 -> {
                // Playback progress as a fraction of the duration
                val sliderValue = ((value as State<*>).value as Number).toLong().toFloat()
                val videoController = target as VideoController
                val duration = videoController.player.duration
                // The slider value is truncated to a whole number first, so 30000.7 becomes 30000;
                // with a duration of 60000 that gives 0.5. A duration of 0 or less becomes 1, so
                // 30000 / 1 clamps to 1.0, and negative results clamp to 0.0.
                return (sliderValue / duration.coerceAtLeast(1L)).coerceIn(0.0f, 1.0f)
            }
            15 -> ((target as AddEditListFragment).viewModel.value as AddEditListViewModel).selectCategory(value as AddEditListContentData)
            16 -> (target as (WidgetItem) -> Unit).invoke(value as WidgetItem)
            17 -> (target as (ActionItem) -> Unit).invoke(value as ActionItem)
            18 -> {
                val item = target as HabitItemData
                val selectedId = value as MutableLongState
                // -1 is the value treated as no selection: when another id is held,
                // setSelectedHabitId is called with -1 and no dialog opens.
                if (selectedId.longValue != -1L) {
                    ManageTaskFragment.setSelectedHabitId(selectedId, -1L)
                } else {
                    val habit = item.habit
                    // shouldCopy chooses between the copy dialog, keyed to today with entrance
                    // "Copy", and the edit dialog, keyed to the item's own day.
                    if (item.shouldCopy()) {
                        showDialog(
                            HabitCopyDialog(),
                            bundleOf("habitId" to habit.id, "day" to DayClock.today(), "entrance" to "Copy")
                        )
                    } else {
                        showDialog(
                            HabitEditDialog(),
                            bundleOf("habit_id" to habit.id, "enterDay" to item.day)
                        )
                    }
                }
            }
            else -> (target as GuideViewModel).setSubscriptionInfo(value as SingleOp)
        }
        return Unit
}
