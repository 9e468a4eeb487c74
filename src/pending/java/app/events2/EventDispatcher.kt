/*
 * Decides whether a sync trigger should reach the subscribers and, if it does, starts or queues
 * work on each of them. dispatch checks the feature-flag load status, the sync setting and
 * per-trigger rate limits, in that order. On NETWORK or FULL triggers it then marks each
 * subscriber for a forced refresh. The subscriber list is filled in init with a single
 * EventSubscriber.
 */
package app.events2

import app.account.AccountModule
import app.alarm.AlarmScheduler
import app.bus.EventBus
import app.clock.ClockSource
import app.savedstate.ComposeHandle
import app.config.ConfigStore
import app.features.FeatureFlags
import app.network.NetworkState
import app.prefs.SyncSettings
import app.session.SyncContext
import app.settings.ConfigKeysBase
import app.settings.SettingsReader
import app.support2.LoadStatus
import app.sync.SyncTrigger
import app.tasks.TaskRunnable
import java.util.ArrayList

/**
 *  业务功能调度
 */
class EventDispatcher(val syncContext: SyncContext, handle: ComposeHandle, val clockSource: ClockSource, val networkState: NetworkState, val configStore: ConfigStore, settingsReader: SettingsReader, val syncSettings: SyncSettings, val accountModule: AccountModule, val featureFlags: FeatureFlags, eventBus: EventBus, val configKeys: ConfigKeysBase, val alarmScheduler: AlarmScheduler) {

 val subscribers = ArrayList<EventSubscriber>()

 val handle: ComposeHandle = handle

 var task: TaskRunnable?= null
 /**
  * These hold the times of the last accepted NETWORK and SCHEDULED dispatches, in epoch
  * milliseconds. Because they start at 0, the first trigger of each kind gets through.
  */
 var lastNetworkDispatch = 0L
 var lastScheduledDispatch = 0L

 init {
  subscribers.add(EventSubscriber(handle, this@EventDispatcher, settingsReader, eventBus, accountModule))
 }

 fun dispatch(syncDispatch: SyncTrigger) {
  if (featureFlags.getStatus() != LoadStatus.OK) {
   return
  }
  if (!syncSettings.isSyncEnabled()) {
   // When sync is turned off, only user-initiated triggers continue.
   if (syncDispatch != SyncTrigger.USER) {
    return
   }
  }
  if (syncDispatch == SyncTrigger.NETWORK) {
   // The interval is configured in seconds. For example, with 300 a NETWORK trigger 120 s after
   // the last accepted one is dropped. The timestamp is left unchanged in that case, so the window
   // always counts from the last accepted dispatch.
   if (System.currentTimeMillis() - lastNetworkDispatch < configStore.networkSyncIntervalSeconds() * 1000L) {
    return
   }
   lastNetworkDispatch = System.currentTimeMillis()
  }else if (syncDispatch == SyncTrigger.SCHEDULED) {
   if (System.currentTimeMillis() - lastScheduledDispatch < configStore.scheduledSyncIntervalSeconds() * 1000L) {
    return
   }
   lastScheduledDispatch = System.currentTimeMillis()
  }
  for (subscriber in subscribers) {
   if (syncDispatch == SyncTrigger.NETWORK || syncDispatch == SyncTrigger.FULL) {
    subscriber.refreshRequested = true
    val editor = subscriber.settings.edit()
    editor.setForced(true)
    editor.apply()
   }
   // A busy subscriber keeps only the latest trigger; any earlier pending trigger is overwritten.
   if (subscriber.job != null) {
    subscriber.pendingTrigger = syncDispatch
   }else {
    subscriber.start(syncDispatch)
   }
  }
 }
}
