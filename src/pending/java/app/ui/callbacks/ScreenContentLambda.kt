/*
 * Renders many small pieces of screen content and runs one database task, all behind a single
 * three-argument invoke that picks a branch from a fixed integer id. Most UI branches cast p1 to a
 * layout scope, p2 to the Composer and p3 to an Int `$changed` bitmask. They emit content only
 * when composer.shouldExecute agrees, and call skipToGroupEnd otherwise. Id 28 hands off to
 * layoutBoxContent, and every id outside 0–28 falls to the else branch. Id 22 is the exception: it
 * reads and writes action rows through ActionDao and returns a Boolean telling the caller whether
 * a further call is needed.
 */
package app.ui.callbacks

import anim.core.Animatable
import anim.core.AnimationSpecs
import app.actions.HabitComposables
import app.animation2.AnimatedVisibilityScope
import app.codec.TextStyle2
import app.compat.Bundles
import app.core2.Composer
import app.core2.ComposerEmpty
import app.core2.Updater
import app.db.insertion.RoomQueryFunction
import app.habit3.ActionDao
import app.habit3.DbActionBlock
import app.sync.HabitSyncManager
import app.ui.common2.ComposeUiHelpers
import app.ui.lambdas.TextComposable
import app.util.Helpers
import app.widget.compose.ComposeWidgetUtils
import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Preconditions
import clicks.ClickLambda
import collections.CompactSet
import effects.AnimateEffect
import flows.PairFlow
import graphics.ColorUtils
import graphics.Colors
import helpers.NodeHelpers
import images.ImageResources
import lambdas.ComposeLambda
import layout.AlignmentHolder
import layout.BoxMeasurePolicy
import layout.BoxScope
import layout.ButtonScope
import layout.ColumnMeasure
import layout.RowMeasurePolicy
import layout.SpacerComposable
import life.enerjoy.alarm.schedule.db.RoomAction
import node.ComposeNodeConstants
import progress.ProgressComposables
import app.common.AppResources
import app.common.LazyFactory
import scale.ContentScales
import sections.UiUtils
import shape.CornerRadius
import sources.BuilderAppender
import stats.StatsComposables
import text.TextAlignment
import typography.TextStyles
import A0.AlignmentConstants
import A0.ComposeLayout
import A0.ModifierCompanion
import widgets.CommonWidgets

/**
 * The only state is `$id`, set at construction, so a given instance always runs the same branch on
 * every call. Callers must pass arguments of the types that branch casts to, or the cast throws
 * ClassCastException.
 */
class ScreenContentLambda(val `$id`: Int) : ComposeLambda {
    /**
     * Covers the generic casts (MutableSet<Long>, MutableList<RoomAction>, List<RoomAction>) and
     * the function-type casts of remembered lambdas, none of which can be fully checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (`$id`) {
            // Skip test shared by most branches: shouldExecute gets bit 0 of `$changed` and
            // whether the bits under 0x11 differ from 16. For `$changed` = 16, 16 and 0x11 is 16,
            // so false is passed; for 17 the masked value is 17, so true is passed. The body here
            // is one CommonWidgets.EmptyState call with fixed arguments.
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    CommonWidgets.EmptyState(
                        null, null, 2131953486, null, 2131953491, 0, false, false, 0, 0, 4,
                        composer, 24960, 6, 1003,
                    )
                } else {
                    // When shouldExecute returns false, nothing is emitted on this pass; the
                    // branch only calls skipToGroupEnd.
                    composer.skipToGroupEnd()
                }
            }

            // The header string comes from AppResources.getString, which takes no composer, unlike
            // the Helpers.stringResource calls used by most other branches.
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    TextComposable.Text(
                        AppResources.getString(2131951627),
                        ComposeUiHelpers.padding(ModifierCompanion.INSTANCE, 0.0f, 40f, 0.0f, 15f, 5),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.primary,
                            ColorUtils.fromArgb(4279637530L),
                            com.bumptech.glide.f_2.M(15),
                            null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(17),
                            null, null, null, 16646140,
                        ),
                        composer, 0, 0, 65532,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Box content: p1 is a BoxScope, and the image is positioned through boxScope.align at
            // AlignmentConstants.center.
            2 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var `$changed`: Int = (p3 as Int)
                // When bits 1 and 2 (mask 6) are both clear, they are filled in from
                // composer.changed(boxScope): 4 if it reports a change, 2 if not. Starting from 16
                // with an unchanged scope, this gives 18.
                if ((`$changed` and 6) == 0) {
                    `$changed` = `$changed` or (if (composer.changed(boxScope)) 4 else 2)
                }
                // Mask 0x13 also checks the scope bits. 18 and 0x13 is 18, so false is passed.
                // With a changed scope, 20 and 0x13 is 16, so true is passed and the image is
                // emitted.
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x13) != 18))) {
                    ComposeWidgetUtils.Image(
                        ImageResources.painterResource(2131231080, 6, composer),
                        null,
                        boxScope.align(
                            androidx.compose.foundation.layout.a_2.c(
                                androidx.compose.foundation.layout.d_2.r(ModifierCompanion.INSTANCE, 20f),
                                1.0f,
                            ),
                            AlignmentConstants.center,
                        ),
                        null, null, 0.0f, null, composer, 48, 120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Single full-row text line. Its style is copied from TextStyles.secondary with black
            // as the color.
            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    val text = Helpers.stringResource(2131951956, composer)
                    val textStyle =
                        TextStyle2.copy(
                            TextStyles.secondary, Colors.black, com.bumptech.glide.f_2.M(16),
                            null, 0L, null, 0, 0L, null, null, null, 16777212,
                        )
                    // Used as both the second and the fifth padding argument, so one edit changes
                    // both sides.
                    val verticalPadding = 23f
                    TextComposable.Text(
                        text,
                        ComposeUiHelpers.padding(
                            androidx.compose.foundation.layout.d_2.d(ModifierCompanion.INSTANCE, 1.0f),
                            0.0f, verticalPadding, 0.0f, verticalPadding, 5,
                        ),
                        0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                        textStyle, composer, 0, 0, 65020,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Emits nothing in either case. When shouldExecute declines, it only calls
            // skipToGroupEnd, and the branch always yields Unit.
            4 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (!composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Fixed 40f gap built with d_2.f; branch 7 uses the same helper with 30f.
            5 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    SpacerComposable.Spacer(
                        androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 40f),
                        composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    val text = AppResources.getString(2131952938)
                    // The color is rgba(22, 22, 26, 255) at 0.7 alpha. It is passed as the
                    // explicit color argument, while the style's own color slot stays 0L.
                    val textColor = Colors.withAlpha(0.7f, ColorUtils.rgba(22, 22, 26, 255))
                    val textStyle =
                        TextStyle2.copy(
                            TextStyles.tertiary, 0L, com.bumptech.glide.f_2.M(16),
                            null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(20),
                            null, null, null, 16646141,
                        )
                    // Padding is layered: symmetricPadding with 20f is applied first, then padding
                    // with 120f as its second value on top of it.
                    TextComposable.Text(
                        text,
                        ComposeUiHelpers.padding(
                            ComposeUiHelpers.symmetricPadding(
                                androidx.compose.foundation.layout.d_2.d(ModifierCompanion.INSTANCE, 1.0f),
                                20f, 0.0f, 2,
                            ),
                            0.0f, 120f, 0.0f, 0.0f, 13,
                        ),
                        textColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                        textStyle, composer, 384, 0, 65016,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same shape as branch 5, with 30f instead of 40f.
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    SpacerComposable.Spacer(
                        androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 30f),
                        composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Uses d_2.o with 8f instead of the d_2.f helper used by branches 5 and 7.
            8 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    SpacerComposable.Spacer(
                        androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, 8f),
                        composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Section title on a white rectangular background.
            9 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    val background = Colors.white
                    val shape = ColorUtils.rectangleShape
                    // Fed into both the first and third padding slots.
                    val horizontalPadding = 20f
                    UiUtils.TitleSection(
                        ComposeUiHelpers.padding(
                            androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, background, shape),
                            horizontalPadding, 10f, horizontalPadding, 0.0f, 8,
                        ),
                        Helpers.stringResource(2131953411, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Delegates wholly to StatsComposables.StatsSection, passing null for its first
            // argument and 0 as flags.
            10 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    StatsComposables.StatsSection(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Delegates wholly to ProgressComposables.WeekProgressSection, in the same form as
            // branch 10.
            11 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    ProgressComposables.WeekProgressSection(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds a Row by hand, with a title, a weighted spacer, a clickable label and an icon
            // as its children.
            12 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    // The bare companion modifier is kept in a variable and reused as the base for
                    // the title, clickable and icon modifiers.
                    val modifier = ModifierCompanion.INSTANCE
                    val paddedModifier =
                        ComposeUiHelpers.padding(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            0.0f, 40f, 0.0f, 15f, 5,
                        )
                    // rowHeight (20f) also serves as the first padding value of titleModifier and
                    // the third of iconModifier, so changing it moves those paddings as well.
                    val rowHeight = 20f
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(paddedModifier, rowHeight)
                    val verticalAlignment = AlignmentConstants.centerVertically
                    val measurePolicy = RowMeasurePolicy.create(AlignmentHolder.start, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeLayout.materializeModifier(rowModifier, composer)
                    val factory = ComposeNodeConstants.nodeFactory
                    // Row layout node, emitted inline
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                    Updater.set(localMap, ComposeNodeConstants.setLocalMap, composer)
                    val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                    // The key hash is reapplied on insertion, or whenever the remembered value no
                    // longer equals compositeKeyHash. Otherwise the existing value is left as is.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeNodeConstants.setModifier, composer)
                    val titleModifier = ComposeUiHelpers.padding(modifier, rowHeight, 0.0f, 0.0f, 0.0f, 14)
                    TextComposable.Text(
                        Helpers.stringResource(2131952458, composer),
                        titleModifier,
                        ColorUtils.rgba(22, 22, 26, 255),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.primary, 0L, com.bumptech.glide.f_2.M(15),
                            null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(20),
                            null, null, null, 16646141,
                        ),
                        composer, 384, 0, 65528,
                    )
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // With weight 1.0f and fill set to true, this spacer takes the row's leftover
                    // width, which pushes the label and icon after it toward the row's end.
                    SpacerComposable.Spacer(LayoutWeightElement(1.0f, true), composer)
                    // The click handler is created once, as LazyFactory(11), when the slot reads
                    // ComposerEmpty.empty. Later passes reuse the stored instance, so the
                    // clickable modifier gets the same lambda each time.
                    var onClick = composer.rememberedValue()
                    if (onClick === ComposerEmpty.empty) {
                        onClick = LazyFactory(11)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = CommonWidgets.clickable(3, modifier, onClick as () -> Unit, false)
                    TextComposable.Text(
                        Helpers.stringResource(2131953512, composer),
                        clickableModifier,
                        Colors.withAlpha(0.7f, ColorUtils.fromArgb(4279637530L)),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.tertiary, 0L, com.bumptech.glide.f_2.M(14),
                            null, 0L, null, 0, 0L, null, null, null, 16777213,
                        ),
                        composer, 384, 0, 65528,
                    )
                    // The padding has 6f as its first value and rowHeight as its third.
                    val iconModifier = ComposeUiHelpers.padding(modifier, 6f, 0.0f, rowHeight, 0.0f, 10)
                    ComposeWidgetUtils.Image(
                        ImageResources.painterResource(2131230880, 6, composer),
                        null, iconModifier, null, null, 0.0f, null, composer, 48, 120,
                    )
                    // Closes the node opened by startReusableNode; it must stay after the last
                    // child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Delegates wholly to Bundles.GoalProgressSection.
            13 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    Bundles.GoalProgressSection(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Large heading: the style is copied from TextStyles.primary with black color and size
            // 30.
            14 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    val text = Helpers.stringResource(2131952629, composer)
                    val textStyle =
                        TextStyle2.copy(
                            TextStyles.primary, Colors.black, com.bumptech.glide.f_2.M(30),
                            null, 0L, null, 0, 0L, null, null, null, 16777212,
                        )
                    TextComposable.Text(
                        text,
                        ComposeUiHelpers.padding(ModifierCompanion.INSTANCE, 20f, 18f, 0.0f, 0.0f, 12),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 0, 0, 65532,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Small caption: the style is copied from TextStyles.tertiary with black color and
            // size 13. Its second padding value is 40f, against 18f in branch 14.
            15 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    val text = Helpers.stringResource(2131952628, composer)
                    val textStyle =
                        TextStyle2.copy(
                            TextStyles.tertiary, Colors.black, com.bumptech.glide.f_2.M(13),
                            null, 0L, null, 0, 0L, null, null, null, 16777212,
                        )
                    TextComposable.Text(
                        text,
                        ComposeUiHelpers.padding(ModifierCompanion.INSTANCE, 20f, 40f, 0.0f, 0.0f, 12),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 0, 0, 65532,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Has no `$changed` test, and p3 is never read, so this content is composed on every
            // call. The branch returns whatever BoxMeasurePolicy.Box returns.
            16 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val modifier =
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.c,
                        Colors.withAlpha(0.8f, Colors.black),
                        ColorUtils.rectangleShape,
                    )
                val remembered = composer.rememberedValue()
                val empty = ComposerEmpty.empty
                // A non-empty slot value is used directly as the PairFlow. Otherwise
                // rememberInteractionSource supplies one.
                val interactionSource =
                    (if (remembered === empty) BuilderAppender.rememberInteractionSource(composer) else remembered) as PairFlow
                // These remembered reads happen in the same order on every pass. ClickLambda(2) is
                // stored only when the slot reads as empty, so the same handler is reused
                // afterwards.
                var onClick = composer.rememberedValue()
                if (onClick === empty) {
                    onClick = ClickLambda(2)
                    composer.updateRememberedValue(onClick)
                }
                // The Box has no children. The modifier adds the interaction source and onClick on
                // top of the 0.8-alpha black rectangle.
                BoxMeasurePolicy.Box(
                    androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, onClick as () -> Unit, 28),
                    composer,
                    0,
                )
            }

            // Here p1 is a ColumnMeasure scope. It emits one childless Box filled with rgba(16,
            // 16, 16) at 0.1 alpha and passes 6 as flags.
            17 -> {
                val itemsScope = p1 as ColumnMeasure
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    BoxMeasurePolicy.Box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.d(ModifierCompanion.INSTANCE, 1.0f),
                                1f,
                            ),
                            Colors.withAlpha(0.1f, ColorUtils.rgba(16, 16, 16, 255)),
                            ColorUtils.rectangleShape,
                        ),
                        composer,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Only the first two corner values are 28f and the other two are 0, so just one side
            // of the header is rounded. The clipped modifier goes to HabitHeader.
            18 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    val cornerRadius = 28f
                    val shape = CornerRadius.roundedCorners(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                    HabitComposables.HabitHeader(0, 0, Bundles.clip(ModifierCompanion.INSTANCE, shape), composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same call as branch 21: HabitContent(0, 1, null).
            19 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    HabitComposables.HabitContent(0, 1, null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same component as branch 18, but passes 1 instead of 0 as its second argument and
            // null instead of a clipped modifier.
            20 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    HabitComposables.HabitHeader(0, 1, null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    HabitComposables.HabitContent(0, 1, null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Not UI. p1 collects action ids, p2 receives rebuilt RoomAction rows, and p3 is the
            // action type used in every query.
            22 -> {
                val deletedActionIds = p1 as MutableSet<Long>
                val outActions = p2 as MutableList<RoomAction>
                val actionType = p3 as String
                // Holds the relatedIDs handled so far in this call only. A new set is made on each
                // invoke.
                val processedIds = CompactSet(null)
                // The DAO is fetched again from getActionCallBack before each database use, here
                // and inside the loop.
                val actionDao = HabitSyncManager.getActionCallBack.invoke() as ActionDao
                val result =
                    android.support.v4.media.session.a_2.I(
                        actionDao.database, true, false, RoomQueryFunction(actionType, 23),
                    ) as List<RoomAction>
                var complete = true
                // At most 500 actions are handled per call; false means more remain.
                for (origAction in result.take(500)) {
                    val relatedId = origAction.relatedID
                    // Rows sharing a relatedID are handled once. For example, three rows with
                    // relatedID 7 lead to a single lookup when the first one succeeds.
                    if (!processedIds.contains(relatedId)) {
                        val latestAction =
                            (HabitSyncManager.getActionCallBack.invoke() as ActionDao)
                                .findLatestAction(relatedId, actionType)
                        // If no latest action exists or its actionId is null, relatedID is not
                        // added to processedIds. A later row with the same relatedID then triggers
                        // the lookup again.
                        if (latestAction != null) {
                            val nativeId = latestAction.actionId
                            if (nativeId != null) {
                                val countDao = HabitSyncManager.getActionCallBack.invoke() as ActionDao
                                // The count is read with block mode 1 before the mode-0 block
                                // runs. The stored count therefore reflects the rows as they were
                                // before that call.
                                val count =
                                    (
                                        android.support.v4.media.session.a_2.I(
                                            countDao.database, true, false,
                                            DbActionBlock(1, nativeId, actionType, relatedId),
                                        ) as Number
                                    ).toInt()
                                // The mode-0 block runs with the flag pair false, true, opposite
                                // to the reads. Only after it returns are the id, the relatedID
                                // and the output row recorded.
                                val deleteDao = HabitSyncManager.getActionCallBack.invoke() as ActionDao
                                android.support.v4.media.session.a_2.I(
                                    deleteDao.database, false, true,
                                    DbActionBlock(0, nativeId, actionType, relatedId),
                                )
                                deletedActionIds.add(nativeId)
                                processedIds.add(relatedId)
                                // A new RoomAction is built from latestAction's fields, with count
                                // placed in the sixth position.
                                outActions.add(
                                    RoomAction(
                                        latestAction.actionId,
                                        latestAction.actionType,
                                        latestAction.relatedID,
                                        latestAction.status,
                                        latestAction.actionData,
                                        count,
                                        latestAction.flags,
                                    ),
                                )
                            }
                        }
                    }
                }
                // With 503 rows, only the first 500 are handled and false is returned, so the
                // caller should invoke again. With 500 or fewer, complete is returned, which
                // starts as true.
                if (result.size > 500) false else complete
            }

            // Like branch 16, there is no `$changed` test and p3 is ignored. It emits one black
            // text line copied from TextStyles.secondary at size 16.
            23 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val modifier = ComposeUiHelpers.padding(ModifierCompanion.INSTANCE, 0.0f, 3f, 0.0f, 0.0f, 13)
                val text = Helpers.stringResource(2131953743, composer)
                val baseStyle = TextStyles.secondary
                val fontSize = com.bumptech.glide.f_2.M(16)
                TextComposable.Text(
                    text, modifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(
                        baseStyle, Colors.black, fontSize,
                        null, 0L, null, 0, 0L, null, null, null, 16777212,
                    ),
                    composer, 0, 0, 65532,
                )
            }

            // Button label: white text in a primary-based style at size 16, passed with flags 384.
            24 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    TextComposable.Text(
                        Helpers.stringResource(2131953744, composer),
                        null,
                        Colors.white,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.primary, 0L, com.bumptech.glide.f_2.M(16),
                            null, 0L, null, 0, 0L, null, null, null, 16777213,
                        ),
                        composer, 384, 0, 65530,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Identical to branch 24 except for the string resource.
            25 -> {
                val buttonScope = p1 as ButtonScope
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    TextComposable.Text(
                        Helpers.stringResource(2131953755, composer),
                        null,
                        Colors.white,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.primary, 0L, com.bumptech.glide.f_2.M(16),
                            null, 0L, null, 0, 0L, null, null, null, 16777213,
                        ),
                        composer, 384, 0, 65530,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // A childless Box with symmetric 16f padding applied first, then filled with black at
            // 0.08 alpha.
            26 -> {
                val itemsScope = p1 as ColumnMeasure
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    BoxMeasurePolicy.Box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.d(
                                    ComposeUiHelpers.symmetricPadding(ModifierCompanion.INSTANCE, 16f, 0.0f, 2),
                                    1.0f,
                                ),
                                1f,
                            ),
                            Colors.withAlpha(0.08f, Colors.black),
                            ColorUtils.rectangleShape,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same component as branch 0, with a different resource id, layout values and flag
            // masks.
            27 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val `$changed`: Int = (p3 as Int)
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x11) != 16))) {
                    CommonWidgets.EmptyState(
                        null, null, 2131951908, null, null, 0, false, false, 0, 24, 0,
                        composer, 805306752, 0, 1531,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Branch 28 alone is handled in a separate method and returns its Unit.
            28 -> layoutBoxContent(p1, p2, p3)

            else -> {
                // Reached by every id other than 0–28. It uses the same BoxScope bit handling as
                // branch 2: `$changed` 16 with an unchanged scope becomes 18 and passes false.
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var `$changed`: Int = (p3 as Int)
                if ((`$changed` and 6) == 0) {
                    `$changed` = `$changed` or (if (composer.changed(boxScope)) 4 else 2)
                }
                if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x13) != 18))) {
                    val text = Helpers.stringResource(2131951682, composer)
                    val baseStyle = TextStyles.primary
                    val fontSize = com.bumptech.glide.f_2.M(16)
                    val textStyle =
                        TextStyle2.copy(
                            baseStyle, Colors.white, fontSize,
                            null, 0L, null, 0, 0L, null, null, null, 16777212,
                        )
                    val defaultAlignment = AlignmentConstants.center
                    val modifier = ModifierCompanion.INSTANCE
                    // White text centered in the box through boxScope.align.
                    TextComposable.Text(
                        text,
                        boxScope.align(modifier, defaultAlignment),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 0, 0, 65532,
                    )
                    // The image is aligned to centerEnd, with 20f as the third padding value
                    // keeping it off the edge.
                    ComposeWidgetUtils.Image(
                        ImageResources.painterResource(2131231658, 6, composer),
                        null,
                        boxScope.align(
                            ComposeUiHelpers.padding(modifier, 0.0f, 0.0f, 20f, 0.0f, 11),
                            AlignmentConstants.centerEnd,
                        ),
                        null, null, 0.0f, null, composer, 48, 120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

    /**
     * Draws an endlessly sliding pair of images inside a box scope. A remembered Animatable drives
     * the slide, and a launched effect advances it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun layoutBoxContent(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Unit {
        val box = p1 as androidx.compose.foundation.layout.c_2
        val composer = p2 as Composer
        var `$changed`: Int = p3 as Int
        // Bits 1 and 2 are filled from composer.changed(box) only when both are clear, as in
        // branch 2.
        if ((`$changed` and 6) == 0) {
            `$changed` = `$changed` or (if (composer.changed(box)) 4 else 2)
        }
        if (composer.shouldExecute(`$changed` and 1, ((`$changed` and 0x13) != 18))) {
            // The slide distance taken from the scope. Both image offsets are measured in units of
            // it.
            val offset = box.c()
            var rememberedProgress = composer.rememberedValue()
            val empty = ComposerEmpty.empty
            if (rememberedProgress === empty) {
                // Created once at 0.0f and stored, so recompositions keep the same Animatable and
                // its current value.
                rememberedProgress = AnimationSpecs.animatable(0.0f)
                composer.updateRememberedValue(rememberedProgress)
            }
            val progress = rememberedProgress as Animatable
            val progressChanged = composer.changedInstance(progress)
            var effect = composer.rememberedValue()
            // A new AnimateEffect is stored when the slot is empty, or when
            // composer.changedInstance reports a different Animatable instance.
            if (progressChanged || effect === empty) {
                effect = AnimateEffect(progress, null, 4)
                composer.updateRememberedValue(effect)
            }
            // Keyed on Unit, so the effect is launched with the composition rather than on each
            // recomposition.
            Updater.launchedEffect(Unit, effect as (Any?, Any?) -> Any?, composer)
            // Two copies of the image, one width apart, slide together horizontally.
            val fill = androidx.compose.foundation.layout.d_2.c
            // For offset 300 and progress 0.5, this image is shifted by 150, and the trailing one
            // by 150 − 300 = −150.
            val modifierBase =
                androidx.compose.foundation.layout.a_2.i(
                    Bundles.clip(fill, CornerRadius.rounded(0.0f)),
                    (progress.currentValue() as Number).toFloat() * offset,
                    0.0f,
                    2,
                )
            val painter = ImageResources.painterResource(2131231828, 6, composer)
            val contentScale = ContentScales.fill
            // The same painter resource and ContentScales.fill are used for both images, with
            // flags 24624 and mask 104.
            ComposeWidgetUtils.Image(painter, null, modifierBase, null, contentScale, 0.0f, null, composer, 24624, 104)
            // The shift is always offset less than the first image's, so the two images stay
            // exactly one offset apart as progress changes.
            val trailingModifier =
                androidx.compose.foundation.layout.a_2.i(
                    Bundles.clip(fill, CornerRadius.rounded(0.0f)),
                    (progress.currentValue() as Number).toFloat() * offset + -offset,
                    0.0f,
                    2,
                )
            ComposeWidgetUtils.Image(
                ImageResources.painterResource(2131231828, 6, composer),
                null, trailingModifier, null, contentScale, 0.0f, null, composer, 24624, 104,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
