package love

import eventtrack.EventTracker
import debug.DebugFlags
import app.prefs.SettingsProvider
import app.habit3.HabitRoutineRepository
import app.prefs.IntPref
import app.prefs.booleanPreference as booleanPref
import app.prefs.PreferenceStore
import app.prefs.nullableStringPreference as stringPref
import app.util3.Logger2
import app.alarm.vip.AlarmVipManager
import java.util.Locale

object LoveSelfPrefs: SettingsProvider {
    override fun getSettings() = PreferenceStore.getCachedInstance("love_self")

    var isBlockTodayPopup by booleanPref("is_block_today_popup",false)
    fun listRoutineHabitIds(): List<String> {
        return AlarmVipManager.getVipData()?.routine100?.map { it.habitTypeId }?: emptyList()
    }
    /**
     * With the default of 3, fresh prefs allow two draws (3→4→5) before drawing stops.
     */
    var pickedDailyCount by IntPref("picked_daily_count",3)
    var pickedHabit by stringPref("picked_habit")
    var pickedHabitUsed by booleanPref("picked_habit_used", true)
    fun isEnglishWithHabits() = (Locale.getDefault().language == Locale.ENGLISH.language && listRoutineHabitIds().isNotEmpty())
        .also {
            if(DebugFlags.enabled){
                Logger2.d("${Locale.getDefault().language}, ${listRoutineHabitIds()}")
            }
        }
    /**
     * Returns null only when there are no routine habit ids. Otherwise it falls back to the stored
     * pick, or the first id.
     */
    fun pickHabit(): String?{
        val picked = listRoutineHabitIds()
        if (picked.isEmpty()) return null
        // A new habit is drawn only while fewer than five were picked and the last pick was used.
        if(pickedDailyCount < 5 && pickedHabitUsed){
            pickedDailyCount = pickedDailyCount + 1
            // The count never passes five, so this event fires once each time it climbs to five.
            if(pickedDailyCount == 5){
                EventTracker.logEvent("Spinpage_Card_Chancesfull", mapOf("timing" to "Library"))
            }
            val todayAddedHabit = todayAddedHabit.let { if (it.isNullOrEmpty()) emptyList() else it.split(",") }
            val candidates = picked.toSet() - HabitRoutineRepository.getAllHabits()
                .filter { it.habitTypeID in picked }
                .filter { !it.isExpired() }
                .map { it.habitTypeID }.toSet()
            // Candidates are routine ids with no live habit yet. While they outnumber today's
            // additions, those additions are left out too. An empty pool falls back to any routine id.
            val randoms = if (candidates.size > todayAddedHabit.size) candidates - todayAddedHabit.toSet() else candidates
            val randomHabit = randoms.randomOrNull() ?: picked.random()
            pickedHabit = randomHabit
            // Until this flag is set again (createHabitRecord adds the pick), later calls return the stored pick instead of drawing.
            pickedHabitUsed = false
            return randomHabit
        }
        return pickedHabit ?: picked.firstOrNull()
    }

    var todayAddedHabit by stringPref("today_added_habit")
    var homeBannerClosed by booleanPref("home_banner_closed", false)

    /** Whether a tap on the "100way" banner opens the intro (LoveDialog): the routine's habits stand for this language. */
    fun needsDialog() = isEnglishWithHabits()
}
