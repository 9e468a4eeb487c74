package routine.configs

import app.billing3.EventLiveData
import app.alarm.vip.AlarmVipManager
import app.coroutines.CoroutineBuilders
import app.util4.AppHelpers
import app.util4.IntentFactory
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.scheduling.BackgroundScheduler
import app.scopes.AppScope
import life.enerjoy.alarm.routine.data.configs.Habit

object RoutineDataStore : SettingsProvider {
    override val settings: PreferenceStore = AppHelpers.getCachedInstance("RoutineData")
    val scope: AppScope = CoroutineBuilders.createScope(CoroutineBuilders.dispatcher() + BackgroundScheduler.instance)
    val eventLiveData = EventLiveData<List<Any?>?>(4)
    var cachedList: List<Any?>? = null

    /**
     * Stored under the key "finishAllHabitTimes", not the property name. Changing that key loses
     * the saved count.
     */
    val finishAllHabitDays by IntentFactory.createCounter(this, "finishAllHabitTimes", 0)
    val lastFinishAllHabitTimeStamp by IntentFactory.createLongPreference(this, "lastFinishAllHabitTimeStamp", 0L)

    fun getHabit(habitTypeId: String): Habit? {
        val vipData = AlarmVipManager.vipData
        // Null when VIP data, its resource or habit map is absent, or when the id is unknown.
        return vipData?.resource?.habit?.get(habitTypeId)
    }

    fun getEmojiIcon(nameKey: String): String {
        val iconConfig = AlarmVipManager.iconConfig
        val mapping = iconConfig?.nameKeyToIconKeyMap
        // Falls back to "sun_with_face" when the config, the map or the key is missing.
        return mapping?.get(nameKey) ?: "sun_with_face"
    }
}
