// More of com/bumptech/glide/AppHelpers.kt (the R8 bag f_2): lowered app composables of the offer/paywall,
// guide question and mood-reason screens, price/discount/choice mappings, the habit repeat description (needs
// the absent reminder and date-format helpers) and the image loader factory. Only
// pending files call them and they need classes absent from the first commit; moved verbatim, to go back with
// their callers.
package com.bumptech.glide

import E6.L_2
import N7.B_2
import O.X_2
import O.a0_2
import O.t
import X0.O_2
import X0.h0_2
import app.coroutine.work.j0_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import actions.NextClickHandler
import aspect.AspectRatioAnimation
import banner.BannerContent
import billing.SkuWrapper
import canvas.DrawActions
import cards.CardDimens
import chips.NameChipsContent
import clicks.NextClick
import constraint.ConstraintMeasurePolicy
import constraint.ConstraintRemeasure
import constraint.ConstraintSemantics
import countdown.CountdownContent
import dates.DateFormats
import editor.DescriptionEditor
import effects.ScaleLayer
import flow.ChipFlow
import guide.GuideRoute
import guide.QuestionRoute
import guide.RouteTitles
import alarm.schedule.repeat.RepeatType
import app.ui.lambdas.z1_2
import kotlinx.coroutines.CoroutineScope
import l6.r_2
import life.enerjoy.alarm.schedule.db.RoomHabit
import mood.MoodType
import mood.VisibilityEffect
import app.core2.O0_2
import app.core2.V_2
import app.core2.Z_2
import app.core2.s_2
import offers.OfferSkus
import offers.OfferState
import offers.OfferType
import offers.ShownOffer
import options.Choice
import pages.OfferPages
import paywall.DiscountTag
import paywall.PaymentOption
import paywall.PaywallState
import paywall.PromoLabel
import pricing.PriceConfig
import pricing.PriceConfigs
import pulse.PulseEffect
import question.QuestionPageContent
import reasons.ReasonPages
import reminders.Reminders
import screen.SizeType
import screen.UiSizes
import strings.AppStrings
import suggestions.NameSuggestions
import theme.AppColors
import theme.AppFonts
import ticker.CountdownTicker
import timer.OfferLayout
import timer.TimeParts
import H0.q_2
import I.E_2
import android.graphics.Path
import android.os.Build
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import events.EventRecord
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import keys.StoreKeys
import keys.Stores
import kotlin.math.roundToInt
import app.core2.E0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import storage.KeyValueStore


/**
 * Looks up the constant named by paymentType(). A null name, or a name no constant has (valueOf
 * throws and the catch keeps the default), gives PaymentOption.NoPaymentNow.
 */
fun PriceConfig.toPaymentOption(): PaymentOption {
    val name = paymentType()
    var option = PaymentOption.NoPaymentNow
    try {
        option = if (name != null) PaymentOption.valueOf(name) else option
    } catch (e: Exception) {
    }
    return option
}

/**
 * Scans DiscountTag constants in declaration order and returns the first whose key equals
 * discountTag(). When no key matches, the result is DiscountTag.Off.
 */
fun PriceConfig.toDiscountTag(): DiscountTag {
    val tag = DiscountTag.values().firstOrNull { it.key == discountTag() }
    return tag ?: DiscountTag.Off
}

/**
 * Picks the label by ordinal, so reordering Choice constants changes each one's text. Any ordinal
 * above 2 throws NoWhenBranchMatchedException.
 */
fun Choice.label(): String = when (ordinal) {
    0 -> AppStrings.get(2131952579)
    1 -> AppStrings.get(2131952580)
    2 -> AppStrings.get(2131952578)
    else -> throw NoWhenBranchMatchedException()
}

fun dismissIcon(modifier: A0.r_2, onClick: () -> Unit, composer: s_2, changed: Int) {
    composer.e0(-2028519171)
    // dirty adds 4 or 2 for modifier and 32 or 16 for onClick on top of changed. With changed = 0
    // and both lower values, dirty is 18, and masking with 0x13 (bits 0, 1 and 4) keeps 18, so the
    // comparison is false. A restart passes changed or 1, giving 19, which never equals 18.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        // onClick's result is read back from bits 0x70 rather than checked again. The lambda is
        // rebuilt only when those bits equal 32 or P() returns the value held in empty; otherwise
        // the earlier lambda object is reused.
        val onClickChanged = (dirty and 0x70) == 32
        var clickAction = composer.P()
        val empty = n0.m_2.a
        if (onClickChanged || clickAction === empty) {
            clickAction = { onClick.invoke() }
            composer.n0(clickAction)
        }
        val boxModifier = androidx.compose.foundation.layout.d_2.o(
            o6.c_2.C(3, modifier, clickAction as () -> Unit, false), 44f
        )
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        // The same node sequence recurs for every layout in this file. It takes the hash, locals
        // and materialized modifier, then calls k(constructor) when composer.S is true or q0()
        // otherwise. Measure policy, local map and modifier then each go through n0.c_2.C with the
        // matching Z0.i_2 field. The hash step runs only when composer.S is true or P() differs
        // from hash.
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(boxModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != hash) {
            A5.e_2.x(hash, composer, hash, setHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val fill = androidx.compose.foundation.layout.d_2.c
        var drawAction = composer.P()
        // DrawActions(7) captures no argument of this function, so it is built once, when the slot
        // is empty, and never rebuilt.
        if (drawAction === empty) {
            drawAction = DrawActions(7)
            composer.n0(drawAction)
        }
        d_2.b(fill, drawAction as Function1<Any?, Unit>, composer, 54)
        val iconModifier = androidx.compose.foundation.layout.b.a.a(A0.o_2.a, A0.d_2.e)
        h.a_2.c(z6.f_2.V(2131230861, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The lambda in scope.d calls this function again with the same arguments and changed or
        // 1, setting bit 0 so the skip test fails.
        scope.d = { c: s_2, _: Int -> dismissIcon(modifier, onClick, c, changed or 1) }
    }
}

/**
 * Has the same argument bits and skip test as dismissIcon. One node combines the remembered
 * onClick lambda, the values 200 and 375 passed to w6.u.I, 64, and the color (22, 22, 26, 255).
 * Inside it sits a centered resource label at spOf(16) in AppFonts.bold.
 */
fun primaryTextButton(modifier: A0.r_2, onClick: () -> Unit, composer: s_2, changed: Int) {
    composer.e0(1922543680)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val onClickChanged = (dirty and 0x70) == 32
        var clickAction = composer.P()
        if (onClickChanged || clickAction === n0.m_2.a) {
            clickAction = { onClick.invoke() }
            composer.n0(clickAction)
        }
        val buttonModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.d_2.r(
                    o6.c_2.C(3, modifier, clickAction as () -> Unit, false),
                    w6.u.I(200.0f, 375.0f, composer)
                ), 64f
            ),
            q_2.d(22, 22, 26, 255), W.h_2.a
        )
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(buttonModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != hash) {
            A5.e_2.x(hash, composer, hash, setHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val textModifier = androidx.compose.foundation.layout.b.a.a(A0.o_2.a, A0.d_2.e)
        val label = C1.a_2.O(2131952097, composer)
        z1_2.b(
            label, textModifier, H0.u.e, spOf(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            AppFonts.bold, composer, 3456, 1572864, 65520
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int -> primaryTextButton(modifier, onClick, c, changed or 1) }
    }
}

/**
 * Shows a countdown built on one value created from 60000. TimeParts splits it three ways with
 * selectors 8, 9 and 10. A CountdownTicker on the same value is passed to n0.c_2.h with the key
 * Unit. The pieces are placed by ConstraintMeasurePolicy, with an item width tied to the screen
 * width.
 */
fun countdownTimer(modifier: A0.r_2, composer: s_2, changed: Int) {
    composer.e0(262829317)
    // Only the modifier is checked (4 or 2). Mask 3 keeps bits 0 and 1, so skipping needs 2 there
    // and bit 0 clear.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val remainingSlot = composer.P()
        val empty = n0.m_2.a
        // The remaining value comes from the slot or is created through p0.c_2.l from 60000. The
        // three TimeParts and the ticker below all wrap this one object.
        val remaining = (if (remainingSlot === empty) p0.c_2.l(60000, composer) else remainingSlot) as Z_2
        var minutesSlot = composer.P()
        if (minutesSlot === empty) {
            // Each TimeParts is created only while its slot is empty and never rebuilt, since it
            // depends only on remaining.
            minutesSlot = n0.c_2.q(TimeParts(8, remaining))
            composer.n0(minutesSlot)
        }
        val minutes = minutesSlot as O0_2
        var secondsSlot = composer.P()
        if (secondsSlot === empty) {
            secondsSlot = n0.c_2.q(TimeParts(9, remaining))
            composer.n0(secondsSlot)
        }
        val seconds = secondsSlot as O0_2
        var millisSlot = composer.P()
        if (millisSlot === empty) {
            millisSlot = n0.c_2.q(TimeParts(10, remaining))
            composer.n0(millisSlot)
        }
        val millis = millisSlot as O0_2
        var ticker = composer.P()
        if (ticker === empty) {
            ticker = CountdownTicker(remaining, null, 6)
            composer.n0(ticker)
        }
        n0.c_2.h(Unit, ticker as suspend CoroutineScope.() -> Unit, composer)
        // itemWidth is 11.8 % of Configuration.screenWidthDp; a 360 dp screen gives 42.48. It
        // follows the configuration read during composition, not the measured width of this
        // layout.
        val itemWidth = (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp * 0.118f
        val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        composer.c0(-1003410150)
        composer.c0(212064437)
        composer.p(false)
        // Measurer, scope, remeasure flag, constraint set and content tracker sit in consecutive
        // slots. ConstraintMeasurePolicy, ConstraintRemeasure and ConstraintSemantics all receive
        // these same instances, so they keep referring to each other across recompositions.
        val density = composer.j(j0_2.h) as w1.c_2
        val measurerSlot = composer.P()
        val measurer = (if (measurerSlot === empty) W2.a_2.e(density, composer) else measurerSlot) as C1.s_2
        val scopeSlot = composer.P()
        val constraintScope = (if (scopeSlot === empty) W2.a_2.c(composer) else scopeSlot) as C1.j_2
        var remeasureSlot = composer.P()
        if (remeasureSlot === empty) {
            remeasureSlot = n0.c_2.x(false)
            composer.n0(remeasureSlot)
        }
        val remeasureRequested = remeasureSlot as Z_2
        val setSlot = composer.P()
        val constraintSet = (if (setSlot === empty) W2.a_2.d(constraintScope, composer) else setSlot) as C1.m_2
        val trackerSlot = composer.P()
        val contentTracker = (if (trackerSlot === empty) W2.a_2.s(Unit, V_2.c, composer) else trackerSlot) as Z_2
        // The measure policy is rebuilt when composer.h(measurer) or composer.d(257) reports true,
        // or when its slot is empty. ConstraintRemeasure is built once, and ConstraintSemantics
        // follows only the measurer check.
        val measurerChanged = composer.h(measurer) or composer.d(257)
        var policySlot = composer.P()
        if (measurerChanged || policySlot === empty) {
            policySlot = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 14)
            composer.n0(policySlot)
        }
        val measurePolicy = policySlot as O_2
        var remeasureAction = composer.P()
        if (remeasureAction === empty) {
            remeasureAction = ConstraintRemeasure(remeasureRequested, constraintSet, 14)
            composer.n0(remeasureAction)
        }
        val onHelpersChanged = remeasureAction as () -> Unit
        val semanticsChanged = composer.h(measurer)
        var semantics = composer.P()
        if (semanticsChanged || semantics === empty) {
            semantics = ConstraintSemantics(measurer, 14)
            composer.n0(semantics)
        }
        // CountdownContent gets contentTracker, constraintScope, the remeasure action, itemWidth
        // and the three time parts. h0_2.a joins it with the semantics-wrapped full-width modifier
        // and the measure policy.
        h0_2.a(
            h1.l_2.a(fillWidth, false, semantics as Function1<Any?, Unit>),
            v0.d_2.d(
                1200550679,
                CountdownContent(contentTracker, constraintScope, onHelpersChanged, itemWidth, minutes, seconds, millis),
                composer
            ),
            measurePolicy, composer, 48
        )
        composer.p(false)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int -> countdownTimer(modifier, c, changed or 1) }
    }
}

/**
 * Places exactly two price cards in one row, with card dimensions chosen by screen size type. A
 * tap is reported as onSelect(index, sku).
 */
fun priceCards(
    priceConfigs: List<PriceConfig>,
    selectedSkuWrapper: SkuWrapper,
    skusInfo: ArrayList<SkuWrapper>,
    onSelect: (Int, SkuWrapper) -> Unit,
    composer: s_2,
    changed: Int,
) {
    composer.e0(1177761386)
    val companion = A0.o_2.a
    // Slots are checked only when changed leaves them at zero: the bare modifier (4/2),
    // priceConfigs (32/16), selectedSkuWrapper (256/128), skusInfo (2048/1024) and onSelect
    // (16384/8192). Skipping needs all lower values, 2 + 16 + 128 + 1024 + 8192 = 9362, after
    // masking with 0x2493.
    var dirty = if ((changed and 6) == 0) (if (composer.f(companion)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(priceConfigs)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(selectedSkuWrapper)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(skusInfo)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onSelect)) 16384 else 8192)
    }
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val uiSize = UiSizes.current
        // ShortType1 screens get CardDimens(129, 26, 9, 3); every other size type gets
        // CardDimens(140, 26, 12, 6).
        val dimens = if (uiSize.sizeType() == SizeType.ShortType1) {
            CardDimens(129f, 26f, 9f, 3f)
        } else {
            CardDimens(140f, 26f, 12f, 6f)
        }
        val horizontalPadding = 21f
        // The row is full width and dimens.cardHeight tall. horizontalPadding, 21, is passed for
        // both sides and 0 for top and bottom.
        val rowModifier = y6.d_2.d0(
            androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.d_2.d(companion, 1.0f), dimens.cardHeight
            ),
            horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
        )
        val rowPolicy = X_2.a(O.k_2.g(8f), A0.d_2.z, composer, 6)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(rowModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(rowPolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != hash) {
            A5.e_2.x(hash, composer, hash, setHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        composer.c0(1172835005)
        // The loop always makes two cards. Configs come from priceConfigs when the index exists,
        // otherwise from the same index of PriceConfigs.defaults. With one supplied config, for
        // example, card 1 uses defaults[1].
        for (index in 0 until 2) {
            // Missing entries fall back to the default configs.
            val config = (if (index >= 0 && index < priceConfigs.size) priceConfigs[index]
            else (PriceConfigs.defaults.value as List<*>)[index]) as PriceConfig
            // skusInfo has no fallback, so it must hold at least two entries or indexing throws.
            val sku = skusInfo[index]
            val fillHeight = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            // Both cards carry a LayoutWeightElement with weight 1 and fill true, so they get
            // equal shares of the row.
            val weighted = fillHeight.f(LayoutWeightElement(1.0f, true))
            val selected = selectedSkuWrapper == sku
            // The per-card lambda is rebuilt when onSelect's bits equal 16384 or the composer
            // reports index or sku as changed. Because it captures both, each card reports its own
            // pair.
            val invalid = ((0xe000 and dirty) == 16384) or composer.d(index) or composer.f(sku)
            var clickAction = composer.P()
            if (invalid || clickAction === n0.m_2.a) {
                clickAction = { onSelect.invoke(index, sku) }
                composer.n0(clickAction)
            }
            // changed = 0 makes priceCard check every one of its arguments itself.
            priceCard(weighted, config, sku, selected, dimens, clickAction as () -> Unit, composer, 0)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int ->
            priceCards(priceConfigs, selectedSkuWrapper, skusInfo, onSelect, c, changed or 1)
        }
    }
}

/**
 * Places BannerContent, built from state, highlighted, onClick and index, inside an animated
 * container. Its first argument is visible, and its enter and exit values come from F.M_2.d and
 * F.M_2.f.
 */
fun animatedBanner(
    modifier: A0.r_2,
    visible: Boolean,
    state: PaywallState,
    highlighted: Boolean,
    index: Int,
    onClick: () -> Unit,
    composer: s_2,
    changed: Int,
) {
    composer.e0(719096867)
    // The constant 6 settles the modifier slot. visible adds 32/16, state's ordinal 256/128,
    // highlighted 2048/1024 and index 16384/8192. onClick gets no computed bits, so bit 65536 must
    // come from changed. The skip case 65536|6|16|128|1024|8192 masks to 74898.
    val dirty = changed or 6 or (if (composer.g(visible)) 32 else 16) or
        (if (composer.d(state.ordinal)) 256 else 128) or (if (composer.g(highlighted)) 2048 else 1024) or
        (if (composer.d(index)) 16384 else 8192)
    val actualModifier: A0.r_2
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        val enter = F.M_2.d(null, 3)
        val exit = F.M_2.f(null, 3)
        val content = v0.d_2.d(-1811019189, BannerContent(state, highlighted, onClick, index), composer)
        val companion = A0.o_2.a
        // (dirty shr 3) and 0xe moves visible's bits into the first slot, turning 32 into 4 and 16
        // into 2. The callee thus sees visible's change state as that of its own first argument.
        androidx.compose.animation.b.d(
            visible, companion, enter, exit, null, content, composer, ((dirty shr 3) and 0xe) or 0x30db0, 16
        )
        actualModifier = companion
    } else {
        composer.V()
        actualModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int ->
            animatedBanner(actualModifier, visible, state, highlighted, index, onClick, c, changed)
        }
    }
}

/**
 * Nests layout nodes for the mood reason screen: a top row with back and close actions, a title
 * chosen by mood, and reasons split into pages of twelve with one indicator each. Below them come
 * a description area whose tap calls onDescriptionEditEnableChange(true), a next action with a
 * loading state, and a DescriptionEditor driven by descriptionEditEnabled.
 */
fun moodReasonScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    selectedMoodType: MoodType,
    onNextClick: NextClickHandler,
    onItemSelected: Function1<Any?, Unit>,
    onItemRemoved: Function1<Any?, Unit>,
    selectedReason: Set<*>,
    reasonList: List<*>,
    description: String,
    onDescriptionChange: Function1<String, Unit>,
    descriptionEditEnabled: Boolean,
    onDescriptionEditEnableChange: (Boolean) -> Unit,
    isLoading: Boolean,
    onDiscard: Function1<Any?, Unit>,
    composer: s_2,
    changed: Int,
) {
    val center = A0.d_2.e
    val rectangle = q_2.b_3
    val topStart = A0.d_2.a
    composer.e0(312693497)
    // dirty holds onBackClick 4/2, mood ordinal 256/128, onNextClick 2048/1024, onItemSelected
    // 16384/8192 and onItemRemoved 131072/65536. It also holds selectedReason 1048576/524288,
    // reasonList 8388608/4194304, description 67108864/33554432 and onDescriptionChange
    // 536870912/268435456. onCloseClick's slot is left to changed. dirtyExtra holds
    // descriptionEditEnabled 4/2, the edit toggle 32/16, isLoading 256/128 and onDiscard
    // 2048/1024.
    val backBits = changed or (if (composer.h(onBackClick)) 4 else 2)
    val moodBits = (if (composer.d(selectedMoodType.ordinal)) 256 else 128) or backBits
    val dirty = moodBits or (if (composer.h(onNextClick)) 2048 else 1024) or
        (if (composer.h(onItemSelected)) 16384 else 8192) or (if (composer.h(onItemRemoved)) 131072 else 65536) or
        (if (composer.h(selectedReason)) 1048576 else 524288) or (if (composer.h(reasonList)) 8388608 else 4194304) or
        (if (composer.f(description)) 67108864 else 33554432) or
        (if (composer.h(onDescriptionChange)) 536870912 else 268435456)
    val dirtyExtra = (if (composer.g(descriptionEditEnabled)) 4 else 2) or
        (if (composer.h(onDescriptionEditEnableChange)) 32 else 16) or (if (composer.g(isLoading)) 256 else 128) or
        (if (composer.h(onDiscard)) 2048 else 1024)
    // The body runs when either mask differs from its all-unchanged pattern. 306783378 is 2 + 16 +
    // 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432 + 268435456, and 1170 is 2 + 16 +
    // 128 + 1024.
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x493) != 1170)) {
        val pagerState = D8.b.E(0, 0, 1, composer)
        val fillMax = androidx.compose.foundation.layout.d_2.c
        val screenModifier = O.e_2.h(O.e_2.i(fillMax))
        // The color from c_2.m(selectedMoodType) is computed again for the top bar, so both areas
        // use the same mood color.
        val moodColor = c_2.m(selectedMoodType)
        val corner = 16f
        val rootModifier = V4.d_2.u(
            androidx.compose.foundation.a_2.b(screenModifier, moodColor, W.h_2.d(corner, corner, 0.0f, 0.0f, 12)),
            W.h_2.d(corner, corner, 0.0f, 0.0f, 12)
        )
        val rootPolicy = O.p_2.d(topStart, false)
        val rootHash = composer.T.hashCode()
        val rootLocals = composer.l()
        val rootMaterialized = A0.a_2.c(rootModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = Z0.i_2.e
        n0.c_2.C(rootPolicy, setMeasurePolicy, composer)
        val setLocalMap = Z0.i_2.d
        n0.c_2.C(rootLocals, setLocalMap, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != rootHash) {
            A5.e_2.x(rootHash, composer, rootHash, setHash)
        }
        val setModifier = Z0.i_2.c
        n0.c_2.C(rootMaterialized, setModifier, composer)
        val centerVertically = A0.d_2.A
        val topBarColor = c_2.m(selectedMoodType)
        val companion = A0.o_2.a
        val topBarModifier = y6.d_2.d0(
            androidx.compose.foundation.a_2.b(companion, topBarColor, rectangle), 0.0f, 22f, 0.0f, 0.0f, 13
        )
        val start = O.k_2.a
        val topBarPolicy = X_2.a(start, centerVertically, composer, 48)
        val topBarHash = composer.T.hashCode()
        val topBarLocals = composer.l()
        val topBarMaterialized = A0.a_2.c(topBarModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(topBarPolicy, setMeasurePolicy, composer)
        n0.c_2.C(topBarLocals, setLocalMap, composer)
        if (composer.S || composer.P() != topBarHash) {
            A5.e_2.x(topBarHash, composer, topBarHash, setHash)
        }
        n0.c_2.C(topBarMaterialized, setModifier, composer)
        val sidePadding = 12f
        val backPadded = y6.d_2.d0(companion, sidePadding, 0.0f, 0.0f, 0.0f, 14)
        val iconSize = 32f
        val backSized = androidx.compose.foundation.layout.d_2.o(backPadded, iconSize)
        // onBackClick's change is read from dirty bits 0xe. onCloseClick has no bits in either
        // mask, so its lambda is rebuilt from a direct composer.h check.
        val backChanged = (dirty and 0xe) == 4
        var backAction = composer.P()
        val empty = n0.m_2.a
        if (backChanged || backAction === empty) {
            backAction = { onBackClick.invoke() }
            composer.n0(backAction)
        }
        val backClickable = o6.c_2.D(3, backSized, backAction as () -> Unit, false)
        h.a_2.c(z6.f_2.V(2131230890, 6, composer), null, backClickable, null, null, 0.0f, null, composer, 48, 120)
        val rowScope = a0_2.a
        O.e_2.b(a0_2.b(rowScope, companion, 1.0f), composer)
        val closePadded = y6.d_2.d0(companion, 0.0f, 0.0f, sidePadding, 0.0f, 11)
        val closeChanged = composer.h(onCloseClick)
        var closeAction = composer.P()
        if (closeChanged || closeAction === empty) {
            closeAction = { onCloseClick.invoke() }
            composer.n0(closeAction)
        }
        val closeClickable = o6.c_2.D(3, closePadded, closeAction as () -> Unit, false)
        h.a_2.c(z6.f_2.V(2131230873, 6, composer), null, closeClickable, null, null, 0.0f, null, composer, 48, 120)
        composer.p(true)
        val centerHorizontally = A0.d_2.D
        val columnPolicy = t.a(O.k_2.b, centerHorizontally, composer, 48)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = A0.a_2.c(fillMax, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
        n0.c_2.C(columnLocals, setLocalMap, composer)
        if (composer.S || composer.P() != columnHash) {
            A5.e_2.x(columnHash, composer, columnHash, setHash)
        }
        n0.c_2.C(columnMaterialized, setModifier, composer)
        // Chooses among five titles by mood ordinal. Any other ordinal throws, and reordering
        // MoodType changes the mapping.
        val title = when (selectedMoodType.ordinal) {
            0 -> AppStrings.get(2131953107)
            1 -> AppStrings.get(2131953106)
            2 -> AppStrings.get(2131953109)
            3 -> AppStrings.get(2131953108)
            4 -> AppStrings.get(2131953105)
            else -> throw NoWhenBranchMatchedException()
        }
        val titleStyle = app.codec.O_2.b(AppFonts.bold, H0.u.b, spOf(24), null, 0L, null, 0, spOf(30), null, null, null, 16646140)
        val titlePadding = 24f
        z1_2.b(
            title, y6.d_2.d0(companion, titlePadding, 88f, titlePadding, 0.0f, 8), 0L, 0L, null, null, null, 0L, null,
            v1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65020
        )
        // Twelve reasons per page.
        val pageCount = reasonList.size / 12 + (if (reasonList.size % 12 == 0) 0 else 1)
        val pagerModifier = y6.d_2.d0(companion, 0.0f, 40f, 0.0f, 0.0f, 13)
        var pageKey = composer.P()
        if (pageKey === empty) {
            pageKey = c4.v_2(14)
            composer.n0(pageKey)
        }
        // pageCount is the ceiling of reasonList.size / 12: 25 reasons give 3 pages, 24 give 2,
        // and an empty list gives 0. ReasonPages receives the whole list, the mood, the selected
        // set and both callbacks. The page key function is created once.
        D7.b.c(
            pageCount, pagerModifier, pagerState, 0.0f, null, null, null, pageKey as Function1<Any?, Any?>, true,
            v0.d_2.d(
                -415053702,
                ReasonPages(reasonList, selectedMoodType, selectedReason, onItemSelected, onItemRemoved, 1),
                composer
            ),
            composer, 905969664, 248
        )
        // This value from pagerState.l() is compared with each page index below. The equal index
        // gets H0.u.b and the others get H0.u.c(0.1f, H0.u.b).
        val currentPage = pagerState.l()
        val indicatorModifier = y6.d_2.d0(companion, 0.0f, titlePadding, 0.0f, 0.0f, 13)
        val indicatorPolicy = X_2.a(start, A0.d_2.z, composer, 0)
        val indicatorHash = composer.T.hashCode()
        val indicatorLocals = composer.l()
        val indicatorMaterialized = A0.a_2.c(indicatorModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(indicatorPolicy, setMeasurePolicy, composer)
        n0.c_2.C(indicatorLocals, setLocalMap, composer)
        if (composer.S || composer.P() != indicatorHash) {
            A5.e_2.x(indicatorHash, composer, indicatorHash, setHash)
        }
        n0.c_2.C(indicatorMaterialized, setModifier, composer)
        O.e_2.b(a0_2.b(rowScope, companion, 1.0f), composer)
        composer.c0(-427717854)
        // Draws one indicator per page, with a spacer of 6 only between neighbors, so n pages give
        // n - 1 spacers and 0 pages draw nothing. The two branches use distinct c0 keys.
        for (page in 0 until pageCount) {
            O.p_2.a(
                androidx.compose.foundation.a_2.b(
                    V4.d_2.u(androidx.compose.foundation.layout.d_2.o(companion, 8f), W.h_2.b(4f)),
                    if (currentPage == page) H0.u.b else H0.u.c(0.1f, H0.u.b),
                    rectangle
                ),
                composer, 0
            )
            if (page != pageCount - 1) {
                composer.c0(-373984110)
                O.e_2.b(androidx.compose.foundation.layout.d_2.r(companion, 6f), composer)
            } else {
                composer.c0(-379892183)
            }
            composer.p(false)
        }
        composer.p(false)
        O.e_2.b(a0_2.b(rowScope, companion, 1.0f), composer)
        composer.p(true)
        val descriptionModifier = y6.d_2.d0(
            y6.d_2.c0(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), w6.u.J(16f, 6f, 1, composer), 0.0f, 2),
            0.0f, iconSize, 0.0f, 0.0f, 13
        )
        // Rebuilt when dirtyExtra bits 0x70 equal 32. The lambda always passes true, so a tap on
        // the preview can only turn editing on.
        val editChanged = (dirtyExtra and 0x70) == 32
        var editAction = composer.P()
        if (editChanged || editAction === empty) {
            editAction = { onDescriptionEditEnableChange.invoke(true) }
            composer.n0(editAction)
        }
        val editClickable = o6.c_2.C(3, descriptionModifier, editAction as () -> Unit, false)
        val white = H0.u.e
        val editBackground = androidx.compose.foundation.a_2.b(editClickable, white, W.h_2.b(corner))
        val innerPadding = 20f
        val editPadded = y6.d_2.c0(editBackground, innerPadding, 18f, 0)
        val editPolicy = O.p_2.d(topStart, false)
        val editHash = composer.T.hashCode()
        val editLocals = composer.l()
        val editMaterialized = A0.a_2.c(editPadded, composer)
        val editConstructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(editConstructor)
        } else {
            composer.q0()
        }
        val editSetMeasurePolicy = Z0.i_2.e
        n0.c_2.C(editPolicy, editSetMeasurePolicy, composer)
        val editSetLocalMap = Z0.i_2.d
        n0.c_2.C(editLocals, editSetLocalMap, composer)
        val editSetHash = Z0.i_2.f
        if (composer.S || composer.P() != editHash) {
            A5.e_2.x(editHash, composer, editHash, editSetHash)
        }
        val editSetModifier = Z0.i_2.c
        n0.c_2.C(editMaterialized, editSetModifier, composer)
        composer.c0(1852654425)
        // An empty description shows a resource placeholder instead. Any non-empty text, even only
        // spaces, is shown as it is.
        val shownText = if (description.length == 0) C1.a_2.O(2131953086, composer) else description
        composer.p(false)
        z1_2.b(
            shownText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
            app.codec.O_2.b(
                AppFonts.regular, H0.u.c(0.5f, q_2.e(4279637530L)), spOf(15), null, 0L, null, 0, spOf(20), null, null,
                null, 16646140
            ),
            composer, 0, 3120, 55294
        )
        composer.p(true)
        O.e_2.b(O.w_2.b(companion, 1.0f), composer)
        val nextModifier = androidx.compose.foundation.layout.a_2.c(
            y6.d_2.c0(
                androidx.compose.foundation.layout.d_2.d(y6.d_2.d0(companion, 0.0f, 0.0f, 0.0f, innerPadding, 7), 1.0f),
                32.5f, 0.0f, 2
            ),
            5.086207f
        )
        // NextClick(onNextClick, 11) is rebuilt only when dirty bits 0x1c00 equal 2048, meaning
        // onNextClick itself changed.
        val nextChanged = (dirty and 0x1c00) == 2048
        var nextAction = composer.P()
        if (nextChanged || nextAction === empty) {
            nextAction = NextClick(onNextClick, 11)
            composer.n0(nextAction)
        }
        val nextButton = androidx.compose.foundation.a_2.b(
            o6.c_2.C(3, nextModifier, nextAction as () -> Unit, false), H0.u.b, W.h_2.b(100f)
        )
        val nextPolicy = O.p_2.d(topStart, false)
        val nextHash = composer.T.hashCode()
        val nextLocals = composer.l()
        val nextMaterialized = A0.a_2.c(nextButton, composer)
        composer.g0()
        if (composer.S) {
            composer.k(editConstructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(nextPolicy, editSetMeasurePolicy, composer)
        n0.c_2.C(nextLocals, editSetLocalMap, composer)
        if (composer.S || composer.P() != nextHash) {
            A5.e_2.x(nextHash, composer, nextHash, editSetHash)
        }
        n0.c_2.C(nextMaterialized, editSetModifier, composer)
        val boxScope = androidx.compose.foundation.layout.b.a
        // While isLoading is true, the element from o6.c_2.o, sized with titlePadding (24),
        // replaces the label. Each state has its own c0 key.
        if (isLoading) {
            composer.c0(-1117329113)
            o6.c_2.o(androidx.compose.foundation.layout.d_2.o(boxScope.a(companion, center), titlePadding), white, composer, 48, 0)
            composer.p(false)
        } else {
            composer.c0(-1117088925)
            z1_2.b(
                C1.a_2.O(2131953085, composer), boxScope.a(companion, center), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0,
                app.codec.O_2.b(AppFonts.bold, white, spOf(16), null, 0L, null, 0, spOf(20), null, null, null, 16646140),
                composer, 0, 0, 65532
            )
            composer.p(false)
        }
        composer.p(true)
        composer.p(true)
        val easing = G.y_2.b
        val enterSpec = G.d_2.s(320, 2, easing)
        val enter = F.M_2.l(enterSpec, c4.v_2(14))
        val exitSpec = G.d_2.s(320, 2, easing)
        val exitOffset = c4.v_2(14)
        val slide = F.L_2(3, exitOffset)
        // descriptionEditEnabled is the first argument, beside enter and exit values that share
        // 320 and one easing. (dirtyExtra and 0xe) passes its 4/2 bits unshifted, since it already
        // sits in dirtyExtra's first slot.
        androidx.compose.animation.b.d(
            descriptionEditEnabled, null, enter,
            F.T_2(F.i0_2(null, F.g0_2(exitSpec, slide), null, null, null, 61)), null,
            v0.d_2.d(
                1581880151,
                DescriptionEditor(onDescriptionEditEnableChange, description, onDescriptionChange, onDiscard),
                composer
            ),
            composer, (dirtyExtra and 0xe) or 0x30000, 18
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int ->
            moodReasonScreen(
                onBackClick, onCloseClick, selectedMoodType, onNextClick, onItemSelected, onItemRemoved,
                selectedReason, reasonList, description, onDescriptionChange, descriptionEditEnabled,
                onDescriptionEditEnableChange, isLoading, onDiscard, c, changed or 1
            )
        }
    }
}

/**
 * Has the same structure and skip test as dismissIcon. One node holds the remembered onClick
 * lambda, AppColors.primary and W.h_2.b(32f), and a centered resource label at spOf(16) in
 * AppFonts.medium.
 */
fun filledButton(modifier: A0.r_2, onClick: () -> Unit, composer: s_2, changed: Int) {
    composer.e0(-1351297263)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val filled = modifier.f(androidx.compose.foundation.layout.d_2.c)
        val onClickChanged = (dirty and 0x70) == 32
        var clickAction = composer.P()
        if (onClickChanged || clickAction === n0.m_2.a) {
            clickAction = { onClick.invoke() }
            composer.n0(clickAction)
        }
        val buttonModifier = androidx.compose.foundation.a_2.b(
            o6.c_2.C(3, filled, clickAction as () -> Unit, false), AppColors.primary, W.h_2.b(32f)
        )
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(buttonModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != hash) {
            A5.e_2.x(hash, composer, hash, setHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val labelModifier = androidx.compose.foundation.layout.b.a.a(A0.o_2.a, A0.d_2.e)
        z1_2.b(
            C1.a_2.O(2131951977, composer), labelModifier, H0.u.e, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, app.codec.O_2.b(AppFonts.medium, 0L, spOf(16), null, 0L, null, 0, 0L, null, null, null, 16777213),
            composer, 384, 0, 65528
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int -> filledButton(modifier, onClick, c, changed or 1) }
    }
}

/**
 * Differs from filledButton in the modifier, where c_2.n gets 1.5f, H0.u.b and the 32f shape
 * instead of the primary fill, and in its label string and AppColors.primary text color.
 */
fun outlinedButton(modifier: A0.r_2, onClick: () -> Unit, composer: s_2, changed: Int) {
    composer.e0(1280371039)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val filled = modifier.f(androidx.compose.foundation.layout.d_2.c)
        val onClickChanged = (dirty and 0x70) == 32
        var clickAction = composer.P()
        if (onClickChanged || clickAction === n0.m_2.a) {
            clickAction = { onClick.invoke() }
            composer.n0(clickAction)
        }
        val clickable = o6.c_2.C(3, filled, clickAction as () -> Unit, false)
        val buttonModifier = c_2.n(1.5f, H0.u.b, clickable, W.h_2.b(32f))
        val measurePolicy = O.p_2.d(A0.d_2.a, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = A0.a_2.c(buttonModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
        n0.c_2.C(localMap, Z0.i_2.d, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != hash) {
            A5.e_2.x(hash, composer, hash, setHash)
        }
        n0.c_2.C(materialized, Z0.i_2.c, composer)
        val labelModifier = androidx.compose.foundation.layout.b.a.a(A0.o_2.a, A0.d_2.e)
        z1_2.b(
            C1.a_2.O(2131951823, composer), labelModifier, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, app.codec.O_2.b(AppFonts.medium, 0L, spOf(16), null, 0L, null, 0, 0L, null, null, null, 16777213),
            composer, 384, 0, 65528
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int -> outlinedButton(modifier, onClick, c, changed or 1) }
    }
}

/**
 * Shows a row with an icon and the title, then a ChipFlow whose chips come from nameList, the
 * stored default suggestions and onItemClick.
 */
fun nameSuggestions(
    nameList: List<*>,
    onItemClick: Function1<Any?, Unit>,
    title: String,
    composer: s_2,
    changed: Int,
) {
    composer.e0(1584067810)
    // nameList adds 4 or 2 and title adds 256 or 128. onItemClick adds nothing, so the 16 needed
    // to reach 146 after masking with 0x93 must come from changed.
    val dirty = changed or (if (composer.h(nameList)) 4 else 2) or (if (composer.f(title)) 256 else 128)
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        var suggestionsSlot = composer.P()
        if (suggestionsSlot === n0.m_2.a) {
            // NameSuggestions.defaults is read only while the slot is empty. A later change to
            // defaults does not reach an instance that is already composed.
            suggestionsSlot = NameSuggestions.defaults
            composer.n0(suggestionsSlot)
        }
        val suggestions = suggestionsSlot as List<*>
        val companion = A0.o_2.a
        val columnModifier = y6.d_2.d0(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 0.0f, 48f, 0.0f, 0.0f, 13
        )
        val columnPolicy = t.a(O.k_2.b, A0.d_2.C, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = A0.a_2.c(columnModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = Z0.i_2.e
        n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = Z0.i_2.d
        n0.c_2.C(columnLocals, setLocalMap, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != columnHash) {
            A5.e_2.x(columnHash, composer, columnHash, setHash)
        }
        val setModifier = Z0.i_2.c
        n0.c_2.C(columnMaterialized, setModifier, composer)
        val rowModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
        val rowPolicy = X_2.a(O.k_2.a, A0.d_2.A, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = A0.a_2.c(rowModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(rowPolicy, setMeasurePolicy, composer)
        n0.c_2.C(rowLocals, setLocalMap, composer)
        if (composer.S || composer.P() != rowHash) {
            A5.e_2.x(rowHash, composer, rowHash, setHash)
        }
        n0.c_2.C(rowMaterialized, setModifier, composer)
        val horizontalPadding = 20f
        val iconModifier = androidx.compose.foundation.layout.d_2.o(
            y6.d_2.d0(companion, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), horizontalPadding
        )
        h.a_2.c(z6.f_2.V(2131231100, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)
        // (dirty shr 6) and 0xe shifts title's bits from the 0x380 slot down to the first slot,
        // turning 256 into 4 and 128 into 2.
        z1_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            app.codec.O_2.b(AppFonts.bold, AppColors.text, spOf(15), null, 0L, null, 0, spOf(19), null, null, null, 16646140),
            composer, (dirty shr 6) and 0xe, 0, 65534
        )
        composer.p(true)
        ChipFlow.flow(
            y6.d_2.d0(y6.d_2.c0(companion, horizontalPadding, 0.0f, 2), 0.0f, 9f, 0.0f, 0.0f, 13),
            v0.d_2.d(-1604021122, NameChipsContent(nameList, suggestions, onItemClick, 11), composer),
            composer, 48
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int -> nameSuggestions(nameList, onItemClick, title, c, changed or 1) }
    }
}

/**
 * Draws one price card. The card background takes a badge color, and a badge strip of
 * dimens.badgeHeight holds a price text built from tag and sku. Below it sits a body laid out by
 * ConstraintMeasurePolicy. The badge and the body each have their own onClick lambda.
 */
fun priceCard(
    modifier: A0.r_2,
    config: PriceConfig,
    sku: SkuWrapper,
    selected: Boolean,
    dimens: CardDimens,
    onClick: () -> Unit,
    composer: s_2,
    changed: Int,
) {
    composer.e0(1936229315)
    // Gives six bit pairs: modifier 4/2, config 32/16, sku 256/128, selected 2048/1024, dimens
    // 16384/8192 and onClick 131072/65536. Skipping needs 2 + 16 + 128 + 1024 + 8192 + 65536 =
    // 74898 after masking with 0x12493.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(config)) 32 else 16) or
        (if (composer.f(sku)) 256 else 128) or (if (composer.g(selected)) 2048 else 1024) or
        (if (composer.f(dimens)) 16384 else 8192) or (if (composer.h(onClick)) 131072 else 65536)
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.X()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        }
        composer.q()
        // Same rule as toPaymentOption: a null or unknown promo label name leaves PromoLabel.OFF.
        val tag = config.toDiscountTag()
        val labelName = config.promoLabel()
        var label = PromoLabel.OFF
        try {
            label = if (labelName != null) PromoLabel.valueOf(labelName) else label
        } catch (e: Exception) {
        }
        val promoLabel = label
        // DiscountTag.Off gets H0.u.i whatever the selection. Other tags use one of two fixed
        // colors chosen by selected, the same pair the bordered body uses below, so selection
        // changes both together.
        val badgeColor = if (tag == DiscountTag.Off) H0.u.i else if (selected) q_2.e(4286399992L) else q_2.e(4292002301L)
        val corner = 13f
        val cardModifier = androidx.compose.foundation.a_2.b(modifier, badgeColor, W.h_2.b(corner))
        val topStart = A0.d_2.a
        val cardPolicy = O.p_2.d(topStart, false)
        val cardHash = composer.T.hashCode()
        val cardLocals = composer.l()
        val cardMaterialized = A0.a_2.c(cardModifier, composer)
        val constructor = Z0.i_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = Z0.i_2.e
        n0.c_2.C(cardPolicy, setMeasurePolicy, composer)
        val setLocalMap = Z0.i_2.d
        n0.c_2.C(cardLocals, setLocalMap, composer)
        val setHash = Z0.i_2.f
        if (composer.S || composer.P() != cardHash) {
            A5.e_2.x(cardHash, composer, cardHash, setHash)
        }
        val setModifier = Z0.i_2.c
        n0.c_2.C(cardMaterialized, setModifier, composer)
        val companion = A0.o_2.a
        val badgeModifier = androidx.compose.foundation.layout.d_2.f(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f), dimens.badgeHeight
        )
        val tagChanged = composer.d(tag.ordinal)
        val onClickBits = dirty and 0x70000
        // The badge lambda is rebuilt when onClick's bits equal 131072 or the tag ordinal check
        // reports a change.
        val badgeInvalid = (onClickBits == 131072) or tagChanged
        var badgeAction = composer.P()
        val empty = n0.m_2.a
        if (badgeInvalid || badgeAction === empty) {
            badgeAction = { onClick.invoke() }
            composer.n0(badgeAction)
        }
        val badgeClickable = o6.c_2.D(3, badgeModifier, badgeAction as () -> Unit, false)
        val badgePolicy = O.p_2.d(topStart, false)
        val badgeHash = composer.T.hashCode()
        val badgeLocals = composer.l()
        val badgeMaterialized = A0.a_2.c(badgeClickable, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        n0.c_2.C(badgePolicy, setMeasurePolicy, composer)
        n0.c_2.C(badgeLocals, setLocalMap, composer)
        if (composer.S || composer.P() != badgeHash) {
            A5.e_2.x(badgeHash, composer, badgeHash, setHash)
        }
        n0.c_2.C(badgeMaterialized, setModifier, composer)
        var scaleSlot = composer.P()
        // G.d_2.a(1.0f) is created once. ScaleLayer and PulseEffect both capture this same object,
        // and each is rebuilt only when its instance check reports a change.
        if (scaleSlot === empty) {
            scaleSlot = G.d_2.a(1.0f)
            composer.n0(scaleSlot)
        }
        val scale = scaleSlot as G.c_2
        val priceText = D8.a_2.P(tag, sku, composer)
        val textModifier = y6.d_2.d0(
            androidx.compose.foundation.layout.b.a.a(companion, A0.d_2.e), 0.0f, 2f, 0.0f, 0.0f, 13
        )
        val scaleChanged = composer.h(scale)
        var layerSlot = composer.P()
        if (scaleChanged || layerSlot === empty) {
            layerSlot = ScaleLayer(scale, 16)
            composer.n0(layerSlot)
        }
        val scaledText = androidx.compose.ui.graphics.a_2.a(textModifier, layerSlot as Function1<Any?, Unit>)
        val white = H0.u.e
        z1_2.c(
            priceText, scaledText, white, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
            app.codec.O_2.b(AppFonts.bold, 0L, spOf(12), null, 0L, null, 0, 0L, null, null, null, 16777213),
            composer, 384, 0, 131064
        )
        // PulseEffect is launched only for DiscountTag.OFF50 and DiscountTag.DiscountInfo, keyed
        // on Unit. The two branches carry different c0 keys.
        if (tag != DiscountTag.OFF50 && tag != DiscountTag.DiscountInfo) {
            composer.c0(-1839720789)
        } else {
            composer.c0(-1833769750)
            val pulseChanged = composer.h(scale)
            var pulse = composer.P()
            if (pulseChanged || pulse === empty) {
                pulse = PulseEffect(scale, null, 3)
                composer.n0(pulse)
            }
            n0.c_2.h(Unit, pulse as suspend CoroutineScope.() -> Unit, composer)
        }
        composer.p(false)
        composer.p(true)
        val onClickChanged = onClickBits == 131072
        var cardAction = composer.P()
        if (onClickChanged || cardAction === empty) {
            cardAction = { onClick.invoke() }
            composer.n0(cardAction)
        }
        // The body gets its own lambda, rebuilt when onClick's bits equal 131072.
        // dimens.badgeHeight, the badge strip's height, is passed as its second offset value.
        val bodyModifier = androidx.compose.foundation.a_2.b(
            y6.d_2.d0(
                o6.c_2.D(3, companion, cardAction as () -> Unit, false).f(androidx.compose.foundation.layout.d_2.c),
                0.0f, dimens.badgeHeight, 0.0f, 0.0f, 13
            ),
            white, W.h_2.b(corner)
        )
        val bordered = c_2.n(
            3f, if (selected) q_2.e(4286399992L) else q_2.e(4292002301L), bodyModifier, W.h_2.b(12f)
        )
        W2.a_2.v(-1003410150, 212064437, composer, false)
        val density = composer.j(j0_2.h) as w1.c_2
        val measurerSlot = composer.P()
        val measurer = (if (measurerSlot === empty) W2.a_2.e(density, composer) else measurerSlot) as C1.s_2
        val scopeSlot = composer.P()
        val constraintScope = (if (scopeSlot === empty) W2.a_2.c(composer) else scopeSlot) as C1.j_2
        var remeasureSlot = composer.P()
        if (remeasureSlot === empty) {
            remeasureSlot = n0.c_2.x(false)
            composer.n0(remeasureSlot)
        }
        val remeasureRequested = remeasureSlot as Z_2
        val setSlot = composer.P()
        val constraintSet = (if (setSlot === empty) W2.a_2.d(constraintScope, composer) else setSlot) as C1.m_2
        val trackerSlot = composer.P()
        val contentTracker = (if (trackerSlot === empty) W2.a_2.s(Unit, V_2.c, composer) else trackerSlot) as Z_2
        val measurerChanged = composer.h(measurer) or composer.d(257)
        var policySlot = composer.P()
        if (measurerChanged || policySlot === empty) {
            // Same constraint slot sequence as countdownTimer, with 8 instead of 14 as the last
            // constructor argument. The content receives dimens, sku and promoLabel.
            policySlot = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 8)
            composer.n0(policySlot)
        }
        val measurePolicy = policySlot as O_2
        var remeasureAction = composer.P()
        if (remeasureAction === empty) {
            remeasureAction = ConstraintRemeasure(remeasureRequested, constraintSet, 8)
            composer.n0(remeasureAction)
        }
        val onHelpersChanged = remeasureAction as () -> Unit
        val semanticsChanged = composer.h(measurer)
        var semantics = composer.P()
        if (semanticsChanged || semantics === empty) {
            semantics = ConstraintSemantics(measurer, 8)
            composer.n0(semantics)
        }
        h0_2.a(
            h1.l_2.a(bordered, false, semantics as Function1<Any?, Unit>),
            v0.d_2.d(
                1200550679,
                F.h_2(contentTracker, constraintScope, onHelpersChanged, dimens, sku, promoLabel, 3),
                composer
            ),
            measurePolicy, composer, 48
        )
        composer.p(false)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int ->
            priceCard(modifier, config, sku, selected, dimens, onClick, c, changed or 1)
        }
    }
}

/**
 * Lays out the offer pages at a ratio held in composition state that starts at 0.6949807. That
 * state is handed to AspectRatioAnimation, keyed on the offer type. VisibilityEffect is keyed on
 * whether state is a ShownOffer.
 */
fun offerScreen(
    modifier: A0.r_2,
    state: OfferState?,
    skusInfo: OfferSkus,
    onClose: () -> Unit,
    onRestore: () -> Unit,
    onTerms: () -> Unit,
    onPurchase: Function1<Any?, Unit>,
    composer: s_2,
    changed: Int,
) {
    composer.e0(-252715678)
    // A slot is checked only when changed leaves it at zero. The all-unchanged pattern, 2 + 16 +
    // 128 + 1024 + 8192 + 65536 + 524288 = 599186, is compared after masking with 0x92493.
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(skusInfo)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClose)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onRestore)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onTerms)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onPurchase)) 1048576 else 524288)
    }
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        // VisibilityEffect is built once, and shown is its only key. A null state, or any state
        // that is not ShownOffer, counts as not shown and leaves type null.
        val shown = state is ShownOffer
        val shownKey: Boolean = shown
        var shownEffect = composer.P()
        val empty = n0.m_2.a
        if (shownEffect === empty) {
            shownEffect = VisibilityEffect(2, 7, null)
            composer.n0(shownEffect)
        }
        n0.c_2.h(shownKey, shownEffect as suspend CoroutineScope.() -> Unit, composer)
        val type: OfferType? = if (shown) (state as ShownOffer).type else null
        var ratioSlot = composer.P()
        if (ratioSlot === empty) {
            ratioSlot = n0.c_2.x(0.6949807f)
            composer.n0(ratioSlot)
        }
        val ratio: O0_2 = ratioSlot as Z_2
        // A null type is encoded as -1 for the ordinal check, so a switch between null and the
        // constant with ordinal 0 still counts as a change.
        val typeChanged = composer.d(if (type == null) -1 else type.ordinal)
        var ratioAnimation = composer.P()
        if (typeChanged || ratioAnimation === empty) {
            ratioAnimation = AspectRatioAnimation(type, ratio, null, 22)
            composer.n0(ratioAnimation)
        }
        n0.c_2.h(type, ratioAnimation as suspend CoroutineScope.() -> Unit, composer)
        // density.g0 applied to w1.h_2.b(UiSizes.current.height) is divided by ratio.value and
        // truncated by toInt; for example, 1400 / 0.7 gives 2000. It is recomputed from the
        // current ratio on every composition.
        val pageHeight = ((composer.j(j0_2.h) as w1.c_2).g0(w1.h_2.b(UiSizes.current.height)) /
            (ratio.value as Number).toFloat()).toInt()
        val uiSize = UiSizes.current
        // Compact sizes get 0. Only OneTimeOffer applies bottomPadding; every other type, null
        // included, keeps modifier unchanged.
        val bottomPadding = if (uiSize.compact) 0f else uiSize.bottomInset
        val contentModifier: A0.r_2
        if (type == OfferType.OneTimeOffer) {
            composer.c0(1953428011)
            contentModifier = y6.d_2.d0(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
            composer.p(false)
        } else {
            composer.c0(1953429482)
            composer.p(false)
            contentModifier = modifier
        }
        OfferLayout.show(
            androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.d(contentModifier, 1.0f), (ratio.value as Number).toFloat()
            ),
            shown, pageHeight,
            v0.d_2.d(1078046177, OfferPages(type, skusInfo, onClose, onPurchase, onRestore, onTerms, 4), composer),
            composer, 3072
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: s_2, _: Int ->
            offerScreen(modifier, state, skusInfo, onClose, onRestore, onTerms, onPurchase, c, changed or 1)
        }
    }
}

/**
 * Adds three components to options.s before returning the builder. The first, e4.g_2, is
 * constructed with that same registry.
 */
fun imageLoaderBuilder(context: Context): c4.B_2 {
    val builder = c4.B_2(context)
    val options = builder.b_3
    val registry = options.s
    registry.a(e4.g_2(registry))
    val components = options.s
    components.a(e4.i_2())
    components.a(e4.m_2())
    return builder
}

/**
 * Builds the habit's repeat rule, an optional end date and the reminder state into "<rule><end>.
 * <reminder>.". The composer is used only to read the Context for time formatting.
 */
fun RoomHabit.repeatDescription(composer: s_2): String {
    val repeat = repeat()
    val endDay = endDay
    val type = repeat.type()
    // unit takes one string for weekly repeats and another for every other type. Each non-zero
    // case puts it after the shared prefix, followed by a space.
    val unit = AppStrings.get(if (type == RepeatType.weekly) 2131952664 else 2131952663)
    var suffix = ""
    // Branches on the RepeatType ordinal 0 to 3. Ordinal 0 is a single fixed string, and any other
    // ordinal throws.
    val main: String = when (type.ordinal) {
        0 -> AppStrings.get(2131953250)
        // An interval of 1 or less uses the singular string. Above 1, the number comes first:
        // interval 3 gives "3 " followed by the plural string.
        1 -> StringBuilder().append(AppStrings.get(2131951881) + " ").append("$unit ")
            .append(
                if (repeat().interval() > 1) repeat().interval().toString() + " " + AppStrings.get(2131952522)
                else AppStrings.get(2131952521)
            ).toString()
        // The interval part appears only when interval exceeds 1. When days equals either of two
        // special strings, the connector is dropped. Otherwise it adds an extra word (only for
        // interval 1 or less), a space, the connector and a space.
        2 -> {
            val days = repeat().days()
            StringBuilder().append(AppStrings.get(2131951881) + " ").append("$unit ")
                .append(if (repeat().interval() > 1) repeat().interval().toString() + " " + AppStrings.get(2131953814) + " " else "")
                .append(
                    if (days != AppStrings.get(2131953813) && days != AppStrings.get(2131953812))
                        (if (repeat().interval() <= 1) AppStrings.get(2131953804) else "") + " " + AppStrings.get(2131953741) + " "
                    else ""
                )
                .append(days).toString()
        }
        // Unlike case 2, the connector and days are always appended, and singular or plural
        // follows interval as in case 1.
        3 -> StringBuilder().append(AppStrings.get(2131951881) + " ").append("$unit ")
            .append(
                (if (repeat().interval() > 1) repeat().interval().toString() + " " + AppStrings.get(2131953073)
                else AppStrings.get(2131953072)) + " "
            )
            .append(AppStrings.get(2131953741) + " ").append(repeat().days()).toString()
        else -> throw NoWhenBranchMatchedException()
    }
    // An endDay of 0 or below means no end date. A positive day appends a space, a string, a space
    // and the date formatted as "MMM d, yyyy".
    if (endDay > 0) {
        suffix = " " + AppStrings.get(2131953775) + " " + DateFormats.format(DateFormats.dateOf(endDay), "MMM d, yyyy")
    }
    val text = main + suffix
    val reminder = Reminders.reminderOf(id)
    val enabled = reminder.enabled
    val time = reminder.time
    val reminderText: String
    // Enabled reminders show a prefix and the time formatted with the composition's Context, while
    // disabled ones show a fixed string. The two branches use separate c0 keys.
    if (enabled) {
        composer.c0(-272695172)
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        reminderText = AppStrings.get(2131953493) + " " + DateFormats.formatTime(context, time)
        composer.p(false)
    } else {
        composer.c0(-272547829)
        composer.p(false)
        reminderText = AppStrings.get(2131952645)
    }
    // Both parts always end with a period, giving "<text>. <reminderText>.".
    return "$text. $reminderText."
}


// Members of com/bumptech/glide/AppHelpers.kt (the R8 bag f_2) that are obfuscated copies of library or
// outside-SDK code, moved here verbatim so that the build uses the real libraries: Room (execSQL,
// getColumnIndexOrThrow, getColumnIndex/findColumnIndex), androidx.concurrent CallbackToFutureAdapter.getFuture,
// Compose TextUnit packing (sp), Compose runtime closeNodesUntil, Compose overscroll absorbFling, Compose
// translation callbacks, androidx.core PathParser, Facebook SDK stack-frame checks and InstrumentUtility files,
// and the analytics SDK's event record JSON and cached session string. Callers use the real APIs.
@Throws(JSONException::class)
fun EventRecord?.toJson(): String? {
    // A null receiver returns null without building any JSON. Otherwise eight fields go under
    // fixed keys; org.json's put removes a key whose value is null, so null fields are absent from
    // the string.
    if (this == null) return null
    return JSONObject().apply {
        put("id", id as Int?)
        put("id_et", etId)
        put("broken", broken)
        put("et_key", etKey)
        put("et_input", etInput)
        put("time", time)
        put("id_sen", senId)
        put("id_login", loginId)
    }.toString()
}

suspend fun execSql(connection: p4.l_2, sql: String) {
    connection.b(sql, k1.z_2(27))
}

/**
 * Tries the exact name and then its backtick-quoted form through getColumnIndex. If both miss, the
 * message lists every column joined with ", ", for example "Column 'title' does not exist.
 * Available columns: [id, day]".
 */
fun getColumnIndexOrThrow(stmt: z4.c_2, name: String): Int {
    val index = stmt.getColumnIndex(name)
    if (index >= 0) return index
    val all = (0 until stmt.getColumnCount()).map { i -> stmt.getColumnName(i) }
    throw IllegalArgumentException(
        "Column '$name' does not exist. Available columns: [${all.joinToString()}]"
    )
}

/**
 * Cross-links a completer and its future: completer.b points at the future, and completer.a starts
 * as resolver's class. resolver.h runs once with the completer, and a non-null result replaces
 * completer.a. An exception it throws is passed to future.b.k rather than escaping, so the caller
 * still receives the future.
 */
fun getFuture(resolver: B1.j_2): B1.l_2 {
    val completer = B1.i_2()
    completer.c = B1.o_2()
    val future = B1.l_2(completer)
    completer.b = future
    completer.a = resolver.javaClass
    try {
        val tag = resolver.h(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        future.b.k(e)
    }
    return future
}

fun getCachedString(): String? {
    val keys = StoreKeys()
    val store: Lazy<KeyValueStore> = Stores.store
    val values = store.value
    // A null or empty primary value falls through to the fallback key, whose value is returned as
    // it is, null included. Both reads use the lazily created Stores.store.
    val pName = values.get(String::class.java, keys.primaryKey) as String?
    return if (pName.isNullOrEmpty()) {
        store.value.get(String::class.java, keys.fallbackKey) as String?
    } else {
        pName
    }
}

fun getInstrumentCacheDir(): File? {
    // The "instrument" folder under the cacheDir of l6.p_2.a() is created when missing. The result
    // is null only when it is absent and mkdirs fails, and every instrument file helper resolves
    // names against it.
    val dir = File(l6.p_2.a().cacheDir, "instrument")
    if (!dir.exists() && !dir.mkdirs()) {
        return null
    }
    return dir
}

/**
 * Puts the float's raw IEEE-754 bits in the low 32 bits and 4294967296L (1 shl 32) above them; 16
 * has bits 0x41800000, giving 0x141800000. packTextUnit masks with 0xffffffffL because toLong
 * sign-extends a negative Int. -1f, with bits 0xBF800000, would otherwise fill the upper word and
 * replace the unit bits.
 */
fun spOf(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

/**
 * Converts to Float first, so integers above 2^24 lose precision; 24 gives the same result as
 * 24.0.
 */
fun spOf(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

/**
 * Matches class names by prefix only, case-sensitive, so any package nested under either prefix
 * counts.
 */
fun isFacebookElement(element: StackTraceElement): Boolean =
    element.className.startsWith("com.facebook", false) || element.className.startsWith("com.meta", false)

/**
 * Walks t's frames from the most recent one and ignores frames outside both prefixes. The first
 * matching frame outside the two event sub-packages returns true at once. A frame inside them also
 * returns true, unless its method starts with onClick, onItemClick or onTouch, in which case the
 * walk goes on. With no deciding frame, the result is false.
 */
fun hasFacebookCallerFrame(t: Thread): Boolean {
    val stackTrace = t.stackTrace ?: return false
    for (element in stackTrace) {
        if (!isFacebookElement(element)) continue
        if (!element.className.startsWith("com.facebook.appevents.codeless", false) &&
            !element.className.startsWith("com.facebook.appevents.suggestedevents", false)
        ) {
            return true
        }
        if (element.methodName.startsWith("onClick", false) ||
            element.methodName.startsWith("onItemClick", false) ||
            element.methodName.startsWith("onTouch", false)
        ) {
            continue
        }
        return true
    }
    return false
}

// Packs the raw float bits together with the unit type bits.
fun packTextUnit(value: Float, unitType: Long): Long =
    unitType or (value.toRawBits().toLong() and 0xffffffffL)

fun closeNodesUntil(writer: E0_2, applier: n0.d_2, index: Int) {
    while (true) {
        val current = writer.v
        // Stops when index lies strictly between writer.v and writer.u, or when writer.v and index
        // are both 0. Each pass calls writer.L(), then applier.k() only when writer.x(writer.v)
        // holds, then writer.j().
        if (index > current && index < writer.u || current == 0 && index == 0) {
            return
        }
        writer.L()
        if (writer.x(writer.v)) {
            applier.k()
        }
        writer.j()
    }
}

/**
 * Returns null when the folder or filename is missing. Any read or parse failure, such as a
 * missing file or malformed JSON, deletes the file and returns null.
 */
fun readInstrumentFile(filename: String?): JSONObject? {
    val dir = getInstrumentCacheDir()
    if (dir != null && filename != null) {
        val file = File(dir, filename)
        return try {
            val inputString = L_2.I(FileInputStream(file))
            JSONObject(inputString)
        } catch (e: Exception) {
            deleteInstrumentFile(filename)
            null
        }
    }
    return null
}

/**
 * An empty reports array sends nothing. The payload maps fileName to the serialized reports, then
 * copies every key from a non-null L_2.n(), overwriting an entry with the same name. A
 * JSONException while building, which org.json also throws for a null fileName, ends the call
 * silently.
 */
fun uploadInstrumentReports(fileName: String?, reports: JSONArray, task: r_2?) {
    if (reports.length() == 0) return
    val param = JSONObject()
    try {
        param.put(fileName, reports.toString())
        val deviceParams = L_2.n()
        if (deviceParams != null) {
            val keys = deviceParams.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                param.put(key, deviceParams.get(key))
            }
        }
    } catch (e: JSONException) {
        return
    }
    val appId = l6.p_2.b()
    // The path is the app id followed by "/instruments", for example "123/instruments". R receives
    // null, the path, the payload and task, and d() is called on the result.
    val postRequest = B_2.R(
        null,
        String.format("%s/instruments", *arrayOf<Any?>(appId)),
        param, task
    )
    postRequest.d()
}

/**
 * Does nothing unless folder, filename and contents all exist. FileOutputStream without append
 * replaces the old file, the bytes are UTF-8, and use closes the stream. Any exception is dropped,
 * so callers cannot tell whether the write happened.
 */
fun writeInstrumentFile(filename: String?, contents: String?) {
    val dir = getInstrumentCacheDir()
    if (dir != null && filename != null && contents != null) {
        val file = File(dir, filename)
        try {
            FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(contents.toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * distance equals friction × (scaledVelocity / friction) raised to E_2.b / E_2.c, written as exp
 * of a scaled logarithm.
 */
fun absorbFling(effect: EdgeEffect, velocity: Float, threshold: Float, density: w1.c_2): Float {
    val physicalCoefficient = (density.a() * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
    val friction = E_2.a * physicalCoefficient
    val log = Math.log(scaledVelocity / friction)
    val distance = (Math.exp(E_2.b / E_2.c * log) * friction).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // Absorbs when distance is at most threshold times B2.b.d(effect). Before API 31 that factor
    // is 0, so only a distance of 0 or less qualifies. Otherwise 0 is returned and onAbsorb is not
    // called.
    if (distance <= (if (sdk >= 31) B2.b.d(effect) else 0.0f) * threshold) {
        val rounded = velocity.roundToInt()
        // From API 31, onAbsorb always gets the rounded velocity. Below it, onAbsorb runs only on
        // a finished effect, yet velocity is returned either way.
        if (sdk >= 31) {
            effect.onAbsorb(rounded)
            return velocity
        }
        if (effect.isFinished) {
            effect.onAbsorb(rounded)
        }
        return velocity
    }
    return 0.0f
}

/**
 * Tries the exact name, then the name wrapped in backticks, and gives -1 when neither matches; for
 * example, a column reported as `order` is still found when asking for order.
 */
fun z4.c_2.getColumnIndex(name: String): Int {
    val c = this
    var index = c.findColumnIndex(name)
    if (index >= 0) return index
    index = c.findColumnIndex("`$name`")
    if (index >= 0) return index
    return -1
}

/**
 * Compares names exactly and case-sensitively. With duplicate names the first index wins, and a
 * missing name gives -1.
 */
fun z4.c_2.findColumnIndex(name: String): Int {
    val c = this
    val names = (0 until c.getColumnCount()).map { index -> c.getColumnName(index) }
    return names.indexOf(name)
}

/**
 * Returns a new array of newSize, truncating or padding with 0f: [1, 2, 3] becomes [1, 2, 3, 0, 0]
 * at size 5 and [1, 2] at size 2. A negative newSize throws IllegalArgumentException.
 */
fun floatArrayCopy(source: FloatArray, newSize: Int): FloatArray {
    if (newSize < 0) throw IllegalArgumentException()
    val length = source.size
    if (length < 0) throw ArrayIndexOutOfBoundsException()
    val copied = FloatArray(newSize)
    System.arraycopy(source, 0, copied, 0, Math.min(newSize, length))
    return copied
}

/**
 * Cuts the string at each command letter and turns every piece into its letter plus numbers; the
 * first character is taken as a command unchecked. Example: "M1,2L3 4z" gives M [1, 2], L [3, 4],
 * and then z with no numbers from the check after the loop.
 */
fun parse(pathData: String): Array<U1.f_2> {
    val list = ArrayList<U1.f_2>()
    var start = 0
    var end = 1
    while (end < pathData.length) {
        // Advance to the next command letter; 'e'/'E' belong to exponents.
        while (end < pathData.length) {
            val c = pathData[end]
            // (c - 90) × (c - 65) ≤ 0 holds for codes 65 to 90 (A to Z), and the second product
            // for 97 to 122 (a to z). e and E are excluded so an exponent such as 1e-5 stays
            // inside its number.
            if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Trims characters up to and including space from both ends, so whitespace between
        // commands becomes an empty piece that is skipped.
        val trim = pathData.substring(start, end).trim { it <= ' ' }
        if (trim.isNotEmpty()) {
            // z and Z carry no numbers and get an empty array. For any other letter, a
            // NumberFormatException is rewrapped with the failing piece in its message.
            val p = if (trim[0] != 'z' && trim[0] != 'Z') {
                try {
                    getFloats(trim)
                } catch (e: NumberFormatException) {
                    throw RuntimeException("error in parsing \"$trim\"", e)
                }
            } else {
                FloatArray(0)
            }
            list.add(U1.f_2(trim[0], p))
        }
        start = end
        end++
    }
    // A one-letter final piece is never emitted inside the loop, because end has already reached
    // the length; this check adds it with no numbers.
    if (end - start == 1 && start < pathData.length) {
        list.add(U1.f_2(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

/**
 * Skips the letter at index 0. The array is sized to the piece length, an upper bound on the
 * count, and is cut to the real count at the end. Example: "L3-4.5.5" gives [3, -4.5, 0.5],
 * because a minus not at a number's start, or a second decimal point, opens a new number.
 */
private fun getFloats(stringToFloat: String): FloatArray {
    val result = FloatArray(stringToFloat.length)
    val length = stringToFloat.length
    var currentFloatCount = 0
    var startPosition = 1
    while (startPosition < length) {
        var isExponent = false
        var seenDecimal = false
        var foundValue = false
        var startsNextValue = false
        var endPosition = startPosition
        // Space and comma end a number and are consumed. A minus or second dot ends a number but
        // stays as the next one's first character, so startPosition does not move past it.
        while (endPosition < stringToFloat.length) {
            when (stringToFloat[endPosition]) {
                ' ' -> {
                    isExponent = false
                    foundValue = true
                }

                'E', 'e' -> isExponent = true

                ',' -> {
                    isExponent = false
                    foundValue = true
                }

                '-' -> {
                    // A minus sign not following an exponent starts a new number.
                    if (endPosition != startPosition && !isExponent) {
                        foundValue = true
                        startsNextValue = true
                    }
                    isExponent = false
                }

                '.' -> {
                    // A second decimal point starts a new number.
                    if (!seenDecimal) {
                        seenDecimal = true
                    } else {
                        foundValue = true
                        startsNextValue = true
                    }
                    isExponent = false
                }

                else -> isExponent = false
            }
            if (foundValue) break
            endPosition++
        }
        // Consecutive separators such as ", " produce an empty span, which is skipped rather than
        // parsed.
        if (startPosition < endPosition) {
            result[currentFloatCount++] = stringToFloat.substring(startPosition, endPosition).toFloat()
        }
        startPosition = if (startsNextValue) endPosition else endPosition + 1
    }
    return floatArrayCopy(result, currentFloatCount)
}

/**
 * parse runs before the try, so its errors carry only the piece text. Only RuntimeExceptions from
 * U1.f_2.b are wrapped with the whole path string.
 */
fun createPath(pathStr: String): Path {
    val path = Path()
    val data = parse(pathStr)
    try {
        U1.f_2.b(data, path)
        return path
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing $pathStr", e)
    }
}

/**
 * Builds a new array of the same length, with one U1.f_2 constructed from each element, in order.
 */
fun Array<U1.f_2>.toPathNode() = map {
    U1.f_2(it)
}.toTypedArray()

/**
 * The result of delete is ignored, so a missing folder, a null name and a failed delete all end
 * silently.
 */
fun deleteInstrumentFile(filename: String?) {
    val dir = getInstrumentCacheDir()
    if (dir != null && filename != null) {
        File(dir, filename).delete()
    }
}

/**
 * Visits responses by position, and LongSparseArray keeps keys in ascending order. Each response's
 * text from B7.g_2.l is wrapped in k1.g_2 and passed to the handler stored under h1.j_2.k in the
 * node's config. A null anywhere in that chain skips the entry.
 */
fun onTranslationResponses(manager: C0.e_2, responses: LongSparseArray<*>) {
    val size = responses.size()
    for (i in 0 until size) {
        val key = responses.keyAt(i)
        val response = responses.get(key) as ViewTranslationResponse?
        if (response != null) {
            val value = B7.g_2.l(response)
            if (value != null) {
                val text = value.text
                if (text != null) {
                    // toInt keeps only the low 32 bits of the Long key for this lookup.
                    val node = manager.d().b(key.toInt()) as h1.o_2?
                    if (node != null) {
                        val semanticsNode = node.a
                        if (semanticsNode != null) {
                            val config = semanticsNode.d
                            val action = config.a.g(h1.j_2.k) as h1.a_2?
                            if (action != null) {
                                val handler = action.b as Function1<Any?, Any?>?
                                if (handler != null) {
                                    handler.invoke(k1.g_2(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

