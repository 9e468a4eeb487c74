package alarmcore

import app.habit3.HabitRoutineRepository

/**
 * The DAO suppliers AlarmApplication hands to the stores; kind selects the DAO of the app database:
 * 0 currency (asset actions), 7 quest claims, 8 actions (settings), 9 quest claims through the
 * forwarding source, 11 redemptions (exchange actions).
 */
class DaoProviders(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val database = HabitRoutineRepository.database
        return when (kind) {
            0 -> database.getCurrencyDao()
            7 -> database.getQuestDao()
            8 -> database.getActionDao()
            9 -> database.rewardRepository
            11 -> database.getRedemptionDao()
            else -> throw IllegalArgumentException("no DAO of kind $kind")
        }
    }
}
