package life.enerjoy.alarm.schedule.db

import androidx.room.RoomDatabase
import alarm.schedule.dao.ChallengeDao
import challenge.ChallengeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.currency.CurrencyDao
import reward.QuestDao
import reward.RedemptionDao
import reward.RewardRepository
import app.habit3.ActionDao
import task.ActionRepository
import task.TaskDao
import task.TaskRepository
import app.db.dao.TimerDao

/**
 * Room database holding the DAOs; each repository is created once, on first access, and receives
 * this database instance.
 */
abstract class HabitDataBase : RoomDatabase() {
    // Scope for database work off the main thread.
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Repositories share the one database, so they see the same tables and invalidation.
     */
    val taskRepository by lazy { TaskRepository(this) }

    val actionRepository by lazy { ActionRepository(this) }

    val rewardRepository by lazy { RewardRepository(this) }

    val challengeRepository by lazy { ChallengeRepository(this) }

    abstract fun getCurrencyDao(): CurrencyDao

    abstract fun getChallengeDao(): ChallengeDao

    abstract fun getRedemptionDao(): RedemptionDao

    abstract fun getTaskDao(): TaskDao

    abstract fun getQuestDao(): QuestDao

    abstract fun getTimerDao(): TimerDao

    abstract fun getActionDao(): ActionDao
}
