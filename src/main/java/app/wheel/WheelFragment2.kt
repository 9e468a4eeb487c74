/*
 * Shows a full-screen dialog whose content is a Compose tree built by driving the Composer
 * directly. onCreateView wraps SheetContent(this) in a composable lambda for ComposeViews.create.
 * composeContent opens a restart group, then emits a root box holding a column that holds a button
 * box, and closes the three nodes in reverse order. Click lambdas live in remembered slots that
 * are read in a fixed order on each pass, so adding, removing or reordering a rememberedValue call
 * shifts every later slot. The restart scope registered at the end lets the sheet recompose on its
 * own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.wheel

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.ui.dialog.StartupTaskSupplier as IndexedAction
import compose.ComposeViews
import app.ui.lambdas.TextComposable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import app.ui.theme.AppTextStyles
import clicks.ClickKit as Clickables
import runtime.ComposeNodes
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance

class WheelFragment2 : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The integer is the lambda's group key, and true marks the lambda as tracked, so the
        // hosted content can recompose when what it reads changes.
        return ComposeViews.create(
            context, composableLambdaInstance(-1664158589, true, SheetContent(this@WheelFragment2)))
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun themeResId() = R.style.timer_theme_0149

    override fun isFullscreen() = true

    override fun screenName() = "wheel_discord"

    /**
     * Draws the sheet: a dimmed backdrop (action 0), the artwork card, the title and
     * subtitle, the main button (action 1) and the secondary text link (action 2).
     */
    fun composeContent(changed: Int, composer: androidx.compose.runtime.Composer) {
        // Opens the group that endRestartGroup closes at the bottom. Every path through the body
        // must leave the group and node stack balanced before that call.
        composer.startRestartGroup(1030987958)
        // Keeps the caller's bits and adds 4 or 2 by composer.changedInstance(this). For example, changed = 0
        // with h false gives dirty = 2, so (dirty and 3) != 2 is false.
        val dirty = changed or (if (composer.changedInstance(this)) 4 else 2)
        // When the first argument is false, the composer may skip this pass. The else branch then
        // calls skipToGroupEnd so the slot table stays in step.
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val fillMaxSize = Modifier.fillMaxSize()
            val baseColor = Color.Black
            val scrimColor = baseColor.copy(alpha = 0.9F)
            val rectangleShape: Shape = RectangleShape
            val scrim = fillMaxSize.background(scrimColor, rectangleShape)
            val thisChanged = composer.changedInstance(this)
            // Reads the next remembered slot. On first composition it holds Composer.Empty, which
            // the check below treats as not yet filled.
            var onBackdropClick = composer.rememberedValue()
            val empty: Any? = Composer.Empty
            // The lambda is rebuilt when this fragment instance changed, so the stored lambda
            // follows the current fragment. Otherwise the remembered one is reused across passes.
            if (thisChanged || onBackdropClick == empty) {
                onBackdropClick = SheetAction(this, 0)
                composer.updateRememberedValue(onBackdropClick)
            }
            // The whole scrim is clickable with action 0. The artwork, button and link get their
            // own handlers on elements placed above it.
            val rootModifier = Clickables.noRippleClickable(3, scrim, onBackdropClick as Function0<Unit>, false)
            val boxAlignment = Alignment.TopStart
            val rootPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            // The Long key hash is folded to an Int and stored in a slot, so the node's hash is
            // only pushed again when it differs.
            val rootKeyHash = composer.compositeKeyHashCode.hashCode()
            val rootLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startNode()
            // First composition creates a fresh layout node, and later passes reuse the node
            // already at this position, so the node order must not vary between passes.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set applies each property only when inserting, or when the value differs
            // from the one remembered for it.
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Unless inserting, this reads the slot holding the previous hash, so it takes up a
            // remembered slot in the fixed order.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                ComposeNodes.updateCompositeKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
            // Bottom-center alignment is shared by the card, the artwork and the column, so all
            // three sit on the bottom edge.
            val contentAlignment = Alignment.BottomCenter
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            val baseModifier = Modifier
            // Card behind the artwork
            O.EmptyBox.emit(with(boxScope) { baseModifier.align(
                    contentAlignment) }.fillMaxWidth().aspectRatio(1.875F).background(
                    Color(4283773375L), rectangleShape
                ), composer, 0)
            val artwork = imageres.PainterResources.load(R.drawable.wheel_community_artwork, 6, composer)
            // Height is width divided by 0.63559324: 360dp wide gives about 566.4dp, plus the
            // navigation bar inset. The card at ratio 1.875 is only 192dp tall, so the artwork
            // reaches well above the card.
            val artworkModifier = with(boxScope) { baseModifier.align(
                    contentAlignment) }.navigationBarsPadding().fillMaxWidth().aspectRatio(0.63559324F)
            // Unlike the other handlers, IndexedAction(10) takes nothing from this fragment, so it
            // is built only once, while the slot is still Empty.
            var onArtworkClick = composer.rememberedValue()
            if (onArtworkClick == empty) {
                onArtworkClick = IndexedAction(10)
                composer.updateRememberedValue(onArtworkClick)
            }
            h.Images.image(artwork, null, Clickables.noRippleClickable(3, artworkModifier, onArtworkClick as Function0<Unit>, false), null, null, 0.0F, null, composer, 48, 120)
            // The column uses the same modifiers as the artwork, so it covers exactly the
            // artwork's box and its text sits on top of the picture.
            val columnModifier = with(boxScope) { baseModifier.align(
                    contentAlignment) }.navigationBarsPadding().fillMaxWidth().aspectRatio(0.63559324F)
            val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodes.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            // Full-width element whose height is width divided by 1.2317073, about 292.3dp at
            // 360dp wide. It pushes the title that far down inside the column.
            O.EmptyBox.emit(baseModifier.fillMaxWidth().aspectRatio(1.2317073F), composer, 6)
            val title = C1.ComposeStrings.string(R.string.wheel_community_title, composer)
            val titleTopPadding = baseModifier.fillMaxWidth().padding(top = 36.dp)
            // Shared horizontal inset for the title and subtitle, kept as a Float and converted
            // with .dp.
            val horizontalPadding = 22.0F
            val titleModifier = titleTopPadding.padding(horizontal = horizontalPadding.dp)
            val textColor = Color.White
            val headlineStyle = AppTextStyles.headline
            TextComposable.text(title, titleModifier, textColor, 26.sp, null, null, null, 0L, null, app.codec.loweredTextAlign(3), 0L, 0, false, 0,
                    0, headlineStyle, composer, 3504, 1572864, 65008)
            val subtitle = C1.ComposeStrings.string(R.string.wheel_community_subtitle, composer)
            val subtitleModifier = baseModifier.fillMaxWidth().padding(top = 12.dp).padding(horizontal = horizontalPadding.dp)
            // The subtitle is 60 percent white, the link 70 percent, and the title and button
            // label full white.
            val subtitleColor = textColor.copy(alpha = 0.6F)
            val bodyStyle = AppTextStyles.body
            TextComposable.text(subtitle, subtitleModifier, subtitleColor, 16.sp, null, null, null, 0L, null, app.codec.loweredTextAlign(3), 0L, 0, false,
                    0, 0, bodyStyle, composer, 3504, 1572864, 65008)
            // Padding comes before the clickable and the background, so the 56dp-tall pill and its
            // tap area sit inside the 38dp top inset and the 24dp side insets.
            val buttonSize = baseModifier.padding(top = 38.dp).padding(horizontal = 24.dp).fillMaxWidth().height(56.dp)
            // Action 1 handler, rebuilt under the same rule as the backdrop's.
            val thisChangedForButton = composer.changedInstance(this)
            var onButtonClick = composer.rememberedValue()
            if (thisChangedForButton || onButtonClick == empty) {
                onButtonClick = SheetAction(this, 1)
                composer.updateRememberedValue(onButtonClick)
            }
            // RoundedCornerShape(100) takes a percentage, so the corners round the ends fully into
            // a pill.
            val buttonModifier = Clickables.buttonClickable(3, buttonSize, onButtonClick as Function0<Unit>, false).background(baseColor, RoundedCornerShape(100))
            val buttonPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val buttonKeyHash = composer.compositeKeyHashCode.hashCode()
            val buttonLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val buttonMaterialized = composer.materialize(buttonModifier)
            // Third node, nested in the column. It is closed by the first endNode below, after the
            // label.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(buttonPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(buttonLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                ComposeNodes.updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(buttonMaterialized, setModifier)
            val buttonTextModifier = with(boxScope) { baseModifier.align(Alignment.Center) }
            // The button label passes null where the title, subtitle and link pass app.codec.loweredTextAlign(3).
            TextComposable.text(C1.ComposeStrings.string(R.string.wheel_community_join, composer), buttonTextModifier, textColor, 16.sp, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, headlineStyle, composer, 3456, 1572864, 65520)
            // Closes the button box, so the link that follows becomes a child of the column, not
            // of the button.
            composer.endNode()
            val linkPadding = baseModifier.fillMaxWidth().padding(top = 15.dp)
            // Action 2 handler for the link, rebuilt under the same rule.
            val thisChangedForLink = composer.changedInstance(this)
            var onLinkClick = composer.rememberedValue()
            if (thisChangedForLink || onLinkClick == empty) {
                onLinkClick = SheetAction(this, 2)
                composer.updateRememberedValue(onLinkClick)
            }
            val linkModifier = Clickables.noRippleClickable(3, linkPadding, onLinkClick as Function0<Unit>, false)
            TextComposable.text(C1.ComposeStrings.string(R.string.wheel_community_later, composer), linkModifier, textColor.copy(alpha = 0.7F), 16.sp, null, null, null, 0L,
                    null, app.codec.loweredTextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 3456, 1572864, 65008)
            // Closes the column, then the root box, matching the three startNode calls with three
            // endNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            // Skipped pass: jumps past the whole group and leaves the existing nodes and
            // remembered slots as they are.
            composer.skipToGroupEnd()
        }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            // Registers how to rerun this group alone, passing the original changed bits rather
            // than dirty.
            scope.updateScope(SheetContent(this, changed) as (Composer, Int) -> Unit)
        }
    }

}
