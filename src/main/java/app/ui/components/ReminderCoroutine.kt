package app.ui.components

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import ai.chat2.ChatViewModel
import ai.chat2.ViewModelAction
import ai.chat3.QuickOption
import debug.DebugFlags
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import app.util3.Logger2
import app.drink.process.ProcessRecordMapper
import app.drink.process.SyncProcessDao
import app.common.AppResources
import app.sync.HabitSyncManager
import app.core2.setValue
import life.enerjoy.alarm.R

// Several suspend blocks sharing one class; kind selects the block that runs.
class ReminderCoroutine : pb.SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * invoke always builds a fresh copy through create and runs it from label 0, so each call gets
     * its own state.
     */
    val kind: Int
    val time: Long
    val payload: Any?

    // State-machine label; kind 3 uses it to carry its int argument instead.
    var label: Int = 0

    constructor(time: Long, payload: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.time = time
        this.payload = payload
    }

    /**
     * Holds the same fields as the first constructor; only the parameter order differs, so the two
     * can be told apart by type.
     */
    constructor(payload: Any?, time: Long, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.payload = payload
        this.time = time
    }

    /**
     * Kind 3 has no suspension points, so label carries its int argument, and create copies it
     * across.
     */
    constructor(repository: SyncProcessDao, time: Long, label: Int, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.kind = 3
        this.payload = repository
        this.time = time
        this.label = label
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return when (kind) {
            0 -> ReminderCoroutine(time, payload as androidx.compose.runtime.MutableState<Any?>, completion, 0)
            1 -> ReminderCoroutine(time, payload as T0.PointerInputHandler, completion, 1)
            2 -> ReminderCoroutine(payload as ChatViewModel, time, completion, 2)
            3 -> ReminderCoroutine(payload as SyncProcessDao, time, label, completion)
            else -> ReminderCoroutine(payload as z1.TimedWaitHolder, time, completion, 4)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as ReminderCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // Kind 0 waits for time, then sets payload to true. A resume arrives with
                        // label 1 and goes straight to setValue.
                        m6.Results.throwOnFailure(result)
                        label = 1
                        if (Ib.SuspendCalls.delay(time, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (payload as androidx.compose.runtime.MutableState<Any?>).setValue(true)
                return Unit
            }
            1 -> {
                when (label) {
                    // Labels 0 and 1 share this branch, so a resume after the first wait falls
                    // into the second one.
                    0, 1 -> {
                        m6.Results.throwOnFailure(result)
                        if (label == 0) {
                            label = 1
                            // The two waits add up to time; for example, time 100 waits 92 and
                            // then 8.
                            if (Ib.SuspendCalls.delay(time - 8L, this) === suspended) {
                                return suspended
                            }
                        }
                        label = 2
                        if (Ib.SuspendCalls.delay(8L, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val continuation = (payload as T0.PointerInputHandler).continuation
                // With no pending continuation, nothing is resumed.
                if (continuation != null) {
                    continuation.resumeWith(Result.failure(PointerEventTimeoutCancellationException(time)))
                }
                return Unit
            }
            2 -> {
                val viewModel = payload as ChatViewModel
                val options = viewModel.quickOptions
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        if (DebugFlags.enabled) {
                            Logger2.instance.javaClass
                        }
                        // selectedTime is set before the 500 wait, not after it.
                        viewModel.selectedTime.value = time
                        label = 1
                        if (Ib.SuspendCalls.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    2 -> {
                        m6.Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The options are replaced only when there is exactly one entry. label is set to 2
                // first, so a later resume with label 2 returns at once.
                if ((options.value as List<*>).size == 1) {
                    val list =
                        listOf(*
                            arrayOf(
                                QuickOption(AppResources.getStringRes(R.string.ai_chat_try_again), true, ViewModelAction(viewModel, 1)),
                                QuickOption(AppResources.getStringRes(R.string.ai_chat_start_over), true, ViewModelAction(viewModel, 2)),
                                QuickOption(AppResources.getStringRes(R.string.ai_chat_not_now), true, ViewModelAction(viewModel, 3)),
                            ),
                        )
                    label = 2
                    options.value = list
                }
                return Unit
            }
            3 -> {
                m6.Results.throwOnFailure(result)
                // Here label is the lookup key, not a state. A missing record ends the block
                // without syncing.
                val record: RoomProcessTargetRecord? = (payload as SyncProcessDao).dao.getTargetRecord(label, time)
                if (record == null) {
                    return Unit
                }
                val action: RoomProcessRecordAction = ProcessRecordMapper.toRecordAction(record, emptyList())
                HabitSyncManager.pushProcessRecordAction(action)
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val dispatcher = (payload as z1.TimedWaitHolder).wait
                        label = 1
                        // Kind 4 waits on dispatcher.waitFor with time; if that suspends, the resume
                        // arrives with label 1.
                        if (dispatcher.waitFor(time, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
