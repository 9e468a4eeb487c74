/*
 * Runs a set of unrelated coroutine bodies from one SuspendLambda subclass, with the integer kind
 * choosing which body runs. The bodies cover view-model state updates, tap detection, Animatable
 * animations that sometimes end by dismissing a dialog, image loading, DataStore edits and reads,
 * text-input sessions, cursor blinking, billing resume and restarting a badge sync job. A caller
 * goes through invoke, which calls create to build a fresh instance and then runs invokeSuspend on
 * that copy. Each body is a state machine: label records where to resume, and captured and
 * scopeValue carry its inputs and sometimes values that must survive a suspension. Resuming with a
 * label that a body does not handle throws IllegalStateException.
 */
package auth

import alarm.habit.edit.ActionHandler
import android.view.View
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveDataScopeImpl
import androidx.lifecycle.l_2
import anim.core.Animatable
import anim.core.AnimationSpecs
import animation.Easings
import billing.asset.LocalAssetStore
import billing.asset.PurchaseRepository
import app.billing.callback.BillingCallback
import callbacks.CancelHandler
import callbacks.SessionModifier
import app.challenge.BadgePopupFragment
import app.challenge.BadgeSyncJob
import app.challenge.ChallengeBadgeManager
import app.challenge.PrizeWatchFragment
import app.challenge.StreakInterruptFragment
import challenge.UserInfoSheet
import collection.ItemSet
import collectors.ValueCollector
import composition.AnimationComposition
import coroutinebase.Continuation
import coroutine.CoroutineSingletons
import coroutineintrinsics.IntrinsicsKt
import coroutinejvm.SuspendLambda
import coroutines.CancellableContinuationImpl
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import coroutines.JobHandle
import coroutines.NonCancellable
import debug.DebugFlags
import dispatch.DispatcherDefaults
import ui.input.ErrorText
import errortext.ErrorTextDefaults
import failures.ResultKt
import flow.Flow
import flow.FlowOperators
import flow.SharedFlowImpl
import frames.FrameAction
import app.brinotor.MultiCaseFunction0
import gestures.TapGestures
import handlers.TapCallback
import imageloading.RealImageLoader
import imagepainter.AsyncImagePainter
import imagepainter.ErrorState
import imagepainter.SuccessState
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.ImageResult
import imagerequest.SuccessResult
import imagesize.Precision
import imagesize.Scale
import layout.ContentScales
import livedata.BlockRunner
import app.calendar.MessageFlowHolder
import messages.MessageRequest
import account.settings.ui.SuspendTaskLambda
import animation.CallbackObserver
import pager.PagerState
import platform.SessionLauncher
import platform.TextInputConnector
import platform.ViewCompositions
import playback.AnimationPlayback
import player.AnimationPlayer
import player.CompositionResult
import pointer.DrawSizeSource
import pointer.ScreenHost
import predicates.StatePredicate
import prefs.PrefsSnapshot
import prefs.RecordKey
import app.result.ResumeFail
import results.ResumeItems
import app.result.SuccessData
import brivirio.AssetResumeResult
import rotation.RotationState
import runtime.ComposeState
import runtime.FrameClocks
import runtime.Recomposer
import runtime.SnapshotValue
import sheet.SwipeSheet
import alarm.support.ImageSink
import app.datastore.DataStoreHolder
import storage.EditBlock
import sync.Mutex
import sync.MutexImpl
import tasks.EditTransform
import app.coroutine.SuspendRunner
import textfield.CursorBlink
import textfield.InputSessionRequest
import textfield.TextInputHost
import textinput.InputSession
import ui.MotionCurves
import java.util.Objects

/**
 * Several suspend lambda bodies sharing one class: [kind] selects the body,
 * [label] holds the resume point of its state machine.
 */
class DiscoverFooterItem : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. 0 means not yet started. Every body sets it before making
     * a suspending call, so the next invokeSuspend enters the branch that only checks the
     * delivered result and carries on from there.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and read by create, invoke and invokeSuspend to pick the body. Kinds 0
     * through 28 have their own branches, and any other value falls to the last branch, which
     * animates to 0 and dismisses a UserInfoSheet.
     */
    @JvmField
    val kind: Int

    /**
     * Second input, whose type depends on kind: for example a PagerState for 4, a Runnable for 23
     * and a CoroutineScope for 26. Kind 26 also writes it back before suspending.
     */
    @JvmField
    var scopeValue: Any? = null

    /**
     * First input. Several bodies also reuse it to keep a value across a suspension: the observer
     * and later the pending failure in 10, the painter in 16 and the mutex in 26. Kind 5 clears it
     * to null.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Used by create for kinds 5, 6, 9, 10, 11 and 16. captured starts as null and create fills it
     * with the invocation argument.
     */
    constructor(kind: Int, scopeValue: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.scopeValue = scopeValue
    }

    /**
     * The only constructor that produces kind 26. It passes arity straight to the base class
     * instead of fixing it at 2, and create calls it with 2.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = 26
    }

    /**
     * Copies both inputs unchanged. create uses it for every kind not singled out, so those kinds
     * ignore the invocation argument.
     */
    constructor(captured: Any?, scopeValue: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
        this.scopeValue = scopeValue
    }

    /**
     * Builds a new instance for each invocation, so two runs of the same lambda never share a
     * label. For kinds 5, 6, 9, 10, 11 and 16 the argument becomes captured, for kind 26 it
     * becomes scopeValue, and any other kind gets a plain copy. Example: kind 3 invoked with any
     * value gets a copy holding the same MessageFlowHolder and MessageRequest.
     */
    public override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (kind) {
            5, 6, 9, 10, 11, 16 -> {
                val lambda = DiscoverFooterItem(kind, scopeValue, completion)
                lambda.captured = value
                return lambda
            }
            26 -> {
                val lambda = DiscoverFooterItem(2, completion)
                lambda.scopeValue = value
                return lambda
            }
            else -> return DiscoverFooterItem(captured, scopeValue, completion, kind)
        }
    }

    /**
     * p2 must be a Continuation, or the cast throws. For kinds 6, 8, 10, 21 and 22 the caller
     * receives COROUTINE_SUSPENDED whatever invokeSuspend returned, but an exception thrown
     * synchronously by the body still reaches the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<Any?>) as DiscoverFooterItem
        return when (kind) {
            // these bodies never complete normally
            6, 8, 10, 21, 22 -> {
                lambda.invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(Unit)
        }
    }

    /**
     * Each branch follows the same pattern. throwOnFailure rethrows an exception delivered through
     * resume, label is set before the suspending call, and when that call returns
     * COROUTINE_SUSPENDED the marker is passed up. The later resume then re-enters through the
     * matching label branch.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // The return value of updateState is not checked for suspension; the body returns Unit
            // as soon as the call comes back, so its label 1 branch is reached only if something
            // else resumes this instance.
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val state = (captured as AuthViewModel).state
                        label = 1
                        state.updateState(null, scopeValue)
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val host = captured as ScreenHost
                        // TapCallback wraps scopeValue, and the body finishes with Unit once
                        // detectTapGestures returns.
                        val onTap = TapCallback(scopeValue, 1)
                        label = 1
                        if (TapGestures.detectTapGestures(host, null, onTap, this, 7) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // When the ErrorText has no text, the body returns Unit at once without
                        // suspending and the Animatable is left where it is.
                        if ((captured as ErrorText).hasText()) {
                            val animatable = scopeValue as Animatable<*, *>
                            val spec = AnimationSpecs.specFor(ErrorTextDefaults.threshold)
                            label = 1
                            if (Animatable.d(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val holder = captured as MessageFlowHolder
                        val request = scopeValue as MessageRequest
                        label = 1
                        // Passes the request's text and type together with a fixed 3000L. The body
                        // returns Unit after emitMessage completes.
                        if (holder.emitMessage(request.text, request.type, 3000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The state value must be a Boolean, or the cast throws. The pager call is
                        // skipped while it is true.
                        if (!((captured as ComposeState).value as Boolean)) {
                            val pager = scopeValue as PagerState
                            label = 1
                            if (pager.f(0, 0, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = captured as CoroutineScope
                        val items = scopeValue as ItemSet
                        // Starts one async per item, each running SuspendRunner(23, item) in the
                        // captured scope. An empty ItemSet gives an empty deferred list to
                        // awaitAll.
                        val deferreds = items.map { item ->
                            CoroutineBuilders.async(scope, null, SuspendRunner(23, item, null), 3)
                        }
                        // Drops the scope reference before suspending; the label 1 branch does not
                        // read it and returns the awaited result unchanged.
                        captured = null
                        label = 1
                        return CoroutineBuilders.awaitAll(deferreds, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val sessionScope = captured
                        val connector = scopeValue as TextInputConnector
                        label = 1
                        // The continuation is set up so that it can be cancelled, and this body
                        // never resumes it. The coroutine therefore stays here until it is
                        // cancelled, and then the CancelHandler registered below runs with the
                        // session scope and connector.
                        val continuation = CancellableContinuationImpl(1, IntrinsicsKt.intercepted(this))
                        continuation.initCancellability()
                        val service = connector.service
                        val platformInput = service.delegate
                        // Input starts on the platform delegate before the new InputSession is
                        // published in currentSession, so the published session wraps a delegate
                        // that is already started.
                        platformInput.startInput()
                        service.currentSession.set(InputSession(service, platformInput))
                        continuation.invokeOnCancellation(CancelHandler(13, sessionScope, connector))
                        if (continuation.getResult() === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if the wait ever resumes normally. The body has no normal result.
                throw KotlinNothingValueException()
            }
            7 -> {
                val recomposer = captured as Recomposer
                val view = scopeValue as View
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // the view's composition context is cleared once waiting on the recomposer ends
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        try {
                            label = 1
                            if (FlowOperators.first(recomposer.u, StatePredicate(2, 4, null), this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // The identity check leaves the tag alone on a view that has since
                            // been bound to a different recomposer. The same check runs when the
                            // wait succeeds, fails or is cancelled.
                            if (ViewCompositions.getCompositionContext(view) === recomposer) {
                                view.setTag(2131361997, null)
                            }
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            if (ViewCompositions.getCompositionContext(view) === recomposer) {
                                view.setTag(2131361997, null)
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (ViewCompositions.getCompositionContext(view) === recomposer) {
                    view.setTag(2131361997, null)
                }
                return Unit
            }
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The flow is collected into ValueCollector(scopeValue, 2). If collection
                        // ever returns, the body throws KotlinNothingValueException instead of
                        // completing.
                        val flow = captured as Flow<Any?>
                        val collector = ValueCollector(scopeValue, 2)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            9 -> {
                // runner.onDone runs only after block finishes normally; an exception from block
                // skips it.
                val runner = scopeValue as BlockRunner
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = captured as CoroutineScope
                        // The LiveDataScopeImpl ties runner's liveData to this coroutine's
                        // context. It goes to block as the invocation argument, so a kind-11 block
                        // receives it as captured.
                        val liveDataScope = LiveDataScopeImpl(runner.liveData as CoroutineLiveData<Any?>, scope.coroutineContext)
                        val block = runner.block as DiscoverFooterItem
                        label = 1
                        if (block.invoke(liveDataScope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (runner.onDone as MultiCaseFunction0).invoke()
                return Unit
            }
            10 -> {
                val lifecycle = scopeValue
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var error: Throwable? = null
                val observer: Any?
                // adds the observer on the main dispatcher, waits for cancellation, then removes it
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The observer is built before the try so that the removal step below can
                        // reference it even if adding it fails.
                        val created = CallbackObserver(captured, 6)
                        observer = created
                        try {
                            val dispatcher = DispatcherDefaults.main.immediate
                            val addObserver = SuspendTaskLambda(lifecycle, created, null, 1)
                            captured = created
                            label = 1
                            // Success here leaves error null, so the code goes on to wait for
                            // cancellation. A failure while adding is recorded and the body skips
                            // straight to removal.
                            if (CoroutineBuilders.withContext(dispatcher, addObserver, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    1 -> {
                        observer = captured
                        try {
                            ResultKt.throwOnFailure(result)
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    2 -> {
                        observer = captured
                        try {
                            ResultKt.throwOnFailure(result)
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    3 -> {
                        val pending = captured as Throwable
                        ResultKt.throwOnFailure(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // awaitCancellation does not return normally, so failure always ends up holding a
                // Throwable: either the earlier error or the cancellation exception raised while
                // waiting.
                val failure = error ?: try {
                    captured = observer
                    label = 2
                    CoroutineBuilders.awaitCancellation(this)
                    return suspended
                } catch (e: Throwable) {
                    e
                }
                val removeObserver = SuspendTaskLambda(lifecycle, observer, null, 2)
                // The failure is kept in captured because the local variable does not survive a
                // suspension. The label 3 branch rethrows it after removal finishes.
                captured = failure
                label = 3
                // Adding NonCancellable lets removal run on the main dispatcher even though the
                // coroutine is already cancelled. The body then rethrows the failure either here
                // or on resume.
                if (CoroutineBuilders.withContext(DispatcherDefaults.main.immediate + NonCancellable, removeObserver, this) !== suspended) {
                    throw failure
                }
                return suspended
            }
            11 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = captured as LiveDataScopeImpl<Any?>
                        val flow = scopeValue as Flow<Any?>
                        // Each collected value goes to the collector built from the
                        // LiveDataScopeImpl, and the body returns Unit when the flow completes.
                        val collector = l_2(scope)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                val scope = captured as LiveDataScopeImpl<Any?>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // target.value is assigned scopeValue only after clearSource completes. If
                        // clearSource throws, the value stays unchanged.
                        val target = scope.target
                        label = 1
                        if (target.clearSource(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scope.target.value = scopeValue
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val loader = captured as RealImageLoader
                        val request = scopeValue as ImageRequest
                        label = 1
                        // Returns whatever RealImageLoader.a gives, whether a result or the
                        // suspension marker. On resume, the label 1 branch hands the delivered
                        // result back unchanged.
                        return RealImageLoader.a(loader, request, 1, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                val text = scopeValue as String
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // The animation starts only after a 2800 ms wait. Cancellation during the
                        // wait skips it.
                        if (CoroutineBuilders.delay(2800L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val animatable = captured as Animatable<*, *>
                // The target is the character count, and the duration is 40 ms per character with
                // linear easing. Example: "Hello" animates to 5.0 over 200 ms. An empty string
                // gives a target of 0 and a duration of 0.
                val target = text.length.toFloat()
                val spec = AnimationSpecs.tween(text.length * 40, 2, Easings.linear)
                label = 2
                if (Animatable.d(animatable, target, spec, null, null, this, 12) === suspended) {
                    return suspended
                }
                return Unit
            }
            15 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val player = captured as AnimationPlayer
                        // The CompositionResult's value must be an AnimationComposition, or the
                        // cast throws.
                        val composition = (scopeValue as CompositionResult).value as AnimationComposition
                        label = 1
                        if (AnimationPlayback.animate(player, composition, 0, 0.0f, 0.0f, null, this, 2046) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                var painter = scopeValue as AsyncImagePainter
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val request = captured as ImageRequest
                        // The loader comes from the painter's J value and is used below as a
                        // RealImageLoader.
                        val loader = painter.J.value
                        val builder = ImageRequest.a(request)
                        // The request is rebuilt so that results go to an ImageSink bound to this
                        // painter.
                        builder.target = ImageSink(painter, 11)
                        builder.resolvedLifecycle = null
                        builder.resolvedSizeResolver = null
                        builder.resolvedScale = null
                        val defined = request.defined
                        // A DrawSizeSource for the painter is installed only when the request
                        // defines no size resolver of its own.
                        if (defined.sizeResolver == null) {
                            builder.sizeResolver = DrawSizeSource(painter, 15)
                            builder.resolvedLifecycle = null
                            builder.resolvedSizeResolver = null
                            builder.resolvedScale = null
                        }
                        // When no scale is defined, it comes from the painter's contentScale: fit
                        // or inside give Scale.FIT, and every other content scale gives
                        // Scale.FILL.
                        if (defined.scale == null) {
                            val contentScale = painter.contentScale
                            builder.scale = if (contentScale != ContentScales.fit && contentScale != ContentScales.inside) Scale.FILL else Scale.FIT
                        }
                        // Any defined precision other than EXACT, or none at all, becomes INEXACT.
                        if (defined.precision != Precision.EXACT) {
                            builder.precision = Precision.INEXACT
                        }
                        val updated = builder.build()
                        // The painter is saved in captured so the label 1 branch can restore it
                        // after execute resumes.
                        captured = painter
                        label = 1
                        outcome = (loader as RealImageLoader).execute(updated, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        painter = captured as AsyncImagePainter
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val imageResult = outcome as ImageResult
                // A success wraps the drawable's painter in a SuccessState. An error yields an
                // ErrorState whose painter is null when the error has no drawable. Any other
                // result type throws NoWhenBranchMatchedException.
                if (imageResult is SuccessResult) {
                    return SuccessState(painter.toPainter(imageResult.drawable), imageResult)
                }
                if (imageResult !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                val drawable = imageResult.drawable
                return ErrorState(if (drawable != null) painter.toPainter(drawable) else null, imageResult)
            }
            17 -> {
                val store = captured as DataStoreHolder
                // editing is a shared flag on the holder. It is set for the whole edit and cleared
                // on every exit path, whether success, a failure on resume or a failed cast.
                val editing = store.editing
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // A nested edit is rejected before the flag is set, so the outer edit's flag
                    // is not cleared by the inner failure.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    editing.set(true)
                    try {
                        val dataStore = store.dataStore
                        // The caller's function is wrapped in EditBlock and then EditTransform
                        // before it is handed to updateData.
                        val block = EditBlock(scopeValue as Function1<*, *>, null)
                        label = 1
                        outcome = dataStore.updateData(EditTransform(block, null, 1), this)
                        // the editing flag stays set while the update is suspended
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // The flag is cleared even if the result is not a PrefsSnapshot, so a bad result
                // cannot leave later edits blocked.
                val preferences = try {
                    outcome as PrefsSnapshot
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            18 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val data = (captured as DataStoreHolder).dataStore.data
                        label = 1
                        // Takes only the first snapshot of the data flow. An empty flow gives
                        // null.
                        outcome = FlowOperators.firstOrNull(data, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The body returns the stored value for the RecordKey, or -1L when there is no
                // snapshot or the key is absent. Example: an empty data flow leads to -1L.
                val preferences = outcome as PrefsSnapshot?
                if (preferences != null) {
                    val value = preferences.get(scopeValue as RecordKey)
                    if (value != null) {
                        return value
                    }
                }
                return -1L
            }
            19 -> {
                val animatable = scopeValue as Animatable<*, *>
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The RotationState ordinal picks the action: 0 eases back to zero, 1
                        // spins without end and 2 stops. Any other ordinal throws
                        // NoWhenBranchMatchedException.
                        val ordinal = (captured as RotationState).ordinal
                        if (ordinal == 0) {
                            // The ease back to zero runs only when the value is not already 0,
                            // over 500 ms with the standard curve.
                            if ((animatable.value as Number).toFloat() != 0.0f) {
                                val spec = AnimationSpecs.tween(500, 2, MotionCurves.standard)
                                label = 3
                                if (Animatable.d(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (ordinal == 1) {
                            // The spin targets 360 degrees past the current value, at 6666 ms per
                            // turn with linear easing, wrapped in an infinite repeat. Example:
                            // from 90 the target is 450.
                            val rotation = (animatable.value as Number).toFloat() + 360.0f
                            val tween = AnimationSpecs.tween(6666, 2, Easings.linear)
                            val spec = AnimationSpecs.infiniteRepeatable(tween, 4)
                            label = 1
                            if (Animatable.d(animatable, rotation, spec, null, null, this, 12) === suspended) {
                                return suspended
                            }
                        } else {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            label = 2
                            if (animatable.stop(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Every branch resumes into the same result check and ends with Unit. The
                    // different labels only record which call suspended.
                    1, 2, 3 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val frameAction = FrameAction(3)
                        label = 1
                        // Waits for one frame on the frame clock taken from this coroutine's
                        // context before it looks for the event flow.
                        if (FrameClocks.monotonicFrameClock(context).withFrameNanos(ActionHandler(1, frameAction), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val events = (captured as TextInputHost).getEventFlow()
                // With no event flow, the body ends with Unit after the frame. Otherwise it
                // collects through SharedFlowImpl.k into ValueCollector(scopeValue, 4) and reports
                // suspended.
                if (events != null) {
                    val collector = ValueCollector(scopeValue, 4)
                    label = 2
                    SharedFlowImpl.k(events as SharedFlowImpl<*>, collector, this)
                    return suspended
                }
                return Unit
            }
            21 -> {
                val cursor = scopeValue as CursorBlink
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Cancelling and joining the previous job first means that, if that job
                        // runs this body, its catch block sets alpha to 0 before this run sets it
                        // back to 1. Without the join the old job could hide the cursor
                        // afterwards.
                        val previous = captured as JobHandle?
                        if (previous != null) {
                            label = 1
                            if (CoroutineBuilders.cancelAndJoin(previous, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    // Labels 2 to 4 check the delivered result inside the try below, so an
                    // exception delivered on resume, including cancellation, also goes through the
                    // catch.
                    2, 3, 4 -> {
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // the cursor is hidden whenever blinking stops
                try {
                    when (label) {
                        0, 1 -> {
                            cursor.alpha.setFloatValue(1.0f)
                            // When animate is off, the cursor stays fully visible until the
                            // coroutine is cancelled.
                            if (!cursor.animate) {
                                label = 2
                                CoroutineBuilders.awaitCancellation(this)
                                return suspended
                            }
                            label = 3
                            if (CoroutineBuilders.delay(500L, this) === suspended) {
                                return suspended
                            }
                        }
                        2 -> {
                            ResultKt.throwOnFailure(result)
                            throw KotlinNothingValueException()
                        }
                        3 -> ResultKt.throwOnFailure(result)
                        else -> {
                            // Label 4 means the resume came after the hidden half, so the cursor
                            // is shown again for 500 ms before the loop hides it.
                            ResultKt.throwOnFailure(result)
                            cursor.alpha.setFloatValue(1.0f)
                            label = 3
                            if (CoroutineBuilders.delay(500L, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // One cycle is 500 ms hidden followed by 500 ms visible, 1000 ms in total.
                    // Label 4 marks a wait while hidden and label 3 a wait while visible.
                    while (true) {
                        cursor.alpha.setFloatValue(0.0f)
                        label = 4
                        if (CoroutineBuilders.delay(500L, this) === suspended) {
                            return suspended
                        }
                        cursor.alpha.setFloatValue(1.0f)
                        label = 3
                        if (CoroutineBuilders.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    cursor.alpha.setFloatValue(0.0f)
                    throw e
                }
            }
            22 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    throw KotlinNothingValueException()
                }
                ResultKt.throwOnFailure(result)
                val request = captured as InputSessionRequest
                val modifier = scopeValue as SessionModifier
                label = 1
                // The session is started with the request and modifier, and the body reports
                // suspended. A later resume only rethrows a failure or throws
                // KotlinNothingValueException.
                SessionLauncher.start(request, modifier, this)
                return suspended
            }
            23 -> {
                val sheet = captured as SwipeSheet
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val drag = sheet.dragState
                        label = 1
                        // Animating by the negative of the offset brings the drag position back to
                        // 0. Example: an offset of 120 animates by -120.
                        if (drag.animateBy(0.0f - drag.offset, this) === suspended) {
                            return suspended
                        }
                    }
                    // The sheet is hidden and the Runnable runs only after the animation completes
                    // normally; if the animation throws, the sheet stays shown.
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (sheet.visibility.shown as SnapshotValue).value = false
                (scopeValue as Runnable).run()
                return Unit
            }
            24 -> {
                val callback = scopeValue as BillingCallback
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val purchases = captured as List<*>
                        label = 1
                        // The captured list goes to PurchaseRepository.resume, and its result
                        // decides which callback value is sent.
                        outcome = PurchaseRepository.resume(purchases, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resumeResult = outcome as AssetResumeResult?
                if (DebugFlags.enabled) {
                    Objects.toString(resumeResult)
                }
                // A null result reports ResumeFail. A result with an asset saves the asset locally
                // before reporting SuccessData. Otherwise the items are reported, with null
                // replaced by an empty list.
                if (resumeResult == null) {
                    callback.invoke(ResumeFail)
                    return Unit
                }
                if (resumeResult.asset != null) {
                    LocalAssetStore.save(resumeResult.asset)
                    callback.invoke(SuccessData(resumeResult))
                } else {
                    val items = resumeResult.items
                    callback.invoke(ResumeItems(items ?: emptyList<Any?>()))
                }
                return Unit
            }
            25 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val animatable = captured as Animatable<*, *>
                        val spec = AnimationSpecs.tween(400, 6, null)
                        label = 1
                        // Animates to 0 over 400 ms. The BadgePopupFragment is dismissed only
                        // after the animation completes normally.
                        if (Animatable.d(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (scopeValue as BadgePopupFragment).dismiss()
                return Unit
            }
            26 -> {
                val scope = scopeValue as CoroutineScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val mutex: Mutex
                when (label) {
                    0 -> {
                        // The scope and lock are stored in the fields before suspending, so the
                        // label 1 branch can read the lock back from captured.
                        ResultKt.throwOnFailure(result)
                        val lock = ChallengeBadgeManager.syncMutex
                        scopeValue = scope
                        captured = lock
                        label = 1
                        if (lock.f(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                    }
                    1 -> {
                        mutex = captured as MutexImpl
                        ResultKt.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The cancel-and-replace step runs between lock.f and unlock. unlock sits in
                // finally, so it runs even if cancel or launch throws.
                try {
                    val job = ChallengeBadgeManager.syncJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    // The previous sync job, if any, is cancelled before a new BadgeSyncJob is
                    // launched in the scope and stored as the current job.
                    ChallengeBadgeManager.syncJob = CoroutineBuilders.launch(scope, null, null, BadgeSyncJob(2, null), 3)
                } finally {
                    mutex.unlock(null)
                }
                return Unit
            }
            27 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val animatable = captured as Animatable<*, *>
                        val spec = AnimationSpecs.tween(400, 6, null)
                        label = 1
                        // Same sequence as kind 25: after a 400 ms animation to 0 completes, the
                        // PrizeWatchFragment is dismissed.
                        if (Animatable.d(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (scopeValue as PrizeWatchFragment).dismiss()
                return Unit
            }
            28 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val animatable = captured as Animatable<*, *>
                        val spec = AnimationSpecs.tween(400, 6, null)
                        label = 1
                        // After a 400 ms animation to 0 completes, the StreakInterruptFragment is
                        // dismissed. Cancellation skips the dismissal.
                        if (Animatable.d(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (scopeValue as StreakInterruptFragment).dismiss()
                return Unit
            }
            else -> {
                // Handles every kind above 28 and any negative kind. After a 400 ms animation to 0
                // completes, the UserInfoSheet is dismissed.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val animatable = captured as Animatable<*, *>
                        val spec = AnimationSpecs.tween(400, 6, null)
                        label = 1
                        if (Animatable.d(animatable, 0.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (scopeValue as UserInfoSheet).dismiss()
                return Unit
            }
        }
    }
}
