@file:Suppress("UNCHECKED_CAST")

package app.ui.callbacks

import G.t0_2
import K.S0_2
import X0.h0_2
import app.coroutine.work.j0_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.lambdas.z1_2
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.routine.data.configs.TextContent
import app.core2.O0_2

/**
 * Composable content lambda shared by several screens; [kind] selects the content that is drawn.
 */
class ScreenLambda2 : xb.c_2<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the render method in `a`. Values 0 to 13 each have their own branch. Every other
     * value, negative ones included, falls through to `renderTimerList`.
     */
    @JvmField
    val kind: Int

    /**
     * The four captures are untyped, and each render method casts them to what its kind expects. A
     * capture of the wrong type only fails, with ClassCastException or a null-cast failure, the
     * first time that kind is drawn.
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
        // Here `kind` comes first and the last argument has to be a `List`. What matters to the
        // render methods is which field an argument lands in, not its position.
        this.kind = kind
        this.firstCapture = firstCapture
        this.fourthCapture = fourthCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Always kind 2. Each parameter goes to the field of the same name. `renderStatsContent` draws
     * its rows in the order `thirdCapture`, `secondCapture`, `fourthCapture`, so the third
     * parameter becomes the first row.
     */
    constructor(fragment: summary.SummaryFragment, thirdCapture: O0_2, secondCapture: O0_2, fourthCapture: O0_2) {
        this.kind = 2
        this.firstCapture = fragment
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Parameters map to fields in order, with `kind` last. A call whose fourth argument is
     * statically an `O0_2` resolves to the overload below instead, and that overload stores the
     * third and fourth arguments the other way round.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * The fourth parameter is stored in `thirdCapture` and the third in `fourthCapture`. If the
     * fourth argument's static type is `O0_2`, Kotlin picks this overload over the all-`Any?` one
     * above because it is the more specific match. The same argument order then ends up in swapped
     * fields.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, fourthCapture: Any?, thirdCapture: O0_2, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Always kind 11. `items` goes to `fourthCapture` and the fragment to `firstCapture`, which
     * matches the casts in `renderDrinkItem`.
     */
    constructor(items: List<*>, fragment: drinks.DrinkFragment, onSelect: Function1<*, *>, selectionState: app.core2.Z_2) {
        this.kind = 11
        this.fourthCapture = items
        this.firstCapture = fragment
        this.secondCapture = onSelect
        this.thirdCapture = selectionState
    }

    /**
     * Always kind 12. The text is stored in `firstCapture` and `onDismiss` in `secondCapture`.
     * `renderAnimatedContent` reads them back with these same casts.
     */
    constructor(onDismiss: Function1<*, *>, text: String, onFirst: Function1<*, *>, onSecond: Function1<*, *>) {
        this.kind = 12
        this.secondCapture = onDismiss
        this.firstCapture = text
        this.thirdCapture = onFirst
        this.fourthCapture = onSecond
    }

    /**
     * Always kind 13. `entriesState` goes to `firstCapture`, `maxValue` to `secondCapture` and
     * `selectedRange` to `thirdCapture`. `renderProgressSection` casts each field back to these
     * types, so reordering the assignments makes it throw ClassCastException when it draws.
     */
    constructor(selectedRange: O0_2, entriesState: app.core2.Z_2, maxValue: n0.e0_2, fragment: stats.StatsFragment) {
        this.kind = 13
        this.thirdCapture = selectedRange
        this.firstCapture = entriesState
        this.secondCapture = maxValue
        this.fourthCapture = fragment
    }

    /**
     * Only kinds 4 to 8 read `p1`: kind 4 gets a calendar day, kinds 5 to 7 a box scope, kind 8 a
     * row scope. The others ignore it. `p2` is always cast to `n0.s_2` and `p3` to `Int`.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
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

    private fun renderBoxWithConstraintsContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val page = firstCapture as intro.IntroPage
        val videoPath = secondCapture as String
        val primaryAction = thirdCapture as Function0<Unit>
        val secondaryAction = fourthCapture as Function0<Unit>
        val boxScope = p1 as androidx.compose.foundation.layout.c_2
        val composer = p2 as n0.s_2
        var changed = p3 as Int
        // If neither bit of mask 6 is set in `changed`, one is filled in from
        // `composer.f(boxScope)`: 4 when it returns true, 2 otherwise. With `p3` = 0 and a false
        // result, `changed` becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(boxScope)) 4 else 2)
        }
        // `changed and 0x13` equals 18 only when bits 16 and 2 are set and bit 1 is clear. So
        // `changed` = 18 makes the second argument false, while 19 or 20 make it true.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val insets = D8.a_2.L(boxScope)
            val scale = insets.scale
            val bottomInset = insets.bottom
            var visibleValue = composer.P()
            val empty = n0.m_2.a
            // `controlsVisible` starts false. It is created only when the read-back value is
            // `empty`, so later passes keep the same instance.
            if (visibleValue === empty) {
                visibleValue = n0.c_2.x(false)
                composer.n0(visibleValue)
            }
            val controlsVisible = visibleValue as app.core2.Z_2
            var scopeValue = composer.P()
            if (scopeValue === empty) {
                scopeValue = n0.c_2.o(EmptyCoroutineContext, composer)
                composer.n0(scopeValue)
            }
            val scope = scopeValue as Ib.D_2
            val scopeChanged = composer.h(scope)
            var showEffect = composer.P()
            // `showEffect` is rebuilt only when `scope` changes. It captures `scope` and
            // `controlsVisible`.
            if (scopeChanged || showEffect === empty) {
                showEffect = effects.EffectBlock(scope, controlsVisible, null, 27)
                composer.n0(showEffect)
            }
            n0.c_2.h(Unit, showEffect as Function2<Any?, Any?, Any?>, composer)
            val playerState = D8.b.F(composer)
            val playerStateValue = n0.c_2.n(playerState.stateFlow(), composer, 0)
            var derivedValue = composer.P()
            if (derivedValue === empty) {
                // Created once, so it keeps the `playerState` and `playerStateValue` captured on
                // the first pass.
                derivedValue = n0.c_2.q(lambdas.CapturingAction(11, playerState, playerStateValue))
                composer.n0(derivedValue)
            }
            val derivedState = derivedValue as O0_2
            // `derivedKey` is read on every pass and passed alongside `playbackEffect`, but the
            // effect itself is created only once.
            val derivedKey = derivedState.value
            var playbackEffect = composer.P()
            if (playbackEffect === empty) {
                playbackEffect = playback.PlaybackEffect(derivedState, controlsVisible, null, 0)
                composer.n0(playbackEffect)
            }
            n0.c_2.h(derivedKey, playbackEffect as Function2<Any?, Any?, Any?>, composer)
            val pageChanged = composer.h(page)
            var pageEffect = composer.P()
            // Rebuilt when `page` changes, so the block always captures the current page.
            if (pageChanged || pageEffect === empty) {
                pageEffect = effects.EffectBlock(page, controlsVisible, null, 28)
                composer.n0(pageEffect)
            }
            n0.c_2.h(Unit, pageEffect as Function2<Any?, Any?, Any?>, composer)
            // With `showImage` set, `videoPath` and the player callbacks below are not used on
            // this pass.
            if (page.showImage) {
                composer.c0(-1772562543)
                val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                h.a_2.c(z6.f_2.V(2131231336, 6, composer), null, fillSize, null, X0.i_2.a, 0.0f, null, composer, 25008, 104)
                composer.p(false)
            } else {
                composer.c0(-1772273220)
                val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                val source = video.AssetVideo(videoPath)
                val background = theme.AppColors.backgroundColor
                val placeholder = video.PlaceholderDefaults.none
                val scopeChangedAgain = composer.h(scope)
                var onEndValue = composer.P()
                // `onEnd` depends on `scope` and is rebuilt with it. `onStart` and the error
                // callback are created once.
                if (scopeChangedAgain || onEndValue === empty) {
                    onEndValue = G.F_2(scope, 2)
                    composer.n0(onEndValue)
                }
                val onEnd = onEndValue as Function0<Unit>
                var onStartValue = composer.P()
                if (onStartValue === empty) {
                    onStartValue = handlers.StateAction(23, controlsVisible)
                    composer.n0(onStartValue)
                }
                val onStart = onStartValue as Function0<Unit>
                var onErrorValue = composer.P()
                if (onErrorValue === empty) {
                    onErrorValue = players.ErrorCallback(1)
                    composer.n0(onErrorValue)
                }
                D7.b.m(
                    fillSize, source, playerState, false, false, placeholder, background, 0, onEnd, onStart,
                    onErrorValue as Function1<Any?, Unit>, null, composer, 806879750, 6, 2200
                )
                composer.p(false)
            }
            val controlsModifier = androidx.compose.foundation.layout.d_2.d(A0.o_2.a, 1.0f)
            val bottomCenter = A0.d_2.v
            val alignedModifier = androidx.compose.foundation.layout.b.a.a(controlsModifier, bottomCenter)
            val visible = controlsVisible.value as Boolean
            // `onPrimary` wraps `primaryAction` and is rebuilt when that action changes.
            // `secondaryAction` is passed straight through without wrapping.
            val actionChanged = composer.f(primaryAction)
            var onPrimary = composer.P()
            if (actionChanged || onPrimary === empty) {
                onPrimary = wrappers.CallbackWrapper(11, primaryAction)
                composer.n0(onPrimary)
            }
            // `visible` is read from `controlsVisible` on every pass.
            o6.c_2.r(alignedModifier, visible, scale, bottomInset, onPrimary as Function0<Unit>, secondaryAction, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderBottomNavigation(p1: Any?, p2: Any?, p3: Any?): Any {
        val navController = firstCapture as app.navigation.B_2
        val navigator = secondCapture as home.HomeNavigator
        val tabsState: O0_2 = thirdCapture as app.core2.Z_2
        val centerButtonState: O0_2 = fourthCapture as app.core2.Z_2
        val rowScope = p1 as O.a0_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        // The mask-6 bits are filled from `composer.f(rowScope)` only when the caller left them
        // clear. `dirty and 0xe` is later forwarded to each tab item.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val entry = com.bumptech.glide.e_2.B(navController, composer).value as c4.i_2?
            val destination: c4.x_2? = if (entry != null) {
                entry.b
            } else {
                null
            }
            val route = if (destination != null) destination.b_3.f else null
            // `routeEffect` is rebuilt when either the destination or the navigator changes, and
            // `route` is passed alongside it.
            val routeChanged = composer.h(destination) or composer.h(navigator)
            var routeEffect = composer.P()
            val empty = n0.m_2.a
            if (routeChanged || routeEffect === empty) {
                routeEffect = B2.T_2(tabsState, destination, navigator, null, 14)
                composer.n0(routeEffect)
            }
            E8.b.f(route, routeEffect as Function2<Any?, Any?, Any?>, composer, 0)
            val badgeState = n0.c_2.n(challenges.ChallengeStore.updates, composer, 0)
            (tabsState.value as List<*>).forEachIndexed { index, item ->
                val tab = item as home.HomeTab
                // With no destination this compares null against `tab.route`.
                val selected = (if (destination != null) destination.b_3.f else null) == tab.route
                val rectangle = H0.q_2.b_3
                val base = A0.o_2.a
                val clipped = V4.d_2.u(base, rectangle)
                val white = H0.u.e
                val itemModifier = androidx.compose.foundation.a_2.b(clipped, white, rectangle)
                // Each tab's click lambda is rebuilt when the navigator or that tab changes.
                val tabChanged = composer.h(navigator) or composer.f(tab)
                var onClick = composer.P()
                if (tabChanged || onClick === empty) {
                    onClick = lambdas.CapturingAction(14, navigator, tab)
                    composer.n0(onClick)
                }
                j0.o_2.c(
                    rowScope, selected, onClick as Function0<Unit>,
                    v0.d_2.d(-814654885, common.TabIcon(selected, tab, badgeState), composer), itemModifier, false, false,
                    0L, 0L, composer, (dirty and 0xe) or 0x6c00
                )
                // The center button sits after the middle tab when no center tab is shown.
                if ((centerButtonState.value as Boolean) && !(tabsState.value as List<*>).contains(home.HomeTabs.centerTab)
                    && index == (tabsState.value as List<*>).size / 2 - 1
                ) {
                    // The index test with numbers: with 4 tabs, `4 / 2 - 1` is 1, so the slot
                    // follows the second tab. With 5 tabs it is also 1. With a single tab the
                    // target is -1, so no slot is added. An empty list adds nothing because the
                    // loop never runs.
                    composer.c0(556404259)
                    // The slot gets weight 1 in `rowScope` and the same `white` fill and
                    // `rectangle` clip as the tabs.
                    val slotModifier = androidx.compose.foundation.a_2.b(O.a0_2.b(rowScope, base, 1.0f), white, rectangle)
                    var centerClick = composer.P()
                    if (centerClick === empty) {
                        centerClick = noop.IndexedAction(19)
                        composer.n0(centerClick)
                    }
                    val clickableModifier = o6.c_2.C(3, slotModifier, centerClick as Function0<Unit>, false)
                    val boxPolicy = O.p_2.d(A0.d_2.a, false)
                    // This node's `g0()` pairs with `composer.p(true)` after the label. The
                    // `composer.p(false)` after the branch then pairs with this branch's `c0`.
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = A0.a_2.c(clickableModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(boxPolicy, Z0.i_2.e, composer)
                    n0.c_2.C(boxLocals, Z0.i_2.d, composer)
                    val setKeyHash = Z0.i_2.f
                    if (composer.S || composer.P() != boxKeyHash) {
                        A5.e_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    n0.c_2.C(boxModifier, Z0.i_2.c, composer)
                    val topCenter = A0.d_2.b
                    val boxInstance = androidx.compose.foundation.layout.b.a
                    val iconModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.r(
                            y6.d_2.d0(boxInstance.a(base, topCenter), 0.0f, 0.0f, 0.0f, 15f, 7), 42f
                        ),
                        1.0f
                    )
                    h.a_2.c(z6.f_2.V(2131231896, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)
                    val labelAnchor = boxInstance.a(base, A0.d_2.v)
                    val radius = 100f
                    val labelModifier = y6.d_2.c0(
                        androidx.compose.foundation.a_2.b(
                            y6.d_2.e0(androidx.compose.foundation.a_2.b(labelAnchor, white, W.h_2.b(radius)), 1f),
                            H0.q_2.d(240, 91, 212, 255), W.h_2.b(radius)
                        ),
                        6f, 2f, 0
                    )
                    val label = C1.a_2.O(2131953846, composer)
                    val labelStyle = theme.AppTypography.labelStyle
                    z1_2.b(
                        label, labelModifier, white, com.bumptech.glide.f_2.M(10), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 3456, 1572864, 65520
                    )
                    composer.p(true)
                } else {
                    // Every tab without the slot uses this key, so the single `composer.p(false)`
                    // after the branch pairs with whichever `c0` ran.
                    composer.c0(545765958)
                }
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderProgressSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val selectedRange = thirdCapture as O0_2
        val entriesState: O0_2 = firstCapture as app.core2.Z_2
        val maxValue = secondCapture as n0.e0_2
        val fragment = fourthCapture as stats.StatsFragment
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        val topStart = A0.d_2.a
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val onePx = (composer.j(j0_2.h) as w1.c_2).g0(1f)
            var selectedValue = composer.P()
            val empty = n0.m_2.a
            if (selectedValue === empty) {
                // `selectedIndex` starts null. The popup branch below is skipped while it is null.
                selectedValue = n0.c_2.x(null)
                composer.n0(selectedValue)
            }
            val selectedIndex = selectedValue as app.core2.Z_2
            var tapPositionValue = composer.P()
            if (tapPositionValue === empty) {
                tapPositionValue = n0.d0_2(0.0f)
                composer.n0(tapPositionValue)
            }
            val tapPosition = tapPositionValue as n0.d0_2
            var popupWidthValue = composer.P()
            if (popupWidthValue === empty) {
                popupWidthValue = n0.d0_2(0.0f)
                composer.n0(popupWidthValue)
            }
            val popupWidthPx = popupWidthValue as n0.d0_2
            var popupOffsetValue = composer.P()
            if (popupOffsetValue === empty) {
                popupOffsetValue = n0.c_2.x(w1.f_2(0f))
                composer.n0(popupOffsetValue)
            }
            val popupOffset = popupOffsetValue as app.core2.Z_2
            val range = selectedRange.value as stats.StatsRange
            var resetEffect = composer.P()
            if (resetEffect === empty) {
                resetEffect = actions.StateEffect(selectedIndex, null, 13)
                composer.n0(resetEffect)
            }
            // `range` is passed alongside `resetEffect`. The effect is created once and captures
            // only `selectedIndex`.
            n0.c_2.h(range, resetEffect as Function2<Any?, Any?, Any?>, composer)
            val selected = selectedIndex.value as Int?
            var selectionEffect = composer.P()
            if (selectionEffect === empty) {
                selectionEffect = summary.SelectionEffect(selectedIndex, popupWidthPx, null, 1)
                composer.n0(selectionEffect)
            }
            n0.c_2.h(selected, selectionEffect as Function2<Any?, Any?, Any?>, composer)
            val tapPositionNow = tapPosition.f()
            val popupWidthNow = popupWidthPx.f()
            val densityChanged = composer.c(onePx)
            var measureEffect = composer.P()
            if (densityChanged || measureEffect === empty) {
                measureEffect = summary.MeasureEffect(selectedIndex, onePx, tapPosition, popupWidthPx, popupOffset, null, 1)
                composer.n0(measureEffect)
            }
            // The current tap position and popup width are passed alongside `measureEffect`. The
            // effect is rebuilt only when `onePx` changes.
            n0.c_2.g(tapPositionNow, popupWidthNow, measureEffect as Function2<Any?, Any?, Any?>, composer)
            val outerPolicy = O.p_2.d(topStart, false)
            val outerKeyHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val base = A0.o_2.a
            val outerModifier = A0.a_2.c(base, composer)
            val nodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(outerPolicy, setMeasurePolicy, composer)
            val setLocals = Z0.i_2.d
            n0.c_2.C(outerLocals, setLocals, composer)
            val setKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != outerKeyHash) {
                A5.e_2.x(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(outerModifier, setModifier, composer)
            val rowModifier = y6.d_2.e0(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 20f)
            val rowPolicy = O.X_2.a(O.k_2.a, A0.d_2.z, composer, 0)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = A0.a_2.c(rowModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
            n0.c_2.C(rowLocals, setLocals, composer)
            if (composer.S || composer.P() != rowKeyHash) {
                A5.e_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            n0.c_2.C(rowNodeModifier, setModifier, composer)
            // The bars and their labels come from `entriesState`, while the popup reads
            // `fragment.viewModel.entries`. Both are indexed by the same `selectedIndex`.
            val secondsList = (entriesState.value as List<*>).map { (it as stats.StatsEntry).seconds }
            val labels = (entriesState.value as List<*>).map { (it as stats.StatsEntry).label }
            val selectedNow = selectedIndex.value as Int?
            val maxNow = maxValue.f()
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            var selectCallback = composer.P()
            if (selectCallback === empty) {
                selectCallback = summary.SelectCallback(selectedIndex, tapPosition, 1)
                composer.n0(selectCallback)
            }
            stats.BarCharts.BarChart(
                secondsList, labels, selectedNow, maxNow, weightElement,
                selectCallback as Function2<Any?, Any?, Unit>, 30, 260, composer, 920322048
            )
            val axisGap = 8f
            val axisModifier = y6.d_2.d0(base, axisGap, 0.0f, 0.0f, 0.0f, 14)
            val axisPolicy = O.p_2.d(topStart, false)
            val axisKeyHash = composer.T.hashCode()
            val axisLocals = composer.l()
            val axisNodeModifier = A0.a_2.c(axisModifier, composer)
            val axisNodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(axisNodeFactory)
            } else {
                composer.q0()
            }
            val axisSetMeasurePolicy = Z0.i_2.e
            n0.c_2.C(axisPolicy, axisSetMeasurePolicy, composer)
            val axisSetLocals = Z0.i_2.d
            n0.c_2.C(axisLocals, axisSetLocals, composer)
            val axisSetKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != axisKeyHash) {
                A5.e_2.x(axisKeyHash, composer, axisKeyHash, axisSetKeyHash)
            }
            val axisSetModifier = Z0.i_2.c
            n0.c_2.C(axisNodeModifier, axisSetModifier, composer)
            var chartHeightValue = composer.P()
            if (chartHeightValue === empty) {
                chartHeightValue = n0.d0_2(0.0f)
                composer.n0(chartHeightValue)
            }
            val chartHeight = chartHeightValue as n0.d0_2
            var topOffsetValue = composer.P()
            if (topOffsetValue === empty) {
                topOffsetValue = n0.c_2.x(w1.f_2(0f))
                composer.n0(topOffsetValue)
            }
            val topLabelOffset: O0_2 = topOffsetValue as app.core2.Z_2
            var upperOffsetValue = composer.P()
            if (upperOffsetValue === empty) {
                upperOffsetValue = n0.c_2.x(w1.f_2(0f))
                composer.n0(upperOffsetValue)
            }
            val upperLabelOffset: O0_2 = upperOffsetValue as app.core2.Z_2
            var lowerOffsetValue = composer.P()
            if (lowerOffsetValue === empty) {
                lowerOffsetValue = n0.c_2.x(w1.f_2(0f))
                composer.n0(lowerOffsetValue)
            }
            val lowerLabelOffset: O0_2 = lowerOffsetValue as app.core2.Z_2
            var bottomOffsetValue = composer.P()
            if (bottomOffsetValue === empty) {
                bottomOffsetValue = n0.c_2.x(w1.f_2(0f))
                composer.n0(bottomOffsetValue)
            }
            val bottomLabelOffset: O0_2 = bottomOffsetValue as app.core2.Z_2
            val chartHeightNow = chartHeight.f()
            var offsetEffect = composer.P()
            if (offsetEffect === empty) {
                offsetEffect = offsets.OffsetEffect(
                    chartHeight, topLabelOffset, upperLabelOffset, lowerLabelOffset, bottomLabelOffset, null, 6
                )
                composer.n0(offsetEffect)
            }
            // All label offsets start at 0 and are passed to `offsetEffect`, which runs against
            // `chartHeightNow`. `chartHeight` is also handed to `onTopPositioned` below.
            n0.c_2.h(chartHeightNow, offsetEffect as Function2<Any?, Any?, Any?>, composer)
            val maxForLabels = maxValue.f()
            // The axis labels sit at 1, 2/3, 1/3 and 0 of `maxValue`. For a max of 90 that is 90,
            // about 60, 30 and 0, before `axisLabel` formats them.
            val topLabel = stats.StatsFragment.axisLabel(1.0f, maxForLabels)
            val labelStyle = theme.AppTypography.labelStyle
            val labelSize = com.bumptech.glide.f_2.M(12)
            val black = H0.u.b
            val topStyle = app.codec.O_2.b(labelStyle, H0.u.c(0.2f, black), labelSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
            val topEnd = A0.d_2.c
            val boxInstance = androidx.compose.foundation.layout.b.a
            val topModifier = y6.d_2.d0(boxInstance.a(base, topEnd), 0.0f, (topLabelOffset.value as w1.f_2).a, 0.0f, 0.0f, 13)
            val densityChangedAgain = composer.c(onePx)
            var onTopPositioned = composer.P()
            if (densityChangedAgain || onTopPositioned === empty) {
                onTopPositioned = t0_2(onePx, 2, chartHeight)
                composer.n0(onTopPositioned)
            }
            // Only the top label carries a position callback. The other three share the `topEnd`
            // alignment and differ only in their offset and fraction.
            z1_2.b(
                topLabel, androidx.compose.ui.layout.a_2.d(topModifier, onTopPositioned as Function1<Any?, Unit>), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, topStyle, composer, 0, 0, 65532
            )
            val upperLabel = stats.StatsFragment.axisLabel(0.6666667f, maxValue.f())
            val upperSize = com.bumptech.glide.f_2.M(12)
            val upperStyle = app.codec.O_2.b(labelStyle, H0.u.c(0.2f, black), upperSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
            z1_2.b(
                upperLabel, y6.d_2.d0(boxInstance.a(base, topEnd), 0.0f, (upperLabelOffset.value as w1.f_2).a, 0.0f, 0.0f, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, upperStyle, composer, 0, 0, 65532
            )
            val lowerLabel = stats.StatsFragment.axisLabel(0.33333334f, maxValue.f())
            val lowerSize = com.bumptech.glide.f_2.M(12)
            val lowerStyle = app.codec.O_2.b(labelStyle, H0.u.c(0.2f, black), lowerSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
            z1_2.b(
                lowerLabel, y6.d_2.d0(boxInstance.a(base, topEnd), 0.0f, (lowerLabelOffset.value as w1.f_2).a, 0.0f, 0.0f, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, lowerStyle, composer, 0, 0, 65532
            )
            val bottomLabel = stats.StatsFragment.axisLabel(0.0f, maxValue.f())
            val bottomSize = com.bumptech.glide.f_2.M(12)
            val bottomStyle = app.codec.O_2.b(labelStyle, H0.u.c(0.2f, black), bottomSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
            z1_2.b(
                bottomLabel, y6.d_2.d0(boxInstance.a(base, topEnd), 0.0f, (bottomLabelOffset.value as w1.f_2).a, 0.0f, 0.0f, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bottomStyle, composer, 0, 0, 65532
            )
            // This `p(true)` pairs with the axis box's `g0()` and the next one with the row's. The
            // popup column below therefore sits in the outer box beside the row, not inside it.
            composer.p(true)
            composer.p(true)
            val selectedForPopup = selectedIndex.value as Int?
            if (selectedForPopup == null) {
                composer.c0(620156540)
                composer.p(false)
            } else {
                composer.c0(620156541)
                val index = selectedForPopup.toInt()
                // `getOrNull` returns null for an index past the end of the list. In that case
                // `durationText` stays empty, but the period label below is still built from the
                // index.
                val entry = (fragment.viewModel.entries.value as List<*>).getOrNull(index) as stats.StatsEntry?
                var periodLabel = ""
                val durationText: String
                if (entry == null) {
                    durationText = ""
                } else {
                    // Integer division. 4000 seconds give 66 minutes, shown as 1 hour and 6
                    // minutes. 3600 seconds give exactly 60 and stay in minutes, because the test
                    // is `> 60`. Anything under 60 seconds gives 0 minutes.
                    val minutes = entry.seconds / 60
                    if (minutes > 60) {
                        val hours = minutes / 60
                        val hoursUnit = resources.Strings.get(2131951913)
                        val remainingMinutes = minutes % 60
                        val minutesUnit = resources.Strings.get(2131951918)
                        durationText = "$hours $hoursUnit $remainingMinutes $minutesUnit"
                    } else {
                        durationText = "$minutes ${resources.Strings.get(2131951918)}"
                    }
                }
                val popupGap = 16f
                val popupModifier = y6.d_2.d0(
                    androidx.compose.foundation.layout.a_2.i(base, (popupOffset.value as w1.f_2).a, 0.0f, 2),
                    popupGap, popupGap, 0.0f, 0.0f, 12
                )
                var onPopupPositioned = composer.P()
                if (onPopupPositioned === empty) {
                    onPopupPositioned = summary.PositionCallback(popupWidthPx, 2)
                    composer.n0(onPopupPositioned)
                }
                // Hidden until the popup has been measured.
                val cardModifier = y6.d_2.c0(
                    androidx.compose.foundation.a_2.b(
                        R0.c_2.n(
                            androidx.compose.ui.layout.a_2.d(popupModifier, onPopupPositioned as Function1<Any?, Unit>),
                            if (popupWidthPx.f() == 0.0f) 0.0f else 1.0f
                        ),
                        H0.u.e, W.h_2.b(10f)
                    ),
                    axisGap, 7f, 0
                )
                val startAlignment = A0.d_2.C
                val columnPolicy = O.t.a(O.k_2.b, startAlignment, composer, 48)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = A0.a_2.c(cardModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(axisNodeFactory)
                } else {
                    composer.q0()
                }
                n0.c_2.C(columnPolicy, axisSetMeasurePolicy, composer)
                n0.c_2.C(columnLocals, axisSetLocals, composer)
                if (composer.S || composer.P() != columnKeyHash) {
                    A5.e_2.x(columnKeyHash, composer, columnKeyHash, axisSetKeyHash)
                }
                n0.c_2.C(columnModifier, axisSetModifier, composer)
                z1_2.b(
                    durationText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    app.codec.O_2.b(
                        theme.AppTypography.titleStyle, black, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null,
                        null, null, 16777212
                    ),
                    composer, 0, 0, 65534
                )
                // The period label depends on the range ordinal. Ordinal 0 gives a two-digit hour,
                // so index 7 becomes "07:00". Ordinal 1 gives the weekday short name. Ordinal 2
                // gives the 1-based index, so index 0 becomes "1". Ordinal 3 picks one of twelve
                // strings by index and leaves the label empty outside 0 to 11. Any other ordinal
                // throws NoWhenBranchMatchedException. The range here comes from
                // `fragment.viewModel.range`, not from `selectedRange`.
                val ordinal = (fragment.viewModel.range.value as stats.StatsRange).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            when (index) {
                                0 -> periodLabel = resources.Strings.get(2131951785)
                                1 -> periodLabel = resources.Strings.get(2131951720)
                                2 -> periodLabel = resources.Strings.get(2131951800)
                                3 -> periodLabel = resources.Strings.get(2131951630)
                                4 -> periodLabel = resources.Strings.get(2131951802)
                                5 -> periodLabel = resources.Strings.get(2131951789)
                                6 -> periodLabel = resources.Strings.get(2131951787)
                                7 -> periodLabel = resources.Strings.get(2131951632)
                                8 -> periodLabel = resources.Strings.get(2131951907)
                                9 -> periodLabel = resources.Strings.get(2131951836)
                                10 -> periodLabel = resources.Strings.get(2131951829)
                                11 -> periodLabel = resources.Strings.get(2131951693)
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
                z1_2.b(
                    periodLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    app.codec.O_2.b(
                        theme.AppTypography.bodyStyle, H0.u.c(0.5f, black), com.bumptech.glide.f_2.M(12), null, 0L, null,
                        0, 0L, null, null, null, 16777212
                    ),
                    composer, 0, 0, 65534
                )
                // Pairs with the popup column's `g0()`, then `p(false)` pairs with the `c0`
                // opening this branch.
                composer.p(true)
                composer.p(false)
            }
            // Pairs with the outer box's `g0()` at the top.
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderPairList(p1: Any?, p2: Any?, p3: Any?): Any {
        val pair = firstCapture as Pair<*, *>
        val onSelect = secondCapture as Function1<Any?, Unit>
        val unlockedState = thirdCapture as O0_2
        val selectedKeys = fourthCapture as List<*>
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        val empty = n0.m_2.a
        // `changed and 0x11` equals 16 only when bit 16 is set and bit 1 is clear. `changed` = 16
        // gives false; 17 or 0 give true.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val title = resources.Strings.get(2131953492)
            val base = A0.o_2.a
            val gap = 15f
            val titleModifier = y6.d_2.d0(base, 0.0f, 0.0f, 0.0f, gap, 7)
            val titleStyle = theme.AppTypography.titleStyle
            z1_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(
                    titleStyle, H0.q_2.e(4279637530L), com.bumptech.glide.f_2.M(15), null, 0L, null, 0,
                    com.bumptech.glide.f_2.M(17), null, null, null, 16646140
                ),
                composer, 0, 0, 65532
            )
            val cardModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.d(base, 1.0f), 2.877193f
            )
            // The click lambda is rebuilt when the pair or `onSelect` changes, and it captures
            // both.
            val captureChanged = composer.h(pair) or composer.f(onSelect)
            var onClick = composer.P()
            if (captureChanged || onClick === empty) {
                onClick = ItemClickAction(0, pair, onSelect)
                composer.n0(onClick)
            }
            val clickableModifier = o6.c_2.C(3, cardModifier, onClick as Function0<Unit>, false)
            val topStart = A0.d_2.a
            val boxPolicy = O.p_2.d(topStart, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = A0.a_2.c(clickableModifier, composer)
            val nodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
            val setLocals = Z0.i_2.d
            n0.c_2.C(boxLocals, setLocals, composer)
            val setKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != boxKeyHash) {
                A5.e_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(boxModifier, setModifier, composer)
            val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
            // `pair.second` has to be a `TextContent`; any other value throws ClassCastException.
            // `pair.first` is the key looked up in `selectedKeys`.
            val second = pair.second
            val contentKey = pair.first
            val content = second as TextContent
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                fillSize, p6.i_2.D(content.pictureColor, 0L, 2), W.h_2.b(11f)
            )
            val request = l5.h_2(composer.j(AndroidCompositionLocals_androidKt.b) as Context)
            request.c = content.largePictureUrl
            request.f = R0.c_2.V(arrayOf<o5.c_2>(o5.b(w6.u.w(11.0f))).toList())
            h.a_2.c(c5.k_2.g(request.a(), composer), null, backgroundModifier, null, null, 0.0f, null, composer, 48, 120)
            val columnModifier = y6.d_2.d0(fillSize, 0.0f, 0.0f, w6.u.J(78, 6, 1, composer), 0.0f, 11)
            val columnPolicy = O.t.a(O.k_2.d, A0.d_2.C, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnNodeModifier = A0.a_2.c(columnModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
            n0.c_2.C(columnLocals, setLocals, composer)
            if (composer.S || composer.P() != columnKeyHash) {
                A5.e_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            n0.c_2.C(columnNodeModifier, setModifier, composer)
            val padding = 20f
            val rowModifier = y6.d_2.d0(base, padding, 0.0f, 0.0f, 0.0f, 14)
            val rowPolicy = O.X_2.a(O.k_2.a, A0.d_2.z, composer, 0)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = A0.a_2.c(rowModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
            n0.c_2.C(rowLocals, setLocals, composer)
            if (composer.S || composer.P() != rowKeyHash) {
                A5.e_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            n0.c_2.C(rowNodeModifier, setModifier, composer)
            // The lock icon shows only for locked content that `unlockedState` has not unlocked,
            // and only while `billing.Subscription.isActive()` is false. Which image it uses
            // depends on whether the key is selected.
            if (content.lock && !(unlockedState.value as Boolean)) {
                if (!billing.Subscription.isActive()) {
                    composer.c0(514594668)
                    h.a_2.c(
                        z6.f_2.V(if (selectedKeys.contains(contentKey)) 2131231517 else 2131231803, 0, composer), null,
                        androidx.compose.foundation.layout.d_2.o(y6.d_2.d0(base, 0.0f, 0.0f, 2f, 0.0f, 11), gap),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                } else {
                    // Both no-icon paths use the same group key, so the one `composer.p(false)`
                    // below pairs with either.
                    composer.c0(508029023)
                }
            } else {
                composer.c0(508029023)
            }
            composer.p(false)
            // The name and description switch colour together on
            // `selectedKeys.contains(contentKey)`. The description passes that colour through
            // `H0.u.c(0.5f, …)`.
            z1_2.b(
                content.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(
                    titleStyle, if (selectedKeys.contains(contentKey)) H0.u.e else H0.u.b, com.bumptech.glide.f_2.M(15),
                    null, 0L, null, 0, com.bumptech.glide.f_2.M(19), null, null, null, 16646140
                ),
                composer, 0, 0, 65534
            )
            // Pairs with the row's `g0()` only. The outer box and the column are still open.
            composer.p(true)
            val descriptionPolicy = O.p_2.d(topStart, false)
            val descriptionKeyHash = composer.T.hashCode()
            val descriptionLocals = composer.l()
            val descriptionModifier = A0.a_2.c(base, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(descriptionPolicy, setMeasurePolicy, composer)
            n0.c_2.C(descriptionLocals, setLocals, composer)
            if (composer.S || composer.P() != descriptionKeyHash) {
                A5.e_2.x(descriptionKeyHash, composer, descriptionKeyHash, setKeyHash)
            }
            n0.c_2.C(descriptionModifier, setModifier, composer)
            z1_2.b(
                content.description, y6.d_2.d0(base, padding, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(
                    theme.AppTypography.bodyStyle,
                    H0.u.c(0.5f, if (selectedKeys.contains(contentKey)) H0.u.e else H0.u.b),
                    com.bumptech.glide.f_2.M(12), null, 0L, null, 0, com.bumptech.glide.f_2.M(16), null,
                    null, null, 16646140
                ),
                composer, 0, 0, 65532
            )
            // Three nodes are still open here: the outer box, the column and the description box.
            A5.e_2.A(composer, true, true, true)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderHabitCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val habit = firstCapture as habitdata.Habit
        val scope = secondCapture as Ib.D_2
        val expandedState: O0_2 = thirdCapture as app.core2.Z_2
        val dialogState = fourthCapture as app.core2.Z_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        val empty = n0.m_2.a
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val modifier = y6.d_2.d0(A0.o_2.a, 0.0f, 20f, 0.0f, 0.0f, 13)
            val expanded = expandedState.value as Boolean
            val scopeChanged = composer.h(scope)
            var onClick = composer.P()
            // Only a change in `scope` rebuilds the click lambda, which captures both `scope` and
            // `dialogState`.
            if (scopeChanged || onClick === empty) {
                onClick = common.ScopedAction(scope, dialogState, 1)
                composer.n0(onClick)
            }
            habits.HabitViews.HabitCard(modifier, habit, expanded, onClick as Function0<Unit>, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderStatsContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val fragment = firstCapture as summary.SummaryFragment
        val firstCount = thirdCapture as O0_2
        val secondCount = secondCapture as O0_2
        val thirdCount = fourthCapture as O0_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val base = A0.o_2.a
            val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            val pageColor = H0.q_2.d(248, 248, 251, 255)
            val rectangle = H0.q_2.b_3
            val sectionModifier = y6.d_2.c0(androidx.compose.foundation.a_2.b(fullWidth, pageColor, rectangle), 0.0f, 40f, 1)
            val verticalArrangement = O.k_2.b
            val startAlignment = A0.d_2.C
            val sectionPolicy = O.t.a(verticalArrangement, startAlignment, composer, 0)
            val sectionKeyHash = composer.T.hashCode()
            val sectionLocals = composer.l()
            val sectionNodeModifier = A0.a_2.c(sectionModifier, composer)
            val nodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(sectionPolicy, setMeasurePolicy, composer)
            val setLocals = Z0.i_2.d
            n0.c_2.C(sectionLocals, setLocals, composer)
            val setKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != sectionKeyHash) {
                A5.e_2.x(sectionKeyHash, composer, sectionKeyHash, setKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(sectionNodeModifier, setModifier, composer)
            val heading = C1.a_2.O(2131952624, composer)
            val padding = 20f
            val headingModifier = y6.d_2.d0(base, padding, 0.0f, 0.0f, 15f, 6)
            val titleStyle = theme.AppTypography.titleStyle
            val black = H0.u.b
            z1_2.b(
                heading, headingModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                app.codec.O_2.b(titleStyle, black, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer, 0, 0, 65532
            )
            val cardModifier = y6.d_2.c0(
                androidx.compose.foundation.a_2.b(y6.d_2.c0(base, 16f, 0.0f, 2), H0.u.e, W.h_2.b(padding)),
                padding, 0.0f, 2
            )
            val cardPolicy = O.t.a(verticalArrangement, startAlignment, composer, 0)
            val cardKeyHash = composer.T.hashCode()
            val cardLocals = composer.l()
            val cardNodeModifier = A0.a_2.c(cardModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(cardPolicy, setMeasurePolicy, composer)
            n0.c_2.C(cardLocals, setLocals, composer)
            if (composer.S || composer.P() != cardKeyHash) {
                A5.e_2.x(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            n0.c_2.C(cardNodeModifier, setModifier, composer)
            // Counts are converted with `toInt()`, which truncates, so a value of 3.7 shows as
            // "3".
            fragment.StatRow(
                C1.a_2.O(2131952623, composer), (firstCount.value as Number).toInt().toString(),
                C1.a_2.O(2131952522, composer), composer, 0
            )
            val dividerHeight = 1f
            O.p_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.f(base, dividerHeight), 1.0f),
                    H0.u.c(0.1f, black), rectangle
                ),
                composer, 6
            )
            fragment.StatRow(
                C1.a_2.O(2131952625, composer), (secondCount.value as Number).toInt().toString(),
                C1.a_2.O(2131951857, composer), composer, 0
            )
            O.p_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.f(base, dividerHeight), 1.0f),
                    H0.u.c(0.1f, black), rectangle
                ),
                composer, 6
            )
            val thirdTitle = C1.a_2.O(2131952627, composer)
            val thirdValue = (thirdCount.value as Number).toInt().toString()
            // The third row's unit comes from `units.UnitSettings.currentUnit`, read on every pass
            // rather than captured.
            fragment.StatRow(thirdTitle, thirdValue, m6.g_2.W(units.UnitSettings.currentUnit), composer, 0)
            O.e_2.b(androidx.compose.foundation.layout.d_2.f(base, 19f), composer)
            // Pairs with the card column's `g0()`, then with the section column's.
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderSettingsList(p1: Any?, p2: Any?, p3: Any?): Any {
        val settingsState = firstCapture as settings.SettingsState
        val items = fourthCapture as List<*>
        val fragment = secondCapture as SettingsFragment
        val navController = thirdCapture as app.navigation.B_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        val empty = n0.m_2.a
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val captureChanged = composer.h(fragment) or composer.h(navController)
            var onItemClick = composer.P()
            // Rebuilt when the fragment or the nav controller changes. Both are captured.
            if (captureChanged || onItemClick === empty) {
                onItemClick = S0_2(1, fragment, navController)
                composer.n0(onItemClick)
            }
            settings.SettingsViews.SettingsList(null, settingsState, items, onItemClick as Function1<Any?, Unit>, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderMonthCell(p1: Any?, p2: Any?, p3: Any?): Any {
        val fragment = firstCapture as calendar.CalendarFragment
        val today = secondCapture as LocalDate
        val selectedPeriod = fourthCapture as calendar.Period
        val periodsState = thirdCapture as O0_2
        val day = p1 as calendarview.CalendarDay
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        // This kind has no skip check, so it runs the lookup and draws the cell on every call.
        val dayNumber = app.util3.DateUtils.dayNumber(day.date)
        // First period whose day range contains this day.
        val period = (periodsState.value as List<*>).firstOrNull {
            val candidate = it as calendar.Period
            // Both ends of the range are inclusive. When periods overlap, the earlier one in the
            // list wins; if none matches, null is passed.
            dayNumber >= candidate.firstDay() && dayNumber <= candidate.lastDay()
        }
        // Only `changed and 0xe` is forwarded to `DayCell`.
        fragment.DayCell(day, period as calendar.Period?, today, selectedPeriod, composer, changed and 0xe)
        return Unit
    }

    private fun renderBoxWithConstraints(p1: Any?, p2: Any?, p3: Any?): Any {
        val onFirst = firstCapture as Function0<Unit>
        val onSecond = secondCapture as Function0<Unit>
        val dialogState = thirdCapture as dialogs.DialogState
        val onThird = fourthCapture as Function0<Unit>
        val boxScope = p1 as androidx.compose.foundation.layout.c_2
        val composer = p2 as n0.s_2
        var changed = p3 as Int
        val empty = n0.m_2.a
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(boxScope)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val center = A0.d_2.e
            val modifier = androidx.compose.foundation.layout.b.a.a(A0.o_2.a, center)
            W2.a_2.v(-1003410150, 212064437, composer, false)
            val density = composer.j(j0_2.h) as w1.c_2
            val measurerValue = composer.P()
            // The measurer, constraint scope, constraint set and tick are each created only when
            // the read-back value is `empty`. Later passes reuse the earlier objects.
            val measurer = (if (measurerValue === empty) W2.a_2.e(density, composer) else measurerValue) as C1.s_2
            val scopeValue = composer.P()
            val constraintScope = (if (scopeValue === empty) W2.a_2.c(composer) else scopeValue) as C1.j_2
            var remeasureValue = composer.P()
            if (remeasureValue === empty) {
                remeasureValue = n0.c_2.x(false)
                composer.n0(remeasureValue)
            }
            val remeasure = remeasureValue as app.core2.Z_2
            val constraintSetValue = composer.P()
            val constraintSet = (if (constraintSetValue === empty) W2.a_2.d(constraintScope, composer) else constraintSetValue) as C1.m_2
            val tickValue = composer.P()
            val recomposeTick = (if (tickValue === empty) W2.a_2.s(Unit, app.core2.V_2.c, composer) else tickValue) as app.core2.Z_2
            val measurerChanged = composer.h(measurer) or composer.d(257)
            var policyValue = composer.P()
            // The measure policy is rebuilt when the measurer changes or `composer.d(257)` returns
            // true. The invalidator below is built once and keeps the first `remeasure` and
            // `constraintSet`.
            if (measurerChanged || policyValue === empty) {
                policyValue = constraints.ConstraintMeasurePolicy(recomposeTick, measurer, constraintSet, remeasure, 18)
                composer.n0(policyValue)
            }
            val measurePolicy = policyValue as X0.O_2
            var invalidateValue = composer.P()
            if (invalidateValue === empty) {
                invalidateValue = constraints.ConstraintInvalidator(remeasure, constraintSet, 18)
                composer.n0(invalidateValue)
            }
            val onInvalidate = invalidateValue as Function0<Unit>
            val measurerChangedAgain = composer.h(measurer)
            var semanticsValue = composer.P()
            if (measurerChangedAgain || semanticsValue === empty) {
                semanticsValue = constraints.ConstraintSemantics(measurer, 18)
                composer.n0(semanticsValue)
            }
            // `ConstraintContent` receives the three callbacks and `dialogState` directly from the
            // captures.
            h0_2.a(
                h1.l_2.a(modifier, false, semanticsValue as Function1<Any?, Unit>),
                v0.d_2.d(
                    1200550679,
                    layouts.ConstraintContent(recomposeTick, constraintScope, onInvalidate, onFirst, onSecond, dialogState, onThird, 1),
                    composer
                ),
                measurePolicy, composer, 48
            )
            composer.p(false)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderGuideVideo(p1: Any?, p2: Any?, p3: Any?): Any {
        val sellingPoint = firstCapture as guide.SellingPoint
        val title = secondCapture as String
        val onContinue = thirdCapture as Function0<Unit>
        val subtitle = fourthCapture as String
        val boxScope = p1 as androidx.compose.foundation.layout.c_2
        val composer = p2 as n0.s_2
        var changed = p3 as Int
        val empty = n0.m_2.a
        val slotMachine = guide.SellingPoints.slotMachine
        val routine = guide.SellingPoints.routine
        val planner = guide.SellingPoints.planner
        val rating = guide.SellingPoints.rating
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(boxScope)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val insets = D8.a_2.L(boxScope)
            val topInset = insets.top
            val bottomInset = insets.bottom
            val scale = insets.scale
            // With static images, each selling point shows a drawable instead of a video. A
            // selling point other than the four known ones throws NoWhenBranchMatchedException on
            // either path.
            val staticImages = util.DeviceInfo.preferStaticImages()
            if (staticImages) {
                composer.c0(-2135085536)
                val isPlanner = sellingPoint == planner
                var imageRes = 2131231314
                if (!isPlanner) {
                    if (sellingPoint == routine) {
                        imageRes = 2131231318
                    } else if (sellingPoint == rating) {
                        imageRes = 2131231316
                    } else if (sellingPoint != slotMachine) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                h.a_2.c(z6.f_2.V(imageRes, 0, composer), null, fillSize, null, X0.i_2.a, 0.0f, null, composer, 25008, 104)
                composer.p(false)
            } else {
                composer.c0(-2134786386)
                val videoPath: String
                // `w6.u.B()` chooses between the files in `Videos/Guide` and the 1080 variants in
                // `Videos/Guide/1080`.
                if (w6.u.B()) {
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
                // The placeholder drawable is chosen per selling point, whichever video folder was
                // picked.
                val placeholderRes: Int
                if (sellingPoint == planner) {
                    placeholderRes = 2131231315
                } else if (sellingPoint == routine) {
                    placeholderRes = 2131231319
                } else if (sellingPoint == rating) {
                    placeholderRes = 2131231317
                } else {
                    if (sellingPoint != slotMachine) {
                        throw NoWhenBranchMatchedException()
                    }
                    placeholderRes = 2131231320
                }
                D7.b.m(
                    androidx.compose.foundation.layout.d_2.c, video.AssetVideo(videoPath), null, false, false,
                    video.DrawablePlaceholder(placeholderRes), theme.AppColors.backgroundColor, 0, null, null, null, null,
                    composer, 1572870, 0, 3996
                )
                composer.p(false)
            }
            val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val centerHorizontally = A0.d_2.D
            val columnPolicy = O.t.a(O.k_2.b, centerHorizontally, composer, 48)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = A0.a_2.c(fillSize, composer)
            val nodeFactory = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            n0.c_2.C(columnPolicy, Z0.i_2.e, composer)
            n0.c_2.C(columnLocals, Z0.i_2.d, composer)
            val setKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != columnKeyHash) {
                A5.e_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            n0.c_2.C(columnModifier, Z0.i_2.c, composer)
            val base = A0.o_2.a
            val titleArea = O.e_2.i(androidx.compose.foundation.layout.d_2.d(base, 1.0f))
            val sidePadding = 24f
            val titleModifier = y6.d_2.d0(titleArea, sidePadding, topInset, sidePadding, 0.0f, 8)
            val white = H0.u.i
            val titleStyle = theme.AppTypography.titleStyle
            // Font size is 24 × `scale` and line height is 30 × `scale`, so a scale of 0.9 gives
            // 21.6 and 27. `sidePadding` is also the font-size base, so changing the padding
            // changes the title size too.
            val fontSize = com.bumptech.glide.f_2.P(sidePadding * scale, 4294967296L)
            val lineHeight = 30f
            val style = app.codec.O_2.b(
                titleStyle, 0L, fontSize, null, 0L, null, 0,
                com.bumptech.glide.f_2.P(scale * lineHeight, 4294967296L), null, null, null, 16646141
            )
            z1_2.b(
                title, titleModifier, white, 0L, null, null, null, 0L, null, v1.k_2(3), 0L, 0, false, 0, 0, style, composer,
                384, 0, 65016
            )
            var subtitleValue = composer.P()
            if (subtitleValue === empty) {
                // The subtitle starts visible. `ClickAction` below receives this same state
                // object.
                subtitleValue = n0.c_2.x(true)
                composer.n0(subtitleValue)
            }
            val subtitleVisible = subtitleValue as app.core2.Z_2
            if (subtitleVisible.value as Boolean) {
                composer.c0(-1439935247)
                widgets.Widgets.FadingContent(
                    null, true, true, 0L, null, v0.d_2.d(1945335863, effects.ContentBlock(subtitle, 4), composer), composer,
                    197040, 25
                )
            } else {
                composer.c0(-1444944134)
            }
            composer.p(false)
            O.e_2.b(O.w_2.b(base, 1.0f), composer)
            // The auto-scrolling row appears only for the rating point with static images. The
            // video path never shows it.
            if (sellingPoint == rating && staticImages) {
                composer.c0(-1439278605)
                val listState = Q.A_2.a(0, 0, 3, composer)
                // `lineHeight` is reused here as the row's bottom padding, so changing it also
                // moves the row.
                val rowModifier = y6.d_2.d0(base, 0.0f, 0.0f, 0.0f, lineHeight, 7)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(sidePadding, 0.0f, 2)
                var rowContent = composer.P()
                if (rowContent === empty) {
                    rowContent = X.i_2(22)
                    composer.n0(rowContent)
                }
                X2.b.H(
                    rowModifier, listState, contentPadding, null, null, null, false, null,
                    rowContent as Function1<Any?, Unit>, composer, 805306752, 504
                )
                val listChanged = composer.f(listState)
                var scrollEffect = composer.P()
                // The scroll effect is rebuilt whenever `listState` changes.
                if (listChanged || scrollEffect === empty) {
                    scrollEffect = scrolling.AutoScrollEffect(listState, null, 0)
                    composer.n0(scrollEffect)
                }
                n0.c_2.h(Unit, scrollEffect as Function2<Any?, Any?, Any?>, composer)
            } else {
                composer.c0(-1444944134)
            }
            composer.p(false)
            // The button takes `bottomInset` as bottom padding, as the title took `topInset` as
            // top padding.
            val buttonModifier = y6.d_2.d0(base, 0.0f, 0.0f, 0.0f, bottomInset, 7)
            // Rebuilt when the selling point or `onContinue` changes. The `subtitleVisible` it
            // captures is the same instance in every build, since it was created only once.
            val captureChanged = composer.f(sellingPoint) or composer.f(onContinue)
            var onClick = composer.P()
            if (captureChanged || onClick === empty) {
                onClick = actions.ClickAction(17, sellingPoint, onContinue, subtitleVisible)
                composer.n0(onClick)
            }
            widgets.Widgets.PrimaryButton(buttonModifier, true, false, onClick as Function0<Unit>, composer, 48)
            // Pairs with the column's `g0()` above.
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderAudioItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val items = fourthCapture as List<*>
        val repository = secondCapture as sounds.AudioRepository
        val onClick = thirdCapture as Function0<Unit>
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        if (composer.S(1 and changed, (changed and 0x11) != 16)) {
            // Nothing is drawn when no audio id is selected or when `findAudio` finds nothing for
            // it.
            val audioId = audiopick.AudioSelector.selectedAudioId(items)
            val audio: Audio?
            if (audioId != null) {
                audio = sounds.AudioRepository.findAudio(audioId)
            } else {
                audio = null
            }
            if (audio != null) {
                composer.c0(-1242580306)
                audioviews.AudioViews.AudioPreview(
                    y6.d_2.d0(A0.o_2.a, 0.0f, 40f, 0.0f, 0.0f, 13), audioId, audio, repository, onClick, composer, 0
                )
            } else {
                composer.c0(-1246002396)
            }
            composer.p(false)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderChallengeItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val challenge = firstCapture as challengedata.Challenge
        val listener = secondCapture as challengedata.ChallengeListener
        val compact = fourthCapture as Ref.BooleanRef
        // `progressState` has to hold a non-null ChallengeProgress, or the cast below fails.
        val progressState = thirdCapture as O0_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // `compact.element` is read when drawing, not at construction, so a later change to
            // the ref shows on the next pass. Compact cards get 20 and the light tint; the others
            // get 40 and `H0.u.i`.
            challengeviews.ChallengeViews.ChallengeCard(
                challenge, progressState.value as challengedata.ChallengeProgress, listener,
                if (compact.element) H0.q_2.d(247, 244, 255, 255) else H0.u.i,
                if (compact.element) 20f else 40f, composer, 0
            )
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderDrinkItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val items = fourthCapture as List<*>
        val fragment = firstCapture as drinks.DrinkFragment
        val onSelect = secondCapture as Function1<Any?, Unit>
        val selectionState: O0_2 = thirdCapture as app.core2.Z_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        val empty = n0.m_2.a
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // A null selection counts as nothing selected. A non-null value that is not an
            // `AudioOption` throws ClassCastException.
            val nothingSelected = (selectionState.value as sounds.AudioOption?) == null
            val hasItems = !items.isEmpty()
            val callbackChanged = composer.f(onSelect)
            var onClick = composer.P()
            // Rebuilt only when `onSelect` changes.
            if (callbackChanged || onClick === empty) {
                onClick = clicks.ClickForwarder(7, onSelect)
                composer.n0(onClick)
            }
            fragment.DrinkActions(null, null, nothingSelected, hasItems, onClick as Function0<Unit>, composer, 48, 1)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun renderAnimatedContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val onDismiss = secondCapture as Function1<Any?, Unit>
        val text = firstCapture as String
        val onFirst = thirdCapture as Function1<Any?, Unit>
        val onSecond = fourthCapture as Function1<Any?, Unit>
        val composer = p2 as n0.s_2
        val empty = n0.m_2.a
        // This kind has no skip check and ignores `p3`, so its content is drawn on every call. The
        // click lambda is rebuilt only when `onDismiss` changes.
        val callbackChanged = composer.f(onDismiss)
        var onClick = composer.P()
        if (callbackChanged || onClick === empty) {
            onClick = clicks.ClickForwarder(10, onDismiss)
            composer.n0(onClick)
        }
        com.bumptech.glide.e_2.g(onClick as Function0<Unit>, text, onFirst, onSecond, false, composer, 0)
        return Unit
    }

    private fun renderTimerList(p1: Any?, p2: Any?, p3: Any?): Any {
        val fragment = firstCapture as timers.TimerFragment
        val onSelect = secondCapture as Function1<Any?, Unit>
        val itemsState = thirdCapture as O0_2
        val filterState = fourthCapture as O0_2
        val composer = p2 as n0.s_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Both states are read on every pass. `filterState` has to hold a non-null
            // TimerFilter.
            fragment.TimerList(null, itemsState.value as List<*>, filterState.value as timerdata.TimerFilter, onSelect, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }
}
