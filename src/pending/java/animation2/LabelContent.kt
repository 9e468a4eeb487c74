/*
 * Draws a tappable rounded box with a centred white label, in one of two layouts picked by kind.
 * Kind 0 gives a full-width bar 56dp tall with horizontal padding and 28 corners. Any other kind
 * gives a fixed 160 by 64 dp pill with 32 corners and a 20sp line height. Each path remembers a
 * click wrapper around onClick and emits a box layout node through the composer by hand. It then
 * emits the text child and closes the node, so the calls must run as start node, create or reuse,
 * set properties, emit child, end.
 */
package animation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.codec.TextStyle2
import app.compose.ComposeHelpers
import app.core2.Composer
import app.core2.ComposerEmpty2
import app.core2.Updater
import app.graphics.Color2
import app.layout.MeasureLayout
import app.node.ComposeNodeConstants
import app.padding.PaddingHelper
import app.shape.CornerRadius
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.lambdas.TextComposable
import A0.AlignmentConstants
import app.util.Helpers
import A0.ModifierCompanion
import app.util6.AppHelpers
import callbacks.ClickCallback
import com.bumptech.glide.TextUnitHelper
import handlers.ClickHandler
import pomodoro.functions.ComposeLambda

/**
 * Holds the layout selector, the label text and the click action; invoke reads only its second
 * argument and ignores scope and changedFlags.
 */
class LabelContent(
    private val kind: Int,
    private val text: String,
    private val onClick: (() -> Unit),
) : ComposeLambda {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        // Any argument that is not a Composer makes this cast throw.
        val composer = composerArg as Composer
        // Only 0 selects the bar; every other value, negatives included, takes the pill layout.
        when (kind) {
            0 -> {
                val modifier = ModifierCompanion
                val sized = PaddingHelper.paddingSymmetric(modifier, 24, 0f, 2)
                    .fillMaxWidth(1f)
                    .height(56.dp)
                val onClick = this.onClick
                // Recreate the remembered click wrapper when onClick changes
                val changed = composer.changed(onClick)
                var callback = composer.rememberedValue()
                // A new slot yields the empty sentinel on first composition, so the wrapper is
                // built then as well as whenever onClick differs from the previous composition.
                if (changed || callback === ComposerEmpty2.empty) {
                    callback = ClickCallback(27, onClick)
                    composer.updateRememberedValue(callback)
                }
                // The cast holds because the remembered ClickCallback is used directly as a
                // no-argument function.
                val boxModifier = AppHelpers.clickable(3, sized, callback as () -> Unit, false)
                    .background(AppColors.buttonBackground, CornerRadius.roundedShape(28))

                // Emit the box node holding the label
                val measurePolicy = MeasureLayout.boxMeasurePolicy(AlignmentConstants.topStart, false)
                // The key hash is read before the node starts and is compared below against the
                // remembered value.
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = Helpers.materialize(boxModifier, composer)
                val nodeFactory = ComposeNodeConstants.nodeFactory
                // The composer now expects a node to be created or reused before any property is
                // set on it.
                composer.startReusableNode()
                // While inserting, a new node comes from the factory; on recomposition the
                // existing node is reused, so the setters below act on whichever node is current.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.set(localMap, ComposeNodeConstants.setCompositionLocalMap, composer)
                val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                // The hash is written on first insertion or when the remembered value no longer
                // matches it.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Updater.set(materialized, ComposeNodeConstants.setModifier, composer)

                // Centre alignment places the label in the middle of the box, even though the
                // box's own policy aligns to top start.
                val textModifier = with(BoxScopeInstance) { modifier.align(AlignmentConstants.center) }
                val textColor = Color2.white
                // Only the font size is overridden from the base label style here.
                val style = TextStyle2.copy(TextStyles.label, 0L, TextUnitHelper.sp(16), null, 0L, null, 0, 0L,
                    null, null, null, 16777213)
                TextComposable.text(text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style, composer, 384, 0, 65528)
                // Closes the node opened by startReusableNode; without it the composer's node
                // nesting would stay open for the caller.
                composer.end(true)
                return Unit
            }
            else -> {
                val onClick = this.onClick
                // Recreate the remembered click wrapper when onClick changes
                val changed = composer.changed(onClick)
                var callback = composer.rememberedValue()
                if (changed || callback === ComposerEmpty2.empty) {
                    callback = ClickHandler(28, onClick)
                    composer.updateRememberedValue(callback)
                }
                val clickAction = callback as () -> Unit
                val modifier = ModifierCompanion
                // Unlike the bar, clickable comes first here and the fixed size follows it.
                val boxModifier = AppHelpers.clickable(1, modifier, clickAction, false)
                    .size(160.dp, 64.dp)
                    .background(AppColors.buttonBackground, CornerRadius.roundedShape(32))

                // Emit the box node holding the label
                val measurePolicy = MeasureLayout.boxMeasurePolicy(AlignmentConstants.topStart, false)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = Helpers.materialize(boxModifier, composer)
                val nodeFactory = ComposeNodeConstants.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.set(localMap, ComposeNodeConstants.setCompositionLocalMap, composer)
                val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Updater.set(materialized, ComposeNodeConstants.setModifier, composer)

                val textModifier = with(BoxScopeInstance) { modifier.align(AlignmentConstants.center) }
                val textColor = Color2.white
                // Sets a 20sp line height beside the 16sp size, the only text style difference
                // from the bar variant.
                val style = TextStyle2.copy(TextStyles.label, 0L, TextUnitHelper.sp(16), null, 0L, null, 0,
                    TextUnitHelper.sp(20), null, null, null, 16646141)
                TextComposable.text(text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style, composer, 384, 0, 65528)
                // Closes the pill's node, matching the startReusableNode above.
                composer.end(true)
                return Unit
            }
        }
    }
}
