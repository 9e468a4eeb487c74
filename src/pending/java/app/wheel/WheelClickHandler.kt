/*
 * Runs one of three click outcomes for a habit, chosen by actionIndex each time it is invoked.
 * Indexes 0 and 1 pass their event names to AnalyticsUtils.logEvent, call owner.createRecord, set
 * dialogState to true, call SoundManager.playSound and vibrate. Any other index logs a different
 * event, hands the habit to HabitRoutineRepository.moveToLater, tracks "create_record", sets
 * dialogState, vibrates and shows a toast.
 */
package app.wheel

import analytics.AnalyticsUtils
import android.widget.Toast
import core.ComposeHelpers
import vibration.VibrationController
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.core2.Z_2
import app.habit3.HabitRoutineRepository
import app.common.AppResources
import services.EventTracker
import app.util3.SoundManager
import util.InlineHelpers

class WheelClickHandler(
    val owner: HabitWheelViewModel,
    val habit: RoomHabit,
    val dialogState: Z_2<Boolean>,
    val actionIndex: Int
): Function0<Unit> {
    override fun invoke() {
        // Only 0 and 1 match exactly. Negative or larger values all take the else branch.
        when (this.actionIndex) {
            0 -> {
                AnalyticsUtils.logEvent(
                    "wheel_task_bar_clicked",
                    "Wheel_Task_Bar_Clicked",
                    "name",
                    "Wheel_Task_Bar_Clicked",
                    "name"
                )
                val message = InlineHelpers.eventMessage(
                    "Wheel_Task_Bar_Clicked", "event: ", "Wheel_Task_Bar_Clicked", "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
                // Branches 0 and 1 differ only in their event names. Both create the record before
                // dialogState flips to true.
                this.owner.createRecord(this.habit)
                this.dialogState.setValue(true)
                SoundManager.playSound(2131886101)
                VibrationController.vibrate()
            }
            1 -> {
                AnalyticsUtils.logEvent(
                    "wheel_markasdone_clicked",
                    "Wheel_Markasdone_Clicked",
                    "name",
                    "Wheel_Markasdone_Clicked",
                    "name"
                )
                val message = InlineHelpers.eventMessage(
                    "Wheel_Markasdone_Clicked", "event: ", "Wheel_Markasdone_Clicked", "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
                this.owner.createRecord(this.habit)
                this.dialogState.setValue(true)
                SoundManager.playSound(2131886101)
                VibrationController.vibrate()
            }
            else -> {
                AnalyticsUtils.logEvent(
                    "wheel_doitlater_clicked",
                    "Wheel_Doitlater_Clicked",
                    "name",
                    "Wheel_Doitlater_Clicked",
                    "name"
                )
                val message = InlineHelpers.eventMessage(
                    "Wheel_Doitlater_Clicked", "event: ", "Wheel_Doitlater_Clicked", "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
                // owner.createRecord is not called here; the habit is passed to
                // HabitRoutineRepository.moveToLater instead.
                HabitRoutineRepository.moveToLater(habit)
                EventTracker.trackEvent("create_record")
                this.dialogState.setValue(true)
                VibrationController.vibrate()
                // Duration 0 is Toast.LENGTH_SHORT, and the toast is shown on the application
                // instance from ComposeHelpers.
                Toast.makeText(
                    ComposeHelpers.getApplicationInstance(),
                    AppResources.getStringRes(2131953832),
                    0
                ).show()
            }
        }
    }
}
