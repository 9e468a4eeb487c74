package routine.configs

import app.alarm.vip.AlarmVipManager
import app.billing3.EventLiveData
import app.util4.IntentFactory
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import life.enerjoy.alarm.routine.data.configs.Habit
import app.context.AppContext
import app.prefs.intPreference
import app.prefs.longPreference
import app.ui.common2.ComposeUiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.LongGraphData

object RoutineDataStore : SettingsProvider {
    private val settings: PreferenceStore = PreferenceStore.getCachedInstance("RoutineData")

    override fun getSettings(): PreferenceStore = settings

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val eventLiveData = EventLiveData<List<Any?>?>(4)
    var cachedList: List<Any?>? = null

    /** The emoji categories of the habit icon picker (Jsons/HabitIcon.json; StartupTask stage 20 loads them). */
    var emojiCategories: List<life.enerjoy.alarm.routine.data.configs.EmojiData.Category> = emptyList()

    /**
     * Stored under the key "finishAllHabitTimes", not the property name. Changing that key loses
     * the saved count.
     */
    var finishAllHabitDays by intPreference("finishAllHabitTimes", 0)
    var lastFinishAllHabitTimeStamp by longPreference("lastFinishAllHabitTimeStamp", 0L)

    fun getHabit(habitTypeId: String): Habit? {
        val vipData = AlarmVipManager.currentVipData()
        // Null when VIP data, its resource or habit map is absent, or when the id is unknown.
        return vipData?.resource?.Habit?.get(habitTypeId)
    }

    fun getEmojiIcon(nameKey: String): String {
        val iconConfig = AlarmVipManager.iconConfig
        val mapping = iconConfig?.nameKeyToIconKeyMap
        // Falls back to "sun_with_face" when the config, the map or the key is missing.
        return mapping?.get(nameKey) ?: "sun_with_face"
    }

    /** The long-graph articles of the discover config, in config order; empty before it loads. */
    fun getLongGraphList(): List<LongGraphData> =
        AlarmVipManager.currentVipData()?.discover?.routinePlan?.longGraph ?: emptyList()

    /** The image-text articles of the discover config, in config order; empty before it loads. */
    fun getImageTextList(): List<ImageTextData> =
        AlarmVipManager.currentVipData()?.discover?.routinePlan?.imageTextList ?: emptyList()

    /**
     * The app's text for a habit name key: the string resource of that name, or "" when the app
     * has none.
     */
    fun getLocalizedName(nameKey: String): String =
        ComposeUiHelpers.getStringResource(AppContext.get(), nameKey)
}
