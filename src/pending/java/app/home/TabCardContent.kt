/*
 * Draws one cell inside a constraint-layout scope as a composable lambda, in one of two modes
 * chosen by the constructor used: a bottom tab, with an icon over a label and an optional badge
 * dot, or a question's answer, with a spacer and the answer text constrained against it. Both
 * modes follow the same steps: write expanded, record the scope's helpersHashCode, reset refs,
 * create two child refs and emit content whose constraint blocks are cached in the composer's
 * remembered slots. At the end, onClick is scheduled as a side effect only if helpersHashCode
 * changed during the pass. item and callback are stored untyped and cast back according to kind.
 */
package app.home

import badges.BadgeConstraints
import com.bumptech.glide.f_2
import app.widget.compose.ConstraintLayoutScope
import constraint.StringResources
import app.routine.detail.ChainSpreadBottomConstraints
import app.guide.beforeafter.ConstraintBlock
import graphics.Graphics
import helpers.InlineHelpers
import images.Images
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.Spacers
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import material.Texts
import node.NodeSetters
import resources.Painters
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import app.core2.MutableState2
import runtime.ObservedState
import shapes.RoundedShapes
import app.codec.TextStyle2
import theme.AppColors
import theme.AppTypography
import ui.Alignments
import A0.ModifierCompanion
import ui.ModifierMaterializer
import util.AppUtils
import widgets.TextContent

/**
 * The private constructor is reached only through the two secondary constructors, which set kind
 * together with matching item and callback types. That pairing is what keeps the casts in drawTab
 * and drawAnswer valid.
 */
class TabCardContent private constructor(
    @JvmField val kind: Int,
    @JvmField val expanded: MutableState2,
    @JvmField val refs: ConstraintLayoutScope,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val selected: Boolean,
    @JvmField val item: Any,
    @JvmField val callback: Any,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * QA mode: kind 1, item is the QA entry, and callback is the Function0 handed to the answer
     * text.
     */
    constructor(
        expanded: MutableState2,
        refs: ConstraintLayoutScope,
        onClick: Function0<Unit>,
        qa: LongGraphData.QA,
        selected: Boolean,
        callback: Function0<Unit>,
    ) : this(1, expanded, refs, onClick, selected, qa, callback)

    /**
     * Tab mode: kind 0, item is the BottomTab, and callback is the ObservedState read for the
     * badge dot. Here selected comes before the tab, unlike in the QA constructor.
     */
    constructor(
        expanded: MutableState2,
        refs: ConstraintLayoutScope,
        onClick: Function0<Unit>,
        selected: Boolean,
        tab: BottomTab,
        badgeState: ObservedState,
    ) : this(0, expanded, refs, onClick, selected, tab, badgeState)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> drawTab(composer, flags)
            else -> drawAnswer(composer, flags)
        }
    }

    fun drawTab(composer: Composer, flags: Int) {
        val tab = item as BottomTab
        // Skip rule: when the low two bits of flags equal 2 and the composer allows skipping, the
        // earlier output is kept. For example, flags 6 gives 6 and 3 = 2, so the pass may skip,
        // while flags 1 gives 1 and always redraws.
        if ((flags and 3) == 2 && composer.skipping()) composer.skipToGroupEnd() else {
            expanded.setValue(Unit)
            // refKey is compared with helpersHashCode after the content is emitted; a change
            // during this pass is the only trigger for onClick at the end.
            val refKey = refs.helpersHashCode
            refs.reset()
            composer.startReplaceGroup(1380728015)
            val childScope = refs.createRefs().scope as ConstraintLayoutScope
            val iconRef = childScope.createRef()
            val dotRef = childScope.createRef()
            // The icon constraint block depends on no input, so it is stored on first composition,
            // while the slot still holds the empty sentinel, and reused after that.
            var iconBlock = composer.rememberedValue()
            val empty = ComposerConstants.empty
            if (iconBlock === empty) {
                iconBlock = TabConstraints.instance
                composer.updateRememberedValue(iconBlock)
            }
            val modifier = ModifierCompanion.instance
            val columnModifier = ConstraintLayoutScope.constrainAs(
                modifier,
                iconRef,
                iconBlock as Function1<Any?, Unit>
            )
            val policy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.horizontal, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(columnModifier, composer)
            val factory = NodeSetters.factory
            // The column node is created on first insert and reused on recomposition. Measure
            // policy, locals and modifier are written on every pass, but the compound key hash is
            // written only on insert or when the remembered value differs.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(policy, NodeSetters.setMeasurePolicy, composer)
            ComposeRuntime.set(locals, NodeSetters.setLocals, composer)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                InlineHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.set(materialized, NodeSetters.setModifier, composer)
            // Unselected tabs dim the icon to alpha 0.2 and the label to 0.3; a selected tab draws
            // both at full alpha.
            val iconModifier = AppUtils.alpha(modifier, if (selected) 1.0f else 0.2f)
            Images.image(
                Painters.fromResource(tab.icon, 0, composer),
                null,
                iconModifier,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            val labelModifier = AppUtils.alpha(modifier, if (!selected) 0.3f else 1.0f)
            // tab.label is invoked on every pass, and its result, cast to Number, is the resource
            // id passed to StringResources.get. A non-numeric result throws ClassCastException.
            Texts.text(
                StringResources.get((tab.label.invoke() as Number).toInt(), composer),
                labelModifier,
                Graphics.color(4281475909L),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                TextStyle2.copy(
                    AppTypography.label,
                    0L,
                    f_2.M(11),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777213
                ),
                composer,
                384,
                3072,
                57336
            )
            // Closes the reusable column node before the badge group begins.
            composer.end(true)
            // Red dot on an unselected tab while the badge state is set
            if (!selected && tab == BottomTabs.badgeTab && (callback as ObservedState).value as Boolean) {
                // The dot's constraint block takes iconRef, so it is rebuilt whenever the composer
                // reports that iconRef changed, and on first use.
                composer.startReplaceGroup(1382004222)
                val changed = composer.changed(iconRef)
                var dotBlock = composer.rememberedValue()
                if (changed || dotBlock === empty) {
                    dotBlock = BadgeConstraints(iconRef, 2)
                    composer.updateRememberedValue(dotBlock)
                }
                val dotModifier = ConstraintLayoutScope.constrainAs(
                    modifier,
                    dotRef,
                    dotBlock as Function1<Any?, Unit>
                )
                // The same value is passed to the modifier call and to RoundedShapes.rounded.
                val dotSize = 6f
                Spacers.spacer(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.o(dotModifier, dotSize),
                        Graphics.color(4291050832L),
                        RoundedShapes.rounded(dotSize)
                    ),
                    composer,
                    0
                )
            } else {
                // This branch opens an empty replace group so that the end(false) below always has
                // a group to close, keeping the group structure the same whether or not the dot is
                // drawn.
                composer.startReplaceGroup(1373393662)
            }
            composer.end(false)
            // Closes the replace group started before the child refs were created.
            composer.end(false)
            if (refs.helpersHashCode != refKey) {
                ComposeRuntime.sideEffect(onClick, composer)
            }
        }
    }

    /**
     * Uses the same skip rule and refKey check as drawTab but emits no node of its own: a spacer
     * constrained to ref7, then the answer text constrained to ref8.
     */
    fun drawAnswer(composer: Composer, flags: Int) {
        val cc = composer
        if ((flags and 3) == 2 && cc.skipping()) cc.skipToGroupEnd() else {
            expanded.setValue(Unit)
            val refKey = refs.helpersHashCode
            refs.reset()
            cc.startReplaceGroup(1304502015)
            val childScope = refs.createRefs().scope as ConstraintLayoutScope
            val ref7 = childScope.createRef()
            val ref8 = childScope.createRef()
            val empty = ComposerConstants.empty
            run {
                var spacerShort = cc.rememberedValue()
                if (spacerShort === empty) {
                    // ConstraintBlock.instance never changes, so it is cached once, like the icon
                    // block in drawTab.
                    spacerShort = ConstraintBlock.instance
                    cc.updateRememberedValue(spacerShort)
                }
                Spacers.spacer(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.r(
                            ConstraintLayoutScope.constrainAs(
                                ModifierCompanion.instance,
                                ref7,
                                spacerShort as Function1<Any?, Unit>
                            ),
                            5
                        ),
                        Graphics.color(4281389400L),
                        Graphics.rectangle
                    ),
                    cc,
                    0
                )
            }
            run {
                // The text's constraint block is built from ref7, so it is rebuilt whenever ref7
                // changes; otherwise the cached ChainSpreadBottomConstraints is reused.
                val invalid = cc.changed(ref7)
                var spacerShort = cc.rememberedValue()
                if (invalid || spacerShort === empty) {
                    spacerShort = ChainSpreadBottomConstraints(ref7)
                    cc.updateRememberedValue(spacerShort)
                }
                val modifier =
                    ConstraintLayoutScope.constrainAs(
                        ModifierCompanion.instance,
                        ref8,
                        spacerShort as Function1<Any?, Unit>
                    )
                // Only the answer field of the QA is displayed; selected and callback are passed
                // straight through to TextContent.draw.
                val answer = (item as LongGraphData.QA).answer
                TextContent.draw(
                    modifier,
                    answer,
                    0,
                    null,
                    TextStyle2.copy(
                        AppTypography.body,
                        AppColors.textColor,
                        f_2.M(16),
                        null,
                        f_2.L(0.3),
                        null,
                        0,
                        f_2.M(22),
                        null,
                        null,
                        null,
                        16646012
                    ),
                    0,
                    selected,
                    null,
                    callback as Function0<Unit>,
                    cc,
                    0
                )
            }
            // Closes the single replace group opened before the refs were created. No node was
            // opened here, so one end is enough.
            cc.end(false)
            if (refs.helpersHashCode != refKey) {
                ComposeRuntime.sideEffect(onClick, cc)
            }
        }
    }

}
