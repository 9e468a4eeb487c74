@file:Suppress("UNCHECKED_CAST")

package states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.handlers.CalendarConfig
import app.handlers.CircleText
import app.handlers.DayConfig
import app.handlers.DayTextStyle
import app.handlers.ServiceLocator
import theme.ColorScheme
import app.compose.compose
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope

/**
 * The end-date calendar (kind 8): the day in [selectedState] (or the shown day of [shownState])
 * selected, the days in [taskDaysState] of that month clickable.
 */
class DerivedValue(
    private val shownState: State<*>?,
    private val selectedState: State<*>?,
    private val taskDaysState: State<*>?,
    private val kind: Int,
) : () -> CalendarConfig {
    override fun invoke(): CalendarConfig {
        val shown = shownState?.value as LocalDate? ?: LocalDate.now()
        val selected = selectedState?.value as LocalDate? ?: shown
        val taskDays = (taskDaysState?.value as? Collection<*>)?.filterIsInstance<LocalDate>()?.toSet() ?: emptySet()
        val days = taskDays.filter { YearMonth.from(it) == YearMonth.from(shown) }.map { DayConfig(it.dayOfMonth, CircleText(ServiceLocator.getService()), true) }
        val selectedStyle = DayTextStyle.withBgColor(ServiceLocator.getService(), ColorScheme.PURPLE.color)
        return CalendarConfig((if (YearMonth.from(selected) == YearMonth.from(shown)) listOf(DayConfig(selected.dayOfMonth, CircleText(selectedStyle), true)) else emptyList<DayConfig>()) + days)
    }
}

/** Raises the list's "scrolled in" flag once the options page is shown (kind 10). */
class EffectBlock(private val scrolledState: MutableState<Any?>, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrolledState.value = true
    }
}

/** The message banner of the login sheet (kind 4): the current message of [messageState], if any. */
class ContentBlock(private val messageState: State<*>, private val kind: Int) : xb.ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val message = messageState.value as? String ?: return Unit
        (p2 as Composer).compose {
            Box(Modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp)).padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(message, color = Color.White)
            }
        }
        return Unit
    }
}
