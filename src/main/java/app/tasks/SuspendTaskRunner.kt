/*
 * Runs one of many unrelated suspend tasks behind a single Function2, so it can be passed wherever
 * a suspend lambda with a receiver is expected. A constructor stores a case number, up to three
 * untyped arguments and a start index. invoke starts execute as a coroutine on the given receiver,
 * and execute casts the stored arguments to the types the chosen case needs. The cases cover data
 * loading, billing, WorkManager foreground and network-constraint tracking, Compose animations and
 * state updates, bring-into-view queuing, drag reordering, favorite toggling, snapshot apply
 * notifications and image saving. The stored fields are never reassigned, so one instance can be
 * invoked again, and each call runs its case from the start. Arguments whose types do not fit the
 * case throw ClassCastException when that case reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import account.AccountEvent
import account.LoggedOutEvent
import account.PendingEvent
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.IndexedCallback
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.WorkSpec
import anchors.DragAnchor
import applying.ApplyState
import auth.Expression
import auth.ResetStatus
import app.auth.LoginViewModel
import authui.TypingTask
import app.billing2.BillingRepository as BillingManager
import bounds.RectProvider
import bringinto.RectRequest
import bringinto.ViewResponder
import callbacks.ForegroundTask
import callbacks.StateForwarder
import cancel.RemoveOnCancel
import cards.ImageCard
import catalog.VideoIndex
import cleanup.Unregister
import closing.CloseBlock
import app.tasks.ExplainCallback
import com.testsolution.ids.IDs
import constraints.WorkConstraintsTracker
import controllers.ConstraintController
import app.dialog.BaseDialogFragment
import flows.CombinedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import flows.StateCollector
import androidx.compose.ui.focus.FocusRequester
import app.routine.detail.DiscoverFavoriteManager
import gallery.ImagePreviewFragment
import gate.SubscribeAction
import androidx.compose.ui.geometry.Rect
import handling.InteractionHandler
import idinfo.IdError
import interaction.Interaction
import interaction.PressInteraction
import interaction.PressSource
import jobs.CloseJob
import jobs.OpenJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.lazy.LazyListItemInfo
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import app.auth.LoginResult
import app.auth.LoginResult.AppNotInstall as ProviderFailure
import app.auth.LoginResult.SignInError as RequestFailure
import media.ScanListener
import naming.FileNames
import androidx.navigation.NavBackStackEntry
import netconstraint.ConstraintListener
import netconstraint.ConstraintsMet
import netconstraint.ConstraintsNotMet
import netconstraint.IndividualNetworkCallback
import netconstraint.NetworkConstraintController
import netconstraint.SharedNetworkCallback
import permhub.Permissions
import permission.GrantedCallback
import player.PlayerFlags
import pointer.PointerChange
import pointer.PointerNode
import pointer.PointerScope
import app.sync3.SyncProgressController
import pulse.PulseTask
import query.QueryParams
import reorder.AwaitDownTask
import reorder.DragEndAction
import reorder.DragLoopTask
import reorder.DragMoveAction
import reorder.DragStart
import reorder.DragTrackTask
import ui.lazylist.ItemPosition
import reorder.ReorderState
import screens.Gates
import screens.ScreenHost
import session.UserSession
import shared.Page
import shared.SharedViewModel
import sheet.SheetState
import sheet.SheetStep
import signin.SignInMethod
import snackbar.SnackbarController
import snapshot.Snapshots
import androidx.sqlite.SQLiteStatement
import sqltasks.QueryStep
import sqltasks.WriteStep
import storage.Store
import app.res.AppStrings
import tracking.IdTracker
import transition.SeekController
import app.util.Helpers
import app.animation4.DiscoverVideoFragment
import workcore.NetConstraints
import workcore.WorkLog
import workcore.Worker
import workrun.FutureWaits
import workrun.WorkerRunner
import androidx.work.ForegroundUpdater
import java.io.File
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.billing3.launchPurchase
import debug.DebugFlags
import life.enerjoy.alarm.main.sharedModel
import life.enerjoy.alarm.module.account.settings.handlePending
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import scrolling.PendingRequest
import scrolling.TimeoutTask
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.foundation.layout.size
import life.enerjoy.alarm.R

/**
 * caseId picks the branch of execute. first, second and third hold that branch's arguments in
 * positions fixed for each case, and startIndex is read only by case 25.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner private constructor(
    private val caseId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val startIndex: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Leaves first and second null and startIndex 0, so it fits cases that read only third and the
     * receiver.
     */
    constructor(caseId: Int, third: Any?) : this(caseId, null, null, third, 0)

    /**
     * Fixes caseId to 25 and stores data, selectedIndex and highlightedIndex as first, second and
     * third. startIndex becomes the lower bound of the range checked in that case.
     */
    constructor(
        startIndex: Int,
        data: LongGraphData,
        selectedIndex: State<*>,
        highlightedIndex: MutableIntState
    ) : this(25, data, selectedIndex, highlightedIndex, startIndex)

    /**
     * Takes the arguments in field order and the case number last. startIndex is 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) : this(caseId, first, second, third, 0)

    /**
     * Leaves first null and startIndex 0.
     */
    constructor(second: Any?, third: Any?, caseId: Int) : this(caseId, null, second, third, 0)

    // Every call starts a fresh run of the selected task with the given receiver.
    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? {
        // The wrapper makes the receiver the lambda's this. startCoroutineUninterceptedOrReturn
        // runs it on the caller's thread without dispatching and returns either the finished
        // result or COROUTINE_SUSPENDED. In the suspended case, completion receives the result
        // later.
        val block: suspend Any?.() -> Any? = { execute(this) }
        return block.startCoroutineUninterceptedOrReturn(receiver, completion)
    }

    /**
     * Most cases produce Unit, and cases 3 and 4 also return Unit early. Case 2 returns whatever
     * FutureWaits.await yields, and case 28 returns the result of pool.useWriter.
     */
    private suspend fun execute(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                val params = third as QueryParams
                val loader = second as DetailLoader
                val results = loader.results
                // The params are emitted on requests before any result is emitted, so collectors
                // of requests see a request ahead of its result.
                loader.requests.emit(params)
                // A targetId of 0 selects loadDefault. Any other value, negative ones included,
                // goes to loadById, and that result is emitted on the same results flow.
                if (params.targetId() != 0L) {
                    results.emit(DetailLoader.loadById(loader, params.targetId()))
                } else {
                    results.emit(DetailLoader.loadDefault(loader))
                }
                Unit
            }
            1 -> {
                val dataSource = BillingManager.billingDataSource
                val activity = first as FragmentActivity
                val productId = second as String
                val offerToken = third as String
                // Billing preparation and the id tracker refresh both finish before the GAID is
                // read.
                BillingManager.prepare()
                IdTracker.refresh()
                val gaid = IDs.instance.getGAID()
                val id = gaid.first as String
                val error = gaid.second as IdError
                // The lookup error is reported together with the id, whatever the outcome of the
                // lookup.
                IdTracker.report(error, id, "gaid")
                val country = Locale.getDefault().country
                val userId = UserSession.userId()
                // When userId is empty, accountId is built by Helpers.concat from the id, a colon
                // and the country. Otherwise it is id:country:userId, so id abc, country US and
                // user 42 give abc:US:42.
                val accountId = if (userId.length == 0) Helpers.concat(id, ":", country) else "$id:$country:$userId"
                dataSource.launchPurchase(activity, productId, offerToken, accountId)
                Unit
            }
            2 -> {
                val worker = second as Worker
                val runner = first as WorkerRunner
                val appContext = runner.appContext
                val workSpec = runner.workSpec
                val foregroundUpdater = third as ForegroundUpdater
                val taskExecutor = runner.taskExecutor
                // The foreground step is dispatched on the main thread before startWork when the
                // spec's expedited flag is set and the API level is below 31. startWork runs only after it
                // returns.
                if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                    // withContext suspends this case until ForegroundTask finishes on a dispatcher
                    // backed by the task executor's main-thread executor.
                    val mainThreadExecutor = taskExecutor.mainThreadExecutor
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        ForegroundTask(worker, workSpec, foregroundUpdater, appContext, null, 20)
                            as suspend CoroutineScope.() -> Any?
                    )
                }
                WorkLog.get()
                // startWork returns a future. FutureWaits.await suspends on it with the worker,
                // and its value becomes this case's result.
                val future = worker.startWork()
                FutureWaits.await(future, worker)
            }
            3 -> {
                val visible = third as State<Boolean>
                // When visible is false, nothing animates and the dialog is left open.
                if (!visible.value) {
                    return Unit
                }
                val animatable = first as Animatable<Float, AnimationVector1D>
                // animateTo suspends for the whole 200 ms fade to 0, so the dialog is dismissed
                // only after it ends. If this coroutine is cancelled during the fade, the
                // dismissal is skipped.
                animatable.animateTo(0.0f, tween(durationMillis = 200, easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
                val dialog = second as BaseDialogFragment
                // CloseJob runs in a fresh MainScope that is not tied to this coroutine, so
                // cancelling this coroutine does not stop it.
                MainScope().launch(block = CloseJob(2, 3, null) as suspend CoroutineScope.() -> Unit)
                dialog.dismiss()
                Unit
            }
            4 -> {
                // The receiver is the producer side of a channel. When networkRequest returns
                // null, the channel is closed at once and collectors complete without receiving
                // any value.
                val producer = receiver as ProducerScope<Any?>
                val request = (second as NetConstraints).networkRequest()
                if (request == null) {
                    producer.channel.close()
                    return Unit
                }
                val controller = third as NetworkConstraintController
                // The timeout job runs in the producer's scope and is given to the state forwarder
                // together with the producer.
                val timeout = producer.launch(
                    block = TimeoutTask(controller, producer, null, 19) as suspend CoroutineScope.() -> Unit
                )
                val onState = StateForwarder(7, timeout, producer)
                val unregister: Unregister
                // From API 30, one shared default-network callback serves every listener, keyed by
                // its forwarder. Below API 30, each collector registers its own callback for its
                // own request.
                if (Build.VERSION.SDK_INT >= 30) {
                    val shared = SharedNetworkCallback
                    val connManager = controller.connManager
                    // The lock makes the empty check, the insert, the registration and the
                    // capability read one step with respect to other listeners.
                    synchronized(SharedNetworkCallback.lock) {
                        val listeners = SharedNetworkCallback.listeners
                        val empty = listeners.isEmpty()
                        listeners.put(onState, request)
                        // The shared callback is registered once for the first listener.
                        if (empty) {
                            WorkLog.get()
                            connManager.registerDefaultNetworkCallback(shared)
                        }
                        WorkLog.get()
                        val capabilities: NetworkCapabilities?
                        if (SharedNetworkCallback.hasCapabilities) {
                            capabilities = SharedNetworkCallback.capabilities
                        } else {
                            capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
                            SharedNetworkCallback.capabilities = capabilities
                            SharedNetworkCallback.hasCapabilities = true
                        }
                        // Each new listener gets an immediate ConstraintsMet or ConstraintsNotMet,
                        // based on whether the request can be satisfied by the current
                        // capabilities, without waiting for a network change.
                        onState.invoke(if (request.canBeSatisfiedBy(capabilities)) ConstraintsMet else ConstraintsNotMet(7))
                    }
                    unregister = Unregister(onState, connManager, shared, 2)
                } else {
                    val connManager = controller.connManager
                    val callback = IndividualNetworkCallback(onState)
                    // registered stays false when registration throws, and it is passed to
                    // Unregister with the callback.
                    val registered = Ref.BooleanRef()
                    try {
                        WorkLog.get()
                        connManager.registerNetworkCallback(request, callback)
                        registered.element = true
                    } catch (ex: RuntimeException) {
                        // Only a RuntimeException whose class name ends in
                        // TooManyRequestsException is absorbed, and it is reported as constraints
                        // not met. Any other exception is rethrown.
                        if (!ex.javaClass.name.endsWith("TooManyRequestsException")) {
                            throw ex
                        }
                        WorkLog.get()
                        onState.invoke(ConstraintsNotMet(7))
                    }
                    unregister = Unregister(registered, connManager, callback, 1)
                }
                // awaitClose keeps the producer suspended until the channel is closed or the
                // collector cancels, then runs the CloseBlock built from unregister.
                producer.awaitClose(CloseBlock(unregister) as () -> Unit)
                Unit
            }
            5 -> {
                val spec = second as WorkSpec
                val tracker = first as WorkConstraintsTracker
                // Only controllers that report a constraint for this spec are kept, and each one
                // contributes a flow tracking the spec's constraints.
                val flows = tracker.controllers
                    .filter { (it as ConstraintController).hasConstraint(spec) }
                    .map { (it as ConstraintController).track(spec.constraints) }
                // CombinedFlow merges the flows, and distinctUntilChanged drops repeated values,
                // so the listener hears only changes in the combined state. collect suspends for
                // as long as the flow keeps emitting.
                val combined = CombinedFlow(flows.toList().toTypedArray(), 3).distinctUntilChanged()
                combined.collect(StateCollector(6, third as ConstraintListener, spec))
                Unit
            }
            6 -> {
                // shown is false for 200 ms while the reference gets the new string. Observers
                // then see shown turn true with the new text already in place.
                val shown = third as MutableState<Boolean>
                shown.value = false
                delay(200L)
                (first as Ref.ObjectRef<String>).element = second as String
                shown.value = true
                Unit
            }
            7 -> {
                val sheet = first as SheetState
                try {
                    // The offset animates to 0 with the given spec, and SheetStep runs on every
                    // animation frame with the anchor and the sheet.
                    sheet.offset.animateTo(
                        0.0f,
                        second as AnimationSpec<Float>,
                        block = SheetStep(third as DragAnchor, sheet, 1) as Animatable<Float, AnimationVector1D>.() -> Unit
                    )
                    // settled becomes true only when the animation completes. A cancelled
                    // animation leaves it untouched.
                    sheet.settled.value = true
                } finally {
                    // Clearing dragging in finally resets it on completion, on cancellation and on
                    // any other exception.
                    sheet.dragging.value = false
                }
                Unit
            }
            8 -> {
                val responder = first as ViewResponder
                val node = responder.scrollNode
                val coordinates = second as LayoutCoordinates
                val rectProvider = third as RectProvider
                val request = RectRequest(responder, coordinates, rectProvider)
                // RectRequest yields the rectangle to bring into view, or null. The case ends at
                // once when that rectangle is null or already lies inside the viewport.
                val bounds = request.invoke() as Rect?
                if (bounds != null && !node.isInView(bounds, node.viewportSize)) {
                    // The caller stays suspended until its queued entry is resumed or cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val pending = PendingRequest(request, continuation)
                        val queue = node.requestQueue
                        val requests = queue.requests as MutableVector<Any?>
                        // The bounds are read again inside the suspension. A null value here
                        // resumes the caller immediately without queuing anything.
                        val current = request.invoke() as Rect?
                        if (current == null) {
                            continuation.resume(Unit)
                        } else {
                            // RemoveOnCancel, built with the queue and this pending entry, is
                            // registered as the cancellation handler before the entry is queued.
                            continuation.invokeOnCancellation(RemoveOnCancel(27, queue, pending) as (Throwable?) -> Unit)
                            // Newest requests come last; insert after the first one that fully contains this one.
                            run insert@{
                                for (index in (0 until requests.size).reversed()) {
                                    val other = (requests.content[index] as PendingRequest).currentBounds.invoke() as Rect?
                                    if (other != null) {
                                        // When other contains current, the intersection equals
                                        // current, and the new entry goes right after other. For
                                        // example, current (10,10,20,20) inside other (0,0,50,50)
                                        // gives the overlap (10,10,20,20).
                                        val overlap = current.intersect(other)
                                        if (overlap == current) {
                                            requests.add(index + 1, pending)
                                            return@insert
                                        }
                                        // When neither rectangle contains the other, every entry
                                        // from this index to the end is cancelled, and the scan
                                        // continues with older entries. When other lies inside
                                        // current, nothing happens and the scan also continues.
                                        if (overlap != other) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            for (i in requests.size - 1 downTo index) {
                                                (requests.content[i] as PendingRequest).continuation.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // This is reached when no queued rectangle contains the new one,
                                // and the entry then goes to the front, the oldest position.
                                requests.add(0, pending)
                            }
                            // The animation is started only when none is running.
                            if (!node.animating) {
                                node.startAnimation()
                            }
                        }
                    }
                }
                Unit
            }
            9 -> {
                val target = third as MutableState<Boolean>
                var done = false
                // On ResetSuccess, the target turns true after 400 ms. Any other status sets it
                // false at once.
                if ((second as State<ResetStatus>).value == ResetStatus.ResetSuccess) {
                    delay(400L)
                    done = true
                }
                target.value = done
                Unit
            }
            10 -> {
                val result = (third as State<LoginResult>).value
                // ProviderFailure shows a single fixed snackbar, RequestFailure picks its message
                // by connectivity, and any other result shows nothing.
                if (result is ProviderFailure) {
                    val snackbar = first as SnackbarController
                    val method = SignInMethod.EmailSignIn
                    snackbar.show(AppStrings.get(2131952063, "Google"), R.drawable.img_alert_neutral, 3000L)
                } else if (result is RequestFailure) {
                    val context = second as Context?
                    var connected = false
                    if (context != null) {
                        // activeNetworkInfo is read inside a try, so an exception leaves info
                        // null. A null info or a null context both count as offline.
                        val manager = context.getSystemService("connectivity") as ConnectivityManager
                        var info: NetworkInfo? = null
                        try {
                            info = manager.activeNetworkInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (info != null) {
                            connected = info.isAvailable
                        }
                    }
                    val snackbar = first as SnackbarController
                    // When connected, one message is shown with the neutral icon. When offline,
                    // the retry text is shown with another drawable. Each is shown for 3000 ms.
                    if (connected) {
                        snackbar.show(AppStrings.get(2131952991), R.drawable.img_alert_neutral, 3000L)
                    } else {
                        snackbar.show(AppStrings.get(R.string.common_error_retry), 2131231505, 3000L)
                    }
                }
                Unit
            }
            11 -> {
                val message = Helpers.eventLog(
                    "Forgetpassword_Page_Viewed", "event: ", "Forgetpassword_Page_Viewed", "message", null
                )
                // The page view is logged to Crashlytics before the expression changes.
                FirebaseCrashlytics.getInstance().log(message)
                (first as LoginViewModel).setExpression(Expression.Doubt)
                // Focus is requested only when the text is non-empty, and only after a 300 ms
                // wait.
                if ((third as State<String>).value.length > 0) {
                    delay(300L)
                    (second as FocusRequester).requestFocus()
                }
                Unit
            }
            12 -> {
                (third as ReceiveChannel<Unit>).consume {
                    for (unit in this) {
                        ApplyState.pending.set(false)
                        // Only the read of the current snapshot's modified set is held under
                        // Snapshots.lock. Notifications are sent after the lock is released, and a
                        // null or empty set sends none.
                        val hasChanges = synchronized(Snapshots.lock) {
                            val modified = Snapshots.current.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            Snapshots.sendApplyNotifications()
                        }
                    }
                }
                Unit
            }
            13 -> {
                val event = second as State<AccountEvent>
                // A pending event goes to handlePending with the fragment and the snackbar. A
                // logged-out event is only logged, and other values do nothing.
                if (event.value == PendingEvent) {
                    AccountSettingsFragment.handlePending(third as AccountSettingsFragment, first as SnackbarController)
                } else if (event.value == LoggedOutEvent) {
                    val message = Helpers.eventLog(
                        "Account_Logout_Success", "event: ", "Account_Logout_Success", "message", null
                    )
                    FirebaseCrashlytics.getInstance().log(message)
                }
                Unit
            }
            14 -> {
                val uploading = third as MutableState<Boolean>
                if (DebugFlags.enabled) {
                    uploading.value
                }
                // While uploading is true and the device counts as offline, a retry snackbar is
                // shown and uploading is reset. When online, uploading stays true.
                if (uploading.value) {
                    val context = (first as UserAvatarClipFragment).context
                    var connected = false
                    // A null context, a failed lookup or a missing NetworkInfo all leave connected
                    // false.
                    if (context != null) {
                        val manager = context.getSystemService("connectivity") as ConnectivityManager
                        var info: NetworkInfo? = null
                        try {
                            info = manager.activeNetworkInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (info != null) {
                            connected = info.isAvailable
                        }
                    }
                    if (!connected) {
                        (second as SnackbarController).show(AppStrings.get(R.string.common_error_retry), 2131231505, 3000L)
                        uploading.value = false
                    }
                }
                Unit
            }
            15 -> {
                val pointer = first as PointerScope
                val startRef = second as Ref.ObjectRef<*>
                val endRef = third as Ref.ObjectRef<*>
                (pointer as PointerNode).awaitEvents(DragTrackTask(startRef, endRef, null))
                Unit
            }
            16 -> {
                val state = third as ReorderState
                val pointer = receiver as PointerScope
                // The case waits for a drag start on the state's channel, then for the matching
                // down change. A null change ends the case.
                val dragStart = state.dragStarts.receive() as DragStart
                val change = (pointer as PointerNode).awaitEvents(AwaitDownTask(dragStart, null)) as PointerChange?
                if (change != null) {
                    // The position is packed as two float bit patterns: x in the high half, y in the low half.
                    val position = change.position
                    // For example, x = 1.0f (bits 0x3F800000) and y = 2.0f (0x40000000) pack to
                    // 0x3F80000040000000. The shift and the mask recover 1.0f and 2.0f, which
                    // truncate to 1 and 2.
                    val x = Float.fromBits((position shr 32).toInt()).toInt()
                    val y = Float.fromBits((position and 0xffffffffL).toInt()).toInt()
                    // Only the coordinate along the list's axis is passed, and the other is 0.
                    // When startDrag returns false, no drag loop runs.
                    if (if (state.isVertical()) state.startDrag(0, y) else state.startDrag(x, 0)) {
                        val id = change.id
                        // DragLoopTask follows the pointer with this id, using two end actions and
                        // one move action bound to the same state.
                        pointer.awaitEvents(
                            DragLoopTask(id, DragEndAction(state, 0), DragEndAction(state, 1), DragMoveAction(state, 0), null)
                        )
                    }
                }
                Unit
            }
            17 -> {
                val target = third as LazyListItemInfo?
                val from = second
                val state = first as ReorderState
                val onMove = state.onMove
                // onMove receives the index and key of the dragged item and of the target. target
                // may be null, and null is then passed to indexOf and keyOf.
                onMove.invoke(
                    ItemPosition(state.indexOf(from), state.keyOf(from)),
                    ItemPosition(state.indexOf(target), state.keyOf(target))
                )
                val listState = state.listState
                // scrollToItem is called with the index and offset currently held in
                // listState.position, re-anchoring the list at those values after onMove.
                listState.scrollToItem(listState.position.index.intValue, listState.position.offset.intValue)
                Unit
            }
            18 -> {
                val scope = receiver as CoroutineScope
                // After 400 ms, TypingTask is launched in the receiver's scope with the animatable
                // and the text. This case returns without waiting for it.
                delay(400L)
                scope.launch(
                    block = TypingTask(second as Animatable<Float, AnimationVector1D>, third as String, null, 14)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            19 -> {
                val main = third as MainActivity
                val videoId = second as String
                delay(500L)
                var attempts = 0
                // Waits for the video to appear in the catalog, checking up to 15 times.
                while (attempts < 15) {
                    // A negative position means the video is not indexed yet, and each miss waits
                    // 100 ms. That gives at most about 500 + 15 × 100 = 2000 ms before the case
                    // ends without doing anything.
                    if (VideoIndex.positionOf(videoId) < 0) {
                        attempts++
                        delay(100L)
                        continue
                    }
                    // Premium users get the player page and fragment opened with the video id.
                    // Others go through the BeforeSubscribe gate with a SubscribeAction for this
                    // video.
                    if (SharedViewModel.premium) {
                        val sharedViewModel = main.sharedModel()
                        PlayerFlags.opened = true
                        sharedViewModel.viewModelScope.launch(
                            block = OpenJob(2, 16, null) as suspend CoroutineScope.() -> Unit
                        )
                        val fragment = DiscoverVideoFragment()
                        sharedViewModel.pageState.post(Page.PLAYER)
                        ScreenHost.open(fragment, bundleOf("enterId" to videoId), 6)
                    } else {
                        val sharedViewModel = main.sharedModel()
                        val action = SubscribeAction(videoId, sharedViewModel, 1)
                        Gates.enter("BeforeSubscribe", action)
                        // onClose is assigned only after Gates.enter has returned.
                        action.onClose = IndexedCallback(action, 2)
                    }
                    // break ends the loop after the first hit, whichever branch ran.
                    break
                }
                Unit
            }
            20 -> {
                val scope = receiver as CoroutineScope
                val progressController = second as SyncProgressController
                // Every 200 ms, while the scope is active and the controller is not finished,
                // progress grows by 0.01 and is capped at 0.99, and the callback runs after each
                // step. For example, 0.985 becomes 0.99, and after that no further steps or
                // callbacks happen.
                while (scope.isActive) {
                    delay(200L)
                    if (!progressController.finished) {
                        val progress = progressController.progress
                        if (progress < 0.99f) {
                            val next = progress + 0.01f
                            progressController.progress = if (next > 0.99f) 0.99f else next
                            (third as Function0<*>).invoke()
                        }
                    }
                }
                Unit
            }
            21 -> {
                (first as PressSource).onStart?.invoke()
                (second as InteractionHandler).handle(third as Interaction)
                Unit
            }
            22 -> {
                val interaction = second as PressInteraction
                // onEnd runs once when handle returns. It also runs when onStart or handle throws,
                // before the throwable is rethrown.
                try {
                    interaction.onStart?.invoke()
                    (third as InteractionHandler).handle(interaction)
                } catch (e: Throwable) {
                    interaction.onEnd?.invoke()
                    throw e
                }
                interaction.onEnd?.invoke()
                Unit
            }
            23 -> {
                val image = (first as ImageCard).image
                val favorite = third as MutableState<Boolean>
                val loading = second as MutableState<Boolean>
                // loading is true only while the add or remove call runs. favorite flips only when
                // that call reports a change, so a failed call leaves it as it was.
                loading.value = true
                // A current favorite is removed, and anything else is added.
                val changed = if (favorite.value) DiscoverFavoriteManager.removeFavorite(image.id) else DiscoverFavoriteManager.addFavorite(image.id)
                loading.value = false
                if (changed) {
                    favorite.value = !favorite.value
                }
                Unit
            }
            24 -> {
                val data = first as LongGraphData
                val favorite = third as MutableState<Boolean>
                val loading = second as MutableState<Boolean>
                loading.value = true
                // This follows the same flow as case 23, but uses the graph data's id.
                val changed = if (favorite.value) DiscoverFavoriteManager.removeFavorite(data.id) else DiscoverFavoriteManager.addFavorite(data.id)
                loading.value = false
                if (changed) {
                    favorite.value = !favorite.value
                }
                Unit
            }
            25 -> {
                // The accepted range runs from startIndex to startIndex plus the description
                // count, with both ends included. For example, startIndex 3 with 4 descriptions
                // keeps 3 through 7, while a selection of 8 resets the highlight to -1.
                val endIndex = (first as LongGraphData).descriptions.size + startIndex
                // The selected value must be a Number, and it is truncated to an Int.
                val selected = ((second as State<*>).value as Number).toInt()
                if (startIndex > selected || selected > endIndex) {
                    (third as MutableIntState).intValue = -1
                }
                Unit
            }
            26 -> {
                val url = second as String
                val fragment = first as ImagePreviewFragment
                // From API 33, the permission list is empty.
                val permissions = if (Build.VERSION.SDK_INT >= 33) {
                    emptyList()
                } else {
                    listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                }
                // The check is always for WRITE_EXTERNAL_STORAGE. 0 is
                // PackageManager.PERMISSION_GRANTED, and in that case the image is saved directly.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == 0
                ) {
                    saveImage(fragment, url)
                } else {
                    val context = fragment.context
                    // Otherwise the request goes through Permissions with an explain callback, and
                    // GrantedCallback gets the scope, the fragment and the url.
                    val request = Permissions.init(context as FragmentActivity).permissions(permissions)
                    request.explainCallback = ExplainCallback(fragment, 11)
                    request.request(GrantedCallback(third as CoroutineScope, fragment, url, 7))
                }
                Unit
            }
            27 -> {
                val backStack = second as State<List<*>>
                // The entry second from the top of the back stack is the seek target, so the stack
                // needs at least two entries.
                val entry = backStack.value[backStack.value.size - 2] as NavBackStackEntry
                (first as SeekController).seekTo((third as MutableFloatState).floatValue, entry)
                Unit
            }
            28 -> {
                val pool = (first as Store).pool
                val step = QueryStep(second as SQLiteStatement, third as Long?, null, 20)
                // QueryStep is wrapped in WriteStep and run through the pool's useWriter, and that
                // call's result is returned.
                pool.useWriter(WriteStep(step, null, 1))
            }
            else -> {
                val scope = receiver as CoroutineScope
                // After 8 s, PulseTask starts on the other animatable in the receiver's scope.
                // Meanwhile this animatable fades to 0 over 500 ms after a 100 ms delay.
                delay(8000L)
                scope.launch(
                    block = PulseTask(third as Animatable<Float, AnimationVector1D>, null, 23)
                        as suspend CoroutineScope.() -> Unit
                )
                val animatable = second as Animatable<Float, AnimationVector1D>
                animatable.animateTo(0.0f, TweenSpec(500, 100, CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)))
                val easing = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)
                // Each cycle waits 4000 ms, then rises to 10 at 325 ms and returns to 0 at 650 ms.
                // infiniteRepeatable never completes, so this call suspends until the coroutine is
                // cancelled.
                animatable.animateTo(
                    5.0f,
                    infiniteRepeatable(
                        keyframes {
                            delayMillis = 4000
                            durationMillis = 650
                            0.0f at 0 with easing
                            10.0f at 325 with easing
                            0.0f at 650 with easing
                        }
                    )
                )
                Unit
            }
        }
    }

    companion object {
        /**
         * Returns Unit whether or not anything is saved. A null bitmap stops the work before any
         * file is touched.
         */
        @JvmStatic
        suspend fun saveImage(fragment: ImagePreviewFragment, url: String): Any {
            val bitmap = ImagePreviewFragment.loadBitmap(fragment, url) as Bitmap? ?: return Unit
            // From API 29, the image goes through MediaStore. The row is inserted with is_pending
            // set to 1 so other apps skip it while it is written, and the flag is then cleared.
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put("_display_name", FileNames.timestamped("Accomplish_2024", ".png", System.currentTimeMillis()))
                values.put("mime_type", "image/png")
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                values.put("is_pending", 1)
                val contentResolver = fragment.requireActivity().contentResolver
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null uri skips writing, the update and the toast.
                if (uri != null) {
                    val stream = contentResolver.openOutputStream(uri)
                    stream?.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    values.clear()
                    values.put("is_pending", 0)
                    contentResolver.update(uri, values, null, null)
                    Helpers.showToast(2131952569, 0, fragment.requireActivity())
                }
            } else {
                // Below API 29, the file is written directly into the public Pictures directory,
                // and MediaScannerConnection is then asked to index it.
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                val file = File(directory, FileNames.timestamped("save", ".png", System.currentTimeMillis()))
                // mkdirs runs before the stream opens, so the directory exists. Its false result
                // for an existing directory is ignored.
                File(directory).mkdirs()
                val stream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()
                MediaScannerConnection.scanFile(fragment.context, arrayOf(file.toString()), null, ScanListener(1))
                Helpers.showToast(2131952569, 0, fragment.requireActivity())
            }
            return Unit
        }
    }
}
