package app.challenge

import app.period.Badge
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.schedule.db.RoomBadge

/**
 * What the rewards (badge) page shows: the awarded badges, a change counter and the open page.
 */
data class RewardsPageState(
    val calendarData: List<Pair<Badge, RoomBadge>>,
    val version: Int,
    val page: Int,
)

/**
 * Holds the rewards page state; ChallengeBadgeManager.notifyChanged publishes a new one whenever
 * badges change.
 */
object RewardsPageController {
    /** The awarded badges, read from the database on every access. */
    val calendarData: List<Pair<Badge, RoomBadge>>
        get() = ChallengeBadgeManager.getAllBadges()

    val version = AtomicInteger(0)

    val currentPage = MutableStateFlow(0)

    val _state = MutableStateFlow(RewardsPageState(emptyList(), 0, 0))

    val state: StateFlow<RewardsPageState> = _state
}
