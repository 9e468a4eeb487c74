/*
 * Turns one object into a one-argument callback whose behaviour is fixed when it is built: the
 * constructor stores a branch number and a target, and each later call casts that target and the
 * argument to whatever that branch expects. The branches cover list scroll handling, inset-driven
 * layout, drawing into a canvas scope, context menu building, serial descriptor naming, AI chat
 * reply handling, promotion and purchase triggering, and navigation from a feed. The class holds
 * no other state, so every side effect lands on the target or on shared singletons it reaches. A
 * target or argument of the wrong runtime type fails with a ClassCastException inside the chosen
 * branch.
 */
package R

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import aichat.ActionContent
import aichat.ActionReply
import aichat.LimitReached
import aichat.ReplyFailed
import aichat.ReplyReceived
import aichat.ReplyRejected
import aichat.TextContent
import aichat.TextReply

import analytics.AnalyticsEvent
import analytics.EventParams

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ComposeView

import async.PendingCallback

import billing.PurchaseFlow

import chat.ReplyCallback

import checks.Preconditions

import connection.ConnectionListener

import contextmenu.MenuDataNode
import contextmenu.MenuProviderNode

import descriptors.ClassDescriptor
import descriptors.DescriptorBuilder

import discoverfeed.ImageTextItem
import discoverfeed.QuizItem

import diskcache.DiskCache

import drawing.CanvasScope

import effects.EffectDisposer

import feedback.ClickFeedback

import gestures.LoadPartContentUseCase

import graphics.Canvases
import graphics.Image

import handles.SelectionHandleState

import http.NetworkFailure
import app.http.ServerError
import app.chat.Success

import insets.WindowInsetsHolder

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.Unit
import kotlin.text.StringsKt

import landing.LandingViewModel

import layoutnode.NodeLocals

import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.main.MainFragment
import life.enerjoy.alarm.main.profile.web.ProfileWebActivity
import life.enerjoy.alarm.module.OneLinkActivity
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.view.ToolbarView
import life.enerjoy.alarm.web.WebBrowserActivity
import life.enerjoy.core.http.HttpResult

import mathutil.Rounding

import media.InsightsStatisticsUseCase
import media.NativePlayer

import menu.MenuBuilder

import navigation.NavSupport

import org.json.JSONObject

import pointer.PointerChange
import pointer.PointerChanges

import promo.PromoRepository
import promo.PromoTiming

import reflect.KClassSupport

import routing.NavActions

import saveable.SaveRegistry

import scrollbar.ScrollbarController

import selection.CursorHandleState
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionSemantics

import semantics.SemanticsReceiver

import serial.AnnotatedSerializer
import serial.IndexedDescriptor

import tasks.QueuedTask

import text.DeferredAction
import text.HandleType
import text.TextScrollPosition

import threading.MainThread

import tracking.UsageTracker

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object the selected callback acts on.
 */
public class ActionDispatcher : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke; values 0 to 28 have their own branch, and any other value falls
     * through to the DiskCache branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receives every call for the lifetime of this object; only kinds 5 and 18 accept null here,
     * every other branch casts it to a non-null type.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        target = primary
    }

    /**
     * Same resulting state as the three-argument constructor, with the target first and the kind
     * second.
     */
    constructor(primary: Any?, kind: Int) {
        this.kind = kind
        target = primary
    }

    /**
     * The return value depends on the branch: most return Unit, while some return a number, a
     * string, a Boolean or an EffectDisposer.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Reads the value at the integer index passed as the argument.
                return (target as AuthViewModel).valueAt(p1 as Int)
            }
            1 -> {
                // Scroll delta handler: consumes the drag distance and returns how much of it was used.
                val state: ScrollableListState = target as ScrollableListState
                // Flips the sign of the incoming delta, and the final return flips it back, so the
                // caller gets the consumed amount in its own sign convention.
                var dy: Float = -(p1 as Float)
                // A negative delta at the forward end or a positive delta at the backward end
                // consumes nothing; for example, an input of 10 at the forward end becomes -10, is
                // zeroed, and 0 is returned.
                if (dy < 0f && !state.canScrollForward() || dy > 0f && !state.canScrollBackward()) {
                    dy = 0f
                } else {
                    // Requires any leftover scroll from the previous call to be at most half a
                    // pixel before new distance is added.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    // Fractions build up in pendingScroll across calls, so several sub-pixel drags
                    // can add up to one whole-pixel shift.
                    state.pendingScroll += dy
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pixels: Float = state.pendingScroll
                        // Only whole pixels can shift the measured layout, so the accumulated
                        // float is rounded before it is used.
                        val intPixels: Int = Rounding.roundToInt(pixels)
                        var relevantChange: ListMeasureResult? = null
                        val shifted: ListMeasureResult? =
                            (state.measureResultState.value as ListMeasureResult).shiftedBy(intPixels, !state.lookaheadOccurred)
                        if (shifted != null) {
                            val currentScroll: ListMeasureResult? = state.approachMeasureResult
                            // When an approach result exists, it must shift as well, otherwise
                            // relevantChange stays null and the remeasure path below runs instead.
                            if (currentScroll != null) {
                                val nextScroll: ListMeasureResult? = currentScroll.shiftedBy(intPixels, true)
                                if (nextScroll != null) {
                                    state.approachMeasureResult = nextScroll
                                    relevantChange = shifted
                                }
                            } else {
                                relevantChange = shifted
                            }
                        }
                        if (relevantChange != null) {
                            // Applies the shifted result, then writes Unit to placementInvalidator
                            // and reports the difference between the captured scroll and the
                            // pending value that remains.
                            state.applyMeasureResult(relevantChange, state.lookaheadOccurred, true)
                            state.placementInvalidator.value = Unit
                            state.notifyPrefetch(pixels - state.pendingScroll, relevantChange)
                        } else {
                            // With no shiftable result, a remeasure is forced if a remeasurement
                            // handle exists, and prefetch is notified with the current layout
                            // info.
                            val animatable = state.remeasurement
                            if (animatable != null) {
                                animatable.forceRemeasure()
                            }
                            state.notifyPrefetch(pixels - state.pendingScroll, state.layoutInfo())
                        }
                    }
                    // Any remainder still above half a pixel was not applied, so it is removed
                    // from the consumed amount and cleared; for example, dy -10 with -2 left
                    // pending returns 8.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        dy -= state.pendingScroll
                        state.pendingScroll = 0f
                    }
                }
                return -dy
            }
            2 -> {
                val callback: PendingCallback = target as PendingCallback
                // Delivers null to the pending callback.
                callback.deliver(null)
                return Unit
            }
            3 -> {
                val useCase: InsightsStatisticsUseCase = target as InsightsStatisticsUseCase
                // Wraps the use case in an EffectDisposer with the constant 5; kinds 4 and 28 do
                // the same with their own targets and constants.
                return EffectDisposer(useCase, 5)
            }
            4 -> {
                val player: NativePlayer = target as NativePlayer
                return EffectDisposer(player, 7)
            }
            5 -> {
                // With no registry, any value is reported as savable.
                val registry: SaveRegistry? = target as SaveRegistry?
                return if (registry != null) registry.canSave(p1) else true
            }
            6 -> {
                val activity: ProfileWebActivity = target as ProfileWebActivity
                val insets: WindowInsetsHolder = p1 as WindowInsetsHolder
                // Uses the bottom of the insets for type 519 as the web view's bottom margin.
                val bottomDockSize: Int = insets.impl.insetsFor(519).bottom
                val webView = activity.binding().webView
                val params = webView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = bottomDockSize
                // The params object is assigned back so the view receives the changed margin.
                webView.layoutParams = params
                return Unit
            }
            7 -> {
                val controller: ScrollbarController = target as ScrollbarController
                val progress: Float = p1 as Float
                val scrollState = controller.scrollState
                // Converts scrollbar progress into whole steps by dividing by the page size, and
                // uses 0 when the page size is 0 so the division never runs.
                val steps: Int = Rounding.roundToInt(if (scrollState.pageSize() != 0) progress / scrollState.pageSize() else 0f)
                // The target position is clamped by coercePosition, so steps past either end do
                // not leave the valid range.
                val newPosition: Int = scrollState.coercePosition(scrollState.position() + steps)
                scrollState.targetPosition.set(newPosition)
                return Unit
            }
            8 -> {
                val activity: OneLinkActivity = target as OneLinkActivity
                val shouldOpen: Boolean = p1 as Boolean
                // Only a true argument opens the link; false does nothing.
                if (shouldOpen) {
                    activity.openLink()
                }
                return Unit
            }
            9 -> {
                val toolbarView: ToolbarView = target as ToolbarView
                val insets: WindowInsetsHolder = p1 as WindowInsetsHolder
                toolbarView.applyInsets(insets)
                return Unit
            }
            10 -> {
                val descriptor: ClassDescriptor = target as ClassDescriptor
                val index: Int = p1 as Int
                // Builds "name: serialName" for the element at the given index; an index outside
                // the lists throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }
            11 -> {
                val handleState: CursorHandleState = target as CursorHandleState
                val receiver: SemanticsReceiver = p1 as SemanticsReceiver
                val key = SelectionSemantics.handleInfoKey
                // Publishes cursor handle info with the current offset and a Middle anchor under
                // the selection handle semantics key.
                receiver.set(key, HandleInfo(HandleType.Cursor, handleState.offset(), HandleAnchor.Middle, true))
                return Unit
            }
            12 -> {
                val position: TextScrollPosition = target as TextScrollPosition
                var delta: Float = p1 as Float
                val offset = position.offset
                // Clamps the scroll so the offset stays between 0 and maximum, and returns the
                // delta actually applied; for example, offset 90, maximum 100 and delta 20 give
                // 10.
                val totalOffset: Float = offset.get() + delta
                val maximum = position.maximum
                if (totalOffset > maximum.get()) {
                    delta = maximum.get() - offset.get()
                } else if (totalOffset < 0f) {
                    // Below zero, the delta becomes exactly what returns the offset to 0; for
                    // example, offset 5 with delta -8 applies -5.
                    delta = -offset.get()
                }
                offset.set(offset.get() + delta)
                return delta
            }
            13 -> {
                val serializer: AnnotatedSerializer = target as AnnotatedSerializer
                val builder: DescriptorBuilder = p1 as DescriptorBuilder
                // Copies the serializer's annotations onto the descriptor being built.
                builder.annotations = serializer.annotations
                return Unit
            }
            14 -> {
                val descriptor: IndexedDescriptor = target as IndexedDescriptor
                val index: Int = p1 as Int
                // Same output format as kind 10, but the element descriptor comes from a method
                // call instead of a list.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName()
            }
            15 -> {
                val kClass: kotlin.jvm.internal.i_2 = target as kotlin.jvm.internal.i_2
                // Compares exact Java classes, so an instance of a subclass does not match; a null
                // argument throws at the non-null assertion.
                return p1!!.javaClass == KClassSupport.javaClassOf(kClass)
            }
            16 -> {
                val listener: ConnectionListener = target as ConnectionListener
                val connected: Boolean = p1 as Boolean
                // The listener always hears the new state first; only a disconnect then posts
                // QueuedTask(12) to the main thread handler.
                listener.invoke(connected)
                if (!connected) {
                    MainThread.handler.post(QueuedTask(12))
                }
                return Unit
            }
            17 -> {
                val useCase: LoadPartContentUseCase = target as LoadPartContentUseCase
                val change: PointerChange = p1 as PointerChange
                // The delta Long holds two float bit patterns, x in the high 32 bits and y in the
                // low 32; each is decoded and then truncated to Int, so 3.7 becomes 3.
                val delta: Long = PointerChanges.positionDelta(change, false)
                val contentModel = useCase.model
                // The change is consumed both before and after the move is forwarded to the
                // content model.
                change.consume()
                contentModel.onMove(
                    Float.fromBits((delta shr 32).toInt()).toInt(),
                    Float.fromBits((delta and 0xffffffffL).toInt()).toInt()
                )
                change.consume()
                return Unit
            }
            18 -> {
                val image: Image? = target as Image?
                val drawScope: CanvasScope = p1 as CanvasScope
                if (image != null) {
                    // Draws only when an image is present; the trailing 21 and 30 are passed
                    // through unchanged.
                    CanvasScope.drawImageDefault(drawScope, image, null, 21, 30)
                }
                return Unit
            }
            19 -> {
                val fragment: MainFragment = target as MainFragment
                val timing: PromoTiming = p1 as PromoTiming
                // Most handled ordinals present one fixed PromoTiming constant; ordinal 6 instead
                // starts a purchase, and every ordinal not listed does nothing.
                when (timing.ordinal) {
                    2 -> LandingViewModel.present(fragment.landingViewModel(), PromoTiming.ProfileCard)
                    5 -> LandingViewModel.present(fragment.landingViewModel(), PromoTiming.IAPBar)
                    6 -> {
                        val viewModel: LandingViewModel = fragment.landingViewModel()
                        // Stores the incoming timing on the view model before the active promotion
                        // is read.
                        viewModel.timing = timing
                        val promotion = PromoRepository.store().activePromotion()
                        android.support.v4.media.session.a_2.T(promotion.id, timing)
                        // Only the first offer is used; a promotion with no offers starts no
                        // purchase.
                        val offer = promotion.offers().firstOrNull()
                        if (offer != null) {
                            val sku = offer.sku
                            val activity = fragment.p()
                            val promotionId = promotion.id
                            // DeferredAction(4, fragment, promotion) is the continuation handed to
                            // the purchase flow with the promotion id, activity and SKU.
                            PurchaseFlow.start(DeferredAction(4, fragment, promotion), promotionId, activity, sku)
                        }
                    }
                    7 -> LandingViewModel.present(fragment.landingViewModel(), PromoTiming.ReflectionLock)
                    9 -> LandingViewModel.present(fragment.landingViewModel(), PromoTiming.Meditation)
                    10 -> LandingViewModel.present(fragment.landingViewModel(), PromoTiming.Workout)
                    11 -> LandingViewModel.present(fragment.landingViewModel(), PromoTiming.Soundscape)
                    else -> {
                    }
                }
                return Unit
            }
            20 -> {
                val drawable: Drawable = target as Drawable
                val drawScope: CanvasScope = p1 as CanvasScope
                val canvas = drawScope.drawContext().canvas()
                // The drawable's bounds cover the whole draw scope; width and height come from the
                // packed size Long and are truncated to Int.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.size() and 0xffffffffL).toInt()).toInt()
                )
                // Draws through the platform canvas behind the Compose canvas.
                drawable.draw(Canvases.nativeCanvas(canvas))
                return Unit
            }
            21 -> {
                val activity: WebBrowserActivity = target as WebBrowserActivity
                val insets: WindowInsetsHolder = p1 as WindowInsetsHolder
                val statusBarView = activity.binding.statusBarView
                val layoutParams = statusBarView.layoutParams as ViewGroup.LayoutParams
                // The status bar view's height follows the top inset and the web view's bottom
                // margin follows the bottom inset, both for type 519.
                layoutParams.height = insets.impl.insetsFor(519).top
                statusBarView.layoutParams = layoutParams
                val bottomSize: Int = insets.impl.insetsFor(519).bottom
                val webView = activity.binding.webView
                val params = webView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = bottomSize
                webView.layoutParams = params
                return Unit
            }
            22 -> {
                val node: MenuProviderNode = target as MenuProviderNode
                val builder: MenuBuilder = p1 as MenuBuilder
                // Calls the node's onBuild with the builder and the composition local value that
                // is current for this node.
                node.onBuild.invoke(builder, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            23 -> {
                val builder: MenuBuilder = target as MenuBuilder
                val block: Function1<MenuBuilder, Any?> = p1 as Function1<MenuBuilder, Any?>
                // Runs the supplied block against the target builder.
                block.invoke(builder)
                return Unit
            }
            24 -> {
                val dispatcher: ActionDispatcher = target as ActionDispatcher
                // Any node that is not a MenuDataNode stops the traversal with an exception.
                if (p1 !is MenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                // Passes the node's builder to the target dispatcher, then returns true.
                dispatcher.invoke(p1.builder)
                return true
            }
            25 -> {
                val callback: ReplyCallback = target as ReplyCallback
                val result: HttpResult = p1 as HttpResult
                if (result is Success) {
                    val data = result.data
                    // Only TextReply and ActionReply data become content; any other payload is
                    // reported as a failure with a fixed message.
                    val model = if (data is TextReply) {
                        TextContent(data)
                    } else if (data is ActionReply) {
                        ActionContent(data)
                    } else {
                        null
                    }
                    if (model != null) {
                        callback.invoke(ReplyReceived(model))
                    } else {
                        callback.invoke(ReplyFailed("response data is invalid"))
                    }
                } else if (result is ServerError) {
                    val code: Int = result.code
                    // Status 429, or an error message that passes the check against
                    // "ai_free_limit", yields LimitReached before status 417 is tested.
                    if (code != 429 && !StringsKt.z(result.errorMessage(), "ai_free_limit", false)) {
                        if (code == 417) {
                            // Status 417 maps to ReplyRejected; every other server status passes
                            // its error message on in ReplyFailed.
                            callback.invoke(ReplyRejected)
                        } else {
                            val message: String = result.errorMessage()
                            callback.invoke(ReplyFailed(message))
                        }
                    } else {
                        callback.invoke(LimitReached)
                    }
                } else {
                    // After Success and ServerError, only NetworkFailure is accepted; any other
                    // result type throws.
                    if (result !is NetworkFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A network failure whose cause has no message is reported with an empty
                    // string.
                    val message: String = result.cause.message ?: ""
                    callback.invoke(ReplyFailed(message))
                }
                return Unit
            }
            26 -> {
                val dialog: AIChatDialog = target as AIChatDialog
                // Presents the AI chat promotion through the dialog's landing view model.
                LandingViewModel.present(dialog.landingViewModel.value as LandingViewModel, PromoTiming.AIChat)
                return Unit
            }
            27 -> {
                val composeView: ComposeView = target as ComposeView
                val item = p1
                // Click feedback plays for every item, including items of types that neither check
                // below matches.
                ClickFeedback.shared.play()
                if (item is ImageTextItem) {
                    // An image-text item opens the detail dialog with the item stored under
                    // "image_text".
                    DialogLauncher.show(DiscoverDetailDialog(), NavSupport.bundleOf(Pair("image_text", item)), 6)
                }
                if (item is QuizItem) {
                    // Builds the JSON params string given to the quiz web page, holding the
                    // platform and the test id.
                    val params = JSONObject()
                    params.put("appType", "android")
                    val test = item.test
                    params.put("routineID", test.id)
                    val paramsStr: String = params.toString()
                    val navController = NavSupport.findNavController(composeView)
                    val quizUrl: String = test.quizUrl
                    val urlParam: Pair<String, Any?> = Pair("url", quizUrl)
                    val webParams: Pair<String, Any?> = Pair("params", paramsStr)
                    val quizId: String = test.id
                    val eventParams = EventParams(mapOf(Pair("QuizID", quizId)))
                    val event = AnalyticsEvent("TraumaTest_QuizPage_Viewed", eventParams)
                    val eventParam: Pair<String, Any?> = Pair("event", event)
                    // Navigates to destination 2131361971 with the quiz URL, the params string and
                    // an analytics event keyed by the quiz id, then logs a content view.
                    NavActions.navigateSafely(navController, 2131361971, NavSupport.bundleOf(urlParam, webParams, eventParam))
                    UsageTracker.log("content_view")
                }
                return Unit
            }
            28 -> {
                val handleState: SelectionHandleState = target as SelectionHandleState
                return EffectDisposer(handleState, 11)
            }
            else -> {
                val cache: DiskCache = target as DiskCache
                // Every kind without its own branch only marks the cache as having errors and
                // ignores the argument.
                cache.hasErrors = true
                return Unit
            }
        }
    }
}
