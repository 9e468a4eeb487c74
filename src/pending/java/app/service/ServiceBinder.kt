/*
 * Connects a sync event handler to its host. attach looks up each required service and returns
 * false at the first one missing. It then gathers extra ServiceModule instances from a merged
 * class map, runs one immediate sync pass over the steps it builds, and only after that creates
 * the engine and registers with the lifecycle. handle forwards events to that engine, so events do
 * nothing until attach has succeeded. detach posts any pending settings task from the engine to a
 * background executor and unregisters from the lifecycle and the event bus.
 */
package app.service

import app.support.SharedHelpers
import lifecycle.ServiceListener
import lifecycle.LifecycleRegistry
import app.compat.PreferenceDelegate
import prefs.TimestampStore
import network.NetworkState
import storage.SyncStorage
import bus.EventBus
import features.FeatureFlags
import account.AccountModule
import clock.ClockSource
import config.ConfigStore
import cache.CacheStore
import analytics.AnalyticsModule
import playlist.PlaylistModule
import downloads.DownloadModule
import filter.SyncStep
import app.registry.ItemListHolder
import app.registry.MapHolder
import modules.ServiceModule
import services.Service
import items.SyncEvent
import items.SyncItem
import items.SyncItemUpdate
import tasks.TaskRunnable
import settings.SettingsStore
import settings.SettingsReader
import settings.AccountProfile
import settings.ConfigKeysBase
import app.handler.ExecutorHolder
import app.events2.EventDispatcher
import app.dispatch2.SyncRunnable
import app.filecache.FileStorage
import index.ItemIndex
import support.Helper
import handlers.EventHandler
import java.util.ArrayList
import java.util.HashSet

class ServiceBinder : EventHandler(), ServiceListener {
    /**
     * Stays null until attach reaches its end, so handle and detach do nothing with it before
     * then.
     */
    var engine: EventDispatcher? = null
    var dispatcher: EventBus? = null
    var lifecycle: LifecycleRegistry? = null
    var settings: SettingsStore? = null
    var account: AccountModule? = null
    /**
     * Created last in attach; detach unregisters it from dispatcher.
     */
    var observer: ServiceObserver? = null
    /**
     * Filled during attach with every found service whose class map entry pairs a Service key with
     * a ServiceModule value class.
     */
    val services = ArrayList<ServiceModule>()

    override fun attach(): Boolean {
        // Lookups run in this order; fields assigned before a failing lookup keep their values
        // when attach returns false.
        val storage = findService(SyncStorage::class.java) ?: return false
        val networkState = findService(NetworkState::class.java) ?: return false
        lifecycle = findService(LifecycleRegistry::class.java) ?: return false
        val clock = findService(ClockSource::class.java) ?: return false
        val accountModule = findService(AccountModule::class.java) ?: return false
        account = accountModule
        val flags = findService(FeatureFlags::class.java) ?: return false
        val settingsStore = findService(SettingsStore::class.java) ?: return false
        settings = settingsStore
        val reader = findService(SettingsReader::class.java) ?: return false
        val bus = findService(EventBus::class.java) ?: return false
        dispatcher = bus
        val config = findService(ConfigStore::class.java) ?: return false
        val cache = findService(CacheStore::class.java) ?: return false
        val keys = findService(ConfigKeysBase::class.java) ?: return false
        val analytics = findService(AnalyticsModule::class.java) ?: return false

        val classMap = SharedHelpers.createClassMap()
        // Entries from MapHolder.indexes replace any entry with the same key from the created map.
        classMap.putAll(MapHolder.indexes)
        for ((key, value) in classMap) {
            // The value class only decides whether the key is looked up; the lookup itself is by
            // the key class, and the found instance is then cast.
            if (Service::class.java.isAssignableFrom(key) && ServiceModule::class.java.isAssignableFrom(value)) {
                val service = findService(key as Class<Service>)
                if (service != null) {
                    services.add(service as ServiceModule)
                }
            }
        }

        // This is changes.EventDispatcher, a different type from the imported EventDispatcher used
        // for engine below; it carries the change sets dispatched during this pass.
        val eventDispatcher = changes.EventDispatcher(this)
        val steps = ArrayList<SyncStep>()
        // One kind 1 step runs first, then one kind 0 step if any source is registered, both
        // owned by this binder; with three sources that makes two steps.
        steps.add(SyncStep(this, 1))
        // toList takes a copy, so later changes to ItemListHolder.items do not affect this check.
        val sources = ItemListHolder.items.toList()
        if (sources.isNotEmpty()) {
            steps.add(SyncStep(this, 0))
        }

        // Kind 0 pushes playlist items, any other kind reconciles downloads
        for (step in steps) {
            when (step.kind) {
                0 -> {
                    // The owner is this binder, so these lookups go through the same findService
                    // as attach.
                    val owner = step.owner
                    // The delegate's dispatcher is cast back to changes.EventDispatcher further
                    // down before the playlist change set is dispatched.
                    val delegate = PreferenceDelegate(owner, false, eventDispatcher, 10)
                    val accountCheck = owner.findService(AccountModule::class.java)
                    // Each failed check uses continue, which skips only this step; attach itself
                    // still goes on.
                    if (accountCheck == null) continue
                    if (!accountCheck.canSyncPlaylists()) continue
                    val playlist = owner.findService(PlaylistModule::class.java)
                    if (playlist == null) continue
                    val storageCheck = owner.findService(SyncStorage::class.java)
                    if (storageCheck == null) continue
                    // An empty playlist dispatches nothing, saves nothing and posts nothing.
                    val items = playlist.items()
                    if (items.isNotEmpty()) {
                        val updates = ArrayList<SyncItemUpdate>()
                        for (item in items) {
                            val pinned = item.pinned
                            val id = item.id()
                            val key = item.key
                            // Each update carries the item's id, key and pinned flag with 0L, so
                            // three playlist items give three updates.
                            updates.add(SyncItemUpdate(id, key, 0L, pinned))
                        }
                        // Only added is set, so listeners see the whole playlist as new items.
                        val fileStorage = FileStorage(
                            updated = null,
                            removed = null,
                            added = items,
                            renamed = null,
                            moved = null,
                            failed = null
                        )
                        (delegate.dispatcher as changes.EventDispatcher).dispatch(fileStorage)
                        // The order is: dispatch the change set, then save the updates, then post
                        // a SyncRunnable to the main thread with the same items.
                        storageCheck.saveItems(updates)
                        ExecutorHolder.postOnMain(SyncRunnable(21, delegate, items))
                    }
                }
                else -> {
                    val owner = step.owner
                    val accountCheck = owner.findService(AccountModule::class.java)
                    // Without an account module, or when download sync is not allowed, this step
                    // does nothing.
                    if (accountCheck == null || !accountCheck.canSyncDownloads()) {
                        // skip
                    } else {
                        val profile = accountCheck.session()
                        // The current time is recorded under the account key and the profile is
                        // saved before the download module is looked up, so this happens even if
                        // reconciliation is skipped later.
                        val now = System.currentTimeMillis()
                        val name = (profile.config as AccountProfile).accountKey()
                        (profile.timestamps as TimestampStore).put(now, name)
                        profile.save()

                        val downloads = owner.findService(DownloadModule::class.java)
                        if (downloads != null) {
                            val localItems = downloads.items()
                            // Ids go into a set, so duplicate local ids count once.
                            val localNames = HashSet<String>()
                            for (li in localItems) {
                                localNames.add(li.id())
                            }
                            val storageCheck = owner.findService(SyncStorage::class.java)
                            if (storageCheck != null) {
                                val idx = owner.findService(ItemIndex::class.java)
                                if (idx != null) {
                                    val remoteItems = storageCheck.pendingUpdates()
                                    val remoteNames = HashSet<String>()
                                    for (ri in remoteItems) {
                                        remoteNames.add(ri.id())
                                    }
                                    // Local ids missing from storage are added and stored ids
                                    // missing locally are removed; with local {a,b,c} and stored
                                    // {b,d}, a and c are added and d is removed.
                                    val diff = HashSet<String>(localNames)
                                    diff.removeAll(remoteNames)
                                    val toAdd = ArrayList<SyncItemUpdate>()
                                    val toAddItems = ArrayList<SyncItem>()
                                    for (name2 in diff) {
                                        // Ids that the index cannot resolve are dropped, so toAdd
                                        // can be shorter than diff.
                                        val item = idx.findItem(name2)
                                        if (item != null) {
                                            toAdd.add(SyncItemUpdate(item.id(), item.key, 0L, item.pinned))
                                            toAddItems.add(item)
                                        }
                                    }
                                    // Called even when toAdd is empty.
                                    storageCheck.saveItems(toAdd)
                                    val stale = HashSet<String>(remoteNames)
                                    stale.removeAll(localNames)
                                    val removeList = ArrayList<String>(stale)
                                    storageCheck.removeItems(removeList)
                                    // Sent straight to eventDispatcher with both the removed ids
                                    // and the added items in one change set.
                                    eventDispatcher.dispatch(
                                        FileStorage(
                                            updated = null,
                                            removed = removeList,
                                            added = toAddItems,
                                            renamed = null,
                                            moved = null,
                                            failed = null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        val helper = Helper(storage, networkState, cache, 14)
        // Built only after the sync pass, and the !! operands are set because attach would have
        // returned earlier otherwise.
        engine = EventDispatcher(eventDispatcher, helper, clock, networkState, config, reader, lifecycle!!, account!!, flags, dispatcher!!, keys, analytics)
        // Registration comes last, after engine exists, so callbacks from the lifecycle find a
        // ready engine.
        lifecycle!!.register(this)
        lifecycle!!.observe(this)
        observer = ServiceObserver(this)
        return true
    }

    override fun handle(event: SyncEvent) {
        // Safe-call makes this a no-op before attach sets engine.
        engine?.dispatch(event)
    }

    override fun detach() {
        engine?.let { current ->
            current.settings?.let { task ->
                ExecutorHolder.backgroundExecutor.value.post(TaskRunnable(task, 6))
                // Cleared after posting so a second detach does not post the same task again.
                current.settings = null
            }
        }
        lifecycle?.unregister(this)
        lifecycle?.unobserve(this)
        dispatcher?.unregister(observer!!)
    }
}
