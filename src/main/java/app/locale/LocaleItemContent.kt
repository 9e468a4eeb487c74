package app.locale

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.challenge.BadgeFragment
import app.challenge.awardedDate
import app.compose.compose
import app.period.Badge
import life.enerjoy.alarm.schedule.db.RoomBadge

/**
 * Composable item content of lazy grids (LazyGridItemScope, index); [kind] 2 draws the badge at
 * the index of [items] with [owner]'s badge cell (BadgeFragment.renderBadgeItem).
 */
class LocaleItemContent(
    @JvmField val kind: Int,
    @JvmField val items: List<Any?>,
    @JvmField val owner: Any?,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        check(kind == 2) { "unknown item content kind $kind" }
        val fragment = owner as BadgeFragment
        val item = items[index] as Pair<Badge, RoomBadge>
        composer.compose { fragment.renderBadgeItem(item, item.second.awardedDate()) }
    }
}
