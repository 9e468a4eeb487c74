/*
 * Builds one of three constraint layouts inside a composer group, chosen by index. 0 gives a title
 * text with three icons constrained to it. 1 gives two boxes, an icon, an illustration and a white
 * label. Any other value gives four texts and a tinted box. A pass either skips the group, or it
 * writes state, resets the shared scope, creates all refs up front and attaches a remembered
 * constraint block to each child through constrainAs. The scope's generation is read before and
 * after, and a change queues the callback as a side effect once the group ends.
 */
package ui

import anchored.AnchoredConstraintBlock
import blocks.FixedConstraints
import app.widget.compose.ConstraintLayoutScope
import app.widget.compose.ConstraintScope
import constraint.StringResources
import font.FontStyleOption
import graphics.ColorUtils
import graphics.ColorValues
import helpers.AppHelpers
import image.ScaffoldHost
import kotlin.jvm.internal.Lambda
import layout.BoxMeasurePolicy
import app.challenge.ui.ConstraintLinker
import A0.ModifierCompanion
import paddings.PaddingHelpers
import painters.PainterResources
import relative.RelativeConstraints
import app.animation.RoutineConstraints
import runtime.Composables
import runtime.Composer
import runtime.Effects
import runtime.MutableState
import shapes.CornerRadius
import spacing.Paddings
import app.onboarding2.SpreadConstraintBlock
import app.ui.lambdas.TextComposable
import theme.TextStyles

/**
 * Arity 2 passed to Lambda matches Function2. State, scope and callback are shared by all three
 * branches, and index alone picks the layout.
 */
class ContentLambda(
    val state: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val callback: () -> Unit,
    val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The int argument is read only for its low two bits, in the skip test at the top of each
     * branch. Every index other than 0 and 1, negatives included, reaches the else branch.
     */
    override fun invoke(composer: Composer, int: Int): Unit {
        when (index) {
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((int and 3) == 2 && composer.isSkipping()) {
                    // A skipped pass leaves state, scope, remembered blocks and callback
                    // untouched; only the other path reads or writes them.
                    composer.skipToGroupEnd()
                } else {
                    // On every pass that is not skipped, the shared state is written before the
                    // scope is touched.
                    state.value = Unit
                    // Captured before reset and before any child runs, so a generation change made
                    // anywhere in this pass shows up in the comparison after end.
                    val previousVersion = scope.generation
                    // reset runs before scopeHolder is read, so the refs below come from the scope
                    // as it stands after reset.
                    scope.reset()
                    // Opened here and closed by composer.end(false) before the generation check.
                    // Each branch passes a different key.
                    composer.startReplaceGroup(-2116727798)
                    // The cast throws ClassCastException if the holder's state is not a
                    // ConstraintLayoutScope. layoutScope is used only to create refs, while
                    // constrainAs is called through the ConstraintLayoutScope type itself.
                    val layoutScope = scope.scopeHolder().state as ConstraintLayoutScope

                    // The four refs are created in the same order on each pass: ref4 goes to the
                    // title, and ref1 to ref3 go to the icons, which are all placed relative to
                    // ref4.
                    val ref1 = layoutScope.createRef()
                    val ref2 = layoutScope.createRef()
                    val ref3 = layoutScope.createRef()
                    val ref4 = layoutScope.createRef()
                    // The title block names no ref, so it is stored only when the slot holds
                    // Composables.empty and is reused afterwards. Because ConstraintBlock is a
                    // single object, every pass that stores it stores the same instance.
                    var titleBlock = composer.rememberedValue()
                    val empty = Composables.empty
                    if (titleBlock == empty) {
                        titleBlock = ConstraintBlock
                        composer.updateRememberedValue(titleBlock)
                    }
                    // The cast checks only that the value is a Function1; its parameter type is
                    // erased and goes unchecked.
                    val titleConstraints = titleBlock as (ConstraintScope) -> Unit
                    val modifier = ModifierCompanion
                    val titleModifier = ConstraintLayoutScope.constrainAs(modifier, ref4, titleConstraints)
                    val title = StringResources.stringResource(2131951625, composer)
                    val titleColor = ColorUtils.argb(255, 237, 163, 255)
                    val bodyStyle = TextStyles.bodyStyle
                    // Font option 1 is passed only in this call; the other text calls in this
                    // class pass null in that position.
                    TextComposable.render(
                        title, titleModifier, titleColor, com.bumptech.glide.f_2.M(20), FontStyleOption(1),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        3456, 1572864, 65504
                    )

                    // Each icon calls changed(ref4) itself just before it reads its own remembered
                    // slot. The block is rebuilt when that check is true or the slot is empty.
                    val changedFirst = composer.changed(ref4)
                    var firstBlock = composer.rememberedValue()
                    if (changedFirst || firstBlock == empty) {
                        // The three icons differ only in the ref they take, the number given to
                        // RelativeConstraints (4, 5, 6) and the number passed with their modifier
                        // (8, 12, 5). All three load the same painter resource.
                        firstBlock = RelativeConstraints(ref4, 4)
                        composer.updateRememberedValue(firstBlock)
                    }
                    val firstModifier = androidx.compose.foundation.layout.d_2.o(
                        ConstraintLayoutScope.constrainAs(modifier, ref1, firstBlock as (ConstraintScope) -> Unit),
                        8
                    )
                    ScaffoldHost.ImageIcon(
                        PainterResources.painterResource(2131231508, 6, composer), null, firstModifier,
                        null, null, 0.0f, null, composer, 48, 120
                    )

                    val changedSecond = composer.changed(ref4)
                    var secondBlock = composer.rememberedValue()
                    if (changedSecond || secondBlock == empty) {
                        secondBlock = RelativeConstraints(ref4, 5)
                        composer.updateRememberedValue(secondBlock)
                    }
                    val secondModifier = androidx.compose.foundation.layout.d_2.o(
                        ConstraintLayoutScope.constrainAs(modifier, ref2, secondBlock as (ConstraintScope) -> Unit),
                        12
                    )
                    ScaffoldHost.ImageIcon(
                        PainterResources.painterResource(2131231508, 6, composer), null, secondModifier,
                        null, null, 0.0f, null, composer, 48, 120
                    )

                    val changedThird = composer.changed(ref4)
                    var thirdBlock = composer.rememberedValue()
                    if (changedThird || thirdBlock == empty) {
                        thirdBlock = RelativeConstraints(ref4, 6)
                        composer.updateRememberedValue(thirdBlock)
                    }
                    val thirdModifier = androidx.compose.foundation.layout.d_2.o(
                        ConstraintLayoutScope.constrainAs(modifier, ref3, thirdBlock as (ConstraintScope) -> Unit),
                        5
                    )
                    ScaffoldHost.ImageIcon(
                        PainterResources.painterResource(2131231508, 6, composer), null, thirdModifier,
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // Closes the group opened by startReplaceGroup. Because this comes before the
                    // generation test, sideEffect is called after the group has ended rather than
                    // inside it.
                    composer.end(false)
                    // The layout helpers changed, so the callback runs again
                    if (scope.generation != previousVersion) {
                        // Reached only when the generation differs from the captured value; a pass
                        // that leaves it equal does not call sideEffect.
                        Effects.sideEffect(callback, composer)
                    }
                }
            }

            // Same skip, state write, reset and group sequence as branch 0, but with five refs and
            // a different group key.
            1 -> {
                if ((int and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    state.value = Unit
                    val previousVersion = scope.generation
                    scope.reset()
                    composer.startReplaceGroup(936720820)
                    val layoutScope = scope.scopeHolder().state as ConstraintLayoutScope

                    // All five refs exist before any child is constrained, because the spread
                    // block for ref3 names ref2 and ref4 before either has its own constraints.
                    // The roles are: ref1 fill box, ref5 icon, ref3 rounded box, ref4
                    // illustration, ref2 label.
                    val ref1 = layoutScope.createRef()
                    val ref2 = layoutScope.createRef()
                    val ref3 = layoutScope.createRef()
                    val ref4 = layoutScope.createRef()
                    val ref5 = layoutScope.createRef()
                    // fillBlock and iconBlock are fixed blocks that name no ref, so each is stored
                    // only when its slot is empty.
                    var fillBlock = composer.rememberedValue()
                    val empty = Composables.empty
                    if (fillBlock == empty) {
                        fillBlock = FixedConstraints.fillBlock
                        composer.updateRememberedValue(fillBlock)
                    }
                    val fillConstraints = fillBlock as (ConstraintScope) -> Unit
                    val modifier = ModifierCompanion
                    BoxMeasurePolicy.place(
                        androidx.compose.foundation.layout.d_2.p(
                            ConstraintLayoutScope.constrainAs(modifier, ref1, fillConstraints),
                            0,
                            1
                        ), composer, 0
                    )

                    var iconBlock = composer.rememberedValue()
                    if (iconBlock == empty) {
                        iconBlock = FixedConstraints.iconBlock
                        composer.updateRememberedValue(iconBlock)
                    }
                    val iconModifier = ConstraintLayoutScope.constrainAs(
                        modifier,
                        ref5,
                        iconBlock as (ConstraintScope) -> Unit
                    )
                    ScaffoldHost.ImageIcon(
                        PainterResources.painterResource(2131231889, 6, composer), null, iconModifier,
                        null, null, 0.0f, null, composer, 48, 120
                    )

                    // `or` evaluates all three changed calls without short-circuiting, so each
                    // runs on every pass. With ||, a true ref5 check would leave the ref2 and ref4
                    // checks uncalled.
                    val changedSpread = composer.changed(ref5) or composer.changed(ref2) or composer.changed(ref4)
                    var spreadBlock = composer.rememberedValue()
                    if (changedSpread || spreadBlock == empty) {
                        // ref3 depends on ref5, ref2 and ref4, and the block is rebuilt if any one
                        // of the three changed.
                        spreadBlock = SpreadConstraintBlock(ref5, ref2, ref4, 1)
                        composer.updateRememberedValue(spreadBlock)
                    }
                    BoxMeasurePolicy.place(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                ConstraintLayoutScope.constrainAs(
                                    modifier,
                                    ref3,
                                    spreadBlock as (ConstraintScope) -> Unit
                                ),
                                38
                            ),
                            ColorUtils.argb(255, 123, 230, 255),
                            CornerRadius.rounded(100)
                        ), composer, 0
                    )

                    val illustration = PainterResources.painterResource(2131231890, 6, composer)
                    // The illustration depends on ref1 and ref5, so RoutineConstraints(ref1, ref5,
                    // 4) is rebuilt when either changes.
                    val changedIllustration = composer.changed(ref1) or composer.changed(ref5)
                    var illustrationBlock = composer.rememberedValue()
                    if (changedIllustration || illustrationBlock == empty) {
                        illustrationBlock = RoutineConstraints(ref1, ref5, 4)
                        composer.updateRememberedValue(illustrationBlock)
                    }
                    // The illustration's modifier is built from the inside out, starting with
                    // constrainAs on ref4. Paddings.padding with CornerRadius.insets is applied
                    // last, on the outside.
                    ScaffoldHost.ImageIcon(
                        illustration, null,
                        Paddings.padding(
                            androidx.compose.foundation.layout.a_2.c(
                                androidx.compose.foundation.layout.d_2.r(
                                    ConstraintLayoutScope.constrainAs(
                                        modifier,
                                        ref4,
                                        illustrationBlock as (ConstraintScope) -> Unit
                                    ),
                                    63
                                ),
                                1.2692307f
                            ),
                            CornerRadius.insets(0.0f, 0.0f, 19, 0.0f, 11)
                        ),
                        null, null, 0.0f, null, composer, 48, 120
                    )

                    // ref2's block names ref3, and ref3's spread block names ref2, so each of the
                    // two is constrained in terms of the other.
                    val changedLabel = composer.changed(ref3) or composer.changed(ref1)
                    var labelBlock = composer.rememberedValue()
                    if (changedLabel || labelBlock == empty) {
                        labelBlock = RoutineConstraints(ref3, ref1, 5)
                        composer.updateRememberedValue(labelBlock)
                    }
                    val labelModifier = ConstraintLayoutScope.constrainAs(
                        modifier,
                        ref2,
                        labelBlock as (ConstraintScope) -> Unit
                    )
                    val label = StringResources.stringResource(2131953825, composer)
                    val white = ColorValues.white
                    val regularStyle = TextStyles.regularStyle
                    // The label is white in regularStyle and passes null where the title in branch
                    // 0 passed FontStyleOption(1).
                    TextComposable.render(
                        label, labelModifier, white, com.bumptech.glide.f_2.M(14), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, regularStyle, composer,
                        3456, 1572864, 65520
                    )
                    composer.end(false)
                    // Same close-then-compare order as branch 0.
                    if (scope.generation != previousVersion) {
                        Effects.sideEffect(callback, composer)
                    }
                }
            }

            else -> {
                // Taken for every index other than 0 and 1.
                if ((int and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    state.value = Unit
                    val previousVersion = scope.generation
                    scope.reset()
                    composer.startReplaceGroup(797573001)
                    val layoutScope = scope.scopeHolder().state as ConstraintLayoutScope

                    // Roles are ref1 header, ref2 subtitle, ref3 divider box, ref4 second header
                    // and ref5 last text. Each later child is constrained only against earlier
                    // refs, so the refs form a chain down from ref1.
                    val ref1 = layoutScope.createRef()
                    val ref2 = layoutScope.createRef()
                    val ref3 = layoutScope.createRef()
                    val ref4 = layoutScope.createRef()
                    val ref5 = layoutScope.createRef()
                    var headerBlock = composer.rememberedValue()
                    val empty = Composables.empty
                    if (headerBlock == empty) {
                        // ConstraintLinker is stored as is and names no ref, so the header block
                        // is remembered once.
                        headerBlock = ConstraintLinker
                        composer.updateRememberedValue(headerBlock)
                    }
                    val headerConstraints = headerBlock as (ConstraintScope) -> Unit
                    val modifier = ModifierCompanion
                    val headerModifier = ConstraintLayoutScope.constrainAs(modifier, ref1, headerConstraints)
                    val header = StringResources.stringResource(2131952284, composer)
                    // The header size is scaleDimensionInt(13, 54, 0, composer) passed with
                    // 4294967296L to f_2.P. The subtitle and last text use 16 in place of 13, and
                    // the divider padding uses 20.
                    val headerSize = com.bumptech.glide.f_2.P(
                        AppHelpers.scaleDimensionInt(13, 54, 0, composer),
                        4294967296L
                    )
                    val headlineStyle = TextStyles.headlineStyle
                    val black = ColorValues.black
                    // The header colour is black at alpha 0.4 through withAlpha. The second header
                    // repeats it, while the two 16-sized texts use plain black.
                    TextComposable.render(
                        header, headerModifier, ColorValues.withAlpha(0.4f, black), headerSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineStyle, composer,
                        384, 1572864, 65520
                    )

                    // The subtitle is anchored to ref1 with 18, and the second header to ref3 with
                    // 19. Each block is rebuilt only when its single anchor ref has changed or its
                    // slot is empty.
                    val changedSubtitle = composer.changed(ref1)
                    var subtitleBlock = composer.rememberedValue()
                    if (changedSubtitle || subtitleBlock == empty) {
                        subtitleBlock = AnchoredConstraintBlock(ref1, 18)
                        composer.updateRememberedValue(subtitleBlock)
                    }
                    val subtitleModifier = ConstraintLayoutScope.constrainAs(
                        modifier,
                        ref2,
                        subtitleBlock as (ConstraintScope) -> Unit
                    )
                    val subtitle = StringResources.stringResource(2131952285, composer)
                    val regularStyle = TextStyles.regularStyle
                    TextComposable.render(
                        subtitle, subtitleModifier, black,
                        com.bumptech.glide.f_2.P(AppHelpers.scaleDimensionInt(16, 54, 0, composer), 4294967296L),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, regularStyle, composer,
                        384, 1572864, 65520
                    )

                    // The divider depends on both ref2 and ref1. Both changed calls run, since
                    // `or` does not short-circuit, and either one being true rebuilds the block.
                    val changedDivider = composer.changed(ref2) or composer.changed(ref1)
                    var dividerBlock = composer.rememberedValue()
                    if (changedDivider || dividerBlock == empty) {
                        dividerBlock = RoutineConstraints(ref2, ref1, 8)
                        composer.updateRememberedValue(dividerBlock)
                    }
                    // The divider box is wrapped from the inside out: constrainAs on ref3, then
                    // padding whose first value is scaled from 20 with the other three at 0, then
                    // black at alpha 0.05 on rectangleShape, then d_2.r with 1.
                    BoxMeasurePolicy.place(
                        androidx.compose.foundation.layout.d_2.r(
                            androidx.compose.foundation.a_2.b(
                                PaddingHelpers.padding(
                                    ConstraintLayoutScope.constrainAs(
                                        modifier,
                                        ref3,
                                        dividerBlock as (ConstraintScope) -> Unit
                                    ),
                                    AppHelpers.scaleDimensionInt(20, 54, 0, composer),
                                    0.0f,
                                    0.0f,
                                    0.0f,
                                    14
                                ),
                                ColorValues.withAlpha(0.05f, black),
                                ColorUtils.rectangleShape
                            ),
                            1
                        ),
                        composer,
                        0
                    )

                    val changedSecondHeader = composer.changed(ref3)
                    var secondHeaderBlock = composer.rememberedValue()
                    if (changedSecondHeader || secondHeaderBlock == empty) {
                        secondHeaderBlock = AnchoredConstraintBlock(ref3, 19)
                        composer.updateRememberedValue(secondHeaderBlock)
                    }
                    val secondHeaderModifier = ConstraintLayoutScope.constrainAs(
                        modifier,
                        ref4,
                        secondHeaderBlock as (ConstraintScope) -> Unit
                    )
                    val secondHeader = StringResources.stringResource(2131952291, composer)
                    val secondHeaderSize = com.bumptech.glide.f_2.P(
                        AppHelpers.scaleDimensionInt(13, 54, 0, composer),
                        4294967296L
                    )
                    // The second header repeats the header's colour, size construction and
                    // headlineStyle.
                    TextComposable.render(
                        secondHeader, secondHeaderModifier, ColorValues.withAlpha(0.4f, black), secondHeaderSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineStyle, composer,
                        384, 1572864, 65520
                    )

                    // The last text depends on ref1 and ref4 with 9, and the block is rebuilt when
                    // either one changed.
                    val changedLast = composer.changed(ref1) or composer.changed(ref4)
                    var lastBlock = composer.rememberedValue()
                    if (changedLast || lastBlock == empty) {
                        lastBlock = RoutineConstraints(ref1, ref4, 9)
                        composer.updateRememberedValue(lastBlock)
                    }
                    val lastModifier = ConstraintLayoutScope.constrainAs(
                        modifier,
                        ref5,
                        lastBlock as (ConstraintScope) -> Unit
                    )
                    // Its string is read inline as an argument, so this stringResource call comes
                    // after the block checks above in the sequence of composer calls.
                    TextComposable.render(
                        StringResources.stringResource(2131952292, composer), lastModifier, black,
                        com.bumptech.glide.f_2.P(AppHelpers.scaleDimensionInt(16, 54, 0, composer), 4294967296L),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, regularStyle, composer,
                        384, 1572864, 65520
                    )
                    composer.end(false)
                    // Same close-then-compare order as the other two branches.
                    if (scope.generation != previousVersion) {
                        Effects.sideEffect(callback, composer)
                    }
                }
            }
        }
    }
}
