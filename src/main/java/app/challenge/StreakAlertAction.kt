package app.challenge

import analytics.AnalyticsHelper as Analytics
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.schedule.add.HabitAddDialog as RescueDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util3.DateUtils

/**
 * Click handler for StreakInterruptFragment buttons. Every case first launches the closing of the alert.
 * - Case 0: only closes
 * - Case 1 (Rescue): also shows RescueDialog and logs the rescue click
 * - Default (Close): also logs the close click
 */
class StreakAlertAction(
    private val scope: CoroutineScope,
    private val listener: Animatable<*, *>,
    private val fragment: StreakInterruptFragment,
    private val caseId: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Case 1 shares the plain close branch, so a rescue click does not also log a close click.
        when (caseId) {
            0, 1 -> {
                // launch does not wait for closeAlert, so in case 1 the RescueDialog below is
                // requested while the alert may still be closing.
                scope.launch { closeAlert(listener, fragment) }
            }
            else -> {
                scope.launch { closeAlert(listener, fragment) }
                Analytics.logEvent("streak_end_alert_close_clicked")
                // Each click is recorded both as an analytics event and as a crash-report log
                // line.
                FirebaseCrashlytics.getInstance().core.log("event: Streak_End_Alert_Close_Clicked")
            }
        }
        if (caseId == 1) {
            val rescueParams = bundleOf(
                "habitId" to 0L,
                "day" to DateUtils.getTodayIndex(),
                "entrance" to "empty",
            )
            BaseDialogFragment.show2(RescueDialog(), b = rescueParams)
            Analytics.logEvent("streak_end_alert_rescue_clicked")
            FirebaseCrashlytics.getInstance().core.log("event: Streak_End_Alert_Rescue_Clicked")
        }
    }
}

/** Fades the alert's content ([listener], the alpha 1..0) out over 400 ms, then dismisses [fragment]. */
@Suppress("UNCHECKED_CAST")
suspend fun closeAlert(listener: Animatable<*, *>, fragment: StreakInterruptFragment) {
    (listener as Animatable<Float, AnimationVector1D>).animateTo(0f, tween(400))
    fragment.dismiss()
}
