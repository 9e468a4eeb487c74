/*
 * Draws parts of the discover screen as functions that take a composer of type n0.s_2 and a
 * changed bitmask: the list, a banner pager with page dots and a shortcut icon with its title. A
 * fourth function turns a hex color string into a color with a fallback. Each of the three screen
 * functions calls composer.e0 with a fixed key and folds one check per parameter into a dirty
 * mask. It then runs its body or calls composer.V. Last, it stores a restart object holding its
 * original arguments in the d field of composer.t's result.
 */
package discover

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import banners.BannerItemContent
import callbacks.DiscoverContentRestart
import app.dispatch4.DispatchedCallback
import alarm.schedule.edit.ContentLambda
import app.routine.detail.LazyContentDispatcher
import feedlist.DiscoverListContent
import app.discover.DiscoverFeed
import helpcenter.LambdaDispatcher
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import pager.PageContentLambda
import restart.GroupRestartLambda
import restart.ItemRestartLambda
import theme.AppFonts

/**
 * Each top-level value pairs a fixed integer key and false with a dispatcher selected by kind
 * number; placeholderLabel wraps DiscoverLambda kind 0, the search hint text.
 */
val lazyContent4: v0.c_2 = v0.c_2(-2018187448, false, LazyContentDispatcher(4))

val lazyContent5: v0.c_2 = v0.c_2(1922772125, false, LazyContentDispatcher(5))

val helpContent: v0.c_2 = v0.c_2(698939665, false, LambdaDispatcher(29))

val lazyContent6: v0.c_2 = v0.c_2(1438218902, false, LazyContentDispatcher(6))

val lazyContent7: v0.c_2 = v0.c_2(1186940635, false, LazyContentDispatcher(7))

val placeholderLabel: v0.c_2 = v0.c_2(-1076524100, false, DiscoverLambda(0))

val lazyContent8: v0.c_2 = v0.c_2(-2141587786, false, LazyContentDispatcher(8))

fun DiscoverContent(
    state: Q.x_2,
    itemList: ArrayList<*>,
    shortcuts: ArrayList<*>,
    bannerList: ArrayList<*>,
    viewModel: DiscoverFeed,
    onClick: Function1<*, *>,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(2059293259)
    // dirty packs one slot per parameter: state 2 or 4, itemList 16 or 32, shortcuts 128 or 256,
    // bannerList 1024 or 2048, viewModel 8192 or 16384, onClick 65536 or 131072. A slot is filled
    // only when the caller's changed leaves it zero. Example: changed = 0 with only itemList's
    // check true gives 2+32+128+1024+8192+65536 = 74914.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(itemList)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(shortcuts)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(bannerList)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(viewModel)) 16384 else 8192)
    }
    val dirtyAll = if ((changed and 0x30000) == 0) dirty or (if (composer.h(onClick)) 131072 else 65536) else dirty
    // 0x12493 keeps bit 0 and the low bit of each slot, so the second argument is false only when
    // every slot holds its low value and bit 0 is clear, which is 74898. In the example above,
    // 74914 and 0x12493 = 74882, so it is true.
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x12493) != 74898)) {
        val paddingValues = androidx.compose.foundation.layout.a_2.b(0.0f, 0.0f, 0.0f, 40f, 7)
        // invalid repeats the composer.h checks on four arguments and reads onClick from its slot
        // (131072 when its check was true). When invalid holds or composer.P returned n0.m_2.a, a
        // new DiscoverListContent is built and passed to composer.n0; otherwise the object read
        // back is reused.
        val invalid = composer.h(bannerList) or ((dirtyAll and 0x70000) == 131072) or composer.h(shortcuts) or
            composer.h(viewModel) or composer.h(itemList)
        var discoverLambda = composer.P()
        if (invalid || discoverLambda === n0.m_2.a) {
            val listContent = DiscoverListContent(viewModel, itemList, bannerList, onClick, shortcuts)
            composer.n0(listContent)
            discoverLambda = listContent
        }
        // (dirtyAll shl 3) and 0x70 moves state's slot from mask 0xe into mask 0x70 before or-ing
        // with 0x186. Example: state slot 4 becomes 32, giving 422. The list content is cast to
        // Function1 here.
        X2.b.F(
            A0.o_2.a, state, paddingValues, null, null, null, false, null, discoverLambda as Function1<*, *>,
            composer, (dirtyAll shl 3) and 0x70 or 0x186, 504
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // Keeps the caller's original changed, not dirtyAll, together with all six arguments.
        scope.d = DiscoverContentRestart(state, itemList, shortcuts, bannerList, viewModel, onClick, changed)
    }
}

fun BannerCarousel(
    modifier: A0.r_2?,
    bannerList: ArrayList<*>,
    onClick: Function1<*, *>?,
    composer: n0.s_2,
    changed: Int
) {
    composer.e0(-1833890424)
    // modifier's slot is forced to 6, bannerList takes 16 or 32 and onClick takes 128 or 256. 0x93
    // keeps bits 0, 1, 4 and 7, so the test below is false only for 16 and 128 with bit 0 clear.
    // Example: changed = 0 with both checks false gives 150, and 150 and 0x93 = 146.
    val dirty = changed or 6 or (if (composer.h(bannerList)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
    val resolvedModifier: A0.r_2?
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val context = composer.j(LocalContext) as Context
        val pagerState: R6.q_2 = D8.b.E(0, 0, 1, composer)
        val cached = composer.P()
        val emptySlot: n0.V_2 = n0.m_2.a
        // pageCount is computed by com.appsflyer.internal.j_2.u from the current page only when
        // composer.P returned emptySlot; any other value read back is used as is. Either way it is
        // cast to n0.e0_2.
        val pageCount = (if (cached === emptySlot) com.appsflyer.internal.j_2.u(pagerState.l(), composer) else cached) as n0.e0_2
        var supportedOrientations = composer.P()
        if (supportedOrientations === emptySlot) {
            // Holder created from Boolean.FALSE and kept through composer.n0; it is shared as
            // autoScrollState by both objects below.
            supportedOrientations = n0.c_2.x(java.lang.Boolean.FALSE)
            composer.n0(supportedOrientations)
        }
        val autoScrollState = supportedOrientations as app.core2.Z_2
        val currentPage = pagerState.l()
        val pagerChanged = composer.f(pagerState)
        var helpCenterHelper = composer.P()
        // Both Function2 objects take pagerState, autoScrollState and pageCount, and each is
        // rebuilt when composer.f(pagerState) is true or nothing was read back. The first goes to
        // n0.c_2.h with pagerState.l(), the second with pageCount.f().
        if (pagerChanged || helpCenterHelper === emptySlot) {
            helpCenterHelper = B2.T_2(pagerState, autoScrollState, pageCount, null, 24)
            composer.n0(helpCenterHelper)
        }
        n0.c_2.h(currentPage, helpCenterHelper as Function2<*, *, *>, composer)
        val trackedPage = pageCount.f()
        val pagerChangedAgain = composer.f(pagerState)
        var pageEffect = composer.P()
        if (pagerChangedAgain || pageEffect === emptySlot) {
            val effect = BannerPageEffect(pagerState, autoScrollState, pageCount, null, 0)
            composer.n0(effect)
            pageEffect = effect
        }
        n0.c_2.h(trackedPage, pageEffect as Function2<*, *, *>, composer)
        composer.c0(-1432063359)
        // Holds one entry per banner in list order; its size later sets both the pager's page
        // count and the number of dots.
        val content = ArrayList<Any?>()
        composer.c0(-1432062498)
        val size = bannerList.size
        var index = 0
        while (index < size) {
            // Each element must be a Pair whose second value is a DiscoverDefinition, or a
            // ClassCastException is thrown; a null bannerID is replaced before reaching either
            // content object.
            val item = bannerList[index] as Pair<*, *>
            index++
            var bannerID = (item.second as DiscoverDefinition).bannerID
            if (bannerID == null) {
                bannerID = ""
            }
            // A pair named "DiscordBanner" gets ContentLambda kind 21 with bannerID and the local
            // Context but no onClick. Any other pair gets BannerItemContent with the whole pair,
            // bannerID and onClick. Each branch has its own composer.c0 key and its own
            // composer.p(false).
            if ((item.first as String?) == "DiscordBanner") {
                composer.c0(1006201120)
                content.add(v0.d_2.d(115305410, ContentLambda(21, bannerID, context), composer))
                composer.p(false)
                continue
            }
            composer.c0(1007245045)
            content.add(v0.d_2.d(984204811, BannerItemContent(item, bannerID, onClick), composer))
            composer.p(false)
        }
        composer.p(false)
        composer.p(false)
        // With no banners only composer.c0(-1456769318) runs here; the composer.p(false) after the
        // if/else is shared by both branches' outer calls.
        val isEmpty = content.isEmpty()
        val modifierCompanion = A0.o_2.a
        if (!isEmpty) {
            composer.c0(-1432921576)
            val spacing = 8f
            val columnModifier = y6.d_2.d0(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
            val columnPolicy = O.t.a(O.k_2.b, A0.d_2.C, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = A0.a_2.c(columnModifier, composer)
            val nodeConstructor: Z0.C_2 = Z0.i_2.b
            // Node set-up in a fixed order: composer.g0, then composer.k when composer.S is true
            // or composer.q0 otherwise. Then come measure policy, local map, key hash and modifier
            // through the Z0.i_2 values. A5.e_2.x runs only if composer.S is true or composer.P
            // differs from keyHash. The dot row repeats this order.
            composer.g0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = Z0.i_2.d
            n0.c_2.C(localMap, setLocalMap, composer)
            val setKeyHash = Z0.i_2.f
            if (composer.S || composer.P() != keyHash) {
                A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(materialized, setModifier, composer)
            val pagerModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                2.7573528f
            )
            val itemCount = content.size
            val pageSpacing = 32f
            val pageAlignment = A0.d_2.B
            var pageKey = composer.P()
            if (pageKey === emptySlot) {
                pageKey = c4.v_2(14)
                composer.n0(pageKey)
            }
            // Page count is content.size; PageContentLambda kind 2 receives the same content list,
            // and the pageKey function is created once and kept through composer.n0.
            D7.b.c(
                itemCount, pagerModifier, pagerState, pageSpacing, null, pageAlignment, null, pageKey as Function1<*, *>,
                false, v0.d_2.d(-1586698062, PageContentLambda(2, content), composer), composer, 102260784, 680
            )
            if (content.size > 1) {
                // Page indicator dots, the current page drawn wider and opaque
                composer.c0(-593356530)
                val centerAlignment = A0.d_2.D
                val rowModifier = y6.d_2.d0(HorizontalAlignElement(centerAlignment), 0.0f, spacing, 0.0f, 0.0f, 13)
                val rowPolicy = O.X_2.a(O.k_2.g(6f), A0.d_2.A, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = A0.a_2.c(rowModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.q0()
                }
                n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
                n0.c_2.C(rowLocalMap, setLocalMap, composer)
                if (composer.S || composer.P() != rowKeyHash) {
                    A5.e_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                n0.c_2.C(rowMaterialized, setModifier, composer)
                composer.c0(137719796)
                val dotCount = content.size
                // Example with 3 banners and pagerState.l() = 1: dots 0 and 2 get 5 for both
                // sizes. Dot 1 builds its modifier with 5 and then passes 12 to d_2.r. The
                // selected dot uses H0.u.b, the others H0.u.c(0.1f, H0.u.b).
                for (i4 in 0 until dotCount) {
                    val selected = pagerState.l() == i4
                    var dotSize = 5f
                    val dotModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion, dotSize)
                    if (selected) {
                        dotSize = 12f
                    }
                    O.p_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.r(dotModifier, dotSize),
                            if (selected) H0.u.b else H0.u.c(0.1f, H0.u.b),
                            W.h_2.a
                        ),
                        composer,
                        0
                    )
                }
                A5.e_2.A(composer, false, true, false)
            } else {
                // With exactly one banner no dots are drawn; a group is opened and closed under
                // its own key with nothing inside.
                composer.c0(-617746741)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.c0(-1456769318)
        }
        composer.p(false)
        // After running the body the restart object gets A0.o_2.a; after a skip it gets the
        // caller's modifier.
        resolvedModifier = modifierCompanion
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = GroupRestartLambda(resolvedModifier, bannerList, onClick, changed, 22)
    }
}

fun ShortcutItem(item: String, bannerDef: DiscoverDefinition, composer: n0.s_2, changed: Int) {
    composer.e0(-1650487165)
    // item maps through composer.f to 2 or 4 and bannerDef through composer.h to 16 or 32. 0x13
    // keeps bits 0, 1 and 4, so the test below is false only for 2 and 16 with bit 0 clear, which
    // gives 18.
    val dirty = changed or (if (composer.f(item)) 4 else 2) or (if (composer.h(bannerDef)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // Mood, Test and Article each pick their own integer id, passed to z6.f_2.V; matching is
        // exact and case-sensitive, and any other string gets the last id.
        val useDarkIcons = when (item) {
            "Mood" -> 2131231076
            "Test" -> 2131231079
            "Article" -> 2131231075
            else -> 2131231077
        }
        val centerAlignment = A0.d_2.D
        val columnPolicy = O.t.a(O.k_2.b, centerAlignment, composer, 48)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val modifierCompanion = A0.o_2.a
        val materialized = A0.a_2.c(modifierCompanion, composer)
        val nodeConstructor: Z0.C_2 = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(columnPolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setKeyHash = Z0.i_2.f
        if (composer.S || composer.P() != keyHash) {
            A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val painter: M0.c_2 = z6.f_2.V(useDarkIcons, 0, composer)
        val iconModifier = androidx.compose.foundation.layout.d_2.o(modifierCompanion, 64f)
        // The callback DispatchedCallback(26, bannerDef, item) is rebuilt when item's slot is 4,
        // composer.h(bannerDef) is true, or composer.P returned n0.m_2.a. Example: changed = 0
        // with item's check true gives slot 4, so a new callback is stored.
        val invalid = ((dirty and 0xe) == 4) or composer.h(bannerDef)
        var onIconClick = composer.P()
        if (invalid || onIconClick === n0.m_2.a) {
            onIconClick = DispatchedCallback(26, bannerDef, item)
            composer.n0(onIconClick)
        }
        // The click callback goes only with the icon's 64f modifier through o6.c_2.C, not with the
        // title below.
        h.a_2.c(
            painter, null, o6.c_2.C(3, iconModifier, onIconClick as Function0<*>, false), null, null, 0.0f, null,
            composer, 48, 120
        )
        val modifier = y6.d_2.d0(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13)
        // Title is bannerDef.shortcutTitle as given, styled from AppFonts.captionFont with H0.u.b
        // and com.bumptech.glide.f_2.M(13).
        j0.z1_2.b(
            bannerDef.shortcutTitle, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(
                AppFonts.captionFont, H0.u.b, com.bumptech.glide.f_2.M(13), null, 0L, null, 0, 0L, null, null, null,
                16777212
            ),
            composer, 0, 0, 65532
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // Restart object keeps item, the caller's original changed, kind 18 and bannerDef.
        scope.d = ItemRestartLambda(item, changed, 18, bannerDef)
    }
}

/**
 * A null colorHex returns defaultColor at once. Each return path first calls
 * composer.c0(680557848) and then composer.p(false).
 */
fun parseColorOrDefault(colorHex: String?, defaultColor: Long, composer: n0.s_2): Long {
    composer.c0(680557848)
    if (colorHex == null) {
        composer.p(false)
        return defaultColor
    }
    // android.graphics.Color.parseColor throws IllegalArgumentException for input such as "not a
    // color", and the catch returns defaultColor. "#FF0000" parses to an Int that H0.q_2.c turns
    // into the returned Long.
    val color: Long = try {
        H0.q_2.c(Color.parseColor(colorHex))
    } catch (e: Exception) {
        defaultColor
    }
    composer.p(false)
    return color
}
