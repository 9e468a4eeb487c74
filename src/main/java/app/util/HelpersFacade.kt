package app.util

import android.content.Context

/** The object form of this package's helper functions, as callers write them: `Helpers.showToast(...)`. */
object Helpers {
    @JvmStatic
    fun hashBoolean(a: Int, b: Int, value: Boolean): Int = app.util.hashBoolean(a, b, value)

    @JvmStatic
    fun showToast(messageId: Int, duration: Int, context: Context?) = app.util.showToast(messageId, duration, context)

    @JvmStatic
    fun concatChecked(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        app.util.concatChecked(prefix, prefix2, valueA, valueB, map)

    /** Same as [concatChecked]: the log line of the event [prefix]. */
    fun eventLog(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        app.util.concatChecked(prefix, prefix2, valueA, valueB, map)

    /** Same as [concatChecked], under the names the extend-guide and promotion loggers call. */
    fun getCrashlyticsLog(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        app.util.concatChecked(prefix, prefix2, valueA, valueB, map)

    fun buildEventMessage(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        app.util.concatChecked(prefix, prefix2, valueA, valueB, map)

    /** The three parts joined. */
    fun concat(a: String, b: String, c: String): String = a + b + c

    /** Same as [concatChecked]: tracks the event [prefix] and returns the log line for it. */
    fun concatFiveStrings(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        app.util.concatChecked(prefix, prefix2, valueA, valueB, map)

    /** Same as [concatChecked], under the name the reflection click handler calls. */
    fun formatEvent(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        app.util.concatChecked(prefix, prefix2, valueA, valueB, map)

    /** A short toast. */
    fun showToast(messageId: Int, context: Context?) = app.util.showToast(messageId, 0, context)

    /**
     * Restores the user's purchases with no activity and the shared error dialogs (the compiled
     * `restore$default(null, null, onResult, 3, null)`: mask 3 leaves the first two at their
     * defaults); onResult gets the RestoreStatus. RemoteConfigProvider.submitLogin waits on it.
     */
    fun schedule(onResult: (Any?) -> Any?, mask: Int) =
        app.billing2.BillingRepository.restore(null, app.billing5.ErrorDialogs.instance, onResult)

    /** The weekly widget's icon of a day the habit was done on, in the habit's colour ([theme.ColorScheme] ordinal). */
    fun weekdayIconRes(colorIndex: Int): Int = when (theme.ColorScheme.entries[colorIndex]) {
        theme.ColorScheme.RED -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_red
        theme.ColorScheme.ORANGE -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_orange
        theme.ColorScheme.YELLOW -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_yellow
        theme.ColorScheme.GREEN -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_green
        theme.ColorScheme.BLUE -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_blue
        theme.ColorScheme.PURPLE -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_purple
        theme.ColorScheme.GREY -> life.enerjoy.alarm.R.drawable.weekly_widget_day_done_grey
    }

    /** One step of a data class hash: ([acc] + [value]'s hash) times [multiplier]. */
    @JvmStatic
    fun hashInt(value: Int, acc: Int, multiplier: Int): Int = value.hashInt(acc, multiplier)

    /** Same as [hashInt], under the name the progress entry's hash calls. */
    @JvmStatic
    fun hashCombine(value: Int, acc: Int, multiplier: Int): Int = hashInt(value, acc, multiplier)

    /** A builder holding [prefix], [first], [middle], [second] and [suffix], for a toString to go on with. */
    @JvmStatic
    fun buildMixed(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        app.util.buildMixed(first, second, prefix, middle, suffix)
}
