package app.discover

import app.alarm.vip.AlarmVipManager
import items.DiscoverItem
import items.CommonItem
import items.DiscoverEntry
import items.LongGraphItem
import items.PureImageItem
import items.WebTestItem
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.LongGraphData

/** The image-text article of this id in the discover config, or null. */
fun DiscoverFeed.findImageText(id: String): ImageTextData? =
    AlarmVipManager.getVipData()?.discover?.routinePlan?.imageTextList?.find { it.id == id }

/** The long-graph article of this id in the discover config, or null. */
fun DiscoverFeed.findLongGraph(id: String): LongGraphData? =
    AlarmVipManager.getVipData()?.discover?.routinePlan?.longGraph?.find { it.id == id }

/**
 * The articles the filter lets through, paired for the two-column list (see
 * DiscoverFeed.getFilteredRoutineItems). The filter takes the article's id and title and answers a
 * Boolean.
 */
fun DiscoverFeed.filterDiscoverUnkockedItems(filter: Function2<Any?, Any?, Any?>): List<Pair<DiscoverItem, DiscoverItem?>> =
    DiscoverFeed.getFilteredRoutineItems { id, title -> filter(id, title) as Boolean }.map { it.imageText }

/**
 * Every entry of the discover config: image texts, long graphs, pure images, then web tests, each
 * in config order.
 */
fun DiscoverFeed.defaultItems(): List<DiscoverEntry> {
    val plan = AlarmVipManager.getVipData()?.discover?.routinePlan ?: return emptyList()
    val result = ArrayList<DiscoverEntry>()
    plan.imageTextList.mapTo(result) { CommonItem(it) }
    plan.longGraph.mapTo(result) { LongGraphItem(it) }
    plan.image.mapTo(result) { PureImageItem(it) }
    plan.webTest.mapTo(result) { WebTestItem(it) }
    return result
}

/** The user's favorite entries, in favorite order (see DiscoverFeed.getOrderedItems). */
fun DiscoverFeed.defaultList(): List<Any> = DiscoverFeed.getOrderedItems()
