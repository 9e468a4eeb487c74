/*
 * Maps a fixed index to a newly built DAO or helper on every invoke call. Nothing is cached, so
 * repeated calls return distinct instances.
 */
package app.habit3

import app.converter.ConverterDao
import app.currency.CurrencyQuery
import app.currency.DatabaseRecordSource
import app.currency.RoomCurrencyDao
import app.db.dao.TimerDaoImpl
import alarm.schedule.dao.RoomChallengeDaoImpl
import app.util5.FlagSupplier
import life.enerjoy.alarm.schedule.db.HabitDataBase_Impl

class DaoProvider(
    val database: HabitDataBase_Impl,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (index) {
            0 -> TaskDaoImpl(database)
            1 -> ActionDao(database)
            // This branch and index 6 build their objects from 0 rather than from the database.
            2 -> FlagSupplier(0)
            3 -> DatabaseRecordSource(database)
            4 -> CurrencyQuery(database)
            5 -> RoomCurrencyDao(database)
            6 -> ConverterDao(0)
            7 -> TimerDaoImpl(database)
            else -> RoomChallengeDaoImpl(database)
        }
}
