// More of class app.ui.util.ViewUtils (companion members), moved out of the start closure verbatim: lowered app
// composables and helpers (toolbar section, widget size list, content column, choice row, selectable item, mood
// list screen, video surface and player, collapsing header, option/SKU labels, toolbar colour, view strings) that
// only files in src/pending/java call. Move them back into ViewUtils.kt with their callers.
package app.ui.util

import android.content.Context

abstract class ViewUtils {

    companion object {

        /**
         * The application context that the cached answer belongs to; isInstantApp2 reuses
         * instantAppCache only while the incoming applicationContext is this same instance by
         * identity.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Null until isInstantApp2 has asked PackageManager, then the Boolean it got for
         * appContext.
         */
        @JvmField
        var instantAppCache: Boolean? = null

        /**
         * Follows the a property of each Xb.V_2 recursively until the value is of another type; a
         * Vb.b stops with null, as does any other type, so a chain V_2 → V_2 → b makes two
         * recursive calls before returning.
         */
        @JvmStatic
        fun unwrapSource(source: Vb.f_2): Eb.c_2? {
            return when (source) {
                is Vb.b -> null
                is Xb.V_2 -> unwrapSource(source.a)
                else -> null
            }
        }

        @JvmStatic
        fun isSameValue(a: Long, b: Long): Boolean = a == b

        /**
         * Maps a mode number from 0 to 7 to one string resource, looked up through the Context
         * obtained from composer.j with AndroidCompositionLocals_androidKt.b; any number outside
         * 0..7 yields an empty string instead of an exception.
         */
        @JvmStatic
        fun getOptionLabel(themeMode: Int, composer: s_2): String {
            composer.j(AndroidCompositionLocals_androidKt.a)
            val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
            val resources = context.resources

            return when (themeMode) {
                0 -> resources.getString(2131953249)
                1 -> resources.getString(2131952464)
                2 -> resources.getString(2131952465)
                3 -> resources.getString(2131952523)
                4 -> resources.getString(2131952636)
                5 -> resources.getString(2131953471)
                6 -> resources.getString(2131953470)
                7 -> resources.getString(2131953064)
                else -> ""
            }
        }

        /**
         * Context.getColor resolves against the view's own context and its theme, so a themed
         * context around the toolbar decides the colour for theme-dependent resources.
         */
        @JvmStatic
        fun getToolbarColor(toolbarView: ToolbarView, res: Int): Int {
            return toolbarView.context.getColor(res)
        }

        /**
         * Picks the subtitle by PlanType ordinal: 0 gives an empty string, 1 formats the offer's
         * formattedPrice into a string resource, 2 uses PriceTexts.periodPriceText except for
         * one-month products, 3 and 4 show a per-week or per-day price, and any higher ordinal
         * throws the value from j_2.s. On every path, early returns included, composer.p(false) is
         * called as many times as composer.c0 was, so a new return must make the same number of
         * p(false) calls as the c0 calls on its path.
         */
        @JvmStatic
        fun getSkuSubtitle(freshState: PlanType, skuWrapper: SkuWrapper, composer: s_2): String {
            // Stays empty on any path that does not assign it, which is what branch 2 returns for
            // a one-month product and branches 3 and 4 return for a period they do not list.
            var price = ""

            when (freshState.ordinal) {

                0 -> {
                    composer.c0(1988237322)
                    composer.p(false)
                    return ""
                }

                1 -> {
                    composer.c0(1987583038)
                    val hint = C1.a_2.P(2131951868, arrayOf<Any?>(skuWrapper.offer.formattedPrice), composer)
                    composer.p(false)
                    return hint
                }

                2 -> {
                    composer.c0(1987754995)
                    // A one-month product gets no text at all; the inner c0/p(false) pair still
                    // runs, so both sub-branches make the same number of composer calls.
                    if (skuWrapper.product.periodMonths == 1) {
                        composer.c0(1987804812)
                        composer.p(false)
                    } else {
                        composer.c0(1987845980)
                        price = PriceTexts.periodPriceText(skuWrapper.product, composer)
                        composer.p(false)
                    }
                    composer.p(false)
                    return price
                }

                3 -> {
                    composer.c0(1987994501)
                    val product = skuWrapper.product
                    composer.c0(-58310717)
                    // weeks in the subscription period
                    val weeks = when (product.periodMonths) {
                        1 -> 4
                        3 -> 13
                        6 -> 26
                        12 -> 52
                        else -> {
                            composer.p(false)
                            composer.p(false)
                            return price
                        }
                    }
                    // Multiplies by 100, divides by the week count, truncates toward zero with
                    // toInt and divides by 100.0f, so at most two decimals survive: 59.99 over 12
                    // months gives 5999 / 52 ≈ 115.4, then 115, then 1.15. The currency is joined
                    // directly in front of that number.
                    val value = (100 * product.price / weeks).toInt() / 100.0f
                    price = C1.a_2.P(2131951867, arrayOf<Any?>(product.currency + value), composer)
                    composer.p(false)
                    composer.p(false)
                    return price
                }

                4 -> {
                    composer.c0(1988123430)
                    val product = skuWrapper.product
                    composer.c0(-1562977473)
                    // days in the subscription period
                    val days = when (product.periodMonths) {
                        1 -> 30
                        3 -> 90
                        6 -> 180
                        12 -> 365
                        else -> {
                            composer.p(false)
                            composer.p(false)
                            return price
                        }
                    }
                    // Same truncation as the weekly branch but with days: 59.99 over 365 days
                    // gives 5999 / 365 ≈ 16.4, then 16, then 0.16, and 9.99 for one month gives
                    // 999 / 30 ≈ 33.3, then 0.33.
                    val value = (100 * product.price / days).toInt() / 100.0f
                    price = C1.a_2.P(2131951866, arrayOf<Any?>(product.currency + value), composer)
                    composer.p(false)
                    composer.p(false)
                    return price
                }

                else -> throw j_2.s(composer, -1875548524, false)
            }
        }

        /**
         * getDimensionPixelSize rounds the dimension to whole pixels and raises any non-zero value
         * below one pixel to 1.
         */
        @JvmStatic
        fun getDimensionPixels(toolbarView: View, res: Int): Int {
            return toolbarView.resources.getDimensionPixelSize(res)
        }

        @JvmStatic
        fun getViewString(toolbarView: View, stringNumber: Int): String {
            return toolbarView.resources.getString(stringNumber)
        }

        /**
         * Builds one column holding a TopBar, whose save action reports the current selection to
         * onSave and whose close action is onClose, then a SectionHeader and a list from X2.b.F
         * filled by OptionListContent. The selection holder is created from
         * SettingsStore.currentValue() only on a pass where composer.P() returns m_2.a, so a pass
         * that gets the earlier holder back does not read the setting again; the save lambda and
         * the list content both use that same holder.
         */
        @JvmStatic
        fun ToolbarSection(behavior: Int, modifier: r_2?, onClose: () -> Unit, onSave: (Any?) -> Unit, composer: s_2) {
            composer.e0(796640181)
            // One three-bit field per argument: the modifier field is forced to 6, onSave adds 32
            // or 16 and onClose 256 or 128 depending on composer.h. The mask 0x93 keeps bits 0, 1,
            // 4 and 7, so as long as behavior adds none of those bits, dirty and 0x93 equals 146
            // exactly when bit 0 is clear and both checks returned false; composer.S gets the
            // negation of that as its second argument.
            val dirty = behavior or 6 or (if (composer.h(onSave)) 32 else 16) or (if (composer.h(onClose)) 256 else 128)
            val usedModifier: r_2?
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                // A new holder from n0.c_2.x is made and passed to composer.n0 only when
                // composer.P() hands back m_2.a; on later passes whatever composer.P() returns is
                // cast to Z_2.
                var selectionHolder = composer.P()
                val empty = m_2.a
                if (selectionHolder === empty) {
                    selectionHolder = n0.c_2.x(SettingsStore.currentValue())
                    composer.n0(selectionHolder)
                }
                val selection = selectionHolder as Z_2
                val rootModifier = O.e_2.i(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, u.e, q_2.b_3)
                )
                val columnPolicy = t.a(k_2.b, A0.d_2.C, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(rootModifier, composer)
                val constructor = Z0.i_2.b
                // Here composer.S is read as a property, apart from the composer.S function above.
                // When it is true composer.k creates the node with Z0.i_2.b, otherwise composer.q0
                // runs; then the layout policy, the locals map and the materialized modifier are
                // applied in that order through n0.c_2.C. Each layout node built this way in the
                // composables below repeats the sequence, and each composer.g0 is matched by a
                // later composer.p(true) after that node's children.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(columnPolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setHash = Z0.i_2.f
                // The hash setter runs on a new node or when composer.P() no longer equals the
                // current hash; an existing node with the same hash skips A5.e_2.x.
                if (composer.S || composer.P() != hashCode) {
                    A5.e_2.x(hashCode, composer, hashCode, setHash)
                }
                n0.c_2.C(materialized, Z0.i_2.c, composer)
                val titleRes: Int = 2131951896
                // 0x70 is onSave's field, and 32 there means composer.h(onSave) returned true;
                // only then, or on the first pass, is the save lambda replaced, so a new onSave is
                // not hidden behind a lambda that captured the old one.
                val saveChanged = (dirty and 0x70) == 32
                var saveClick = composer.P()
                if (saveChanged || saveClick === empty) {
                    // selection.value is read when the lambda runs, not when it is built, so
                    // onSave receives the selection as it is at click time.
                    saveClick = { onSave(selection.value) }
                    composer.n0(saveClick)
                }
                // The last flag word moves onClose's field up: (dirty shl 9) and 0x70000 takes
                // bits 0x380 to 0x70000, so a checked-true onClose (256) arrives as 0x20000 and a
                // checked-false one (128) as 0x10000.
                TopBars.TopBar(
                    null, 0, null, null, titleRes, false, null, 0, 0, false, 0, false, null,
                    saveClick as () -> Unit, onClose, composer, 196608, (dirty shl 9) and 0x70000, 16351
                )
                UiHelpers.SectionHeader(null, null, 2131951791, null, null, 0, false, false, 0, 0, 0, composer, 12583296, 0, 1915)
                val listState = A_2.a(0, 0, 3, composer)
                val base = o_2.a
                val listModifier = androidx.compose.foundation.layout.d_2.d(y6.d_2.d0(base, 0f, 28f, 0f, 0f, 13), 1f)
                var listContent = composer.P()
                if (listContent === empty) {
                    // OptionListContent gets the same selection holder that the save lambda reads,
                    // and it is built only on the pass where composer.P() returns m_2.a.
                    listContent = OptionListContent(18, selection)
                    composer.n0(listContent)
                }
                X2.b.F(listModifier, listState, null, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 805306368, 508)
                composer.p(true)
                usedModifier = base
            } else {
                composer.V()
                usedModifier = modifier
            }
            // When composer.t() returns a scope, its d field gets a lambda that calls
            // ToolbarSection again with bit 0 of behavior set and the modifier chosen above; each
            // composable below ends the same way, with either a lambda or a prepared object.
            val scope = composer.t()
            if (scope != null) {
                scope.d = { updatedComposer: Any?, _: Any? ->
                    ToolbarSection(behavior or 1, usedModifier, onClose, onSave, updatedComposer as s_2)
                }
            }
        }

        /**
         * Calls ProvideSize once per distinct size. A B0_2 mode uses only size. An A0_2 mode reads
         * the options Bundle obtained with composer.j(B2.t.a) and derives sizes from it, falling
         * back to size when the bundle holds nothing usable. Any other mode throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun WidgetSizeList(changed: Int, size: Long, sizeMode: C0_2, content: Function2<Any?, Any?, Unit>, composer: s_2) {
            composer.e0(361732211)
            // Fields: sizeMode 4 or 2 from composer.f, size 32 or 16 from composer.e, content 256
            // or 128 from composer.h. The skip branch needs all three at the lower value, which
            // gives 146 under 0x93, and composer.E() true.
            val dirty = changed or (if (composer.f(sizeMode)) 4 else 2) or (if (composer.e(size)) 32 else 16) or
                    (if (composer.h(content)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.E()) {
                composer.V()
            } else {
                val sizes: List<w1.h_2>
                if (sizeMode is B0_2) {
                    sizes = listOf(w1.h_2(size))
                } else {
                    if (sizeMode !is A0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // From API 31 the bundle can carry an "appWidgetSizes" list, which wins when
                    // it is non-empty; each SizeF becomes one entry through
                    // android.support.v4.media.session.a_2.h(width, height).
                    if (Build.VERSION.SDK_INT >= 31) {
                        composer.c0(291633998)
                        val options = composer.j(B2.t.a) as Bundle
                        val sizeChanged = (dirty and 0x70) == 32
                        var fallbackHolder = composer.P()
                        if (sizeChanged || fallbackHolder === m_2.a) {
                            // The fallback lambda captures size, so it is replaced whenever size's
                            // field shows 32; keeping the old lambda would return the previous
                            // size.
                            fallbackHolder = { w1.h_2(size) }
                            composer.n0(fallbackHolder)
                        }
                        val fallbackSize = fallbackHolder as () -> w1.h_2
                        val widgetSizes = options.getParcelableArrayList<SizeF>("appWidgetSizes")
                        if (widgetSizes != null && !widgetSizes.isEmpty()) {
                            sizes = widgetSizes.map { sizeF ->
                                w1.h_2(android.support.v4.media.session.a_2.h(sizeF.width, sizeF.height))
                            }
                        } else {
                            val minHeight = options.getInt("appWidgetMinHeight", 0)
                            val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                            val minWidth = options.getInt("appWidgetMinWidth", 0)
                            val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                            // All four keys must be non-zero to build two entries, pairing
                            // minWidth with maxHeight and maxWidth with minHeight: options
                            // 100..200 wide and 40..120 high give (100, 120) and (200, 40). A
                            // single zero key drops to the one fallback size.
                            sizes = if (minHeight != 0 && maxHeight != 0 && minWidth != 0 && maxWidth != 0) {
                                listOf(
                                    w1.h_2(android.support.v4.media.session.a_2.h(minWidth.toFloat(), maxHeight.toFloat())),
                                    w1.h_2(android.support.v4.media.session.a_2.h(maxWidth.toFloat(), minHeight.toFloat()))
                                )
                            } else {
                                listOf(fallbackSize())
                            }
                        }
                        composer.p(false)
                    } else {
                        composer.c0(291738344)
                        val options = composer.j(B2.t.a) as Bundle
                        // Before API 31 each pair is checked on its own, so a bundle with only
                        // appWidgetMinHeight and appWidgetMaxWidth still yields one entry; only
                        // when neither pair is complete does the given size stand in.
                        val minHeight = options.getInt("appWidgetMinHeight", 0)
                        val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                        val landscapeSize = if (minHeight != 0 && maxWidth != 0) {
                            w1.h_2(android.support.v4.media.session.a_2.h(maxWidth.toFloat(), minHeight.toFloat()))
                        } else {
                            null
                        }
                        val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                        val minWidth = options.getInt("appWidgetMinWidth", 0)
                        val portraitSize = if (maxHeight != 0 && minWidth != 0) {
                            w1.h_2(android.support.v4.media.session.a_2.h(minWidth.toFloat(), maxHeight.toFloat()))
                        } else {
                            null
                        }
                        val knownSizes = listOfNotNull(landscapeSize, portraitSize)
                        sizes = if (knownSizes.isEmpty()) listOf(w1.h_2(size)) else knownSizes
                        composer.p(false)
                    }
                }
                // distinct() removes duplicates, so identical list entries or equal derived pairs
                // call ProvideSize only once. The flags move sizeMode's field from 0xe to 0x70
                // with (dirty shl 3) and keep content's field at 0x380, leaving size's slot at
                // zero so each size is checked inside ProvideSize.
                sizes.distinct().forEach { sizeEntry ->
                    ProvideSize((dirty shl 3) and 0x70 or (dirty and 0x380), sizeEntry.a, sizeMode, content, composer)
                }
            }
            val scope = composer.t()
            if (scope != null) {
                // x0_2 receives the caller's changed value, not dirty, together with the same
                // size, mode and content.
                scope.d = x0_2(changed, size, sizeMode, content)
            }
        }

        /**
         * Passes a value built from one size to n0.c_2.a together with a v0.d_2.d wrapper around
         * x0_2(content, size, sizeMode), after working out its own change flags.
         */
        @JvmStatic
        fun ProvideSize(changed: Int, size: Long, sizeMode: C0_2, content: Function2<Any?, Any?, Unit>, composer: s_2) {
            composer.e0(-771692794)
            val dirty = (if (composer.e(size)) 4 else 2) or changed
            // sizeMode is checked here only when the caller left its field at zero (changed and
            // 0x30 equals 0); bit 0x40 then selects composer.h, otherwise composer.f is used. A
            // field the caller already filled is kept as given.
            val withMode = if ((changed and 0x30) == 0) {
                dirty or (if (if ((changed and 0x40) == 0) composer.f(sizeMode) else composer.h(sizeMode)) 32 else 16)
            } else {
                dirty
            }
            // Skipped only when size, sizeMode and content read 2, 16 and 128 under the mask 0x93
            // and composer.E() returns true; content's field is computed inline here and is not
            // kept in withMode.
            if (((withMode or (if (composer.h(content)) 256 else 128)) and 0x93) == 146 && composer.E()) {
                composer.V()
            } else {
                n0.c_2.a(z2.e_2.a.a(w1.h_2(size)), v0.d_2.d(-367769018, x0_2(content, size, sizeMode), composer), composer, 56)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = y0_2(changed, size, sizeMode, content)
            }
        }

        /**
         * Builds a column from the caller's modifier that first runs content and then adds a box
         * whose modifier comes from androidx.compose.animation.c_2.a with the spec G.d_2.r(1.0f,
         * 10000.0f, 4, null). Inside that box two O.e_2.b elements are placed, the second with 15f
         * as the fourth value given to y6.d_2.d0.
         */
        @JvmStatic
        fun ContentColumn(modifier: r_2?, content: v0.c_2, composer: s_2, changed: Int) {
            composer.e0(1794849726)
            // Only the modifier field is computed here (4 or 2 from composer.f); content's field
            // comes from changed as passed, and the test uses mask 0x13 against 18, meaning bit 0
            // clear with both fields at the lower value.
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                val columnPolicy = t.a(k_2.b, A0.d_2.C, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(modifier, composer)
                val constructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setPolicy = Z0.i_2.e
                n0.c_2.C(columnPolicy, setPolicy, composer)
                val setLocals = Z0.i_2.d
                n0.c_2.C(localMap, setLocals, composer)
                val setHash = Z0.i_2.f
                if (composer.S || composer.P() != hashCode) {
                    A5.e_2.x(hashCode, composer, hashCode, setHash)
                }
                val setModifier = Z0.i_2.c
                n0.c_2.C(materialized, setModifier, composer)
                // content is invoked with the fixed flag 6 before the box node is started, so
                // whatever it emits comes ahead of the box among the column's children.
                content.invoke(composer, 6)
                val sizeSpring = G.d_2.r(1.0f, 10000.0f, 4, null)
                val base = o_2.a
                val animatedModifier = androidx.compose.animation.c_2.a(base, sizeSpring, 2)
                val boxPolicy = p_2.d(A0.d_2.a, false)
                val boxHashCode = composer.T.hashCode()
                val boxLocalMap = composer.l()
                val boxMaterialized = A0.a_2.c(animatedModifier, composer)
                // The box reuses the constructor and the four setters captured for the column,
                // since both nodes go through the same Z0.i_2 fields.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(boxPolicy, setPolicy, composer)
                n0.c_2.C(boxLocalMap, setLocals, composer)
                if (composer.S || composer.P() != boxHashCode) {
                    A5.e_2.x(boxHashCode, composer, boxHashCode, setHash)
                }
                n0.c_2.C(boxMaterialized, setModifier, composer)
                O.e_2.b(O.e_2.f(base), composer)
                O.e_2.b(y6.d_2.d0(O.e_2.h(base), 0f, 0f, 0f, 15f, 7), composer)
                composer.p(true)
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = { updatedComposer: Any?, _: Any? ->
                    ContentColumn(modifier, content, updatedComposer as s_2, changed or 1)
                }
            }
        }

        /**
         * Builds one entry for a mood inside a column. A clickable area 72 high and full width
         * holds an icon from com.bumptech.glide.c_2.A(mood) at size 32, a label from c_2.O(mood),
         * a LayoutWeightElement of weight 1, the count and an arrow icon. Below that area sits a
         * thin element coloured through u.c(0.08f, ...).
         */
        @JvmStatic
        fun ChoiceRow(mood: Mood, count: Int, onClick: () -> Unit, composer: s_2, changed: Int) {
            composer.e0(941040113)
            // mood goes through composer.d by its ordinal, count through composer.d and onClick
            // through composer.h, giving 4, 32 and 256 for a true check and 2, 16 and 128
            // otherwise.
            val dirty = changed or (if (composer.d(mood.ordinal)) 4 else 2) or (if (composer.d(count)) 32 else 16) or
                    (if (composer.h(onClick)) 256 else 128)
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                val columnPolicy = t.a(k_2.b, A0.d_2.C, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val base = o_2.a
                val materialized = A0.a_2.c(base, composer)
                val constructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setPolicy = Z0.i_2.e
                n0.c_2.C(columnPolicy, setPolicy, composer)
                val setLocals = Z0.i_2.d
                n0.c_2.C(localMap, setLocals, composer)
                val setHash = Z0.i_2.f
                if (composer.S || composer.P() != hashCode) {
                    A5.e_2.x(hashCode, composer, hashCode, setHash)
                }
                val setModifier = Z0.i_2.c
                n0.c_2.C(materialized, setModifier, composer)
                val rowSize = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base, 1f), 72f)
                val horizontalPadding = 16f
                // The same horizontalPadding value is passed to y6.d_2.c0 for the closing element
                // further down, so both use one inset.
                val paddedRow = y6.d_2.c0(rowSize, horizontalPadding, 0f, 2)
                // 0x380 is onClick's field and 256 means composer.h(onClick) was true; only then,
                // or on the first pass, is the stored click lambda replaced, so a changed onClick
                // is what gets called.
                val clickChanged = (dirty and 0x380) == 256
                var click = composer.P()
                if (clickChanged || click === m_2.a) {
                    click = { onClick() }
                    composer.n0(click)
                }
                val clickableRow = UiHelpers.rowClickable(3, paddedRow, click as () -> Unit, false)
                val centerVertically = A0.d_2.A
                val rowPolicy = X_2.a(k_2.a, centerVertically, composer, 48)
                val rowHashCode = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = A0.a_2.c(clickableRow, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(rowPolicy, setPolicy, composer)
                n0.c_2.C(rowLocalMap, setLocals, composer)
                if (composer.S || composer.P() != rowHashCode) {
                    A5.e_2.x(rowHashCode, composer, rowHashCode, setHash)
                }
                n0.c_2.C(rowMaterialized, setModifier, composer)
                h.a_2.c(
                    z6.f_2.V(com.bumptech.glide.c_2.A(mood), 0, composer), null,
                    androidx.compose.foundation.layout.d_2.o(base, 32f), null, null, 0f, null, composer, 432, 120
                )
                val labelModifier = y6.d_2.d0(base, 10f, 0f, 0f, 0f, 14)
                val label = com.bumptech.glide.c_2.O(mood)
                val titleStyle = TextStyles.title
                val fontSize = com.bumptech.glide.f_2.M(15)
                val black = u.b
                z1_2.b(
                    label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    k1.O_2.b(titleStyle, black, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65532
                )
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                O.e_2.b(LayoutWeightElement(1.0f, true), composer)
                z1_2.b(
                    count.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    k1.O_2.b(TextStyles.value, black, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65534
                )
                val arrowModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.r(y6.d_2.d0(base, 8f, 0f, 4f, 0f, 10), 5f), 0.5f
                )
                h.a_2.c(z6.f_2.V(2131230880, 6, composer), null, arrowModifier, null, null, 0f, null, composer, 48, 120)
                composer.p(true)
                // Emitted after the inner node's composer.p(true), so this element is a child of
                // the outer column placed after the clickable area; it passes 1f through the same
                // d_2.f call that gives the area its 72.
                p_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.d(y6.d_2.c0(base, horizontalPadding, 0f, 2), 1f), 1f
                        ),
                        u.c(0.08f, q_2.e(4279637530L)), q_2.b_3
                    ),
                    composer, 0
                )
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = { updatedComposer: Any?, _: Any? ->
                    ChoiceRow(mood, count, onClick, updatedComposer as s_2, changed or 1)
                }
            }
        }

        /**
         * Builds a clickable full-width box 60 high, with background q_2.d(247, 247, 255, 255)
         * when selected and u.i otherwise. The text is aligned with A0.d_2.d, and when selected an
         * icon tinted q_2.d(126, 76, 238, 255) is aligned with A0.d_2.f; both are offset by the
         * same edgePadding of 20.
         */
        @JvmStatic
        fun SelectableItem(modifier: r_2?, text: String, selected: Boolean, onClick: () -> Unit, composer: s_2, changed: Int) {
            composer.e0(-2088113275)
            // Four fields: modifier forced to 6, text 32 or 16, selected 256 or 128 and onClick
            // 2048 or 1024. The mask 0x493 against 1170 (0x492) is the four-field form of the
            // 0x93/146 test: bit 0 clear and text, selected and onClick all at the lower value.
            val dirty = changed or 6 or (if (composer.f(text)) 32 else 16) or (if (composer.g(selected)) 256 else 128) or
                    (if (composer.h(onClick)) 2048 else 1024)
            val usedModifier: r_2?
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                val base = o_2.a
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base, 1f), 60f),
                    if (selected) q_2.d(247, 247, 255, 255) else u.i, q_2.b_3
                )
                // 0x1c00 is onClick's field; 2048 means composer.h(onClick) was true, and only
                // then, or on the first pass, is the click lambda replaced.
                val clickChanged = (dirty and 0x1c00) == 2048
                var click = composer.P()
                if (clickChanged || click === m_2.a) {
                    click = { onClick() }
                    composer.n0(click)
                }
                val clickable = androidx.compose.foundation.a_2.e(background, null, click as () -> Unit, 15)
                val boxPolicy = p_2.d(A0.d_2.a, false)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(clickable, composer)
                val constructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(boxPolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setHash = Z0.i_2.f
                if (composer.S || composer.P() != hashCode) {
                    A5.e_2.x(hashCode, composer, hashCode, setHash)
                }
                n0.c_2.C(materialized, Z0.i_2.c, composer)
                val edgePadding = 20f
                val textModifier = y6.d_2.d0(base, edgePadding, 0f, 0f, 0f, 14)
                val centerStart = A0.d_2.d
                val boxScope = androidx.compose.foundation.layout.b.a
                // The first flag moves text's field from 0x70 down to 0xe with (dirty shr 3), so a
                // checked-true text (32) reaches z1_2.b as 4.
                z1_2.b(
                    text, boxScope.a(textModifier, centerStart), u.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    k1.O_2.b(
                        TextStyles.body, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(20), null, null, null, 16646141
                    ),
                    composer, ((dirty shr 3) and 0xe) or 0x180, 3072, 57336
                )
                // Each branch calls composer.c0 with its own key, and the single composer.p(false)
                // after the if pairs with whichever ran, so selected and unselected passes make
                // the same number of calls.
                if (selected) {
                    composer.c0(-288628827)
                    val checkModifier = boxScope.a(y6.d_2.d0(base, 0f, 0f, edgePadding, 0f, 11), A0.d_2.f)
                    val checkIcon = z6.f_2.V(2131231472, 6, composer)
                    val tint = q_2.d(126, 76, 238, 255)
                    h.a_2.c(checkIcon, null, checkModifier, null, null, 0f, H0.n_2(5, tint), composer, 1572912, 56)
                } else {
                    composer.c0(-292162889)
                }
                composer.p(false)
                composer.p(true)
                usedModifier = base
            } else {
                composer.V()
                usedModifier = modifier
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = { updatedComposer: Any?, _: Any? ->
                    SelectableItem(usedModifier, text, selected, onClick, updatedComposer as s_2, changed or 1)
                }
            }
        }

        /**
         * Builds a screen column with a 56-high header box holding a back icon and a title row.
         * Below it is a list filled by MoodListContent, and a detail panel from MoodDetailContent
         * is shown through androidx.compose.animation.b.d while selectedState holds a non-null
         * value. Three holders back it: the selection, starting at null; a mood, starting at
         * Mood.Great; and the per-mood counts. Each is created only on a pass where composer.P()
         * returns m_2.a.
         */
        @JvmStatic
        fun MoodListScreen(onBackClick: () -> Unit, composer: s_2, changed: Int) {
            composer.e0(-479750785)
            val dirty = changed or (if (composer.h(onBackClick)) 4 else 2)
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                var selectedHolder = composer.P()
                val empty = m_2.a
                if (selectedHolder === empty) {
                    selectedHolder = n0.c_2.x(null)
                    composer.n0(selectedHolder)
                }
                val selectedState = selectedHolder as Z_2
                var moodHolder = composer.P()
                if (moodHolder === empty) {
                    moodHolder = n0.c_2.x(Mood.Great)
                    composer.n0(moodHolder)
                }
                val moodState = moodHolder as Z_2
                var countsHolder = composer.P()
                if (countsHolder === empty) {
                    // Each key of MoodRecords.byMood is turned into a Mood by constant name with
                    // enumValueOf. A null key or a name with no matching constant counts as
                    // Mood.Great, so two unknown keys add two separate Great pairs. The count is
                    // the size of the entry's value, and a value that is not a List throws
                    // ClassCastException.
                    val records = MoodRecords.byMood
                    val moodCounts = ArrayList<Pair<Any?, Any?>>(records.size)
                    for (entry in records.entries) {
                        val key = entry.key as String?
                        var mood = Mood.Great
                        try {
                            mood = if (key != null) enumValueOf<Mood>(key) else mood
                        } catch (ignored: Exception) {
                        }
                        val count: Int = (entry.value as List<*>).size
                        moodCounts.add(Pair(mood, count))
                    }
                    composer.n0(moodCounts)
                    countsHolder = moodCounts
                }
                val counts = countsHolder as List<*>
                val fillMax = androidx.compose.foundation.layout.d_2.c
                val rootModifier = O.e_2.h(O.e_2.i(androidx.compose.foundation.a_2.b(fillMax, u.e, q_2.b_3)))
                val columnPolicy = t.a(k_2.b, A0.d_2.C, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(rootModifier, composer)
                val constructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setPolicy = Z0.i_2.e
                n0.c_2.C(columnPolicy, setPolicy, composer)
                val setLocals = Z0.i_2.d
                n0.c_2.C(localMap, setLocals, composer)
                val setHash = Z0.i_2.f
                if (composer.S || composer.P() != hashCode) {
                    A5.e_2.x(hashCode, composer, hashCode, setHash)
                }
                val setModifier = Z0.i_2.c
                n0.c_2.C(materialized, setModifier, composer)
                val base = o_2.a
                val headerModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base, 1f), 56f)
                val boxPolicy = p_2.d(A0.d_2.a, false)
                val boxHashCode = composer.T.hashCode()
                val boxLocalMap = composer.l()
                val boxMaterialized = A0.a_2.c(headerModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(boxPolicy, setPolicy, composer)
                n0.c_2.C(boxLocalMap, setLocals, composer)
                if (composer.S || composer.P() != boxHashCode) {
                    A5.e_2.x(boxHashCode, composer, boxHashCode, setHash)
                }
                n0.c_2.C(boxMaterialized, setModifier, composer)
                val centerStart = A0.d_2.d
                val boxScope = androidx.compose.foundation.layout.b.a
                val backModifier = androidx.compose.foundation.layout.d_2.o(
                    y6.d_2.d0(boxScope.a(base, centerStart), 12f, 0f, 0f, 0f, 14), 32f
                )
                // 0xe is onBackClick's field and 4 means composer.h(onBackClick) was true; only
                // then, or on the first pass, is the back lambda replaced.
                val backChanged = (dirty and 0xe) == 4
                var backClick = composer.P()
                if (backChanged || backClick === empty) {
                    backClick = { onBackClick() }
                    composer.n0(backClick)
                }
                val backClickable = UiHelpers.iconClickable(3, backModifier, backClick as () -> Unit, false)
                h.a_2.c(z6.f_2.V(2131230890, 6, composer), null, backClickable, null, null, 0f, null, composer, 48, 120)
                val titleModifier = boxScope.a(base, A0.d_2.e)
                val rowPolicy = X_2.a(k_2.a, A0.d_2.z, composer, 0)
                val rowHashCode = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = A0.a_2.c(titleModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(rowPolicy, setPolicy, composer)
                n0.c_2.C(rowLocalMap, setLocals, composer)
                if (composer.S || composer.P() != rowHashCode) {
                    A5.e_2.x(rowHashCode, composer, rowHashCode, setHash)
                }
                n0.c_2.C(rowMaterialized, setModifier, composer)
                O.e_2.b(androidx.compose.foundation.layout.d_2.r(base, 16f), composer)
                z1_2.b(
                    C1.a_2.O(2131953083, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    k1.O_2.b(TextStyles.title, u.b, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65534
                )
                composer.p(true)
                composer.p(true)
                // The list lambda is rebuilt when composer.h(counts) returns true or on the first
                // pass, and it always receives the same selection and mood holders.
                val listChanged = composer.h(counts)
                var listContent = composer.P()
                if (listChanged || listContent === empty) {
                    listContent = MoodListContent(counts, selectedState, moodState, 2)
                    composer.n0(listContent)
                }
                X2.b.F(fillMax, null, null, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 6, 510)
                composer.p(true)
                // Visibility is only whether selectedState holds a value, so setting it back to
                // null hands false to androidx.compose.animation.b.d.
                val detailVisible = selectedState.value != null
                // Enter and exit both use G.d_2.s(400, 6, null), and their offset lambdas return
                // their input unchanged, so a full height of 800 yields an offset of 800; each
                // lambda is created once and then taken from composer.P().
                val enterSpec = G.d_2.s(400, 6, null)
                var enterOffset = composer.P()
                if (enterOffset === empty) {
                    enterOffset = { fullHeight: Int -> fullHeight }
                    composer.n0(enterOffset)
                }
                val enterTransition = M_2.k(enterSpec, enterOffset as (Int) -> Int)
                val exitSpec = G.d_2.s(400, 6, null)
                var exitOffset = composer.P()
                if (exitOffset === empty) {
                    exitOffset = { fullHeight: Int -> fullHeight }
                    composer.n0(exitOffset)
                }
                val exitSlide = L_2(2, exitOffset as (Int) -> Int)
                androidx.compose.animation.b.d(
                    detailVisible, null, enterTransition,
                    F.T_2(i0_2(null, g0_2(exitSpec, exitSlide), null, null, null, 61)), null,
                    v0.d_2.d(719041447, MoodDetailContent(25, selectedState, moodState), composer), composer, 200064, 18
                )
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = { updatedComposer: Any?, _: Any? ->
                    MoodListScreen(onBackClick, updatedComposer as s_2, changed or 1)
                }
            }
        }

        /**
         * Hosts a view made by Ag.c_2 through androidx.compose.ui.viewinterop.a_2.b inside a box
         * built from the caller's modifier, and registers an effect from hg.e_2 with n0.c_2.d.
         * When playbackState is 4, artwork is drawn on top. An oi.h_2 draws the resource in its a
         * field, oi.g_2.a draws the thumbnail when there is one, oi.g_2.b draws nothing, and any
         * other value throws the result of j_2.s. resizeMode 4 selects the value held as crop, any
         * other mode the one held as fit.
         */
        @JvmStatic
        fun VideoSurface(
            modifier: r_2?, playerState: oi.n_2?, playbackState: Int, artwork: D8.a_2?, thumbnail: Bitmap?,
            backgroundColor: Long, resizeMode: Int, onViewCreated: ((Any?) -> Unit)?, composer: s_2, changed: Int
        ) {
            composer.e0(-750852063)
            // Each field is computed only when the caller left it at zero, and a field the caller
            // already filled is kept; the 0xc00000 field is set outright without a check.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(playerState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(playbackState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(artwork)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(thumbnail)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.e(backgroundColor)) 131072 else 65536)
            }
            var flags = (if ((0x180000 and changed) == 0) dirty or (if (composer.d(resizeMode)) 1048576 else 524288) else dirty) or 0xc00000
            if ((0x6000000 and changed) == 0) {
                flags = flags or (if (composer.h(onViewCreated)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 and the low bit of nine fields; 38347922 (0x2492492) has that
            // low bit set in all nine, which is what each field holds when its check returned
            // false, so the body runs unless every check returned false and bit 0 is clear.
            if (composer.S(flags and 1, (0x2492493 and flags) != 38347922)) {
                val boxPolicy = p_2.d(A0.d_2.a, false)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(modifier, composer)
                val constructor = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(boxPolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setHash = Z0.i_2.f
                if (composer.S || composer.P() != hashCode) {
                    A5.e_2.x(hashCode, composer, hashCode, setHash)
                }
                n0.c_2.C(materialized, Z0.i_2.c, composer)
                composer.c0(-1813917125)
                composer.p(false)
                val fillMax = androidx.compose.foundation.layout.d_2.c
                // The factory is rebuilt when resizeMode's field is 1048576,
                // composer.h(playerState) is true, or onViewCreated's field is 67108864, covering
                // the three values it captures; otherwise the stored Ag.c_2 is reused.
                val factoryChanged = ((0x380000 and flags) == 1048576) or composer.h(playerState) or
                        ((flags and 0xe000000) == 67108864)
                var factory = composer.P()
                val empty = m_2.a
                if (factoryChanged || factory === empty) {
                    factory = Ag.c_2(resizeMode, playerState, onViewCreated, 7)
                    composer.n0(factory)
                }
                androidx.compose.ui.viewinterop.a_2.b(factory as Function1<Any?, Any?>, fillMax, null, composer, 48, 4)
                val currentOwner = n0.c_2.B(composer.j(O2.a_2.a), composer)
                // The effect is rebuilt when composer.h(playerState), composer.f on the owner read
                // through n0.c_2.B from composer.j(O2.a_2.a), or composer.h(thumbnail) returns
                // true; n0.c_2.d itself is keyed by Unit.
                val disposeChanged = composer.h(playerState) or composer.f(currentOwner) or composer.h(thumbnail)
                var lifecycleEffect = composer.P()
                if (disposeChanged || lifecycleEffect === empty) {
                    lifecycleEffect = hg.e_2(currentOwner, playerState, thumbnail, 1)
                    composer.n0(lifecycleEffect)
                }
                n0.c_2.d(Unit, lifecycleEffect as Function1<Any?, Any?>, composer)
                // Only playback state 4 draws artwork. For any other state composer.c0 runs with
                // the same key as the empty branch, and the composer.p(false) after the if closes
                // it. In the state-4 paths the nested c0/p calls likewise leave exactly one open
                // call for that closing p(false).
                if (playbackState == 4) {
                    composer.c0(-1799294797)
                    val isResource = artwork is oi.h_2
                    val fit = X0.i_2.b
                    val crop = X0.i_2.a
                    if (isResource) {
                        composer.c0(-1799232084)
                        h.a_2.c(
                            z6.f_2.V((artwork as oi.h_2).a, 0, composer), null, fillMax, null,
                            if (resizeMode == 4) crop else fit, 0f, null, composer, 432, 104
                        )
                        composer.p(false)
                    } else if (artwork == oi.g_2.a) {
                        composer.c0(-1798500515)
                        // A recycled bitmap is skipped rather than drawn, and a null thumbnail is
                        // handled the same way.
                        if (thumbnail != null && !thumbnail.isRecycled) {
                            composer.c0(-1798422271)
                            h.a_2.e(H0.g_2(thumbnail), fillMax, if (resizeMode == 4) crop else fit, composer)
                        } else {
                            composer.c0(-1813917125)
                        }
                        composer.p(false)
                        composer.p(false)
                    } else {
                        if (artwork != oi.g_2.b) {
                            throw j_2.s(composer, -1443514665, false)
                        }
                        composer.c0(-1443472085)
                        composer.p(false)
                    }
                } else {
                    composer.c0(-1813917125)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = oi.a_2(modifier, playerState, playbackState, artwork, thumbnail, backgroundColor, resizeMode, onViewCreated, changed)
            }
        }

        /**
         * Resolves defaults, keeps holders for the playback value, a frame bitmap, a retriever and
         * a loading flag, and registers effects for artwork visibility, setup mode, the source and
         * the controller callbacks, plus one frame effect; it then draws through VideoSurface.
         * Defaults by bit: 1 modifier → o_2.a, 4 state → D8.b.F, 8 setupMode → true, 0x10
         * showArtwork → false, 0x20 resizeMode → oi.g_2.a, 0x40 keepScreenOnMillis → u.b, 0x80
         * subtitleFontSize → 4, and 0x100, 0x200 and 0x400 → stored default show, hide and toggle
         * callbacks. So defaults 0x18 turns setup on and artwork off.
         */
        @JvmStatic
        fun VideoPlayer(
            modifier: r_2?, videoSource: oi.l_2, state: oi.n_2?, setupMode: Boolean, showArtwork: Boolean,
            resizeMode: D8.a_2?, keepScreenOnMillis: Long, subtitleFontSize: Int, onControllerShow: (() -> Unit)?,
            onControllerHide: (() -> Unit)?, customToggleView: ((Any?) -> Unit)?, child: ((Any?) -> Unit)?,
            composer: s_2, changed: Int, changed1: Int, defaults: Int
        ) {
            composer.e0(1778200932)
            val modifierDefault = defaults and 1
            var usedModifier = modifier
            // Field layout of dirty: modifier 0xe, videoSource 0x70, state 0x380, setupMode
            // 0x1c00, showArtwork 0xe000, resizeMode 0x70000, keepScreenOnMillis 0x380000,
            // subtitleFontSize 0x1c00000, onControllerShow 0xe000000, onControllerHide 0x70000000;
            // dirty1 holds customToggleView at 0xe and a forced field at 0x30. A defaulted
            // argument has its field forced instead of checked.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(videoSource)) 32 else 16)
            }
            var playerState = state
            if ((changed and 0x180) == 0) {
                // A defaulted state is never passed to composer.h (its field reads 128), and once
                // a default state is in use that field is cleared from dirty, so later tests on
                // 0x380 do not treat it as passed in.
                dirty = dirty or (if ((defaults and 4) == 0 && composer.h(state)) 256 else 128)
            }
            val setupDefault = defaults and 8
            var playerSetup = setupMode
            if (setupDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(setupMode)) 2048 else 1024)
            }
            val artworkDefault = defaults and 0x10
            var artworkVisible = showArtwork
            if (artworkDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(showArtwork)) 16384 else 8192)
            }
            val modeDefault = defaults and 0x20
            var usedMode = resizeMode
            if (modeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.f(resizeMode)) 131072 else 65536)
            }
            val keepDefault = defaults and 0x40
            var keepMillis = keepScreenOnMillis
            if (keepDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.e(keepScreenOnMillis)) 1048576 else 524288)
            }
            val fontDefault = defaults and 0x80
            var fontSize = subtitleFontSize
            if (fontDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.d(subtitleFontSize)) 8388608 else 4194304)
            }
            val showDefault = defaults and 0x100
            if (showDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(onControllerShow)) 67108864 else 33554432)
            }
            val hideDefault = defaults and 0x200
            if (hideDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(onControllerHide)) 536870912 else 268435456)
            }
            val toggleDefault = defaults and 0x400
            val toggleFlags = if (toggleDefault != 0) {
                6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composer.h(customToggleView)) 4 else 2)
            } else {
                changed1
            }
            val dirty1 = toggleFlags or 0x30
            var showCallback: (() -> Unit)?
            var childCallback: ((Any?) -> Unit)?
            val hideCallback: (() -> Unit)?
            val toggleCallback: ((Any?) -> Unit)?
            val artwork: D8.a_2?
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                // This body runs unless bit 0 is clear, all ten dirty fields read their lower
                // value under 0x12492493 (306783378) and dirty1 reads 18 under 0x13.
                composer.X()
                val empty = m_2.a
                // With bit 0 of changed set and composer.B() false, the arguments are taken as
                // passed and only a defaulted state's field is cleared. Otherwise each defaulted
                // argument is replaced here, and the default callbacks are created once and passed
                // to composer.n0.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    showCallback = onControllerShow
                    childCallback = child
                    dirty = if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty
                    hideCallback = onControllerHide
                    toggleCallback = customToggleView
                } else {
                    if (modifierDefault != 0) {
                        usedModifier = o_2.a
                    }
                    if ((defaults and 4) != 0) {
                        playerState = D8.b.F(composer)
                        dirty = dirty and 0x380.inv()
                    }
                    if (setupDefault != 0) {
                        playerSetup = true
                    }
                    artworkVisible = if (artworkDefault != 0) false else artworkVisible
                    if (modeDefault != 0) {
                        usedMode = oi.g_2.a
                    }
                    if (keepDefault != 0) {
                        keepMillis = u.b
                    }
                    fontSize = if (fontDefault != 0) 4 else fontSize
                    if (showDefault != 0) {
                        var remembered = composer.P()
                        if (remembered === empty) {
                            remembered = pomodoro.ui.Z_2(5)
                            composer.n0(remembered)
                        }
                        showCallback = remembered as () -> Unit
                    } else {
                        showCallback = onControllerShow
                    }
                    if (hideDefault != 0) {
                        var remembered = composer.P()
                        if (remembered === empty) {
                            remembered = pomodoro.ui.Z_2(6)
                            composer.n0(remembered)
                        }
                        hideCallback = remembered as () -> Unit
                    } else {
                        hideCallback = onControllerHide
                    }
                    if (toggleDefault != 0) {
                        var remembered = composer.P()
                        if (remembered === empty) {
                            remembered = k1.z_2(25)
                            composer.n0(remembered)
                        }
                        toggleCallback = remembered as (Any?) -> Unit
                    } else {
                        toggleCallback = customToggleView
                    }
                    var childDefault = composer.P()
                    if (childDefault === empty) {
                        childDefault = k1.z_2(26)
                        composer.n0(childDefault)
                    }
                    childCallback = childDefault as (Any?) -> Unit
                }
                composer.q()
                val playbackHolder = composer.P()
                val playbackState = (if (playbackHolder === empty) p0.c_2.l(1, composer) else playbackHolder) as Z_2
                val shifted3 = dirty shr 3
                val currentSource = n0.c_2.B(videoSource, composer)
                var bitmapHolder = composer.P()
                if (bitmapHolder === empty) {
                    bitmapHolder = n0.c_2.x(null)
                    composer.n0(bitmapHolder)
                }
                val bitmapState = bitmapHolder as Z_2
                var retrieverHolder = composer.P()
                if (retrieverHolder === empty) {
                    retrieverHolder = n0.c_2.x(null)
                    composer.n0(retrieverHolder)
                }
                val retrieverState = retrieverHolder as Z_2
                var loadingHolder = composer.P()
                if (loadingHolder === empty) {
                    loadingHolder = n0.c_2.x(true)
                    composer.n0(loadingHolder)
                }
                val loadingState = loadingHolder as Z_2
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                var scopeHolder = composer.P()
                if (scopeHolder === empty) {
                    scopeHolder = n0.c_2.o(EmptyCoroutineContext, composer)
                    composer.n0(scopeHolder)
                }
                val coroutineScope = scopeHolder as D_2
                // 0xe000 is showArtwork's field, so 16384 means that flag checked as changed; both
                // the artwork effect and the source effect test it.
                val artworkChanged = dirty and 0xe000
                val artworkEffectChanged = composer.h(playerState) or (artworkChanged == 16384)
                var artworkEffect = composer.P()
                if (artworkEffectChanged || artworkEffect === empty) {
                    artworkEffect = hg.h_2(playerState, artworkVisible, null, 1)
                    composer.n0(artworkEffect)
                }
                // n0.c_2.h is keyed by artworkVisible here and by playerSetup just below, and each
                // lambda is rebuilt when composer.h(playerState) is true or its own field shows a
                // change.
                n0.c_2.h(artworkVisible, artworkEffect as Function2<Any?, Any?, Any?>, composer)
                val setupChanged = composer.h(playerState) or ((dirty and 0x1c00) == 2048)
                var setupEffect = composer.P()
                if (setupChanged || setupEffect === empty) {
                    setupEffect = hg.h_2(playerState, playerSetup, null, 2)
                    composer.n0(setupEffect)
                }
                n0.c_2.h(playerSetup, setupEffect as Function2<Any?, Any?, Any?>, composer)
                // The source effect captures the most values. It is rebuilt when videoSource's
                // field is 32, when composer.h returns true for context, playerState or
                // coroutineScope, when composer.f returns true for the value from n0.c_2.B, or
                // when showArtwork (16384) or resizeMode (131072) checked as changed. n0.c_2.h
                // keys it by videoSource.
                val sourceChanged = ((dirty and 0x70) == 32) or composer.h(context) or composer.h(playerState) or
                        (artworkChanged == 16384) or ((dirty and 0x70000) == 131072) or composer.h(coroutineScope) or
                        composer.f(currentSource)
                var sourceEffect = composer.P()
                if (sourceChanged || sourceEffect === empty) {
                    sourceEffect = oi.d_2(
                        videoSource, context, playerState, artworkVisible, usedMode, coroutineScope,
                        retrieverState, bitmapState, loadingState, currentSource, null
                    )
                    composer.n0(sourceEffect)
                }
                // artwork takes the resolved resize mode, as both are D8.a_2?, and that value is
                // what VideoSurface receives in its artwork parameter and what the restart object
                // gets back in the resizeMode position.
                artwork = usedMode
                n0.c_2.h(videoSource, sourceEffect as Function2<Any?, Any?, Any?>, composer)
                // playerState!! throws NullPointerException when state was passed as null without
                // default bit 4; the controller effect is keyed by playerState.a and the three
                // callbacks.
                val controllerKeys = arrayOf<Any?>(playerState!!.a, showCallback, hideCallback, toggleCallback)
                // Rebuilt when onControllerShow (67108864), onControllerHide (536870912) or
                // customToggleView (4 in dirty1) checked as changed, or composer.h(playerState) is
                // true.
                val controllerChanged = ((dirty and 0xe000000) == 67108864) or ((dirty and 0x70000000) == 536870912) or
                        ((dirty1 and 0xe) == 4) or composer.h(playerState)
                var controllerEffect = composer.P()
                if (controllerChanged || controllerEffect === empty) {
                    controllerEffect = hg.a_2(playerState, hideCallback, playbackState, loadingState, showCallback, toggleCallback, childCallback)
                    composer.n0(controllerEffect)
                }
                n0.c_2.e(controllerKeys, controllerEffect as Function1<Any?, Any?>, composer)
                var frameEffect = composer.P()
                if (frameEffect === empty) {
                    frameEffect = Ke.d_2(retrieverState, bitmapState, 6)
                    composer.n0(frameEffect)
                }
                n0.c_2.d(Unit, frameEffect as Function1<Any?, Any?>, composer)
                // Arguments map by position: the modifier, playerState, the playback value as an
                // Int, the resolved mode as artwork, the frame bitmap, keepMillis in the Long
                // slot, fontSize in the Int slot and toggleCallback as the view callback. The flag
                // word moves fields to match: state 0x380→0x70, resizeMode 0x70000→0x1c00,
                // keepMillis 0x380000→0x70000, fontSize 0x1c00000→0x380000, and the toggle field
                // from dirty1 0xe→0xe000000 via shl 24; the modifier stays at 0xe.
                VideoSurface(
                    usedModifier, playerState, (playbackState.value as Number).toInt(), artwork,
                    bitmapState.value as Bitmap?, keepMillis, fontSize, toggleCallback, composer,
                    (0xe000000 and (dirty1 shl 24)) or ((dirty and 0xe) or (shifted3 and 0x70) or
                            ((dirty shr 6) and 0x1c00) or (shifted3 and 0x70000) or (shifted3 and 0x380000))
                )
            } else {
                composer.V()
                // On the skipped path the callbacks and the mode are the arguments as passed, so
                // the restart object replays them unchanged.
                showCallback = onControllerShow
                hideCallback = onControllerHide
                toggleCallback = customToggleView
                childCallback = child
                artwork = resizeMode
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object gets the resolved values along with the original changed
                // words and defaults mask, so a replay starts from the defaults chosen on this
                // pass.
                scope.d = hg.b(
                    usedModifier, videoSource, playerState, playerSetup, artworkVisible, artwork, keepMillis, fontSize,
                    showCallback, hideCallback, toggleCallback, childCallback, changed, changed1, defaults, 1
                )
            }
        }

        /**
         * Builds a list through X2.b.F. Its modifier comes from
         * androidx.compose.ui.input.nestedscroll.a_2.a with an mi.c_2, and its items come from
         * kf.d_2 with header and content. offsetState starts at 0f and draggingState at false, and
         * an effect from mi.b keyed by the dragging value is registered with them. Outside the
         * first branch, the passed padding, arrangement, fling, height, collapsingHeight and
         * scroll flag are replaced by zero padding, k_2.b, a fling built from h0_2.a, a factor of
         * 1.2, a maximum offset of 500 and true.
         */
        @JvmStatic
        fun CollapsingHeader(
            modifier: r_2, key: x_2?, onClick: ((Any?) -> Unit)?, height: Float, collapsingHeight: Float,
            header: v0.c_2, contentPadding: O.S_2?, verticalArrangement: O.j_2?, horizontalAlignment: A0.g_2?,
            flingBehavior: O_2?, userScrollEnabled: Boolean, content: (Any?) -> Unit, composer: s_2, changed: Int
        ) {
            composer.e0(812630632)
            // key gets 32 or 16 from composer.f and the constant 0x2d86c00 fills other fields
            // outright; in dirty1 only content is checked.
            val dirty = changed or (if (composer.f(key)) 32 else 16) or 0x2d86c00
            val dirty1 = (if (composer.h(content)) 256 else 128) or 0x32
            var padding = contentPadding
            var arrangement = verticalArrangement
            var fling = flingBehavior
            var factor = height
            var maxOffset = collapsingHeight
            var scrollEnabled = userScrollEnabled
            if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x93) != 146)) {
                composer.X()
                val empty = m_2.a
                val listFlags: Int
                val contentFlags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    contentFlags = dirty1 and 0xe.inv()
                    listFlags = dirty and 0xf1ffffff.toInt()
                } else {
                    val zero = 0f
                    padding = T_2(zero, zero, zero, zero)
                    arrangement = k_2.b
                    listFlags = dirty and 0xf1ffffff.toInt()
                    val decay = h0_2.a(composer)
                    val decayChanged = composer.f(decay)
                    var rememberedFling = composer.P()
                    if (decayChanged || rememberedFling === empty) {
                        // The fling is rebuilt from the decay value only when composer.f(decay) is
                        // true or on the first pass.
                        rememberedFling = K.h_2(decay)
                        composer.n0(rememberedFling)
                    }
                    fling = rememberedFling as K.h_2
                    maxOffset = 500.0f
                    factor = 1.2f
                    contentFlags = dirty1 and 0xe.inv()
                    scrollEnabled = true
                }
                composer.q()
                var offsetHolder = composer.P()
                if (offsetHolder === empty) {
                    offsetHolder = n0.c_2.x(0.0f)
                    composer.n0(offsetHolder)
                }
                val offsetState = offsetHolder as Z_2
                var draggingHolder = composer.P()
                if (draggingHolder === empty) {
                    draggingHolder = n0.c_2.x(false)
                    composer.n0(draggingHolder)
                }
                val draggingState = draggingHolder as Z_2
                val dragging = draggingState.value as Boolean
                var settleEffect = composer.P()
                if (settleEffect === empty) {
                    // The effect and mi.c_2 are each built only on a pass where composer.P()
                    // returns m_2.a, so they keep the maxOffset, onClick, factor and key values of
                    // that pass; both receive the same offsetState and draggingState.
                    settleEffect = mi.b(maxOffset, onClick, factor, draggingState, offsetState, null)
                    composer.n0(settleEffect)
                }
                // dragging is read from draggingState just above, so the effect is handed the
                // current Boolean as its key.
                n0.c_2.h(dragging, settleEffect as Function2<Any?, Any?, Any?>, composer)
                var connection = composer.P()
                if (connection === empty) {
                    connection = mi.c_2(key, maxOffset, onClick, factor, offsetState, draggingState)
                    composer.n0(connection)
                }
                val nestedModifier = androidx.compose.ui.input.nestedscroll.a_2.a(modifier, connection as mi.c_2, null)
                val contentChanged = (contentFlags and 0x380) == 256
                var listContent = composer.P()
                if (contentChanged || listContent === empty) {
                    listContent = kf.d_2(5, content, header)
                    composer.n0(listContent)
                }
                // (listFlags and 0x70) passes key's field through unchanged, the constant supplies
                // the other fields and 256 is the second flag word.
                X2.b.F(
                    nestedModifier, key, padding, arrangement, horizontalAlignment, fling, scrollEnabled, null,
                    listContent as Function1<Any?, Unit>, composer, (listFlags and 0x70) or 0xc30d80, 256
                )
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = mi.a_2(
                    modifier, key, onClick, factor, maxOffset, header, padding, arrangement, horizontalAlignment,
                    fling, scrollEnabled, content, changed
                )
            }
        }


// Companion members of app/ui/util/ViewUtils.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: Guava Strings.lenientFormat, Compose focus search
// (beam and distance rules), kotlin.io closeFinally, Play Services InstantApps and Task.await
// (kotlinx-coroutines-play-services), androidx.browser CustomTabsClient warm-up and binding, the view-tree parent
// lookup, Compose float-state reads, DataStore preference building, Material attribute resolution and the
// Compose/accompanist pager layouts. Nothing in the start closure calls them.

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // the caller's array is filled with the string forms in place
            val values = args as Array<Any?>
            // Each argument is swapped for its string form: null becomes "null", and when toString
            // throws, the exception is logged at WARNING under "com.google.common.base.Strings"
            // and the slot becomes "<Class@hexhash threw ExceptionClass>", so one bad argument
            // does not abort the formatting.
            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) "null" else try {
                    arg.toString()
                } catch (formatException: Exception) {
                    val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", formatException)
                    "<$objectToString threw ${formatException.javaClass.name}>"
                }
            }
            // Capacity allows 16 characters per argument on top of the template length.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            var placeholderStart: Int
            // Each "%s" from left to right takes the next argument until either runs out: "a %s b
            // %s" with 1, 2, 3 gives "a 1 b 2" here and the leftover 3 is appended below, giving
            // "a 1 b 2 [3]"; with only 1 the second "%s" stays literal, giving "a 1 b %s".
            while (i < values.size && template.indexOf("%s", templateStart).also { placeholderStart = it } != -1) {
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                // Moves past the two characters of the placeholder.
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            if (i < values.size) {
                builder.append(" [").append(values[i++])
                while (i < values.size) {
                    builder.append(", ").append(values[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Gap from source's leading edge to dest's facing edge in the move direction, clamped at
         * zero: for 17 with source.left 100 and dest.right 60 it is 40, and an overlapping dest
         * gives 0. 17, 33, 66 and 130 are the View focus directions left, up, right and down; any
         * other value throws.
         */
        @JvmStatic
        fun getEdgeGap(direction: Int, source: Rect, dest: Rect): Int {
            return Math.max(0,
                when (direction) {
                    17 -> source.left - dest.right
                    33 -> source.top - dest.bottom
                    66 -> dest.left - source.right
                    130 -> dest.top - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            )
        }

        /**
         * A candidate lies in the direction when it reaches further that way than source and
         * source's leading edge is beyond it: for left, source 100..200 and candidate 50..150 pass
         * (200 > 150 and 100 > 50), while candidate 150..250 fails because neither 200 > 250 nor
         * 100 >= 250 holds.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, source: Rect, candidate: Rect): Boolean {
            return when (direction) {
                17 -> (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left
                33 -> (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top
                66 -> (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right
                130 -> (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Left and right moves test vertical overlap, up and down test horizontal overlap, and
         * touching edges count: source rows 0..100 and dest rows 100..200 are in the beam for a
         * left move because 200 >= 0 and 100 <= 100.
         */
        @JvmStatic
        fun isInBeam(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                17, 66 -> dest.bottom >= source.top && dest.top <= source.bottom
                33, 130 -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Distance between centres across the move axis, using integer halves: for left or right,
         * source 0..100 (centre 50) and dest 30..50 (centre 40) give 10.
         */
        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                17, 66 -> Math.abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
                33, 130 -> Math.abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * True only when candidate is in the beam and closest is not. For left and right that
         * alone decides. For up and down, candidate also wins when closest is not fully past
         * source's leading edge, and otherwise only when its edge gap is below max(1, distance to
         * closest's far edge). Upward example: source.top 100, candidate.bottom 90 (gap 10) and
         * closest 50..80 (distance 50) → true; with candidate.bottom 40 the gap is 60 → false.
         */
        @JvmStatic
        fun isBestCandidate(direction: Int, source: Rect, candidate: Rect, closest: Rect): Boolean {
            val candidateInBeam = isInBeam(direction, source, candidate)
            return if (!isInBeam(direction, source, closest) && candidateInBeam) {
                val closestOverlaps = when (direction) {
                    17 -> source.left < closest.right
                    33 -> source.top < closest.bottom
                    66 -> source.right > closest.left
                    130 -> source.bottom > closest.top
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (closestOverlaps) return true
                if (direction != 17 && direction != 66) {
                    val gap = getEdgeGap(direction, source, candidate)
                    val farEdgeDistance = when (direction) {
                        17 -> source.left - closest.left
                        33 -> source.top - closest.top
                        66 -> closest.right - source.right
                        130 -> closest.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    if (gap >= Math.max(1, farEdgeDistance)) return false
                }
                true
            } else {
                false
            }
        }

        /**
         * A null resource is ignored. Without an earlier exception, close() runs and any failure
         * propagates; with one, a close failure is attached to it through addSuppressed, so the
         * first exception stays the one thrown.
         */
        @JvmStatic
        fun closeWithSuppressed(resource: Closeable?, thrown: Throwable?) {
            if (resource != null) {
                if (thrown == null) {
                    resource.close()
                } else {
                    try {
                        resource.close()
                    } catch (closeException: Throwable) {
                        thrown.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * The ViewUtils class lock covers the whole check, so concurrent callers always see
         * appContext and instantAppCache as a matching pair; the cached Boolean is reused only for
         * the same application context instance.
         */
        @JvmStatic
        fun isInstantApp2(context: Context): Boolean {
            synchronized(ViewUtils::class.java) {
                val applicationContext = context.applicationContext
                val localContext = appContext
                return if (localContext != null && instantAppCache != null && localContext === applicationContext) {
                    instantAppCache!!
                } else {
                    // Cleared before asking PackageManager, so if isInstantApp throws, the cache
                    // stays empty and the next call asks again instead of reusing an old answer.
                    instantAppCache = null
                    val isInstant = applicationContext.packageManager.isInstantApp
                    instantAppCache = isInstant
                    appContext = applicationContext
                    isInstant
                }
            }
        }

        /**
         * A completed task is answered at once: its exception is rethrown first, then a cancelled
         * task throws CancellationException, otherwise its result is returned. A pending task gets
         * an Ib.m_2 built around the intercepted continuation and a completion listener from Ec.b
         * registered with Sb.a_2.a as executor, and the value of r() is returned.
         */
        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Q9.t): Any? {
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) throw exception
                if (task.isCanceled) throw CancellationException("Task $task was cancelled normally.")
                return task.result
            }
            val cancellableContinuation = Ib.m_2(1, continuation.intercepted())
            cancellableContinuation.t()
            task.addOnCompleteListener(Sb.a_2.a, Ec.b(cancellableContinuation))
            return cancellableContinuation.r()
        }

        /**
         * Ensures a session is bound first, then under M6.d_2.d sends the URL with an empty Bundle
         * through the stored connection; a RemoteException is dropped, and with no connection
         * nothing is sent.
         */
        @JvmStatic
        fun mayLaunchUrl(url: Uri) {
            bindCustomTabService()
            M6.d_2.d.lock()
            val connection = M6.d_2.c
            if (connection != null) {
                val bundle = Bundle()
                try {
                    (connection.b_3 as j.a_2).a(connection.c as A.b, url, bundle)
                } catch (ignored: RemoteException) {
                }
            }
            M6.d_2.d.unlock()
        }

        /**
         * The session in M6.d_2.c is created at most once under M6.d_2.d. When none is stored and
         * M6.d_2.b_3 is set, a new A.b is attached under the ICustomTabsCallback descriptor and
         * passed to the service's b. A session object is built only when that call returns true,
         * and a RemoteException counts as false. A failed attempt stores null, so the next call
         * tries again.
         */
        @JvmStatic
        fun bindCustomTabService() {
            M6.d_2.d.lock()
            if (M6.d_2.c == null) {
                val manager = M6.d_2.b_3
                if (manager != null) {
                    val service = manager.a as j.c_2
                    val callback = A.b()
                    callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback")
                    Handler(Looper.getMainLooper())
                    val created = try {
                        (service as j.a_2).b(callback)
                    } catch (ignored: RemoteException) {
                        false
                    }
                    var session: i_2? = null
                    if (created) {
                        session = i_2(service, callback, manager.b_3 as ComponentName, 1)
                    }
                    M6.d_2.c = session
                }
            }
            M6.d_2.d.unlock()
        }

        /**
         * When the view has no parent, the tag stored under the given id is tried instead; a
         * missing tag or one that is not a ViewParent yields null.
         */
        @JvmStatic
        fun findViewTreeParent(view: View): ViewParent? {
            return view.parent ?: view.getTag(2131363363) as? ViewParent
        }

        /**
         * Any boxed numeric value is accepted through the Number cast, while a non-numeric value
         * throws ClassCastException.
         */
        @JvmStatic
        fun readFloatStateValue(state: Z_2): Float {
            return (state.value as Number).toFloat()
        }

        /**
         * With an earlier exception, the resource goes to p0.c_2.n and a failure there is added as
         * suppressed. Otherwise its type decides: AutoCloseable is closed, an ExecutorService
         * other than ForkJoinPool.commonPool() is shut down and awaited, TypedArray is recycled
         * and MediaMetadataRetriever released; any other type throws IllegalArgumentException.
         * AutoCloseable is tested first, so a type that implements it takes that branch even when
         * a later one would also match.
         */
        @JvmStatic
        fun closeResource(resource: z4.c_2?, thrown: Throwable?) {
            if (resource != null) {
                if (thrown != null) {
                    try {
                        p0.c_2.n(resource)
                    } catch (closeException: Throwable) {
                        thrown.addSuppressed(closeException)
                    }
                    return
                }
                when (resource) {
                    is AutoCloseable -> {
                        resource.close()
                    }
                    is ExecutorService -> {
                        // The common pool is shared by the whole process, so it is left running.
                        if (resource !== ForkJoinPool.commonPool()) {
                            var terminated = resource.isTerminated
                            if (!terminated) {
                                resource.shutdown()
                                var interrupted = false
                                // Waits in one-day steps until termination. The first interrupt
                                // triggers shutdownNow and later ones are ignored, and the
                                // thread's interrupt flag is set again after the loop so the
                                // interrupt is not lost.
                                while (!terminated) {
                                    try {
                                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (interruptedException: InterruptedException) {
                                        if (!interrupted) {
                                            resource.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                    is TypedArray -> {
                        resource.recycle()
                    }
                    is MediaMetadataRetriever -> {
                        resource.release()
                    }
                    else -> throw IllegalArgumentException()
                }
            }
        }

        @JvmStatic
        fun buildPreferences(vararg entries: A2.d_2): A2.f_2 {
            val list = ArrayList<Pair<Any?, Any?>>(entries.size)
            if (entries.isNotEmpty()) {
                entries[0]
                throw NullPointerException()
            }
            val pairs = list.toTypedArray()
            val map = linkedMapOf(*pairs)
            return A2.f_2(map)
        }

        /**
         * Reads one attribute from the android.R.style.Animation_Activity style; getResourceId
         * gives -1 when the style does not set it, and the array is recycled before returning.
         */
        @JvmStatic
        fun resolveAttributeResourceId(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        /**
         * Splits a packed Long into two floats, x from the high 32 bits and y from the low 32.
         * Equal values print as CornerRadius.circular(x), others as CornerRadius.elliptical(x, y),
         * each formatted by D8.a_2.Z. Since == on Float follows IEEE rules, NaN in both halves
         * still prints the elliptical form.
         */
        @JvmStatic
        fun readFloatState(anim: Long): String {
            val xBits = (anim shr 32).toInt()
            val yBits = (anim and 4294967295L).toInt()
            if (Float.fromBits(xBits) == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + D8.a_2.Z(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + D8.a_2.Z(Float.fromBits(xBits)) + ", " +
                    D8.a_2.Z(Float.fromBits(yBits)) + ")"
        }

        /**
         * Resolves defaults by bit: 4 → state from D8.b.E(0, 0, 1, composer), 0x10 → spacing 0,
         * 0x20 → zero padding, 0x40 → alignment A0.d_2.A, 0x100 → no key, 0x200 → scrolling on. On
         * that path it also computes a fling with D8.a_2.F from the state and the padding for
         * left-to-right layout, then hands everything to PagerLayout with isHorizontal false.
         * pagerState, fling and padding are asserted non-null there, so a null one without its
         * default throws NullPointerException.
         */
        @JvmStatic
        fun Pager(
            pageCount: Int, modifier: r_2, state: R6.q_2?, spacing: Float, contentPadding: O.S_2?,
            alignment: A0.h_2?, flingBehavior: O_2?, key: ((Any?) -> Any?)?, userScrollEnabled: Boolean,
            content: v0.c_2, composer: s_2, changed: Int, defaults: Int
        ) {
            composer.e0(-131850087)
            var dirty = if ((changed and 0xe) == 0) (if (composer.d(pageCount)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            var pagerState = state
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.f(state)) 256 else 128)
            }
            var flags = dirty or 0xc00
            val spacingDefault = defaults and 0x10
            var itemSpacing = spacing
            if (spacingDefault != 0) {
                // flags is already dirty or 0xc00 at this point, so dirty or 0x6c00 gives the same
                // bits as flags or 0x6000.
                flags = dirty or 0x6c00
            } else if ((changed and 0xe000) == 0) {
                flags = flags or (if (composer.c(spacing)) 16384 else 8192)
            }
            val paddingDefault = defaults and 0x20
            var padding = contentPadding
            if (paddingDefault != 0) {
                flags = flags or 0x30000
            } else if ((0x70000 and changed) == 0) {
                flags = flags or (if (composer.f(contentPadding)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            var pageAlignment = alignment
            if (alignmentDefault != 0) {
                flags = flags or 0x180000
            } else if ((0x380000 and changed) == 0) {
                flags = flags or (if (composer.f(alignment)) 1048576 else 524288)
            }
            // The 0x1c00000 field is filled when the caller left it empty, but 0xfe3fffff clears
            // it again before the flags are repacked, so its value never reaches PagerLayout.
            if ((changed and 0x1c00000) == 0) {
                flags = flags or 0x400000
            }
            val keyDefault = defaults and 0x100
            var pageKey = key
            if (keyDefault != 0) {
                flags = flags or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                flags = flags or (if (composer.h(key)) 67108864 else 33554432)
            }
            val scrollDefault = defaults and 0x200
            var scrollEnabled = userScrollEnabled
            if (scrollDefault != 0) {
                flags = flags or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                flags = flags or (if (composer.g(userScrollEnabled)) 536870912 else 268435456)
            }
            var fling = flingBehavior
            if ((flags and 0x5b6db6db) == 306783378 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                val finalFlags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    finalFlags = (if ((defaults and 4) != 0) flags and 0x380.inv() else flags) and 0xfe3fffff.toInt()
                } else {
                    if ((defaults and 4) != 0) {
                        pagerState = D8.b.E(0, 0, 1, composer)
                        flags = flags and 0x380.inv()
                    }
                    if (spacingDefault != 0) {
                        itemSpacing = 0f
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = T_2(zero, zero, zero, zero)
                    }
                    if (alignmentDefault != 0) {
                        pageAlignment = A0.d_2.A
                    }
                    fling = D8.a_2.F(pagerState, androidx.compose.foundation.layout.a_2.d(padding, w1.m_2.Ltr), composer)
                    finalFlags = flags and 0xfe3fffff.toInt()
                    if (keyDefault != 0) {
                        pageKey = null
                    }
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                }
                composer.q()
                // The flags are repacked for PagerLayout's order. pageCount, modifier, state, the
                // 0x1c00 field, spacing and scroll keep their positions, and isHorizontal is
                // forced to 0x30000. key moves from 0xe000000 to 0x1c00000 (shr 3), padding from
                // 0x70000 to 0xe000000 (shl 9), and alignment from 0x380000 to 0xe of the second
                // word (shr 18).
                PagerLayout(
                    pageCount, modifier, pagerState!!, itemSpacing, false, fling!!, pageKey, padding!!, scrollEnabled,
                    pageAlignment, null, content, composer,
                    (finalFlags and 0x70000000) or ((finalFlags and 0xe) or 0x30000 or (finalFlags and 0x70) or
                            (finalFlags and 0x380) or (finalFlags and 0x1c00) or (finalFlags and 0xe000) or
                            ((finalFlags shr 3) and 0x1c00000) or ((finalFlags shl 9) and 0xe000000)),
                    ((finalFlags shr 18) and 0xe) or 0x180, 2048
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = R6.b(pageCount, modifier, pagerState, itemSpacing, padding, pageAlignment, fling, pageKey, scrollEnabled, content, changed, defaults)
            }
        }

        /**
         * Calls PagerLayout with Int.MAX_VALUE pages and isHorizontal true. Outside the first
         * branch, the passed spacing, padding, alignment, fling and scroll flag are replaced by 0,
         * zero padding, A0.d_2.D, a fling from D8.a_2.F and true. Only state's field (0x380) is
         * computed, and 0x365b6c00 fills the rest.
         */
        @JvmStatic
        fun FlexPager(
            modifier: r_2, state: R6.q_2, spacing: Float, contentPadding: O.S_2?, verticalAlignment: A0.g_2?,
            flingBehavior: O_2?, userScrollEnabled: Boolean, content: v0.c_2, composer: s_2, changed: Int
        ) {
            composer.e0(323934645)
            val dirty = changed or (if (composer.f(state)) 256 else 128) or 0x365b6c00
            var itemSpacing = spacing
            var padding = contentPadding
            var alignment = verticalAlignment
            var fling = flingBehavior
            var scrollEnabled = userScrollEnabled
            if ((0x5b6db6db and dirty) == 306783378 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                val flags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    flags = dirty and 0xfe3fffff.toInt()
                } else {
                    itemSpacing = 0f
                    val zero = 0f
                    val zeroPadding = T_2(zero, zero, zero, zero)
                    padding = zeroPadding
                    alignment = A0.d_2.D
                    val defaultFling = D8.a_2.F(state, zeroPadding.a(), composer)
                    flags = dirty and 0xfe3fffff.toInt()
                    scrollEnabled = true
                    fling = defaultFling
                }
                composer.q()
                // (flags and 0x380) carries state's field into PagerLayout's third slot, and the
                // constant supplies every other field.
                PagerLayout(
                    Int.MAX_VALUE, modifier, state, itemSpacing, true, fling!!, null, padding!!, scrollEnabled, null,
                    alignment, content, composer, (flags and 0x380) or 0x36c36c36, 432, 1024
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = R6.j_2(modifier, state, itemSpacing, padding, alignment, fling, scrollEnabled, content, changed)
            }
        }

        /**
         * Checks pageCount and stores a fling wrapper in state.g.value. It then runs three
         * n0.c_2.h effects, one keyed by pageCount and two by state, plus one n0.c_2.f effect
         * keyed by density, state and spacing. The pages are built through X2.b.G when
         * isHorizontal is true, otherwise X2.b.I. Both branches use an item lambda R6.h_2 built
         * from pageCount, key, the snap object, content and l_2(state), and differ in its last
         * argument (0 or 1) and in the arrangement's orientation.
         */
        @JvmStatic
        fun PagerLayout(
            pageCount: Int, modifier: r_2, state: R6.q_2, spacing: Float, isHorizontal: Boolean, flingBehavior: O_2,
            key: ((Any?) -> Any?)?, contentPadding: O.S_2, userScrollEnabled: Boolean, horizontalAlignment: A0.h_2?,
            verticalAlignment: A0.g_2?, content: v0.c_2, composer: s_2, changed: Int, changed1: Int, defaults: Int
        ) {
            composer.e0(-1072219707)
            var dirty = if ((changed and 0xe) == 0) (if (composer.d(pageCount)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(state)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(false)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.c(spacing)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.g(isHorizontal)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.h(key)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.g(userScrollEnabled)) 536870912 else 268435456)
            }
            val horizontalDefault = defaults and 0x400
            // dirty1 tracks the horizontal alignment at 0xe and the vertical at 0x30, each forced
            // when its default bit 0x400 or 0x800 is set.
            var dirty1 = if (horizontalDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composer.f(horizontalAlignment)) 4 else 2)
            } else {
                changed1
            }
            val verticalDefault = defaults and 0x800
            if (verticalDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composer.f(verticalAlignment)) 32 else 16)
            }
            val contentFlags = if ((changed1 and 0x380) == 0) dirty1 or (if (composer.h(content)) 256 else 128) else dirty1
            var hAlign = horizontalAlignment
            var vAlign = verticalAlignment
            if ((dirty and 0x5b6db6db) == 306783378 && (contentFlags and 0x2db) == 146 && composer.E()) {
                composer.V()
            } else {
                if (horizontalDefault != 0) {
                    hAlign = A0.d_2.A
                }
                if (verticalDefault != 0) {
                    vAlign = A0.d_2.D
                }
                // A negative count throws IllegalArgumentException before any effect is
                // registered; zero passes.
                if (pageCount < 0) {
                    throw IllegalArgumentException("pageCount must be >= 0")
                }
                composer.d0(-510390079)
                val flingChanged = dirty and 0x380000
                var flingTarget = composer.P()
                val empty = m_2.a
                if (flingChanged == 1048576 || flingTarget === empty) {
                    flingTarget = A1.G_2(flingBehavior, 21)
                    composer.n0(flingTarget)
                }
                composer.p(false)
                // Written on every pass, not only when flingTarget is rebuilt, so state.g holds
                // whichever wrapper this pass produced.
                state.g.value = flingTarget
                composer.d0(-510389932)
                val stateChanged = dirty and 0x380
                val countChanged = dirty and 0xe
                // The count effect is rebuilt when state (256 in 0x380) or pageCount (4 in 0xe)
                // checked as changed, and n0.c_2.h keys it by pageCount.
                val countKeyChanged = (stateChanged == 256) or (countChanged == 4)
                var countEffect = composer.P()
                if (countKeyChanged || countEffect === empty) {
                    countEffect = R6.c_2(state, pageCount, null)
                    composer.n0(countEffect)
                }
                composer.p(false)
                n0.c_2.h(pageCount, countEffect as Function2<Any?, Any?, Any?>, composer)
                composer.d0(-510389756)
                var stateEffect = composer.P()
                if (stateChanged == 256 || stateEffect === empty) {
                    stateEffect = R6.c_2(state, null, 1)
                    composer.n0(stateEffect)
                }
                composer.p(false)
                val shifted6 = dirty shr 6
                n0.c_2.h(state, stateEffect as Function2<Any?, Any?, Any?>, composer)
                composer.d0(-510389361)
                var settleEffect = composer.P()
                if (stateChanged == 256 || settleEffect === empty) {
                    settleEffect = R6.c_2(state, null, 2)
                    composer.n0(settleEffect)
                }
                composer.p(false)
                n0.c_2.h(state, settleEffect as Function2<Any?, Any?, Any?>, composer)
                val density = composer.j(j0_2.h) as w1.c_2
                // spacing goes to the effect as the raw Float but to n0.c_2.f as w1.f_2(spacing);
                // the effect is rebuilt when composer.f(density) is true or state or spacing
                // (16384 in 0xe000) checked as changed.
                val spacingDp = w1.f_2(spacing)
                composer.d0(-510389095)
                val spacingChanged = composer.f(density) or (stateChanged == 256) or ((dirty and 0xe000) == 16384)
                var spacingEffect = composer.P()
                if (spacingChanged || spacingEffect === empty) {
                    spacingEffect = K.n0_2(density, state, spacing, null)
                    composer.n0(spacingEffect)
                }
                composer.p(false)
                val shifted3 = dirty shr 3
                n0.c_2.f(density, state, spacingDp, spacingEffect as Function2<Any?, Any?, Any?>, composer)
                composer.d0(-510388995)
                var connectionHolder = composer.P()
                if (stateChanged == 256 || connectionHolder === empty) {
                    connectionHolder = l_2(state)
                    composer.n0(connectionHolder)
                }
                val nestedConnection = connectionHolder as l_2
                composer.p(false)
                composer.d0(-510388795)
                // The snap object takes !isHorizontal and isHorizontal, so it is rebuilt whenever
                // the orientation field reads 131072.
                val orientationChanged = (dirty and 0x70000) == 131072
                var snapHolder = composer.P()
                if (orientationChanged || snapHolder === empty) {
                    snapHolder = R6.a_2(!isHorizontal, isHorizontal, state)
                    composer.n0(snapHolder)
                }
                val snapConnection = snapHolder as R6.a_2
                composer.p(false)
                if (isHorizontal) {
                    composer.d0(-510388572)
                    val listState = state.a
                    // The horizontal branch builds its arrangement from spacing and hAlign and
                    // hands vAlign to X2.b.G; the vertical branch swaps the two roles.
                    val arrangement = O.i_2(spacing, false, O.c_2(hAlign, 0))
                    composer.d0(-510388141)
                    val contentChanged = (countChanged == 4) or ((dirty and 0x1c00000) == 8388608) or
                            composer.f(snapConnection) or ((contentFlags and 0x380) == 256) or composer.f(nestedConnection)
                    var itemsContent = composer.P()
                    if (contentChanged || itemsContent === empty) {
                        itemsContent = R6.h_2(pageCount, key, snapConnection, content, nestedConnection, 0)
                        composer.n0(itemsContent)
                    }
                    composer.p(false)
                    // Flag packing for X2.b.G: modifier 0x70 → 0xe (shr 3), contentPadding
                    // 0xe000000 → 0x380 (shr 18), the 0x1c00 field stays, vAlign's 0x70 in
                    // contentFlags → 0x70000 (shl 12), fling stays at 0x380000 and
                    // userScrollEnabled 0x70000000 → 0x1c00000 (shr 6).
                    X2.b.G(
                        modifier, listState, contentPadding, arrangement, vAlign, flingBehavior, userScrollEnabled,
                        itemsContent as Function1<Any?, Unit>, composer,
                        (shifted3 and 0xe) or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or
                                ((contentFlags shl 12) and 0x70000) or flingChanged or (shifted6 and 0x1c00000)
                    )
                    composer.p(false)
                } else {
                    composer.d0(-510387365)
                    val listState = state.a
                    val arrangement = O.i_2(spacing, true, O.b(vAlign, 0))
                    composer.d0(-510386937)
                    val contentChanged = (countChanged == 4) or ((dirty and 0x1c00000) == 8388608) or
                            composer.f(snapConnection) or ((contentFlags and 0x380) == 256) or composer.f(nestedConnection)
                    var itemsContent = composer.P()
                    if (contentChanged || itemsContent === empty) {
                        itemsContent = R6.h_2(pageCount, key, snapConnection, content, nestedConnection, 1)
                        composer.n0(itemsContent)
                    }
                    composer.p(false)
                    // Packed like the horizontal call except that hAlign's field comes from 0xe of
                    // contentFlags and is moved to the same 0x70000 with shl 15.
                    X2.b.I(
                        modifier, listState, contentPadding, arrangement, hAlign, flingBehavior, userScrollEnabled,
                        itemsContent as Function1<Any?, Unit>, composer,
                        (shifted3 and 0xe) or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or
                                ((contentFlags shl 15) and 0x70000) or flingChanged or (shifted6 and 0x1c00000)
                    )
                    composer.p(false)
                }
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object receives the resolved hAlign and vAlign rather than the raw
                // arguments, along with the original changed words and defaults mask.
                scope.d = R6.i_2(
                    pageCount, modifier, state, spacing, isHorizontal, flingBehavior, key, contentPadding,
                    userScrollEnabled, hAlign, vAlign, content, changed, changed1, defaults
                )
            }
        }
    }
}
