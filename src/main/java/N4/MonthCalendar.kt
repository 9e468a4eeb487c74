// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 19, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
@file:Suppress("ClassName")

package N4

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import day.DayConfig
import java.time.YearMonth
import month.CalendarState

/** A calendar composable: [content] (the month of [month]) is called by ContentLambda case 19. */
object MonthCalendar {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(modifier: Modifier, month: YearMonth, state: CalendarState, dayConfig: DayConfig, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}
