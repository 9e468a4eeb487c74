/*
 * Declares the app's Room database as an abstract class whose DAO getters are filled in by the
 * generated implementation, and adds four wrapper objects over some of those DAOs. Each wrapper is
 * built lazily on its first read from the matching getter, once per database instance, while the
 * currency, redemption and action DAOs are exposed without a wrapper.
 */
package life.enerjoy.alarm.schedule.db

import androidx.room.RoomDatabase
import alarm.schedule.dao.ChallengeDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.currency.CurrencyDao
import app.habit3.ActionDao
import app.db.dao.TimerDao
import alarm.schedule.dao.ActionLoggingChallengeDao
import app.currency.CurrencyQuery
import app.currency.ForwardingRecordSource
import app.currency.ItemSource
import app.habit3.HabitDao
import app.habit3.SyncingHabitDao
import app.db.dao.TimerDaoLogger

abstract class HabitDataBase : RoomDatabase() {
    // Scope for database work off the main thread.
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Wraps the same HabitDao that getTaskDao returns, because the implementation caches each DAO.
     */
    val taskRepository by lazy { SyncingHabitDao(getTaskDao()) }

    val actionRepository by lazy { TimerDaoLogger(getTimerDao()) }

    val rewardRepository by lazy { ForwardingRecordSource(getQuestDao()) }

    val challengeRepository by lazy { ActionLoggingChallengeDao(getChallengeDao()) }

    abstract fun getCurrencyDao(): CurrencyDao

    abstract fun getChallengeDao(): ChallengeDao

    abstract fun getRedemptionDao(): CurrencyQuery

    abstract fun getTaskDao(): HabitDao

    abstract fun getQuestDao(): ItemSource

    abstract fun getTimerDao(): TimerDao

    abstract fun getActionDao(): ActionDao
}
