/*
 * Renders one of two banner bodies, chosen by which constructor built the object and stored in
 * branch. Branch 0 hands the stored modifier, color, icon flag and click handler to
 * BannerComposables.banner. Branch 1 treats payload as the banner text. It emits a clickable box
 * whose background is color only when showIcon is set, then a start-padded text and, if showIcon
 * is set, an image aligned center-end. invoke expects a Composer first, and in branch 1 an Int of
 * change flags second.
 */
package app.animation

import alarm.schedule.edit.ThunkRunner
import graphics.Color2
import graphics.ColorUtils
import helpers.ComposeSupport
import app.ui.common2.ComposeUiHelpers
import layout.BoxMeasurePolicy
import app.ui.lambdas.TextComposable
import modifiers.PaddingHelper
import node.ComposeNodeConstants
import resources.ImageResources
import app.core2.Composer
import app.core2.ComposerEmpty2
import app.core2.Updater
import app.codec.TextStyle2
import theme.AppTypography
import A0.AlignmentConstants
import A0.ComposeLayout
import ui.Modifier
import A0.ModifierCompanion

class BannerContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * The first constructor sets this to 0 and the second sets it to 1; any nonzero value takes
     * the text path.
     */
    val branch: Int
    /**
     * Holds a Modifier for branch 0 or a String for branch 1, and invoke casts it to match, so a
     * mismatched payload throws ClassCastException.
     */
    val payload: Any?
    val color: Long
    /**
     * In branch 1 this also chooses the background, color when true and transparent when false.
     */
    val showIcon: Boolean
    val onClick: () -> Unit

    /**
     * The trailing ignored argument is not stored.
     */
    constructor(payload: Modifier?, color: Long, showIcon: Boolean, onClick: () -> Unit, ignored: Int) {
        branch = 0
        this.payload = payload
        this.color = color
        this.showIcon = showIcon
        this.onClick = onClick
    }

    constructor(showIcon: Boolean, color: Long, onClick: () -> Unit, payload: String?) {
        branch = 1
        this.showIcon = showIcon
        this.color = color
        this.onClick = onClick
        this.payload = payload
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        if (branch != 0) {
            val text = payload as String
            val composer = composerArg as Composer
            val flags = changedArg as Int
            // When the low two flag bits equal 2, the second argument is false, which lets the
            // composer skip this content if nothing changed.
            if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                val size = androidx.compose.foundation.layout.d_2.c
                val background = androidx.compose.foundation.a_2.b(
                    size,
                    if (showIcon) color else Color2.transparent,
                    ColorUtils.rectangleShape
                )
                // The click wrapper is rebuilt only when onClick changed or nothing is remembered
                // yet, so recompositions reuse one action object.
                val clickChanged = composer.changed(onClick)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === ComposerEmpty2.empty) {
                    clickAction = ThunkRunner(5, onClick)
                    composer.updateRememberedValue(clickAction)
                }
                val clickable = androidx.compose.foundation.a_2.e(background, null, clickAction as Function0<*>, 15)
                val measurePolicy = BoxMeasurePolicy.measurePolicy(AlignmentConstants.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposeLayout.materializeModifier(clickable, composer)
                val factory = ComposeNodeConstants.constructor
                // Create the box node on first composition, reuse it afterwards
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.set(localMap, ComposeNodeConstants.setCompositionLocals, composer)
                val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(materialized, ComposeNodeConstants.setModifier, composer)
                val modifierCompanion = ModifierCompanion.instance
                // This value is the text's start inset and also the icon's end inset.
                val padding = 20f
                val textPadding = PaddingHelper.padding(modifierCompanion, padding, 0f, 0f, 0f, 14)
                val boxScope = androidx.compose.foundation.layout.b.a
                TextComposable.text(
                    text, boxScope.a(textPadding, AlignmentConstants.centerStart), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0,
                    TextStyle2.copy(
                        AppTypography.body, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(20), null, null, null, 16646141
                    ),
                    composer, 0, 3072, 57340
                )
                // Each case opens its own replace group, and end(false) closes whichever one was
                // opened.
                if (showIcon) {
                    composer.startReplaceGroup(344675791)
                    val iconModifier = boxScope.a(
                        PaddingHelper.padding(modifierCompanion, 0f, 0f, padding, 0f, 11),
                        AlignmentConstants.centerEnd
                    )
                    ComposeUiHelpers.image(
                        ImageResources.painterResource(2131231472, 6, composer), null, iconModifier, null, null,
                        0f, null, composer, 48, 120
                    )
                } else {
                    composer.startReplaceGroup(331302484)
                }
                composer.end(false)
                composer.end(true)
            } else {
                // Reached only when shouldExecute returned false.
                composer.skipToGroupEnd()
            }
        } else {
            // This path passes updateChangedFlags(1) and ignores changedArg.
            BannerComposables.banner(
                payload as Modifier, color, showIcon, onClick, composerArg as Composer,
                Updater.updateChangedFlags(1)
            )
        }
    }
}
