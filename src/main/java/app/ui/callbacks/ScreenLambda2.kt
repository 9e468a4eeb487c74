/*
 * Packs fifteen different pieces of Compose UI into one three-argument lambda class. A constructor
 * stores an integer `kind` and four untyped captures, and `invoke` sends each call to the render
 * method for that `kind`, which casts the captures and the `Composer` back to concrete types. Most
 * render methods read change bits from `p3` and let `composer.shouldExecute` decide whether to run
 * or call `skipToGroupEnd`. They cache callbacks and state in the composer's slots with
 * `rememberedValue`/`updateRememberedValue`, and open layout nodes that each need a matching
 * `endNode`. Slots are read by position, so the order of remembered reads and replace groups in
 * each method must stay the same on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.callbacks

import androidx.compose.ui.platform.LocalDensity
import app.util3.dayIndex
import app.animation4.isPlayingFlow
import androidx.compose.ui.text.TextStyle
import app.codec.copy
import androidx.compose.ui.layout.ContentScale
import G.AxisLabelHeightCallback
import K.SettingsRowClick
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.routine.data.configs.TextContent
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Image
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import app.ui.modifier.buttonClickable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import app.compose.compose
import tabs.route
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.width
import life.enerjoy.alarm.R
import androidx.navigation.NavHostController
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance

/**
 * Composable content lambda shared by several screens; [kind] selects the content that is drawn.
 */
class ScreenLambda2 : xb.ComposableLambda3 {
    /**
     * Selects the branch in `invoke`. Values 0 to 13 each have their own render method, and any
     * other value, negative ones included, falls through to `renderTimerList`. It is set once per
     * constructor: three constructors take it as an argument and the other four set it to 2, 11,
     * 12 or 13.
     */
    @JvmField
    val kind: Int

    /**
     * The four captures are untyped, and each render method casts them to the types its kind
     * needs. A capture whose type doesn't match `kind` therefore throws at the first cast inside
     * `invoke`, not at construction. What each slot holds differs by kind. For example,
     * `firstCapture` is a `Pair` for kind 0, a `String` for kind 12 and a `MutableState` of chart
     * entries for kind 13, and kind 9 never reads it.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val fourthCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    constructor(kind: Int, firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: List<*>) {
        // Takes `kind` first and stores the four captures under the fields of the same name. Only
        // this constructor requires `fourthCapture` to be a `List<*>`, which suits the kinds that
        // cast it back to a list (0, 3, 9 and 11).
        this.kind = kind
        this.firstCapture = firstCapture
        this.fourthCapture = fourthCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Sets kind 2 for `renderStatsContent`. The argument order matters: the second parameter goes
     * to `thirdCapture` and is shown as total records, the third goes to `secondCapture` and is
     * shown as total days, and the fourth becomes the volume row.
     */
    constructor(fragment: summary.SummaryFragment, thirdCapture: State<Any?>, secondCapture: State<Any?>, fourthCapture: State<Any?>) {
        this.kind = 2
        this.firstCapture = fragment
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Same mapping as the first constructor, but with `kind` last and no list requirement on
     * `fourthCapture`. Each parameter lands in the field of the same name.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * The third and fourth parameters are swapped relative to the fields. The third argument fills
     * `fourthCapture`, and the fourth, which must be a `State`, fills `thirdCapture`. It suits the
     * kinds whose render method casts `thirdCapture` to `State`.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, fourthCapture: Any?, thirdCapture: State<Any?>, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Sets kind 11 for `renderDrinkItem`. The list goes to `fourthCapture` and the selection state
     * to `thirdCapture`, so the parameter order is not the field order.
     */
    constructor(items: List<*>, fragment: drinks.DrinkFragment, onSelect: Function1<*, *>, selectionState: MutableState<Any?>) {
        this.kind = 11
        this.fourthCapture = items
        this.firstCapture = fragment
        this.secondCapture = onSelect
        this.thirdCapture = selectionState
    }

    /**
     * Sets kind 12 for `renderAnimatedContent`. `text` is stored in `firstCapture` and `onDismiss`
     * in `secondCapture`, the reverse of their parameter order. The two choice callbacks fill the
     * third and fourth slots.
     */
    constructor(onDismiss: Function1<*, *>, text: String, onFirst: Function1<*, *>, onSecond: Function1<*, *>) {
        this.kind = 12
        this.secondCapture = onDismiss
        this.firstCapture = text
        this.thirdCapture = onFirst
        this.fourthCapture = onSecond
    }

    /**
     * Sets kind 13 for `renderProgressSection`, again in a different order from the fields.
     * `selectedRange` goes to `thirdCapture`, `entriesState` to `firstCapture`, `maxValue` to
     * `secondCapture` and the fragment to `fourthCapture`.
     */
    constructor(selectedRange: State<Any?>, entriesState: MutableState<Any?>, maxValue: androidx.compose.runtime.MutableIntState, fragment: focus.TimerStatsFragment) {
        this.kind = 13
        this.thirdCapture = selectedRange
        this.firstCapture = entriesState
        this.secondCapture = maxValue
        this.fourthCapture = fragment
    }

    /**
     * Only kinds 4 to 8 read `p1`: kind 4 gets a calendar day, kinds 5 to 7 a box scope, kind 8 a
     * row scope. The others ignore it. `p2` is always cast to `Composer` and `p3` to `Int`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Every render method returns `Unit`, so `invoke` yields `Unit` unless a cast fails or a
        // render method throws, as the guide page and the stats popup do for an unknown selling
        // point or period ordinal.
        0 -> renderPairList(p1, p2, p3)
        1 -> renderHabitCard(p1, p2, p3)
        2 -> renderStatsContent(p1, p2, p3)
        3 -> renderSettingsList(p1, p2, p3)
        4 -> renderMonthCell(p1, p2, p3)
        5 -> renderBoxWithConstraints(p1, p2, p3)
        6 -> renderGuideVideo(p1, p2, p3)
        7 -> renderBoxWithConstraintsContent(p1, p2, p3)
        8 -> renderBottomNavigation(p1, p2, p3)
        9 -> renderAudioItem(p1, p2, p3)
        10 -> renderChallengeItem(p1, p2, p3)
        11 -> renderDrinkItem(p1, p2, p3)
        12 -> renderAnimatedContent(p1, p2, p3)
        13 -> renderProgressSection(p1, p2, p3)
        else -> renderTimerList(p1, p2, p3)
    }

    /**
     * Draws one intro page filling a box: a cropped image or the video at `secondCapture`, then
     * the control bar pinned to the bottom. A remembered `controlsVisible` flag, starting false,
     * links the parts. Two effect blocks, the playback effect and the video start callback all
     * capture it, and its current value is passed to `guideVideoControls` as the visible argument.
     * `firstCapture` is the page, `thirdCapture` the primary action (wrapped before use) and
     * `fourthCapture` the secondary action (passed as is).
     */
    private fun renderBoxWithConstraintsContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val page = firstCapture as intro.IntroPage
        val videoPath = secondCapture as String
        val primaryAction = thirdCapture as Function0<Unit>
        val secondaryAction = fourthCapture as Function0<Unit>
        val boxScope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // If neither bit of mask 6 is set in `changed`, one is filled in from
        // `composer.changed(boxScope)`: 4 when it returns true, 2 otherwise. With `p3` = 0 and a false
        // result, `changed` becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        // The body runs when the bits under mask 0x13 are anything but exactly 18, and bit 0 is
        // passed along. With `p3` = 0, the fill above yields 2 or 4, and 2 and 0x13 = 2, so the
        // body runs. A caller passing 18 skips the fill, because 18 and 6 = 2, and the first
        // argument is false, so the composer may jump to `skipToGroupEnd`.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Only `scale` and `bottom` of the page insets are used here, and both go to the
            // control bar at the end.
            val insets = pageInsets(boxScope)
            val scale = insets.scale
            val bottomInset = insets.bottom
            // The slot order below is fixed: the visibility flag, the coroutine scope, the show
            // effect, the derived state, the playback effect and the page effect. Each
            // `rememberedValue` reads the next slot, so adding or removing a read shifts every
            // later one.
            var visibleValue = composer.rememberedValue()
            // `Composer.Empty` marks a slot with nothing stored yet, so each `=== empty` test in
            // this method means the first composition of that slot.
            val empty = Composer.Empty
            if (visibleValue === empty) {
                // Starts hidden on the first composition. Later passes get the same state object
                // back, so any value the effects or callbacks store in it survives recomposition.
                visibleValue = mutableStateOf(false)
                composer.updateRememberedValue(visibleValue)
            }
            val controlsVisible = visibleValue as MutableState<Any?>
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                // The scope is bound to this composition and remembered, so the same scope comes
                // back on each pass. It is the key that rebuilds both the show effect and the
                // video end callback.
                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            val scopeChanged = composer.changedInstance(scope)
            var showEffect = composer.rememberedValue()
            if (scopeChanged || showEffect === empty) {
                // Rebuilt whenever `changedInstance` reports a different scope object, and the new
                // block is written back to the same slot.
                showEffect = effects.EffectBlock(scope, controlsVisible, null, 27)
                composer.updateRememberedValue(showEffect)
            }
            // `LaunchedEffect` restarts only when its key changes, and the key here is `Unit`. The
            // block therefore starts when this group enters composition and runs once per entry,
            // even if the block stored in the slot is later replaced.
            composer.compose { LaunchedEffect(Unit, showEffect as suspend CoroutineScope.() -> Unit) }
            // The same controller is passed to `guideVideo` in the video branch and captured by
            // the derived state below, so playback events and the derived value refer to one
            // player.
            val playerState = guideVideoController(composer)
            // Collecting the playing flow as Compose state means every emission recomposes this
            // lambda and can change the derived value.
            val playerStateValue = composer.compose { playerState.isPlayingFlow().collectAsState() }
            var derivedValue = composer.rememberedValue()
            if (derivedValue === empty) {
                // Created once with the first `playerState` and `playerStateValue`. It recomputes
                // from whatever state its block reads, and its current value becomes the key of
                // the playback effect.
                derivedValue = androidx.compose.runtime.derivedStateOf(lambdas.CapturingAction(11, playerState, playerStateValue))
                composer.updateRememberedValue(derivedValue)
            }
            val derivedState = derivedValue as State<Any?>
            // Reading `.value` here subscribes this scope. Because the value is the key of the
            // next `LaunchedEffect`, each change of the derived value cancels the running playback
            // effect and starts it again.
            val derivedKey = derivedState.value
            var playbackEffect = composer.rememberedValue()
            if (playbackEffect === empty) {
                playbackEffect = playback.PlaybackEffect(derivedState, controlsVisible, null, 0)
                composer.updateRememberedValue(playbackEffect)
            }
            composer.compose { LaunchedEffect(derivedKey, playbackEffect as suspend CoroutineScope.() -> Unit) }
            // Rebuilt when a different `page` instance arrives. Like the show effect, it is keyed
            // on `Unit` and so launches once per entry into composition.
            val pageChanged = composer.changedInstance(page)
            var pageEffect = composer.rememberedValue()
            if (pageChanged || pageEffect === empty) {
                pageEffect = effects.EffectBlock(page, controlsVisible, null, 28)
                composer.updateRememberedValue(pageEffect)
            }
            composer.compose { LaunchedEffect(Unit, pageEffect as suspend CoroutineScope.() -> Unit) }
            // The two branches open replace groups with different keys. Switching `page.showImage`
            // therefore replaces the whole subtree instead of reusing the other branch's slots.
            if (page.showImage) {
                composer.startReplaceGroup(-1772562543)
                val fillSize: Modifier = Modifier.fillMaxSize()
                // The drawable is cropped to fill the box. With a null content description, the
                // image is treated as decorative.
                composer.compose { Image(composer.compose { painterResource(R.drawable.intro_page_image) }, null, modifier = fillSize, contentScale = ContentScale.Crop) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1772273220)
                val fillSize: Modifier = Modifier.fillMaxSize()
                // Only this branch reads the path in `secondCapture`. The image branch ignores it.
                val source = video.AssetVideo(videoPath)
                val background = app.ui.theme.AppColors.backgroundColor
                val placeholder = video.PlaceholderDefaults.none
                val scopeChangedAgain = composer.changedInstance(scope)
                var onEndValue = composer.rememberedValue()
                if (scopeChangedAgain || onEndValue === empty) {
                    // The end callback is rebuilt together with the scope. The start and error
                    // callbacks below are created once, because they depend on nothing that
                    // changes between passes.
                    onEndValue = G.GuideVideoEndCallback(scope, 2)
                    composer.updateRememberedValue(onEndValue)
                }
                val onEnd = onEndValue as Function0<Unit>
                var onStartValue = composer.rememberedValue()
                if (onStartValue === empty) {
                    onStartValue = handlers.StateAction(23, controlsVisible)
                    composer.updateRememberedValue(onStartValue)
                }
                val onStart = onStartValue as Function0<Unit>
                var onErrorValue = composer.rememberedValue()
                if (onErrorValue === empty) {
                    onErrorValue = players.ErrorCallback(1)
                    composer.updateRememberedValue(onErrorValue)
                }
                // The controller from above is passed here, so the playing state and the derived
                // value track this video. `onStart` captures `controlsVisible`, the same flag the
                // effects capture.
                guideVideo(
                    fillSize, source, playerState, false, false, placeholder, background, 0, onEnd, onStart,
                    onErrorValue as Function1<Any?, Unit>, null, composer, 806879750, 6, 2200
                )
                composer.endReplaceGroup()
            }
            // The control bar spans the full width and is pinned to the bottom centre of the
            // enclosing box through `BoxScopeInstance.align`.
            val controlsModifier = Modifier.fillMaxWidth(1.0f)
            val bottomCenter = Alignment.BottomCenter
            val alignedModifier = with(BoxScopeInstance) { controlsModifier.align(bottomCenter) }
            val visible = controlsVisible.value as Boolean
            // `changed` compares with `equals`, so a new but equal primary action keeps the stored
            // wrapper. `changedInstance`, used for the scope and page, compares identity instead.
            val actionChanged = composer.changed(primaryAction)
            var onPrimary = composer.rememberedValue()
            if (actionChanged || onPrimary === empty) {
                onPrimary = wrappers.CallbackWrapper(11, primaryAction)
                composer.updateRememberedValue(onPrimary)
            }
            // The primary action reaches the controls through `wrappers.CallbackWrapper`, while
            // the secondary action goes in unwrapped. Both `scale` and `bottomInset` come from the
            // page insets read at the start.
            guideVideoControls(alignedModifier, visible, scale, bottomInset, onPrimary as Function0<Unit>, secondaryAction, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fills a bottom bar row with one item per entry of the tabs state. Each item is selected when
     * its route equals the current back-stack route, and an optional centre slot is inserted after
     * the middle tab. A route effect built from the tabs state, the current entry and the
     * navigator is handed to `E8.Effects.launchedEffect` together with the route. The captures are
     * the nav controller, the tab navigator, the tab list state and the centre-button flag.
     */
    private fun renderBottomNavigation(p1: Any?, p2: Any?, p3: Any?): Any {
        val navController = firstCapture as NavHostController
        val navigator = secondCapture as tabs.BottomTabs
        // Both states are cast to `MutableState` and then held as read-only `State`. This method
        // reads the tab list and the centre flag but writes neither.
        val tabsState: State<Any?> = thirdCapture as MutableState<Any?>
        val centerButtonState: State<Any?> = fourthCapture as MutableState<Any?>
        val rowScope = p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The mask-6 bits are filled from `composer.changed(rowScope)` only when the caller left them
        // clear. `dirty and 0xe` is later forwarded to each tab item.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
        // Same skip rule as the other row and box kinds. For example, `p3` = 4 skips the fill, and
        // 4 and 0x13 = 4, which is not 18, so the body runs. `p3` = 18 hands the decision to the
        // composer.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // `currentEntryAsState` returns observable state, so each navigation recomposes the
            // row. A null entry leaves the route null, and then a tab counts as selected only if
            // its own route is null.
            val entry = currentEntryAsState(navController, composer).value as androidx.navigation.NavBackStackEntry?
            val destination: androidx.navigation.NavBackStackEntry? = if (entry != null) {
                entry
            } else {
                null
            }
            val route = if (destination != null) destination.destination.route else null
            // The route effect is rebuilt when either the entry object or the navigator object
            // changes identity. Equal but new instances still count as changed here.
            val routeChanged = composer.changedInstance(destination) or composer.changedInstance(navigator)
            var routeEffect = composer.rememberedValue()
            val empty = Composer.Empty
            if (routeChanged || routeEffect === empty) {
                routeEffect = B2.BottomBarRouteEffect(tabsState, destination, navigator, null, 14)
                composer.updateRememberedValue(routeEffect)
            }
            E8.Effects.launchedEffect(route, routeEffect as Function2<Any?, Any?, Any?>, composer, 0)
            // Collected once for the whole row and passed to every tab icon, so all icons share
            // the same state of `challenges.ChallengeStore.updates`.
            val badgeState = composer.compose { challenges.ChallengeStore.updates.collectAsState() }
            (tabsState.value as List<*>).forEachIndexed { index, item ->
                val tab = item as app.home.MainTab
                // Computed per tab from the same `destination` as `route` above, so it agrees with
                // the route given to the effect.
                val selected = (if (destination != null) destination.destination.route else null) == tab.route
                val rectangle = RectangleShape
                val base = Modifier
                // Each tab is clipped to a rectangle and filled white, so the item area is opaque
                // white.
                val clipped = base.clip(rectangle)
                val white = Color.White
                val itemModifier = clipped.background(white, rectangle)
                // Because these slots sit inside the loop, each tab takes its own remembered click
                // in list order. The click is rebuilt when the navigator object changes or the tab
                // stops being equal to the stored one.
                val tabChanged = composer.changedInstance(navigator) or composer.changed(tab)
                var onClick = composer.rememberedValue()
                if (tabChanged || onClick === empty) {
                    onClick = lambdas.CapturingAction(14, navigator, tab)
                    composer.updateRememberedValue(onClick)
                }
                // Only the row-scope bits of `dirty` are forwarded, ORed with 0x6c00. For example,
                // `dirty` = 4 gives 4 and 0xe = 4, and 4 or 0x6c00 = 0x6c04. The icon is a
                // restartable lambda built from `selected`, `tab` and the badge state.
                bottomNavigationItem(
                    rowScope, selected, onClick as Function0<Unit>,
                    composableLambda(composer, -814654885, true, common.TabIcon(selected, tab, badgeState)), itemModifier, false, false,
                    0L, 0L, composer, (dirty and 0xe) or 0x6c00
                )
                // The center button sits after the middle tab when no center tab is shown.
                if ((centerButtonState.value as Boolean) && !(tabsState.value as List<*>).contains(home.HomeTabs.centerTab)
                    && index == (tabsState.value as List<*>).size / 2 - 1
                ) {
                    // The slot index comes from integer division. With four tabs it is 4 / 2 - 1 =
                    // 1, so the slot follows the second tab. Five tabs also give 1, leaving two
                    // tabs before and three after. A single tab gives -1, so the slot never
                    // appears, and an empty list runs no iteration at all.
                    composer.startReplaceGroup(556404259)
                    // The centre slot takes one share of the row's leftover width through
                    // `weight(1.0f)` and gets the same opaque white background as the tabs.
                    val slotModifier = with(RowScopeInstance) { base.weight(1.0f) }.background(white, rectangle)
                    var centerClick = composer.rememberedValue()
                    if (centerClick === empty) {
                        // Created once and never rebuilt, because it captures nothing from this
                        // composition.
                        centerClick = app.ui.dialog.StartupTaskSupplier(19)
                        composer.updateRememberedValue(centerClick)
                    }
                    val clickableModifier = slotModifier.buttonClickable(onClick = centerClick as Function0<Unit>)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // This node's `g0()` pairs with `composer.endNode()` after the label. The
                    // `composer.endReplaceGroup()` after the branch then pairs with this branch's `c0`.
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    // `materialize` resolves the clickable modifier against the current
                    // composition before it is set on the box node.
                    val boxModifier = composer.materialize(clickableModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the centre box as a layout node. A new node is created only while
                    // inserting; otherwise the node at this position is reused. Then the measure
                    // policy, locals, key hash and modifier are set in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in a slot and reapplied only while inserting or when it
                    // differs from the stored one. On other passes, `rememberedValue` still
                    // consumes the slot, which keeps later reads aligned.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    val topCenter = Alignment.TopCenter
                    val boxInstance = BoxScopeInstance
                    // The centre icon is 42 dp wide and square through `aspectRatio(1.0f)`. It is
                    // aligned to the top centre of the box with 15 dp of padding below it.
                    val iconModifier = with(boxInstance) { base.align(topCenter) }.padding(bottom = 15.dp).width(42.dp).aspectRatio(1.0f)
                    composer.compose { Image(composer.compose { painterResource(R.drawable.tab_center_streak) }, null, modifier = iconModifier) }
                    val labelAnchor = with(boxInstance) { base.align(Alignment.BottomCenter) }
                    val radius = 100f
                    // The label background is layered. A white pill is followed by a 1 dp inset
                    // filled pink (240, 91, 212), which leaves a white 1 dp rim. The 100 dp corner
                    // radius rounds any label height into a full pill.
                    val labelModifier = labelAnchor.background(white, RoundedCornerShape(radius.dp)).padding(1.dp).background(Color(240, 91, 212, 255), RoundedCornerShape(radius.dp)).padding(horizontal = 6.dp, vertical = 2.dp)
                    // Resolved with `stringResource` during composition, so the text follows the
                    // current configuration.
                    val label = composer.compose { stringResource(R.string.tab_center_label) }
                    val labelStyle = app.ui.theme.AppTextStyles.labelStyle
                    composer.compose { Text(label, modifier = labelModifier, color = white, fontSize = 10.sp, style = labelStyle) }
                    composer.endNode()
                } else {
                    // Every tab without the slot uses this key, so the single `composer.endReplaceGroup()`
                    // after the branch pairs with whichever `c0` ran.
                    composer.startReplaceGroup(545765958)
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a timer statistics chart: a bar chart, four right-aligned axis labels beside it and,
     * when a bar is selected, a white popup with the bar's duration and period label. Selection,
     * tap position, popup width and popup offset live in remembered state. Effects keyed on the
     * range, the selection and the read positions and sizes are given those states. The popup
     * stays transparent until its measured width is non-zero. Bars come from `entriesState`, the
     * maximum from `maxValue`, and the popup data from `fragment.viewModel`.
     */
    private fun renderProgressSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val selectedRange = thirdCapture as State<Any?>
        val entriesState: State<Any?> = firstCapture as MutableState<Any?>
        val maxValue = secondCapture as androidx.compose.runtime.MutableIntState
        val fragment = fourthCapture as focus.TimerStatsFragment
        val composer = p2 as Composer
        val changed = p3 as Int
        val topStart = Alignment.TopStart
        // Mask 0x11 checks bits 0 and 4. `changed` = 16 gives 16 and 0x11 = 16, so the first
        // argument is false and the composer may skip. `changed` = 0 or 17 make it true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // One dp in pixels at the current density, for example 2.75 at density 2.75. It keys
            // both the measure effect and the top label's position callback, so both are rebuilt
            // when the density changes.
            val onePx = with(composer.consume(LocalDensity) as Density) { 1f.dp.toPx() }
            var selectedValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (selectedValue === empty) {
                // No bar is selected at first. A null value also picks the empty branch for the
                // popup further down.
                selectedValue = mutableStateOf(null)
                composer.updateRememberedValue(selectedValue)
            }
            val selectedIndex = selectedValue as MutableState<Any?>
            var tapPositionValue = composer.rememberedValue()
            if (tapPositionValue === empty) {
                tapPositionValue = androidx.compose.runtime.mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(tapPositionValue)
            }
            val tapPosition = tapPositionValue as androidx.compose.runtime.MutableFloatState
            var popupWidthValue = composer.rememberedValue()
            if (popupWidthValue === empty) {
                popupWidthValue = androidx.compose.runtime.mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(popupWidthValue)
            }
            val popupWidthPx = popupWidthValue as androidx.compose.runtime.MutableFloatState
            var popupOffsetValue = composer.rememberedValue()
            if (popupOffsetValue === empty) {
                popupOffsetValue = mutableStateOf(Dp(0f))
                composer.updateRememberedValue(popupOffsetValue)
            }
            val popupOffset = popupOffsetValue as MutableState<Any?>
            // Reading `selectedRange.value` subscribes this lambda to range changes and supplies
            // the key of the first effect.
            val range = selectedRange.value as focus.StatsPeriod
            var resetEffect = composer.rememberedValue()
            if (resetEffect === empty) {
                // Created once and launched keyed on `range`, so each change of the selected range
                // cancels and restarts it with the same `selectedIndex` state.
                resetEffect = actions.StateEffect(selectedIndex, null, 13)
                composer.updateRememberedValue(resetEffect)
            }
            composer.compose { LaunchedEffect(range, resetEffect as suspend CoroutineScope.() -> Unit) }
            val selected = selectedIndex.value as Int?
            var selectionEffect = composer.rememberedValue()
            if (selectionEffect === empty) {
                selectionEffect = summary.SelectionEffect(selectedIndex, popupWidthPx, null, 1)
                composer.updateRememberedValue(selectionEffect)
            }
            // Keyed on the selected index, so picking another bar or clearing the selection
            // restarts this effect.
            composer.compose { LaunchedEffect(selected, selectionEffect as suspend CoroutineScope.() -> Unit) }
            val tapPositionNow = tapPosition.floatValue
            val popupWidthNow = popupWidthPx.floatValue
            val densityChanged = composer.changed(onePx)
            var measureEffect = composer.rememberedValue()
            if (densityChanged || measureEffect === empty) {
                measureEffect = summary.MeasureEffect(selectedIndex, onePx, tapPosition, popupWidthPx, popupOffset, null, 1)
                composer.updateRememberedValue(measureEffect)
            }
            // Rebuilt only when the density changes. The tap position and popup width are read
            // just above, so a change to either recomposes this lambda. Both values are handed to
            // `n0.ComposeEffects.launchedEffect` with the block.
            n0.ComposeEffects.launchedEffect(tapPositionNow, popupWidthNow, measureEffect as Function2<Any?, Any?, Any?>, composer)
            // The outer box holds the chart row and the popup overlay. It stays open until the
            // last `endNode` of the method, after the popup branch.
            val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val outerKeyHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val base = Modifier
            // Materializes the bare `Modifier`, so the outer box has no size or padding of its
            // own.
            val outerModifier = composer.materialize(base)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash)
                composer.apply(outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
            val rowModifier = base.fillMaxWidth(1.0f).padding(20.dp)
            // `Arrangement.Start` with `Alignment.Top` lays out the chart and then the axis box
            // from the start edge, top-aligned.
            val rowPolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = composer.materialize(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
            // The bars and their labels come from `entriesState`, while the popup reads
            // `fragment.viewModel.axisLabelsFlow`. Both are indexed by the same `selectedIndex`.
            val secondsList = (entriesState.value as List<*>).map { (it as focus.ChartBarData).total }
            val labels = (entriesState.value as List<*>).map { (it as focus.ChartBarData).text }
            // The selection and the maximum are both read right before `BarChart`, so changing
            // either recomposes this body and redraws the chart.
            val selectedNow = selectedIndex.value as Int?
            val maxNow = maxValue.intValue
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true gives the chart all row width left after the
            // axis box.
            val weightElement = LayoutWeightElement(1.0f, true)
            var selectCallback = composer.rememberedValue()
            if (selectCallback === empty) {
                // Created once. It captures `selectedIndex` and `tapPosition`, the states whose
                // reads key the selection and measure effects above.
                selectCallback = summary.SelectCallback(selectedIndex, tapPosition, 1)
                composer.updateRememberedValue(selectCallback)
            }
            stats.BarCharts.BarChart(
                secondsList, labels, selectedNow, maxNow, weightElement,
                selectCallback as Function2<Any?, Any?, Unit>, 30, 260, composer, 920322048
            )
            val axisGap = 8f
            // The 8 dp gap also serves as the popup card's horizontal padding further down.
            val axisModifier = base.padding(start = axisGap.dp)
            val axisPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val axisKeyHash = composer.compoundKeyHash.hashCode()
            val axisLocals = composer.currentCompositionLocalMap
            val axisNodeModifier = composer.materialize(axisModifier)
            val axisNodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(axisNodeFactory)
            } else {
                composer.useNode()
            }
            val axisSetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(axisPolicy, axisSetMeasurePolicy)
            val axisSetLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(axisLocals, axisSetLocals)
            val axisSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != axisKeyHash) {
                composer.updateRememberedValue(axisKeyHash)
                composer.apply(axisKeyHash, axisSetKeyHash)
            }
            val axisSetModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(axisNodeModifier, axisSetModifier)
            // The chart height and the four label offsets all start at zero. With every offset at
            // 0 dp, the four labels share the top edge until the offset effect has run.
            var chartHeightValue = composer.rememberedValue()
            if (chartHeightValue === empty) {
                chartHeightValue = androidx.compose.runtime.mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(chartHeightValue)
            }
            val chartHeight = chartHeightValue as androidx.compose.runtime.MutableFloatState
            var topOffsetValue = composer.rememberedValue()
            if (topOffsetValue === empty) {
                topOffsetValue = mutableStateOf(Dp(0f))
                composer.updateRememberedValue(topOffsetValue)
            }
            val topLabelOffset: State<Any?> = topOffsetValue as MutableState<Any?>
            var upperOffsetValue = composer.rememberedValue()
            if (upperOffsetValue === empty) {
                upperOffsetValue = mutableStateOf(Dp(0f))
                composer.updateRememberedValue(upperOffsetValue)
            }
            val upperLabelOffset: State<Any?> = upperOffsetValue as MutableState<Any?>
            var lowerOffsetValue = composer.rememberedValue()
            if (lowerOffsetValue === empty) {
                lowerOffsetValue = mutableStateOf(Dp(0f))
                composer.updateRememberedValue(lowerOffsetValue)
            }
            val lowerLabelOffset: State<Any?> = lowerOffsetValue as MutableState<Any?>
            var bottomOffsetValue = composer.rememberedValue()
            if (bottomOffsetValue === empty) {
                bottomOffsetValue = mutableStateOf(Dp(0f))
                composer.updateRememberedValue(bottomOffsetValue)
            }
            val bottomLabelOffset: State<Any?> = bottomOffsetValue as MutableState<Any?>
            // Read here, the chart height becomes the key of the offset effect. Each new height
            // restarts the block that captures all five states.
            val chartHeightNow = chartHeight.floatValue
            var offsetEffect = composer.rememberedValue()
            if (offsetEffect === empty) {
                offsetEffect = offsets.OffsetEffect(
                    chartHeight, topLabelOffset, upperLabelOffset, lowerLabelOffset, bottomLabelOffset, null, 6
                )
                composer.updateRememberedValue(offsetEffect)
            }
            composer.compose { LaunchedEffect(chartHeightNow, offsetEffect as suspend CoroutineScope.() -> Unit) }
            val maxForLabels = maxValue.intValue
            // Labels at fractions 1, 2/3, 1/3 and 0 of `maxValue`. All four align top-end, so only
            // their own offset state, used as top padding, separates them vertically.
            val topLabel = focus.TimerStatsFragment.formatAxisLabel(1.0f, maxForLabels)
            val labelStyle = app.ui.theme.AppTextStyles.labelStyle
            val labelSize = 12.sp
            val black = Color.Black
            // All four labels share one look: the shared label style at 12 sp in 20% black.
            val topStyle = labelStyle.copy(color = black.copy(alpha = 0.2f), fontSize = labelSize)
            val topEnd = Alignment.TopEnd
            val boxInstance = BoxScopeInstance
            val topModifier = with(boxInstance) { base.align(topEnd) }.padding(top = ((topLabelOffset.value as Dp).value).dp)
            val densityChangedAgain = composer.changed(onePx)
            var onTopPositioned = composer.rememberedValue()
            if (densityChangedAgain || onTopPositioned === empty) {
                // Rebuilt when the density changes. It captures the one-dp pixel size and
                // `chartHeight`, the state that keys the offset effect.
                onTopPositioned = AxisLabelHeightCallback(onePx, 2, chartHeight)
                composer.updateRememberedValue(onTopPositioned)
            }
            composer.compose { Text(topLabel, modifier = topModifier.onGloballyPositioned(onTopPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit), style = topStyle) }
            // Only the top label gets a position callback. The other three just read their offset
            // state and are placed from it.
            val upperLabel = focus.TimerStatsFragment.formatAxisLabel(0.6666667f, maxValue.intValue)
            val upperSize = 12.sp
            val upperStyle = labelStyle.copy(color = black.copy(alpha = 0.2f), fontSize = upperSize)
            composer.compose { Text(upperLabel, modifier = with(boxInstance) { base.align(topEnd) }.padding(top = ((upperLabelOffset.value as Dp).value).dp), style = upperStyle) }
            val lowerLabel = focus.TimerStatsFragment.formatAxisLabel(0.33333334f, maxValue.intValue)
            val lowerSize = 12.sp
            val lowerStyle = labelStyle.copy(color = black.copy(alpha = 0.2f), fontSize = lowerSize)
            composer.compose { Text(lowerLabel, modifier = with(boxInstance) { base.align(topEnd) }.padding(top = ((lowerLabelOffset.value as Dp).value).dp), style = lowerStyle) }
            val bottomLabel = focus.TimerStatsFragment.formatAxisLabel(0.0f, maxValue.intValue)
            val bottomSize = 12.sp
            val bottomStyle = labelStyle.copy(color = black.copy(alpha = 0.2f), fontSize = bottomSize)
            composer.compose { Text(bottomLabel, modifier = with(boxInstance) { base.align(topEnd) }.padding(top = ((bottomLabelOffset.value as Dp).value).dp), style = bottomStyle) }
            // Closes the axis box and then the row. The outer box stays open for the popup
            // overlay.
            composer.endNode()
            composer.endNode()
            val selectedForPopup = selectedIndex.value as Int?
            if (selectedForPopup == null) {
                composer.startReplaceGroup(620156540)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(620156541)
                val index = selectedForPopup.toInt()
                // `getOrNull` turns an index past the end of the view model's list into a null
                // entry. That gives an empty duration text, while the period label still renders
                // from the index.
                val entry = (fragment.viewModel.axisLabelsFlow.value as List<*>).getOrNull(index) as focus.ChartBarData?
                var periodLabel = ""
                val durationText: String
                if (entry == null) {
                    durationText = ""
                } else {
                    // If `total` is an integer of seconds, 5400 gives 90 minutes, which is above
                    // 60, so the text shows 1 hour and 30 minutes. Exactly 3600 gives 60, which is
                    // not above 60, so it shows as 60 minutes. 59 gives 0 minutes.
                    val minutes = entry.total / 60
                    if (minutes > 60) {
                        val hours = minutes / 60
                        val hoursUnit = res.Strings.get(R.string.timer_stats_text_0129)
                        val remainingMinutes = minutes % 60
                        val minutesUnit = res.Strings.get(R.string.timer_stats_text_012e)
                        // Hours, hour unit, remaining minutes and minute unit are joined with
                        // single spaces, using strings from `res.Strings`.
                        durationText = "$hours $hoursUnit $remainingMinutes $minutesUnit"
                    } else {
                        durationText = "$minutes ${res.Strings.get(R.string.timer_stats_text_012e)}"
                    }
                }
                val popupGap = 16f
                // The horizontal position comes from the remembered `popupOffset`, plus 16 dp from
                // the start and top edges.
                val popupModifier = base.offset(x = ((popupOffset.value as Dp).value).dp).padding(start = popupGap.dp, top = popupGap.dp)
                var onPopupPositioned = composer.rememberedValue()
                if (onPopupPositioned === empty) {
                    onPopupPositioned = summary.PositionCallback(popupWidthPx, 2)
                    composer.updateRememberedValue(onPopupPositioned)
                }
                // Hidden until the popup has been measured.
                val cardModifier = popupModifier.onGloballyPositioned(onPopupPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit).alpha(if (popupWidthPx.floatValue == 0.0f) 0.0f else 1.0f).background(Color.White, RoundedCornerShape(10.dp)).padding(horizontal = axisGap.dp, vertical = 7.dp)
                val startAlignment = Alignment.Start
                val columnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(axisNodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, axisSetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, axisSetLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, axisSetKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, axisSetModifier)
                // The duration line uses the title style at 16 sp in solid black. The period label
                // below is 12 sp at 50% black.
                composer.compose { Text(durationText, style = app.ui.theme.AppTextStyles.titleStyle.copy(color = black, fontSize = 16.sp)) }
                // The period label depends on the range ordinal. Ordinal 0 gives a two-digit hour,
                // so index 7 becomes "07:00". Ordinal 1 gives the weekday short name. Ordinal 2
                // gives the 1-based index, so index 0 becomes "1". Ordinal 3 picks one of twelve
                // strings by index and leaves the label empty outside 0 to 11. Any other ordinal
                // throws NoWhenBranchMatchedException. The range here comes from
                // `fragment.viewModel.periodFlow`, not from `selectedRange`.
                val ordinal = (fragment.viewModel.periodFlow.value as focus.StatsPeriod).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            when (index) {
                                0 -> periodLabel = res.Strings.get(R.string.month_short_jan)
                                1 -> periodLabel = res.Strings.get(R.string.month_short_feb)
                                2 -> periodLabel = res.Strings.get(R.string.month_short_mar)
                                3 -> periodLabel = res.Strings.get(R.string.month_short_apr)
                                4 -> periodLabel = res.Strings.get(R.string.month_short_may)
                                5 -> periodLabel = res.Strings.get(R.string.month_short_jun)
                                6 -> periodLabel = res.Strings.get(R.string.month_short_jul)
                                7 -> periodLabel = res.Strings.get(R.string.month_short_aug)
                                8 -> periodLabel = res.Strings.get(R.string.month_short_sep)
                                9 -> periodLabel = res.Strings.get(R.string.month_short_oct)
                                10 -> periodLabel = res.Strings.get(R.string.month_short_nov)
                                11 -> periodLabel = res.Strings.get(R.string.month_short_dec)
                                else -> {
                                }
                            }
                        } else {
                            periodLabel = (index + 1).toString()
                        }
                    } else {
                        periodLabel = stats.WeekDays.shortName(index)
                    }
                } else {
                    val hourText = String.format("%02d", index)
                    periodLabel = hourText + ":00"
                }
                composer.compose { Text(periodLabel, style = app.ui.theme.AppTextStyles.bodyStyle.copy(color = black.copy(alpha = 0.5f), fontSize = 12.sp)) }
                composer.endNode()
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one clickable content card for a `TextContent`. The card has a tinted background image
     * loaded through an image request and a column with a name row, optionally led by a lock icon,
     * plus a description. The pair's first element is a key looked up in `selectedKeys`: a hit
     * turns the text white and picks the selected lock drawable. The click is a remembered
     * `ItemClickAction` built from the pair and `onSelect`.
     */
    private fun renderPairList(p1: Any?, p2: Any?, p3: Any?): Any {
        val pair = firstCapture as Pair<*, *>
        val onSelect = secondCapture as Function1<Any?, Unit>
        val unlockedState = thirdCapture as State<Any?>
        // Keys of the selected items. Only membership of the pair's first element is checked.
        val selectedKeys = fourthCapture as List<*>
        val composer = p2 as Composer
        val changed = p3 as Int
        val empty = Composer.Empty
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = res.Strings.get(R.string.content_pick_title)
            val base = Modifier
            val gap = 15f
            val titleModifier = base.padding(bottom = gap.dp)
            val titleStyle = app.ui.theme.AppTextStyles.titleStyle
            // The positional `TextStyle.copy` replaces colour, font size (15 sp) and line height
            // (17 sp) on the shared title style. The other arguments are passed as given.
            composer.compose { Text(title, modifier = titleModifier, style = TextStyle.copy( titleStyle, Color(4279637530L), 15.sp, null, 0L, null, 0, 17.sp, null, null, null, 16646140 )) }
            // Height follows width: at 328 dp wide, 328 / 2.877193 gives a card 114 dp tall.
            val cardModifier = base.fillMaxWidth(1.0f).aspectRatio(2.877193f)
            // Rebuilt when the pair object changes identity or `onSelect` stops being equal to the
            // stored one.
            val captureChanged = composer.changedInstance(pair) or composer.changed(onSelect)
            var onClick = composer.rememberedValue()
            if (captureChanged || onClick === empty) {
                onClick = ItemClickAction(0, pair, onSelect)
                composer.updateRememberedValue(onClick)
            }
            // `buttonClickable` gets the remembered click, so a pass with the same pair and
            // callback attaches the same function object.
            val clickableModifier = cardModifier.buttonClickable(onClick = onClick as Function0<Unit>)
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(clickableModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val fillSize: Modifier = Modifier.fillMaxSize()
            // The first element is only a lookup key. The second must be a `TextContent`, or the
            // cast throws before anything is drawn inside the box.
            val second = pair.second
            val contentKey = pair.first
            val content = second as TextContent
            // The tint comes from `colorFromHex(content.pictureColor, …)` with 11 dp rounded
            // corners. It matches the 11 dp corner transformation applied to the loaded picture
            // through `dpToDisplayPx(11.0f)`.
            val backgroundModifier = fillSize.background(colorFromHex(content.pictureColor, 0L, 2), RoundedCornerShape(11.dp))
            // A new request is built on every run of this body, using the context from
            // `LocalContext` and the large picture URL as data.
            val request = l5.ImageRequestBuilder(composer.consume(LocalContext) as Context)
            request.data = content.largePictureUrl
            request.transformations = arrayOf<coil.transform.Transformation>(coil.transform.RoundedCornersTransformation(dpToDisplayPx(11.0f))).toList()
            // The tint is a background modifier on the image itself, so it is drawn beneath the
            // picture within the same bounds.
            composer.compose { Image(asyncImagePainter(request.build(), composer), null, modifier = backgroundModifier) }
            // The column's end padding is the value of `w6.DpUnits.scaledDp(78, 6, 1, composer)`
            // in dp, so the text stops short of the card's end edge.
            val columnModifier = fillSize.padding(end = (w6.DpUnits.scaledDp(78, 6, 1, composer)).dp)
            // Centres the name row and description vertically and aligns them to the start.
            val columnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Center, Alignment.Start) }
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)
            val padding = 20f
            // The name row is indented 20 dp. The description further down reuses the same
            // `padding` value for its start padding.
            val rowModifier = base.padding(start = padding.dp)
            val rowPolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = composer.materialize(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
            // The lock icon shows only when the content is locked, the unlocked state is false and
            // `billing.Subscription.isActive()` returns false. Because `&&` short-circuits, the
            // subscription check runs only for locked content that is not unlocked.
            if (content.lock && !(unlockedState.value as Boolean)) {
                if (!billing.Subscription.isActive()) {
                    composer.startReplaceGroup(514594668)
                    // The icon reuses the 15 dp title gap as its size and switches drawable when
                    // the key is in `selectedKeys`.
                    composer.compose { Image(composer.compose { painterResource(if (selectedKeys.contains(contentKey)) R.drawable.content_lock_selected else R.drawable.mood_screens_icon_043b) }, null, modifier = base.padding(end = 2.dp).size(gap.dp)) }
                } else {
                    // Both no-icon paths use the same group key, so the one `composer.endReplaceGroup()`
                    // below pairs with either.
                    composer.startReplaceGroup(508029023)
                }
            } else {
                composer.startReplaceGroup(508029023)
            }
            composer.endReplaceGroup()
            // The name and description switch colour together on
            // `selectedKeys.contains(contentKey)`. The description passes that colour through
            // `….copy(alpha = 0.5f)`.
            composer.compose { Text(content.name, style = TextStyle.copy( titleStyle, if (selectedKeys.contains(contentKey)) Color.White else Color.Black, 15.sp, null, 0L, null, 0, 19.sp, null, null, null, 16646140 )) }
            // Closes the name row. The description box that follows sits in the same column.
            composer.endNode()
            val descriptionPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val descriptionKeyHash = composer.compoundKeyHash.hashCode()
            val descriptionLocals = composer.currentCompositionLocalMap
            val descriptionModifier = composer.materialize(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(descriptionPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(descriptionLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != descriptionKeyHash) {
                composer.updateRememberedValue(descriptionKeyHash)
                composer.apply(descriptionKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(descriptionModifier, setModifier)
            composer.compose { Text(content.description, modifier = base.padding(start = padding.dp), style = TextStyle.copy( app.ui.theme.AppTextStyles.bodyStyle, if (selectedKeys.contains(contentKey)) Color.White else Color.Black.copy(alpha = 0.5f), 12.sp, null, 0L, null, 0, 16.sp, null, null, null, 16646140 )) }
            // Closes, in order, the description box, the text column and the clickable card box
            // opened above.
            composer.endNode(); composer.endNode(); composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a habit card with 20 dp of top padding, expanded or collapsed according to the boolean
     * in `thirdCapture`. The click is a remembered `common.ScopedAction` that captures the
     * coroutine scope and the dialog state. It is rebuilt only when the scope object changes, so a
     * different `dialogState` with the same scope keeps the stored callback.
     */
    private fun renderHabitCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val habit = firstCapture as life.enerjoy.alarm.routine.data.configs.Habit
        val scope = secondCapture as CoroutineScope
        val expandedState: State<Any?> = thirdCapture as MutableState<Any?>
        val dialogState = fourthCapture as MutableState<Any?>
        val composer = p2 as Composer
        val changed = p3 as Int
        val empty = Composer.Empty
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier.padding(top = 20.dp)
            val expanded = expandedState.value as Boolean
            val scopeChanged = composer.changedInstance(scope)
            var onClick = composer.rememberedValue()
            if (scopeChanged || onClick === empty) {
                onClick = common.ScopedAction(scope, dialogState, 1)
                composer.updateRememberedValue(onClick)
            }
            habits.HabitViews.HabitCard(modifier, habit, expanded, onClick as Function0<Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the summary section: a heading, then a white rounded card with three stat rows
     * separated by 1 dp dividers. Each count is read from its state as a `Number` and truncated
     * with `toInt()`, so 12.9 shows as 12. Reading the three states here recomposes the section
     * when any count changes. The third row's unit comes from
     * `unitLabelOf(app.progress2.DrinkDataManager.currentUnit)` rather than a string resource.
     */
    private fun renderStatsContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val fragment = firstCapture as summary.SummaryFragment
        val firstCount = thirdCapture as State<Any?>
        val secondCount = secondCapture as State<Any?>
        val thirdCount = fourthCapture as State<Any?>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val base = Modifier
            val fullWidth = base.fillMaxWidth(1.0f)
            val pageColor = Color(248, 248, 251, 255)
            val rectangle = RectangleShape
            val sectionModifier = fullWidth.background(pageColor, rectangle).padding(vertical = 40.dp)
            val verticalArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            // The outer column sits on a light grey page colour with 40 dp vertical padding. The
            // card column nests inside it, and the two `endNode` calls at the end close the card
            // and then the section.
            val sectionPolicy = composer.compose { columnMeasurePolicy(verticalArrangement, startAlignment) }
            val sectionKeyHash = composer.compoundKeyHash.hashCode()
            val sectionLocals = composer.currentCompositionLocalMap
            val sectionNodeModifier = composer.materialize(sectionModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(sectionPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(sectionLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != sectionKeyHash) {
                composer.updateRememberedValue(sectionKeyHash)
                composer.apply(sectionKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(sectionNodeModifier, setModifier)
            val heading = composer.compose { stringResource(R.string.summary_title) }
            val padding = 20f
            val headingModifier = base.padding(start = padding.dp, bottom = 15.dp)
            val titleStyle = app.ui.theme.AppTextStyles.titleStyle
            val black = Color.Black
            composer.compose { Text(heading, modifier = headingModifier, style = titleStyle.copy(color = black, fontSize = 15.sp)) }
            // The 20 dp value serves three roles: heading start padding, card corner radius and
            // the card's inner horizontal padding. The card also has 16 dp outer margins.
            val cardModifier = base.padding(horizontal = 16.dp).background(Color.White, RoundedCornerShape(padding.dp)).padding(horizontal = padding.dp)
            val cardPolicy = composer.compose { columnMeasurePolicy(verticalArrangement, startAlignment) }
            val cardKeyHash = composer.compoundKeyHash.hashCode()
            val cardLocals = composer.currentCompositionLocalMap
            val cardNodeModifier = composer.materialize(cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                composer.updateRememberedValue(cardKeyHash)
                composer.apply(cardKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(cardNodeModifier, setModifier)
            fragment.StatRow(
                composer.compose { stringResource(R.string.summary_total_records) }, (firstCount.value as Number).toInt().toString(),
                composer.compose { stringResource(R.string.unit_times) }, composer, 0
            )
            val dividerHeight = 1f
            // Each divider is a 1 dp high, full-width box filled with 10% black.
            composer.compose { Box(base.height(dividerHeight.dp).fillMaxWidth(1.0f).background(black.copy(alpha = 0.1f), rectangle)) }
            fragment.StatRow(
                composer.compose { stringResource(R.string.summary_total_days) }, (secondCount.value as Number).toInt().toString(),
                composer.compose { stringResource(R.string.unit_days) }, composer, 0
            )
            composer.compose { Box(base.height(dividerHeight.dp).fillMaxWidth(1.0f).background(black.copy(alpha = 0.1f), rectangle)) }
            val thirdTitle = composer.compose { stringResource(R.string.summary_total_volume) }
            val thirdValue = (thirdCount.value as Number).toInt().toString()
            fragment.StatRow(thirdTitle, thirdValue, unitLabelOf(app.progress2.DrinkDataManager.currentUnit), composer, 0)
            composer.compose { Spacer(base.height(19.dp)) }
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the settings list from the state in `firstCapture`, which is passed on untyped, and
     * the items in `fourthCapture`. Item clicks go to a remembered `SettingsRowClick` that
     * captures the fragment and nav controller. It is rebuilt when either object changes identity.
     */
    private fun renderSettingsList(p1: Any?, p2: Any?, p3: Any?): Any {
        val settingsState = firstCapture as Any
        val items = fourthCapture as List<*>
        val fragment = secondCapture as SettingsFragment
        val navController = thirdCapture as NavHostController
        val composer = p2 as Composer
        val changed = p3 as Int
        val empty = Composer.Empty
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val captureChanged = composer.changedInstance(fragment) or composer.changedInstance(navController)
            var onItemClick = composer.rememberedValue()
            if (captureChanged || onItemClick === empty) {
                onItemClick = SettingsRowClick(1, fragment, navController)
                composer.updateRememberedValue(onItemClick)
            }
            settings.SettingsViews.SettingsList(null, settingsState, items, onItemClick as Function1<Any?, Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one calendar day and looks up the period that covers it. This method has no skip check
     * of its own and forwards only the bits `changed and 0xe` to `fragment.DayCell`. For example,
     * `changed` = 0x16 forwards 0x6. When periods overlap, the one earlier in the list wins.
     */
    private fun renderMonthCell(p1: Any?, p2: Any?, p3: Any?): Any {
        val fragment = firstCapture as calendar.CalendarFragment
        val today = secondCapture as LocalDate
        val selectedPeriod = fourthCapture as calendar.Period
        val periodsState = thirdCapture as State<Any?>
        val day = p1 as calendarview.CalendarDay
        val composer = p2 as Composer
        val changed = p3 as Int
        // The day number is compared directly with the values returned by `Period.firstDay()` and
        // `lastDay()`.
        val dayNumber = app.util3.DateUtils.dayIndex(day.date)
        // First period whose day range contains this day.
        val period = (periodsState.value as List<*>).firstOrNull {
            val candidate = it as calendar.Period
            // Both bounds are inclusive. A period with first day 10 and last day 12 covers day
            // numbers 10, 11 and 12, and one with equal bounds covers a single day.
            dayNumber >= candidate.firstDay() && dayNumber <= candidate.lastDay()
        }
        fragment.DayCell(day, period as calendar.Period?, today, selectedPeriod, composer, changed and 0xe)
        return Unit
    }

    /**
     * Lays out a constraint-based body centred in its box. It remembers a measurer, a layout
     * scope, a remeasure flag, a constraint set and a tick state, then builds a measure policy, an
     * invalidation callback and a semantics block from them. Everything goes to `measuredLayout`,
     * whose content lambda also receives the three actions and `dialogState`.
     */
    private fun renderBoxWithConstraints(p1: Any?, p2: Any?, p3: Any?): Any {
        val onFirst = firstCapture as Function0<Unit>
        val onSecond = secondCapture as Function0<Unit>
        val dialogState = thirdCapture as dialogs.DialogState
        val onThird = fourthCapture as Function0<Unit>
        val boxScope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        val empty = Composer.Empty
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        // Same fill-then-test rule as the other box kinds. For example, `p3` = 0 with an unchanged
        // box scope becomes 2, and 2 and 0x13 = 2, so the body runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val center = Alignment.Center
            val modifier = with(BoxScopeInstance) { Modifier.align(center) }
            // This replace group wraps all eight remembered slots of the layout: measurer, scope,
            // flag, constraint set, tick, policy, invalidator and semantics. Their order must stay
            // the same.
            composer.startReplaceGroup(-1003410150)
            val density = composer.consume(LocalDensity) as Density
            val measurerValue = composer.rememberedValue()
            // On the first pass the measurer comes from `rememberMeasurer` with the current
            // density. Later passes cast the value already stored in the slot.
            val measurer = (if (measurerValue === empty) rememberMeasurer(density, composer) else measurerValue) as C1.InlineConstraintMeasurer
            val scopeValue = composer.rememberedValue()
            val constraintScope = (if (scopeValue === empty) rememberLayoutScope(composer) else scopeValue) as C1.InlineConstraintScope
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasure = remeasureValue as MutableState<Any?>
            val constraintSetValue = composer.rememberedValue()
            val constraintSet = (if (constraintSetValue === empty) rememberConstraintSet(constraintScope, composer) else constraintSetValue) as C1.InlineConstraintSet
            val tickValue = composer.rememberedValue()
            // `neverEqualPolicy` makes every write count as a change, even writing `Unit` again,
            // so each write recomposes whatever reads the tick.
            val recomposeTick = (if (tickValue === empty) rememberUnitState(Unit, androidx.compose.runtime.neverEqualPolicy<Unit>(), composer) else tickValue) as MutableState<Any?>
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policyValue = composer.rememberedValue()
            // The measure policy is rebuilt when the measurer changes or `composer.changed(257)` returns
            // true. The invalidator below is built once and keeps the first `remeasure` and
            // `constraintSet`.
            if (measurerChanged || policyValue === empty) {
                policyValue = constraints.ConstraintMeasurePolicy(recomposeTick, measurer, constraintSet, remeasure, 18)
                composer.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as androidx.compose.ui.layout.MeasurePolicy
            var invalidateValue = composer.rememberedValue()
            if (invalidateValue === empty) {
                invalidateValue = constraints.ConstraintInvalidator(remeasure, constraintSet, 18)
                composer.updateRememberedValue(invalidateValue)
            }
            val onInvalidate = invalidateValue as Function0<Unit>
            val measurerChangedAgain = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            if (measurerChangedAgain || semanticsValue === empty) {
                semanticsValue = constraints.ConstraintSemantics(measurer, 18)
                composer.updateRememberedValue(semanticsValue)
            }
            // The semantics block is attached with `mergeDescendants` false. The content lambda
            // receives the tick state, the layout scope, the invalidator, the three actions and
            // `dialogState`.
            measuredLayout(
                modifier.semantics(false, semanticsValue as Function1<Any?, Unit>),
                composableLambda(composer, 1200550679, true, layouts.ConstraintContent(recomposeTick, constraintScope, onInvalidate, onFirst, onSecond, dialogState, onThird, 1)),
                measurePolicy, composer, 48
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one guide page for a selling point. The background is a static image when
     * `util.DeviceInfo.preferStaticImages()` is true, and otherwise an asset video with a
     * placeholder drawable. Over it sits a full-size column with the title, a fading subtitle, a
     * flexible spacer, an optional auto-scrolling rating strip and a primary button. The selling
     * point must be one of the four in `guide.SellingPoints`, compared with `==`; any other value
     * throws `NoWhenBranchMatchedException`.
     */
    private fun renderGuideVideo(p1: Any?, p2: Any?, p3: Any?): Any {
        val sellingPoint = firstCapture as guide.SellingPoint
        val title = secondCapture as String
        val onContinue = thirdCapture as Function0<Unit>
        val subtitle = fourthCapture as String
        val boxScope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        val empty = Composer.Empty
        val slotMachine = guide.SellingPoints.slotMachine
        val routine = guide.SellingPoints.routine
        val planner = guide.SellingPoints.planner
        val rating = guide.SellingPoints.rating
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        // For example, `p3` = 6 skips the fill (6 and 6 is not 0), and 6 and 0x13 = 2, so the body
        // runs. Only a masked value of exactly 18 lets the composer skip.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val insets = pageInsets(boxScope)
            val topInset = insets.top
            val bottomInset = insets.bottom
            val scale = insets.scale
            // Read on every run of the body. Its result both chooses the background and gates the
            // rating strip further down.
            val staticImages = util.DeviceInfo.preferStaticImages()
            if (staticImages) {
                composer.startReplaceGroup(-2135085536)
                val isPlanner = sellingPoint == planner
                var imageRes = R.drawable.guide_selling_point_planner
                if (!isPlanner) {
                    if (sellingPoint == routine) {
                        imageRes = R.drawable.guide_selling_point_routine
                    } else if (sellingPoint == rating) {
                        imageRes = R.drawable.guide_selling_point_rating
                    } else if (sellingPoint != slotMachine) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                val fillSize: Modifier = Modifier.fillMaxSize()
                composer.compose { Image(composer.compose { painterResource(imageRes) }, null, modifier = fillSize, contentScale = ContentScale.Crop) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2134786386)
                val videoPath: String
                // `isScreenBelow1080()` chooses between the files in `Videos/Guide` and the 1080 variants in
                // `Videos/Guide/1080`.
                if (isScreenBelow1080()) {
                    if (sellingPoint == planner) {
                        videoPath = "Videos/Guide/guide_selling_point_planner.mp4"
                    } else if (sellingPoint == routine) {
                        videoPath = "Videos/Guide/guide_selling_point_routine.mp4"
                    } else if (sellingPoint == rating) {
                        videoPath = "Videos/Guide/guide_selling_point_rating.mp4"
                    } else {
                        if (sellingPoint != slotMachine) {
                            throw NoWhenBranchMatchedException()
                        }
                        videoPath = "Videos/Guide/guide_selling_point_slot_machine.mp4"
                    }
                } else if (sellingPoint == planner) {
                    videoPath = "Videos/Guide/1080/guide_selling_point_planner1080.mp4"
                } else if (sellingPoint == routine) {
                    videoPath = "Videos/Guide/1080/guide_selling_point_routine1080.mp4"
                } else if (sellingPoint == rating) {
                    videoPath = "Videos/Guide/1080/guide_selling_point_rating1080.mp4"
                } else {
                    if (sellingPoint != slotMachine) {
                        throw NoWhenBranchMatchedException()
                    }
                    videoPath = "Videos/Guide/1080/guide_selling_point_slot_machine1080.mp4"
                }
                // The placeholder drawable is picked per selling point, whatever the screen size.
                val placeholderRes: Int
                if (sellingPoint == planner) {
                    placeholderRes = R.drawable.guide_selling_point_planner_placeholder
                } else if (sellingPoint == routine) {
                    placeholderRes = R.drawable.guide_selling_point_routine_placeholder
                } else if (sellingPoint == rating) {
                    placeholderRes = R.drawable.guide_selling_point_rating_placeholder
                } else {
                    if (sellingPoint != slotMachine) {
                        throw NoWhenBranchMatchedException()
                    }
                    placeholderRes = R.drawable.guide_selling_point_slot_machine_placeholder
                }
                // No controller and no callbacks are passed to this video, unlike the intro page
                // video.
                guideVideo(
                    Modifier.fillMaxSize(), video.AssetVideo(videoPath), null, false, false,
                    video.DrawablePlaceholder(placeholderRes), app.ui.theme.AppColors.backgroundColor, 0, null, null, null, null,
                    composer, 1572870, 0, 3996
                )
                composer.endReplaceGroup()
            }
            // The content column fills the page, is drawn above the background emitted before it,
            // and centres its children horizontally.
            val fillSize: Modifier = Modifier.fillMaxSize()
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(fillSize)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            val base = Modifier
            // The title area clears the status bar, then adds the top inset from `pageInsets` and
            // 24 dp on each side.
            val titleArea = base.fillMaxWidth(1.0f).statusBarsPadding()
            val sidePadding = 24f
            val titleModifier = titleArea.padding(start = sidePadding.dp, top = topInset.dp, end = sidePadding.dp)
            val white = Color.White
            val titleStyle = app.ui.theme.AppTextStyles.titleStyle
            // Font size and line height scale with `insets.scale`. A scale of 0.9 gives 21.6 sp
            // text on a 27 sp line.
            val fontSize = (sidePadding * scale).sp
            val lineHeight = 30f
            val style = TextStyle.copy(
                titleStyle, 0L, fontSize, null, 0L, null, 0,
                (scale * lineHeight).sp, null, null, null, 16646141
            )
            // White colour and centre alignment are given to `Text` directly, on top of the copied
            // title style.
            composer.compose { Text(title, modifier = titleModifier, color = white, textAlign = TextAlign.Center, style = style) }
            var subtitleValue = composer.rememberedValue()
            if (subtitleValue === empty) {
                // The subtitle starts visible. The button's remembered click captures this flag;
                // once the flag reads false, the subtitle group is replaced by an empty one.
                subtitleValue = mutableStateOf(true)
                composer.updateRememberedValue(subtitleValue)
            }
            val subtitleVisible = subtitleValue as MutableState<Any?>
            if (subtitleVisible.value as Boolean) {
                composer.startReplaceGroup(-1439935247)
                // `FadingContent` receives the subtitle through `effects.ContentBlock`. The
                // trailing integers are passed as given.
                widgets.Widgets.FadingContent(
                    null, true, true, 0L, null, composableLambda(composer, 1945335863, true, effects.ContentBlock(subtitle, 4)), composer,
                    197040, 25
                )
            } else {
                composer.startReplaceGroup(-1444944134)
            }
            composer.endReplaceGroup()
            composer.compose { Spacer(with(ColumnScopeInstance) { base.weight(1.0f) }) }
            // The rating strip appears only for the rating selling point in static-image mode.
            // When video is shown, the rating page has no strip.
            if (sellingPoint == rating && staticImages) {
                composer.startReplaceGroup(-1439278605)
                val listState = Q.LazyListStates.remember(0, 0, 3, composer)
                val rowModifier = base.padding(bottom = lineHeight.dp)
                val contentPadding = PaddingValues(horizontal = sidePadding.dp)
                var rowContent = composer.rememberedValue()
                if (rowContent === empty) {
                    rowContent = X.RatingStripContent(22)
                    composer.updateRememberedValue(rowContent)
                }
                // The strip's content is created once and remembered, and the strip gets 24 dp
                // horizontal content padding and 30 dp bottom padding.
                lazyRow(
                    rowModifier, listState, contentPadding, null, null, null, false, null,
                    rowContent as Function1<Any?, Unit>, composer, 805306752, 504
                )
                val listChanged = composer.changed(listState)
                var scrollEffect = composer.rememberedValue()
                // Rebuilt when `composer.changed(listState)` reports a new list state. Because it
                // is keyed on `Unit`, it launches once per entry into composition.
                if (listChanged || scrollEffect === empty) {
                    scrollEffect = scrolling.AutoScrollEffect(listState, null, 0)
                    composer.updateRememberedValue(scrollEffect)
                }
                composer.compose { LaunchedEffect(Unit, scrollEffect as suspend CoroutineScope.() -> Unit) }
            } else {
                composer.startReplaceGroup(-1444944134)
            }
            composer.endReplaceGroup()
            // The button sits above the bottom inset from `pageInsets`.
            val buttonModifier = base.padding(bottom = bottomInset.dp)
            // Rebuilt when the selling point or `onContinue` stops being equal to the stored one.
            // The subtitle flag is the same remembered state on every pass, so it is not part of
            // the check.
            val captureChanged = composer.changed(sellingPoint) or composer.changed(onContinue)
            var onClick = composer.rememberedValue()
            if (captureChanged || onClick === empty) {
                onClick = actions.ClickAction(17, sellingPoint, onContinue, subtitleVisible)
                composer.updateRememberedValue(onClick)
            }
            widgets.Widgets.PrimaryButton(buttonModifier, true, false, onClick as Function0<Unit>, composer, 48)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows an audio preview, with 40 dp of top padding, when the item list yields a selected
     * audio id that resolves to an `Audio`. A null id or an unresolved id leaves an empty replace
     * group. The lookup is called on `sounds.AudioRepository` itself, while the captured
     * repository instance is what the preview receives. `firstCapture` is not read.
     */
    private fun renderAudioItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val items = fourthCapture as List<*>
        val repository = secondCapture as sounds.AudioRepository
        val onClick = thirdCapture as Function0<Unit>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, 1 and changed)) {
            // The selected id is derived from the list on every run of the body, so a changed list
            // can switch the preview on or off.
            val audioId = audiopick.AudioSelector.selectedAudioId(items)
            val audio: Audio?
            if (audioId != null) {
                audio = sounds.AudioRepository.findAudio(audioId)
            } else {
                audio = null
            }
            if (audio != null) {
                composer.startReplaceGroup(-1242580306)
                audioviews.AudioViews.AudioPreview(
                    Modifier.padding(top = 40.dp), audioId, audio, repository, onClick, composer, 0
                )
            } else {
                composer.startReplaceGroup(-1246002396)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows one challenge card with the current progress. Reading `progressState.value` here
     * subscribes this lambda, so a progress change recomposes the card.
     */
    private fun renderChallengeItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val challenge = firstCapture as challengedata.Challenge
        val listener = secondCapture as challengedata.ChallengeListener
        val compact = fourthCapture as Ref.BooleanRef
        val progressState = thirdCapture as State<Any?>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // `compact.element` is read when drawing, not at construction, so a later change to
            // the ref shows on the next pass. Compact cards get 20 and the light tint; the others
            // get 40 and `Color.Transparent`.
            challengeviews.ChallengeViews.ChallengeCard(
                challenge, progressState.value as challengedata.ChallengeProgress, listener,
                if (compact.element) Color(247, 244, 255, 255) else Color.Transparent,
                if (compact.element) 20f else 40f, composer, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the drink action buttons. `nothingSelected` is true when the selection state holds
     * null, and `hasItems` is false for an empty list. The click wraps `onSelect` in
     * `clicks.ClickForwarder` and is rebuilt only when `onSelect` stops being equal to the stored
     * one.
     */
    private fun renderDrinkItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val items = fourthCapture as List<*>
        val fragment = firstCapture as drinks.DrinkFragment
        val onSelect = secondCapture as Function1<Any?, Unit>
        val selectionState: State<Any?> = thirdCapture as MutableState<Any?>
        val composer = p2 as Composer
        val changed = p3 as Int
        val empty = Composer.Empty
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Cast to `AudioOption?` before the null test, so a non-null value of another type
            // throws.
            val nothingSelected = (selectionState.value as sounds.AudioOption?) == null
            val hasItems = !items.isEmpty()
            val callbackChanged = composer.changed(onSelect)
            var onClick = composer.rememberedValue()
            if (callbackChanged || onClick === empty) {
                onClick = clicks.ClickForwarder(7, onSelect)
                composer.updateRememberedValue(onClick)
            }
            fragment.DrinkActions(null, null, nothingSelected, hasItems, onClick as Function0<Unit>, composer, 48, 1)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a choice prompt with `text` and the two choice callbacks. The dismiss callback is
     * wrapped in a remembered `clicks.ClickForwarder`. There is no skip check here: `p3` is never
     * read, and every invocation runs the remember lookup and the `choicePrompt` call.
     */
    private fun renderAnimatedContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val onDismiss = secondCapture as Function1<Any?, Unit>
        val text = firstCapture as String
        val onFirst = thirdCapture as Function1<Any?, Unit>
        val onSecond = fourthCapture as Function1<Any?, Unit>
        val composer = p2 as Composer
        val empty = Composer.Empty
        val callbackChanged = composer.changed(onDismiss)
        var onClick = composer.rememberedValue()
        if (callbackChanged || onClick === empty) {
            onClick = clicks.ClickForwarder(10, onDismiss)
            composer.updateRememberedValue(onClick)
        }
        choicePrompt(onClick as Function0<Unit>, text, onFirst, onSecond, false, composer, 0)
        return Unit
    }

    /**
     * Default branch for any `kind` outside 0 to 13. It passes the current item list and
     * `TimerFilter` to `fragment.TimerList`, with `onSelect` as the selection callback. Both state
     * reads happen here, so a change to the items or the filter recomposes this lambda.
     */
    private fun renderTimerList(p1: Any?, p2: Any?, p3: Any?): Any {
        val fragment = firstCapture as timers.TimerFragment
        val onSelect = secondCapture as Function1<Any?, Unit>
        val itemsState = thirdCapture as State<Any?>
        val filterState = fourthCapture as State<Any?>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            fragment.TimerList(null, itemsState.value as List<*>, filterState.value as timerdata.TimerFilter, onSelect, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
