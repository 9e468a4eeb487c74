package util

import app.common.AppResources
import life.enerjoy.alarm.R
import kotlin.random.Random

/** Texts of the local daily reminders. */
object Utils {
    private val titles = listOf(
        listOf(R.string.notification_click_do_9_title_1, R.string.notification_click_do_9_title_2, R.string.notification_click_do_9_title_3),
        listOf(R.string.notification_click_do_13_title_1, R.string.notification_click_do_13_title_2, R.string.notification_click_do_13_title_3),
        listOf(R.string.notification_click_do_20_title_1, R.string.notification_click_do_20_title_2, R.string.notification_click_do_20_title_3),
    )
    private val contents = listOf(
        listOf(R.string.notification_click_do_9_message_1, R.string.notification_click_do_9_message_2, R.string.notification_click_do_9_message_3),
        listOf(R.string.notification_click_do_13_message_1, R.string.notification_click_do_13_message_2, R.string.notification_click_do_13_message_3),
        listOf(R.string.notification_click_do_20_message_1, R.string.notification_click_do_20_message_2, R.string.notification_click_do_20_message_3),
    )

    /** One of the titles of the daily reminder [time] (1 morning, 2 midday, 3 evening). */
    fun dailyTitle(time: Int): String = AppResources.getString(titles[time - 1].random(Random))

    /** One of the texts of the daily reminder [time] (1 morning, 2 midday, 3 evening). */
    fun dailyContent(time: Int): String = AppResources.getString(contents[time - 1].random(Random))
}
