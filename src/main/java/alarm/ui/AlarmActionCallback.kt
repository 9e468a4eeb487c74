/*
 * Packs one of three click actions into one no-argument function, chosen by the constructor that
 * ran: kind 0 stores a picked number and reports it, kind 1 maps a position to a timer mode, and
 * kind 2 logs a routine click and marks a position as selected. Each constructor fills the same
 * untyped fields, and invoke casts them back according to kind.
 */
package alarm.ui

import life.enerjoy.alarm.routine.data.configs.LongGraphData
import androidx.compose.runtime.MutableState
import pomodoro.ui.TimerMode
import eventtrack.EventTracker

class AlarmActionCallback : () -> Unit {
    val kind: Int
    val target: Any?
    val state: Any?
    val value: Int

    constructor(selectedValue: Int, callback: (Int) -> Unit, state: MutableState<Int>) {
        this.kind = 0
        this.target = callback
        this.state = state
        this.value = selectedValue
    }

    constructor(callback: (TimerMode) -> Unit, position: Int, showPicker: MutableState<Boolean>) {
        this.kind = 1
        this.target = callback
        this.state = showPicker
        this.value = position
    }

    constructor(data: LongGraphData, selected: Set<Int>, positionWithinGroup: Int) {
        this.kind = 2
        this.target = data
        this.state = selected
        this.value = positionWithinGroup
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                target as (Int) -> Unit
                // State is written before the callback runs, so the callback already sees the new
                // selection.
                val mutableState = state as MutableState<in Int>
                mutableState.value = value
                target.invoke(value)
            }

            1 -> {
                target as (TimerMode) -> Unit
                // Position 0 selects focus and any other position selects pomodoro; the picker is
                // closed only in the pomodoro case.
                target(if (value==0) TimerMode.focus else TimerMode.pomodoro)
                if (value!=0) (state as MutableState<Boolean>).value = false
            }

            else -> {
                val routineId = (target as LongGraphData).id
                EventTracker.logEvent(
                        "QA_More_Clicked",
                        mapOf("routineId" to routineId)
                )
                val related = state as MutableSet<in Int>
                related.add(value)
            }
        }
    }
}
