/*
 * Holds helpers for reading state values, two composable layout hosts, a fixed badge list, JSON
 * model-spec parsing and parcel unmarshalling. The two hosts follow the same composer sequence:
 * compute change flags, open a node, set measure policy, composition locals, hash and modifier,
 * emit content, close the node, then register a lambda for recomposition. parseModelSpec turns a
 * JSON object into a z6.d_2, or null on failure. unmarshallParcelable rebuilds an object from raw
 * parcel bytes through a caller-supplied creator.
 */
package android.support.v4.media.session

import android.os.Parcel
import app.handlers.WeekConfig
import app.ui.callbacks.ComposeLambdaDispatcher
import hosts.ContentHostLambda
import org.json.JSONException
import org.json.JSONObject
import app.rating.RatingStep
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
 * The value must be a Number, or the cast throws; fractions are truncated, so 3.7 becomes 3.
 */
fun getStateIntValue(state: app.core2.Z_2): Int = (state.value as Number).toInt()

fun ContentHost(modifier: A0.r_2, content: v0.c_2, composer: n0.s_2, changed: Int) {
    composer.e0(-1854833411)
    // Bit 4 marks a changed modifier and bit 2 an unchanged one; the caller's changed bits are
    // OR-ed on top.
    var flags = (if (composer.f(modifier)) 4 else 2) or changed
    if (composer.S(flags and 1, (flags and 0x13) != 18)) {
        var remembered = composer.P()
        // The measure policy is created only on the first pass, while the slot still holds
        // n0.m_2.a; storing it with n0 lets later passes reuse the same object.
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
        // When composer.S is true, a new node is built with factory2; otherwise q0 is called
        // instead.
        if (composer.S) composer.k(factory2) else composer.q0()
        n0.c_2.C(measureLayout, Z0.i_2.e, composer)
        n0.c_2.C(compositionLocalMap, Z0.i_2.d, composer)
        val setter = Z0.i_2.f
        // The hash setter runs only while inserting or when the stored value differs from the
        // current hash, so unchanged passes skip it.
        if (composer.S || composer.P() != hashCode) {
            A5.e_2.x(hashCode, composer, hashCode, setter)
        }
        n0.c_2.C(chainedModifier, Z0.i_2.c, composer)
        content.invoke(composer, 6)
        composer.p(true)
    } else composer.V()
    // The lambda captures the original arguments and changed value, so a later recomposition calls
    // ContentHost again with the same inputs.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = ContentHostLambda(modifier, content, changed, 2)
    }
}

fun PaddedText(text: String?, config: WeekConfig, composer: n0.s_2, changed: Int) {
    composer.e0(-1620926181)
    // Text adds bit 4 if changed, else 2; config adds 32 if changed, else 16.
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
        // Masking with 0xe forwards only the text-related change bits to the text call.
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
 * Always six badges, in this fixed order from three days up to two months.
 */
fun getAllCategories(): List<ApexStreakBadge> = listOf(
    ThreeDaysLabeled,
    WeekLabeled,
    FortnightLabeled,
    ThreeWeeksLabeled,
    MonthLabeled,
    TwoMonthsLabeled
)

/**
 * Returns null for null input, or when use_case, asset_uri, version_id or thresholds is missing,
 * since those getters throw and the outer catch returns null; rules_uri may be absent and defaults
 * to null.
 */
fun parseModelSpec(json: JSONObject?): z6.d_2? {
    if (json == null) return null
    return try {
        val useCase = json.getString("use_case")
        val assetUri = json.getString("asset_uri")
        val rulesUri = json.optString("rules_uri", null)
        val versionId = json.getInt("version_id")
        val modelManager = z6.e_2.a
        val jsonArray = json.getJSONArray("thresholds")
        // Threshold parsing runs under the SDK's crash handler; any failure leaves the thresholds null.
        var thresholds: FloatArray? = null
        // Thresholds are parsed only when J6.a_2.b returns false for both the class and
        // modelManager; otherwise they stay null.
        if (!J6.a_2.b(z6.e_2::class.java)) {
            try {
                if (!J6.a_2.b(modelManager) && jsonArray != null) {
                    try {
                        val values = FloatArray(jsonArray.length())
                        var index = 0
                        val count = jsonArray.length()
                        while (index < count) {
                            try {
                                // A JSONException leaves that entry at 0f. A non-numeric string
                                // such as "x" throws NumberFormatException instead, which the
                                // catch at 132 handles, so the whole array becomes null.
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

/**
 * The position is reset to 0 after unmarshall, so the creator reads from the start. The parcel is
 * recycled in finally, even when the creator throws.
 */
fun <T> unmarshallParcelable(bytes: ByteArray, creator: (Parcel) -> T): T {
    val parcel = Parcel.obtain()
    return try {
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        creator(parcel)
    } finally {
        parcel.recycle()
    }
}
