/*
 * Builds the ordered list of discover screen states from the current VIP configuration, finds an
 * entry's position in that list by id, and opens a URL in WebBrowserActivity. indexOfId calls
 * buildItems on every lookup, so its index always matches the list buildItems would return at that
 * moment. The shared instances ZERO to FOUR differ only in their kind value.
 */
package app.routine.misc

import android.content.Context
import android.content.Intent
import app.alarm.vip.AlarmVipManager
import app.animation4.BaseScreenState
import app.animation4.ImageTextPlan
import app.animation4.VideoPlan
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import life.enerjoy.alarm.routine.data.configs.Discover
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.RoutinePlan
import life.enerjoy.alarm.web.WebBrowserActivity
import java.util.ArrayList


/**
 * kind is a plain integer tag; this part of the class only sets it, through the five shared
 * instances in the companion.
 */
class ModeHandler(@JvmField val kind: Int) {
    companion object {
        @JvmField
        val ZERO = ModeHandler(0)

        @JvmField
        val ONE = ModeHandler(1)

        @JvmField
        val TWO = ModeHandler(2)

        @JvmField
        val THREE = ModeHandler(3)

        @JvmField
        val FOUR = ModeHandler(4)


        /**
         * Scans a freshly built list, so repeated calls repeat the whole build; returns the first
         * matching position, or -1 when nothing matches or the list is empty.
         */
        @JvmStatic
        fun indexOfId(id: String): Int {
            var i = 0
            for (next in buildItems()) {
                // buildItems only adds VideoPlan and ImageTextPlan, so the throwing branch is
                // reached only if it starts producing other types.
                val id2 =
                    if (next is VideoPlan) (next as VideoPlan).video.id else if (next is ImageTextPlan) (next as ImageTextPlan).data.id else throw NoWhenBranchMatchedException()
                if (id2 == id) {
                    return i
                }
                i++
            }
            return -1
        }

        // Builds the discover entries in the configured sort order, preferring a video over an image-text entry with the same id.
        @JvmStatic
        fun buildItems(): ArrayList<BaseScreenState> {
            // A null VIP record, or a missing discover or routinePlan, gives an empty sort order
            // or empty source lists, and then an empty result.
            val vipData = AlarmVipManager.currentVipData()
            val order: Iterable<String> =
                ((vipData?.discover) as Discover?)?.videoSorting ?: emptyList()
            val vipData2 = AlarmVipManager.currentVipData()
            val video: List<DiscoverVideo> =
                ((((((vipData2 as AlarmVipData?)?.discover) as Discover?)?.routinePlan) as RoutinePlan?)?.video) as List<DiscoverVideo>? ?: emptyList()
            val vipData3 = AlarmVipManager.currentVipData()
            val imageTextList: List<ImageTextData> =
                ((((((vipData3 as AlarmVipData?)?.discover) as Discover?)?.routinePlan) as RoutinePlan?)?.imageTextList) as List<ImageTextData>? ?: emptyList()
            val onScroll = ArrayList<BaseScreenState>()
            // Example: order ["a","b","c"], videos {"b"}, image-text {"a","b"} gives
            // [ImageTextPlan(a), VideoPlan(b)]; "c" matches nothing and is skipped, and an id
            // repeated in the order is added twice.
            for (next in order) {
                // When several videos share an id, firstOrNull keeps the earliest one; the same
                // holds for image-text entries below.
                val data = video.firstOrNull {
                    it.id == next
                } as DiscoverVideo?
                val videoPlan = if (data == null) {
                    val data2 = imageTextList.firstOrNull {
                        it.id == next
                    } as ImageTextData?
                    data2?.let { ImageTextPlan(data2) }
                } else {
                    VideoPlan(data)
                }
                if (videoPlan != null) {
                    onScroll.add(videoPlan)
                }
            }
            return onScroll
        }

        @JvmStatic
        fun openWebPage(context: Context, url: String, title: String?) {
            // The title may be null and is passed through as is; the title bar flag is always
            // false.
            context.startActivity(Intent(context, WebBrowserActivity::class.java).apply {
                putExtra("KEY_URL", url)
                putExtra("WEB_TITLE", title)
                putExtra("WEB_SHOW_TITLE", false)
            })
        }
    }
}
