/*
 * Decides and shows one of two popups by flavor: the cross-promotion on app open (flavor 0) or the
 * streak popup (any other flavor). onData turns the incoming map into data: either an AppOpenData,
 * or a DownloadRecord built from a habit. resolve checks whether that data qualifies, getTarget
 * shows the dialog and returns its name, and setResult clears data. For the streak, resolve
 * rejects the record on the day's other finished records, on today's index and on the
 * task-complete config. Only then does it make a final suspend check on the IO dispatcher.
 */
package app.actions2

import alarm.schedule.repeat.RecordStatus
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.coroutine.SuspendRunner
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment
import app.dialog.TimingStrategy
import app.habit3.HabitRoutineRepository
import app.promotion.PromotionManager
import app.promotion.PromotionPopupFragment
import app.promotion2.PromotionStyle
import app.streak.DownloadRecord
import app.streak.StreakProDialog
import app.streak.StreakRangeData
import app.streak.StreakStore
import app.util3.DateUtils
import habit.model.HabitItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.main.library.promotion.PromotionParagraphDialog

/**
 * Flavor 0 handles the app-open promotion, any other flavor the streak popup.
 */
class PromoEntry (private val flavor: Int) : TimingStrategy {
    /**
     * For the streak flavor, the DownloadRecord's fields carry other values: timeMillis holds the
     * habit ID and count holds the day index, as set in onData.
     */
    var data: Any? = null


    override fun getTarget():String?{
        when (flavor){
            0 -> {
                val appOpen = data as AppOpenData?
                return if(appOpen!=null && appOpen.promotionStyle!=null) {
                    val style: PromotionStyle = appOpen.promotionStyle
                    // Both promotion styles log the same show event with the current testcase
                    // before creating their dialog. The when covers both PromotionStyle values, so
                    // it needs no else branch.
                    var frag: BaseDialogFragment = when (style) {
                        PromotionStyle.PopUp -> {
                            BrinoTor.trackEvent(
                                "Cross_Promotion_App_Open_Show",
                                mapOf("testcase" to PromotionManager.getTestcase())
                            )
                            PromotionPopupFragment()
                        }
                        PromotionStyle.Paragraph -> {
                            BrinoTor.trackEvent(
                                "Cross_Promotion_App_Open_Show",
                                mapOf("testcase" to PromotionManager.getTestcase())
                            )
                            PromotionParagraphDialog()
                        }
                    }
                    frag.show2(bundleOf("scene" to "AppOpen"))
                    // The returned target name is whatever screen name the shown fragment reports,
                    // not a fixed string.
                    frag.getScreenName()
                }
                else null
            }

            else -> {
                // The record's url field carries the StreakRangeData used for the dialog's start
                // and end arguments.
                val streak = data as DownloadRecord?
                val range = if (streak != null) streak.url as StreakRangeData? else null
                // Without a StreakRangeData in the record's url nothing is shown and null is returned.
                return if(streak!=null && range!=null) {
                    // current_day comes from the record's count, which onData filled with the
                    // habit's dayInt.
                    StreakProDialog().also {
                            it.show2(
                                bundleOf(
                                    "streak_start" to range.start,
                                    "streak_end" to range.end,
                                    "current_day" to streak.count
                                )
                            )
                        }
                    "StreakPro"
                }
                else null
            }
        }
    }
    override fun getId(): String{
        if(flavor==0) return "promotion"
        return "Streak"
    }
    /**
     * Drops the pending data once the target has been handled.
     */
    override fun setResult(result: String?) {
        data = null
    }

    override suspend fun resolve(): Any? {
        when (flavor){
            0 -> {
                // Unlike PopupEntry's flavor 0, this only needs a promotion style. A present
                // subscription style does not matter here.
                val appOpen:AppOpenData? = data as AppOpenData?

                return if(appOpen!=null && appOpen.promotionStyle!=null) true else false
            }

            else -> {
                val streak:DownloadRecord? = data as DownloadRecord?
                if(streak==null) return false
                val today:Int = streak.count

                // Loads the cached records for the habit's day. If any other habit is already
                // finished that day, the popup is skipped, so it qualifies only when this habit is
                // the day's only finished one.
                val list = HabitRoutineRepository.getCachedRecordsOfDay(today)
                var first = list.find { it.finishStatus == RecordStatus.Finished && streak.timeMillis != it.habitID }
                if(first!=null) return false
                // A day index beyond today's never qualifies. For example, with today at index
                // 100, a record with count 101 returns false.
                if(today> DateUtils.getTodayIndex()) return false
                var type = StreakStore.getTaskCompleteConfig().alertType()
                var id = StreakStore.getTaskCompleteConfig().alertType()
                // When the config's alert type is non-empty it must be streak_alert_spark_pro to
                // continue. A null or empty alert type passes through to the IO check.
                if(!id.isNullOrEmpty()){
                    if(type!="streak_alert_spark_pro") return false
                }
                // The final check runs on the IO dispatcher
                return withContext(Dispatchers.IO) { SuspendRunner(14, streak).run(null) }
            }
        }
    }
    override fun onData(data: Map<String,Any?>){
        when(flavor){
            0 -> {
                this.data = (data["AppOpen"] as? AppOpenData)
            }
            else -> {
                // A missing or mistyped habitData leaves streakItem null, so data is cleared and
                // resolve returns false.
                val habitData = data["habitData"] as? HabitItemData
                var streakItem: DownloadRecord? = null
                habitData?.let {
                    val taskID: Long = it.habit.habitID
                    val dayInt: Int = it.dayInt
                    // A new record is built on each call: the habit ID goes into timeMillis and
                    // the day index into count. resolve and getTarget read both fields back.
                    streakItem = DownloadRecord()
                    streakItem!!.timeMillis = taskID
                    streakItem!!.count = dayInt
                }
                this.data = streakItem
            }
        }
    }

}
