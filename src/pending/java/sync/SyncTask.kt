package sync

import account.AccountModule
import chance.ClockSource
import common.AnalyticsEvent
import stats.FeatureFlags

class SyncTask(
    val owner: HabitSyncManager,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 reports seconds since the last fetch; any other kind only refreshes chanceStore.
        when (kind) {
            0 -> {
                val handler: ClockSource? = owner.chanceStore
                if (handler != null) {
                    // Throws IllegalStateException when configStore is unset, even though it is
                    // not read here.
                    checkNotNull(owner.configStore)
                    val cloud: AccountModule? = owner.cloudStore
                    val cloudWeight: Long? = cloud?.lastFetchTime()
                    // With no cloud fetch time the reported value is 0.0.
                    val weight: Double = if (cloudWeight != null) {
                        val cloudWeightMillis: Long = cloudWeight
                        val repo: FeatureFlags? = owner.statStore
                        val weightMillis: Long? = repo?.lastSyncTime()
                        // Measures from the later of the two times. With cloud 1000 ms, sync 4000
                        // ms and now 10000 ms, the value is 6.0 seconds.
                        val deltaMillis: Long = if (weightMillis != null && weightMillis > cloudWeightMillis) {
                            System.currentTimeMillis() - weightMillis
                        } else {
                            System.currentTimeMillis() - cloudWeightMillis
                        }
                        deltaMillis.toDouble() / 1000.0
                    } else 0.0

                    handler.track(AnalyticsEvent(param = weight, name = "fetch_cloud_chances"))
                }
            }
            else -> {
                owner.chanceStore?.refresh()
            }
        }
    }
}
