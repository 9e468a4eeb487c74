/*
 * Picks one video id per day from the first resource config and orders that config's ids so the
 * day's pick comes first. The pick depends only on the current date, so getOtherIds and
 * pickRandomVideoId agree within a day. findVideo looks a video up in the current VIP resources.
 */
package app.detail.compose

import androidx.lifecycle.ViewModel
import app.alarm.vip.AlarmVipManager
import app.common.mixHash
import app.util3.DateUtils
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.Video
import java.util.Date
import kotlin.math.abs

class VideoPickerViewModel : ViewModel() {
    companion object {
        /** Today's video id first, followed by the remaining ids of the first config. */
        @JvmStatic
        fun getOtherIds(resourceConfigs: List<ResourceConfig>): List<String> {
            val config = resourceConfigs.firstOrNull() ?: return emptyList()
            val ids = config.ids ?: return emptyList()
            // With no ids there is no pick, and the empty list is returned as is. For example, ids
            // [a, b, c] with pick b give [b, a, c].
            val picked = pickRandomVideoId(resourceConfigs) ?: return ids
            return listOf(picked) + ids.filter { it != picked }
        }

        @JvmStatic
        fun pickRandomVideoId(resourceConfigs: List<ResourceConfig>): String? {
            val config = resourceConfigs.firstOrNull() ?: return null
            val ids = config.ids?.takeIf { it.isNotEmpty() } ?: return null
            val day = DateUtils.toDayIndex(Date())
            val size = ids.size
            var index = abs(mixHash(day)) % size
            val previous = abs(mixHash(day - 1)) % size
            val beforePrevious = abs(mixHash(day - 2)) % size
            // Shift today's pick when it matches yesterday's but not the one from the day before.
            if (index == previous && index != beforePrevious) {
                // Example with 5 ids: today 3, yesterday 3 and the day before 1 give 4, while
                // today 4 in the same case wraps to 0. When all three days match, no shift is
                // made.
                index++
                index %= size
            }
            return ids.getOrNull(index)
        }

        @JvmStatic
        fun findVideo(videoId: String): Video? {
            // Null when there is no VIP data, resource or video map, or no entry for videoId.
            return AlarmVipManager.currentVipData()?.resource?.Video?.get(videoId)
        }
    }
}
