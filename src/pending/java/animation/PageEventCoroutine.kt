/*
 * Dispatches on an integer label to one side effect, each reading or writing the shared
 * stateHolder value, so the caller must store the kind of value each label expects. Labels 7 and
 * 15 share one branch, as do 11 and 12, and any unlisted label, including 10, sets the value to
 * true.
 */
package animation

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.common.StateHelpers
import app.core2.MutableState2
import app.debug.DebugFlags
import app.navigation.AlarmScheduler
import app.navigation.NavBackStackEntry
import app.rating.RatingStep
import app.progress2.DrinkDataManager
import app.resources.ImageResources
import app.settings.SoundSettings
import app.state.StateValues
import app.tracking.EventTracker
import app.util3.SoundManager
import app.util3.Logger2
import app.task.dialogs.ManageTaskEditTagDialog
import app.ui.countdown.ValueUpdateListener
import focus.TimerStatsFragment
import com.bumptech.glide.c_2

// Runs the effect selected by resumeLabel against stateHolder.
fun runPageEvent(resumeLabel: Int, stateHolder: MutableState2<Any?>) {
    when (resumeLabel) {
        0 -> DrinkDataManager.lastAddValuePref.setValue(
            DrinkDataManager,
            DrinkDataManager.delegatedProperties[3],
            Modifier2.intValue(stateHolder),
        )

        1 -> ImageResources.update(stateHolder, false)
        2 -> {
            // The cast fails if the value isn't a Boolean; the string goes out only when the value
            // was already true, so a first run starting from false only arms later runs.
            if (stateHolder.value as Boolean) {
                EventTracker.scope
                c_2.w().a.b("event: Mainpage_Date_Change")
            }
            stateHolder.value = true
        }

        3 -> stateHolder.value = ImageResources.currentValue()
        4 -> DrinkDataManager.enabled = StateValues.unboxBoolean(stateHolder)
        5 -> stateHolder.value = RatingStep.Rating
        // Animates linearly from the current number down to 0 over 60 seconds, so a start of 60
        // drops about one unit per second.
        6 -> ValueAnimator.ofInt(
            (stateHolder.value as Number).toInt(),
            0,
        ).apply {
            duration = 60000L
            interpolator = LinearInterpolator()
            addUpdateListener(ValueUpdateListener(1, stateHolder))
        }.start()

        7, 15 -> {
            val b: NavBackStackEntry? = (stateHolder.value as AlarmScheduler?)?.entry
            val destinationExtras: String = b?.details?.trackId ?: ""
            if (DebugFlags.enabled) {
                Logger2
            }
            // A missing entry, details or trackId yields an empty string, which skips the call.
            if (destinationExtras.isNotEmpty()) {
                c_2.w().a.b("page viewed: $destinationExtras")
            }
        }

        8 -> {
            if (SoundSettings.isEnabled(stateHolder)) {
                SoundManager.playSound(2131886083)
            }
        }

        9 -> {
            // The stored value must be a no-argument function; this cast is unchecked.
            val action = stateHolder.value as () -> Unit
            action()
        }

        11, 12 -> StateHelpers.setBooleanState(stateHolder, true)
        13 -> {
            // Reads the field so its owning class gets initialized.
            TimerStatsFragment.INDEX_DEFAULT
            stateHolder.value = null
        }

        14 -> {
            // Reads the field so its owning class gets initialized.
            ManageTaskEditTagDialog.DEFAULT_INDEX
            stateHolder.value = true
        }

        else -> Unit.also { stateHolder.value = true }
    }
}
