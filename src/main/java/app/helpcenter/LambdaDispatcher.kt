/*
 * Routes a two-argument call to one of several small behaviours, chosen by the kind number fixed
 * at construction. Each branch first casts its arguments to the types that kind expects, so a
 * caller passing other types gets a cast failure. Kinds that return no value end with Unit, and
 * any unlisted kind takes the same Composer path as kind 0.
 */
package app.helpcenter

import habit.model.HabitItemData
import life.enerjoy.alarm.schedule.db.id
import app.drink.statistics.HistoryData
import androidx.compose.runtime.Composer
import runtime.shouldExecute
import app.streak.StreakRangeData
import androidx.compose.ui.unit.LayoutDirection
import app.alarm.vip.AlarmVipManager
import kotlin.coroutines.CoroutineContext
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import life.enerjoy.alarm.routine.data.configs.PopularSearch

class LambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Composer; p2 as Int
                // The low bit of p2 and whether its low two bits differ from 2 go to
                // shouldExecute, and on false the group is skipped; for example, p2 = 2 gives 0
                // and false.
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                } else p1.skipToGroupEnd()
            }
            1 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                } else p1.skipToGroupEnd()
            }
            2 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                } else p1.skipToGroupEnd()
            }
            4 -> {
                p1 as Int; p2 as HabitItemData
                return p2.habit.id.toString()
            }
            5 -> {
                p1 as Int; p2 as HabitItemData
                return p2.habit.id.toString()
            }
            7 -> return p1 == p2
            8 -> { p1 as Int; p2 as CoroutineContext.Element?; return p1 + 1 }
            9 -> { p1 as Int; p2 as HistoryData }
            10 -> { p1 as Int; p2 as Boolean }
            14 -> {
                p1 as Int
                // A direction other than Ltr, including null, gives 1 + 1 = 2 and Ltr gives 0, so
                // p1 = 100 yields round(2 * 50) = 100 or 0.
                return Math.round(
                    (1 + (if ((p2 as LayoutDirection?) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (p1 / 2.0f)
                )
            }
            15 -> return (p1 as StreakRangeData?) == (p2 as StreakRangeData?)
            25 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {} else p1.skipToGroupEnd() }
            26 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {} else p1.skipToGroupEnd() }
            27 -> {
                p1 as String; p2 as String
                // With no VIP data or no popular search the list is empty, so the check is false;
                // p2 is cast but never read.
                val data: AlarmVipData? = AlarmVipManager.currentVipData()
                val popularSearch: PopularSearch? = data?.popularSearch
                val recommend = popularSearch?.recommend ?: emptyList()
                return recommend.contains(p1)
            }
            else -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                } else p1.skipToGroupEnd()
            }
        }
        return Unit
    }
}
