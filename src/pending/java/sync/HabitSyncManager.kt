package sync

import base.CacheStore
import service.ServiceModule
import habitsync.SyncHandlerBase
import reminder.ReminderStore
import chance.ClockSource
import account.AccountModule
import storage.SyncStorage
import stats.FeatureFlags
import download.DownloadModule
import pending.PendingSync
import synccache.SyncCache
import entry.SyncEntry
import app.compat.Settings2
import app.filecache.FileStorage
import analytics.AnalyticsHelper
import app.dispatch2.SyncRunnable
import app.handler.ExecutorHolder
import app.ui2.WidgetManager
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import resolve.ResolvedValue
import items.LocalItem
import items.SyncItem
import items.SyncItemUpdate
import tasks.Credentials
import syncpolicy.SyncPolicy
import routine.filter.FilterBase
import weights.SelectMode
import weights.WeightSpec
import config.SettingsStore

/**
 * Every store stays null until initServices finds all of its modules.
 */
class HabitSyncManager: CacheStore(), ServiceModule {
    var habitStore: SyncHandlerBase? = null
    var recordStore: FilterBase? = null
    var taskStore: DownloadModule? = null

    var reminderStore: ReminderStore? = null
    var chanceStore: ClockSource? = null

    var cloudStore: AccountModule? = null
    var configStore: SettingsStore? = null
    var dataStore: SyncStorage? = null

    var statStore: FeatureFlags? = null
    var helper: Settings2? = null

    var cache: SyncCache? = null

    /**
     * pendingSyncs is only touched while holding pendingLock.
     */
    val pendingSyncs = LinkedList<PendingSync>()
    val pendingLock = Any()

    override fun onSnapshotChanged(snapshot: FileStorage) {
        val current = snapshot.items as List<SyncItem>?
        if (current != null) {
            val settings = helper
            if (settings?.downloadModule != null) {
                ExecutorHolder.postOnMain(SyncRunnable(7, current, settings))
            }
            // Only the first defined item is checked; the loop breaks whether or not habitStore is
            // set. A SyncTask of kind 0 is posted only when habitStore lacks that key.
            for (item in current) {
                if (!item.undefined) {
                    val store = habitStore
                    if (store != null) {
                        if (store.findItem(item.key) == null) ExecutorHolder.postOnMain(SyncTask(this, 0))
                        break
                    }
                    break
                }
            }
            // Posts at most one kind 1 task, for the first defined item that has a local download
            // and a stored version that is missing or different. Throws once a defined item is
            // reached if taskStore or habitStore is unset.
            for (item in current) {
                if (!item.undefined) {
                    val downloads = taskStore
                    checkNotNull(downloads)
                    if (downloads.findLocal(item.key) != null) {
                        val syncPolicy = SyncPolicy
                        if (syncPolicy.equals(syncPolicy)) {
                            val store = habitStore
                            checkNotNull(store)
                            val stored = store.findItem(item.key)
                            // The same instance counts as up to date without comparing versions.
                            if (item !== stored) {
                                if (stored == null || item.version != stored.version) {
                                    ExecutorHolder.postOnMain(SyncTask(this, 1))
                                    break
                                }
                            }
                        }
                    }
                }
            }
            val store = habitStore
            // Keys are collected only after habitStore has been handed this snapshot.
            store?.onSnapshotChanged(snapshot)
            val list: ArrayList<String> = ArrayList()
            for (item in current) {
                if (!item.undefined) {
                    val itemStore = habitStore
                    if (itemStore?.findItem(item.key) != null) {
                        list.add(item.key)
                    }
                }
            }
            // With no matching keys the pending queue is left untouched.
            if (list.isEmpty()) {
                return
            }
            synchronized(pendingLock) {
                // Iterates over a copy, and matched entries stay queued afterwards.
                for (pending in ArrayList(pendingSyncs)) {
                    if (list.contains(pending.key)) {
                        // Locks are taken pendingLock first, then pending.lock. Other code taking
                        // both must use the same order or it can deadlock.
                        synchronized(pending.lock) {
                            if (pending.target != null) {
                                // toList copies the listeners before widget providers are updated.
                                AnalyticsHelper.registry["issue-9n49x3m30"]
                                    ?.toList()
                                    ?.forEach { listener ->
                                        WidgetManager.instance.updateWidgetProviders(
                                            listener.provider
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks modules up in a fixed order and returns false at the first one missing. Fields
     * assigned before that point stay set. helper and cache are created only when every module is
     * found.
     */
    override fun initServices(): Boolean {
        val handler = findModule(SyncHandlerBase::class.java)
        if (handler != null) {
            habitStore = handler
            val aFilter =
                findModule(FilterBase::class.java)
            if (aFilter != null) {
                recordStore = aFilter
                val aDownload = findModule(DownloadModule::class.java)
                if (aDownload != null) {
                    taskStore = aDownload
                    val aMigration = findModule(ReminderStore::class.java)
                    if (aMigration != null) {
                        reminderStore = aMigration
                        val aSync = findModule(ClockSource::class.java)
                        if (aSync != null) {
                            chanceStore = aSync
                            val aSeed = findModule(AccountModule::class.java)
                            if (aSeed != null) {
                                cloudStore = aSeed
                                val aRemind = findModule(SettingsStore::class.java)
                                if (aRemind != null) {
                                    configStore = aRemind
                                    val aStart = findModule(SyncStorage::class.java)
                                    if (aStart != null) {
                                        dataStore = aStart
                                        val aMain = findModule(FeatureFlags::class.java)
                                        if (aMain != null) {
                                            statStore = aMain
                                            helper = Settings2(this)
                                            cache = SyncCache()
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    override fun enqueue(pending: PendingSync) {
        synchronized(pendingLock) {
            pendingSyncs.add(pending)
        }
    }

    /**
     * Returns null unless a local item exists and a merged item can be built, the type is
     * registered in cache, and the field has a spec.
     */
    override fun resolveValue(
        type: Class<*>,
        key: String,
        field: String
    ): Any? {
        val downloads = taskStore
        val local: LocalItem? =
            if (downloads != null) downloads.findLocal(key) else null
        var resolved: ResolvedValue? = null
        if (local != null) {
            val store = habitStore
            val stored: SyncItem? = store?.findItem(key)
            var merged: SyncItem? = null
            // With a stored item, a filtered item must also exist or nothing is resolved. Without
            // a stored item, the filtered item is used as is.
            if (stored != null) {
                val filter = recordStore
                val filtered: SyncItem? =
                    if (filter != null) filter.findItem(key) else null
                if (filtered != null) {
                    val version = stored.version
                    val itemKey = stored.key
                    val weight = stored.weight
                    val data = stored.data
                    // Stored data overrides filtered data on shared keys: filtered {a:1,b:2} with
                    // stored {b:3} gives {a:1,b:3}. Key, version, weight and undefined come from
                    // the stored item.
                    val map = HashMap<String, Any?>(data as Map<String, Any?>)
                    merged = SyncItem(
                        key = itemKey,
                        version = version,
                        weight = weight,
                        data = (filtered.data as Map<String, Any?>).toMutableMap().apply {
                            this.putAll(
                                map
                            )
                        },
                        undefined = stored.undefined
                    )
                }
            } else {
                val filter = recordStore
                merged = if (filter != null) filter.findItem(key) else null
            }
            // touch and markUsed run only when a merged item was built.
            if (merged != null) {
                val cloud = cloudStore
                cloud?.touch()
                val reminders = reminderStore
                reminders?.markUsed(key)
                resolved =
                    ResolvedValue(merged, local)
            }
        }
        if (resolved != null) {
            // Posted for every resolved value, even when the result below is null.
            ExecutorHolder.postOnMain(SyncRunnable(6, this, resolved))
            val syncCache = cache
            if (syncCache != null) {
                if (syncCache.registered[type] == null) {
                    return null
                }
                val spec: WeightSpec? =
                    resolved.specs[field]
                if (spec != null) {
                    try {
                        val mode = spec.mode
                        val options = spec.choices.values
                        // Fixed always takes the first choice. Otherwise size times random() is in
                        // [0, size), so the index is 0 to size-1. Empty choices throw and yield
                        // null.
                        if (mode === SelectMode.Fixed) {
                            return options[0]
                        }
                        return options[(options.size * Math.random()).toInt()]
                    } catch (e: Exception) {
                        return null
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns one entry per local item. An item is left out only when its entry has both modules,
     * an unconsumed update, an unrestricted account and a positive timestamp on today or a later
     * day. Items without an entry are always included.
     */
    override fun getWeeklyEntries(): ArrayList<Credentials> {
        val downloads = taskStore
        val list: List<LocalItem> =
            downloads?.allLocal() ?: emptyList<LocalItem>()
        val list1 = ArrayList<Credentials>()
        for (local in list) {
            val settings = helper
            // Throws when helper is unset and at least one local item exists.
            checkNotNull(settings)
            val key = local.key
            val entry: SyncEntry? = settings.entryFor(key)
            if (entry != null) {
                val modules = entry.modules
                val storage =
                    modules.lookup(SyncStorage::class.java) ?: continue
                val account =
                    modules.lookup(AccountModule::class.java) ?: continue
                val update: SyncItemUpdate? =
                    storage.findUpdate(key)
                if (update != null && !account.isRestricted() && !update.consumed) {
                    val timestamp = update.timestamp
                    if (timestamp > 0) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Both times
                        // are cut to midnight in the default zone, so an update at 23:50 checked
                        // at 00:10 counts as one day old.
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = timestamp
                        val instance2 = Calendar.getInstance()
                        instance2.clear()
                        val year = instance[1]
                        val month = instance[2]
                        val day = instance[5]
                        instance2[year, month] = day
                        val instance3 = Calendar.getInstance()
                        instance3.timeInMillis = currentTimeMillis
                        val instance4 = Calendar.getInstance()
                        instance4.clear()
                        val nowYear = instance3[1]
                        val nowMonth = instance3[2]
                        val nowDay = instance3[5]
                        instance4[nowYear, nowMonth] = nowDay
                        // skip items already updated today
                        if (TimeUnit.DAYS.convert(
                                instance4.timeInMillis - instance2.timeInMillis,
                                TimeUnit.MILLISECONDS
                            ) <= 0) {
                            continue
                        }
                    }
                }
            }
            val itemKey = local.key
            val store = dataStore
            // The label comes from dataStore, not from the entry's own storage module.
            val label: String? = store?.findUpdate(local.key)?.label
            list1.add(Credentials(itemKey, label))
        }
        return list1
    }
}
