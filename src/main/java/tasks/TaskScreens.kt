// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda cases 5 and 6, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
package tasks

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import creation.CreationState
import java.time.LocalDate
import schedule.ScheduleState

/** The tasks of [date] ([state]); [onTaskClick] gets the clicked one. */
@Suppress("UNUSED_PARAMETER")
fun TaskList(modifier: Modifier, date: LocalDate, state: ScheduleState, onTaskClick: (Any) -> Unit, composer: Composer, changed: Int) {
    composer.compose { Box(modifier) }
}

/** The task being created or updated ([state]); [onDone] and [onCancel] are its callbacks. */
@Suppress("UNUSED_PARAMETER")
fun CreatingOrUpdate(modifier: Modifier, state: CreationState, onDone: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) {
    composer.compose { Box(modifier) }
}
