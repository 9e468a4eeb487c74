package app.wheel

import app.alarm.vip.AlarmVipManager
import app.core.GsonHolder
import config.RemoteConfig
import app.habit3.HabitRoutineRepository
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference
import app.prefs.stringPreference
import app.util3.DateUtils
import habit.HabitFactory
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * The habit wheel's stored state: the hint shown, the habit types the wheel already picked and
 * the last one added.
 */
object WheelSettings : SettingsProvider {
    private val store: PreferenceStore = PreferenceStore.getCachedInstance("habit_wheel")

    override fun getSettings(): PreferenceStore = store

    /** The hints the wheel shows in turn. */
    val hintResIds: List<Int> = listOf(R.string.wheel_hint_spin, R.string.wheel_hint_new_habit, R.string.wheel_hint_one_step)

    /** The hint shown now (an index of [hintResIds]). */
    var hintIndex by intPreference("hintIndex", 0)

    /** The habit type last added from the wheel ("" for none). */
    var lastAddIdInWheel by stringPreference("lastAddIdInWheel", "")

    /** The habit types the wheel already picked; they are not picked again. */
    var usedHabitTypeIdInWheel: Set<String>
        get() = store.getStringSet("usedHabitTypeIdInWheel", emptySet()) ?: emptySet()
        set(value) = store.putStringSet("usedHabitTypeIdInWheel", value)

    /** The day (DateUtils.getTodayIndex) of [usedChanceCount]: the free spins come back each day. */
    var usedChanceDay by intPreference("usedChanceDay", 0)

    /** The spins used on [usedChanceDay]. */
    var usedChanceCount by intPreference("usedChanceCount", 0)

    /** The spins used today. */
    fun usedChancesToday(): Int = if (usedChanceDay == DateUtils.getTodayIndex()) usedChanceCount else 0

    /** Counts a spin today; returns today's spins. */
    fun useChance(): Int {
        val used = usedChancesToday() + 1
        usedChanceDay = DateUtils.getTodayIndex()
        usedChanceCount = used
        return used
    }

    /** The wheel slot of the habit type last added (0 when there is none). */
    fun hintIndex(): Int = loadWheelHabits().indexOfFirst { it.habitTypeID == lastAddIdInWheel }.coerceAtLeast(0)

    /**
     * Whether the main screen's bottom bar shows the wheel tab (its centre slot): the wheel is on
     * (remote config "issue-9koy5sz44" if_exist) and its entrances list "wheel_tab", as the Discover
     * feed reads them for "inspire_banner".
     */
    suspend fun isWheelTabEntranceEnabled(): Boolean {
        if (!RemoteConfig.waitForBoolean("issue-9koy5sz44", "if_exist", false)) return false
        val json = RemoteConfig.getString("issue-9koy5sz44", "entrance", "{\"entrance\": [\"wheel_tab\", \"inspire_banner\"]}")
        val config = runCatching { GsonHolder.getGson().fromJson<WheelEntranceConfig>(json, WheelEntranceTypeToken().type) }.getOrNull()
        return "wheel_tab" in (config ?: WheelEntranceConfig()).entrance
    }

    /** Once the wheel has picked every habit type it holds, it starts over with all of them. */
    fun restoreLastWheel() {
        val types = loadWheelHabits().map { it.habitTypeID }.toSet()
        if (types.isNotEmpty() && usedHabitTypeIdInWheel.containsAll(types)) {
            usedHabitTypeIdInWheel = emptySet()
        }
    }
}

/** The wheel screen's phase: nothing loaded, the habits shown, or a habit picked by a spin. */
object RecordViewModel {
    enum class UiState { None, Initial, Wheel }
}

/**
 * The habits on the wheel: the habit types of the VIP config's wheel list ("Chore"), each as a new
 * habit of that type with its name, icon and colour.
 */
fun loadWheelHabits(): List<RoomHabit> {
    val typeIds = AlarmVipManager.currentVipData()?.wheel?.sorting?.chore ?: emptyList()
    return typeIds.map { typeId ->
        HabitFactory.create().copy(
            habitTypeID = typeId,
            icon = HabitRoutineRepository.getHabitIcon(typeId),
            name = HabitRoutineRepository.getHabitName(typeId),
            color = HabitRoutineRepository.getHabitColor(typeId).key,
        )
    }
}

/** A new id that no stored habit has. */
fun HabitRoutineRepository.generateUniqueId(): Long = generateUniqueId(getAllHabits().map { it.habitID })

/** The habit with [id] and the sort position [sort]. */
fun RoomHabit.copy(id: Long, sort: Int): RoomHabit = copy(habitID = id, weight = sort)
