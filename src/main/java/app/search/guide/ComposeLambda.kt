/*
 * Acts as a single three-argument function object whose caseIndex selects one of many small
 * Compose bodies: a row of labels, images, text blocks, section wrappers, a sliding image
 * animation and a modifier builder. Every case casts second to the Composer. Depending on the
 * case, first carries the input (a list of labels, a Modifier or a BoxWithConstraintsScope) and
 * third carries the Int change flags. Cases 0 and 8 build layout nodes by driving the Composer
 * directly, so their calls must follow the node sequence: start a reusable node, create or reuse
 * it, set measure policy, locals, key hash and modifier, emit children, then end the node. Many
 * other cases guard their content with shouldExecute and otherwise skip to the group end. Case 4
 * returns a Modifier, and all other cases return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.guide

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.plans.PlanActionCard
import app.search.sections.ActionCardsSection
import app.search.sections.AutoResizeMessage
import app.search.sections.ContactInfoCard
import app.search.sections.InfoItem
import app.search.sections.PromoBanner
import app.search.sections.QuickActionsSection
import app.search.sections.TopItem
import app.ui.avatar.InitialsAvatar
import app.dispatch3.ActionDispatcher
import alarm.habit.edit.DispatchLambda
import app.ui.common.UiUtils
import app.ui.dimens.ResponsiveSize
import app.ui.gradient.Brush
import app.ui.profile.Profile
import app.ui.theme.AppTextStyles
import app.wheel.AnimationSequenceCoroutine
import kotlinx.coroutines.CoroutineScope
import app.compose.lowered.Box
import app.compose.lowered.Image
import app.compose.lowered.LaunchedEffect
import app.compose.lowered.Text
import app.compose.lowered.columnMeasurePolicy
import app.compose.lowered.painterResource
import app.compose.lowered.rowMeasurePolicy
import app.compose.lowered.stringResource
import androidx.compose.ui.unit.times
import life.enerjoy.alarm.R

/**
 * The same class serves every case, so a caller must pair caseIndex with the argument types that
 * case casts to, or the casts throw ClassCastException. Any index outside 0 to 28 falls to the
 * else branch.
 */
class ComposeLambda(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (caseIndex) {
        0 -> {
            // Case 0 draws one row of labels. An empty list still emits the row node, just with no
            // cells.
            val labels = first as List<String>
            val composer = second as Composer
            // Height and horizontal padding both come from ResponsiveSize with the current
            // composer, so they are computed again on each composition of this case.
            val rowHeight = ResponsiveSize.scaledHeight(39, 54, 0, composer)
            val modifier = Modifier
            val rowModifier = modifier.height(rowHeight).fillMaxWidth(1.0f)
                .padding(horizontal = ResponsiveSize.scaledSize(7.5, composer, 54, 0))
            // Start arrangement and top alignment lay the weighted cells out left to right from
            // the row's top edge.
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            // The key hash and local map are captured before the row node is opened, and the
            // setters below apply them to it.
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            // materialize resolves the modifier against the composer before it is handed to the
            // node as its modifier.
            val materializedRow = composer.materialize(rowModifier)
            val rowFactory = ComposeUiNode.Constructor
            // Opens the row node, which must be closed by the endNode at the end of this case
            // after all cells, or the node tree goes out of balance. On first composition a node
            // is created, and on recomposition the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so it is not applied again on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
            // The replace group wraps the variable number of cells, so a change in list length is
            // contained in this group instead of shifting the slots that follow it.
            composer.startReplaceGroup(-1150435660)
            // One equally weighted cell per label, text centered in each
            for (label in labels) {
                val cellModifier = modifier.fillMaxHeight(1.0f)
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true gives each cell an equal share: three labels in a 360
                // wide row get 120 per cell.
                val weightedCell = cellModifier.then(LayoutWeightElement(1.0f, true))
                // Each cell is a Box whose own content sits top start, so the Text is centered
                // through its align modifier instead.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val cellKeyHash = composer.compositeKeyHashCode.hashCode()
                val cellLocalMap = composer.currentCompositionLocalMap
                val materializedCell = composer.materialize(weightedCell)
                val cellFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(cellFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(cellLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCellKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                    composer.updateRememberedValue(cellKeyHash)
                    composer.apply(cellKeyHash, setCellKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedCell, ComposeUiNode.SetModifier)
                val textColor = Color.Black
                val style = AppTextStyles.medium
                val fontSize = 13.sp
                val center = Alignment.Center
                // The Text is placed at the center of its cell by the BoxScope align modifier, in
                // black 13 sp on the medium style.
                Text(
                    label, BoxScopeInstance.run { modifier.align(center) }, textColor, fontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, style, composer, 3456, 1572864, 65520
                )
                // Closes this cell's node before the next label opens its own.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the row node opened before the loop.
            composer.endNode()
            Unit
        }
        1 -> {
            val composer = second as Composer
            // Case 1 fills its parent with an image cropped to that size. The resource id is used
            // as given.
            val fillMaxSize = Modifier.fillMaxSize()
            Image(
                painterResource(2131231393, composer, 6), null, fillMaxSize, null, ContentScale.Crop, 0.0f, null,
                composer, 25008, 104
            )
            Unit
        }
        2 -> {
            val composer = second as Composer
            // Case 2 spans the full width and scales the glow image to fill that width.
            val modifier = Modifier.fillMaxWidth(1.0f)
            Image(
                painterResource(R.drawable.goal_picker_glow, composer, 6), null, modifier, null, ContentScale.FillWidth, 0.0f, null,
                composer, 25008, 104
            )
            Unit
        }
        3 -> {
            val composer = second as Composer
            val changed = third as Int
            // Cases 3, 5 and 27 emit nothing and only let the composer skip when the flags permit.
            // The test masks bits 0 and 4: changed = 16 gives 16 and 0x11 = 16, so the first
            // argument is false and with bit 0 clear the composer may skip. changed = 17 gives 17,
            // which differs from 16, so execution is requested.
            if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val modifier = first as Modifier
            val composer = second as Composer
            // Case 4 builds a Modifier rather than emitting UI, inside its own replace group that
            // holds its remembered slots.
            composer.startReplaceGroup(183734034)
            val view = composer.consume(LocalView)
            // The remembered slots below are read in a fixed order: offset state, position
            // callback, offset provider. Adding, removing or reordering a read shifts which slot
            // each one receives.
            val rememberedState = composer.rememberedValue()
            val empty = Composer.Empty
            val offsetState = (if (rememberedState == empty) {
                // The offset state starts at 0 and is created only on first composition.
                mutableIntStateOf(0).also { composer.updateRememberedValue(it) }
            } else {
                rememberedState
            }) as MutableIntState
            // The callback is rebuilt when the LocalView instance changes or the 0.2f argument
            // differs from the stored one. The Boolean or does not short-circuit, so both changed
            // calls run and consume their slots every time.
            val invalid = composer.changedInstance(view) or composer.changed(0.2f)
            var onPositioned = composer.rememberedValue()
            if (invalid || onPositioned == empty) {
                // ActionDispatcher receives 14, the view and the offset state. That state is
                // shared with the offset provider below, which is how a positioning result can
                // reach the offset.
                onPositioned = ActionDispatcher(14, view, offsetState)
                composer.updateRememberedValue(onPositioned)
            }
            // The state updated on positioning drives the element's offset
            val positioned = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
            var offsetProvider = composer.rememberedValue()
            if (offsetProvider == empty) {
                // The offset provider captures only the remembered state, so it is created once
                // and kept.
                offsetProvider = DispatchLambda(offsetState, 1)
                composer.updateRememberedValue(offsetProvider)
            }
            // The lambda offset comes after onGloballyPositioned in the chain. It is read at
            // placement, so a state change moves the element without recomposing this case.
            val result = positioned.offset(offsetProvider as Density.() -> IntOffset)
            composer.endReplaceGroup()
            result
        }
        5 -> {
            val composer = second as Composer
            val changed = third as Int
            if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val composer = second as Composer
            val changed = third as Int
            // Case 6 shows its image only when execution is requested, and otherwise skips.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                Image(
                    painterResource(2131231313, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = second as Composer
            // Case 7 shows the reset success image at its own size, with no modifier.
            Image(painterResource(R.drawable.login_reset_success_image, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124)
            Unit
        }
        8 -> {
            val composer = second as Composer
            val modifier = Modifier
            // Case 8 builds a full-width column with the same node sequence as the row in case 0,
            // and centers its two texts horizontally.
            val columnModifier = modifier.fillMaxWidth(1.0f)
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            val columnFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedColumn, ComposeUiNode.SetModifier)
            val titlePadding = 24.dp
            // The title is padded 24 on start, top and end but not on the bottom. The body adds
            // its own 8 above itself.
            val titleModifier = modifier.padding(start = titlePadding, top = titlePadding, end = titlePadding)
            val title = stringResource(R.string.login_reset_success_title, composer)
            val titleColor = Color(14, 22, 24, 255)
            val titleStyle = AppTextStyles.heading.copy(fontSize = 26.sp, lineHeight = 32.sp)
            Text(
                title, titleModifier, titleColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0,
                0, titleStyle, composer, 384, 0, 65016
            )
            val bodyPadding = 20.dp
            val bodyModifier = modifier.padding(start = bodyPadding, top = 8.dp, end = bodyPadding)
            val body = stringResource(R.string.login_reset_success_text, composer)
            // The body color is the title color at 60 percent alpha.
            val bodyColor = Color(14, 22, 24, 255).copy(alpha = 0.6f)
            val bodyStyle = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp)
            Text(
                body, bodyModifier, bodyColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                bodyStyle, composer, 384, 0, 65016
            )
            // Closes the column node after both texts.
            composer.endNode()
            Unit
        }
        9 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Case 9 shows the register title in the same color and style as the case 8 title,
                // with no modifier.
                val title = stringResource(R.string.login_register_title, composer)
                val titleColor = Color(14, 22, 24, 255)
                val titleStyle = AppTextStyles.heading.copy(fontSize = 26.sp, lineHeight = 32.sp)
                Text(
                    title, null, titleColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                    titleStyle, composer, 384, 0, 65018
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = second as Composer
            // Case 10 makes a square as wide as the parent. aspectRatio comes before padding, so
            // the 26 of top padding is taken from inside the square.
            val modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f).padding(top = 26.dp)
            Image(painterResource(2131231324, composer, 6), null, modifier, null, null, 0.0f, null, composer, 48, 120)
            Unit
        }
        11 -> {
            val composer = second as Composer
            val horizontalPadding = 10.dp
            // Case 11 pads the image 10 on each side, 32 above and 30 below.
            val modifier = Modifier.padding(start = horizontalPadding, top = 32.dp, end = horizontalPadding, bottom = 30.dp)
            Image(painterResource(2131231329, composer, 6), null, modifier, null, null, 0.0f, null, composer, 48, 120)
            Unit
        }
        12 -> {
            val composer = second as Composer
            // Case 12 shows centered text with 32 of space below it.
            val modifier = Modifier.padding(bottom = 32.dp)
            val text = stringResource(2131951773, composer)
            // The color is a packed ARGB long, passed as is.
            val textColor = Color(4282533452L)
            val style = AppTextStyles.medium.copy(fontSize = 15.sp)
            Text(
                text, modifier, textColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                style, composer, 384, 0, 65016
            )
            Unit
        }
        13 -> {
            val scope = first as BoxWithConstraintsScope
            val composer = second as Composer
            var changed = third as Int
            // If the caller has not reported whether scope changed (bits 1 and 2 both clear), the
            // composer's own comparison adds 4 for changed or 2 for unchanged. With changed = 16
            // and an unchanged scope this gives 18, and 18 and 0x13 = 18 matches, so the body may
            // be skipped. A changed scope gives 20, and 20 and 0x13 = 16, so the body runs.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val maxWidth = scope.maxWidth
                var rememberedProgress = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedProgress == empty) {
                    // The Animatable starts at 0 and survives recompositions in a remembered slot.
                    rememberedProgress = Animatable(0.0f)
                    composer.updateRememberedValue(rememberedProgress)
                }
                val progress = rememberedProgress as Animatable<Float, AnimationVector1D>
                val key = Unit
                val invalid = composer.changedInstance(progress)
                var effect = composer.rememberedValue()
                // The effect block is recreated only when the Animatable instance differs. Because
                // LaunchedEffect is keyed on Unit, it starts once on entering composition and is
                // not restarted by a new block.
                if (invalid || effect == empty) {
                    effect = AnimationSequenceCoroutine(progress, null, 13)
                    composer.updateRememberedValue(effect)
                }
                LaunchedEffect(key, effect as suspend CoroutineScope.() -> Unit, composer)
                // Two copies of the image, the second one width behind the first, slide across together
                val fillMaxSize = Modifier.fillMaxSize()
                // With maxWidth 360 and progress 0.25, the leading copy sits at 90 and the
                // trailing copy at 90 - 360 = -270, so their edges meet at 90. At progress 1 the
                // trailing copy reaches 0, where the leading copy started.
                val leadingModifier = fillMaxSize.clip(RoundedCornerShape(0.dp))
                    .offset(x = progress.value * maxWidth)
                val painter = painterResource(2131231828, composer, 6)
                val fillBounds = ContentScale.FillBounds
                // Both copies use FillBounds, so the image stretches to the full box whatever its
                // own aspect.
                Image(painter, null, leadingModifier, null, fillBounds, 0.0f, null, composer, 24624, 104)
                val trailingModifier = fillMaxSize.clip(RoundedCornerShape(0.dp))
                    .offset(x = progress.value * maxWidth + -maxWidth)
                Image(
                    painterResource(2131231828, composer, 6), null, trailingModifier, null, fillBounds, 0.0f, null,
                    composer, 24624, 104
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = second as Composer
            // Case 14 draws a bar 39 high whose width ResponsiveSize derives from 311 and 375. It
            // is filled through Brush.gradientModifier with black and transparent.
            val barWidth = ResponsiveSize.scaledWidth(311.0f, 375.0f, composer)
            val modifier = Modifier.width(barWidth).height(39.dp)
            val colors = arrayOf(Color.Black, Color.Transparent)
            Box(Brush.gradientModifier(colors, modifier, null, 6), composer, 0)
            Unit
        }
        15 -> {
            val composer = second as Composer
            val changed = third as Int
            // Cases 15 to 23 and 26 each wrap one section composable, passing only a top padding
            // or no modifier, and skip when execution is not requested.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                TopItem(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                AutoResizeMessage(Modifier.padding(top = 10.dp), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                ActionCardsSection(Modifier.padding(top = 28.dp), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                PromoBanner(Modifier.padding(top = 16.dp), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                InfoItem(Modifier.padding(top = 20.dp), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                ContactInfoCard(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                QuickActionsSection(Modifier.padding(top = 48.dp), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Profile receives the two string resource ids as given, along with the remaining
                // arguments as literals.
                Profile(null, 2131952546, 2131952547, 0, false, false, 0, 0, composer, 24960, 1003)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                InitialsAvatar(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = second as Composer
            // Case 24 renders its string without any change check, in black 16 sp on the medium
            // style.
            val text = stringResource(2131952988, composer)
            val style = AppTextStyles.medium
            val fontSize = 16.sp
            Text(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                style.copy(color = Color.Black, fontSize = fontSize), composer, 0, 0, 65534
            )
            Unit
        }
        25 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val horizontalPadding = 20.dp
                // Case 25 uses the same string resource id as case 24, shown as a section title
                // padded 20 at the sides and 8 on top.
                UiUtils.SectionTitle(
                    Modifier.padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding),
                    stringResource(2131952988, composer), null, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The plan action card sits 16 below whatever precedes it.
                PlanActionCard(Modifier.padding(top = 16.dp), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer = second as Composer
            val changed = third as Int
            if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = second as Composer
            val changed = third as Int
            // Case 28 draws a divider. Padding comes before fillMaxWidth, so the line is 40
            // narrower than the parent and has 40 of space above and below.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Thin divider line
                Box(
                    Modifier.padding(horizontal = 20.dp, vertical = 40.dp).fillMaxWidth(1.0f).height(1.dp)
                        .background(Color.Black.copy(alpha = 0.2f), RectangleShape),
                    composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // The else branch catches any caseIndex not listed above, including negative ones, and
            // repeats the case 28 divider.
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Thin divider line
                Box(
                    Modifier.padding(horizontal = 20.dp, vertical = 40.dp).fillMaxWidth(1.0f).height(1.dp)
                        .background(Color.Black.copy(alpha = 0.2f), RectangleShape),
                    composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
