/*
 * Bundles twenty-one bodies behind one two-argument function object: the kind field picks a branch
 * in invoke, and first, second and third hold the values each branch casts back to its own types.
 * Most branches take arg1 as the composer and arg2 as an Int mask. Several only forward their
 * three values, plus n0.c_2.F of a fixed number, to one other call. The larger branches build
 * layouts, cache callbacks against the empty sentinel and run effects. Kind 11 creates a kind 12
 * instance as its toggle callback, and the two share fragment.G0 and the celebrating holder. Kind
 * 12 alone treats its arguments as a habit and a Boolean flag rather than as a composer and a
 * mask.
 */
package je

import A0.r_2
import Bf.y_2
import H0.u
import Ib.D_2
import Lb.h0_2
import O.T_2
import R6.q_2
import X0.O_2
import Z0.C_2
import app.coroutine.work.j0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.ComposeView
import app.challenge.G_2
import app.ui.lambdas.z1_2
import kotlin.collections.z_2
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import app.core2.O0_2
import app.core2.V_2
import app.core2.Z_2
import app.core2.n0_2
import app.core2.s_2
import pomodoro.ui.X_2
import pomodoro.ui.l0_2
import pomodoro.ui.t0_2
import app.discover.A_2
import app.alarm.edit.E_2

/**
 * Composable lambda bodies grouped in one class; [kind] selects the body that [invoke] runs
 * with the captured [first], [second] and [third] values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * Read once per invoke call. Values 0 to 19 pick their own branches, and every other value,
     * negatives included, falls into the final else branch, which expects an app.alarm.edit.C_2 in
     * first.
     */
    @JvmField
    val kind: Int

    /**
     * The three slots have no fixed meaning. Each constructor decides which argument lands in
     * which slot, and the matching branch in invoke casts them back in that same order, so a
     * mismatch surfaces as a ClassCastException only when invoke runs.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(flags: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        // flags is accepted but never stored or read, so only kind and the three values affect
        // behaviour.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 1 and stores the arguments reversed: tabs go to first, pagerState to second
     * and modifier to third, which is the order the kind 1 branch reads them. flags is dropped.
     */
    constructor(modifier: r_2, pagerState: q_2, tabs: List<*>, flags: Int) {
        this.kind = 1
        this.third = modifier
        this.second = pagerState
        this.first = tabs
    }

    /**
     * Same as the five-argument form without flags; the argument order matches the slot order
     * directly.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds the kind 12 toggle that kind 11 creates. celebrating goes to second and scope to
     * third, the reverse of the parameter order, matching how the kind 12 branch casts them.
     */
    constructor(fragment: rd.f_2, scope: D_2, celebrating: Z_2) {
        this.kind = 12
        this.first = fragment
        this.third = scope
        this.second = celebrating
    }

    /**
     * Fixes kind to 15 with items in first, screen in second and modifier in third, the order the
     * kind 15 branch casts them back. flags is dropped.
     */
    constructor(screen: tf.e_2, modifier: r_2, items: List<*>, flags: Int) {
        this.kind = 15
        this.second = screen
        this.third = modifier
        this.first = items
    }

    /**
     * Kind 17 body. It pads a list by the inset read from first, adds extra top spacing when the
     * list in third has entries, and uses the value read from second as the bottom content
     * padding.
     */
    private fun lazyListContent(arg1: Any?, arg2: Any?): Any? {
        // first and second are cast to Z_2 but held as O0_2, because only getValue is needed here.
        // Their values are later cast to Number and w1.f_2, so a holder with any other value type
        // fails at those casts.
        val topInset: O0_2 = first as Z_2
        val bottomInset: O0_2 = second as Z_2
        val items: O0_2 = third as O0_2
        val composer = arg1 as s_2
        val changed = arg2 as Int
        // Passes bit 0 of changed and whether its low two bits differ from 2. For example, changed
        // = 2 yields S(0, false), changed = 0 yields S(0, true) and changed = 3 yields S(1, true).
        // The body is emitted only when S returns true; otherwise composer.V() is called.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // Extra top spacing only when the list has entries
            val spacing = (if (!(items.getValue() as List<*>).isEmpty()) 8 else 0).toFloat()
            // Worked example: a top inset of 24 with a non-empty list gives top = 32, and with an
            // empty list top stays 24.
            val top = (topInset.getValue() as Number).toFloat() + spacing
            val modifier: r_2 = y6.d_2.d0(A0.o_2.a, 0.0f, top, 0.0f, 0.0f, 13)
            // Only the bottom padding comes from the inset; the other three sides are passed as
            // zero.
            val contentPadding: T_2 = androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, 0.0f, (bottomInset.getValue() as w1.f_2).a, 7)
            // The content lambda is rebuilt only when composer.f reports items as changed or
            // composer.P() returns the empty sentinel. Otherwise the Hf.f_2 instance returned by
            // P() is passed on unchanged.
            val itemsChanged = composer.f(items)
            var content = composer.P()
            if (itemsChanged || content === n0.m_2.a) {
                content = Hf.f_2(items, 5)
                composer.n0(content)
            }
            X2.b.F(modifier, null, contentPadding, null, null, null, false, null, content as Function1<Any?, Unit>, composer, 0, 506)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Kind 19 body. It forwards the option, its select callback and its dismiss callback from
     * first, second and third to xg.a_2.a.
     */
    private fun optionContent(arg1: Any?, arg2: Any?): Any? {
        val option = first as wg.a_2
        val onSelect = second as Function1<Any?, Unit>
        val onDismiss = third as Function0<Unit>
        val composer = arg1 as s_2
        // The cast fails if arg2 is null or not an Int. Apart from that check, its value is not
        // used; n0.c_2.F(1) is passed in its place.
        arg2 as Int
        xg.a_2.a(option, onSelect, onDismiss, composer, n0.c_2.F(1))
        return Unit
    }

    /**
     * Resolves three shared values once and then dispatches on kind. Every branch ends by
     * returning Unit, including kinds 17 and 19, whose helpers also return Unit, so the result
     * carries no data.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val baseModifier = A0.o_2.a
        val boxScope = androidx.compose.foundation.layout.b.a
        // Every cache check below compares against this sentinel with ===. When composer.P()
        // returns it, a fresh object is built and handed to composer.n0.
        val empty: V_2 = n0.m_2.a
        when (kind) {
            // Kind 0 draws one clickable tab per ResourceConfig in first. The tab whose index
            // equals pagerState.l() is styled as selected and gets an indicator. An empty list
            // draws nothing.
            0 -> {
                val tabs = first as List<*>
                val pagerState = second as q_2
                val scope = third as D_2
                val composer = arg1 as s_2
                val changed = arg2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    tabs.forEachIndexed { index, item ->
                        val config = item as ResourceConfig
                        // Selection is by position, so two configs with equal titles are still
                        // told apart. If pagerState.l() falls outside 0 until tabs.size, no tab is
                        // selected and no indicator is drawn.
                        val selected = index == pagerState.l()
                        val tabModifier: r_2 = androidx.compose.foundation.layout.d_2.f(y6.d_2.c0(baseModifier, 12f, 0.0f, 2), 32f)
                        // A change in scope, pagerState or index forces gg.f_2 to be rebuilt with
                        // the current three values. Leaving index out of the check could let a tab
                        // keep a handler built for another position.
                        val invalid = composer.h(scope) or composer.f(pagerState) or composer.d(index)
                        var onClick = composer.P()
                        if (invalid || onClick === empty) {
                            onClick = gg.f_2(scope, pagerState, index, 1)
                            composer.n0(onClick)
                        }
                        val clickable: r_2 = o6.c_2.D(3, tabModifier, onClick as Function0<Unit>, false)
                        val measurePolicy: O_2 = O.p_2.d(A0.d_2.a, false)
                        // From here to the composer.p(true) at the end of the loop body, the tab
                        // box is emitted. g0 opens it, and composer.S chooses between k(factory)
                        // and q0(). The measure policy, locals, key hash and materialized modifier
                        // are then applied through n0.c_2.C or A5.e_2.x before the label and
                        // indicator are emitted as its children.
                        val keyHash = composer.T.hashCode()
                        val locals: n0_2 = composer.l()
                        val materialized: r_2 = A0.a_2.c(clickable, composer)
                        val factory: C_2 = Z0.i_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                        n0.c_2.C(locals, Z0.i_2.d, composer)
                        val setKeyHash = Z0.i_2.f
                        // The key hash is passed again only when composer.S is true or
                        // composer.P() returns a different value, so an unchanged hash is not
                        // re-applied on every pass.
                        if (composer.S || composer.P() != keyHash) {
                            A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        n0.c_2.C(materialized, Z0.i_2.c, composer)
                        val labelModifier: r_2 = boxScope.a(baseModifier, A0.d_2.e)
                        // The text style is the only part of the label that depends on selected.
                        // The selected tab uses Qg.b.d with the plain color; the others use Qg.b.e
                        // with that color passed through u.c(0.3f, ...).
                        z1_2.b(config.title, labelModifier, 0L, com.bumptech.glide.f_2.M(15), null, null, null, 0L, null,
                            null, com.bumptech.glide.f_2.M(17), 0, false, 0, 0,
                            if (selected)
                                app.codec.O_2.b(Qg.b.d, H0.q_2.d(22, 22, 26, 255), 0L, null, 0L, null, 0, 0L, null, null,
                                    null, 16777214)
                            else
                                app.codec.O_2.b(Qg.b.e, u.c(0.3f, H0.q_2.d(22, 22, 26, 255)), 0L, null, 0L, null, 0, 0L,
                                    null, null, null, 16777214), composer, 3072, 6, 64500)
                        // Indicator under the selected tab when there is more than one tab
                        if (tabs.size > 1 && selected) {
                            // Each path calls c0 once, so the p(false) after the branch always
                            // pairs with one c0 call, and the p(true) after that pairs with the g0
                            // above. Example: with one tab, no indicator is drawn even though that
                            // tab is selected; with three tabs and pagerState.l() = 1, only the
                            // second tab gets it.
                            composer.c0(-1869411734)
                            O.p_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.p(y6.d_2.e0(boxScope.a(baseModifier,
                                A0.d_2.v), 3f), 16f, 2.5f), H0.q_2.d(125, 69, 248, 255), H0.q_2.b_3), composer, 0)
                        } else {
                            composer.c0(-1871793960)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                } else {
                    composer.V()
                }
            }
            1 -> {
                // Kind 1 reads the slots in the order the four-argument constructor filled them
                // and forwards them to d_2.d.
                val modifier = third as r_2
                val pagerState = second as q_2
                val tabs = first as List<*>
                val composer = arg1 as s_2
                arg2 as Int
                d_2.d(modifier, pagerState, tabs, composer, n0.c_2.F(1))
            }
            2 -> {
                // Kind 2 lays out one chip per option. The option equal to selectedOption is drawn
                // as a filled chip without a click handler, and every other option as a bordered
                // chip whose click calls onSelect with that option.
                val options = first as List<A_2>
                val selectedOption = second as A_2
                val onSelect = third as Function1<Any?, Unit>
                val composer = arg1 as s_2
                val changed = arg2 as Int
                val center = A0.d_2.e
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    for (option in options) {
                        val label = option.a()
                        // Equality, not identity, decides the selected chip, so every option equal
                        // to selectedOption is drawn as selected. The continue skips the
                        // unselected drawing for that option.
                        if (selectedOption == option) {
                            composer.c0(-442666853)
                            val chipModifier: r_2 = y6.d_2.c0(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(y6.d_2.c0(baseModifier,
                                4f, 0.0f, 2), 1.0f), H0.q_2.e(4292722679L), W.h_2.b(100)), 13f, 0.0f, 2)
                            val measurePolicy: O_2 = O.p_2.d(center, false)
                            val keyHash = composer.T.hashCode()
                            val locals: n0_2 = composer.l()
                            val materialized: r_2 = A0.a_2.c(chipModifier, composer)
                            val factory: C_2 = Z0.i_2.b
                            composer.g0()
                            if (composer.S) {
                                composer.k(factory)
                            } else {
                                composer.q0()
                            }
                            n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                            n0.c_2.C(locals, Z0.i_2.d, composer)
                            val setKeyHash = Z0.i_2.f
                            if (composer.S || composer.P() != keyHash) {
                                A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                            }
                            n0.c_2.C(materialized, Z0.i_2.c, composer)
                            val style = app.codec.O_2.b(Qg.b.e, 0L, com.bumptech.glide.f_2.M(14), null, 0L, null, 0, 0L,
                                null, null, null, 16777213)
                            z1_2.b(label, null, u.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer,
                                384, 0, 65530)
                            // The selected chip closes with p(true) for its box and then p(false)
                            // for its c0 call, the same pair the unselected path uses at the end
                            // of the loop body.
                            composer.p(true)
                            composer.p(false)
                            continue
                        }
                        composer.c0(-442028439)
                        val chipModifier: r_2 = androidx.compose.foundation.layout.d_2.b(y6.d_2.c0(baseModifier, 4f, 0.0f, 2), 1.0f)
                        var interactionSource = composer.P()
                        if (interactionSource === empty) {
                            interactionSource = H1.k_2.e(composer)
                        }
                        // The handler is rebuilt when either onSelect or option changes, so a
                        // chip's G_2 always holds the current callback and the current option.
                        val invalid = composer.f(onSelect) or composer.f(option)
                        var onClick = composer.P()
                        if (invalid || onClick === empty) {
                            onClick = G_2(9, onSelect, option)
                            composer.n0(onClick)
                        }
                        val clickable: r_2 = androidx.compose.foundation.a_2.d(chipModifier, interactionSource as M.k_2, null, false, onClick as Function0<Unit>, 28)
                        val contentColor = u.b
                        // Unselected chips get a border colored u.c(0.05f, contentColor), and
                        // their text uses u.c(0.6f, contentColor). Selected chip text uses u.b as
                        // it is.
                        val bordered: r_2 = y6.d_2.c0(com.bumptech.glide.c_2.n(1f, u.c(0.05f, contentColor), clickable, W.h_2.b(100)), 13f,
                            0.0f, 2)
                        val measurePolicy: O_2 = O.p_2.d(center, false)
                        val keyHash = composer.T.hashCode()
                        val locals: n0_2 = composer.l()
                        val materialized: r_2 = A0.a_2.c(bordered, composer)
                        val factory: C_2 = Z0.i_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                        n0.c_2.C(locals, Z0.i_2.d, composer)
                        val setKeyHash = Z0.i_2.f
                        if (composer.S || composer.P() != keyHash) {
                            A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        n0.c_2.C(materialized, Z0.i_2.c, composer)
                        val style = app.codec.O_2.b(Qg.b.f, 0L, com.bumptech.glide.f_2.M(14), null, 0L, null, 0, 0L, null,
                            null, null, 16777213)
                        z1_2.b(label, null, u.c(0.6f, contentColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            style, composer, 384, 0, 65530)
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            3 -> {
                // Kind 3 forwards modifier, category and click callback to pomodoro.ui.C_2.c.
                val modifier = first as r_2
                val category = second as de.a_2
                val onClick = third as Function0<Unit>
                val composer = arg1 as s_2
                arg2 as Int
                pomodoro.ui.C_2.c(modifier, category, onClick, composer, n0.c_2.F(1))
            }
            4 -> {
                // Kinds 4, 6 and 7 share one shape. first is the receiving object, second a
                // dismiss callback and third a select callback, and all three are passed to that
                // object's p0.
                val sheet = first as X_2
                val onDismiss = second as Function0<Unit>
                val onSelect = third as Function1<Any?, Unit>
                val composer = arg1 as s_2
                arg2 as Int
                sheet.p0(onDismiss, onSelect, composer, n0.c_2.F(1))
            }
            5 -> {
                // Kind 5 draws one tag per String in first through screen.o0. Each tag gets a
                // click handler built by G_2(14, tag, selectedTag). An empty list draws nothing.
                val tags = first as ArrayList<*>
                val screen = second as l0_2
                val selectedTag = third as Z_2
                val composer = arg1 as s_2
                val changed = arg2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    tags.forEachIndexed { index, item ->
                        val tag = item as String
                        val spacing = 4f
                        val tagModifier: r_2 = y6.d_2.d0(A0.o_2.a, spacing, 10f, spacing, 0.0f, 8)
                        val colors = screen.H0_3 as List<*>
                        // Tag colors repeat in order
                        val color = (colors[index % colors.size] as u).a
                        val tagChanged = composer.f(tag)
                        var onClick = composer.P()
                        if (tagChanged || onClick === empty) {
                            onClick = G_2(14, tag, selectedTag)
                            composer.n0(onClick)
                        }
                        screen.o0(tagModifier, tag, color, onClick as Function0<Unit>, composer, 0)
                    }
                } else {
                    composer.V()
                }
            }
            6 -> {
                val screen = first as l0_2
                val onDismiss = second as Function0<Unit>
                val onSelect = third as Function1<Any?, Unit>
                val composer = arg1 as s_2
                arg2 as Int
                screen.p0(onDismiss, onSelect, composer, n0.c_2.F(1))
            }
            7 -> {
                val sheet = first as t0_2
                val onDismiss = second as Function0<Unit>
                val onSelect = third as Function1<Any?, Unit>
                val composer = arg1 as s_2
                arg2 as Int
                sheet.p0(onDismiss, onSelect, composer, n0.c_2.F(1))
            }
            8 -> {
                // Kind 8 passes modifier and click callback to the fragment's e0.
                val fragment = first as ManageTaskFragment
                val modifier = second as r_2
                val onClick = third as Function0<Unit>
                val composer = arg1 as s_2
                arg2 as Int
                fragment.e0(modifier, onClick, composer, n0.c_2.F(1))
            }
            9 -> {
                // Kind 9 hands the list and two v0.c_2 values to ta.d_2.x, with n0.c_2.F(3463) in
                // place of arg2.
                val items = first as List<*>
                val header = second as v0.c_2
                val footer = third as v0.c_2
                val composer = arg1 as s_2
                arg2 as Int
                ta.d_2.x(items, header, footer, composer, n0.c_2.F(3463))
            }
            10 -> {
                // Kind 10 renders the fragment's screen from three values of fragment.o0() and
                // from fragment.F0. It keeps local holders for content visibility, a coroutine
                // scope and a loading flag, and switches to an overlay box whenever loading holds
                // true.
                val fragment = first as qe.d_2
                val pendingRef = second as kotlin.jvm.internal.D_2
                val view = third as ComposeView
                val composer = arg1 as s_2
                val changed = arg2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val uiState = n0.c_2.n(fragment.o0().f, composer, 0)
                    val selectedItems = n0.c_2.n(fragment.o0().z, composer, 0)
                    val searchText = n0.c_2.n(fragment.o0().B, composer, 0)
                    val flagState = R0.c_2.O(fragment.F0, composer)
                    var contentVisibleHolder = composer.P()
                    if (contentVisibleHolder === empty) {
                        // The holder starts as the negation of the Boolean held by fragment.G0. It
                        // is built only when composer.P() returns the empty sentinel, so it is not
                        // recomputed from G0 on later passes. It is also captured by the Af.l_2
                        // effect at the end of this branch.
                        contentVisibleHolder = n0.c_2.x(!((fragment.G0 as kb.k_2).getValue() as Boolean))
                        composer.n0(contentVisibleHolder)
                    }
                    val contentVisible = contentVisibleHolder as Z_2
                    var scopeHolder = composer.P()
                    if (scopeHolder === empty) {
                        // The scope comes from n0.c_2.o with kotlin.coroutines.g_2.a and is built
                        // only for an empty slot. The scope and the loading holder are handed to
                        // Ke.e_2 together with pendingRef, uiState and view.
                        scopeHolder = n0.c_2.o(kotlin.coroutines.g_2.a, composer)
                        composer.n0(scopeHolder)
                    }
                    val scope = scopeHolder as D_2
                    var loadingHolder = composer.P()
                    if (loadingHolder === empty) {
                        loadingHolder = n0.c_2.x(false)
                        composer.n0(loadingHolder)
                    }
                    val loading = loadingHolder as Z_2
                    val backChanged = composer.h(fragment)
                    var onBack = composer.P()
                    if (backChanged || onBack === empty) {
                        onBack = qe.b(fragment, 0)
                        composer.n0(onBack)
                    }
                    // Called with onBack on every pass, before contentVisible is checked and
                    // regardless of its value.
                    D8.a_2.a(0, 1, onBack as Function0<Unit>, composer, false)
                    // Everything inside this branch is emitted only while contentVisible holds
                    // true; otherwise only the c0 call in the else branch is made.
                    if (contentVisible.getValue() as Boolean) {
                        composer.c0(-1479336224)
                        val closeChanged = composer.h(fragment)
                        var onClose = composer.P()
                        if (closeChanged || onClose === empty) {
                            onClose = qe.b(fragment, 1)
                            composer.n0(onClose)
                        }
                        var onDismiss = composer.P()
                        if (onDismiss === empty) {
                            onDismiss = pomodoro.ui.Z_2(14)
                            composer.n0(onDismiss)
                        }
                        val state = uiState.getValue() as le.k_2?
                        val callbacks = Ke.e_2(pendingRef, scope, fragment, uiState, view, loading)
                        val firstChanged = composer.h(fragment)
                        var onFirstAction = composer.P()
                        if (firstChanged || onFirstAction === empty) {
                            // The qe.a_2 handlers differ only by their number: 3, 4, 1 or 2. Each
                            // is checked against fragment alone, so all four are rebuilt together
                            // when fragment changes.
                            onFirstAction = qe.a_2(fragment, 3)
                            composer.n0(onFirstAction)
                        }
                        val secondChanged = composer.h(fragment)
                        var onSecondAction = composer.P()
                        if (secondChanged || onSecondAction === empty) {
                            onSecondAction = qe.a_2(fragment, 4)
                            composer.n0(onSecondAction)
                        }
                        // selected, entries and query may be null and are passed on without
                        // defaults. flag, by contrast, turns null into false.
                        val selected = selectedItems.getValue() as Set<*>?
                        val entries = fragment.o0().D.getValue() as List<*>?
                        val query = searchText.getValue() as String?
                        val stateChanged = composer.h(fragment) or composer.f(uiState)
                        var onStateAction = composer.P()
                        if (stateChanged || onStateAction === empty) {
                            onStateAction = kf.d_2(16, fragment, uiState)
                            composer.n0(onStateAction)
                        }
                        val flag = (flagState.getValue() as Boolean?) ?: false
                        val thirdChanged = composer.h(fragment)
                        var onThirdAction = composer.P()
                        if (thirdChanged || onThirdAction === empty) {
                            onThirdAction = qe.a_2(fragment, 1)
                            composer.n0(onThirdAction)
                        }
                        val isLoading = loading.getValue() as Boolean
                        val fourthChanged = composer.h(fragment)
                        var onFourthAction = composer.P()
                        if (fourthChanged || onFourthAction === empty) {
                            onFourthAction = qe.a_2(fragment, 2)
                            composer.n0(onFourthAction)
                        }
                        com.bumptech.glide.f_2.h(onClose as Function0<Unit>, onDismiss as Function0<Unit>, state, callbacks,
                            onFirstAction as Function1<Any?, Unit>, onSecondAction as Function1<Any?, Unit>, selected,
                            entries, query, onStateAction as Function1<Any?, Unit>, flag, onThirdAction as Function1<Any?, Unit>,
                            isLoading, onFourthAction as Function1<Any?, Unit>, composer, 48)
                    } else {
                        composer.c0(-1482951258)
                    }
                    composer.p(false)
                    // Full-screen overlay that blocks touches while loading
                    if (loading.getValue() as Boolean) {
                        composer.c0(-1476492594)
                        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                        var consumeClick = composer.P()
                        if (consumeClick === empty) {
                            // The overlay's click handler, Z_2(12), and its back handler, Z_2(13),
                            // have no change check, so each is built once per empty slot and then
                            // reused.
                            consumeClick = pomodoro.ui.Z_2(12)
                            composer.n0(consumeClick)
                        }
                        val overlay: r_2 = o6.c_2.D(3, fillMaxSize, consumeClick as Function0<Unit>, false)
                        val measurePolicy: O_2 = O.p_2.d(A0.d_2.a, false)
                        val keyHash = composer.T.hashCode()
                        val locals: n0_2 = composer.l()
                        val materialized: r_2 = A0.a_2.c(overlay, composer)
                        val factory: C_2 = Z0.i_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                        n0.c_2.C(locals, Z0.i_2.d, composer)
                        val setKeyHash = Z0.i_2.f
                        if (composer.S || composer.P() != keyHash) {
                            A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        n0.c_2.C(materialized, Z0.i_2.c, composer)
                        var onLoadingBack = composer.P()
                        if (onLoadingBack === empty) {
                            onLoadingBack = pomodoro.ui.Z_2(13)
                            composer.n0(onLoadingBack)
                        }
                        D8.a_2.a(48, 1, onLoadingBack as Function0<Unit>, composer, false)
                        composer.p(true)
                    } else {
                        // Same c0 key as the other else path above. Each path still calls c0 once,
                        // so the p(false) that follows pairs with it on every pass.
                        composer.c0(-1482951258)
                    }
                    composer.p(false)
                    // The effect is built once with contentVisible captured. The first argument to
                    // n0.c_2.h is Unit, which is the same on every pass.
                    var effect = composer.P()
                    if (effect === empty) {
                        effect = Af.l_2(contentVisible, null, 18)
                        composer.n0(effect)
                    }
                    n0.c_2.h(Unit, effect as Function2<Any?, Any?, Any?>, composer)
                } else {
                    composer.V()
                }
            }
            11 -> {
                // Kind 11 builds the screen around the habit card from fragment, habit and layout.
                // fragment.G0 drives the header, footer and offset effect, while celebrating,
                // dismissed and the progress state decide whether the all-done content appears.
                val fragment = first as rd.f_2
                val habit = second as Hg.b
                val layout = third as Fg.r_2
                val composer = arg1 as s_2
                val changed = arg2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // density is read through composer.j(j0_2.h) and is used only to scale
                    // hiddenOffset.
                    val density = (composer.j(j0_2.h) as w1.c_2).a()
                    var scopeHolder = composer.P()
                    if (scopeHolder === empty) {
                        scopeHolder = n0.c_2.o(kotlin.coroutines.g_2.a, composer)
                        composer.n0(scopeHolder)
                    }
                    val scope = scopeHolder as D_2
                    val completed = n0.c_2.n(fragment.G0, composer, 0)
                    var offsetHolder = composer.P()
                    if (offsetHolder === empty) {
                        offsetHolder = G.d_2.a(0.0f)
                        composer.n0(offsetHolder)
                    }
                    val offset = offsetHolder as G.c_2
                    // Example: a density of 2.0 gives hiddenOffset = -500. Together with completed
                    // and offset, it is checked before the offset effect, so a density change
                    // rebuilds rd.c_2.
                    val hiddenOffset = -250 * density
                    var celebratingHolder = composer.P()
                    if (celebratingHolder === empty) {
                        celebratingHolder = n0.c_2.x(false)
                        composer.n0(celebratingHolder)
                    }
                    val celebrating = celebratingHolder as Z_2
                    var dismissedHolder = composer.P()
                    if (dismissedHolder === empty) {
                        dismissedHolder = n0.c_2.x(false)
                        composer.n0(dismissedHolder)
                    }
                    val dismissed = dismissedHolder as Z_2
                    var dimHolder = composer.P()
                    if (dimHolder === empty) {
                        dimHolder = G.d_2.a(0.0f)
                        composer.n0(dimHolder)
                    }
                    val dimAlpha = dimHolder as G.c_2
                    val progress = n0.c_2.n(fragment.o0().W, composer, 0)
                    val backChanged = composer.h(fragment)
                    var onBack = composer.P()
                    if (backChanged || onBack === empty) {
                        onBack = rd.b(fragment, 0)
                        composer.n0(onBack)
                    }
                    D8.a_2.a(0, 1, onBack as Function0<Unit>, composer, false)
                    // Rebuilt if fragment or the dimAlpha holder changes. The background below
                    // reads dimAlpha.e() on every pass for its alpha.
                    val dimChanged = composer.h(fragment) or composer.h(dimAlpha)
                    var dimEffect = composer.P()
                    if (dimChanged || dimEffect === empty) {
                        dimEffect = B2.T_2(fragment, dimAlpha, null, 29)
                        composer.n0(dimEffect)
                    }
                    n0.c_2.h(Unit, dimEffect as Function2<Any?, Any?, Any?>, composer)
                    val isCompleted = completed.getValue() as Boolean
                    val offsetChanged = composer.f(completed) or composer.h(offset) or composer.c(hiddenOffset)
                    var offsetEffect = composer.P()
                    if (offsetChanged || offsetEffect === empty) {
                        offsetEffect = rd.c_2(completed, offset, hiddenOffset, null)
                        composer.n0(offsetEffect)
                    }
                    // n0.c_2.h receives isCompleted as its first argument, so this call sees a
                    // different value each time completed flips between false and true.
                    n0.c_2.h(isCompleted, offsetEffect as Function2<Any?, Any?, Any?>, composer)
                    // app.routine.detail.Z_2 captures fragment, habit and the celebrating holder.
                    // It is rebuilt when fragment or habit changes; celebrating comes from a
                    // holder built once.
                    val disposableChanged = composer.h(fragment) or composer.h(habit)
                    var disposable = composer.P()
                    if (disposableChanged || disposable === empty) {
                        disposable = app.routine.detail.Z_2(13, fragment, habit, celebrating)
                        composer.n0(disposable)
                    }
                    n0.c_2.d(Unit, disposable as Function1<Any?, Any?>, composer)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val black = u.b
                    val background: r_2 = androidx.compose.foundation.a_2.b(fillMaxSize, u.c((dimAlpha.e() as Number).toFloat(), black),
                        H0.q_2.b_3)
                    val clickChanged = composer.h(fragment)
                    var onBackgroundClick = composer.P()
                    if (clickChanged || onBackgroundClick === empty) {
                        onBackgroundClick = rd.b(fragment, 1)
                        composer.n0(onBackgroundClick)
                    }
                    val clickable: r_2 = o6.c_2.D(3, background, onBackgroundClick as Function0<Unit>, false)
                    val topStart = A0.d_2.a
                    val measurePolicy: O_2 = O.p_2.d(topStart, false)
                    val keyHash = composer.T.hashCode()
                    val locals: n0_2 = composer.l()
                    val materialized: r_2 = A0.a_2.c(clickable, composer)
                    val factory: C_2 = Z0.i_2.b
                    // The outer box opens here and pairs with the final p(true) of this branch.
                    // The header, the card, the footer box, the footer visibility call and the
                    // all-done content are all emitted between the two.
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = Z0.i_2.e
                    n0.c_2.C(measurePolicy, setMeasurePolicy, composer)
                    val setLocals = Z0.i_2.d
                    n0.c_2.C(locals, setLocals, composer)
                    val setKeyHash = Z0.i_2.f
                    if (composer.S || composer.P() != keyHash) {
                        A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Z0.i_2.c
                    n0.c_2.C(materialized, setModifier, composer)
                    val headerShown = completed.getValue() as Boolean
                    val topCenter = A0.d_2.c
                    val headerAligned: r_2 = boxScope.a(baseModifier, topCenter)
                    // layout.b is used as the card's top padding and layout.a is added into the
                    // bar height. Example: with layout.b = 200, the header's top padding,
                    // headerTop, is 141.
                    val cardTop = layout.b
                    val cardHeight = layout.a
                    val headerTop = cardTop - 59
                    val headerPadded: r_2 = y6.d_2.d0(headerAligned, 0.0f, headerTop, 0.0f, 0.0f, 13)
                    val headerOffsetChanged = composer.h(offset)
                    var headerOffset = composer.P()
                    if (headerOffsetChanged || headerOffset === empty) {
                        // pg.h_2(offset, 1) for the header and pg.h_2(offset, 2) for the footer
                        // are both built from the same offset holder and are rebuilt only when
                        // that holder changes.
                        headerOffset = pg.h_2(offset, 1)
                        composer.n0(headerOffset)
                    }
                    val header: r_2 = androidx.compose.foundation.layout.a_2.g(headerPadded, headerOffset as Function1<Any?, Any?>)
                    val easing = pd.a_2.a
                    // Header visibility follows completed. The same G.d_2.s(400, 2, easing) spec
                    // is used for the footer visibility call further down.
                    p6.i_2.e(headerShown, header, G.d_2.s(400, 2, easing), null, rd.a_2.a, composer, 24960)
                    val cardModifier: r_2 = y6.d_2.d0(baseModifier, 0.0f, layout.b, 0.0f, 0.0f, 13)
                    val habitColor = habit.c.a
                    val isCelebrating = celebrating.getValue() as Boolean
                    val finishChanged = composer.h(fragment)
                    var onFinish = composer.P()
                    if (finishChanged || onFinish === empty) {
                        onFinish = rd.b(fragment, 2)
                        composer.n0(onFinish)
                    }
                    val firstTaskChanged = composer.h(fragment)
                    var firstTask = composer.P()
                    if (firstTaskChanged || firstTask === empty) {
                        firstTask = rd.d_2(fragment, null, 0)
                        composer.n0(firstTask)
                    }
                    val secondTaskChanged = composer.h(fragment)
                    var secondTask = composer.P()
                    if (secondTaskChanged || secondTask === empty) {
                        secondTask = rd.d_2(fragment, null, 1)
                        composer.n0(secondTask)
                    }
                    val callbackChanged = composer.h(fragment)
                    var onHabitAction = composer.P()
                    if (callbackChanged || onHabitAction === empty) {
                        onHabitAction = p4.p_2(fragment, 1)
                        composer.n0(onHabitAction)
                    }
                    val toggleChanged = composer.h(fragment) or composer.h(scope)
                    var onToggle = composer.P()
                    if (toggleChanged || onToggle === empty) {
                        // The toggle is a kind 12 ComposeLambda sharing this fragment, scope and
                        // celebrating holder. It is rebuilt when fragment or scope changes.
                        onToggle = ComposeLambda(fragment, scope, celebrating)
                        composer.n0(onToggle)
                    }
                    o6.c_2.i(cardModifier, habit, 0.0f, habitColor, false, isCelebrating, offset, onFinish as Function0<Unit>,
                        firstTask as Function2<Any?, Any?, Any?>, secondTask as Function2<Any?, Any?, Any?>,
                        onHabitAction as Function1<Any?, Unit>, onToggle as Function2<Any?, Any?, Any?>, null, null, composer,
                        2121728, 12292)
                    val fillWidth: r_2 = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    val footerOffsetChanged = composer.h(offset)
                    var footerOffset = composer.P()
                    if (footerOffsetChanged || footerOffset === empty) {
                        footerOffset = pg.h_2(offset, 2)
                        composer.n0(footerOffset)
                    }
                    val footer: r_2 = androidx.compose.foundation.layout.a_2.g(fillWidth, footerOffset as Function1<Any?, Any?>)
                    val footerPolicy: O_2 = O.p_2.d(topStart, false)
                    val footerKeyHash = composer.T.hashCode()
                    val footerLocals: n0_2 = composer.l()
                    val footerMaterialized: r_2 = A0.a_2.c(footer, composer)
                    // Footer box nested in the outer box. It reuses factory and the four setters
                    // taken above, and it closes with the p(true) after the image, before the
                    // footer visibility call.
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(footerPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(footerLocals, setLocals, composer)
                    if (composer.S || composer.P() != footerKeyHash) {
                        A5.e_2.x(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    n0.c_2.C(footerMaterialized, setModifier, composer)
                    val horizontalInset = 14.5f
                    // Example: with cardTop 200 and cardHeight 300, the bar gets a top padding of
                    // 198.5 and d_2.f receives 303. barInset, 3, is also the width passed to
                    // c_2.o.
                    val barModifier: r_2 = androidx.compose.foundation.layout.d_2.d(y6.d_2.d0(baseModifier, horizontalInset, cardTop - 1.5f,
                        horizontalInset, 0.0f, 8), 1.0f)
                    val barInset = 3f
                    val barSized: r_2 = androidx.compose.foundation.layout.d_2.f(barModifier, cardHeight + barInset)
                    val gradientColors = z_2.i(*arrayOf(
                        u(H0.q_2.e(4294768064L)),
                        u(H0.q_2.e(4291405561L)),
                        u(H0.q_2.e(4291405561L)),
                        u(H0.q_2.e(4287013624L))
                    ))
                    // The gradient list holds four colors, and the middle two are the same value.
                    O.p_2.a(com.bumptech.glide.c_2.o(barSized, barInset, H0.D_2(gradientColors, null, 0L, 9187343241974906880L),
                        W.h_2.b(20)), composer, 0)
                    val painter = z6.f_2.V(2131231845, 6, composer)
                    val imageAligned: r_2 = boxScope.a(baseModifier, topCenter)
                    val sideInset = 39f
                    // The image uses headerTop as its top padding, the same value the header uses,
                    // and passes sideInset as one of its other padding values.
                    h.a_2.c(painter, null,
                        androidx.compose.foundation.layout.d_2.p(y6.d_2.d0(imageAligned, 0.0f, headerTop, sideInset, 0.0f, 9), 114f,
                            100f), null, null, 0.0f, null, composer, 48, 120)
                    composer.p(true)
                    val footerShown = completed.getValue() as Boolean
                    // Footer top padding is cardTop + cardHeight + 32; with 200 and 300 that is
                    // 532.
                    p6.i_2.e(footerShown,
                        y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f), sideInset, cardTop + cardHeight + 32, sideInset,
                            0.0f, 8), G.d_2.s(400, 2, easing), null, rd.a_2.b, composer, 24960)
                    // Show the all-done message only after a celebration that has not been dismissed
                    val showAllDone: Boolean
                    // Example: celebrating true, progress AllDone and dismissed false give true.
                    // Any other progress state, or dismissed true, gives false.
                    if ((celebrating.getValue() as Boolean) && ((progress.getValue() as Zf.k_2).a == Zf.j_2.AllDone
                            || (progress.getValue() as Zf.k_2).a == Zf.j_2.TagAllDone)) {
                        fragment.o0()
                        showAllDone = !(dismissed.getValue() as Boolean)
                    } else {
                        showAllDone = false
                    }
                    androidx.compose.animation.b.d(showAllDone, null, null, null, null,
                        v0.d_2.d(2131744082, y_2(8, dismissed), composer), composer, 196608, 30)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            12 -> {
                // Kind 12 is not drawing code: arg1 is the habit and arg2 the celebrate flag.
                // While fragment.G0 holds false, it calls j(null, true), calls Gf.a_2.a.a() and
                // sets celebrating when celebrate is true, and launches i0.m_2 through scope. Once
                // G0 holds true, it calls fragment.e0() instead.
                val fragment = first as rd.f_2
                val scope = third as D_2
                val celebrating = second as Z_2
                val habit = arg1 as Hg.b
                val celebrate = arg2 as Boolean
                val completedFlow: h0_2 = fragment.G0
                // Example: a call with celebrate = true while G0 is false sets celebrating to
                // true. Kind 11 then shows the all-done content if progress is AllDone or
                // TagAllDone and dismissed is false.
                if (!(completedFlow.getValue() as Boolean)) {
                    completedFlow.j(null, true)
                    if (celebrate) {
                        Gf.a_2.a.a()
                        celebrating.setValue(true)
                    }
                    Ib.G_2.B(scope, null, null, i0.m_2(fragment, habit, null, 25), 3)
                } else {
                    fragment.e0()
                }
            }
            13 -> {
                // Kinds 13 to 16 and 18 forward their slots to one call each. Kinds 14 and 16 pass
                // n0.c_2.F(49) and kind 18 passes n0.c_2.F(385), where the others pass
                // n0.c_2.F(1).
                val dialog = first as MotivationCategoryDialog
                val modifier = second as r_2
                val category = third as String
                val composer = arg1 as s_2
                arg2 as Int
                dialog.p0(modifier, category, composer, n0.c_2.F(1))
            }
            14 -> {
                val sheet = first as tf.b
                val onDismiss = second as Function0<Unit>
                val onSelect = third as Function1<Any?, Unit>
                val composer = arg1 as s_2
                arg2 as Int
                sheet.o0(onDismiss, onSelect, composer, n0.c_2.F(49))
            }
            15 -> {
                // Reads the slots in the order the kind 15 constructor filled them: items in
                // first, screen in second, modifier in third.
                val screen = second as tf.e_2
                val modifier = third as r_2
                val items = first as List<*>
                val composer = arg1 as s_2
                arg2 as Int
                screen.o0(modifier, items, composer, n0.c_2.F(1))
            }
            16 -> {
                val sheet = first as tf.s_2
                val onDismiss = second as Function0<Unit>
                val text = third as String
                val composer = arg1 as s_2
                arg2 as Int
                sheet.o0(onDismiss, text, composer, n0.c_2.F(49))
            }
            17 -> return lazyListContent(arg1, arg2)
            18 -> {
                val item = first as vg.j_2
                val settings = second as Fg.q_2
                val state = third as Z_2
                val composer = arg1 as s_2
                arg2 as Int
                D8.b.f(item, settings, state, composer, n0.c_2.F(385))
            }
            19 -> return optionContent(arg1, arg2)
            else -> {
                // Reached by every kind not matched above. Any stray kind value ends here and
                // fails its cast unless first holds an app.alarm.edit.C_2.
                val screen = first as app.alarm.edit.C_2
                val modifier = second as r_2
                val entry = third as E_2
                val composer = arg1 as s_2
                arg2 as Int
                screen.o0(modifier, entry, composer, n0.c_2.F(1))
            }
        }
        return Unit
    }
}
