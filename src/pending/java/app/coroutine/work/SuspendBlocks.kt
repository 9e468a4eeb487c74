/*
 * Adapts Android and Compose callbacks to coroutines and holds a few suspend steps for image
 * requests and a timer screen. Two FlowCollector extensions run until cancelled: one re-reads a
 * system setting whenever a channel signals, the other re-runs a block when snapshot changes touch
 * state it read. Each releases its registration in a finally block. runMutation lets a new
 * mutation cancel and replace a running one of equal or lower priority, then runs the blocks one
 * at a time. The class has no fields, so each method acts on its parameters and a few static
 * calls.
 */
package app.coroutine.work

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import app.datastore.AnalyticsLogger
import pomodoro.ui.TimerFragment
import pomodoro.ui.TimerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SuspendBlocks {

    // Emits the current animator duration scale each time the observer signals a change.
    suspend fun FlowCollector<Float>.observeAnimatorScale(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: Channel<Unit>,
        context: Context,
    ) {
        // The loop wakes only when something sends to channel. The observer is registered before
        // the loop and removed when the channel closes or collection is cancelled.
        resolver.registerContentObserver(uri, false, observer)
        try {
            for (change in channel) {
                // Falls back to 1f when the setting is missing. Each signal causes one read, so
                // several signals can emit the same value more than once.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f
                )
                emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    suspend fun runImageRequest(
        interceptor: g5.g_2,
        fetcherRef: Ref.ObjectRef<f5.m_2>,
        componentsRef: Ref.ObjectRef<b5.b>,
        request: l5.i_2,
        data: Any?,
        optionsRef: Ref.ObjectRef<l5.l_2>,
        eventListener: b5.c_2,
    ): Any? {
        // The refs are read at the moment of this call, so the values passed are what they hold
        // then, not when they were created.
        return g5.g_2.a(
            interceptor,
            fetcherRef.element,
            componentsRef.element,
            request,
            data,
            optionsRef.element,
            eventListener,
        )
    }

    suspend fun cacheAndBuildResult(
        interceptor: g5.g_2,
        request: l5.i_2,
        data: Any?,
        options: l5.l_2,
        eventListener: b5.c_2,
        cacheKey: j5.a_2?,
        chain: g5.i_2?,
    ): l5.n_2 {
        val result = g5.g_2.b(interceptor, request, data, options, eventListener)

        // Register the component callbacks while the image loader is alive, otherwise shut them down.
        val callbacks = interceptor.b
        // Synchronized so the check-then-set of b_3 runs once across threads. A non-null b_3 marks
        // the callbacks as already registered.
        synchronized(callbacks) {
            val imageLoader = callbacks.a.get() as b5.i_2?
            if (imageLoader != null) {
                if (callbacks.b_3 == null) {
                    val context = imageLoader.a
                    callbacks.b_3 = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.b()
            }
        }

        var cached = false
        // The bitmap is stored only when request.n.b is set, a memory cache and a cache key both
        // exist, and the drawable is a BitmapDrawable. Otherwise cached stays false.
        if (request.n.b) {
            val memoryCache = (interceptor.d.b_3 as b5.i_2).c.value as j5.c_2?
            if (memoryCache != null && cacheKey != null) {
                val bitmap = (result.a as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    // LinkedHashMap keeps insertion order: the sampled flag first, then the disk
                    // cache key when it is present.
                    val extras: MutableMap<String, Any> = LinkedHashMap()
                    extras["coil#is_sampled"] = result.b
                    val diskCacheKey = result.d
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    memoryCache.a.c(
                        j5.a_2(cacheKey.a, R0.c_2.W(cacheKey.b)),
                        bitmap,
                        R0.c_2.W(extras)
                    )
                    cached = true
                }
            }
        }
        // The cache key is returned only when the bitmap was actually stored. The last argument is
        // false whenever chain is null.
        return l5.n_2(
            result.a,
            request,
            result.c,
            if (cached) cacheKey else null,
            result.d,
            result.b,
            chain != null && chain.g,
        )
    }

    suspend fun <R> CoroutineScope.runMutation(
        priority: I.Y_2,
        mutatorMutex: j0.d0_2,
        block: suspend () -> R,
    ): R {
        // The !! throws if the scope's context has no Job.
        val mutator = j0.c0_2(priority, this.coroutineContext[Job]!!)
        val currentMutator = mutatorMutex.a
        // Take over from the running mutation unless it has a higher priority, cancelling it.
        claim@ while (true) {
            val oldMutator = currentMutator.get() as j0.c0_2?
            if (oldMutator != null && mutator.a < oldMutator.a) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries the swap while the slot still holds the same old mutator. If another caller
            // replaced it in the meantime, the outer loop reads the slot again and rechecks
            // priority.
            do {
                if (currentMutator.compareAndSet(oldMutator, mutator)) {
                    // Cancelling the displaced mutator's job stops its block, so it leaves the
                    // lock that this caller waits on below.
                    oldMutator?.b?.cancel()
                    break@claim
                }
            } while (currentMutator.get() === oldMutator)
        }
        // The lock runs blocks one at a time. A new block waits until a cancelled predecessor has
        // released the lock.
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // Clears the slot only while it still holds this mutator. If a newer mutator has
                // taken over, the loop exits and leaves the slot alone.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        }
    }

    // Emits the block's value, then re-evaluates and emits again whenever a snapshot change
    // touches a state object the block has read.
    suspend fun <T> FlowCollector<T>.emitSnapshotChanges(block: () -> T) {
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // The buffer is unlimited, so trySend from the apply observer does not drop change sets.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val applyObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // Reads made inside enter go to readObserver. dispose releases the snapshot even if
            // block throws.
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            emit(lastValue)
            while (true) {
                var found = false
                // Waits for the first change set, then drains any already queued. A burst of
                // applies therefore causes at most one re-evaluation.
                var changedObjects = appliedChanges.receive()
                while (true) {
                    found = found || readSet.any { it in changedObjects }
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Cleared before re-running, so the set holds only the reads of the latest
                    // evaluation.
                    readSet.clear()
                    val newValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    // An equal result is not emitted again. For example, if a state changes from 3
                    // to 4 but block maps both to the same string, nothing is emitted.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        emit(newValue)
                    }
                }
            }
        } finally {
            applyObserverHandle.dispose()
        }
    }

    suspend fun showTimerProgress(
        progress: n0.d0_2,
        fragment: TimerFragment,
        animatable: Animatable<Float, AnimationVector1D>,
        timerMode: MutableState<TimerMode>,
        startedState: MutableState<Boolean>,
        pausedState: MutableState<Boolean>,
        animatingState: MutableState<Boolean>,
    ) {
        // Pomodoro mode uses the pomodoro minutes, and every other mode uses the countdown
        // minutes. toInt drops any fraction.
        val time: Int = if (timerMode.value == TimerMode.pomodoro) {
            fragment.timerStore.pomodoroMinutesState.value.toInt()
        } else {
            fragment.timerStore.countDownMinutesState.value.toInt()
        }
        progress.h(time)
        startedState.value = true
        pausedState.value = false
        // Suspends until the 500 ms animation reaches 1f. animatingState is cleared only after the
        // animation finishes, so a cancellation during it leaves the state unchanged.
        animatable.animateTo(1f, tween(500, easing = fragment.easing))
        animatingState.value = false
    }

    suspend fun adjustFocusTime(
        fragment: TimerFragment,
        progress: n0.d0_2,
        animatable: Animatable<Float, AnimationVector1D>,
        timerMode: State<TimerMode>,
        startedState: MutableState<Boolean>,
        pausedState: MutableState<Boolean>,
        animatingState: MutableState<Boolean>,
    ) {
        // Focus mode writes the countdown minutes, and every other mode writes the pomodoro
        // minutes.
        if (timerMode.value == TimerMode.focus) {
            fragment.timerStore.setCountDownMinutes(progress.f().toInt())
        } else {
            fragment.timerStore.setPomodoroMinutes(progress.f().toInt())
        }
        fragment.timerStore.setMode(timerMode.value)
        startedState.value = true
        pausedState.value = false
        animatingState.value = true
        // animatingState stays true when this method returns. Among the shown methods, only
        // showTimerProgress sets it back to false.
        animatable.animateTo(0f, tween(500, easing = fragment.easing))

        val id = if (timerMode.value == TimerMode.focus) {
            "Timer_time_adjust"
        } else {
            "Pomo_time_adjust"
        }
        // The minutes are read back from the store after the setter ran, so the logged value is
        // whatever the store holds at that point.
        val time = if (timerMode.value == TimerMode.focus) {
            fragment.timerStore.countDownMinutesState
        } else {
            fragment.timerStore.pomodoroMinutesState
        }
        AnalyticsLogger.logEvent(id, mapOf("time" to time.value.toInt().toString()))
    }
}
