/*
 * Runs one of several updates on a pair of Compose MutableState objects, or builds a month
 * calendar configuration, picked by the kind given at construction. Kinds 0, 2 and 3 write fixed
 * values into both states. Kind 1 reads a number from the first state and drives a WebView held in
 * the second. Every other kind, including the 4 set by the dialog constructor, treats the states
 * as the shown YearMonth and the selected LocalDate. It combines them with today's date, a
 * registry month style and service-provided text styles into a CalendarConfig.
 */
package animation

import android.webkit.WebView
import app.handlers.CalendarConfig
import app.handlers.CircleText
import app.handlers.DayConfig
import calendar.DayStatus
import app.handlers.DayTextStyle
import app.handlers.MonthConfig
import app.handlers.Registry
import app.handlers.ServiceLocator
import debug.DebugFlags
import java.time.LocalDate
import java.time.YearMonth
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import app.util3.Logger2
import androidx.compose.runtime.MutableState
import app.task.dialogs.ManageTaskCalendarDialog
import theme.ColorScheme

class ScreenActions (
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val kind: Int
) : Function0<Any?> {
    /**
     * The dialog is not stored; this constructor only fixes kind 4, which sends invoke to the
     * calendar builder.
     */
    constructor(dialog: ManageTaskCalendarDialog, primaryState: MutableState<Any?>, secondaryState: MutableState<Any?>) :
        this(primaryState, secondaryState, 4)

    override fun invoke(): Any? {
        val kind = this.kind
        when (kind) {
            0 -> {
                val myFalse = false
                primaryState.value = myFalse
                secondaryState.value = myFalse
                return Unit
            }

            1 -> {
                val factory = FeedbackWebActivity

                // The first state must hold a Number here or the cast throws, and the second must
                // hold a WebView or null.
                val number = primaryState.value as Number

                // Matching this constant loads the first fixed page, any other number loads the
                // second; a null WebView means nothing is loaded in either case.
                if (number.toInt() == 0x7f0801d8) {
                    val webView = secondaryState.value as WebView?

                    if (webView != null) {
                        webView.loadUrl("https://help.example/hc/en-us")
                        return Unit
                    } else {
                        return Unit
                    }
                } else {
                    val webView2 = secondaryState.value as WebView?

                    if (webView2 != null) {
                        webView2.loadUrl("https://help.example/hc/en-us/requests/new")
                        return Unit
                    } else {
                        return Unit
                    }
                }
            }

            2 -> {
                val myTrue = true
                primaryState.value = myTrue
                secondaryState.value = false
                return Unit
            }

            3 -> {
                primaryState.value = 0f
                secondaryState.value = 1f
                return Unit
            }
        }

        if (DebugFlags.enabled) {
            Logger2.instance.javaClass
        }

        // Builds the calendar of the shown month: days before today are not clickable
        val yearMonth = primaryState.value as YearMonth

        val selectedDate = secondaryState.value as LocalDate

        val now = LocalDate.now()
        val year = yearMonth.year
        val year2 = now.year
        val value = yearMonth.month
        val value2 = now.month
        val dayOfMonth: Int


        // The first clickable day is today when the shown month is the current one, else 1. For
        // example, with today on 15 June, June starts at 15 while July starts at 1.
        if (year == year2 && value == value2) {
            dayOfMonth = now.dayOfMonth
        } else {
            dayOfMonth = 1
        }

        // The selected day is listed only when it falls in the shown month, so a selection from
        // another month highlights nothing here.
        val list = if (year == selectedDate.year && value == selectedDate.month) {
            listOf(selectedDate.dayOfMonth)
        } else {
            emptyList()
        }

        val status = DayStatus.Selected
        val text = DayTextStyle.withBgColor(ServiceLocator.getService(), ColorScheme.PURPLE.color)


        val first = dayOfMonth

        val last = yearMonth.lengthOfMonth()

        // The range includes both ends, so June from the 15th gives 16 days (15..30). A day can
        // also sit in the selected list and then yields two DayConfig entries.
        val list2 = (first .. last).toList()

        val status2 = DayStatus.Clickable

        // mapOf keeps insertion order, so selected-day configs are added to list4 before the
        // clickable ones.
        val states = mapOf(status to list, status2 to list2)
        val list4 = ArrayList<DayConfig>()

        val iterator = states.entries.iterator()

        val value4 = Unit

        while (true) {
            if (!iterator.hasNext()) {
                break
            }

            val entry = iterator.next()
            val key = entry.key
            val list5 = entry.value
            val boolean = key.ordinal

            // Styles are chosen by status ordinal: ordinal 3 wraps the purple-background text
            // style in CircleText, ordinal 2 wraps the located service directly, and any other
            // ordinal adds nothing.
            val value3 = when (boolean) {
                3 -> {
                    val terms = list5
                    val destination = ArrayList<DayConfig>(terms.size)
                    val iterator3 = terms.iterator()

                    while (iterator3.hasNext()) {
                        val next = iterator3.next()
                        val intValue = next.toInt()
                        val bgConfig = CircleText(text)
                        val number3 = DayConfig(intValue, bgConfig, true)
                        destination.add(number3)
                    }

                    val list6 = destination

                    list4.addAll(list6)
                }
                2 -> {
                    val terms2 = list5

                    val destination2 = ArrayList<DayConfig>(terms2.size)

                    val iterator4 = terms2.iterator()

                    while (iterator4.hasNext()) {
                        val next2 = iterator4.next()
                        val intValue2 = next2.toInt()
                        // The service is looked up again for each day in this branch.
                        val service2 = ServiceLocator.getService()
                        val factory2 = CircleText(service2)
                        val couple = DayConfig(intValue2, factory2, true)

                        destination2.add(couple)
                    }

                    val info2 = destination2

                    list4.addAll(info2)
                }
                else -> {
                    value4
                }
            }
        }


        // The registry value must be a MonthConfig or the cast throws.
        val monthConfig = Registry.secondLazy.value as MonthConfig

        val index = monthConfig.textStyle
        val index2 = monthConfig.leftArrowIcon
        val index3 = monthConfig.rightArrowIcon

        val index4 = true

        // The text style and both arrow icons are copied over, while the second argument is set to
        // true.
        val config = MonthConfig(index, index4, index2, index3)

        val index5 = 10

        return CalendarConfig(list4, monthConfig = config)
    }
}
