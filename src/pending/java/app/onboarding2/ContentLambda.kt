/*
 * Builds one of two price layouts inside a constraint layout scope, choosing between them by kind
 * each time invoke runs with a composer and a changed mask. Both layouts place an image, a
 * clickable link text, an action button, a monthly price line, a price line with the sub-SKU price
 * struck through, a primary button and SKU info text, each tied to its own id from the scope. The
 * second layout also adds a body text, an f_2.c element, a boxed label and a second image.
 * Callbacks and SKU details come in through the constructor and are passed down to the children.
 * Each pass saves the scope's b value before calling e(), and if b differs after the last child,
 * onRetry is handed to n0.c_2.j.
 */
package app.onboarding2

import A0.o_2
import C1.j_2
import H0.q_2
import O.p_2
import W.h_2
import app.lambdas.SkuInfoWrapper
import components.ActionButtons
import components.PrimaryButtons
import components.SkuViews
import device.DeviceInfo
import app.ui.lambdas.z1_2
import app.codec.F_2
import app.codec.O_2
import kotlin.jvm.internal.Lambda
import links.LinkTexts
import app.core2.V_2
import app.core2.Z_2
import app.core2.m_2
import app.core2.s_2
import theme.TextStyles
import v1.l_2

/**
 * A two-argument function object whose fields are fixed at construction. Kind 0 selects the first
 * layout and every other value selects the second, so kind = 1 and kind = 7 render the same.
 * onClick goes to the link text, onAction to the action button, onDismiss to the primary button,
 * and onRetry only to n0.c_2.j. details supplies skuInfo and subSkuInfo for the price strings and
 * the SKU text.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    val state: Z_2,
    val layoutScope: j_2,
    val onRetry: () -> Unit,
    val onClick: () -> Unit,
    val onAction: () -> Unit,
    val details: SkuInfoWrapper,
    val onDismiss: () -> Unit,
    val kind: Int,
) : Lambda<Unit>(2), Function2<s_2, Int, Unit> {
    /**
     * Both branches keep the same order: skip check, state write, saving b, e(), c0 with a key,
     * taking ids, emitting children, p(false), then comparing b.
     */
    override fun invoke(composer: s_2, changed: Int) {
        when (kind) {
            0 -> {
                // Only the low two bits of changed are tested. With changed = 6, 6 and 3 = 2, so
                // when composer.E() is also true only composer.V() runs and no child is emitted.
                // With changed = 5 the result is 1 and the layout is built.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // state.value is written on every pass that is not skipped, before any child
                    // is emitted.
                    state.value = Unit
                    val constraintLayoutScope = layoutScope
                    // b is read before e() and compared only after the last child, so a change
                    // made by e() or by any child during this pass makes the values differ.
                    val previousHelpersHash = constraintLayoutScope.b
                    constraintLayoutScope.e()
                    // composer.c0 here and composer.p(false) at the end bracket every child below,
                    // so a new child must go between them. The other branch uses its own key.
                    composer.c0(1608167260)
                    val constrainedLayoutReference = constraintLayoutScope.d()
                    // The cast throws ClassCastException if b_3 holds anything other than a j_2.
                    // Each of the seven c() results below is attached to exactly one child through
                    // j_2.b.
                    val constrainedLayoutReference2 = constrainedLayoutReference.b_3 as j_2
                    val id = constrainedLayoutReference2.c()
                    val id2 = constrainedLayoutReference2.c()
                    val id3 = constrainedLayoutReference2.c()
                    val id4 = constrainedLayoutReference2.c()
                    val id5 = constrainedLayoutReference2.c()
                    val id6 = constrainedLayoutReference2.c()
                    val id7 = constrainedLayoutReference2.c()
                    // Each block is read from composer.P(). Only when that read is the very object
                    // m_2.a (compared with ===) is the ConstraintBlock member stored through
                    // composer.n0. Because these are fixed members, this branch never swaps a
                    // stored block later.
                    var closure = composer.P()
                    val empty: V_2 = m_2.a
                    if (closure === empty) {
                        closure = ConstraintBlock.centerBias50Alt
                        composer.n0(closure)
                    }
                    // The image is sized through layout.d_2.d with 0.914f here, while the other
                    // branch passes 1.0f.
                    val modifier = androidx.compose.foundation.layout.d_2.d(
                        j_2.b(o_2.a, id, closure as Function1<Any?, Unit>),
                        0.914f
                    )
                    // DeviceInfo.isTallAspect() is checked on every pass and picks one of two
                    // resource ids.
                    h.a_2.c(
                        z6.f_2.V(if (DeviceInfo.isTallAspect()) 2131231835 else 2131231836, 0, composer),
                        null, modifier, null, X0.i_2.d, 0.0f, null, composer,
                        24624, 104
                    )
                    var closure2 = composer.P()
                    if (closure2 === empty) {
                        closure2 = ConstraintBlock.iconBelowTitle
                        composer.n0(closure2)
                    }
                    // Tied to id6. It receives onClick, with 0L as its second argument.
                    LinkTexts.ClickableLinkText(
                        j_2.b(o_2.a, id6, closure2 as Function1<Any?, Unit>),
                        0L, onClick, composer, 0, 2
                    )
                    var closure3 = composer.P()
                    if (closure3 === empty) {
                        closure3 = ConstraintBlock.titleGuide
                        composer.n0(closure3)
                    }
                    // Tied to id7. It receives onAction, and its last argument is false.
                    ActionButtons.ActionButton(
                        0, 2,
                        j_2.b(o_2.a, id7, closure3 as Function1<Any?, Unit>), onAction, composer, false
                    )
                    // Both SKU objects are read from details on each pass, so a new wrapper only
                    // shows through a new ContentLambda.
                    val skuInfo = details.skuInfo
                    val subSkuInfo = details.subSkuInfo
                    // The string resource gets one argument, skuInfo.priceUnit +
                    // skuInfo.pricePerMonth, combined before formatting. The other branch passes
                    // the same resource the same way.
                    val text = C1.a_2.P(
                        2131953671, arrayOf<Any>(skuInfo.priceUnit + skuInfo.pricePerMonth), composer
                    )
                    var closure4 = composer.P()
                    if (closure4 === empty) {
                        closure4 = ConstraintBlock.centerBias61
                        composer.n0(closure4)
                    }
                    z1_2.b(
                        text,
                        j_2.b(o_2.a, id2, closure4 as Function1<Any?, Unit>),
                        q_2.e(4294789730L), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0,
                        O_2.b(
                            TextStyles.compactPriceStyle, 0L, com.bumptech.glide.f_2.M(15), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(24), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    // The template gets skuInfo's priceFormat first and subSkuInfo's second. Only
                    // the second is searched for and struck through.
                    val priceFormat = subSkuInfo.priceFormat
                    val priceFormat2 = skuInfo.priceFormat
                    val stringWithArgs = C1.a_2.P(
                        2131953672, arrayOf<Any>(priceFormat2, priceFormat), composer
                    )
                    // Worked example: for "Now 2.99, was 5.99" with subSkuInfo.priceFormat "5.99",
                    // indexOf is 14, so "Now 2.99, was " comes before the span, "5.99" goes inside
                    // it, and substringAfter adds "".
                    val indexOf = stringWithArgs.indexOf(priceFormat)
                    // Strikes through the full price; falls back to the plain text when that fails
                    val annotatedString = try {
                        val spannableStringBuilder = k1.d_2()
                        // If priceFormat is not in the string, indexOf is -1 and substring(0, -1)
                        // throws StringIndexOutOfBoundsException. The catch below then takes over.
                        val substring = stringWithArgs.substring(0, indexOf)
                        spannableStringBuilder.b(substring)
                        // The span opened by g is closed by e in the finally block, so it ends
                        // right after priceFormat even if the append throws.
                        val spanScope = spannableStringBuilder.g(
                            F_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                l_2.d, null, 61439
                            )
                        )
                        try {
                            spannableStringBuilder.b(priceFormat)
                        } finally {
                            spannableStringBuilder.e(spanScope)
                        }
                        // substringAfter cuts at the first match, the same one indexOf found, so
                        // no text is repeated or lost around the span.
                        spannableStringBuilder.b(stringWithArgs.substringAfter(priceFormat))
                        spannableStringBuilder.h()
                    } catch (e: Exception) {
                        // Only stringWithArgs is appended. spanList and spanStack are never used
                        // after this.
                        val spannedStringBuilder = StringBuilder(16)
                        val spanList = ArrayList<k1.c_2>()
                        val popStack = ArrayList<k1.c_2>()
                        val spanStack = ArrayList<k1.c_2>()
                        spannedStringBuilder.append(stringWithArgs)
                        val spannedString = spannedStringBuilder.toString()
                        // popStack is empty, so the loop runs zero times and image stays an empty
                        // list.
                        val image = ArrayList<Any?>(popStack.size)
                        val size = popStack.size
                        for (i2 in 0 until size) {
                            image.add(popStack.get(i2).a(spannedStringBuilder.length))
                        }
                        // The result is the formatted text with no spans, so nothing is struck
                        // through.
                        k1.g_2(spannedString, image)
                    }
                    var priceClosure = composer.P()
                    if (priceClosure === empty) {
                        priceClosure = ConstraintBlock.centerBias65
                        composer.n0(priceClosure)
                    }
                    // Tied to id3, with a larger size (M(18)) than the monthly line's M(15). Both
                    // use M(24) as the other size argument.
                    z1_2.c(
                        annotatedString,
                        j_2.b(o_2.a, id3, priceClosure as Function1<Any?, Unit>),
                        q_2.e(4279242509L), 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        O_2.b(
                            TextStyles.priceStyle, 0L, com.bumptech.glide.f_2.M(18), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(24), null, null, null, 16646141
                        ),
                        composer, 384, 0, 131064
                    )
                    // The button is padded 36f through c0, with 2 as its last argument.
                    val paddedModifier = y6.d_2.c0(o_2.a, 36f, 0.0f, 2)
                    var closure5 = composer.P()
                    if (closure5 === empty) {
                        closure5 = ConstraintBlock.centerBias75
                        composer.n0(closure5)
                    }
                    PrimaryButtons.PrimaryButton(
                        j_2.b(paddedModifier, id4, closure5 as Function1<Any?, Unit>),
                        null, false, onDismiss, composer, 0
                    )
                    // The SKU text gets 40f passed in both side slots of d0.
                    val paddedModifier2 = y6.d_2.d0(o_2.a, 40f, 0.0f, 40f, 0.0f, 10)
                    var closure6 = composer.P()
                    if (closure6 === empty) {
                        closure6 = ConstraintBlock.centerBias86
                        composer.n0(closure6)
                    }
                    SkuViews.SkuInfoText(
                        j_2.b(paddedModifier2, id5, closure6 as Function1<Any?, Unit>),
                        5, false, skuInfo, composer, 0, 4
                    )
                    // This must come before the b comparison, and only after every child, so the
                    // comparison covers the whole pass.
                    composer.p(false)
                    // Runs the helpers' side effect only when they changed during this pass
                    if (constraintLayoutScope.b != previousHelpersHash) {
                        // onRetry is not called directly here. It is handed to n0.c_2.j together
                        // with the composer, and only on passes where b changed.
                        n0.c_2.j(onRetry, composer)
                    }
                }
            }
            else -> {
                // This is the same skip rule as kind 0: the low two bits equal to 2 and
                // composer.E() true means only composer.V() runs.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    state.value = Unit
                    val constraintLayoutScope2 = layoutScope
                    val previousHelpersHash2 = constraintLayoutScope2.b
                    constraintLayoutScope2.e()
                    // This key differs from kind 0's, and composer.p(false) near the end closes
                    // it.
                    composer.c0(896925163)
                    val constrainedLayoutReference3 = constraintLayoutScope2.d()
                    // Eleven ids are taken, and each one is attached to exactly one child.
                    val constrainedLayoutReference4 = constrainedLayoutReference3.b_3 as j_2
                    val id8 = constrainedLayoutReference4.c()
                    val id9 = constrainedLayoutReference4.c()
                    val id10 = constrainedLayoutReference4.c()
                    val id11 = constrainedLayoutReference4.c()
                    val id12 = constrainedLayoutReference4.c()
                    val id13 = constrainedLayoutReference4.c()
                    val id14 = constrainedLayoutReference4.c()
                    val id15 = constrainedLayoutReference4.c()
                    val id16 = constrainedLayoutReference4.c()
                    val id17 = constrainedLayoutReference4.c()
                    val id18 = constrainedLayoutReference4.c()
                    // This is the only block in this branch stored just once, with no dependence
                    // on composer.f. Every other block is a ConstraintBlock2.
                    var backgroundClosure = composer.P()
                    val empty2: V_2 = m_2.a
                    if (backgroundClosure === empty2) {
                        backgroundClosure = ConstraintBlock.centerBiasDefault
                        composer.n0(backgroundClosure)
                    }
                    val modifier2 = androidx.compose.foundation.layout.d_2.d(
                        j_2.b(o_2.a, id8, backgroundClosure as Function1<Any?, Unit>),
                        1.0f
                    )
                    h.a_2.c(
                        z6.f_2.V(if (DeviceInfo.isTallAspect()) 2131231837 else 2131231838, 0, composer),
                        null, modifier2, null, X0.i_2.d, 0.0f, null, composer,
                        24624, 104
                    )
                    // ConstraintBlock2 captures id8 along with a number (7 here, then 8 to 13, 4,
                    // 5 and 6). It is rebuilt and stored again whenever composer.f(id8) returns
                    // true or the slot read is m_2.a, so every block stays in step with the
                    // current id8.
                    val changed7 = composer.f(id8)
                    var ulr7 = composer.P()
                    if (changed7 || ulr7 === empty2) {
                        ulr7 = ConstraintBlock2(id8, 7)
                        composer.n0(ulr7)
                    }
                    val linkModifier = j_2.b(o_2.a, id17, ulr7 as Function1<Any?, Unit>)
                    // textColor feeds the link (through H0.u.c with 0.8f), the body text, the
                    // label (0.7f) and the struck-through line. Changing it changes all four.
                    val textColor = H0.u.e
                    LinkTexts.ClickableLinkText(linkModifier, H0.u.c(0.8f, textColor), onClick, composer, 48, 0)
                    val changed8 = composer.f(id8)
                    var ulr9 = composer.P()
                    if (changed8 || ulr9 === empty2) {
                        ulr9 = ConstraintBlock2(id8, 8)
                        composer.n0(ulr9)
                    }
                    ActionButtons.ActionButton(
                        0, 2,
                        j_2.b(o_2.a, id18, ulr9 as Function1<Any?, Unit>), onAction, composer, false
                    )
                    val changed9 = composer.f(id8)
                    var closure7 = composer.P()
                    if (changed9 || closure7 === empty2) {
                        closure7 = ConstraintBlock2(id8, 9)
                        composer.n0(closure7)
                    }
                    val modifier3 = j_2.b(o_2.a, id9, closure7 as Function1<Any?, Unit>)
                    val skuInfo2 = details.skuInfo
                    val subSkuInfo2 = details.subSkuInfo
                    // Formatted without arguments through C1.a_2.O, unlike the price strings,
                    // which use C1.a_2.P.
                    val text2 = C1.a_2.O(2131953675, composer)
                    val bodyStyle = TextStyles.bodyStyle
                    z1_2.b(
                        text2, modifier3,
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0,
                        O_2.b(
                            bodyStyle, 0L, com.bumptech.glide.f_2.M(18), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(24), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    val changed10 = composer.f(id8)
                    var closure10 = composer.P()
                    if (changed10 || closure10 === empty2) {
                        closure10 = ConstraintBlock2(id8, 10)
                        composer.n0(closure10)
                    }
                    // Tied to id10 with only a modifier and the composer. Nothing from details
                    // reaches it.
                    com.bumptech.glide.f_2.c(
                        j_2.b(o_2.a, id10, closure10 as Function1<Any?, Unit>),
                        composer, 0
                    )
                    val changed11 = composer.f(id8)
                    var ulr12 = composer.P()
                    if (changed11 || ulr12 === empty2) {
                        ulr12 = ConstraintBlock2(id8, 11)
                        composer.n0(ulr12)
                    }
                    val modifier4 = j_2.b(o_2.a, id11, ulr12 as Function1<Any?, Unit>)
                    // spacing is used both here for the box and for the primary button's padding.
                    // Changing it moves both.
                    val spacing = 32f
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.f(modifier4, spacing),
                        H0.u.c(0.2f, H0.u.b), h_2.b(16)
                    )
                    // Emits the box layout node with its measure policy, locals, key hash and modifier
                    val measurePolicy = p_2.d(A0.d_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = A0.a_2.c(boxModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    // When composer.S is true, nodeFactory is passed to composer.k. Otherwise
                    // composer.q0() runs and no factory is used.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                    n0.c_2.C(localMap, Z0.i_2.d, composer)
                    val setCompositeKeyHash = Z0.i_2.f
                    // The key hash is written only when composer.S is true or the value read
                    // through composer.P() differs. Equal hashes on later passes skip the write.
                    if (composer.S || composer.P() != compositeKeyHash) {
                        A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n0.c_2.C(materializedModifier, Z0.i_2.c, composer)
                    // The label is placed with A0.d_2.e inside the box and padded 12f, with 2 as
                    // the last argument of c0.
                    val labelModifier = y6.d_2.c0(
                        androidx.compose.foundation.layout.b.a.a(o_2.a, A0.d_2.e), 12f, 0.0f, 2
                    )
                    z1_2.b(
                        C1.a_2.O(2131953673, composer), labelModifier,
                        H0.u.c(0.7f, textColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        O_2.b(
                            bodyStyle, 0L,
                            com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(24), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    // This closes the node started at g0. The label is the only child emitted
                    // between them.
                    composer.p(true)
                    val text3 = C1.a_2.P(
                        2131953671,
                        arrayOf<Any>(skuInfo2.priceUnit + skuInfo2.pricePerMonth), composer
                    )
                    val changed12 = composer.f(id8)
                    var closure12 = composer.P()
                    if (changed12 || closure12 === empty2) {
                        closure12 = ConstraintBlock2(id8, 12)
                        composer.n0(closure12)
                    }
                    val priceModifier = j_2.b(o_2.a, id13, closure12 as Function1<Any?, Unit>)
                    // This color differs from kind 0's monthly line, while the resource and its
                    // argument are the same.
                    val priceColor = q_2.e(4294965595L)
                    val priceStyle = TextStyles.priceStyle
                    z1_2.b(
                        text3, priceModifier,
                        priceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0,
                        O_2.b(
                            priceStyle, 0L, com.bumptech.glide.f_2.M(18), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(24), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    val changed13 = composer.f(id8)
                    var ulr13 = composer.P()
                    if (changed13 || ulr13 === empty2) {
                        ulr13 = ConstraintBlock2(id8, 13)
                        composer.n0(ulr13)
                    }
                    val modifier5 = j_2.b(o_2.a, id12, ulr13 as Function1<Any?, Unit>)
                    // The third image uses one resource id with 6 as its second argument, where
                    // the background images use 0. It is tied to id12.
                    h.a_2.c(
                        z6.f_2.V(2131231839, 6, composer),
                        null, modifier5, null, null, 0.0f, null, composer, 48, 120
                    )
                    // As in kind 0, the template gets skuInfo2's priceFormat first and
                    // subSkuInfo2's second, and only the second is searched for.
                    val priceFormat3 = subSkuInfo2.priceFormat
                    val priceFormat4 = skuInfo2.priceFormat
                    val stringWithArgs2 = C1.a_2.P(
                        2131953672, arrayOf<Any>(priceFormat4, priceFormat3), composer
                    )
                    // This branch has no try/catch. It requires stringWithArgs2 to contain
                    // priceFormat3, because an indexOf of -1 makes the substring call throw out of
                    // invoke.
                    val indexOf2 = stringWithArgs2.indexOf(priceFormat3)
                    val spannableStringBuilder2 = k1.d_2()
                    val substring2 = stringWithArgs2.substring(0, indexOf2)
                    spannableStringBuilder2.b(substring2)
                    // Strikes through the full price
                    val spanScope2 = spannableStringBuilder2.g(
                        F_2(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            l_2.d, null, 61439
                        )
                    )
                    // The finally block closes the span after priceFormat3, whether or not the
                    // append succeeds.
                    try {
                        spannableStringBuilder2.b(priceFormat3)
                    } finally {
                        spannableStringBuilder2.e(spanScope2)
                    }
                    spannableStringBuilder2.b(stringWithArgs2.substringAfter(priceFormat3))
                    val annotatedString2 = spannableStringBuilder2.h()
                    // This uses number 4 and id14, the same id8-driven rebuild rule as the other
                    // ConstraintBlock2 blocks.
                    val changed4 = composer.f(id8)
                    var annotatedClosure = composer.P()
                    if (changed4 || annotatedClosure === empty2) {
                        annotatedClosure = ConstraintBlock2(id8, 4)
                        composer.n0(annotatedClosure)
                    }
                    z1_2.c(
                        annotatedString2,
                        j_2.b(o_2.a, id14, annotatedClosure as Function1<Any?, Unit>),
                        textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        O_2.b(
                            priceStyle, 0L, com.bumptech.glide.f_2.M(19), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(24), null, null, null, 16646141
                        ),
                        composer, 384, 0, 131064
                    )
                    val changed5 = composer.f(id8)
                    var ulr5 = composer.P()
                    if (changed5 || ulr5 === empty2) {
                        ulr5 = ConstraintBlock2(id8, 5)
                        composer.n0(ulr5)
                    }
                    // The constraint is applied first, then c0 pads the result by spacing. Kind 0
                    // pads before constraining.
                    PrimaryButtons.PrimaryButton(
                        y6.d_2.c0(
                            j_2.b(o_2.a, id15, ulr5 as Function1<Any?, Unit>), spacing, 0.0f, 2
                        ), null, false, onDismiss, composer, 0
                    )
                    // skuPadding is passed in both side slots of d0, with 10 as its last argument,
                    // matching kind 0's pattern with 36f in place of 40f.
                    val skuPadding = 36f
                    val modifier6 = y6.d_2.d0(o_2.a, skuPadding, 0.0f, skuPadding, 0.0f, 10)
                    // This is the only block keyed on id15, the primary button's id. It is rebuilt
                    // when composer.f(id15) returns true or the slot read is m_2.a.
                    val changed6 = composer.f(id15)
                    var ulr6 = composer.P()
                    if (changed6 || ulr6 === empty2) {
                        ulr6 = ConstraintBlock2(id15, 6)
                        composer.n0(ulr6)
                    }
                    // This passes 0 where kind 0 passes 5, and uses 384 and 2 for its trailing
                    // arguments.
                    SkuViews.SkuInfoText(
                        j_2.b(modifier6, id16, ulr6 as Function1<Any?, Unit>),
                        0, false, skuInfo2, composer, 384, 2
                    )
                    composer.p(false)
                    // Runs the helpers' side effect only when they changed during this pass
                    if (constraintLayoutScope2.b != previousHelpersHash2) {
                        // As in kind 0, onRetry is handed to n0.c_2.j only when b differs from the
                        // value saved at the start of this pass.
                        n0.c_2.j(onRetry, composer)
                    }
                }
            }
        }
    }
}
