/*
 * Turns a numeric kind into a notification category and, when asked to send, builds and shows the
 * matching local notification. The type getter maps kinds 0 to 11 to fixed names and every other
 * kind to "habit". send branches on the same kind, reads switches from NotificationReminders,
 * today's habit state from HabitRoutineRepository and text from string resources, then passes a
 * title, body and launch intent to showNotification. Several branches show nothing unless a
 * reminder setting or today's habit data allows it. Kind 1 shows no notification at all and only
 * starts a widget refresh.
 */
package app.streak

import alarm.schedule.repeat.RecordStatus
import app.habit3.HabitRoutineRepository
import app.push.NotificationKind
import app.util3.DateUtils
import app.common.AppResources
import app.support2.showNotification
import java.time.format.TextStyle
import java.util.Locale
import weekday.DayIndexHelper
import app.util4.IntentFactory
import app.ui2.WidgetManager
import life.enerjoy.alarm.R
import reminder.NotificationReminders
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * kind selects both the name returned by type and the branch taken in send, so the two when blocks
 * must stay in step when a kind is added or renumbered.
 */
class ReminderNotifier(@JvmField val kind: Int) : NotificationKind {
    /**
     * Any kind outside 0..11, negatives included, reports "habit" and takes the else branch of
     * send, which reads relatedId as a habit id.
     */
    override val type: String
        get() =
            when (kind) {
                0 -> "STREAK"
                1 -> "WidgetUpdate"
                2 -> "PTN"
                3 -> "PDN"
                4 -> "cold_launch_notification"
                5 -> "mood_notification"
                6 -> "task_complete_notification"
                7 -> "review_notification"
                8 -> "valentine_day_1"
                9 -> "valentine_day_2"
                10 -> "valentine_day_3"
                11 -> "valentine_day_4"
                else -> "habit"
            }

    /**
     * relatedId is read only in the habit branch, where it must hold a numeric habit id; every
     * other branch builds its own title and body from resources and the current date.
     */
    override fun send(
        type: String,
        title: String,
        body: String,
        relatedId: String,
    ) {
        when (kind) {
            0 -> {
                // Becomes true when any one of today's cached records is Finished, and a single
                // finished record is enough to suppress the streak reminder.
                var appAll = false
                // With the streak reminder switched off, no records are read and nothing is shown.
                if (NotificationReminders.isStreakReminderOn) {
                    HabitRoutineRepository.getCachedRecordsOfDay(DateUtils.getTodayIndex())
                        .forEach { item ->
                            if (item.finishStatus == RecordStatus.Finished) {
                                appAll = true
                            }
                        }
                    if (!appAll) {
                        // A true StreakStore.streakShown also suppresses the reminder; this branch
                        // only reads the flag.
                        if (!StreakStore.streakShown) {
                            // Both lists run from Monday to Sunday, so the day index must be 0 for
                            // Monday through 6 for Sunday for the text to match the day. For
                            // example, index 2 picks the _wed title and the _wed body.
                            val listOf1 =
                                listOf(
                                    R.string.word_streak_reminder_title_mon,
                                    R.string.word_streak_reminder_title_tue,
                                    R.string.word_streak_reminder_title_wed,
                                    R.string.word_streak_reminder_title_thu,
                                    R.string.word_streak_reminder_title_fri,
                                    R.string.word_streak_reminder_title_sat,
                                    R.string.word_streak_reminder_title_sun,
                                )
                            val title2 =
                                listOf1.get(
                                    DayIndexHelper.indexOf(LocalDate.now().dayOfWeek, useMonday = true),
                                )
                            val listOf2 =
                                listOf(
                                    R.string.word_streak_reminder_body_mon,
                                    R.string.word_streak_reminder_body_tue,
                                    R.string.word_streak_reminder_body_wed,
                                    R.string.word_streak_reminder_body_thu,
                                    R.string.word_streak_reminder_body_fri,
                                    R.string.word_streak_reminder_body_sat,
                                    R.string.word_streak_reminder_body_sun,
                                )
                            val body2 =
                                listOf2.get(
                                    DayIndexHelper.indexOf(LocalDate.now().dayOfWeek, useMonday = true),
                                )
                            val streak_ice_id = AppResources.getStringRes(title2)
                            val streak_ice_text2 = AppResources.getStringRes(body2)
                            // The launch intent carries from and type extras that tell whatever
                            // handles the tap which notification it came from.
                            val intent = IntentFactory.newNotificationIntent().apply {
                                putExtra("from", "streak_ice")
                                putExtra("type", "streak")
                            }
                            // Each branch passes its own constant notification id. The two
                            // day-of-challenge messages in kind 3 are the exception and share one
                            // id.
                            showNotification(-1838660738, streak_ice_id, streak_ice_text2, intent)
                            Unit
                        }
                    }
                }
            }
            1 -> {
                // Only a widget refresh is started here.
                WidgetManager.startRefresh(false)
            }
            2 -> {
                showNotification(
                    appId = 79562,
                    title = AppResources.getStringRes(R.string.reminder_ptn_title),
                    desc = AppResources.getStringRes(R.string.word_reminder_ptn),
                    intent = IntentFactory.newNotificationIntent(),
                )
            }
            3 -> {
                // These are the challenge days on which the regular reminder fires. 50 is not in
                // the list, so day 50 gets only its own message below.
                val day50listOf =
                    listOf(
                        2,
                        5,
                        10,
                        15,
                        20,
                        25,
                        30,
                        35,
                        40,
                        45,
                    )
                // Day numbers start at 1 on the start day. With projectStartDay 100 and today's
                // index 104, dayOfChallenge is 5, which is in the list. Before the start day the
                // value is 0 or negative and matches nothing.
                val dayOfChallenge = DateUtils.getTodayIndex().minus(Project50Prefs.projectStartDay) + 1
                if (day50listOf.contains(dayOfChallenge)) {
                    showNotification(
                        appId = 79066,
                        title = AppResources.getStringRes(R.string.notification_remind_pdn_title),
                        desc = AppResources.getStringRes(R.string.word_reminder_pdn),
                        intent = IntentFactory.newNotificationIntent(),
                    )
                }
                // Day 50 gets a separate title and body under the same id as the regular reminder.
                // Because 50 is absent from the list, at most one of the two fires per call.
                if (dayOfChallenge == 50) {
                    showNotification(
                        appId = 79066,
                        title = AppResources.getStringRes(R.string.word_reminder_pdn_day_50_title),
                        desc = AppResources.getStringRes(R.string.word_reminder_pdn_day_50),
                        intent = IntentFactory.newNotificationIntent(),
                    )
                }
            }
            4 -> {
                // The same count string serves as the body and as the notification_text extra
                // below.
                val cold_ice_title = AppResources.getStringRes(R.string.int_cold_start_title)
                val cold_ice_text = AppResources.getStringRes(R.string.word_cold_start_notification_count)
                val intent = IntentFactory.newNotificationIntent().apply {
                    putExtra("from", "cold_launch_notification")
                    putExtra("type", "callback")
                    putExtra("notification_text", AppResources.getStringRes(R.string.word_cold_start_notification_count))
                }
                showNotification(1926925340, cold_ice_title, cold_ice_text, intent)
                Unit
            }
            5 -> {
                // A negative moodRemindMinute turns the mood reminder off, and nothing is shown.
                if (NotificationReminders.moodRemindMinute >= 0) {
                    val dayOfWeek = LocalDate.now().dayOfWeek
                    // The when covers every DayOfWeek value, so it needs no else branch and a
                    // title always resolves.
                    val mood_ice_title = when (dayOfWeek) {
                        DayOfWeek.MONDAY -> R.string.word_title_mood_reminder_mon
                        DayOfWeek.TUESDAY -> R.string.word_title_mood_reminder_tue
                        DayOfWeek.WEDNESDAY -> R.string.word_title_mood_reminder_wed
                        DayOfWeek.THURSDAY -> R.string.word_title_mood_reminder_thu
                        DayOfWeek.FRIDAY -> R.string.word_title_mood_reminder_fri
                        DayOfWeek.SATURDAY -> R.string.word_title_mood_reminder_sat
                        DayOfWeek.SUNDAY -> R.string.word_title_mood_reminder_sun
                    }.let { stringRes ->
                        AppResources.getStringRes(stringRes)
                    }
                    // The body is the short day name in the device locale, for example "Mon" in
                    // English. The same text goes into the notification_text extra.
                    val mood_ice_text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    val intent = IntentFactory.newNotificationIntent().apply {
                        putExtra("from", "mood_notification")
                        putExtra("type", "mood")
                        putExtra("notification_text", dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                    }
                    showNotification(-42827469, mood_ice_title, mood_ice_text, intent)
                    Unit
                }
            }
            6 -> {
                if (HabitRoutineRepository.hasMigrateDefaultTag) {
                    // No completion reminder is sent in this state.
                } else {
                    val dateIndex = DateUtils.getTodayIndex()
                    // Unlike the streak branch, this reads records through getRecordsOfDay rather
                    // than through the cached list.
                    val records = HabitRoutineRepository.getRecordsOfDay(dateIndex, false)
                    val habits = HabitRoutineRepository.getHabitsForDay(dateIndex)
                    // A null or empty habit list for today means there is nothing to remind about.
                    if (habits != null && habits.isNotEmpty()) {
                        var itNotFinished = false
                        // Only habits checked on today's index count, and the first one whose
                        // record is NotFinished ends the search. A habit with no record for today,
                        // or with any other status, does not count. So a day whose checked habits
                        // all lack records shows nothing.
                        for (habit in habits) {
                            if (habit.isCheckedOn(dateIndex)) {
                                val record =
                                    records.firstOrNull { item ->
                                        item.habitID == habit.habitID
                                    }
                                if (record?.finishStatus == RecordStatus.NotFinished) {
                                    itNotFinished = true
                                    break
                                }
                            }
                        }
                        if (itNotFinished) {
                            // A negative completeRemindMinute disables the reminder. It is tested
                            // only after an unfinished habit has been found, and it returns from
                            // send.
                            if (NotificationReminders.completeRemindMinute < 0) {
                                return
                            }
                            val dayOfWeek = LocalDate.now().dayOfWeek
                            val title3 =
                                when (dayOfWeek) {
                                    DayOfWeek.MONDAY -> R.string.word_title_complete_reminder_mon
                                    DayOfWeek.TUESDAY -> R.string.word_title_complete_reminder_tue
                                    DayOfWeek.WEDNESDAY -> R.string.word_title_complete_reminder_wed
                                    DayOfWeek.THURSDAY -> R.string.word_title_complete_reminder_thu
                                    DayOfWeek.FRIDAY -> R.string.word_title_complete_reminder_fri
                                    DayOfWeek.SATURDAY -> R.string.word_title_complete_reminder_sat
                                    DayOfWeek.SUNDAY -> R.string.word_title_complete_reminder_sun
                                }
                            val string3 = AppResources.getStringRes(title3)
                            // The body is the narrow day name, often a single letter such as "M"
                            // in English, and the same text is also sent as notification_text.
                            val text4 = dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
                            val intent = IntentFactory.newNotificationIntent().apply {
                                putExtra("from", "task_complete_notification")
                                putExtra("type", "complete")
                                putExtra("notification_text", dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault()))
                            }
                            showNotification(1875090167, string3, text4, intent)
                        }
                    }
                }
            }
            7 -> {
                // A negative reviewRemindMinute disables the review reminder.
                if (NotificationReminders.reviewRemindMinute >= 0) {
                    val dayOfWeek = LocalDate.now().dayOfWeek
                    val title4 = when (dayOfWeek) {
                        DayOfWeek.MONDAY -> R.string.word_title_review_reminder_mon
                        DayOfWeek.TUESDAY -> R.string.word_title_review_reminder_tue
                        DayOfWeek.WEDNESDAY -> R.string.word_title_review_reminder_wed
                        DayOfWeek.THURSDAY -> R.string.word_title_review_reminder_thu
                        DayOfWeek.FRIDAY -> R.string.word_title_review_reminder_fri
                        DayOfWeek.SATURDAY -> R.string.word_title_review_reminder_sat
                        DayOfWeek.SUNDAY -> R.string.word_title_review_reminder_sun
                    }.let { stringRes ->
                        AppResources.getStringRes(stringRes)
                    }
                    // The body is the full day name, for example "Monday" in English, repeated in
                    // notification_text.
                    val text5 = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
                    val intent = IntentFactory.newNotificationIntent().apply {
                        putExtra("from", "review_notification")
                        putExtra("type", "review")
                        putExtra("notification_text", dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()))
                    }
                    showNotification(-296637838, title4, text5, intent)
                    Unit
                }
            }
            // Kinds 8 to 11 show fixed title and description resources with identical
            // valentine_day extras. They use consecutive notification ids 1300830277 to
            // 1300830280.
            8 -> {
                val title5 = AppResources.getStringRes(R.string.valentine_day_title_1)
                val text6 = AppResources.getStringRes(R.string.valentine_day_description_1)
                val intent = IntentFactory.newNotificationIntent().apply {
                    putExtra("from", "valentine_day")
                    putExtra("type", "valentine_day")
                }
                showNotification(1300830277, title5, text6, intent)
                Unit
            }
            9 -> {
                val text7 = AppResources.getStringRes(R.string.valentine_day_title_2)
                val text8 = AppResources.getStringRes(R.string.valentine_day_description_2)
                val intent = IntentFactory.newNotificationIntent().apply {
                    putExtra("from", "valentine_day")
                    putExtra("type", "valentine_day")
                }
                showNotification(1300830278, text7, text8, intent)
                Unit
            }
            10 -> {
                val text9 = AppResources.getStringRes(R.string.valentine_day_title_3)
                val text10 = AppResources.getStringRes(R.string.valentine_day_description_3)
                val intent = IntentFactory.newNotificationIntent().apply {
                    putExtra("from", "valentine_day")
                    putExtra("type", "valentine_day")
                }
                showNotification(1300830279, text9, text10, intent)
                Unit
            }
            11 -> {
                val text11 = AppResources.getStringRes(R.string.valentine_day_title_1)
                val text12 = AppResources.getStringRes(R.string.valentine_day_description_1)
                val intent = IntentFactory.newNotificationIntent().apply {
                    putExtra("from", "valentine_day")
                    putExtra("type", "valentine_day")
                }
                showNotification(1300830280, text11, text12, intent)
                Unit
            }
            else -> {
                // relatedId must be a whole number. Any other text gives null, and nothing is
                // shown.
                val habitId = relatedId.let { value ->
                    value.toLongOrNull()
                }
                if (habitId != null) {
                    // An unknown habit id, or a habit not checked on today's index, shows nothing.
                    HabitRoutineRepository.getHabitById(habitId)?.let { habit ->
                        if (habit.isCheckedOn(DateUtils.getTodayIndex())) {
                            // The id is relatedId.hashCode(), so repeated reminders for one habit
                            // reuse one id, while different habits get different ids unless their
                            // hashes collide. The habit's name becomes the body.
                            showNotification(
                                appId = relatedId.hashCode(),
                                title = AppResources.getStringRes(R.string.title_habit_reminder),
                                desc = habit.name,
                                intent = IntentFactory.newNotificationIntent().let { value3 ->
                                    value3.putExtra("from", "from_habit_notification")
                                },
                            )
                            Unit
                        }
                    }
                }
            }
        }
    }
}
