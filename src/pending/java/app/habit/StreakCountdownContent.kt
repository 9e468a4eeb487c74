/*
 * Emits one of two screens into a composer, chosen by the Boolean second argument of the callback.
 * When true, it shows a title that scales and fades inside nested boxes, with an animation asset
 * drawn over it. When false, it shows a column with a ring backdrop behind a row of countdown
 * digits, and below that, only when the items list is non-empty, a rounded list with an optional
 * bottom fade. Every layout node follows the same steps: start the node, create it or reuse it,
 * then set its policy, locals, hash and modifier. Each startGroup or startNode must be closed in
 * reverse order so the composer's slot structure stays balanced.
 */
package app.habit

import animated.AnimatedValue
import clipping.ClipModifiers
import composing.ComposeHelpers
import digits.DigitText
import drawing.AlphaModifiers
import events.EventSink
import functions.Callback4
import gradients.Gradients
import graphics.ColorValue
import graphics.Shapes
import handlers.ItemClickHandler
import layout.Boxes
import layout.Columns
import layout.ContentPadding
import layout.Fills
import layout.RowPolicy
import layout.Rows
import layout.ColumnPolicy
import layout.Spacing
import layout.Spacings
import lazylist.ListState
import lists.LazyLists
import material.Texts
import measure.LayoutPolicy
import models.ModelKey
import palette.Palette
import paddings.Paddings
import resources.Strings
import runtime.GroupComposer
import runtime.LocalsMap
import runtime.NodeUpdates
import runtime.Slots
import runtime.ValueState
import scaling.ScaleModifiers
import shapes.Corners
import storage.ItemStore
import textstyle.TextSpec
import typography.AppTextStyles
import uicore.Alignments
import uicore.BoxAlignment
import uicore.ModifierFactory
import uicore.ModifierRoot
import uicore.UiModifier
import uinode.NodeFactory
import uinode.NodeOps
import uinode.NodeSetter
import units.Dimens

/**
 * Holds everything the callback needs. The animated values, items and showFade are read on each
 * call, so they can change between compositions. Minutes and seconds are plain ints fixed when the
 * object is built.
 */
class StreakCountdownContent(
    @JvmField val scale: AnimatedValue,
    @JvmField val alpha: AnimatedValue,
    @JvmField val palette: Palette,
    @JvmField val items: ValueState,
    @JvmField val ringProgress: AnimatedValue,
    @JvmField val minutes: Int,
    @JvmField val seconds: Int,
    @JvmField val listState: ListState,
    @JvmField val model: StreakModel,
    @JvmField val store: ItemStore,
    @JvmField val events: EventSink,
    @JvmField val showFade: ValueState,
) : Callback4 {
    /**
     * Only o2 and o3 are read. o2 must be a Boolean and o3 a GroupComposer, or the casts throw
     * ClassCastException; the result is always Unit.
     */
    override fun call(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val finished = o2 as Boolean
        val composer = o3 as GroupComposer
        val modelKey: ModelKey = StreakModel.KEY
        val center: BoxAlignment = Alignments.CENTER
        val topStart: BoxAlignment = Alignments.TOP_START
        val root = ModifierRoot.INSTANCE
        val colors = palette
        // The two branches open groups with different keys. When the flag flips, the composer
        // therefore sees a different group and replaces the old content instead of reusing it.
        if (finished) {
            composer.startGroup(834587323)
            val fillModifier: UiModifier = Fills.fillHeight(androidx.compose.foundation.layout.d_2.d(root, 1.0f), 1.0f)
            val outerPolicy: LayoutPolicy = Boxes.boxPolicy(topStart, false)
            // The compound hash is taken just before the node starts, so each node gets its own
            // position-based hash to store.
            val outerHash = java.lang.Long.hashCode(composer.compoundHash)
            val outerLocals: LocalsMap = composer.currentLocals()
            val outerModifier: UiModifier = ModifierFactory.materialize(fillModifier, composer)
            val constructor: NodeFactory = NodeOps.CONSTRUCTOR
            composer.startNode()
            // On first insertion a node is built with the shared constructor; on recomposition the
            // node already in the slot is reused, and the setters below update it.
            if (composer.isInserting) {
                composer.createNode(constructor)
            } else {
                composer.reuseNode()
            }
            val setPolicy: NodeSetter = NodeOps.SET_POLICY
            NodeUpdates.set(outerPolicy, setPolicy, composer)
            val setLocals: NodeSetter = NodeOps.SET_LOCALS
            NodeUpdates.set(outerLocals, setLocals, composer)
            val setHash: NodeSetter = NodeOps.SET_HASH
            // The hash setter runs only when inserting or when the remembered hash differs, so an
            // unchanged node is not updated again.
            if (composer.isInserting || composer.rememberedValue() != outerHash) {
                ComposeHelpers.applyHash(outerHash, composer, outerHash, setHash)
            }
            val setModifier: NodeSetter = NodeOps.SET_MODIFIER
            NodeUpdates.set(outerModifier, setModifier, composer)
            val innerFill: UiModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.d(root, 1.0f),
                1.0f
            )
            val innerPolicy: LayoutPolicy = Boxes.boxPolicy(center, false)
            val innerHash = java.lang.Long.hashCode(composer.compoundHash)
            val innerLocals: LocalsMap = composer.currentLocals()
            val innerModifier: UiModifier = ModifierFactory.materialize(innerFill, composer)
            composer.startNode()
            if (composer.isInserting) {
                composer.createNode(constructor)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(innerPolicy, setPolicy, composer)
            NodeUpdates.set(innerLocals, setLocals, composer)
            if (composer.isInserting || composer.rememberedValue() != innerHash) {
                ComposeHelpers.applyHash(innerHash, composer, innerHash, setHash)
            }
            NodeUpdates.set(innerModifier, setModifier, composer)
            // The animated scale is read once and used for both axes, so the title always scales
            // uniformly. Values that are not Numbers would fail the cast.
            val scaleValue = (scale.value() as Number).toFloat()
            val titleModifier: UiModifier = AlphaModifiers.alpha(
                ScaleModifiers.scale(root, scaleValue, scaleValue),
                (alpha.value() as Number).toFloat()
            )
            val title = Strings.get(2131952828, composer)
            val baseStyle = AppTextStyles.DISPLAY
            val titleSize = com.bumptech.glide.f_2.L(98.9)
            // The style copy replaces the base display style's colour with the palette's content
            // colour and sets the size computed above; the other arguments are passed as defaults.
            Texts.text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextSpec.copyWith(baseStyle, colors.contentColor, titleSize, null, 0L, null, 3, 0L, null, null, null, 16744444),
                composer, 0, 0, 65532)
            // Firework animation over the whole area
            com.bumptech.glide.d_2.m(androidx.compose.foundation.layout.d_2.c, "Lotties/Streak/Firework/data.json",
                null, true, 0, null, null, null, composer, 3126, 244)
            // Mirrors the explicit closes at the end of the other branch: two node ends for the
            // inner and outer boxes, then the branch group.
            ComposeHelpers.endGroups(composer, true, true, false)
        } else {
            composer.startGroup(836364212)
            // The same 40 value serves as the column's top padding and, when items exist, as the
            // timer box's vertical padding.
            val gap = 40f
            val columnModifier: UiModifier = Paddings.padding(root, 0.0f, gap, 0.0f, 48f, 5)
                .then(androidx.compose.foundation.layout.d_2.c)
            val spacing: Spacing = Spacings.CENTER
            // The column centres its children both along its main axis (the CENTER spacing) and
            // horizontally.
            val columnPolicy: ColumnPolicy = Columns.columnPolicy(spacing, Alignments.CENTER_HORIZONTALLY, composer, 6)
            val columnHash = java.lang.Long.hashCode(composer.compoundHash)
            val columnLocals: LocalsMap = composer.currentLocals()
            val columnMaterialized: UiModifier = ModifierFactory.materialize(columnModifier, composer)
            val constructor: NodeFactory = NodeOps.CONSTRUCTOR
            composer.startNode()
            if (composer.isInserting) {
                composer.createNode(constructor)
            } else {
                composer.reuseNode()
            }
            val setPolicy: NodeSetter = NodeOps.SET_POLICY
            NodeUpdates.set(columnPolicy, setPolicy, composer)
            val setLocals: NodeSetter = NodeOps.SET_LOCALS
            NodeUpdates.set(columnLocals, setLocals, composer)
            val setHash: NodeSetter = NodeOps.SET_HASH
            if (composer.isInserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.applyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier: NodeSetter = NodeOps.SET_MODIFIER
            NodeUpdates.set(columnMaterialized, setModifier, composer)
            val itemsState = this.items
            val timerBoxBase: UiModifier
            // Without items the timer is shifted up instead of padded
            if ((itemsState.getValue() as List<*>).isEmpty()) {
                // Distinct keys for the empty and non-empty cases let the composer tell the two
                // modifier paths apart when the list empties or fills.
                composer.startGroup(-146182264)
                timerBoxBase = androidx.compose.ui.graphics.a_2.c(root, 0.0f, 0.0f, 0.0f, 0.0f,
                    -Dimens.toPx(30f, composer), 0.0f, null, false, 524271)
                composer.endGroup(false)
            } else {
                composer.startGroup(-146035603)
                timerBoxBase = Paddings.padding(root, 0.0f, gap, 0.0f, gap, 5)
                composer.endGroup(false)
            }
            val timerBoxModifier: UiModifier = androidx.compose.foundation.layout.d_2.d(timerBoxBase, 1.0f)
            val timerBoxPolicy: LayoutPolicy = Boxes.boxPolicy(center, false)
            val timerBoxHash = java.lang.Long.hashCode(composer.compoundHash)
            val timerBoxLocals: LocalsMap = composer.currentLocals()
            val timerBoxMaterialized: UiModifier = ModifierFactory.materialize(timerBoxModifier, composer)
            composer.startNode()
            if (composer.isInserting) {
                composer.createNode(constructor)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(timerBoxPolicy, setPolicy, composer)
            NodeUpdates.set(timerBoxLocals, setLocals, composer)
            if (composer.isInserting || composer.rememberedValue() != timerBoxHash) {
                ComposeHelpers.applyHash(timerBoxHash, composer, timerBoxHash, setHash)
            }
            NodeUpdates.set(timerBoxMaterialized, setModifier, composer)
            // The ring uses the content colour at half alpha, and white as its second colour. The
            // progress is passed as the animated object itself, so the ring reads its value on its
            // own.
            val ringColor = ColorValue.withAlpha(0.5f, colors.contentColor)
            val white = ColorValue.WHITE
            RingBackdrop.draw(ringColor, white, this.ringProgress, null, composer, 560)
            // The digit row is clipped with 46 percent corners, which rounds its ends almost into
            // a pill.
            val rowModifier: UiModifier = ClipModifiers.clip(
                androidx.compose.foundation.layout.d_2.l(root, 292f, 92f),
                Corners.percent(46)
            )
            // The row reuses the column's centred spacing and centres the digits vertically.
            val rowPolicy: RowPolicy = Rows.rowPolicy(spacing, Alignments.CENTER_VERTICALLY, composer, 54)
            val rowHash = java.lang.Long.hashCode(composer.compoundHash)
            val rowLocals: LocalsMap = composer.currentLocals()
            val rowMaterialized: UiModifier = ModifierFactory.materialize(rowModifier, composer)
            composer.startNode()
            if (composer.isInserting) {
                composer.createNode(constructor)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(rowPolicy, setPolicy, composer)
            NodeUpdates.set(rowLocals, setLocals, composer)
            if (composer.isInserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.applyHash(rowHash, composer, rowHash, setHash)
            }
            NodeUpdates.set(rowMaterialized, setModifier, composer)
            // Minutes are split into a hundreds digit and two more digits. For 125, hundreds is 1
            // and is drawn, lastTwo is 25, giving 2 and 5, so the row reads 125. For 7, hundreds
            // is 0, so a hidden 0 takes its place, then 0 and 7 follow.
            val minuteValue = minutes
            val hundreds = minuteValue / 100
            if (hundreds > 0) {
                composer.startGroup(822624737)
                DigitText.draw(68.0f, hundreds, 3072, 1, colors.contentColor, null, composer)
                composer.endGroup(false)
            } else {
                composer.startGroup(822964869)
                // Zero alpha keeps the placeholder's width in the layout while showing nothing.
                // The row therefore keeps the same width whether or not a hundreds digit is shown.
                val hiddenModifier: UiModifier = AlphaModifiers.alpha(root, 0.0f)
                val baseStyle = AppTextStyles.DISPLAY
                val digitSize = com.bumptech.glide.f_2.M(68)
                Texts.text("0", hiddenModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextSpec.copyWith(baseStyle, colors.contentColor, digitSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 54, 0, 65532)
                composer.endGroup(false)
            }
            // The tens and units of minutes are always drawn, so a single-digit value still shows
            // a leading zero.
            val lastTwo = minuteValue % 100
            DigitText.draw(68.0f, lastTwo / 10, 3072, 1, colors.contentColor, null, composer)
            DigitText.draw(68.0f, lastTwo % 10, 3072, 1, colors.contentColor, null, composer)
            val baseStyle = AppTextStyles.DISPLAY
            val separatorSize = com.bumptech.glide.f_2.M(68)
            Texts.text(":", root, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextSpec.copyWith(baseStyle, colors.contentColor, separatorSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer, 54, 0, 65532)
            // Seconds are split into tens and units the same way. For 9, the digits are 0 and 9.
            val secondValue = seconds
            DigitText.draw(68.0f, secondValue / 10, 3072, 1, colors.contentColor, null, composer)
            DigitText.draw(68.0f, secondValue % 10, 3072, 1, colors.contentColor, null, composer)
            // An invisible digit after the seconds is drawn in both minute cases, adding one
            // digit's width at the right of the row.
            val hiddenModifier: UiModifier = AlphaModifiers.alpha(root, 0.0f)
            val trailingSize = com.bumptech.glide.f_2.M(68)
            Texts.text("0", hiddenModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextSpec.copyWith(baseStyle, colors.contentColor, trailingSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer, 54, 0, 65532)
            // Closes the row node, then the timer box node, in reverse of how they were opened.
            composer.endGroup(true)
            composer.endGroup(true)
            // The items state is read again here. The list area is added only when the list is
            // non-empty, matching the padding choice made for the timer box above.
            if (!(itemsState.getValue() as List<*>).isEmpty()) {
                composer.startGroup(-141598511)
                val listBoxModifier: UiModifier = Fills.fillHeight(
                    androidx.compose.foundation.layout.d_2.d(Paddings.horizontal(root, 24f, 0.0f, 2), 1.0f),
                    1.0f
                )
                val listBoxPolicy: LayoutPolicy = Boxes.boxPolicy(topStart, false)
                val listBoxHash = java.lang.Long.hashCode(composer.compoundHash)
                val listBoxLocals: LocalsMap = composer.currentLocals()
                val listBoxMaterialized: UiModifier = ModifierFactory.materialize(listBoxModifier, composer)
                composer.startNode()
                if (composer.isInserting) {
                    composer.createNode(constructor)
                } else {
                    composer.reuseNode()
                }
                NodeUpdates.set(listBoxPolicy, setPolicy, composer)
                NodeUpdates.set(listBoxLocals, setLocals, composer)
                if (composer.isInserting || composer.rememberedValue() != listBoxHash) {
                    ComposeHelpers.applyHash(listBoxHash, composer, listBoxHash, setHash)
                }
                NodeUpdates.set(listBoxMaterialized, setModifier, composer)
                val listWidth: UiModifier = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                // The 18 corner size is shared by the list clip and the fade's bottom corners, so
                // the two outlines match.
                val cornerSize = 18f
                val listModifier: UiModifier = androidx.compose.foundation.a_2.b(
                    ClipModifiers.clip(listWidth, Corners.size(cornerSize)),
                    white,
                    Shapes.RECTANGLE
                )
                val listPadding: ContentPadding = androidx.compose.foundation.layout.a_2.b(20f, 5f, 0.0f, 0.0f, 12)
                // The non-short-circuiting or makes every changed check run on each pass. Because
                // of that, the checks always run in the same order, whichever one reports a
                // change.
                val itemsChanged = composer.changed(itemsState)
                val model = this.model
                val modelChanged = itemsChanged or composer.changedInstance(model)
                val store = this.store
                val storeChanged = modelChanged or composer.changedInstance(store)
                val events = this.events
                val anyChanged = storeChanged or composer.changedInstance(events)
                var remembered = composer.rememberedValue()
                // A new click handler is built only when items, model, store or events changed, or
                // when the slot has never been filled. Otherwise the remembered handler is reused.
                if (anyChanged || remembered === Slots.EMPTY) {
                    remembered = ItemClickHandler(itemsState, model, store, events, 1)
                    composer.updateRememberedValue(remembered)
                }
                // The remembered value is cast to a one-argument function and handed to the list
                // as its content.
                val onItem = remembered as Function1<*, *>
                LazyLists.list(listModifier, this.listState, listPadding, null, null, null, false, null, onItem,
                    composer, 384, 504)
                // When showFade is false, an empty group with its own key still opens, so the
                // single endGroup below closes a group in either case.
                if (showFade.getValue() as Boolean) {
                    composer.startGroup(627026829)
                    val bottomCenter: BoxAlignment = Alignments.BOTTOM_CENTER
                    // The fade is aligned to the bottom centre of the list box, with a height of
                    // 68. Only its bottom corners are rounded, to sit inside the list's rounded
                    // bottom edge.
                    val fadeModifier: UiModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.b.a.a(root, bottomCenter),
                                1.0f
                            ),
                            68f
                        ),
                        Corners.corners(0.0f, 0.0f, cornerSize, cornerSize, 3)
                    )
                    // Fade from transparent to the list background at the bottom edge
                    val fadeColors = arrayOfNulls<ColorValue>(2)
                    // The first colour is white with zero alpha and the second is opaque white.
                    // The gradient therefore runs from clear at the top to the list's white at the
                    // bottom.
                    val transparentEnd = ColorValue.withAlpha(0.0f, white)
                    fadeColors[0] = ColorValue(transparentEnd)
                    fadeColors[1] = ColorValue(white)
                    Boxes.emptyBox(Gradients.vertical(fadeColors, fadeModifier, null, 6), composer, 0)
                } else {
                    composer.startGroup(602298005)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                // An empty group with its own key stands in for the list area, so the endGroup
                // that follows is matched in both cases.
                composer.startGroup(-163995050)
            }
            // Closes, in order, the list-area group, the column node and the branch group opened
            // at the start of this branch.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(false)
        }
        return Unit
    }
}
