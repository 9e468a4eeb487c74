/*
 * Opens the detail screen that matches the library tab index: 0 opens a meditation, 1 a workout,
 * and any other index a soundscape. The clicked item is cast to that type and sent in a bundle
 * along with a "from" value of "library".
 */
package app.audio

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.routine.data.configs.Workout

class LibraryItemOpener(
    private val activity: NavController,
    private val index: Int,
) : Function1<Any, Unit> {

    override fun invoke(item: Any) {
        when (index) {
            0 -> {
                // If the item does not match the type for this index, the cast throws
                // ClassCastException before any navigation happens.
                item as Meditation
                val bundle = bundleOf("meditation" to item, "from" to "library")
                activity.navigate(R.id.meditation_detail, bundle)
            }

            1 -> {
                item as Workout
                val bundle = bundleOf("workout" to item, "from" to "library")
                activity.navigate(R.id.workout_detail, bundle)
            }

            else -> {
                item as Soundscape
                val bundle = bundleOf("soundscape" to item, "from" to "library")
                activity.navigate(R.id.soundscape_detail, bundle)
            }
        }

    }

}
