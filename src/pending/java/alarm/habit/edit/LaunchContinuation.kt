/*
 * Holds two resumable suspend lambdas. LaunchContinuation compares a DrinkWaterItem's count with
 * today's index and shows a HabitDeleteFragment dialog when the count is not below it. Otherwise
 * it either calls the remote delete or, without a stored token, updates the local store directly,
 * and label records which suspend call will resume. FlowCollectContinuation instances share an
 * AtomicInteger and a Channel, and whichever collector finishes or fails last closes the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.habit.edit

import androidx.compose.runtime.MutableState
import app.barcode.BarcodeWriter
import app.continuations.ChannelEmitter
import app.coroutine2.ProcessRepository
import app.delete.HabitDeleteFragment
import app.dialog.BaseDialogFragment
import app.progress2.DrinkDataManager
import app.ui.callbacks.StartupTask
import app.util3.DateUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import process.api.ProcessDeleteRequestBody

/**
 * deleting is raised while the remote delete runs and cleared by finishDelete; every call to
 * onDismiss in this class passes false.
 */
internal class LaunchContinuation(
    val item: DrinkWaterItem,
    private val deleting: MutableState<Boolean>,
    private val onDismiss: (Boolean) -> Unit,

    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // A count at or above today's index is not deleted: with count 12 and index 12,
                // the dialog is shown and onDismiss(false) follows.
                index = DateUtils.getTodayIndex()
                if (item.count >= index) {
                    BaseDialogFragment.show2(HabitDeleteFragment(), null, 7)
                    onDismiss.invoke(false)
                    return Unit
                }
                // With a token the remote delete runs; without one, control leaves the when and
                // reaches the local update below.
                val hasInternet = BarcodeWriter.hasStoredToken()
                if (hasInternet) {
                    deleting.value = true
                    label = 1
                    val code = item.count
                    // Runs the request on this continuation; a suspension resumes here with label 1.
                    val outcome = (suspend {
                        ProcessRepository.deleteRecord(
                            ProcessDeleteRequestBody(code, listOf(), true),
                        )
                    }).startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // A delete that returned without suspending is finished here directly; a
                    // suspended one reaches finishDelete through label 1.
                    return finishDelete(outcome as Boolean, deleting, item.count)
                }
            }
            1 -> {
                return finishDelete((result.getOrThrow() as Boolean), deleting, item.count)
            }
            // Label 2 resumes after the error task started in finishError; this branch only
            // rethrows a failure and does not call onDismiss.
            2, 3 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // This is the same local update as the success path of finishDelete: it stores item.count
        // against a fixed Long, calls getOrLoadRecord for it, then posts to changeNotifier before
        // dismissing.
        val instance = DrinkDataManager.Companion.instance
        DrinkDataManager.store().put(
            item.count,
            946707492L,
        )
        instance.getOrLoadRecord(item.count, true)
        DrinkDataManager.changeNotifier.post(Unit)
        onDismiss.invoke(false)
        return Unit
    }

    private var index: Int = 0

    private var label: Int = 0

    private fun finishDelete(
        success: Boolean,
        updating: MutableState<Boolean>,
        code: Int,
    ): Any? {
        // The flag is cleared before branching, so the progress state resets whether the delete
        // succeeded or failed.
        updating.value = false
        if (!success) {
            return finishError()
        }
        val instance = DrinkDataManager.Companion.instance
        DrinkDataManager.store().put(
            code,
            946707492L,
        )
        instance.getOrLoadRecord(code, true)
        DrinkDataManager.changeNotifier.post(Unit)
        onDismiss.invoke(false)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun finishError(): Any? {
        // The error task runs on Dispatchers.Main through withContext; label 2 is set first so
        // that a suspension resumes into the 2, 3 branch.
        val task = StartupTask(2, 6, null) as suspend CoroutineScope.() -> Any?
        label = 2
        val outcome = (suspend {
            withContext(Dispatchers.Main, task)
        }).startCoroutineUninterceptedOrReturn(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(it: CoroutineScope, task: Continuation<Unit>): Any? {
        return (create(it, task) as LaunchContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchContinuation(item, deleting, onDismiss, completion as Continuation<Any?>)
    }
}

/**
 * Collects flows[index]. count must start at the number of collectors sharing resultChannel,
 * because every run of one collector decrements it exactly once, whether it finishes or throws.
 */
internal class FlowCollectContinuation(
    val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val count: AtomicInteger,
    private val resultChannel: Channel<Any?>,

    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (generationNumber) {
            0 -> {
                result.getOrThrow()
                // A failure while starting collection still counts this collector as done before
                // the error is rethrown, so the channel closes even when the last flow fails.
                try {
                    val flow = flows[index]
                    val combinerChannel = ChannelEmitter(resultChannel, index)
                    generationNumber = 1
                    val outcome = (suspend {
                        flow.collect(combinerChannel)
                    }).startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (throwable: Throwable) {
                    // With three collectors and count 3, two finishing leave 1; if this third one
                    // fails, the count drops to 0, the channel closes with no cause, and the
                    // failure is then rethrown.
                    if (count.decrementAndGet() == 0) {
                        resultChannel.close(null)
                    }
                    throw throwable
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                } catch (th: Throwable) {
                    if (count.decrementAndGet() == 0) {
                        resultChannel.close(null)
                    }
                    throw th
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The last finished flow closes the shared channel.
        if (count.decrementAndGet() == 0) {
            resultChannel.close(null)
        }
        return Unit
    }

    private var generationNumber: Int = 0

    /**
     * Each launch gets its own copy with its own label, while flows, count and resultChannel stay
     * shared among the copies.
     */
    override fun invoke(it: CoroutineScope, task: Continuation<Unit>): Any? {
        return (create(it, task) as FlowCollectContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectContinuation(flows, index, count, resultChannel, completion as Continuation<Any?>)
    }
}
