/*
 * Runs the other bodies of the shared lambda class, chosen by id as runVariant does: a text
 * classifier lookup with timeouts, a status check that routes to main-thread callbacks, a streamed
 * file download, a progress flow handed to a collector, table observation with use counts, and a
 * timed polling loop. runPendingVariant gives ids 0 to 4 and 6 their own branch, and every other
 * id runs the polling loop. runDownloadSuccess wraps runDownload on the IO dispatcher and
 * publishes its result. runPreview guards shared state with a mutex and runTableLock with a lock.
 */
package app.coroutine4

import android.content.Context
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import callbacks.MainCallbackBlock
import download.DownloadFailed
import download.DownloadRegistry
import download.DownloadResult
import download.DownloadSucceeded
import download.DownloadTask
import flags.MarkCollectedBlock
import loaders.SuspendLoader
import naming.TaskNameElement
import observers.TableChangeCollector
import polling.PollingTarget
import progress.ProgressOptions
import prompts.ContextCallbackBlock
import reporting.ProgressReporter
import status.CheckResult
import status.StatusCheckBlock
import storage.FileStorage
import sync.SyncTablesBlock
import ticks.TickCounter
import tracking.TableObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.locks.ReentrantLock

/** The ids of runVariant whose bodies are not in the build yet (see src/main/java/app/coroutine4/CoroutineTaskLambda.kt). */
@Suppress("UNCHECKED_CAST")
internal suspend fun runPendingVariant(id: Int, receiver: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (id) {
    // Each branch casts only the values its body reads, so unused captures such as first for ids
    // 0, 3 and 4 are never checked.
    0 -> runPreview(third as TextClassifierHolder, fourth as Function2<*, *, *>)
    1 -> runStateToggle(first as MutableState<Boolean>, second as () -> Unit, third as Context, fourth as () -> Unit)
    2 -> runDownloadSuccess(first as String, second as String, third as Function1<Any?, Unit>, fourth as String)
    3 -> runDownload(third as DownloadTask, fourth as String)
    4 -> runProgress(second as ProgressOptions, third as suspend (Flow<Any?>) -> Any?, fourth as ProgressReporter)
    6 -> runTableLock(receiver as FlowCollector<Any?>, second as TableObserver, third as IntArray, fourth as Array<String>)
    else -> runPolling(receiver as CoroutineScope, second as PollingTarget, third as MutableState<Boolean>, fourth as MutableState<Int>)
}


@Suppress("UNCHECKED_CAST")
private suspend fun runPreview(holder: TextClassifierHolder, block: Function2<*, *, *>): Any? {
    // Reuse the cached classifier while it is alive, otherwise wait at most 300 ms for a new one.
    val textClassifier = holder.mutex.withLock {
        // Holding the mutex across both the check and the load lets only one caller at a time
        // perform this lookup.
        val current = holder.textClassifier
        if (current != null && !current.isDestroyed) {
            current
        } else {
            withTimeoutOrNull(300L, SuspendLoader(21, holder, null) as suspend CoroutineScope.() -> TextClassifier?)
        }
    }
    // Either timeout yields null: a slow load passes a null classifier on to the block, and a
    // block slower than 200 ms makes runPreview return null.
    return withTimeoutOrNull(200L, TextClassifierBlock(textClassifier, block, null) as suspend CoroutineScope.() -> Any?)
}

/**
 * The status check runs on IO and the callback on Main, and isMounting stays true for the whole
 * span between them.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun runStateToggle(isMounting: MutableState<Boolean>, onOther: () -> Unit, context: Context, onResult: () -> Unit): Any? {
    isMounting.value = true
    val status = withContext(Dispatchers.IO, StatusCheckBlock(2, null) as suspend CoroutineScope.() -> CheckResult)
    // Ordinals 0, 1 and 3 end in onResult and ordinal 2 in onOther, each wrapped in its own block
    // with its own int argument.
    when (status.ordinal) {
        0 -> withContext(Dispatchers.Main, ContextCallbackBlock(context, onResult, null, 5) as suspend CoroutineScope.() -> Any?)
        1 -> withContext(Dispatchers.Main, MainCallbackBlock(onResult, null, 5) as suspend CoroutineScope.() -> Any?)
        2 -> withContext(Dispatchers.Main, MainCallbackBlock(onOther, null, 4) as suspend CoroutineScope.() -> Any?)
        3 -> withContext(Dispatchers.Main, MainCallbackBlock(onResult, null, 6) as suspend CoroutineScope.() -> Any?)
        else -> throw NoWhenBranchMatchedException()
    }
    isMounting.value = false
    return Unit
}

private suspend fun runDownloadSuccess(url: String, name: String, onResult: Function1<Any?, Unit>, savePath: String): Any? {
    val task = DownloadTask(url, name, onResult)
    val result = withContext(Dispatchers.IO + TaskNameElement(url)) {
        runDownload(task, savePath)
    } as DownloadResult
    // The url leaves activeDownloads before the result is posted, whether the download succeeded
    // or failed.
    DownloadRegistry.activeDownloads.remove(url)
    DownloadRegistry.results.post(result)
    return Unit
}

/**
 * Every failure returns a DownloadFailed with a message instead of throwing; only a file that is
 * fully written and renamed yields DownloadSucceeded with the relative path.
 */
private suspend fun runDownload(task: DownloadTask, savePath: String): Any? {
    val semanticId = task.url
    var path: String? = null
    val parts = semanticId.split("://")
    if (parts.size == 2) {
        val afterScheme = parts[1]
        val clean = afterScheme.substringAfter('/', afterScheme)
        if (clean.isNotEmpty() && clean != parts[1]) {
            path = clean
        }
    }
    if (path == null) {
        return DownloadFailed(semanticId, "download failed! download path is not correct!")
    }

    val response = try {
        val api = task.downloadApi.value
            ?: return DownloadFailed(semanticId, "download failed! get downloadApi is failed!")
        api.download(path)
            ?: return DownloadFailed(semanticId, "download failed! get downloadApi is failed!")
    } catch (e: Exception) {
        return DownloadFailed(semanticId, "download failed! response exception: ${e.message}")
    }

    if (!response.isSuccessful()) {
        return DownloadFailed(semanticId, "download failed! response is not successful! code: ${response.code()}  message: ${response.message()}")
    }

    val stream: InputStream = try {
        response.body()?.byteStream()
            ?: return DownloadFailed(semanticId, "download failed! responseInputSteam is null!")
    } catch (e: Exception) {
        return DownloadFailed(semanticId, "download failed! responseInputSteam exception: ${e.message}")
    }

    // Writing to savePath plus ".tmp" and renaming at the end keeps a partly written file out of
    // savePath.
    val tempName = savePath + ".tmp"
    val tempFile: File = FileStorage.create(tempName)
        ?: run {
            // The stream is closed here because no use block owns it on this path.
            stream.close()
            return DownloadFailed(semanticId, "download failed! get saveFile failed!")
        }

    try {
        // use closes both streams even when a write throws; read returns -1 at the end of the
        // stream, and the > 0 test also stops on a read of 0.
        FileOutputStream(tempFile).use { output ->
            stream.use { `in` ->
                val data = ByteArray(1024)
                var read: Int
                while (`in`.read(data).also { read = it } > 0) {
                    output.write(data, 0, read)
                }
                output.flush()
            }
        }
    } catch (e: Exception) {
        return DownloadFailed(semanticId, "download failed! saveFile Exception! ${e.message}")
    }

    if (!FileStorage.rename(tempName, savePath)) {
        return DownloadFailed(semanticId, "download failed! rename temp file failed!")
    }

    return DownloadSucceeded(semanticId, path)
}

@Suppress("UNCHECKED_CAST")
private suspend fun runProgress(options: ProgressOptions, collector: suspend (Flow<Any?>) -> Any?, reporter: ProgressReporter): Any? {
    // A disabled option returns at once, without touching the channel.
    if (!options.enabled) return Unit
    val called = Ref.BooleanRef()
    // consumeAsFlow lets the channel be collected only once, and onStart hands called to the
    // marking block when collection begins.
    val flow = (reporter.channel as Channel<Any?>).consumeAsFlow()
        .onStart(MarkCollectedBlock(1, called, null) as suspend FlowCollector<Any?>.() -> Unit)
    collector(flow)
    // called is read only after collector returns, and false means the progress flow counts as
    // never collected.
    if (!called.element) throw IllegalStateException("You must collect the progress flow")
    return Unit
}

@Suppress("UNCHECKED_CAST")
private suspend fun runTableLock(collector: FlowCollector<Any?>, tracker: TableObserver, tableIds: IntArray, tableNames: Array<String>): Any? {
    // Use counts per table id are raised under the lock, and only a count going from 0 to 1 sets
    // needsSync and triggers the sync block; ids [2, 2] add 2 to counts[2] yet sync once.
    val tableStates = tracker.tableStates
    var useCountChanged = false
    val lock = tableStates.lock as ReentrantLock
    lock.lock()
    try {
        for (tableId in tableIds) {
            val counts = tableStates.useCounts as LongArray
            val prevUseCount = counts[tableId]
            counts[tableId] = prevUseCount + 1
            if (prevUseCount == 0L) {
                tableStates.needsSync = true
                useCountChanged = true
            }
        }
    } finally {
        lock.unlock()
    }
    if (useCountChanged) {
        val context = android.support.v4.media.session.a_2.E(tracker.database, false)
        withContext(context, SyncTablesBlock(12, tracker, null) as suspend CoroutineScope.() -> Any?)
    }
    try {
        // Never returns normally; only cancellation or failure ends the collection.
        tracker.versions.collect(TableChangeCollector(kotlin.jvm.internal.H_2(0), collector, tableNames, tableIds, 3))
    } catch (e: Throwable) {
        // Any throwable, cancellation included, undoes the counts added at the start; a count
        // dropping from 1 to 0 sets needsSync again, and the throwable is then rethrown.
        val removeLock = tableStates.lock as ReentrantLock
        removeLock.lock()
        try {
            for (tableId in tableIds) {
                val counts = tableStates.useCounts as LongArray
                val prevObserverCount = counts[tableId]
                counts[tableId] = prevObserverCount - 1
                if (prevObserverCount == 1L) {
                    tableStates.needsSync = true
                }
            }
        } finally {
            removeLock.unlock()
        }
        throw e
    }
}


private suspend fun runPolling(scope: CoroutineScope, target: PollingTarget, timing: MutableState<Boolean>, counter: MutableState<Int>): Any? {
    // Nothing runs if the scope is already inactive or timing is off, and the first check comes 3
    // s after the start.
    if (!scope.isActive || !timing.value) return Unit
    delay(3000L)
    while (true) {
        // A finished session sets timing to false, which ends the loop at the next test; otherwise
        // onTick gets the count before the increment, so counter 4 calls onTick(4) and becomes 5.
        if (target.session.status.isFinished()) {
            timing.value = false
        } else {
            val current = counter.value
            counter.value = current + 1
            TickCounter.onTick(current)
        }
        if (!scope.isActive || !timing.value) break
        // delay throws on cancellation, so a cancelled scope also leaves the loop between checks.
        delay(3000L)
    }
    return Unit
}
