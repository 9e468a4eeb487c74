/*
 * Supplies the content for one of five lazy-list rows, chosen by kind, whose clicks go to a
 * ChallengeSelectCallback. Every kind first checks the change bitmask and skips its group when
 * told to. It then remembers a callback built from onClick, type and a per-kind tag, rebuilding it
 * only when one of those inputs changes. Kinds 0 and 1 build a padded, rounded white column
 * holding a title string between a leading and a trailing helper. Kinds 2, 3 and the default
 * instead hand the colour, the enabled flag and the callback to a Helpers row.
 */
package app.challenge.ui

import app.period.ChallengeType
import clicks.ClickModifiers
import functions.ComposeLambda
import graphics.Color2
import graphics.ColorUtils
import keys.CompositeKeys
import layouts.Arrangements
import layouts.ColumnPolicies
import material.TextComponents
import node.ComposeNodeConstants
import resources.Strings
import app.core2.ComposerEmpty
import runtime.NodeUpdater
import runtime.UiComposer
import scaling.ScreenScale
import shapes.RoundedShapes
import spacing.Paddings
import typography.TextStyles
import A0.AlignmentConstants
import ui.ComposedModifiers
import ui.ModifierRoot

/**
 * color and enabled reach every kind. kind picks the row, and any value other than 0 to 3,
 * negatives included, takes the default branch.
 */
class PaymentItemContent(
    @JvmField val color: Long,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val type: ChallengeType,
    @JvmField val kind: Int
) : ComposeLambda {

    /**
     * p1 is cast to the lazy item scope type only as a check; no kind reads its value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as UiComposer
                val bitmask = p3 as Int
                // Only a masked value of exactly 16 makes the second argument false: bitmask 16
                // gives false, while 17 (bit 0 set) and 0 give true.
                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x11) != 16)) {
                    val rectangle = ColorUtils.rectangleShape
                    val modifierRoot = ModifierRoot.instance
                    val background = androidx.compose.foundation.a_2.b(modifierRoot, color, rectangle)
                    val spacing = 16f
                    val padded = Paddings.paddingXY(
                        Paddings.padding(background, 0.0f, spacing, 0.0f, 0.0f, 13),
                        ScreenScale.scaledDp(16.0f, 375.0f, composer), 0.0f, 2
                    )
                    val onSelect = onClick
                    val selectChanged = composer.changed(onSelect)
                    val challengeType = type
                    // or does not short-circuit, so changedInt runs even when onClick has already
                    // changed, and the composer compares both values on every pass.
                    val invalid = selectChanged or composer.changedInt(challengeType.ordinal)
                    var callback = composer.rememberedValue()
                    // The remembered callback is replaced when onClick or the type ordinal
                    // changed, or when the slot is still empty on the first pass; otherwise the
                    // stored instance is reused. Kind 0 tags it 3.
                    if (invalid || callback === ComposerEmpty.empty) {
                        callback = ChallengeSelectCallback(onSelect, challengeType, 3)
                        composer.updateRememberedValue(callback)
                    }
                    // enabled is forwarded to the click modifier, and the card layers built next
                    // wrap around this modifier.
                    val clickable = ClickModifiers.clickable(2, padded, callback as Function0<*>, enabled)
                    val cornerRadius = 20f
                    // The call with the two equal rgba(173, 162, 200) colours and the white layer
                    // both take RoundedShapes.roundedDp(20), so their corner shapes match.
                    val card = Paddings.padding(
                        androidx.compose.foundation.a_2.b(
                            android.support.v4.media.session.a_2.O(
                                clickable, 24f, RoundedShapes.roundedDp(cornerRadius),
                                ColorUtils.rgba(173, 162, 200, 255), ColorUtils.rgba(173, 162, 200, 255), 4
                            ),
                            Color2.white, RoundedShapes.roundedDp(cornerRadius)
                        ),
                        0.0f, 0.0f, 0.0f, 18f, 7
                    )
                    // The card is a column node. It is created on first insertion and reused
                    // later, then given its measure policy, locals, key hash (only when new or
                    // changed) and modifier before its children run.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentConstants.centerHorizontally, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val cardModifier = ComposedModifiers.materialize(card, composer)
                    val factory = ComposeNodeConstants.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, ComposeNodeConstants.setLocals, composer)
                    val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(cardModifier, ComposeNodeConstants.setModifier, composer)
                    // The children run in order inside the column: leading helper, title text,
                    // trailing helper. endGroup(true) then closes the column node.
                    Helpers.firstItemLeading(0, composer)
                    // The title comes from a fixed string resource id and is shown in black with
                    // TextStyles.body.
                    val title = Strings.resource(2131952372, composer)
                    val textColor = Color2.black
                    val style = TextStyles.body
                    val fontSize = com.bumptech.glide.f_2.M(16)
                    TextComponents.text(
                        title, Paddings.padding(modifierRoot, spacing, 12f, 0.0f, 2f, 4), textColor, fontSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 3456, 1572864, 65520
                    )
                    Helpers.firstItemTrailing(0, composer)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // This is the same card as kind 0, but with the second-item helpers, a different title
            // resource and callback tag 2. A change to one card layout has to be repeated in the
            // other.
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as UiComposer
                val bitmask = p3 as Int
                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x11) != 16)) {
                    val rectangle = ColorUtils.rectangleShape
                    val modifierRoot = ModifierRoot.instance
                    val background = androidx.compose.foundation.a_2.b(modifierRoot, color, rectangle)
                    val spacing = 16f
                    val padded = Paddings.paddingXY(
                        Paddings.padding(background, 0.0f, spacing, 0.0f, 0.0f, 13),
                        ScreenScale.scaledDp(16.0f, 375.0f, composer), 0.0f, 2
                    )
                    val onSelect = onClick
                    val selectChanged = composer.changed(onSelect)
                    val challengeType = type
                    val invalid = selectChanged or composer.changedInt(challengeType.ordinal)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === ComposerEmpty.empty) {
                        callback = ChallengeSelectCallback(onSelect, challengeType, 2)
                        composer.updateRememberedValue(callback)
                    }
                    val clickable = ClickModifiers.clickable(2, padded, callback as Function0<*>, enabled)
                    val cornerRadius = 20f
                    val card = Paddings.padding(
                        androidx.compose.foundation.a_2.b(
                            android.support.v4.media.session.a_2.O(
                                clickable, 24f, RoundedShapes.roundedDp(cornerRadius),
                                ColorUtils.rgba(173, 162, 200, 255), ColorUtils.rgba(173, 162, 200, 255), 4
                            ),
                            Color2.white, RoundedShapes.roundedDp(cornerRadius)
                        ),
                        0.0f, 0.0f, 0.0f, 18f, 7
                    )
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentConstants.centerHorizontally, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val cardModifier = ComposedModifiers.materialize(card, composer)
                    val factory = ComposeNodeConstants.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, ComposeNodeConstants.setLocals, composer)
                    val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(cardModifier, ComposeNodeConstants.setModifier, composer)
                    Helpers.secondItemLeading(0, composer)
                    // Only this resource id and the helper pair separate this card's contents from
                    // kind 0's.
                    val title = Strings.resource(2131952323, composer)
                    val textColor = Color2.black
                    val style = TextStyles.body
                    val fontSize = com.bumptech.glide.f_2.M(16)
                    TextComponents.text(
                        title, Paddings.padding(modifierRoot, spacing, 12f, 0.0f, 2f, 4), textColor, fontSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 3456, 1572864, 65520
                    )
                    Helpers.secondItemTrailing(0, composer)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kinds 2, 3 and the default build no layout here. After the same remember step, they
            // pass color, enabled and the callback (tags 4, 1 and 0) to their own Helpers row.
            2 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as UiComposer
                val bitmask = p3 as Int
                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x11) != 16)) {
                    val onSelect = onClick
                    val selectChanged = composer.changed(onSelect)
                    val challengeType = type
                    val invalid = selectChanged or composer.changedInt(challengeType.ordinal)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === ComposerEmpty.empty) {
                        callback = ChallengeSelectCallback(onSelect, challengeType, 4)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as Function0<*>
                    // The row receives the remembered callback rather than onClick itself, so it
                    // sees one instance until onClick or type changes.
                    Helpers.thirdItemRow(color, enabled, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as UiComposer
                val bitmask = p3 as Int
                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x11) != 16)) {
                    val onSelect = onClick
                    val selectChanged = composer.changed(onSelect)
                    val challengeType = type
                    val invalid = selectChanged or composer.changedInt(challengeType.ordinal)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === ComposerEmpty.empty) {
                        callback = ChallengeSelectCallback(onSelect, challengeType, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as Function0<*>
                    // Kind 3 mirrors kind 2, using tag 1 and the fourth-item row.
                    Helpers.fourthItemRow(color, enabled, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as UiComposer
                val bitmask = p3 as Int
                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x11) != 16)) {
                    val onSelect = onClick
                    val selectChanged = composer.changed(onSelect)
                    val challengeType = type
                    val invalid = selectChanged or composer.changedInt(challengeType.ordinal)
                    var callback = composer.rememberedValue()
                    if (invalid || callback === ComposerEmpty.empty) {
                        callback = ChallengeSelectCallback(onSelect, challengeType, 0)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as Function0<*>
                    // The default branch uses tag 0 and the fifth-item row, and it is also reached
                    // by any unexpected kind.
                    Helpers.fifthItemRow(color, enabled, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
