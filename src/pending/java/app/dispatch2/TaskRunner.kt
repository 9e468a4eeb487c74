/*
 * Runs one of many small posted actions, chosen by the integer type given at construction, on a
 * payload whose class depends on that type. Each branch casts the payload to the class it expects,
 * so a mismatched type and payload pair fails with a ClassCastException when run. Types 0 to 28
 * each have their own branch, and any other value treats the payload as a WebPageBridge and calls
 * its close callback. Neither field changes after construction, so the object can be posted and
 * run more than once. The larger branches compare and report semantic-node changes, apply typed
 * configuration overrides, flush pending storage writes, and reset network bandwidth sampling.
 */
package app.dispatch2

import account.AccountModule
import app.actions.RoutineSharingFragment
import app.actions.ScreenshotDetector
import app.actions.ScreenshotFragment
import affirmation.AffirmationFragment
import android.app.Activity
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.O_2
import androidx.lifecycle.r_2
import badges.BadgeDetailFragment
import bandwidth.MeterListener
import com.google.android.material.carousel.CarouselLayoutManager
import compat.AppFlags
import app.compat.PreferenceDelegate
import app.compat.ServiceRegistry
import app.compat.Settings2
import config.ConfigDefinition
import config.ConfigOption
import config.ValueType
import gdpr.consent.GdprConsent
import app.core.ConsentListener
import app.coroutines.Job
import dialog.BaseDialogFragment
import handlers.EventHandler
import app.filecache.FileStorage
import flags.FeatureFlags
import guard.CrashGuard
import helpers.ComposeHelpers
import keys.KeyValueSync
import life.enerjoy.alarm.module.OneLinkActivity
import logging.EventLogger
import app.login.LoginHomeFragment
import app.login.ProviderLambda
import app.messaging.TaggedHolder
import metadata.KeyValueStore
import metadata.MetadataWriter
import network.NetworkChangeDispatch
import notify.ChangeEvent
import privacy.SensitiveDataCheck
import profile.AccountProfile
import profile.ConfigKeysBase
import release.DetachTask
import service.ServiceEntry
import filter.ChatSession
import state.SharedState
import support.ConfigSnapshot
import support.ConfigValue
import app.support2.LoadStatus
import sync.RefreshTask
import text.TextHelper
import tracking.Modifier2
import tracking.SessionWorker
import tracking.ValueMapper
import views.AppServicesView
import views.ClickListenerBinder
import views.ViewTextHelper
import app.webbridge.WebPageBridge
import ui.wheel.WheelPickerView
import widget.DrawingView
import widget.ScrollHelper
import widget.StateController
import work.AlarmScheduler
import work.HabitEditScreen
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several posted actions on [payload], chosen by [type]. */
class TaskRunner(@JvmField val payload: Any?, @JvmField val type: Int) : Runnable {
    /**
     * Does the whole dispatch on the calling thread and returns nothing. Exceptions are caught
     * only in branch 1; in every other branch they reach whoever runs this Runnable.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 compares the previously recorded node ids with the current ones. Ids that
                // are gone become VIEW_DISAPPEAR events, and new nodes are handled by
                // sendAppearEvents.
                val appServices = payload as AppServices
                // When capture is disabled, nothing below runs, including layout, the snapshot
                // update and the reset of checkingForChanges.
                val enabled = appServices.isCaptureEnabled()
                val view = appServices.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val previousNodeIds = appServices.previousNodeIds
                        val elements = previousNodeIds.elements
                        val metadata = previousNodeIds.metadata
                        // The scan visits words 0 through metadata.size - 2, so the final metadata
                        // word is never read. With 3 words, lastIndex is 1 and words 0 and 1 are
                        // scanned.
                        val lastIndex = metadata.size - 2
                        // Each metadata word packs eight slots; a slot byte below 0x80 marks a stored id.
                        // Ids that are no longer current are reported as disappeared.
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // The mask test skips a whole word at once when none of its eight
                                // bytes can hold an id, so the inner loop runs only for words with
                                // at least one candidate slot.
                                if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                                    // For any word before the last scanned one, i - lastIndex is
                                    // negative, its inverse is non-negative, and the shift gives
                                    // 0, so count is 8. At i == lastIndex the inverse of 0 is -1,
                                    // the shift gives 1, and count is 7. Example: lastIndex 1
                                    // gives 8 slots for word 0 and 7 for word 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Only the low byte of slot is tested. Shifting right by 8
                                        // after each step moves the next slot's byte into place.
                                        if ((slot and 0xffL) < 128L) {
                                            val id = elements[(i shl 3) + j]
                                            // Slot j of word i maps to elements[i * 8 + j]. Word
                                            // 2, slot 3 is element 19.
                                            if (!appServices.currentNodes().contains(id)) {
                                                appServices.pendingEvents.add(CaptureEvent(id, appServices.snapshotTimestamp, CaptureEventType.VIEW_DISAPPEAR, null))
                                                appServices.boundsChannel.post(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // A count below 8 happens only on the last scanned word, so
                                    // this break ends the scan there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                // This exit covers a last word whose mask test skipped the inner
                                // loop.
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // Appear events are sent only after disappear events are queued, and
                        // before property changes and the snapshot update. The snapshot is the
                        // baseline for the next pass, so it must be taken last.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            appServices.sendAppearEvents(view.semanticsOwner.rootNode(), appServices.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        appServices.checkPropertyChanges(appServices.currentNodes())
                        appServices.updateSnapshot()
                        // The flag is cleared only after updateSnapshot returns. If an earlier
                        // step throws, it stays set.
                        appServices.checkingForChanges = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            1 -> {
                // Type 1 attaches click listeners to clickable views of the referenced activity.
                // It does nothing once CrashGuard reports a crash for AppServicesView.
                val appServicesView = payload as AppServicesView
                val activityReference = appServicesView.activityReference
                if (!CrashGuard.isCrashing(AppServicesView::class.java)) {
                    try {
                        // The inner catch discards any Exception. The outer catch only sees Errors
                        // and other non-Exception throwables, and passes them to CrashGuard.
                        try {
                            // The reference is read twice. Both the root view and the activity
                            // must be non-null before any view is touched.
                            val rootView = ComposeHelpers.rootViewOf(activityReference.get() as Activity?)
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                val list = ViewTextHelper.clickableViews(rootView)
                                for (index in 0 until list.size) {
                                    val view = list[index] as View
                                    if (SensitiveDataCheck.isSensitive(view)) {
                                        continue
                                    }
                                    val textOfView = ViewTextHelper.textOf(view)
                                    // Only views whose text is 1 to 300 characters long get a
                                    // listener. A view with empty text or 301 characters is
                                    // skipped, and so is any view flagged as sensitive.
                                    if (textOfView.length > 0 && textOfView.length <= 300) {
                                        ClickListenerBinder.attach(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, AppServicesView::class.java)
                    }
                }
            }
            // A null payload makes this a no-op.
            2 -> (payload as TaggedHolder?)?.failInit()
            3 -> {
                // Type 3 applies overrides in four passes: string values, then booleans, then
                // doubles, then ints. Each pass only applies a key whose definition exists with
                // the matching value type.
                val autoTrackConfig = payload as Settings2
                val registry = autoTrackConfig.registry as ServiceRegistry
                val state = autoTrackConfig.state as SharedState
                // Each override is applied only when its definition has the same type
                // and, where options are listed, the value is one of them.
                for ((entryKey, entryValue) in registry.textValues as HashMap<*, *>) {
                    val key = entryKey as String
                    val value = entryValue as String
                    val definition = (state.entries as HashMap<*, *>)[key] as ConfigDefinition?
                    var updated = false
                    // A string override must equal one of the definition's option values, unless
                    // the definition lists no options.
                    if (definition != null && definition.type == ValueType.STRING &&
                        (definition.options.isEmpty() || definition.options.any { (it as ConfigOption).value == value })
                    ) {
                        // The snapshot is loaded lazily on the first accepted override. If the
                        // loader returns null, an empty snapshot with version 0 is used.
                        if (state.snapshot == null) {
                            state.snapshot = (state.loader as AccountModule).loadSnapshot()
                            if (state.snapshot == null) {
                                state.snapshot = ConfigSnapshot(emptyMap<Any?, Any?>(), 0)
                            }
                        }
                        val current = state.snapshot as ConfigSnapshot?
                        val values = HashMap<Any?, Any?>(current!!.values as Map<Any?, Any?>)
                        val configValue = ConfigValue(ValueType.STRING)
                        configValue.value = value
                        values[key] = configValue
                        // Each accepted override copies the whole value map, raises the version by
                        // one and saves right away. From version 3, two accepted overrides leave
                        // version 5 after two saves.
                        val snapshot = ConfigSnapshot(values, current.version + 1)
                        state.snapshot = snapshot
                        val storage = state.storage as ServiceRegistry
                        val storageKey = (storage.source as ConfigKeysBase).storageKey()
                        (storage.sink as Settings2).save(snapshot, storageKey)
                        updated = true
                    }
                    // The active flag is only ever set here, never cleared. It may already be true
                    // from earlier runs.
                    if (updated) state.active = true
                }
                // Boolean overrides are read from registry.source and are not checked against
                // option lists.
                for ((entryKey, entryValue) in registry.source as HashMap<*, *>) {
                    val key = entryKey as String
                    val value = entryValue as Boolean
                    val definition = (state.entries as HashMap<*, *>)[key] as ConfigDefinition?
                    var updated = false
                    if (definition != null && definition.type == ValueType.BOOLEAN) {
                        if (state.snapshot == null) {
                            state.snapshot = (state.loader as AccountModule).loadSnapshot()
                            if (state.snapshot == null) {
                                state.snapshot = ConfigSnapshot(emptyMap<Any?, Any?>(), 0)
                            }
                        }
                        val current = state.snapshot as ConfigSnapshot?
                        val values = HashMap<Any?, Any?>(current!!.values as Map<Any?, Any?>)
                        val configValue = ConfigValue(ValueType.BOOLEAN)
                        configValue.value = value
                        values[key] = configValue
                        val snapshot = ConfigSnapshot(values, current.version + 1)
                        state.snapshot = snapshot
                        val storage = state.storage as ServiceRegistry
                        val storageKey = (storage.source as ConfigKeysBase).storageKey()
                        (storage.sink as Settings2).save(snapshot, storageKey)
                        updated = true
                    }
                    if (updated) state.active = true
                }
                for ((entryKey, entryValue) in registry.decimalValues as HashMap<*, *>) {
                    val key = entryKey as String
                    val doubleValue = (entryValue as Number).toDouble()
                    val definition = (state.entries as HashMap<*, *>)[key] as ConfigDefinition?
                    var updated = false
                    // Options are compared as double strings. An option "1" becomes 1.0 and then
                    // "1.0", which matches an override value of 1 or 1.0.
                    if (definition != null && definition.type == ValueType.DOUBLE &&
                        (definition.options.isEmpty() || definition.options.any {
                            (it as ConfigOption).value.toDouble().toString() == doubleValue.toString()
                        })
                    ) {
                        if (state.snapshot == null) {
                            state.snapshot = (state.loader as AccountModule).loadSnapshot()
                            if (state.snapshot == null) {
                                state.snapshot = ConfigSnapshot(emptyMap<Any?, Any?>(), 0)
                            }
                        }
                        val current = state.snapshot as ConfigSnapshot?
                        val values = HashMap<Any?, Any?>(current!!.values as Map<Any?, Any?>)
                        val configValue = ConfigValue(ValueType.DOUBLE)
                        configValue.value = doubleValue
                        values[key] = configValue
                        val snapshot = ConfigSnapshot(values, current.version + 1)
                        state.snapshot = snapshot
                        val storage = state.storage as ServiceRegistry
                        val storageKey = (storage.source as ConfigKeysBase).storageKey()
                        (storage.sink as Settings2).save(snapshot, storageKey)
                        updated = true
                    }
                    if (updated) state.active = true
                }
                // Int overrides are read from registry.sink. Like booleans, they are not checked
                // against option lists.
                for ((entryKey, entryValue) in registry.sink as HashMap<*, *>) {
                    val key = entryKey as String
                    val intValue = (entryValue as Number).toInt()
                    val definition = (state.entries as HashMap<*, *>)[key] as ConfigDefinition?
                    var updated = false
                    if (definition != null && definition.type == ValueType.INT) {
                        if (state.snapshot == null) {
                            state.snapshot = (state.loader as AccountModule).loadSnapshot()
                            if (state.snapshot == null) {
                                state.snapshot = ConfigSnapshot(emptyMap<Any?, Any?>(), 0)
                            }
                        }
                        val current = state.snapshot as ConfigSnapshot?
                        val values = HashMap<Any?, Any?>(current!!.values as Map<Any?, Any?>)
                        val configValue = ConfigValue(ValueType.INT)
                        configValue.value = intValue
                        values[key] = configValue
                        val snapshot = ConfigSnapshot(values, current.version + 1)
                        state.snapshot = snapshot
                        val storage = state.storage as ServiceRegistry
                        val storageKey = (storage.source as ConfigKeysBase).storageKey()
                        (storage.sink as Settings2).save(snapshot, storageKey)
                        updated = true
                    }
                    if (updated) state.active = true
                }
                (state.storage as ServiceRegistry).commit()
                // Listeners are notified after the commit. Because active may have been set before
                // this run, UPDATED can be sent even when no override was applied now.
                val handler = state.listener as EventHandler?
                if (handler != null && state.active) {
                    handler.handle(ChangeEvent.UPDATED)
                }
            }
            4 -> {
                val configWrapper = payload as AppFlags
                val delegate = configWrapper.delegate as PreferenceDelegate
                val task = configWrapper.task as RefreshTask
                // Type 4 logs the load status and value and marks the task changed when either
                // differs from the current flags. A null status or null value skips its part.
                val status = delegate.status as LoadStatus?
                if (status != null) {
                    val session = task.session as ChatSession
                    val flags = task.flags as FeatureFlags
                    // The current time is logged only when the status is PENDING and no fetch time
                    // has been recorded yet.
                    if (status == LoadStatus.PENDING && flags.lastFetchTime() == null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val logger = session.logger as EventLogger
                        val currentKey = (session.profile as AccountProfile).currentKey()
                        logger.logTime(currentTimeMillis, currentKey)
                    }
                    (session.logger as EventLogger).logStatus(status, (session.profile as AccountProfile).statusKey())
                    // The status is logged whether or not it differs from the current one. Only a
                    // difference marks the task changed.
                    if (status != flags.currentStatus()) {
                        task.changed = true
                    }
                }
                val value = delegate.value as String?
                if (value != null) {
                    val current = (task.flags as FeatureFlags).currentValue()
                    // A value is logged and marks a change when no current value exists or the two
                    // strings differ.
                    if (current == null || value != current) {
                        val session = task.session as ChatSession
                        (session.logger as EventLogger).logValue(value, (session.config as ConfigKeysBase).valueKey())
                        task.changed = true
                    }
                }
                (task.session as ChatSession).flush()
                // The changed flag is never reset here, so a change recorded earlier makes every
                // later run notify listeners too.
                if (task.changed) {
                    val state = configWrapper.state as SharedState
                    // Notifying without an active shared state throws, after the session has
                    // already been flushed.
                    if (!state.active) {
                        throw RuntimeException("ServiceManager is not init!")
                    }
                    // Only entries that supply an EventHandler are notified. The others are
                    // skipped.
                    for (entry in (state.entries as ConcurrentHashMap<*, *>).values) {
                        val svc = (entry as ServiceEntry).lookup(EventHandler::class.java) as EventHandler?
                        if (svc != null) {
                            svc.handle(ChangeEvent.UPDATED)
                        }
                    }
                }
            }
            5 -> SessionWorker.process(payload as SessionWorker)
            6 -> {
                val labelDrawable = payload as Modifier2
                labelDrawable.target.accept(ValueMapper.map(labelDrawable.source))
            }
            7 -> (payload as DetachTask).target.callback = null
            8 -> (payload as RoutineSharingFragment).binding = null
            9 -> (payload as ScreenshotFragment).close()
            10 -> {
                val screenshots = payload as ScreenshotDetector
                if (screenshots.lastScreenshot != null) {
                    val screenshotPath = screenshots.screenshotPath
                    if (screenshotPath != null && screenshotPath.isNotEmpty()) {
                        // The sharing dialog opens only when a screenshot exists and its path is a
                        // non-empty string.
                        BaseDialogFragment.show2(RoutineSharingFragment(), null, 7)
                    }
                }
            }
            11 -> {
                val consentListener = payload as ConsentListener
                GdprConsent.listeners.remove(consentListener)
            }
            // The job is cancelled with no cause. A null payload makes this a no-op.
            12 -> (payload as Job?)?.cancel(null)
            13 -> (payload as BadgeDetailFragment).reload()
            14 -> (payload as OneLinkActivity).proceed()
            15 -> {
                val databaseManager = payload as FileStorage
                var pendingValue: String? = null
                var hasPending = true
                // Type 15 writes a pending value at most once per mark.
                val reference = databaseManager.pendingValue as AtomicMarkableReference<String?>
                // Reading the value and clearing the mark happen under the same lock, so the
                // reference is kept but unmarked. A second run without a new mark writes nothing.
                synchronized(reference) {
                    if (reference.isMarked) {
                        pendingValue = reference.reference
                        reference.set(pendingValue, false)
                    } else {
                        hasPending = false
                    }
                }
                // The write happens outside the lock and passes whatever value the reference held,
                // which can be null.
                if (hasPending) {
                    (databaseManager.writer as MetadataWriter).writeValue(databaseManager.sessionId as String, pendingValue)
                }
            }
            16 -> {
                // The pending-task reference is cleared before the store is read.
                val marker = payload as KeyValueSync
                (marker.pendingTask as AtomicReference<Any?>).set(null)
                var listOut: Map<*, *>? = null
                // The locks are taken in this order, marker first and then the store. Code that
                // takes them in the opposite order could deadlock with this branch.
                synchronized(marker) {
                    val store = marker.store as AtomicMarkableReference<KeyValueStore?>
                    if (store.isMarked) {
                        val keyValueStore = store.reference as KeyValueStore
                        // The entries are copied into an unmodifiable map while the store is
                        // locked, so the later write sees one fixed set of entries.
                        synchronized(keyValueStore) {
                            listOut = Collections.unmodifiableMap(HashMap(keyValueStore.entries))
                        }
                        // The mark is cleared and the store reference is kept. An unmarked store
                        // leaves listOut null, and nothing is written.
                        store.set(store.reference, false)
                    }
                }
                if (listOut != null) {
                    val fileStorage = marker.storage as FileStorage
                    (fileStorage.writer as MetadataWriter).writeMap(fileStorage.sessionId as String, listOut, marker.mode)
                }
            }
            17 -> (payload as LoginHomeFragment).close()
            18 -> {
                val asyncInitHelper = payload as NetworkChangeDispatch
                // The listener may already be gone, in which case nothing happens.
                val listener = asyncInitHelper.listenerRef.get() as MeterListener?
                if (listener != null) {
                    // The network type is read before the meter lock is taken, and then compared
                    // inside it.
                    val clsType = asyncInitHelper.monitor.networkType()
                    val meta = listener.meter
                    // All meter fields below are read and written while holding the meter's own
                    // lock.
                    synchronized(meta) {
                        // Only react to a real change of network type (or a missing country code).
                        if (meta.networkType == 0 || meta.resetOnChange) {
                            // The update goes ahead when the type differs or no country code is
                            // known yet. The same type with a known code does nothing.
                            if (meta.networkType != clsType || meta.countryCode == null) {
                                meta.networkType = clsType
                                // For types 0, 1 and 8, only the stored type changes. The country
                                // code, estimate and samples stay as they are.
                                if (clsType != 1 && clsType != 0) {
                                    if (clsType != 8) {
                                        if (meta.countryCode == null) {
                                            val context = meta.context
                                            // "phone" is the telephony system service. A null
                                            // context or manager leads to the locale fallback.
                                            val telephonyManager = if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                            val networkCountryIso = if (telephonyManager != null) telephonyManager.networkCountryIso else null
                                            // An empty network country ISO also uses the default
                                            // locale's country. Either result is upper-cased.
                                            if (context != null && telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                                meta.countryCode = TextHelper.toUpperAscii(networkCountryIso)
                                            } else {
                                                meta.countryCode = TextHelper.toUpperAscii(Locale.getDefault().country)
                                            }
                                        }
                                        // The estimate is reset for the new type before the old
                                        // sample is reported, so the report carries the new
                                        // estimate.
                                        meta.estimate = meta.initialEstimate(clsType)
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        // The elapsed time is reported only while transfers are
                                        // active. If the sample began at 10,000 ms and it is now
                                        // 12,500 ms with one active transfer, 2,500 is reported.
                                        // With none, 0 is reported.
                                        meta.report(if (meta.activeTransfers > 0) (elapsedRealtime - meta.sampleStartMs).toInt() else 0, meta.sampleBytes, meta.estimate)
                                        meta.sampleStartMs = elapsedRealtime
                                        meta.sampleBytes = 0L
                                        meta.totalBytes = 0L
                                        meta.totalElapsedMs = 0L
                                        // The percentile state is emptied and its indexes reset,
                                        // so later samples start from nothing.
                                        val percentile = meta.percentile
                                        percentile.samples.clear()
                                        percentile.sortOrder = -1
                                        percentile.nextIndex = 0
                                        percentile.totalWeight = 0
                                    }
                                }
                            }
                        }
                    }
                }
            }
            19 -> (payload as CarouselLayoutManager).p0()
            20 -> {
                val handler = payload as AlarmScheduler
                handler.hoverExitPending = false
                // The !! throws when no hover event is stored. The pending flag has already been
                // cleared at that point.
                val event = handler.lastHoverEvent!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action throws instead of
                // being sent.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString())
                }
                handler.sendHoverExitEvent(event)
            }
            21 -> {
                val providerLambda = payload as ProviderLambda
                // The trace section is ended in finally, so begin and end stay paired even if
                // invoke throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    providerLambda.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            22 -> {
                val habitEditScreen = payload as HabitEditScreen
                // Layout runs first, so the semantics check sees measured and laid-out views.
                Trace.beginSection("measureAndLayout")
                try {
                    habitEditScreen.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    habitEditScreen.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only if both traced steps return normally.
                habitEditScreen.checkingForChanges = false
            }
            23 -> (payload as AffirmationFragment).binding = null
            24 -> {
                val lifecycleManager = payload as O_2
                val lifecycleOwner = lifecycleManager.f
                // The pause check runs first and sets c. If b and a are both 0, ON_PAUSE and then
                // ON_STOP are sent in the same run.
                if (lifecycleManager.b == 0) {
                    lifecycleManager.c = true
                    lifecycleOwner.P(r_2.ON_PAUSE)
                }
                // ON_STOP is sent only when a is 0 and c is true. That happens after the step
                // above or after an earlier run that set c, and d is then set.
                if (lifecycleManager.a == 0 && lifecycleManager.c) {
                    lifecycleOwner.P(r_2.ON_STOP)
                    lifecycleManager.d = true
                }
            }
            25 -> (payload as StateController).setRunning(false)
            26 -> (payload as ScrollHelper).sync()
            27 -> (payload as DrawingView).invalidate()
            28 -> {
                val wheelPicker = payload as WheelPickerView
                val dialog = wheelPicker.onSelectedListener
                // With no listener set, the selection is dropped.
                if (dialog != null) {
                    dialog.onSelected(wheelPicker.selectedList)
                }
            }
            else -> {
                // Every type outside 0 to 28, including negative values, reaches this branch.
                val handler = payload as WebPageBridge
                handler.onClose.invoke()
            }
        }
    }
}
