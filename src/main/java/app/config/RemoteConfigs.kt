package app.config

import app.alarm.vip.AlarmVipManager
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

/** Content lists of the remote (VIP) config. */
object RemoteConfigs {
    /**
     * The videos of the discover video page: in the config's VideoSorting order when it names
     * them, otherwise in resource order; empty before the config loads.
     */
    fun discoverVideos(): List<DiscoverVideo> {
        val discover = AlarmVipManager.getVipData()?.discover ?: return emptyList()
        val videos = discover.routinePlan.video
        val sorted = discover.videoSorting.mapNotNull { id -> videos.find { it.id == id } }
        return sorted.ifEmpty { videos }
    }
}
