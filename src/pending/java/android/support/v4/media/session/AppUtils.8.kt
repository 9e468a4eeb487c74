package android.support.v4.media.session

import android.os.Parcel
import app.handlers.ParamsLambda
import app.handlers.WeekConfig
import constraints.ClickCallback
import constraints.DismissCallback
import constraints.ExpandCallback
import app.ui.callbacks.ComposeLambdaDispatcher
import hosts.ContentHostLambda
import org.json.JSONException
import org.json.JSONObject
import app.ui.premium.PremiumScreenContent
import app.rating.RatingStep
import app.lambdas.SkuInfoWrapper
import app.period.ApexStreakBadge
import app.period.FortnightLabeled
import app.period.MonthLabeled
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeksLabeled
import app.period.TwoMonthsLabeled
import app.period.WeekLabeled

// State readers, the SKU option composable, a padded text, a category list,
// and JSON and parcel parsing helpers.

fun getStateValue(state: app.core2.Z_2): RatingStep =
    state.value as RatingStep

/**
 * Any Number is accepted and truncated, so 3.7 gives 3. A non-numeric value throws
 * ClassCastException.
 */
fun getStateIntValue(state: app.core2.Z_2): Int = (state.value as Number).toInt()

fun ContentHost(modifier: A0.r_2, content: v0.c_2, composer: n0.s_2, changed: Int) {
    composer.e0(-1854833411)
    var flags = (if (composer.f(modifier)) 4 else 2) or changed
    if (composer.S(flags and 1, (flags and 0x13) != 18)) {
        var remembered = composer.P()
        if (remembered === n0.m_2.a) {
            remembered = app.coroutine4.G_2.a
            composer.n0(remembered)
        }
        val measureLayout = remembered as X0.O_2
        val hashCode = composer.T.hashCode()
        val compositionLocalMap = composer.l()
        val chainedModifier = A0.a_2.c(modifier, composer)
        val factory2 = Z0.i_2.b
        composer.g0()
        if (composer.S) composer.k(factory2) else composer.q0()
        n0.c_2.C(measureLayout, Z0.i_2.e, composer)
        n0.c_2.C(compositionLocalMap, Z0.i_2.d, composer)
        val setter = Z0.i_2.f
        // The hash is written only on insertion or when it differs from the stored one.
        if (composer.S || composer.P() != hashCode) {
            A5.e_2.x(hashCode, composer, hashCode, setter)
        }
        n0.c_2.C(chainedModifier, Z0.i_2.c, composer)
        content.invoke(composer, 6)
        composer.p(true)
    } else composer.V()
    // When a scope is returned, it re-runs this function with the same arguments.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = ContentHostLambda(modifier, content, changed, 2)
    }
}

fun SkuOptionItem(
    modifier: A0.r_2,
    skuWrapper: SkuInfoWrapper,
    label: String?,
    onClick: () -> Unit,
    onSecondary: () -> Unit,
    onThird: () -> Unit,
    composer: n0.s_2,
    changed: Int,
    changed1: Int,
) {
    composer.e0(771650354)
    var clickModifier = changed or 6
    if ((changed and 0x30) == 0) clickModifier = clickModifier or (if (composer.f(skuWrapper)) 32 else 16)
    if ((changed and 0x180) == 0) clickModifier = clickModifier or (if ((changed1 and 4) == 0) { if (composer.f(label)) 256 else 128 } else 128)
    if ((changed and 0xc00) == 0) clickModifier = clickModifier or (if (composer.h(onClick)) 2048 else 1024)
    if ((changed and 0x6000) == 0) clickModifier = clickModifier or (if (composer.h(onSecondary)) 16384 else 8192)
    if ((0x30000 and changed) == 0) clickModifier = clickModifier or (if (composer.h(onThird)) 131072 else 65536)
    var label2 = label
    val resolvedModifier: A0.r_2
    // Drawing is skipped only when the stored flags show no argument changed. Otherwise the whole
    // body runs again.
    if (composer.S(clickModifier and 1, (0x12493 and clickModifier) != 74898)) {
        composer.X()
        // The passed modifier is kept only while skipping defaults; otherwise the plain modifier is used.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            resolvedModifier = modifier
        } else {
            // Bit 4 of changed1 marks the label as defaulted, so it is replaced by the value
            // looked up with this fixed id.
            if ((changed1 and 4) != 0) label2 = C1.a_2.O(2131953668, composer)
            resolvedModifier = A0.o_2.a
        }
        composer.q()
        val clickModifier2 = A0.a_2.a(
            androidx.compose.foundation.a_2.b(
                resolvedModifier.f(androidx.compose.foundation.layout.d_2.c),
                H0.u.c(0.87f, H0.u.b),
                H0.q_2.b_3
            ),
            O.j0_2(3)
        )
        val alignment = A0.d_2.a
        val measurePolicy = O.p_2.d(alignment, false)
        val hashCode2 = composer.T.hashCode()
        val compositionLocalMap2 = composer.l()
        val chainedModifier2 = A0.a_2.c(clickModifier2, composer)
        val factory3 = Z0.i_2.b
        composer.g0()
        if (composer.S) composer.k(factory3) else composer.q0()
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(compositionLocalMap2, Z0.i_2.d, composer)
        val setter2 = Z0.i_2.f
        if (composer.S || composer.P() != hashCode2) {
            A5.e_2.x(hashCode2, composer, hashCode2, setter2)
        }
        n0.c_2.C(chainedModifier2, Z0.i_2.c, composer)
        val f = androidx.compose.foundation.layout.b.a.a(A0.o_2.a, A0.d_2.e)
        W2.a_2.v(-1003410150, 212064437, composer, false)
        val layoutDirection = composer.j(a1.j0_2.h) as w1.c_2
        var h = composer.P()
        val empty = n0.m_2.a
        val dropdownExpanded = (if (h === empty) W2.a_2.e(layoutDirection, composer) else h) as C1.s_2

        h = composer.P()
        val constraintLayoutScope = (if (h === empty) W2.a_2.c(composer) else h) as C1.j_2

        h = composer.P()
        // The selection flag starts false and is stored on the first pass, so later passes keep
        // the same state object.
        if (h === empty) { h = n0.c_2.x(false); composer.n0(h) }
        val selectedState = h as app.core2.Z_2

        h = composer.P()
        val detailsState = (if (h === empty) W2.a_2.d(constraintLayoutScope, composer) else h) as C1.m_2

        h = composer.P()
        val setExpanded = (if (h === empty) W2.a_2.s(Unit, app.core2.V_2.c, composer) else h) as app.core2.Z_2

        val composed = composer.h(dropdownExpanded)
        val constChanged = composer.d(257)
        h = composer.P()
        // The callback is rebuilt whenever dropdownExpanded changes, so it never holds an earlier
        // instance.
        if ((composed or constChanged) || h === empty) {
            h = ExpandCallback(setExpanded, dropdownExpanded, detailsState, selectedState, 16)
            composer.n0(h)
        }
        val dismissCallback = h as X0.O_2

        h = composer.P()
        // Built once, which stays valid only because selectedState and detailsState are themselves
        // kept across passes.
        if (h === empty) { h = DismissCallback(selectedState, detailsState, 16); composer.n0(h) }
        val wrapper = h as () -> Unit

        val clickCallback = composer.h(dropdownExpanded)
        h = composer.P()
        if (clickCallback || h === empty) {
            h = ClickCallback(dropdownExpanded, 16)
            composer.n0(h)
        }
        val clickable = h1.l_2.a(f, false, h as (Any?) -> Unit)

        X0.h0_2.a(
            clickable,
            v0.d_2.d(
                1200550679,
                PremiumScreenContent(setExpanded, constraintLayoutScope, wrapper, onSecondary, onClick, label2, skuWrapper, onThird),
                composer
            ),
            dismissCallback,
            composer,
            48
        )
        composer.p(false)
        composer.p(true)
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        // The restart lambda gets the resolved modifier and label, so a later pass reuses them
        // instead of the raw arguments.
        scopeUpdate.d = ParamsLambda(resolvedModifier, skuWrapper, label2, onClick, onSecondary, onThird, changed, changed1, 1)
    }
}

fun PaddedText(text: String?, config: WeekConfig, composer: n0.s_2, changed: Int) {
    composer.e0(-1620926181)
    var padding = changed or (if (composer.f(text)) 4 else 2) or (if (composer.f(config)) 32 else 16)
    if (composer.S(padding and 1, (padding and 0x13) != 18)) {
        val modifier = A0.o_2.a
        val padded = androidx.compose.foundation.layout.d_2.f(modifier, 20)
        val alignment = A0.d_2.a
        val measurePolicy = O.p_2.d(alignment, false)
        val hashCode2 = composer.T.hashCode()
        val compositionLocalMap2 = composer.l()
        val chainedModifier2 = A0.a_2.c(padded, composer)
        val factory3 = Z0.i_2.b
        composer.g0()
        if (composer.S) composer.k(factory3) else composer.q0()
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(compositionLocalMap2, Z0.i_2.d, composer)
        val setter = Z0.i_2.f
        if (composer.S || composer.P() != hashCode2) {
            A5.e_2.x(hashCode2, composer, hashCode2, setter)
        }
        n0.c_2.C(chainedModifier2, Z0.i_2.c, composer)
        // Only the text's flag bits (0xe) are passed on; the config flags stay here.
        j0.z1_2.b(
            text,
            androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.e),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            config.textStyle,
            composer,
            padding and 0xe,
            0, 65532
        )
        composer.p(true)
    } else composer.V()
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeLambdaDispatcher(text, changed, 1, config)
    }
}

/**
 * A new list is built on each call, ordered from the shortest period to the longest.
 */
fun getAllCategories(): List<ApexStreakBadge> = listOf(
    ThreeDaysLabeled,
    WeekLabeled,
    FortnightLabeled,
    ThreeWeeksLabeled,
    MonthLabeled,
    TwoMonthsLabeled
)

fun parseModelSpec(json: JSONObject?): z6.d_2? {
    if (json == null) return null
    // Missing or mistyped use_case, asset_uri, version_id or thresholds makes the whole spec null.
    // A missing rules_uri only gives a null rulesUri.
    return try {
        val useCase = json.getString("use_case")
        val assetUri = json.getString("asset_uri")
        val rulesUri = json.optString("rules_uri", null)
        val versionId = json.getInt("version_id")
        val modelManager = z6.e_2.a
        val jsonArray = json.getJSONArray("thresholds")
        // Threshold parsing runs under the SDK's crash handler; any failure leaves the thresholds null.
        var thresholds: FloatArray? = null
        // If this check reports true, threshold parsing is skipped and the spec is built with null
        // thresholds.
        if (!J6.a_2.b(z6.e_2::class.java)) {
            try {
                if (!J6.a_2.b(modelManager) && jsonArray != null) {
                    try {
                        val values = FloatArray(jsonArray.length())
                        var index = 0
                        val count = jsonArray.length()
                        while (index < count) {
                            try {
                                // A non-numeric entry throws NumberFormatException rather than
                                // JSONException, so the per-entry catch misses it and the outer
                                // handler drops every threshold. For example, ["0.5","x"] yields
                                // null, not [0.5, 0].
                                values[index] = jsonArray.getString(index).toFloat()
                            } catch (_: JSONException) {
                            }
                            index += 1
                        }
                        thresholds = values
                    } catch (e: Throwable) {
                        J6.a_2.a(e, modelManager)
                        thresholds = null
                    }
                }
            } catch (e: Throwable) {
                J6.a_2.a(e, z6.e_2::class.java)
                thresholds = null
            }
        }
        z6.d_2(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (_: Exception) {
        null
    }
}

fun <T> unmarshallParcelable(bytes: ByteArray, creator: (Parcel) -> T): T {
    val parcel = Parcel.obtain()
    return try {
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so it must be reset before
        // the creator reads.
        parcel.setDataPosition(0)
        creator(parcel)
    } finally {
        parcel.recycle()
    }
}
