package notifyeffects

import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.notifaction.NotificationSettingsFragment
import reminder.refreshItems

/**
 * The notification settings page's start effect (kind 0, ComposeLambda 7): the page's rows are
 * rebuilt (a reminder time may have changed while it was away). [completion] is unused.
 */
class NotificationEffect(
    private val fragment: NotificationSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshItems(fragment)
}
