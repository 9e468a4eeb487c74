/*
 * Draws one of two premium offer screens inside a Compose ConstraintLayout content slot, chosen by
 * kind. Each run skips when the composer allows it. Otherwise it writes Unit to the shared state,
 * resets the inline constraint scope, creates fresh refs, and places images, texts and buttons
 * against them using constraint blocks remembered in the composer's slots. Mode 0 shows a
 * price-titled offer over a background, with a purchase button and details. Mode 1 shows a header
 * image, a fixed 50% discount, a struck-through original price and a primary action button. Both
 * modes compare the scope's helper hash before and after composing and schedule onLayoutChanged
 * when it changed.
 */
package app.ui.premium

import actions.BoundAction
import anchors.RefConstraintLambda
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import offer.OfferStyle as ActionCallback
import app.lambdas.SkuInfoWrapper
import callbacks.InvokeAction
import display.ScreenInfo
import app.ui.theme.AppTextStyles
import graphics.ColorValues
import graphics.Colors
import graphics.TintFilter
import imageres.PainterResources
import image.ImageComposables
import interaction.Clicks
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetPaddings
import C1.InlineConstraintScope
import layoutkit.TextResources
import locale.Languages
import material.TextComposables
import navigation.BackHandlers
import node.NodeOps
import nodehash.HashUpdater
import offer.OfferComposables
import premiumlayout.AnchoredConstraintLambda
import premiumlayout.HeaderConstraints
import androidx.compose.runtime.Composer
import runtime.ComposeOps
import androidx.compose.runtime.MutableState
import scaling.ContentScales
import spacing.Paddings
import strings.Concat
import text.TextAppearance
import textalign.TextAlignValue
import androidx.compose.ui.Alignment
import uicore.ComposedModifiers
import androidx.compose.ui.Modifier
import widgets.ActionButtons
import widgets.PriceLines
import widgets.TopBar
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only the two public constructors below create instances, since the primary constructor is
 * private. The first fixes kind 0 and stores onPurchase in extra; the second fixes kind 1 and
 * stores the title there, so the casts of extra in invoke always match the kind. Arity 2 matches
 * the composer and changed-flag arguments of invoke.
 */
class PremiumScreenContent private constructor(
    val kind: Int,
    val state: MutableState<Any?>,
    val scope: InlineConstraintScope,
    val onLayoutChanged: Function0<*>,
    val onClose: Function0<*>,
    val uiState: SkuInfoWrapper,
    val extra: Any,
    val onSecondaryClick: Function0<*>,
    val onAction: Function0<*>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Mode 0 entry; onPurchase and uiState together are the keys that rebuild the remembered
     * purchase action.
     */
    constructor(
        state: MutableState<Any?>,
        scope: InlineConstraintScope,
        onLayoutChanged: Function0<*>,
        onClose: Function0<*>,
        uiState: SkuInfoWrapper,
        onPurchase: Function1<*, *>,
        onSecondaryClick: Function0<*>,
        onAction: Function0<*>
    ) : this(0, state, scope, onLayoutChanged, onClose, uiState, onPurchase, onSecondaryClick, onAction)

    /**
     * Mode 1 entry; the parameter order differs from the mode 0 constructor, with onSecondaryClick
     * before title, yet both land in the same fields.
     */
    constructor(
        state: MutableState<Any?>,
        scope: InlineConstraintScope,
        onLayoutChanged: Function0<*>,
        onClose: Function0<*>,
        onSecondaryClick: Function0<*>,
        title: String,
        uiState: SkuInfoWrapper,
        onAction: Function0<*>
    ) : this(1, state, scope, onLayoutChanged, onClose, uiState, title, onSecondaryClick, onAction)

    /**
     * composerArg must be a Composer and changedArg a Number holding the changed flags. Both
     * branches follow the same order: skip check, state write, reset, compose, then compare the
     * hash.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onPurchase = extra as Function1<*, *>
                // Skips the whole body when the low two bits of the flags equal 2 and the composer
                // is skipping. For changed = 6, 6 and 3 gives 2, so it skips if allowed; for
                // changed = 1 the result is 1 and the body runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    state.value = Unit
                    val layoutScope = scope
                    // The hash is read before reset() so that the comparison at the end sees
                    // whether composing the children changed the scope's helpers.
                    val hashBefore = layoutScope.helpersHashCode
                    layoutScope.reset()
                    composer.startReplaceGroup(478639984)
                    val onClose = this.onClose
                    // Remembered values are read from the composer in call order, so the sequence
                    // of changed and rememberedValue calls must stay the same on every run or
                    // values land in the wrong slots. Here the back action is rebuilt only when
                    // onClose changed or the slot is still empty.
                    val closeChanged = composer.changed(onClose)
                    var backAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (closeChanged || backAction === empty) {
                        backAction = InvokeAction(5, onClose)
                        composer.updateRememberedValue(backAction)
                    }
                    // The system back gesture and the close icon below both end up calling
                    // onClose, each through its own remembered InvokeAction.
                    BackHandlers.handle(0, 1, backAction as Function0<*>, composer, false)
                    // Refs come from the scope just reset, in the order icon, close, logo,
                    // content; each constrain call below ties one composable to one of them.
                    val refs = layoutScope.refs().owner as InlineConstraintScope
                    val iconRef = refs.createRef()
                    val closeRef = refs.createRef()
                    val logoRef = refs.createRef()
                    val contentRef = refs.createRef()
                    val background = PainterResources.load(2131231665, 6, composer)
                    val root = Modifier
                    ImageComposables.image(background, null, root.fillMaxWidth(), null,
                        ContentScales.crop, 0.0f, null, composer, 25008, 104)
                    val logo = PainterResources.load(2131231666, 6, composer)
                    var logoConstraints = composer.rememberedValue()
                    // The constraint blocks are shared singletons, so they are stored only when
                    // the slot is empty and never rebuilt.
                    if (logoConstraints === empty) {
                        logoConstraints = ConstraintGuideLambda.UPPER_CENTER
                        composer.updateRememberedValue(logoConstraints)
                    }
                    ImageComposables.image(logo, null, InlineConstraintScope.constrain(root, logoRef, logoConstraints as Function1<*, *>),
                        null, null, 0.0f, null, composer, 48, 120)
                    val icon = PainterResources.load(2131231660, 0, composer)
                    var iconConstraints = composer.rememberedValue()
                    if (iconConstraints === empty) {
                        iconConstraints = ConstraintGuideLambda.CENTER
                        composer.updateRememberedValue(iconConstraints)
                    }
                    ImageComposables.image(icon, null, InlineConstraintScope.constrain(root, iconRef, iconConstraints as Function1<*, *>),
                        null, null, 0.0f, null, composer, 48, 120)
                    val closeIcon = PainterResources.load(2131231762, 6, composer)
                    val white = Colors.white
                    // The close icon is tinted white at 80% alpha.
                    val closeTint = Colors.withAlpha(0.8f, white)
                    val tint = TintFilter(5, closeTint)
                    var closeConstraints = composer.rememberedValue()
                    if (closeConstraints === empty) {
                        closeConstraints = ConstraintGuideLambda.UPPER_END
                        composer.updateRememberedValue(closeConstraints)
                    }
                    val closeBase = InlineConstraintScope.constrain(root, closeRef, closeConstraints as Function1<*, *>)
                    // compactSpacing is reused for the close icon's padding and the details
                    // block's padding.
                    val compactSpacing = 12f
                    val closeModifier = Paddings.paddingAll(
                        Paddings.padding(closeBase, 0.0f, 0.0f, compactSpacing, 0.0f, 11).size(30.dp), 5f
                    )
                    // onClose is checked again because this remembered action occupies its own
                    // slot, separate from the back handler's.
                    val closeChangedAgain = composer.changed(onClose)
                    var closeAction = composer.rememberedValue()
                    if (closeChangedAgain || closeAction === empty) {
                        closeAction = InvokeAction(6, onClose)
                        composer.updateRememberedValue(closeAction)
                    }
                    ImageComposables.image(closeIcon, null, Clicks.clickable(3, closeModifier, closeAction as Function0<*>, false),
                        null, null, 0.0f, tint, composer, 1572912, 56)
                    var contentConstraints = composer.rememberedValue()
                    if (contentConstraints === empty) {
                        contentConstraints = ConstraintGuideLambda.BOTTOM
                        composer.updateRememberedValue(contentConstraints)
                    }
                    // The content column is pinned to the parent's bottom through BOTTOM and spans
                    // the full width; its children stack from the top, centered horizontally.
                    val contentModifier = InlineConstraintScope.constrain(root, contentRef, contentConstraints as Function1<*, *>).fillMaxWidth()
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val columnPolicy = ColumnPolicies.create(Arrangements.top, horizontalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifiers.materialize(contentModifier, composer)
                    val nodeFactory = NodeOps.factory
                    // emits the column layout node and applies its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(columnPolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeOps.set(locals, NodeOps.setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash setter runs only when the node is new or the stored value
                    // differs from keyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(columnModifier, NodeOps.setModifier, composer)
                    val titleArgs = arrayOfNulls<Any>(1)
                    val offer = uiState
                    // The title format gets one argument, the current SKU's price format.
                    titleArgs[0] = offer.skuInfo.priceFormat
                    val title = TextResources.formatString(2131951869, titleArgs, composer)
                    val bodyStyle = AppTextStyles.body
                    val titleSize = 15.sp
                    val titleStyle = TextAppearance.copy(bodyStyle, Colors.withAlpha(0.9f, white), titleSize, null, 0L, null, 0, 0L,
                        null, null, null, 16777212)
                    val sidePadding = 16f
                    val titlePadding = 24f
                    TextComposables.text(title, Paddings.padding(root, titlePadding, 0.0f, titlePadding, sidePadding, 2), 0L, 0L, null,
                        null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65020)
                    // The purchase button is 56dp tall and full width, with sidePadding on both
                    // sides.
                    val buttonModifier = Paddings.padding(
                        Paddings.padding(root, 0.0f, 0.0f, 0.0f, 3f, 7).fillMaxWidth().height(56.dp), sidePadding, 0.0f, sidePadding, 0.0f, 10
                    )
                    // The non-short-circuit or makes both changed calls run every time; with || a
                    // true first result would skip the second call and shift every later slot. The
                    // action is rebuilt when either onPurchase or the offer changed.
                    val purchaseChanged = composer.changed(onPurchase) or composer.changed(offer)
                    var purchaseAction = composer.rememberedValue()
                    if (purchaseChanged || purchaseAction === empty) {
                        purchaseAction = BoundAction(11, onPurchase, offer)
                        composer.updateRememberedValue(purchaseAction)
                    }
                    OfferComposables.purchaseButton(0, buttonModifier, purchaseAction as Function0<*>, composer, false)
                    val detailsModifier = Paddings.padding(InsetPaddings.bottom(root), sidePadding, 0.0f, sidePadding,
                        compactSpacing, 2)
                    val skuInfo = offer.skuInfo
                    val style = ActionCallback.Detailed
                    val onAction = this.onAction
                    // The details block gets the current SKU, the Detailed style, white, and both
                    // click callbacks.
                    OfferComposables.details(detailsModifier, skuInfo, style, white, onSecondaryClick, onAction, composer, 3456)
                    // The two end calls close what was opened above, first the column node and
                    // then the replace group, keeping the composer's groups balanced.
                    composer.end(true)
                    composer.end(false)
                    // onLayoutChanged is scheduled as a side effect only when the helper hash
                    // moved, so an unchanged layout does not trigger it.
                    if (layoutScope.helpersHashCode != hashBefore) {
                        ComposeOps.sideEffect(this.onLayoutChanged, composer)
                    }
                }
            }
            else -> {
                // Mode 1 keeps the same skip check, state write and hash comparison as mode 0. It
                // emits no column node, so only the replace group is closed at the end.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    state.value = Unit
                    val layoutScope = scope
                    val hashBefore = layoutScope.helpersHashCode
                    layoutScope.reset()
                    composer.startReplaceGroup(-2114318911)
                    val primaryLanguage = Languages.isPrimary()
                    // Nine refs are created in a fixed order. Every placement except the header
                    // and the price line is anchored to headerRef; the price line is anchored to
                    // buttonRef.
                    val refs = layoutScope.refs().owner as InlineConstraintScope
                    val headerRef = refs.createRef()
                    val backRef = refs.createRef()
                    val closeRef = refs.createRef()
                    val titleRef = refs.createRef()
                    val subtitleRef = refs.createRef()
                    val discountRef = refs.createRef()
                    val priceRef = refs.createRef()
                    val buttonRef = refs.createRef()
                    val priceLineRef = refs.createRef()
                    var headerConstraints = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (headerConstraints === empty) {
                        headerConstraints = HeaderConstraints.fillTop
                        composer.updateRememberedValue(headerConstraints)
                    }
                    val headerBlock = headerConstraints as Function1<*, *>
                    val root = Modifier
                    // The header takes 91.4% of the available width.
                    val headerModifier = InlineConstraintScope.constrain(root, headerRef, headerBlock).fillMaxWidth(0.914f)
                    // The plain header drawable is used only when the language is not primary and
                    // the screen is not wide. A primary language on a narrow screen, or any
                    // language on a wide screen, gets the regular header.
                    ImageComposables.image(
                        PainterResources.load(if (!primaryLanguage && !ScreenInfo.isWide()) R.drawable.wheel_offer_header_plain else R.drawable.wheel_offer_header, 0, composer),
                        null, headerModifier, null, ContentScales.fillBounds, 0.0f, null, composer, 24624, 104
                    )
                    // These constraint blocks capture headerRef, so each is rebuilt when headerRef
                    // changes and is otherwise reused from its slot.
                    val backChanged = composer.changed(headerRef)
                    var backConstraints = composer.rememberedValue()
                    if (backChanged || backConstraints === empty) {
                        backConstraints = RefConstraintLambda(headerRef, 26)
                        composer.updateRememberedValue(backConstraints)
                    }
                    // The back button calls onClose while the close icon below calls
                    // onSecondaryClick, unlike mode 0, where the close icon calls onClose.
                    Clicks.backButton(InlineConstraintScope.constrain(root, backRef, backConstraints as Function1<*, *>), 0L, this.onClose,
                        composer, 0, 2)
                    val closeChanged = composer.changed(headerRef)
                    var closeConstraints = composer.rememberedValue()
                    if (closeChanged || closeConstraints === empty) {
                        closeConstraints = RefConstraintLambda(headerRef, 27)
                        composer.updateRememberedValue(closeConstraints)
                    }
                    TopBar.closeIcon(48, 0, InlineConstraintScope.constrain(root, closeRef, closeConstraints as Function1<*, *>),
                        onSecondaryClick, composer, true)
                    val titleChanged = composer.changed(headerRef)
                    var titleConstraints = composer.rememberedValue()
                    if (titleChanged || titleConstraints === empty) {
                        titleConstraints = RefConstraintLambda(headerRef, 28)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    val titleModifier = InlineConstraintScope.constrain(root, titleRef, titleConstraints as Function1<*, *>)
                    val darkText = ColorValues.fromArgb(4279242509L)
                    val titleStyle = TextAppearance.copy(AppTextStyles.body, 0L, 34.sp, null, 0L, null, 0,
                        34.sp, null, null, null, 16646141)
                    // extra holds the title passed to the mode 1 constructor.
                    TextComposables.text(extra as String, titleModifier, darkText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 0, 65528)
                    val subtitleChanged = composer.changed(headerRef)
                    var subtitleConstraints = composer.rememberedValue()
                    if (subtitleChanged || subtitleConstraints === empty) {
                        subtitleConstraints = RefConstraintLambda(headerRef, 29)
                        composer.updateRememberedValue(subtitleConstraints)
                    }
                    val subtitleModifier = Paddings.padding(
                        InlineConstraintScope.constrain(root, subtitleRef, subtitleConstraints as Function1<*, *>),
                        0.0f, 0.0f, 58f, 0.0f, 11
                    )
                    TextComposables.text(TextResources.string(R.string.wheel_offer_subtitle, composer), subtitleModifier, ColorValues.fromArgb(4279242509L),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextAppearance.copy(AppTextStyles.caption, 0L, 16.sp, null, 0L, null, 0,
                            19.sp, null, null, null, 16646141), composer, 384, 0, 65528)
                    val discountChanged = composer.changed(headerRef)
                    var discountConstraints = composer.rememberedValue()
                    if (discountChanged || discountConstraints === empty) {
                        discountConstraints = AnchoredConstraintLambda(headerRef, 0)
                        composer.updateRememberedValue(discountConstraints)
                    }
                    val discountModifier = InlineConstraintScope.constrain(root, discountRef, discountConstraints as Function1<*, *>)
                    // The discount always reads 50% on its first line, with the localized label on
                    // the second.
                    val discountText = Concat.join("50%\n", TextResources.string(R.string.wheel_offer_discount_label, composer))
                    val discountColor = ColorValues.fromArgb(4294630771L)
                    val discountStyle = TextAppearance.copy(AppTextStyles.display, 0L, 38.sp, null, 0L, null, 0,
                        34.sp, null, null, null, 16646141)
                    val centered = TextAlignValue(3)
                    val priceArgs = arrayOfNulls<Any>(3)
                    TextComposables.text(discountText, discountModifier, discountColor, 0L, null, null, null, 0L, null, centered, 0L, 0,
                        false, 0, 0, discountStyle, composer, 384, 0, 65016)
                    val originalArgs = arrayOfNulls<Any>(1)
                    val offer = uiState
                    val originalSku = offer.originalSkuInfo
                    val skuInfo = offer.skuInfo
                    originalArgs[0] = originalSku.priceFormat
                    // The original price is formatted first so that the same string can later be
                    // found inside the full price text.
                    val originalPrice = TextResources.formatString(R.string.wheel_offer_original_price, originalArgs, composer)
                    priceArgs[0] = skuInfo.priceFormat
                    priceArgs[1] = originalPrice
                    // The third argument is period followed by periodUnit.
                    priceArgs[2] = skuInfo.period + skuInfo.periodUnit
                    val priceText = TextResources.formatString(R.string.wheel_offer_price, priceArgs, composer)
                    // The full price text must contain originalPrice and a comma; if either
                    // indexOf returns -1, substring or setSpan throws.
                    val strikeStart = priceText.indexOf(originalPrice)
                    val smallTextStart = priceText.indexOf(",")
                    // the original price is struck through, the part from the first comma on is drawn smaller
                    val builder = SpannableStringBuilder()
                    // The builder is rebuilt as prefix, then originalPrice, then the rest after
                    // its first occurrence, so its indices equal those of priceText and
                    // smallTextStart needs no shift. For priceText "X OLD, Y" with originalPrice
                    // "OLD", the strike covers 2 to 5 and the small span runs from the comma at 5
                    // to the end at 8.
                    builder.append(priceText.substring(0, strikeStart))
                    val strike = StrikethroughSpan()
                    val strikeFrom = builder.length
                    builder.append(originalPrice)
                    builder.setSpan(strike, strikeFrom, builder.length, 17)
                    builder.append(priceText.substringAfter(originalPrice))
                    // AbsoluteSizeSpan with dip true sets 13 density-independent pixels from the
                    // first comma to the end.
                    builder.setSpan(AbsoluteSizeSpan(13, true), smallTextStart, builder.length, 33)
                    // SpannedString freezes the spans before the text is handed to
                    // TextResources.annotated.
                    val styledPrice = TextResources.annotated(SpannedString(builder))
                    val priceChanged = composer.changed(headerRef)
                    var priceConstraints = composer.rememberedValue()
                    if (priceChanged || priceConstraints === empty) {
                        priceConstraints = AnchoredConstraintLambda(headerRef, 1)
                        composer.updateRememberedValue(priceConstraints)
                    }
                    val priceModifier = InlineConstraintScope.constrain(root, priceRef, priceConstraints as Function1<*, *>)
                    val priceColor = ColorValues.fromArgb(4279242509L)
                    val priceStyle = TextAppearance.copy(AppTextStyles.label, 0L, 14.sp, null, 0L, null, 0,
                        18.sp, null, null, null, 16646141)
                    TextComposables.annotatedText(styledPrice, priceModifier, priceColor, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
                        null, null, priceStyle, composer, 384, 0, 130552)
                    // The button's base modifier gets a symmetric padding of 36 and the price
                    // line's a padding of 30, before their constraints are applied.
                    val buttonBase = Paddings.paddingSymmetric(root, 36f, 0.0f, 2)
                    val buttonChanged = composer.changed(headerRef)
                    var buttonConstraints = composer.rememberedValue()
                    if (buttonChanged || buttonConstraints === empty) {
                        buttonConstraints = AnchoredConstraintLambda(headerRef, 2)
                        composer.updateRememberedValue(buttonConstraints)
                    }
                    ActionButtons.primary(InlineConstraintScope.constrain(buttonBase, buttonRef, buttonConstraints as Function1<*, *>), null,
                        false, this.onAction, composer, 0)
                    val priceLineBase = Paddings.paddingSymmetric(root, 30f, 0.0f, 2)
                    // The price line is the only block keyed on buttonRef, so it is placed
                    // relative to the button rather than the header.
                    val priceLineChanged = composer.changed(buttonRef)
                    var priceLineConstraints = composer.rememberedValue()
                    if (priceLineChanged || priceLineConstraints === empty) {
                        priceLineConstraints = AnchoredConstraintLambda(buttonRef, 3)
                        composer.updateRememberedValue(priceLineConstraints)
                    }
                    PriceLines.priceLine(InlineConstraintScope.constrain(priceLineBase, priceLineRef, priceLineConstraints as Function1<*, *>),
                        0, false, skuInfo, composer, 0, 6)
                    // Only the replace group opened above is closed here, keeping the groups
                    // balanced.
                    composer.end(false)
                    // Same hash check as mode 0: onLayoutChanged runs as a side effect only when
                    // the helpers changed.
                    if (layoutScope.helpersHashCode != hashBefore) {
                        ComposeOps.sideEffect(this.onLayoutChanged, composer)
                    }
                }
            }
        }
    }
}
