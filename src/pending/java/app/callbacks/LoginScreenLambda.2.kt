// More of class app.callbacks.LoginScreenLambda (src/main/java/app/callbacks/LoginScreenLambda.kt): kind 0, the product-offer
// layout, whose names (SkuComposablesKt.continueButton, LoginComposables.RenderDescriptionText, ConstraintLambda, ...) are not
// in the build yet and which nothing constructs. Move the branch back into the class's when (kind).
package app.callbacks

import graphics.Color2
import graphics.TintFilter
import layout.AlignmentHolder
import layout.ColumnKt
import layout.SpacerComposable
import node.ComposeNodeConstants
import app.util.Helpers
import app.ui.callbacks.SwitchAction
import androidx.compose.foundation.layout.d_2
import com.bumptech.glide.f_2
import app.ui.lambdas.TextComposable
import app.codec.TextStyle2
import app.core2.ComposerEmpty2
import app.core2.Updater
import A0.AlignmentConstants
import A0.ComposeLayout
import A0.ModifierCompanion
import scale.ContentScaleValues
import app.widget.compose.ConstraintLayoutScope
import app.widget.compose.ConstraintScope
import constraints.StringResources
import app.ui.common2.ComposeUiHelpers
import controls.BackHandlers
import gestures.ClickModifiers
import spacing.ComposeHelpers
import app.widget.compose.ComposeWidgetUtils
import theme.AppTypography
import style.TextIndentValue
import app.sku.ui.SkuComposablesKt
import guide.subscribe.SkusInfo
import loginui.LoginComposables
import groups.GroupedResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Kind 0 of the class, built by its first constructor, draws images, a tinted clickable image, a
 * title, a continue button and a price description inside the constraint scope.
 */
class LoginScreenLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val recomposeTrigger: MutableState<Any?>
    val scope: androidx.constraintlayout.compose.ConstraintLayoutScope
    val onRestart: () -> Unit
    val onSubmit: () -> Unit
    val titleOrOnLogin: Any
    val onSelectOrLoginWay: Any
    val productOrLoginState: Any
    val onBack: () -> Unit
    val onHelp: () -> Unit

    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The shared Any fields are cast to kind 0's types here: the onSelect function and
                // the SkusInfo whose details supply price and month count.
                val onSelectFn = onSelectOrLoginWay as (Any?) -> Unit
                val profileInfo = productOrLoginState as SkusInfo
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                recomposeTrigger.setValue(Unit)
                val layoutScope = scope
                // revision is read before reset and compared at the end, the same way kind 1 uses
                // helpersHashCode.
                val layoutId = layoutScope.revision
                layoutScope.reset()
                composer.startReplaceGroup(1569445693)
                val submit = onSubmit
                val submitChanged = composer.changed(submit)
                var rememberedSubmit = composer.rememberedValue()
                if (submitChanged || rememberedSubmit == ComposerEmpty2.EMPTY) {
                    // ActionCallback kind 0 matches neither 7 nor 8, so it only runs submit; this
                    // handler is passed to BackHandlers.backHandler.
                    rememberedSubmit = ActionCallback(0, submit)
                    composer.updateRememberedValue(rememberedSubmit)
                }
                BackHandlers.backHandler(0, 1, rememberedSubmit as () -> Unit, composer, false)
                // Four refs are created from the scope returned by createRefs, and each later
                // image or the column is bound to one of them through constrainAs with a
                // ConstraintLambda block.
                val refA = layoutScope.createRefs().scope as ConstraintLayoutScope
                val refB = refA.createRef()
                val refC = refA.createRef()
                val refD = refA.createRef()
                val refE = refA.createRef()
                val paintLogo = ComposeWidgetUtils.painterResource(2131231665, 6, composer)
                val modifierComp = ModifierCompanion
                ComposeUiHelpers.image(paintLogo, null, d_2.d(modifierComp, 1.0f), null, ContentScaleValues.fillWidth, 0.0f, null, composer, 25008, 104)
                val paintBtn = ComposeWidgetUtils.painterResource(2131231666, 6, composer)
                var logoHandler = composer.rememberedValue()
                // The ConstraintLambda singletons are stored only when the slot is empty and never
                // replaced, since no changed check guards them.
                if (logoHandler == ComposerEmpty2.EMPTY) {
                    logoHandler = ConstraintLambda.logoConstraint
                    composer.updateRememberedValue(logoHandler)
                }
                // refD gets the kind 0 block, which centers this image horizontally at vertical
                // bias 0.24; refB below gets kind 1 and is centered in the parent.
                ComposeUiHelpers.image(paintBtn, null, ConstraintLayoutScope.constrainAs(modifierComp, refD, logoHandler as (ConstraintScope) -> Unit), null, null, 0.0f, null, composer, 48, 120)
                val paintIcon = ComposeWidgetUtils.painterResource(2131231660, 0, composer)
                var iconHandler = composer.rememberedValue()
                if (iconHandler == ComposerEmpty2.EMPTY) {
                    iconHandler = ConstraintLambda.centerConstraint
                    composer.updateRememberedValue(iconHandler)
                }
                ComposeUiHelpers.image(paintIcon, null, ConstraintLayoutScope.constrainAs(modifierComp, refB, iconHandler as (ConstraintScope) -> Unit), null, null, 0.0f, null, composer, 48, 120)
                val paintText = ComposeWidgetUtils.painterResource(2131231762, 6, composer)
                val white = Color2.white
                val tint = Color2.withAlpha(0.8f, white)
                // The tint is white at 0.8 alpha, applied as the filter of the clickable image.
                val border = TintFilter(5, tint)
                var textHandler = composer.rememberedValue()
                if (textHandler == ComposerEmpty2.EMPTY) {
                    textHandler = ConstraintLambda.buttonConstraint
                    composer.updateRememberedValue(textHandler)
                }
                val base = ConstraintLayoutScope.constrainAs(modifierComp, refC, textHandler as (ConstraintScope) -> Unit)
                // The padding layers wrap the constrained modifier before clickable wraps the
                // result, so every padding lies inside the clickable area.
                val padded = ComposeHelpers.paddingAll(d_2.o(ComposeHelpers.paddingEach(base, 0f, 0f, 12f, 0f, 11), 30f), 5f)
                val retryChanged = composer.changed(submit)
                var retryHandler = composer.rememberedValue()
                if (retryChanged || retryHandler == ComposerEmpty2.EMPTY) {
                    // Kind 1 also falls to ActionCallback's else branch, so this click just runs
                    // submit; the handler is rebuilt when submit changes.
                    retryHandler = ActionCallback(1, submit)
                    composer.updateRememberedValue(retryHandler)
                }
                ComposeUiHelpers.image(paintText, null, ClickModifiers.clickable(3, padded, retryHandler as () -> Unit, false), null, null, 0.0f, border, composer, 1572912, 56)
                var iconBinding = composer.rememberedValue()
                if (iconBinding == ComposerEmpty2.EMPTY) {
                    iconBinding = ConstraintLambda.iconConstraint
                    composer.updateRememberedValue(iconBinding)
                }
                // The column is bound to refE, whose default branch links its bottom to the
                // parent's bottom, and paddingSymmetric is given 24 and 0.
                val rowModifier = d_2.d(ComposeHelpers.paddingSymmetric(ConstraintLayoutScope.constrainAs(modifierComp, refE, iconBinding as (ConstraintScope) -> Unit), 24f, 0f, 2), 1.0f)
                val align = AlignmentConstants.centerHorizontally
                val column = ColumnKt.columnMeasurePolicy(AlignmentHolder.centered, align, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val rowMod = ComposeLayout.materialize(rowModifier, composer)
                val factory = ComposeNodeConstants.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater.set(column, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.set(localMap, ComposeNodeConstants.setCompositionLocals, composer)
                val setter = ComposeNodeConstants.setKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) Helpers.updateKeyHash(hash, composer, hash, setter)
                Updater.set(rowMod, ComposeNodeConstants.setModifier, composer)
                val font = AppTypography.body
                val fontSize = f_2.M(15)
                // Body typography at 0.9 white alpha with a fontSize from f_2.M(15) styles the
                // title, whose text is the String held in titleOrOnLogin.
                val textStyle = TextStyle2.copy(font, Color2.withAlpha(0.9f, white), fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212)
                val titleMod = ComposeHelpers.paddingEach(modifierComp, 0f, 0f, 0f, 16f, 7)
                TextComposable.text(this.titleOrOnLogin as String, titleMod, 0L, 0L, null, null, null, 0L, null, TextIndentValue(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65020)
                val rowMod2 = ComposeHelpers.paddingEach(d_2.f(d_2.d(ComposeHelpers.paddingEach(modifierComp, 0f, 0f, 0f, 3f, 7), 1.0f), 56f), 16f, 0f, 16f, 0f, 10)
                // The continue handler is rebuilt when either onSelect or the SkusInfo changes,
                // since SwitchAction is built from both.
                val changedSel = composer.changed(onSelectFn) or composer.changed(profileInfo)
                var actionHandler = composer.rememberedValue()
                if (changedSel || actionHandler == ComposerEmpty2.EMPTY) {
                    actionHandler = SwitchAction(1, onSelectFn, profileInfo)
                    composer.updateRememberedValue(actionHandler)
                }
                SkuComposablesKt.continueButton(0, rowMod2, actionHandler as () -> Unit, composer, false)
                val rowMod3 = ComposeHelpers.paddingEach(SpacerComposable.insetsPadding(modifierComp), 16f, 0f, 16f, 12f, 2)
                val textColor = Color2.withAlpha(1.0f, white)
                val skuInfo = profileInfo.details
                val productName = skuInfo.price
                val months = skuInfo.months
                // The subtitle is picked by month count. A count of 1 uses the first format with
                // the literal "1". Counts from 2 to 11, and also zero or negative counts, use the
                // second format with the count, so 6 yields the second format with 6. A count of
                // 12 or more uses a grouped string.
                val subtitle = when {
                    months == 1 -> {
                        // Each formatted branch opens and closes its own replace group with a
                        // distinct key, so switching branches between recompositions replaces that
                        // group's slots.
                        composer.startReplaceGroup(474788941)
                        val oneMonth = StringResources.format(2131951860, arrayOf<Any>("1"), composer)
                        composer.end(false)
                        oneMonth
                    }
                    months < 12 -> {
                        composer.startReplaceGroup(474793651)
                        val fewMonths = StringResources.format(2131951861, arrayOf<Any>(profileInfo.details.months), composer)
                        composer.end(false)
                        fewMonths
                    }
                    else -> GroupedResources.groupedString(composer, 474797095, 2131951870, composer, false)
                }
                // The title joins the price and the subtitle; productName holds details.price.
                val title = StringResources.format(2131951697, arrayOf<Any>(productName, subtitle), composer)
                val description = StringResources.get(2131951698, composer)
                val onHelpFn = onHelp
                // onBack and onHelp are passed to RenderDescriptionText together with the title
                // and description.
                LoginComposables.RenderDescriptionText(rowMod3, textColor, title, description, onBack, onHelpFn, composer, 48)
                composer.end(true)
                composer.end(false)
                // Updater.sideEffect schedules onRestart only when revision changed since it was
                // read before reset.
                if (layoutScope.revision != layoutId) Updater.sideEffect(onRestart, composer)
            }
        }
    }
}
