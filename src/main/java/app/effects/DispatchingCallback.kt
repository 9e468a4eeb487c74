/*
 * Implements one function object that switches on an integer kind to run one of twenty-nine
 * numbered callbacks or a fallback. Each branch casts its two captured values and the incoming
 * argument to the types it expects. The branches cover Compose transitions, drawing and lazy
 * content, sharing a rendered bitmap, LiveData deduplication, purchase reporting, navigation,
 * disposable effects, Room inserts on a given SQLite connection and regex range tracking. The
 * object holds no mutable state of its own; anything that changes lives in the captured
 * references. The caller must pair each kind with the exact value types that branch casts to, or
 * invoke throws ClassCastException.
 */
package app.effects

import affirmation.ActionLambda
import affirmation.AffirmationFragment
import alarm.schedule.dao.RoomChallengeDaoImpl
import alarm.schedule.edit.ContentLambda
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import app.base.SubscribeLoadingState
import app.billing3.EventLiveData
import app.challenge.BadgeFragment
import app.challenge.BadgeGridSingletons
import app.context.AppContext
import app.currency.RoomCurrencyDao
import debug.DebugFlags
import app.discover.DiscoverFeed
import app.dispatch.ListItemGetter
import app.home.MainTab
import app.home.HomeDestinations
import app.home.HomeState
import app.home.ShortcutHandler
import app.image.VideoController
import app.locale.LocaleItemContent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import app.routine.detail.ImageTextItemContent
import app.streak.StreakStore
import app.ui.callbacks.DisposeAction
import app.ui.common.toSequence
import app.ui.lambdas.DeltaConsumer
import app.ui.lambdas.Dimens
import app.ui.lambdas.ValueHolder
import android.support.v4.media.session.AppUtils
import app.util.OffsetValue
import app.util3.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.main.MainFragment
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import app.util4.AppHelpers
import androidx.sqlite.SQLiteConnection
import dao.RoomDaoHolderA
import dao.RoomDaoHolderB
import dao.RoomDaoHolderC
import dao.RoomQueryLambda
import dao.TableDaoA
import dao.TableDaoB
import dao.TableDaoC
import dao.TableDaoD
import dao.TableDaoE
import dao.TableDaoF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import tabs.route
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.billing.model.PurchaseSucceeded
import app.billing.model.PurchaseResult
import app.billing.model.PurchaseCancelled
import app.billing.model.PurchaseFailure
import ui.UiUtils
import app.billing.model.Product

/** Shared one-argument callback; [kind] selects the behaviour, [first] and [second] are its captured values. */
class DispatchingCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Most kinds return Unit. Kind 7 returns a back-stack entry or null, kinds 9, 10 and 22 return
     * the effect's disposal result, kinds 11 to 19 return the inserted ids, and kind 20 returns an
     * empty string.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 writes each key's packed offset into the transition scope. Fixed values
                // come from the first list, and the second list supplies getters that are called
                // at this point. Either list may be null and is then skipped.
                val positive = first as List<Pair<AnimationKey, OffsetValue>>?
                val negative = second as List<Pair<AnimationKey, (() -> OffsetValue)?>>?
                val builder = arg as TransitionScope
                if (positive != null) {
                    var i = 0
                    val n = positive.size
                    while (i < n) {
                        val pair = positive[i]
                        val value = pair.second
                        TransitionScope.put(builder, pair.first, value.packed)
                        i++
                    }
                }
                if (negative != null) {
                    var i = 0
                    val n = negative.size
                    while (i < n) {
                        val pair = negative[i]
                        val getter = pair.second
                        // A null getter writes 0L rather than skipping the key, so every key in
                        // the second list gets a put.
                        TransitionScope.put(builder, pair.first, if (getter != null) getter().packed else 0L)
                        i++
                    }
                }
                return Unit
            }
            1 -> {
                // Kind 1 saves the received bitmap as a PNG in the cache directory, offers it
                // through a share chooser, then hides the fragment's content.
                val composeView = first as ComposeView
                val fragment = second as AffirmationFragment
                val bitmap = arg as Bitmap
                val ctx = composeView.context
                val name = BuilderAppender.fileName(
                    "affirmation_share_",
                    ".png",
                    System.currentTimeMillis(),
                )
                // When the view has no context, nothing is written and nothing is shared, but the
                // fragment state below is still reset.
                val file = if (ctx != null) {
                    // The file goes under the application context's cache directory, not the view
                    // context's, while the URI and chooser later use the view's context.
                    val dir = AppContext.getMainContext().cacheDir.path
                    val f = File(dir, name)
                    try {
                        val fos = FileOutputStream(f)
                        fos.use {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                            fos.flush()
                            fos.close()
                        }
                        f
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    } finally {
                        // Recycling in finally releases the bitmap whether the write succeeded or
                        // threw, so the caller must not use the bitmap after this callback.
                        bitmap.recycle()
                    }
                } else {
                    null
                }
                if (file != null) {
                    // The authority is the package name plus ".fileprovider". It must match a
                    // FileProvider declared for the app, or getUriForFile throws
                    // IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        ctx,
                        ctx.packageName + ".fileprovider",
                        file,
                    )
                    // Any exception from starting the chooser, such as having no activity to
                    // handle it, is caught, so execution still reaches the state reset.
                    try {
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "image/png"
                        intent.putExtra("android.intent.extra.STREAM", uri)
                        intent.addFlags(1)
                        ctx.startActivity(Intent.createChooser(intent, ""))
                    } catch (e: Exception) {
                        if (DebugFlags.isDebug) { Logger2.javaClass }
                    }
                }
                // This line runs on every path, so the share UI is hidden even when saving or
                // sharing failed.
                fragment.visibleState.value = false
                return Unit
            }
            2 -> {
                // Kind 2 forwards arg to the LiveData only when it differs from the current value
                // by equals. The very first call always forwards, even an equal value, and the
                // shared BooleanRef records that it has happened. Example: with value 3 and the
                // flag true, arg 3 is set and the flag cleared; a later arg 3 is dropped and arg 4
                // is set.
                val liveData = first as EventLiveData<Any?>
                val firstFlag = second as Ref.BooleanRef
                val currentValue = liveData.value
                if (firstFlag.element || currentValue != arg) {
                    firstFlag.element = false
                    liveData.value = arg
                }
                return Unit
            }
            3 -> {
                // Kind 3 is a graphics-layer block. The layer stays fully transparent until the
                // started state is true, and its horizontal scale tracks the animatable's current
                // value, so 0.5 draws at half width.
                val animatable = first as Animatable<*, *>
                val hasStarted = second as State<*>
                val scope = arg as GraphicsLayerScope
                scope.alpha = if (hasStarted.value as Boolean) 1f else 0f
                scope.scaleX = (animatable.value as Number).toFloat()
                return Unit
            }
            4 -> {
                // Kind 4 handles a purchase result. It posts a loading state carrying the largest
                // offer discount, then logs success or failure for analytics.
                val fragment = first as MainFragment
                val product = second as Product
                val productId = product.productId
                val result = arg as PurchaseResult
                val vm = fragment.subscribeViewModel
                val outcome = result.outcome
                val isCancelled = outcome is PurchaseCancelled
                // The discount stays 0 when offers is null or empty; otherwise it is the largest
                // discountPercent. For example, offers of 10, 30 and 20 give 30.
                var bestDiscount = 0
                var best: Int? = null
                val offers = product.offers()
                if (offers != null) {
                    val iter = offers.iterator()
                    if (iter.hasNext()) {
                        best = iter.next().discountPercent()
                        while (iter.hasNext()) {
                            val next = iter.next().discountPercent()
                            if (best!! < next!!) {
                                best = next
                            }
                        }
                    }
                    if (best != null) {
                        bestDiscount = best
                    }
                }
                // The state is posted for every outcome, with the flag telling the view model
                // whether the outcome was a cancellation.
                vm.postState(SubscribeLoadingState(bestDiscount, 4, isCancelled))
                val outcome2 = result.outcome
                // Success is matched by equality with the PurchaseSucceeded object and failure by
                // type, so a cancellation or any other outcome logs nothing.
                if (outcome2 == PurchaseSucceeded) {
                    val sku2 = product.alias
                    AppUtils.logInAppSubscribeSuccess(fragment.subscribeViewModel.timing, productId, sku2)
                } else if (outcome2 is PurchaseFailure) {
                    val reason = UiUtils.getPurchaseErrorMessage(outcome2)
                    AppUtils.logIapSubscribeFailed(fragment.subscribeViewModel.timing, productId, reason)
                }
                return Unit
            }
            5 -> {
                // Kind 5 reacts to a pending home destination. Any value other than
                // HomeDestinations.NONE, null included, clears the streak store state. A non-null
                // destination is then navigated to by its route.
                val context = first as NavController
                val state = second as HomeState
                val destination = arg as MainTab?
                if (destination != HomeDestinations.NONE) {
                    StreakStore.lanvoTixState.value = null
                }
                if (destination != null) {
                    val id = destination.route
                    val handler = ShortcutHandler(context, 2)
                    val options = navOptions(handler)
                    AppHelpers.navigateToRoute(context, id, options, 4)
                    // The pending value is reset only after a navigation was issued, so a null
                    // destination leaves it untouched.
                    state.pendingDestination.value = null
                }
                return Unit
            }
            6 -> {
                // Kind 6 builds navigation options for a tab switch. Enter and exit come from
                // whatever ActionLambda(25) writes into a fresh AnimBuilder, and a popUpTo on the
                // graph's start destination is added under the condition noted below.
                val tab = first as androidx.navigation.NavBackStackEntry
                val stack = second as NavController
                val builder = arg as NavOptionsBuilder
                val tst = ActionLambda(25)
                val opts = androidx.navigation.AnimBuilder()
                // Both values start at -1 before the lambda may overwrite them. popEnter and popExit
                // are always forced to -1.
                opts.enter = -1
                opts.exit = -1
                tst.invoke(opts)
                builder.anim {
                    enter = opts.enter
                    exit = opts.exit
                    popEnter = -1
                    popExit = -1
                }
                // The stack is popped only when the tab's entries do not contain the current
                // entry's destination.
                if (tab is NavBackStackEntry) {
                    var found = false
                    // Each element of the tab's sequence is compared by equality with the
                    // destination of the controller's current entry. With no current entry, the
                    // comparison is made against null.
                    for (entry in toSequence(tab)) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(entry, stack.currentBackStackEntry?.destination)) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        // The popUpTo target is the route of the graph's start destination, and
                        // ActionLambda(26) configures the pop.
                        val navOptions = with(androidx.navigation.NavGraph) { stack.graph.findStartDestination() }
                        val route = navOptions.route
                        val tst2 = ActionLambda(26)
                        builder.popUpTo(route, tst2)
                    }
                }
                return Unit
            }
            7 -> {
                // Kind 7 navigates one back-stack entry through the navigator and returns the
                // entry to keep. That is the same request when the navigator kept the destination,
                // or a new entry with default arguments merged in when it returned a different
                // one. The result is null when the request has no destination or the navigator
                // returned null.
                val router = first as Navigator<NavDestination>
                val options = second as NavOptions
                val request = arg as NavBackStackEntry
                var rawType: Any? = null
                val resolved = request.destination
                val v = request.arguments
                val raw = resolved ?: null
                if (raw != null) {
                    val resolved2 = router.navigate(raw, v, options, null)
                    if (resolved2 != null) {
                        rawType = if (resolved2 == raw) request else router.navigatorState().createBackStackEntry(resolved2, resolved2.addInDefaultArgs(v))
                    }
                }
                return rawType
            }
            8 -> {
                // Kind 8 adds four list rows in a fixed order: the image-text content with
                // variants 1, 2 and 0, then one block holding both the data and the feed.
                // Reordering these calls reorders the rows.
                val imageText = first as ImageTextData
                val feed = second as DiscoverFeed
                val scope = arg as LazyListScope
                scope.item(content = ImageTextItemContent(imageText, 1) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = ImageTextItemContent(imageText, 2) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = ImageTextItemContent(imageText, 0) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = ContentLambda(17, imageText, feed) as @Composable LazyItemScope.() -> Unit)
                return Unit
            }
            9 -> {
                // Kind 9 is a disposable-effect body that does nothing on entry beyond building
                // DisposeAction(15) from the host state and config, which is returned as the
                // disposal result.
                val hostState = first as State<*>
                val config = second as Any
                val scope = arg as DisposableEffectScope
                return DisposeAction(15, hostState, config)
            }
            10 -> {
                // Kind 10 binds the captured lifecycle owner to the NavController each time the
                // effect enters.
                val lifecycle = first as NavController
                val observer = second as androidx.lifecycle.LifecycleOwner
                val disposableEffectScope = arg as DisposableEffectScope
                lifecycle.setLifecycleOwner(observer)
                return e4.NoOpEffectResult()
            }
            11 -> {
                val dao = first as TableDaoA
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                // Kinds 11 to 19 share this shape: the items are inserted (ids returned: the first commit's insertAll) through the holder's
                // cache on the given connection, and that result is returned.
                return dao.insertionAdapter.insertAndReturnIdsList(connection, items as List<Any>)
            }
            12 -> {
                val dao = first as TableDaoB
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.insertionAdapter.insertAndReturnIdsList(connection, items as List<Any>)
            }
            13 -> {
                val dao = first as TableDaoC
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.insertionAdapter.insertAndReturnIdsList(connection, items as List<Any>)
            }
            14 -> {
                val dao = first as TableDaoD
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.insertionAdapter.insertAndReturnIdsList(connection, items as List<Any>)
            }
            15 -> {
                val dao = first as TableDaoE
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.insertionAdapter.insertAndReturnIdsList(connection, items as List<Any>)
            }
            16 -> {
                val dao = first as TableDaoF
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.insertionAdapter.insertAndReturnIdsList(connection, items as List<Any>)
            }
            17 -> {
                // Kinds 17 to 19 go through queryCache rather than insertionAdapter but return the
                // ids list in the same way. The list's elements must be the entity type that DAO
                // expects, because the cast to List<Any> is unchecked.
                val dao = first as RoomDaoHolderA
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, items as List<Any>)
            }
            18 -> {
                val dao = first as RoomDaoHolderB
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, items as List<Any>)
            }
            19 -> {
                val dao = first as RoomDaoHolderC
                val items = second as ArrayList<*>
                val connection = arg as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, items as List<Any>)
            }
            20 -> {
                // Kind 20 records the span covered by all matches and returns an empty string for
                // each. startRef takes a match's start only while it is still -1, so it keeps the
                // first one, and endRef moves to one past the end of every match it sees. Example:
                // matches at 2..4 and then 9..10 leave start 2 and end 11.
                val startRef = first as Ref.IntRef
                val endRef = second as Ref.IntRef
                val match = arg as MatchResult
                if (startRef.element == -1) {
                    startRef.element = match.range.first
                }
                endRef.element = match.range.last + 1
                return ""
            }
            21 -> {
                // Kind 21 fills a lazy grid with a header item, then one item per element of the
                // state's list. The list is read once, so the count, ListItemGetter and
                // LocaleItemContent all see the same snapshot.
                val items = first as MutableState<*>
                val fragment = second as BadgeFragment
                val gridScope = arg as LazyGridScope
                gridScope.item(null, RoomQueryLambda(10), content = BadgeGridSingletons.headerContent)
                val list = items.value as List<*>
                gridScope.items(
                    list.size,
                    null,
                    ListItemGetter(25, list as List<Any?>),
                    LocaleItemContent(2, list as List<Any?>, fragment),
                )
                return Unit
            }
            22 -> {
                // Kind 22 returns DisposeAction(16), built from the previous and current video
                // controllers, as the effect's disposal result.
                val previous = first as VideoController
                val current = second as VideoController
                val disposableEffectScope = arg as DisposableEffectScope
                return DisposeAction(16, previous, current)
            }
            23 -> {
                // Kind 23 inserts one currency record through the DAO's statement cache on the
                // given connection and returns Unit, so unlike kinds 11 to 19 no ids come back.
                val dao = first as RoomCurrencyDao
                val record = second as CurrencyRecord
                val connection = arg as SQLiteConnection
                dao.statementCache.insert(connection, record)
                return Unit
            }
            24 -> {
                // Kind 24 runs setup, then closes the resource unless the guard returns false; a
                // null guard means the resource is closed.
                val setup = first as Function0<*>
                val guard = second as Function0<*>?
                val resource = arg as AutoCloseable
                setup.invoke()
                var shouldClose = true
                if (guard != null) {
                    shouldClose = guard.invoke() as Boolean
                }
                if (shouldClose) {
                    resource.close()
                }
                return Unit
            }
            25 -> {
                // Kind 25 draws a stroked ring and, when the second state's Dp is positive, a
                // filled inner disc, both centred and both in the first state's colour.
                val hideStart = first as State<*>
                val hideEnd = second as State<*>
                val scope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
                val strokePx = with(scope) { Dp(Dimens.strokeWidth).toPx() }
                val color = hideStart.value as Color
                val colorValue = color.value
                val widthPx = with(scope) { Dp(Dimens.outerRadius).toPx() }
                val halfStroke = strokePx / 2f
                // Subtracting half the stroke puts the ring's outer edge exactly on the outer
                // radius. For example, an outer radius of 20px with a 4px stroke gives radius 18,
                // so the stroke spans 16 to 20.
                val y = widthPx - halfStroke
                scope.drawCircle(Color(colorValue), y, scope.center, style = androidx.compose.ui.graphics.drawscope.Stroke(strokePx))
                val endPadding = hideEnd.value as Dp
                // A zero or negative size turns the inner disc off.
                val endEnabled = endPadding.value.compareTo(0f) > 0
                if (endEnabled) {
                    val endColor = hideStart.value as Color
                    val endValue = endColor.value
                    val endPx = with(scope) { Dp(endPadding.value).toPx() }
                    // The disc radius is also reduced by half the stroke, so 10px with a 4px
                    // stroke gives radius 8.
                    val endY = endPx - halfStroke
                    scope.drawCircle(Color(endValue), endY, scope.center, style = androidx.compose.ui.graphics.drawscope.Fill)
                }
                return Unit
            }
            26 -> {
                // Kind 26 wraps the message and the received listener in a PendingDialog and
                // stores it in the holder's state, replacing any previous value.
                val holder = first as ValueHolder
                val message = second as Any
                val listener = arg as () -> Unit
                val wrapped = PendingDialog(message, listener)
                holder.a.value = wrapped
                return Unit
            }
            27 -> {
                // Kind 27 reports animation progress as deltas. Each call sends the current value
                // minus the last seen value, then stores the current value, so the deltas add up
                // to the total travel. Example: from last 0, values 0.3 then 0.5 send 0.3 and then
                // 0.2.
                val delta = first as DeltaConsumer
                val lastValue = second as Ref.FloatRef
                val animatable = arg as Animatable<*, *>
                delta.onDelta((animatable.value as Number).toFloat() - lastValue.element)
                lastValue.element = (animatable.value as Number).toFloat()
                return Unit
            }
            28 -> {
                // Kind 28 inserts one challenge through the DAO's challenge adapter on the given
                // connection and returns Unit.
                val dao = first as RoomChallengeDaoImpl
                val challenge = second as RoomChallenge
                val connection = arg as SQLiteConnection
                dao.__insertionAdapterOfRoomChallenge.insert(connection, challenge)
                return Unit
            }
            else -> {
                // Any kind not matched above, 29 or otherwise, lands here and must carry a
                // RoomChallengeDaoImpl and a RoomBadge, or the casts throw.
                val dao = first as RoomChallengeDaoImpl
                val badge = second as RoomBadge
                val connection = arg as SQLiteConnection
                dao.__insertionAdapterOfRoomBadge.insert(connection, badge)
                return Unit
            }
        }
    }
}
