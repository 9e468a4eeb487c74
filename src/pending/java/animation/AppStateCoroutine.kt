/*
 * Runs one of several coroutine bodies chosen by switchId, each reading and writing the same two
 * MutableState slots. The cases cast source and target to different types (calculator and Int,
 * Boolean and Runnable, Dp, Long, lists, maps), so the caller must store the types its case
 * expects or a ClassCastException follows. Several cases are latches or guards that make later
 * runs return early.
 */
package animation

import analytics.AnalyticsHelper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util3.DateUtils
import app.util3.SoundManager
import app.discover.AllHabits
import app.discover.TagFilter
import app.progress2.DrinkDataManager
import app.progress2.ProgressData
import formatting.Formatters
import app.util4.AppHelpers
import items.DiscoverEntry
import items.TagFilter
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R
import logging.LogMessages
import app.drink.DrinkAmountCalculator
import tracking.EventTracker
import vibration.VibrationController

class AppStateCoroutine(
    val source: MutableState<Any?>,
    val target: MutableState<Any?>,
    val switchId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchId) {
            0 -> {
                val todayIndex = DateUtils.getTodayIndex()
                val todayRecord = DrinkDataManager.getOrLoadRecord(todayIndex, true)
                // Completion events are logged only when today's progress has reached its target,
                // before the add-water event below.
                if (todayRecord != null && todayRecord.progress >= todayRecord.target) {
                    AnalyticsHelper.logEvent("tool_drinkwater_completed")
                    AnalyticsHelper.logEvent("routine_complete_success")
                    EventTracker.logEvent("Tool_drinkwater_completed", null)
                    EventTracker.logEvent("Task_Complete_Succes", null)
                }
                // Here source holds the calculator and target the Int it is given.
                val calc = source.value as DrinkAmountCalculator
                val amount = calc.calculate((target.value as Int))
                val formattedVolume = Formatters.format(amount, AppHelpers.toJsonObject(source.value as DrinkAmountCalculator))
                val params = Formatters.eventParams("number", formattedVolume, "Tool_drinkwater_addwater_success", "name")
                val event = LogMessages.build("Tool_drinkwater_addwater_success", "event: ", "Tool_drinkwater_addwater_success", "message", params)
                com.bumptech.glide.c_2.w().a.b(event)
                return
            }
            1 -> {
                // Only an exact false runs the pending action, so null or true both skip it.
                if (source.value == false) {
                    val pending = target.value as Runnable?
                    if (pending != null) pending.run()
                    return
                }
                return
            }
            2 -> {
                // The goal is the largest of every recorded progress, every target and the stored default
                if ((source.value as Map<*, *>).isEmpty()) {
                    DrinkDataManager.volumeUnit.get(3000)
                } else {
                    val list = (source.value as Map<*, *>).values.map { it as ProgressData }
                    val first = list.first()
                    val maxProgress = maxOf(first.progress, list.map { it.progress }.maxOrNull() ?: first.progress)
                    maxOf(maxProgress, list.map { it.target }.maxOrNull() ?: list.first().target, DrinkDataManager.volumeUnit.get(3000))
                }
                    .also { target.value = it }
                return
            }
            3 -> {
                // Zero or negative Dp yields false.
                source.value = (target.value as Dp) > 0.dp
                return
            }
            4 -> {
                if (source.value as Boolean) return
                val pending = target.value as Runnable?
                if (pending != null) pending.run()
                return
            }
            5 -> {
                // One-shot latch: once both slots are true, every later run returns at once.
                if (source.value as Boolean) return
                target.value = true
                source.value = true
                return
            }
            6 -> {
                if (!(source.value as Boolean)) return
                // Throttles sound and vibration: with the last play at 1000 ms, a run at 1080
                // skips, while one at 1150 plays and stores 1150.
                if (System.currentTimeMillis() - (target.value as Long) <= 100) return
                SoundManager.playSound(R.raw.wheel_of_life_track)
                VibrationController.vibrate()
                target.value = System.currentTimeMillis()
                return
            }
            7 -> {
                // A non-null source leaves target unchanged.
                if (source.value == null) target.value = null
                return
            }
            8 -> {
                val favorites = listOf(AllHabits.all)
                // The first entry is always AllHabits.all, then each tag once, in first-seen order.
                target.value = favorites + (source.value as List<DiscoverEntry>).flatMap { it.tags() }.distinct().map { TagFilter(it) }
                return
            }
            9 -> {
                // Resets the selection to ALL when the current filter is no longer among the
                // available ones.
                if (!(source.value as List<*>).contains(target.value)) {
                    target.value = TagFilter.ALL
                }
                return
            }
            10 -> {
                // Target only latches to true here; a false source never clears it.
                if (source.value as Boolean) {
                    target.value = true
                }
                return
            }
            else -> {
                if (source.value as Boolean) target.value = true
                return
            }
        }
    }

}
