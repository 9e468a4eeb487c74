/*
 * Renders one of a fixed set of UI fragments, picked by the integer given at construction, through
 * a single three-argument invoke that receives a receiver, the composer and an Int of change
 * flags. Kinds 0 to 28 each have their own branch, and every other value falls through to a final
 * image branch. Most branches cast the receiver to a lazy-list, list or grid item scope. They then
 * either emit text, spacers, a divider, images or a delegated section composable, or call
 * skipToGroupEnd when shouldExecute returns false. Branches whose receiver is an
 * AnimatedVisibilityScope or a Pair never test the flags and always emit. One branch keeps an
 * animated offset and an effect in the composer's remembered slots, and must read and write them
 * in a fixed order.
 */
package app.routine.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.challenge.ChallengeSections
import app.challenge.ui.ChallengeCards
import app.compose.animation.AnimatedValue
import app.compose.animation.AnimatedValues
import app.compose.clip.ClipModifiers
import app.compose.draw.DrawModifiers
import app.compose.graphics.ColorConstants
import app.compose.graphics.TintFilter
import app.compose.grid.GridItemScope
import app.compose.image.ImageComposables
import app.compose.lambda.ComposeLambda
import app.compose.layout.LayoutComposables
import app.compose.layout.LayoutFooter
import app.compose.layout.ListItemsScope
import app.ui.lambdas.TextComposable
import app.compose.padding.PaddingModifiers
import app.compose.painter.UiPainter
import app.compose.resources.StringResources
import app.compose.runtime.ComposerConstants
import app.compose.runtime.Effects
import app.compose.runtime.EmptyMarker
import app.compose.runtime.UiComposer
import app.compose.scale.ScaleMode
import app.compose.scale.ScaleModes
import app.compose.shape.CornerShapes
import app.compose.text.TextStyleSpec
import app.compose.theme.AppColors
import app.compose.theme.TextAppearanceConfig
import A0.AlignmentConstants
import A0.ModifierCompanion
import app.compose.ui.UiAlignment
import app.compose.ui.UiModifier
import app.routine.home.RoutineScreens
import app.routine.home.TickerScrollEffect
import app.ui.header.TitleHeader
import app.ui.hint.HintCards
import app.widget.compose.ComposeWidgetUtils
import com.bumptech.glide.f_2
import discover.DiscoverComposables
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition

/**
 * Composable content lambdas (receiver, composer, changed flags) for list items and
 * animated sections, selected by [kind].
 */
internal class LazyContentDispatcher(private val kind: Int) : ComposeLambda {
    /**
     * Each branch casts p1, p2 and p3 to the types it expects. A caller that hands a receiver of
     * the wrong type for this kind fails at the cast, before anything is emitted. Every path
     * returns Unit, so the Any? result carries no data.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once and reused by the branches that refer to companion. Other branches reach
        // ModifierCompanion.INSTANCE directly, which is the same object.
        val companion = ModifierCompanion.INSTANCE
        // The kind is fixed for the life of the instance, so one dispatcher always renders the
        // same branch. Any value outside 0 to 28, including a negative one, reaches the else
        // branch rather than failing.
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // This test repeats in every item-scope branch. With changed = 16, changed and
                // 0x11 is 16, so the arguments are 0 and false. With changed = 17 they are 1 and
                // true, and with changed = 0 they are 0 and true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The four floats 14f, 0, 0 and 8f go with the trailing 6. Cases 8 and 10 use
                    // the same call shape with 20f and 16f or 21f, and the same trailing 6.
                    val modifier: UiModifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 14f, 0.0f, 0.0f, 8f, 6)
                    val text = StringResources.stringResource(2131952554, composer)
                    // The shared title style is passed to TextStyleSpec.copy with the primary text
                    // colour and the two f_2.M values. The copy, not titleStyle itself, becomes
                    // the style argument of the text call.
                    val style: TextStyleSpec = TextAppearanceConfig.titleStyle
                    val fontSize = f_2.M(20)
                    val lineHeight = f_2.M(26)
                    TextComposable.text(
                        text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copy(style, AppColors.textPrimary, fontSize, null, 0L, null, 0, lineHeight, null, null, null, 16646140),
                        composer, 0, 0, 65532
                    )
                } else {
                    // Taken when shouldExecute returns false: no text is emitted for this
                    // execution and the composer is moved to the end of the group. Control still
                    // reaches the return below.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as ListItemsScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Emits only a spacer built from companion and 8f. Case 3 is the same with
                    // 40f, but it expects a LazyItemScope where this case expects a
                    // ListItemsScope.
                    LayoutComposables.spacer(d_2.f(companion, 8f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Like case 1, this branch casts its receiver to ListItemsScope, so passing a
                // LazyItemScope here fails at the cast.
                val scope = p1 as ListItemsScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The single value f is passed in both the first and third float slots of
                    // a_2.o, so both use the same inset. The divider colour is the content colour
                    // at 0.07 alpha, with 0.5f and 0.0f as the next arguments.
                    val f = 14f
                    ComposeWidgetUtils.divider(
                        a_2.o(ModifierCompanion.INSTANCE, f, 0.0f, f, 0.0f, 10),
                        ColorConstants.withAlpha(0.07f, ColorConstants.contentColor), 0.5f, 0.0f, composer, 438, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    LayoutComposables.spacer(d_2.f(companion, 40f), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only the resource ids 2131952559 and 2131952560 and the trailing integers
                    // are supplied. Every other parameter of the hint card is passed as null, 0 or
                    // false.
                    HintCards.hintCard(
                        null, null, 2131952559, null, 2131952560, 0, false, false, 0, 33, 0, composer, 805331328, 0,
                        1515
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                // The flags are cast but not used, so a non-Int p3 still fails here even though
                // this branch emits its text on every call.
                p3 as Int
                // Uses the same string id as case 6, which shows it as a section title inside a
                // lazy item; here it is plain caption-style text at f_2.M(16).
                val text = StringResources.stringResource(2131953022, composer)
                val style: TextStyleSpec = TextAppearanceConfig.captionStyle
                val fontSize = f_2.M(16)
                TextComposable.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(style, ColorConstants.contentColor, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65534
                )
                return Unit
            }
            6 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TitleHeader.sectionTitle(StringResources.stringResource(2131953022, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // The receiver here is a Pair rather than a scope. Its first element must be a
                // String and its second a DiscoverDefinition, or the casts on the next line fail.
                val pair = p1 as Pair<*, *>
                val composer = p2 as UiComposer
                p3 as Int
                DiscoverComposables.discoverRow(pair.first as String, pair.second as DiscoverDefinition, composer, 0)
                return Unit
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Copies bodyStyle with the content colour and f_2.M(22), and pads with 20f
                    // and 16f. Case 0 instead copies titleStyle with the primary text colour and a
                    // separate f_2.M value.
                    TextComposable.text(
                        StringResources.stringResource(2131953554, composer),
                        PaddingModifiers.padding(ModifierCompanion.INSTANCE, 20f, 0.0f, 0.0f, 16f, 6), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copy(
                            TextAppearanceConfig.bodyStyle, ColorConstants.contentColor, f_2.M(22), null, 0L, null, 0, 0L, null,
                            null, null, 16777212
                        ), composer, 0, 0, 65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                // Cases 9 and 11 build an identical style and differ only in the string id. Case
                // 10 shows string 2131952221 in a lazy item with f_2.M(30), and case 12 shows
                // string 2131952235 in a grid item with f_2.M(34).
                val style: TextStyleSpec = TextStyleSpec.copy(
                    TextAppearanceConfig.bodyStyle, ColorConstants.contentColor, f_2.M(16), null, 0L, null, 0, 0L, null,
                    null, null, 16777212
                )
                TextComposable.text(
                    StringResources.stringResource(2131952221, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, composer, 0, 0, 65534
                )
                return Unit
            }
            10 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Padding here is 20f and 21f in the first and fourth float slots, a larger
                    // gap after the text than the 16f used by case 8.
                    val modifier: UiModifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 20f, 0.0f, 0.0f, 21f, 6)
                    TextComposable.text(
                        StringResources.stringResource(2131952221, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0,
                        TextStyleSpec.copy(
                            TextAppearanceConfig.bodyStyle, ColorConstants.contentColor, f_2.M(30), null, 0L, null, 0, 0L, null,
                            null, null, 16777212
                        ), composer, 0, 0, 65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                val style: TextStyleSpec = TextStyleSpec.copy(
                    TextAppearanceConfig.bodyStyle, ColorConstants.contentColor, f_2.M(16), null, 0L, null, 0, 0L, null,
                    null, null, 16777212
                )
                TextComposable.text(
                    StringResources.stringResource(2131952235, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, composer, 0, 0, 65534
                )
                return Unit
            }
            12 -> {
                // This is the only branch whose receiver is a GridItemScope. Its padding call
                // passes 0.0f in the first float slot, with a trailing 7 instead of the 6 used by
                // the list branches.
                val scope = p1 as GridItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier: UiModifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 21f, 7)
                    TextComposable.text(
                        StringResources.stringResource(2131952235, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0,
                        TextStyleSpec.copy(
                            TextAppearanceConfig.bodyStyle, ColorConstants.contentColor, f_2.M(34), null, 0L, null, 0, 0L, null,
                            null, null, 16777212
                        ), composer, 0, 0, 65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 13, 14, 15, 20, 22 and 24 hand all their content to another
                    // composable. Each passes a literal 0 as that callee's flags instead of
                    // forwarding changed.
                    ChallengeCards.infoHeader(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ChallengeCards.numberedCard(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ChallengeCards.timerCards(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.stringResource(2131952256, composer)
                    // Cases 16 and 21 both render labelStyle in the content colour at 0.4 alpha
                    // with f_2.M(13) and the trailing values 3456, 1572864 and 65520. They differ
                    // only in the string id and in how the modifier is built: here it is a single
                    // paddingAll of 16f.
                    val modifier: UiModifier = PaddingModifiers.paddingAll(companion, 16f)
                    val style: TextStyleSpec = TextAppearanceConfig.labelStyle
                    TextComposable.text(
                        text, modifier, ColorConstants.withAlpha(0.4f, ColorConstants.contentColor), f_2.M(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, style, composer, 3456, 1572864, 65520
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The footer modifier is built inside out. d_2.d(companion, 1.0f) comes first,
                    // then navigationBarsPadding, then a_2.o with 104f in its fourth float slot
                    // and 7.
                    LayoutFooter.footer(
                        a_2.o(
                            LayoutComposables.navigationBarsPadding(d_2.d(companion, 1.0f)),
                            0.0f, 0.0f, 0.0f, 104f, 7
                        ), composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                // Shares its string id with case 19, repeating the caption and section-title
                // pairing of cases 5 and 6 at the same f_2.M(16).
                val text = StringResources.stringResource(2131952316, composer)
                val style: TextStyleSpec = TextAppearanceConfig.captionStyle
                val fontSize = f_2.M(16)
                TextComposable.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(style, ColorConstants.contentColor, fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65534
                )
                return Unit
            }
            19 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TitleHeader.sectionTitle(StringResources.stringResource(2131952316, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ChallengeSections.bannerSection(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val text = StringResources.stringResource(2131952374, composer)
                    // The padding is applied in two steps on top of d_2.d(companion, 1.0f). The
                    // inner padding call puts 16f in its second float slot, and paddingSymmetric
                    // then adds 20f.
                    val modifier: UiModifier = PaddingModifiers.paddingSymmetric(
                        PaddingModifiers.padding(d_2.d(companion, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13),
                        20f, 0.0f, 2
                    )
                    val fontSize = f_2.M(13)
                    val style: TextStyleSpec = TextAppearanceConfig.labelStyle
                    TextComposable.text(
                        text, modifier, ColorConstants.withAlpha(0.4f, ColorConstants.contentColor), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                        composer, 3456, 1572864, 65520
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ChallengeSections.helpSection(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                val stateFlags = RoutineScreens.stateFlags
                val center: UiAlignment = AlignmentConstants.center
                // The modifier chain starts from the centre alignment, applies d_2.o with 74f and
                // ends with alpha 0.5f. The image is therefore drawn at half opacity on top of the
                // tint filter.
                val modifier: UiModifier = DrawModifiers.alpha(d_2.o(b.a.a(companion, center), 74f), 0.5f)
                val painter: UiPainter = ComposeWidgetUtils.painter(2131231500, 6, composer)
                val tint = ColorConstants.tintColor
                ImageComposables.image(painter, null, modifier, null, null, 0.0f, TintFilter(5, tint), composer, 1572912, 56)
                return Unit
            }
            24 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ChallengeCards.emptyStateContent(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val scope = p1 as c_2
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // Only when both bits of mask 6 are clear does this branch ask the composer
                // whether scope changed. It then adds 4 if it did and 2 if not. A caller that
                // already set either bit keeps its own answer.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The mask 0x13 adds bit 1 to the usual 0x11. With p3 = 0 and an unchanged scope,
                // changed becomes 2, and 2 and 0x13 = 2 ≠ 18, so the second argument is true. With
                // p3 = 16 and an unchanged scope, changed becomes 18, the masked value equals 18,
                // and the arguments are 0 and false.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // scope.c() is read once per execution and scaled by the offset for both image
                    // copies below.
                    val width = scope.c()
                    // The first remembered slot holds the offset. On the first execution it reads
                    // the empty marker, so an AnimatedValue starting at 0.0f is created and
                    // stored. Later executions receive that stored instance back.
                    var remembered = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (remembered === empty) {
                        remembered = AnimatedValues.create(0.0f)
                        composer.updateRememberedValue(remembered)
                    }
                    val offset = remembered as AnimatedValue
                    val key = Unit
                    // The second remembered slot holds the effect. It is rebuilt when
                    // changedInstance reports a different offset, or when the slot is empty, so
                    // the effect always refers to the offset in the first slot. The two
                    // rememberedValue reads must stay in this order, because the first result is
                    // treated as the offset and the second as the effect.
                    val offsetChanged = composer.changedInstance(offset)
                    var effect = composer.rememberedValue()
                    if (offsetChanged || effect === empty) {
                        effect = TickerScrollEffect(offset, null, 2)
                        composer.updateRememberedValue(effect)
                    }
                    // The key is Unit and never changes between executions, so the key itself
                    // gives launchedEffect no reason to restart.
                    Effects.launchedEffect(key, effect as Function2<Any?, Any?, Any?>, composer)
                    // Two copies of the image, shifted by the animated fraction of the width,
                    // the second one a full width to the left of the first.
                    val fill: FillElement = d_2.c
                    // Example: with an offset value of 0.25 and a width of 400, this copy is
                    // shifted by 100 and the second by 100 - 400 = -300. At 0.0 the shifts are 0
                    // and -400.
                    val modifier: UiModifier = a_2.i(
                        ClipModifiers.clip(fill, CornerShapes.rounded(0.0f)),
                        (offset.value() as Number).toFloat() * width, 0.0f, 2
                    )
                    // Both copies use painter 2131231828 with fillBounds scaling and the trailing
                    // values 24624 and 104. The painter is requested from the composer separately
                    // for each copy.
                    val painter: UiPainter = ComposeWidgetUtils.painter(2131231828, 6, composer)
                    val scale: ScaleMode = ScaleModes.fillBounds
                    ImageComposables.image(painter, null, modifier, null, scale, 0.0f, null, composer, 24624, 104)
                    val shiftedModifier: UiModifier = a_2.i(
                        ClipModifiers.clip(fill, CornerShapes.rounded(0.0f)),
                        (offset.value() as Number).toFloat() * width + -width, 0.0f, 2
                    )
                    ImageComposables.image(ComposeWidgetUtils.painter(2131231828, 6, composer), null, shiftedModifier, null, scale, 0.0f, null, composer, 24624, 104)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                val text = StringResources.stringResource(2131952244, composer)
                val style: TextStyleSpec = TextAppearanceConfig.labelStyle
                // Unlike the other animated text branches, this one leaves labelStyle unchanged.
                // It passes the content colour and f_2.M(15) as direct text arguments with 3456
                // and 1572864, and ends with 65522 where cases 16 and 21 use 65520.
                TextComposable.text(
                    text, null, ColorConstants.contentColor, f_2.M(15), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style, composer, 3456, 1572864, 65522
                )
                return Unit
            }
            27 -> {
                val list = p1 as List<*>
                val composer = p2 as UiComposer
                p3 as Int
                return Unit
            }
            28 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                // Cases 28 and else differ only in painter id: 2131231782 here and 2131231780 in
                // the else branch. Both size the image with d_2.o(companion, 32f) and apply no
                // tint.
                val modifier: UiModifier = d_2.o(companion, 32f)
                ImageComposables.image(ComposeWidgetUtils.painter(2131231782, 6, composer), null, modifier, null, null, 0.0f, null, composer, 432, 120)
                return Unit
            }
            else -> {
                // Reached for every kind not listed above. A kind with no branch of its own
                // therefore renders this image rather than failing.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                val modifier: UiModifier = d_2.o(companion, 32f)
                ImageComposables.image(ComposeWidgetUtils.painter(2131231780, 6, composer), null, modifier, null, null, 0.0f, null, composer, 432, 120)
                return Unit
            }
        }
    }
}
