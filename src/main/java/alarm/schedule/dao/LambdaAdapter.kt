/*
 * Adapts one Function1 type to many call sites across the app, with an integer kind picking the
 * behaviour and two bound values supplying its context. Some kinds insert Room entities over an
 * SQLiteConnection. Some fill Compose lazy lists, grids or a navigation graph. Others register
 * lifecycle observers and return the matching dispose action, or update Compose state and launch
 * view-model coroutines. One kind resolves a font request to a typeface through shared caches.
 * Each branch casts its bound values and input to fixed types, so a caller must pair each kind
 * with matching arguments.
 */
package alarm.schedule.dao

import com.google.firebase.crashlytics.FirebaseCrashlytics
import alarm.habit.edit.LifecycleObserverAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.analytics3.ComposableScreenLambda
import app.privatro.JoinCampusGlowUpFragment
import app.privatro.JoinFragment
import app.billing3.EventLiveData
import app.challenge.ui.ComposeIndexLambda
import androidx.datastore.preferences.core.MutablePreferences
import androidx.collection.SimpleArrayMap
import androidx.collection.LruCache
import androidx.collection.MutableScatterSet
import app.compat.MultiTaskHolder
import app.composable.RestartableLambda
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.State
import app.core2.RecomposerHolder
import app.core2.CoroutineStatus
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineStart
import app.brinotor.BrinoTor
import app.datastore.SuspendTask
import app.db.dao.TimerDaoImpl
import app.db.insertion.SaveRecordAction
import app.effects.ObserverDisposeAction
import app.errors.ThrowableHelpers
import me.MoodFeelBetterFragment
import app.fontcache.ResettableHandle
import app.gallery.ListRefreshLambda
import app.guide2.GuideViewModel
import app.habit3.ActionDao
import app.habit3.TaskDaoImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyListScope
import app.locale.ListItemLambda
import mood.Mood
import app.mood.SetUpdateLambda
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import alphavideo.AlphaVideoHolder
import app.params.Brush
import app.common.AppResources
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.tags.SelectableOption
import app.task.dialogs.ManageTaskEditTagDialog
import app.typeface.AsyncFontLoad
import app.typeface.CachedTypeface
import app.typeface.DefaultFamily
import app.typeface.FontEntry
import app.typeface.FontListFamily
import app.typeface.FontRequest
import app.typeface.FontResolver
import app.typeface.FontResult
import androidx.compose.ui.text.font.FontWeight
import app.typeface.PendingTypeface
import app.typeface.ResolvedTypeface
import app.typeface.TypefaceKey
import app.ui.callbacks.ComposeBlock2
import app.ui.callbacks.DisposeAction
import app.ui.callbacks.LazyItemLambda
import app.ui.callbacks.LifecycleCallbacks
import app.ui.callbacks.ReflectionItemContent
import app.ui.components.AnimatedBlockLambda
import app.ui.delay.MoodReasonFragment
import app.ui5.applyFontVariation
import app.util.Helpers
import app.util3.DateUtils
import app.util3.Logger2
import ralvora.parseMood
import ralvora.RalvoRaDao
import ralvora.RalvoRaNode
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Context
import android.graphics.Typeface
import kotlin.jvm.internal.Ref.BooleanRef
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.module.debug.DebugTestFragment
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.db.RoomTag
import pomodoro.ui.FinishData
import pomodoro.ui.ReminderPreferences
import pomodoro.ui.TimerFragment
import app.habit3.habitInsertAdapter
import app.habit3.reminderInsertAdapter
import app.habit3.sublistInsertAdapter
import app.ui.util2.ComposeUtils
import debug.DebugFlags
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.typeface.compareWith
import app.core2.recordRead
import app.core2.stateLock
import app.core2.closeCause
import app.continuations.updateState
import app.effects.items
import Q.items
import app.db.insertion.EntityInsertionAdapter
import life.enerjoy.alarm.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [captured] and [argument] are the values bound when it was created.
 */
class LambdaAdapter(
    val kind: Int,
    val captured: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch first casts captured, argument and input to the types that kind expects, so a
     * mismatched call fails with ClassCastException before any side effect. Most branches return
     * Unit. The insertAndReturnId branches return the new row id, the observer branches return a
     * dispose action, the font branch returns a typeface result, and the preferences branch
     * returns null.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Bulk insert: every element of the bound list is written through the helper's
                // action insertion adapter on the connection the caller supplies.
                val helper = captured as BatchInsertDao
                val records = argument as ArrayList<*>
                val connection = input as SQLiteConnection
                helper.actionInsertionAdapter.insert(connection, records as Iterable<Any>)
                Unit
            }
            1 -> {
                // Emits one lazy-list item per element of the list held in state, reading the list
                // when the scope is built. With three elements, items is called with size 3;
                // ComposeIndexLambda supplies each item's key and ListItemLambda draws the row
                // using the fragment.
                val state = captured as MutableState<Any?>
                val screen = argument as JoinCampusGlowUpFragment
                val scope = input as LazyListScope
                val startIndex = JoinCampusGlowUpFragment.START_INDEX
                val value = state.value as List<*>
                val size = value.size
                val keyLambda = ComposeIndexLambda(3, value)
                val itemLambda = ListItemLambda(3, value, screen)
                scope.items(size, null, keyLambda, composableLambdaInstance(802480018, true, itemLambda))
                Unit
            }
            2 -> {
                // Same shape as kind 1 for JoinFragment: one item per element of the state's list,
                // with keys and rows built from kind 4 of the two helper lambdas.
                val state = captured as MutableState<Any?>
                val screen = argument as JoinFragment
                val scope = input as LazyListScope
                val startIndex = JoinFragment.initialValue
                val value = state.value as List<*>
                val size = value.size
                val keyLambda = ComposeIndexLambda(4, value)
                val itemLambda = ListItemLambda(4, value, screen)
                scope.items(size, null, keyLambda, composableLambdaInstance(802480018, true, itemLambda))
                Unit
            }
            // Disposable-effect body: the observer is added to the lifecycle of the LifecycleOwner
            // currently in state. The returned ObserverDisposeAction keeps that lifecycle and
            // observer together so the matching removal can run against the same pair.
            3 -> {
                val state = captured as MutableState<Any?>
                val listener = argument as AlphaVideoHolder
                val scope = input as DisposableEffectScope
                // The BooleanRef starts false and is handed only to the observer, which can keep
                // its own flag across lifecycle events.
                val ref = BooleanRef()
                val observer = LifecycleObserverAdapter(2, listener, ref)
                val holder = (state.value as LifecycleOwner).lifecycle
                holder.addObserver(observer)
                ObserverDisposeAction(listener, holder, observer, 4)
            }
            4 -> {
                // Lazy-grid version of the list builders: the item count comes from the fragment's
                // lazyHelper list, and onSelect is passed into every cell lambda so taps reach the
                // caller.
                val fragment = captured as MoodFeelBetterFragment
                val onSelect = argument as Function1<Any?, Any?>
                val grid = input as LazyGridScope
                val defaultIndex = MoodFeelBetterFragment.DEFAULT_INDEX
                val value = fragment.lazyHelper.value as List<*>
                val size = value.size
                val keyLambda = ComposeIndexLambda(5, value)
                val itemLambda = LazyItemLambda(value, fragment, onSelect, 9)
                grid.items(size, null, keyLambda, composableLambdaInstance(-1117249557, true, itemLambda))
                Unit
            }
            5 -> {
                // Adds one animated item at the top of the list and only then runs the caller's
                // content on the same scope, so the animated block always comes before the
                // caller's items.
                val content = captured as Function1<Any?, Any?>
                val block = argument as ComposableLambda
                val scope = input as LazyListScope
                val animatedBlock = AnimatedBlockLambda(2, block)
                LazyListItems.item(scope, null, composableLambdaInstance(-1904876227, true, animatedBlock), 3)
                content.invoke(scope)
                Unit
            }
            6 -> {
                // Read observer: the value just read is recorded on the composition. When a
                // tracking set is bound it is added there too, and because the set is a
                // MutableScatterSet a value read twice is held only once.
                val owner = captured as ControlledComposition
                val tracker = argument as MutableScatterSet<Any?>?
                owner.recordRead(input)
                if (tracker != null) tracker.add(input)
                Unit
            }
            7 -> {
                // Completion handler for the recomposer's job. argument is the close cause and
                // input is the job's completion error; both may be null.
                val owner = captured as RecomposerHolder
                var cause = argument as Throwable?
                var error = input as Throwable?
                synchronized(owner.stateLock) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException completion is dropped. Any other completion
                            // error is attached to the cause as a suppressed exception, so the
                            // cause stays the primary error and the completion failure is not
                            // lost.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                ThrowableHelpers.addSuppressed(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // closeCause stays null when no cause was bound, which marks a shutdown
                    // without an error.
                    owner.closeCause = cause
                    val stateFlow: MutableStateFlow<app.core2.CoroutineStatus> = owner.stateFlow
                    val shutDown = CoroutineStatus.ShutDown
                    // Publishes ShutDown through the recomposer's state flow, so collectors of
                    // that flow see the final state after closeCause has been set.
                    stateFlow.updateState(null, shutDown)
                }
                Unit
            }
            8 -> {
                // Picks the font entry closest to the requested weight and style, then loads it through the cache.
                val owner = captured as FontResolver
                // The input function is only used for async loading; the rest of the request is
                // served from the family's font list, the font cache and the fallback provider.
                val query = argument as FontRequest
                val function = input as Function1<Any?, Any?>
                val adapter = owner.listAdapter
                val loader = owner.fontLoader
                val fallback = owner.fallback
                val family = query.family
                var result: Any? = null
                if (family is FontListFamily) {
                    var fonts: List<Any?> = family.fonts
                    val weight = query.weight
                    val style = query.style
                    // First pass: keep only entries whose weight and style both equal the request
                    // exactly. If any match, the weight search below is skipped entirely.
                    val initialCapacity = fonts.size
                    var list: ArrayList<Any?> = ArrayList(initialCapacity)
                    val fontCount = fonts.size
                    for (index in 0 until fontCount) {
                        val item = fonts[index]
                        val entry = item as FontEntry
                        if (entry.weight == weight && entry.style == style) {
                            list.add(item)
                        }
                    }
                    // No exact match, so narrow to entries of the requested style when there are
                    // any; otherwise every style stays in play, so a missing italic can fall back
                    // to an upright face.
                    if (list.isEmpty()) {
                        val styleCapacity = fonts.size
                        val sameStyle: ArrayList<Any?> = ArrayList(styleCapacity)
                        val styleCount = fonts.size
                        for (index in 0 until styleCount) {
                            val item = fonts[index]
                            if ((item as FontEntry).style == style) {
                                sameStyle.add(item)
                            }
                        }
                        // From here on fonts holds the candidates for the weight search. Three
                        // rules follow: below W400 prefer lighter, above W500 prefer heavier, and
                        // in between prefer the range up to W500.
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val lowerComparison = weight.compareWith(FontWeight.W400)
                        val weightValue = weight.weight
                        // Light request (below W400). The loop finds the heaviest weight under the
                        // target and the lightest weight above it, stopping early on an exact
                        // value. The lighter one wins. Example: a W300 request with W200, W500 and
                        // W700 gives below W200 and above W500, so W200 is chosen.
                        if (lowerComparison < 0) {
                            val weightCount = fonts.size
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (index in 0 until weightCount) {
                                val candidate = (fonts[index] as FontEntry).weight
                                val candidateValue = candidate.weight
                                if (candidateValue.compareTo(weightValue) < 0) {
                                    if (below == null || candidateValue.compareTo(below.weight) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    // Reached only when the candidate is not lighter than the
                                    // target; equality means an exact weight, so both bounds take
                                    // it and the scan stops.
                                    if (candidateValue.compareTo(weightValue) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidateValue.compareTo(above.weight) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                            // With nothing lighter available, the nearest heavier weight is used
                            // instead.
                            if (below == null) {
                                below = above
                            }
                            val capacity = fonts.size
                            list = ArrayList(capacity)
                            val count = fonts.size
                            for (index in 0 until count) {
                                val item = fonts[index]
                                if ((item as FontEntry).weight == below) {
                                    list.add(item)
                                }
                            }
                        } else {
                            // Heavy request (above W500). The same scan runs, but the nearest
                            // heavier weight wins when one exists. Example: a W600 request with
                            // W400 and W700 picks W700; with only W400, the lighter bound is used.
                            val upperBound = FontWeight.W500
                            if (weight.compareWith(upperBound) > 0) {
                                val weightCount = fonts.size
                                var below: FontWeight? = null
                                var above: FontWeight? = null
                                for (index in 0 until weightCount) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    val candidateValue = candidate.weight
                                    if (candidateValue.compareTo(weightValue) < 0) {
                                        if (below == null || candidateValue.compareTo(below.weight) > 0) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidateValue.compareTo(weightValue) <= 0) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateValue.compareTo(above.weight) < 0) {
                                            above = candidate
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                val capacity = fonts.size
                                list = ArrayList(capacity)
                                val count = fonts.size
                                for (index in 0 until count) {
                                    val item = fonts[index]
                                    if ((item as FontEntry).weight == below) {
                                        list.add(item)
                                    }
                                }
                            } else {
                                // Middle request (W400 to W500). Only candidates at or below W500
                                // are scanned, and the nearest heavier weight is preferred.
                                // Example: a W450 request with W400 and W700 ignores W700 here and
                                // picks W400.
                                val weightCount = fonts.size
                                var below: FontWeight? = null
                                var above: FontWeight? = null
                                for (index in 0 until weightCount) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    if (candidate.weight.compareTo(upperBound.weight) <= 0) {
                                        val candidateValue = candidate.weight
                                        if (candidateValue.compareTo(weightValue) < 0) {
                                            if (below == null || candidateValue.compareTo(below.weight) > 0) {
                                                below = candidate
                                            }
                                        } else {
                                            if (candidateValue.compareTo(weightValue) <= 0) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || candidateValue.compareTo(above.weight) < 0) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                val capacity = fonts.size
                                list = ArrayList(capacity)
                                val count = fonts.size
                                for (index in 0 until count) {
                                    val item = fonts[index]
                                    if ((item as FontEntry).weight == below) {
                                        list.add(item)
                                    }
                                }
                                // If nothing at or below W500 existed, below is still null and the
                                // filter matched nothing. The search is repeated over candidates
                                // at W500 or above. Example: with only W600 and W800, the second
                                // pass picks W600.
                                if (list.isEmpty()) {
                                    val bound = FontWeight.W500
                                    val fallbackWeightCount = fonts.size
                                    var nearestBelow: FontWeight? = null
                                    var nearestAbove: FontWeight? = null
                                    for (index in 0 until fallbackWeightCount) {
                                        val candidate = (fonts[index] as FontEntry).weight
                                        if (candidate.weight.compareTo(bound.weight) >= 0) {
                                            val candidateValue = candidate.weight
                                            if (candidateValue.compareTo(weightValue) < 0) {
                                                if (nearestBelow == null || candidateValue.compareTo(nearestBelow.weight) > 0) {
                                                    nearestBelow = candidate
                                                }
                                            } else {
                                                if (candidateValue.compareTo(weightValue) <= 0) {
                                                    nearestBelow = candidate
                                                    nearestAbove = nearestBelow
                                                    break
                                                }
                                                if (nearestAbove == null || candidateValue.compareTo(nearestAbove.weight) < 0) {
                                                    nearestAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (nearestAbove != null) {
                                        nearestBelow = nearestAbove
                                    }
                                    val fallbackCapacity = fonts.size
                                    list = ArrayList(fallbackCapacity)
                                    val fallbackCount = fonts.size
                                    for (index in 0 until fallbackCount) {
                                        val item = fonts[index]
                                        if ((item as FontEntry).weight == nearestBelow) {
                                            list.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The chosen entry is the first one carrying the selected weight. The cache
                    // handle shared with the adapter is used from here on.
                    val handle: ResettableHandle = adapter.cache
                    val pair: Pair<Any?, Any?>
                    if (list.size > 0) {
                        val font = list[0] as FontEntry
                        val lock = handle.lock as ComposeUtils
                        // Cache lookup under the lock: first the LRU result cache, then the
                        // permanent map. A hit returns its stored value, which can be null for an
                        // entry recorded as failed; the caller then falls back.
                        val loaded: Any? = run fetch@{
                            synchronized(lock) {
                                val key = TypefaceKey(font)
                                var cached = (handle.resultCache as LruCache<Any, Any>).get(key) as CachedTypeface?
                                if (cached == null) {
                                    cached = (handle.permanentCache as SimpleArrayMap<Any, Any>).get(key) as CachedTypeface?
                                }
                                if (cached != null) {
                                    return@fetch cached.value
                                }
                            }
                            // Loading runs outside the lock, so a slow font load does not hold up
                            // other threads' cache lookups. A load that throws is replaced by the
                            // fallback typeface for the request.
                            val fresh: Any? = try {
                                loader.loadFont(font)
                            } catch (e: Exception) {
                                fallback.invoke(query)
                            }
                            val newKey = TypefaceKey(font)
                            // A null result is stored in the permanent map, so later requests for
                            // this entry hit the cache with a null value and go straight to the
                            // fallback instead of loading again. Non-null results go into the LRU
                            // cache, which may evict them.
                            synchronized(lock) {
                                if (fresh == null) {
                                    (handle.permanentCache as SimpleArrayMap<Any, Any>).put(newKey, CachedTypeface(null))
                                } else {
                                    (handle.resultCache as LruCache<Any, Any>).put(newKey, CachedTypeface(fresh))
                                }
                            }
                            fresh
                        }
                        // loaded is null for a cached failure or a null load. In both cases the
                        // fallback typeface for the request is used before synthesis.
                        val loadedTypeface = loaded ?: fallback.invoke(query)
                        // applyFontVariation receives the request's synthesis setting, the chosen
                        // entry and the requested weight and style, so a face picked at another
                        // weight or style can still be adjusted toward the request.
                        val synthesized = applyFontVariation(query.synthesis, loadedTypeface, font, query.weight, query.style)
                        pair = Pair(null, synthesized)
                    } else {
                        val defaultTypeface = fallback.invoke(query)
                        pair = Pair(null, defaultTypeface)
                    }
                    // With no async font list, the typeface is returned at once as a
                    // ResolvedTypeface. Otherwise an AsyncFontLoad starts undispatched in the
                    // adapter's scope and a PendingTypeface wrapping it is returned.
                    val asyncFonts = pair.first as List<*>?
                    val typeface = pair.second
                    result = if (asyncFonts == null) {
                        ResolvedTypeface(typeface, true)
                    } else {
                        val asyncCache = adapter.cache
                        val asyncLoad = AsyncFontLoad(asyncFonts, typeface, query, asyncCache, function, loader)
                        CoroutineBuilders.launch(adapter.scope, null, CoroutineStart.UNDISPATCHED, SuspendTask(7, asyncLoad, null), 1)
                        PendingTypeface(asyncLoad)
                    }
                }
                if (result == null) {
                    // Reached when the family is not a FontListFamily. A null family or
                    // DefaultFamily maps to a platform typeface; any other family type ends in
                    // IllegalStateException.
                    val requestFamily = query.family
                    val platformTypeface: ResolvedTypeface?
                    if (requestFamily != null && requestFamily !is DefaultFamily) {
                        platformTypeface = null
                    } else {
                        val requestWeight = query.weight
                        val requestStyle = query.style
                        // Style 0 with Normal weight reuses Typeface.DEFAULT. Any other
                        // combination builds a typeface from DEFAULT with the numeric weight, and
                        // style 1 sets the italic flag. Example: W700 with style 1 gives a bold
                        // italic default face.
                        val typeface: Typeface = if (requestStyle == 0 && requestWeight == FontWeight.Normal) {
                            Typeface.DEFAULT
                        } else {
                            Typeface.create(Typeface.DEFAULT, requestWeight.weight, requestStyle == 1)
                        }
                        platformTypeface = ResolvedTypeface(typeface, true)
                    }
                    if (platformTypeface == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformTypeface
                }
                result
            }
            9 -> {
                // Records a finished font load. Cacheable results are stored under their request,
                // and any other result removes the request's entry, so a later lookup does not
                // reuse a stale one. Both actions run under the owner's lock.
                val owner = captured as MultiTaskHolder
                val query = argument as FontRequest
                val fontResult = input as FontResult
                synchronized(owner.owner as ComposeUtils) {
                    if (fontResult.isCacheable()) {
                        (owner.extra as LruCache<Any, Any>).put(query, fontResult)
                    } else {
                        (owner.extra as LruCache<Any, Any>).remove(query)
                    }
                }
                Unit
            }
            10 -> {
                // Preferences edit: the agent string is stored under LAST_USED_KEY on the same
                // MutablePreferences that removeAgent then edits, so both changes go into one
                // edit.
                val store = captured as HeartBeatInfoStorage
                val agent = argument as String
                val handle = input as MutablePreferences
                handle.set(HeartBeatInfoStorage.LAST_USED_KEY, agent)
                store.removeAgent(handle, agent)
                null
            }
            11 -> {
                // Inserts the record through the DAO's insertion adapter and returns the new row
                // id as this invocation's result.
                val dao = captured as RalvoRaDao
                val record = argument as RalvoRa
                val connection = input as SQLiteConnection
                (dao.extra as EntityInsertionAdapter).insertAndReturnId(connection, record)
            }
            12 -> {
                // Timer finish callback: the finish data is put into state first, then playback
                // stops, and the finish count in ReminderPreferences is increased once per call.
                val fragment = captured as TimerFragment
                val state = argument as MutableState<Any?>
                val finish = input as FinishData
                val defaultState = TimerFragment.DEFAULT_STATE
                if (DebugFlags.enabled) {
                    val logger = Logger2.logger
                    Objects.toString(finish)
                }
                state.value = finish
                fragment.getViewModel().stopPlayback()
                ReminderPreferences.incrementFinishTimes()
                Unit
            }
            13 -> {
                // Clears the list and then sets the flag state to true, so observers of the flag
                // see an already empty list.
                val items = captured as SnapshotStateList<Any?>
                val state = argument as MutableState<Any?>
                val unit = input as Unit
                items.clear()
                state.value = true
                Unit
            }
            14 -> {
                // Inserts one timer record through the DAO's generated insert adapter on the
                // caller's connection; no id is returned.
                val dao = captured as TimerDaoImpl
                val record = argument as RoomTimerRecord
                val connection = input as SQLiteConnection
                dao.__insertAdapterOfRoomTimerRecord.insert(connection, record)
                Unit
            }
            15 -> {
                // Same as kind 14 for a timer tag, using the tag insert adapter.
                val dao = captured as TimerDaoImpl
                val tag = argument as RoomTimerTag
                val connection = input as SQLiteConnection
                dao.__insertAdapterOfRoomTimerTag.insert(connection, tag)
                Unit
            }
            16 -> {
                // Saves the note text through a view-model coroutine, then logs a Mood_Note_Viewed
                // event whose parameters include the current mood's name.
                val fragment = captured as MoodReasonFragment
                val state = argument as MutableState<Any?>
                val text = input as String
                val defaultIndex = MoodReasonFragment.DEFAULT_INDEX
                val viewModel = fragment.viewModel
                // The launch only queues the update. The event logging below runs at once and does
                // not wait for the save to finish.
                CoroutineBuilders.launch(viewModel.viewModelScope, null, null, SetUpdateLambda(viewModel, text, null, 4), 3)
                val map = Brush.paramsOf("Mood", (state.value as Mood).name, "Mood_Note_Viewed", "name")
                val logger: CoroutineScope = BrinoTor.scope
                val message = Helpers.concatChecked("Mood_Note_Viewed", "event: ", "Mood_Note_Viewed", "message", map)
                FirebaseCrashlytics.getInstance().a.b(message)
                Unit
            }
            17 -> {
                // Adds the callbacks as an observer of the owner's lifecycle and returns a
                // DisposeAction built from the same owner and callbacks.
                val lifecycle = captured as LifecycleOwner
                val callbacks = argument as LifecycleCallbacks
                lifecycle.lifecycle.addObserver(callbacks)
                DisposeAction(20, lifecycle, callbacks)
            }
            18 -> {
                // Builds a sectioned list from a map whose values are linked chains of
                // RalvoRaNode. A null map adds no items.
                val state = captured as State<Any?>
                val filter = argument as Mood?
                val scope = input as LazyListScope
                val value = state.value as Map<*, *>?
                if (value != null) {
                    val set = value.entries
                    for (entry in set) {
                        var node = entry.value as RalvoRaNode?
                        var matches = 0
                        // With a mood filter, the chain is scanned for any node whose parsed mood
                        // equals it; setting node to null ends the scan at the first match.
                        if (filter != null) {
                            while (node != null) {
                                if (node.ralvoRa.parseMood() == filter) {
                                    matches = 1
                                    node = null
                                    continue
                                }
                                node = node.next
                            }
                        }
                        // The section header is added when there is no filter, or when at least
                        // one node in the section matches. Sections with no match are hidden
                        // completely.
                        if (filter == null || matches != 0) {
                            val header = ReflectionItemContent(entry, 1)
                            LazyListItems.item(scope, null, composableLambdaInstance(-1336301215, true, header), 3)
                        }
                        // Rows are added in chain order, each matching node getting one row.
                        // Example: a chain of moods A, B, A with filter B gives one header and one
                        // row; with no filter it gives one header and three rows.
                        var current = entry.value as RalvoRaNode?
                        while (current != null) {
                            if (filter == null || filter == current.ralvoRa.parseMood()) {
                                val row = ComposeBlock2(current, 16)
                                LazyListItems.item(scope, null, composableLambdaInstance(-498574452, true, row), 3)
                            }
                            current = current.next
                        }
                    }
                }
                Unit
            }
            19 -> {
                // Deleting a tag: the save action is launched with the tag's name. If that tag is
                // the current selection, the selection is cleared so the UI does not keep pointing
                // at it.
                val dialog = captured as ManageTaskEditTagDialog
                val state = argument as MutableState<Any?>
                val tag = input as SelectableOption
                val defaultIndex = ManageTaskEditTagDialog.DEFAULT_INDEX
                val viewModel = dialog.viewModel
                val name = tag.name
                CoroutineBuilders.launch(viewModel.viewModelScope, null, null, SaveRecordAction(3, name, null), 3)
                if ((state.value as SelectableOption?) == tag) {
                    state.value = null
                }
                Unit
            }
            20 -> {
                // Single-delivery observer wrapper: compareAndSet turns the pending flag from true
                // to false atomically. Only the call that wins delivers the value, and later calls
                // are ignored until pending is set to true again.
                val liveData = captured as EventLiveData<Any?>
                val observer = argument as Observer<*>
                if ((liveData.pending as AtomicBoolean).compareAndSet(true, false)) {
                    (observer as Observer<Any?>).onChanged(input)
                }
                Unit
            }
            21 -> {
                // Registers the guide's nine screens in the navigation graph under fixed route
                // names. Each screen's content is a ComposableScreenLambda sharing the view model
                // and NavController and picked by its own index.
                val viewModel = captured as GuideViewModel
                val nav = argument as NavController
                val navHost = input as NavGraphBuilder
                val welcome = ComposableScreenLambda(viewModel, nav, 1)
                com.bumptech.glide.composableRoute(navHost, "Welcome", null, null, null, null, null, null,
                    RestartableLambda(-2105489217, true, welcome), 254)
                val chapter1 = ComposableScreenLambda(viewModel, nav, 2)
                com.bumptech.glide.composableRoute(navHost, "Chapter1", null, null, null, null, null, null,
                    RestartableLambda(1975215208, true, chapter1), 254)
                val chooseRoutine = ComposableScreenLambda(viewModel, nav, 3)
                com.bumptech.glide.composableRoute(navHost, "ChooseRoutine", null, null, null, null, null, null,
                    RestartableLambda(-2076215225, true, chooseRoutine), 254)
                val routineVideo = ComposableScreenLambda(viewModel, nav, 4)
                com.bumptech.glide.composableRoute(navHost, "RoutineVideo", null, null, null, null, null, null,
                    RestartableLambda(-1832678362, true, routineVideo), 254)
                val wellDone = ComposableScreenLambda(viewModel, nav, 5)
                com.bumptech.glide.composableRoute(navHost, "WellDone", null, null, null, null, null, null,
                    RestartableLambda(-1589141499, true, wellDone), 254)
                val chapter2 = ComposableScreenLambda(viewModel, nav, 6)
                com.bumptech.glide.composableRoute(navHost, "Chapter2", null, null, null, null, null, null,
                    RestartableLambda(-1345604636, true, chapter2), 254)
                val added = ComposableScreenLambda(viewModel, nav, 7)
                com.bumptech.glide.composableRoute(navHost, "Added", null, null, null, null, null, null,
                    RestartableLambda(-1102067773, true, added), 254)
                val reminder = ComposableScreenLambda(viewModel, nav, 8)
                com.bumptech.glide.composableRoute(navHost, "Reminder", null, null, null, null, null, null,
                    RestartableLambda(-858530910, true, reminder), 254)
                // TwentyOneDays is registered last but uses screen index 0.
                val twentyOneDays = ComposableScreenLambda(viewModel, nav, 0)
                com.bumptech.glide.composableRoute(navHost, "TwentyOneDays", null, null, null, null, null, null,
                    RestartableLambda(-614994047, true, twentyOneDays), 254)
                Unit
            }
            22 -> {
                // Replaces the state's value with a freshly built list of debug items; the Unit
                // input only triggers the rebuild.
                val fragment = captured as DebugTestFragment
                val state = argument as MutableState<Any?>
                val unit = input as Unit
                state.value = fragment.buildDebugItems()
                Unit
            }
            23 -> {
                // Inserts the action through the DAO's statementCache and returns the new row id.
                val dao = captured as ActionDao
                val action = argument as RoomAction
                val connection = input as SQLiteConnection
                dao.statementCache.insertAndReturnId(connection, action)
            }
            24 -> {
                // Kinds 24 to 27 each insert one entity through its own TaskDaoImpl adapter on the
                // caller's connection and return the new row id.
                val dao = captured as TaskDaoImpl
                val habit = argument as RoomHabit
                val connection = input as SQLiteConnection
                dao.habitInsertAdapter.insertAndReturnId(connection, habit)
            }
            25 -> {
                val dao = captured as TaskDaoImpl
                val tag = argument as RoomTag
                val connection = input as SQLiteConnection
                dao.tagInsertAdapter.insertAndReturnId(connection, tag)
            }
            26 -> {
                val dao = captured as TaskDaoImpl
                val reminder = argument as RoomHabitReminder
                val connection = input as SQLiteConnection
                dao.reminderInsertAdapter.insertAndReturnId(connection, reminder)
            }
            27 -> {
                val dao = captured as TaskDaoImpl
                val sublist = argument as RoomSublist
                val connection = input as SQLiteConnection
                dao.sublistInsertAdapter.insertAndReturnId(connection, sublist)
            }
            28 -> {
                // Turns the picked hour, minute and period into milliseconds since midnight.
                val context = captured as Context
                // The input list holds hour, minute and period strings, in that order.
                val viewModel = argument as GuideViewModel
                val list = input as List<String>
                // An hour that does not parse as an integer falls back to 8, and an unparsable
                // minute falls back to 0.
                var hour = 8
                val noFlag = 0
                val parsedHour = list[0].toIntOrNull()
                if (parsedHour != null) {
                    hour = parsedHour
                }
                val parsedMinute = list[1].toIntOrNull()
                val minute = parsedMinute ?: 0
                val dateUtils = DateUtils
                // In 12-hour format, a period equal to the picker_pm string adds 12 to the hour.
                // In 24-hour format the period entry is never read, so the list only needs two
                // entries. Example: 7, 30 and PM in 12-hour format give 30*60000 + 19*3600000 =
                // 70200000 ms.
                val timeOfDay = (minute * 60 * 1000L + (if ((if (!DateUtils.is24HourFormat(context) && AppResources.getStringRes(R.string.picker_pm) == list[2]) 1 else noFlag) != 0) hour + 12 else hour) * 3600 * 1000L).toInt()
                // The time of day is handed to the view model through a launched coroutine, so the
                // refresh runs after this call returns.
                CoroutineBuilders.launch(viewModel.viewModelScope, null, null, ListRefreshLambda(viewModel, true, timeOfDay, null), 3)
                Unit
            }
            else -> {
                // Toggle handler: true adds the string and false removes its first occurrence.
                // Adding a string already in the list stores it twice, and removing an absent
                // string leaves the list unchanged.
                val items = captured as SnapshotStateList<Any?>
                val item = argument as String
                if (input as Boolean) {
                    items.add(item)
                } else {
                    items.remove(item)
                }
                Unit
            }
        }
    }
}
