/*
 * Keeps the running timer's fields as preference-backed properties, maps focus tags to colours,
 * counts finished pomodoros, and merges synced focus records and tags into the database. Every
 * database call goes through daoCallBack, so it must be assigned before any method that reads or
 * writes records runs. Both save methods write an incoming item only when it is strictly newer
 * than a pending action for it or, if there is none, than the stored row.
 */
package pomodoro.ui

import androidx.compose.ui.graphics.Color
import app.db.dao.TimerDao
import app.common.AppResources
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomAction
import app.timer.sync.FocusRecord
import app.timer.sync.FocusTag
import app.prefs.SettingsProvider
import app.util3.DateUtils
import java.util.Date
import app.prefs.PreferenceStore
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference
import app.prefs.stringPreference

object TimerStore : SettingsProvider {

    /**
     * Invoked on every use, so each database call fetches the dao again; reading it before
     * assignment throws.
     */
    lateinit var daoCallBack: () -> TimerDao

    lateinit var secondaryDaoCallBack: () -> TimerDao

    var runningTimerStartTime: Long by longPreference("timerStartTime", -1L)

    var runningTimerCycleStartTime: Long by longPreference("timerCycleStartTime", -1L)

    var runningTimerType: String by stringPreference("timerType", "")

    var runningTimerTarget: Int by intPreference("timerTarget", 0)

    var runningTimerTag: String by stringPreference("timerTag", "")

    var timerTipShown: Boolean by booleanPreference("timerTipShown", false)

    /** String ids of the built-in focus tags. */
    private val fixedTagIdLookup: List<Int> by lazy {
        // A built-in tag's position in this list picks its colour in resolveTagId.
        listOf(R.string.focus_tag_work, R.string.focus_tag_study, R.string.focus_tag_reading, R.string.focus_tag_exercise)
    }

    /** Colours of the tags, taken in turn. */
    private val fixedTagId: List<Color> by lazy {
        // Indexed modulo its size, so any tag position maps to one of these six colours.
        listOf(
            Color(0xFF9B6CFF), Color(0xFF4A90E2), Color(0xFF4CD964),
            Color(0xFFFF9F43), Color(0xFFFF6B6B), Color(0xFFFFC93C),
        )
    }

    /**
     * Returns the color value for a tag: built-in tags come first, then the stored tags that
     * are not built in; unknown tags get the first color.
     */
    fun resolveTagId(tag: String): Long {
        // Built-in names are looked up from their string ids on every call and matched by exact
        // string equality.
        val fixedTags = fixedTagIdLookup.map { AppResources.getStringRes(it) }
        var tagId = fixedTags.indexOf(tag)
        if (tagId >= 0) {
            // Example: the third built-in name gives index 2, and 2 % 6 = 2 picks the third
            // colour, returned as its packed value in a Long.
            return getPomodoroDurations()[tagId % getPomodoroDurations().size].value.toLong()
        }

        // Custom tags are numbered in getAllTags order after built-in names are dropped; the
        // seventh has index 6, and 6 % 6 = 0 gives it the first colour, as an unknown tag gets.
        tagId = daoCallBack().getAllTags().map { it.tag }.filter { !fixedTags.contains(it) }.indexOf(tag)
        if (tagId >= 0) {
            return getPomodoroDurations()[tagId % getPomodoroDurations().size].value.toLong()
        }

        return getPomodoroDurations()[0].value.toLong()
    }

    /** String ids of the built-in tags (the finish dialog offers them first). */
    @get:JvmName("pomodoroDurationIds")
    val pomodoroDurations: List<Int> get() = fixedTagIdLookup

    /** Names of the built-in tags. */
    fun defaultTags(): List<String> = fixedTagIdLookup.map { AppResources.getStringRes(it) }

    fun getPomodoroDurations(): List<Color> {
        return fixedTagId
    }

    fun getPomodoroCount(day: Long): Int {
        // The day is passed as both bounds, so only that day counts; a pomodoro counts once its
        // duration reaches its target, so 1500 of 1500 counts and 1499 does not.
        return daoCallBack().getRecordsInRange(day.toInt(), day.toInt()).count { it.type == "pomodoro" && it.duration >= it.target }
    }

    fun saveTimers(timerList: List<FocusRecord>, getExistAction: (FocusRecord) -> RoomAction?) {
        timerList.forEach {
            // A positive deletedAt deletes the matching row with no version check.
            if (it.deletedAt > 0L) {
                daoCallBack().deleteRecord(it.recordStartTime, it.startTime)
            } else {
                val existingOperation = getExistAction(it)
                if (existingOperation != null) {
                    // A pending action takes precedence over the stored row, and equal values also
                    // skip.
                    if (existingOperation.operationType >= it.version) return@forEach
                } else {
                    val existingTimer = daoCallBack().getRecord(it.recordStartTime, it.startTime)
                    if (existingTimer != null) {
                        if (existingTimer.version >= it.version) return@forEach
                    }
                }

                // Records shorter than 60 are dropped even when newer.
                if (it.duration < 60) return@forEach

                // The day index comes from startTime, not recordStartTime.
                daoCallBack().insertRecord(
                    RoomTimerRecord(
                        DateUtils.toDayIndex(Date(it.startTime)),
                        it.startTime,
                        it.recordStartTime,
                        it.duration,
                        it.target,
                        it.type,
                        it.tag,
                        it.version
                    )
                )
            }
        }
    }

    fun saveTimerTags(timerTagList: List<FocusTag>, getExistAction: (FocusTag) -> RoomAction?) {
        timerTagList.forEach {
            val existingOperation = getExistAction(it)
            if (existingOperation != null) {
                // updatedAt is compared with the action's operationType or the stored version, and
                // only a strictly larger value is written.
                if (existingOperation.operationType >= it.updatedAt) return@forEach
            } else {
                val existingTag = daoCallBack().getTag(it.tag)
                if (existingTag != null) {
                    if (existingTag.version >= it.updatedAt) return@forEach
                }
            }

            // updatedAt is narrowed to Int to become the stored version.
            daoCallBack().insertTag(RoomTimerTag(it.tag, it.addTime, it.updatedAt.toInt()))
        }
    }

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("TimerData")
    }
}
