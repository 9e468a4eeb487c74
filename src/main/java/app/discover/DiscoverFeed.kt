/*
 * Builds the lists behind the discover screens from the discover section of the VIP data held by
 * AlarmVipManager, and from RoutineDataStore for the routine lists. Every query lives in the
 * companion, so callers use them without an instance; each call reads the current data and keeps
 * no cache. Raw records are wrapped in item types (LongGraphItem, CommonItem, PureImageItem,
 * WebTestItem) that tag their kind, and lookups by id go through findItemById. The ViewModel
 * instance itself only supplies a preference store.
 */
package app.discover

import androidx.lifecycle.ViewModel
import app.alarm.vip.AlarmVipManager
import app.core.GsonHolder
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.settings
import routine.configs.RoutineDataStore
import app.routine.detail.DiscoverFavoriteManager
import app.wheel.WheelEntranceConfig
import app.wheel.WheelEntranceTypeToken
import config.RemoteConfig
import items.DiscoverItem
import items.ArticlePairItem
import items.DiscoverEntry
import items.CommonItem
import items.LongGraphItem
import items.PureImageItem
import items.WebTestItem
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

class DiscoverFeed : ViewModel(), SettingsProvider {

    companion object {

        // ── Definition 查询 ──

        fun getDefinitionsByIds(ids: List<String>): ArrayList<Pair<String, DiscoverDefinition>> {
            // Keeps the order of ids; ids with no definition, or with no VIP data at all, are
            // skipped, and a repeated id gives a repeated pair.
            val result = ArrayList<Pair<String, DiscoverDefinition>>()
            for (key in ids) {
                val definition = AlarmVipManager.instance.getVipData()?.discover?.definition?.get(key) ?: continue
                result.add(key to definition)
            }

            // 转盘入口配置中包含 inspire_banner 时,不做过滤直接返回
            if (RemoteConfig.getBoolean("issue-9koy5sz44", "if_exist", false)) {
                val configJson = RemoteConfig.getString(
                    "issue-9koy5sz44",
                    "entrance",
                    "{\"entrance\": [\"wheel_tab\", \"inspire_banner\"]}"
                )
                val gson = GsonHolder.getGson()
                var config = WheelEntranceConfig()
                // If the remote string is blank, or parsing throws or yields null, config stays
                // the default-constructed WheelEntranceConfig.
                if (!configJson.isNullOrBlank()) {
                    try {
                        gson.fromJson<WheelEntranceConfig>(configJson, WheelEntranceTypeToken().type)?.let {
                            config = it
                        }
                    } catch (e: Exception) {
                        // 配置解析失败时使用默认配置
                    }
                }

                if ("inspire_banner" in config.entrance) {
                    return result
                }
            }

            // Removes every pair keyed "inspire", not just the first.
            result.removeAll { it.first == "inspire" }

            return result
        }

        // ── 内容查询 ──

        fun getFilteredRoutineItems(filter: (id: String, title: String) -> Boolean): List<ArticlePairItem> {
            // Long graph items go first, then image-text items, and the pairing below keeps that
            // order.
            val discoverEntries = ArrayList<DiscoverItem>()
            discoverEntries.addAll(
                RoutineDataStore.getLongGraphList().map { longGraph ->
                    LongGraphItem(longGraph)
                }
            )
            discoverEntries.addAll(
                RoutineDataStore.getImageTextList().map { imageText ->
                    CommonItem(imageText)
                }
            )
            if (discoverEntries.isEmpty()) return emptyList()
            val result = ArrayList<ArticlePairItem>()
            // The when must be exhaustive to return a Boolean, so it covers every DiscoverItem
            // kind built above.
            val filteredEntries = discoverEntries.filter { item ->
                when (item) {
                    is CommonItem -> filter(item.data.id, item.data.title)
                    is LongGraphItem -> filter(item.data.id, item.data.title)
                }
            }
            // Pairs neighbours by starting a pair at each even index; with five entries e0..e4 the
            // result is (e0,e1), (e2,e3), (e4,null), so only the last pair can have a null second.
            for ((index, item) in filteredEntries.withIndex()) {
                if (index % 2 == 0) {
                    result.add(ArticlePairItem(Pair(item, filteredEntries.getOrNull(index + 1))))
                }
            }
            return result
        }

        // ── 数据查询 ──

        fun getOrderedItems(): ArrayList<DiscoverEntry> {
            // The favourite list sets the output order; a favourite id found in none of the three
            // plan lists adds nothing.
            val favoriteIds = DiscoverFavoriteManager.getFavoriteList()

            val imageTexts = AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.imageTextList ?: emptyList()
            val longGraphs = AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.longGraph ?: emptyList()
            val pureImages = AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.image ?: emptyList()

            val items = arrayListOf<ScreenTitle>().apply {
                add(AllHabits)
                if (favoriteIds.isNotEmpty()) add(DiscoverFooterItem)
            }

            // 按收藏顺序构建列表
            val result = ArrayList<DiscoverEntry>()
            // One favourite id can add up to three entries if it appears in several lists, in the
            // order long graph, pure image, image text.
            for (id in favoriteIds) {
                longGraphs.find { it.id == id }?.let { result.add(LongGraphItem(it)) }
                pureImages.find { it.id == id }?.let { result.add(PureImageItem(it)) }
                imageTexts.find { it.id == id }?.let { result.add(CommonItem(it)) }
            }
            return result
        }

        /**
         * Checks image text, long graph, pure image, then web test and returns the first match, so
         * an id present in several lists resolves to the earliest of these; null when nothing
         * matches or there is no VIP data.
         */
        fun findItemById(id: String): DiscoverEntry? {
            AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.imageTextList
                ?.find { habit -> habit.id == id }?.let { return CommonItem(it) }
            AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.longGraph
                ?.find { habit -> habit.id == id }?.let { return LongGraphItem(it) }
            AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.image
                ?.find { habit -> habit.id == id }?.let { return PureImageItem(it) }
            AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.webTest
                ?.find { test -> test.id == id }?.let { return WebTestItem(it) }
            return null
        }

        /**
         * Keeps the order of ids and drops those findItemById cannot resolve; duplicate ids give
         * duplicate entries.
         */
        fun findItemsByIds(ids: List<String>): ArrayList<DiscoverEntry> {
            return ArrayList<DiscoverEntry>().apply {
                ids.forEach { id ->
                    findItemById(id)?.let { add(it) }
                }
            }
        }

        fun getFeatureWithVideos(key: String): Pair<String, List<DiscoverVideo>> {
            val videos = AlarmVipManager.instance.getVipData()?.discover?.routinePlan?.video
            val vipData = AlarmVipManager.instance.getVipData()
            val feature = vipData?.discover?.definition?.get(key)?.featureTitle ?: ""
            // A missing definition gives an empty title and no video ids.
            val videoIds = vipData?.discover?.definition?.get(key)?.resourceConfig ?: emptyList()
            val videoList = mutableListOf<DiscoverVideo>()
            // Videos follow the order of resourceConfig; ids not found among the plan videos, or
            // all of them when there are no videos, are left out.
            videoIds.forEach { id ->
                videos?.find { it.id == id }?.let { video ->
                    videoList.add(video)
                }
            }
            return feature to videoList
        }
    }

    /**
     * The store comes from the settings extension on the name "discover".
     */
    override fun getSettings(): PreferenceStore = "discover".settings
}
