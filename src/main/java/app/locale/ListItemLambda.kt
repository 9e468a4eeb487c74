package app.locale

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.compose
import app.privatro.JoinCampusGlowUpFragment
import app.privatro.JoinFragment
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * Composable item content of lazy lists (LazyItemScope, index): [kind] 3 draws the habit at the
 * index of [items] with the campus glow-up join screen's card, 4 with the join screen's card.
 */
class ListItemLambda(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val screen: Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val habit = items[index] as RoomHabit
        when (kind) {
            3 -> composer.compose { (screen as JoinCampusGlowUpFragment).renderHabitCard(habit) }
            4 -> composer.compose { (screen as JoinFragment).habitCard(habit) }
            else -> error("unknown item kind $kind")
        }
    }
}
