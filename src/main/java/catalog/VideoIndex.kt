package catalog

import app.alarm.vip.AlarmVipManager

/** Where a video stands in the library's video list (the discover config's routine-plan videos). */
object VideoIndex {
    /** The position of the video [id], or -1 when the list does not have it (yet). */
    fun positionOf(id: String): Int {
        val videos = AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.video ?: return -1
        return videos.indexOfFirst { it.id == id }
    }
}
