/*
 * Composes an intro screen inside a constraint layout. It resets the layout scope and creates one
 * reference per element. It then emits a title, secondary action, icon, polaroid and frame images,
 * an aperture drawing, a card, a hint, a mood sticker, a bottom action and a mood picker, each
 * tied to its reference by a constraint block. Three remembered states drive the screen: revealed
 * sets the target of every animateFloat call, hintVisible shows the hint, and selectedMood
 * controls the sticker and the picker. Launched effects are handed those states and the
 * Animatables. Remembered slots are positional, so the order of calls must stay the same on every
 * pass.
 */
package app.launch

import actions.ClickAction
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.J_2
import anim.core.Animatable
import animation.AnimateAsState
import animation.Animations
import animation.Easings
import blocks.ScaleLayerBlock
import clicks.Clickables
import app.widget.compose.ConstraintScope
import constraint.StringResources
import decor.Overlays
import decor.Shadows
import drawing.BitmapDrawBlock
import easing.CubicBezier
import effects.CardEntranceEffect
import graphics.AndroidImageBitmap
import graphics.ColorFactory
import graphics.Colors
import image.Images
import keyhash.KeyHashUpdates
import lambdas.ComposableLambdas
import layoutblocks.RefConstraintBlock
import layoutkit.BoxPolicies
import layoutkit.InsetsAccess
import layoutkit.InsetsHolder
import livedata.LiveDataStates
import locals.CompositionLocals
import material.Texts
import measure.ContentScales
import mood.Mood
import node.NodeSetters
import painting.Painters
import reveal.RevealEffect
import runtime.ComposeFunctions
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import scaling.Dimens
import selection.MoodSelectionContent
import systembars.SystemBars
import textlayout.TextAlign
import textstyle.TextStyle
import theme.TextStyles
import transform.Transforms
import transition.ExitTransition
import transition.OffsetMapper
import transition.Slide
import transition.TransitionData
import transition.Transitions
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierRoot
import units.Density
import kotlin.jvm.internal.Lambda

/**
 * onHelpersChanged runs as a side effect when the scope's helper hash changes during a pass. The
 * other callbacks go to the elements that use them, and cardIndex goes to Images.card.
 */
class IntroScreenContent(
    @JvmField val contentTracker: MutableState<Unit>,
    @JvmField val scope: ConstraintScope,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val onSecondaryAction: () -> Unit,
    @JvmField val onIconClick: () -> Unit,
    @JvmField val cardIndex: Int,
    @JvmField val onBottomAction: () -> Unit,
    @JvmField val loadingState: J_2<Boolean>,
    @JvmField val onMoodSelected: (Mood) -> Unit
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the composer and the changed flags. When the low two bits of the flags equal 2 and the
     * composer can skip, nothing is re-emitted and the previous output stays.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Assigned on every pass that is not skipped, before the scope is reset.
            contentTracker.value = Unit
            val scope = this.scope
            // The helper hash is saved before reset so the check at the end can tell whether this
            // pass changed the scope's helpers.
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            // This replace group is closed by the end call just before the helper check, and every
            // group opened below must be closed inside it.
            composer.startReplaceGroup(-2021790450)
            val context = composer.consume(LocalContext) as Context
            val screenHeight = (composer.consume(LocalConfiguration) as Configuration).screenHeightDp.toFloat()
            val insetsViewMap = InsetsHolder.viewMap
            val statusBars = InsetsAccess.current(composer).statusBars
            val density = composer.consume(CompositionLocals.density) as Density
            // Adds the status bar top inset, converted to dp, to the screen height; 24 dp of inset
            // and an 800 dp screen give 824.
            val visibleHeight = density.toDp(statusBars.getTop(density)) + screenHeight
            // Adds the navigation bar height, so 48 more gives a fullHeight of 872, which later
            // places the card.
            val fullHeight = SystemBars.navigationBarHeight(composer) + visibleHeight
            // One reference per element of the layout
            val refScope = scope.createRefs().scope as ConstraintScope
            val polaroidRef = refScope.createRef()
            val frameRef = refScope.createRef()
            val cardRef = refScope.createRef()
            val titleRef = refScope.createRef()
            val secondaryActionRef = refScope.createRef()
            val iconRef = refScope.createRef()
            val stickerRef = refScope.createRef()
            val bottomActionRef = refScope.createRef()
            val pickerRef = refScope.createRef()
            val apertureRef = refScope.createRef()
            val hintRef = refScope.createRef()
            // Created once as false and kept across passes. Every animateFloat target below and
            // the picker's visibility read it, and RevealEffect and CardEntranceEffect receive it.
            var revealedSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (revealedSlot === empty) {
                revealedSlot = ComposeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(revealedSlot)
            }
            val revealed = revealedSlot as MutableState<Boolean>
            // Animates to 0 when IntroParts.isRevealed reports the state as revealed and to 250
            // otherwise, over 200 ms with the given cubic curve.
            val titleOffsetY = AnimateAsState.animateFloat(
                if (IntroParts.isRevealed(revealed)) 0.0f else 250.0f,
                Animations.tween(200, 2, CubicBezier(0.48f, 0.03f, 0.52f, 0.97f)),
                "titleOffsetY", null, composer, 3120, 20
            )
            // Goes to 1 when revealed and to 0 otherwise, with the same duration and curve as the
            // title offset.
            val titleAlphaTarget = if (revealed.value) 1.0f else 0.0f
            val titleAlpha = AnimateAsState.animateFloat(
                titleAlphaTarget,
                Animations.tween(200, 2, CubicBezier(0.48f, 0.03f, 0.52f, 0.97f)),
                "titleAlpha", null, composer, 3120, 20
            )
            // Blocks that capture nothing are remembered once with no key. Blocks that capture a
            // reference or value are rebuilt only when composer.changed reports a new one, so the
            // same instance is kept across passes otherwise.
            var titleConstraints = composer.rememberedValue()
            if (titleConstraints === empty) {
                titleConstraints = ConstraintBlocks.TitleConstraints
                composer.updateRememberedValue(titleConstraints)
            }
            val root = ModifierRoot.INSTANCE
            val titleModifier = ConstraintScope.constrainAs(root, titleRef, titleConstraints as (Any?) -> Any?)
            val titleLayerChanged = composer.changed(titleAlpha) or composer.changed(titleOffsetY)
            var titleLayer = composer.rememberedValue()
            if (titleLayerChanged || titleLayer === empty) {
                // Title, secondary action and icon layers all get the same titleAlpha and
                // titleOffsetY and differ only in the kind argument 0, 1 or 2.
                titleLayer = FadeSlideLayerBlock(titleAlpha, titleOffsetY, 0)
                composer.updateRememberedValue(titleLayer)
            }
            val titleLayerModifier = androidx.compose.ui.graphics.a_2.a(titleModifier, titleLayer as (Any?) -> Any?)
            val title = StringResources.stringResource(2131952153, composer)
            val titleColor = ColorFactory.rgba(26, 3, 22, 255)
            val titleStyle = TextStyles.base
            Texts.text(
                title, titleLayerModifier, titleColor, com.bumptech.glide.f_2.M(26), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, titleStyle, composer, 3456, 1572864, 65520
            )
            val titleRefChanged = composer.changed(titleRef)
            var secondaryConstraints = composer.rememberedValue()
            if (titleRefChanged || secondaryConstraints === empty) {
                // Places the secondary action relative to the title reference, so it depends on
                // titleRef rather than on the parent.
                secondaryConstraints = RefConstraintBlock(titleRef, 5)
                composer.updateRememberedValue(secondaryConstraints)
            }
            val secondaryModifier = ConstraintScope.constrainAs(root, secondaryActionRef, secondaryConstraints as (Any?) -> Any?)
            val secondaryLayerChanged = composer.changed(titleAlpha) or composer.changed(titleOffsetY)
            var secondaryLayer = composer.rememberedValue()
            if (secondaryLayerChanged || secondaryLayer === empty) {
                secondaryLayer = FadeSlideLayerBlock(titleAlpha, titleOffsetY, 1)
                composer.updateRememberedValue(secondaryLayer)
            }
            com.bumptech.glide.f_2.a(
                androidx.compose.ui.graphics.a_2.a(secondaryModifier, secondaryLayer as (Any?) -> Any?),
                this.onSecondaryAction, composer, 0
            )
            val iconTitleRefChanged = composer.changed(titleRef)
            var iconConstraints = composer.rememberedValue()
            if (iconTitleRefChanged || iconConstraints === empty) {
                // The icon is also placed against the title reference, with a different block
                // kind.
                iconConstraints = RefConstraintBlock(titleRef, 6)
                composer.updateRememberedValue(iconConstraints)
            }
            val iconModifier = ConstraintScope.constrainAs(root, iconRef, iconConstraints as (Any?) -> Any?)
            val iconLayerChanged = composer.changed(titleAlpha) or composer.changed(titleOffsetY)
            var iconLayer = composer.rememberedValue()
            if (iconLayerChanged || iconLayer === empty) {
                iconLayer = FadeSlideLayerBlock(titleAlpha, titleOffsetY, 2)
                composer.updateRememberedValue(iconLayer)
            }
            val iconLayerModifier = androidx.compose.ui.graphics.a_2.a(iconModifier, iconLayer as (Any?) -> Any?)
            val onIconClick = this.onIconClick
            val iconClickChanged = composer.changed(onIconClick)
            var iconClick = composer.rememberedValue()
            // The click wrapper is rebuilt when a new onIconClick instance arrives, so the
            // remembered wrapper holds the latest callback.
            if (iconClickChanged || iconClick === empty) {
                iconClick = ClickAction(9, onIconClick)
                composer.updateRememberedValue(iconClick)
            }
            val iconSizedModifier = androidx.compose.foundation.layout.d_2.o(
                Clickables.clickable(3, iconLayerModifier, iconClick as () -> Any?, false), 32
            )
            Images.image(
                Painters.painterResource(2131230873, 6, composer), null, iconSizedModifier, null, null, 0.0f, null,
                composer, 48, 120
            )
            // Both targets come from 414 scaled against 375. When revealed, the target is that
            // scaled height in pixels, negated; otherwise it is 0.
            val polaroidHeight = Dimens.scaled(414.0f, 375.0f, composer)
            val polaroidTarget: Float
            if (revealed.value) {
                // Each branch opens a replace group with its own key, so the two branches keep
                // separate slot positions; the false branch opens and closes an empty one.
                composer.startReplaceGroup(-203697485)
                polaroidTarget = -Dimens.toPx(polaroidHeight, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2019625661)
                composer.end(false)
                polaroidTarget = 0.0f
            }
            val polaroidOffsetY = AnimateAsState.animateFloat(
                polaroidTarget,
                Animations.tween(200, 2, CubicBezier(0.33f, 0.0f, 0.67f, 1.0f)),
                "polaroidOffsetY", null, composer, 3120, 20
            )
            // Uses block kind 8, which links the top to the parent's top, passes parent for the
            // width and sets a ratio string for the height.
            var polaroidConstraints = composer.rememberedValue()
            if (polaroidConstraints === empty) {
                polaroidConstraints = ConstraintBlocks.ParentBottomConstraints
                composer.updateRememberedValue(polaroidConstraints)
            }
            val polaroidModifier = ConstraintScope.constrainAs(root, polaroidRef, polaroidConstraints as (Any?) -> Any?)
            val polaroidOffsetChanged = composer.changed(polaroidOffsetY)
            var polaroidLayer = composer.rememberedValue()
            if (polaroidOffsetChanged || polaroidLayer === empty) {
                // The polaroid (kind 1) and the frame below (kind 0) both read polaroidOffsetY, so
                // they share one animated offset.
                polaroidLayer = OffsetLayerBlock(polaroidOffsetY, 1)
                composer.updateRememberedValue(polaroidLayer)
            }
            val polaroidLayerModifier = androidx.compose.ui.graphics.a_2.a(polaroidModifier, polaroidLayer as (Any?) -> Any?)
            val polaroidPainter = Painters.painterResource(2131230859, 6, composer)
            val imageScale = ContentScales.defaultScale
            Images.image(polaroidPainter, null, polaroidLayerModifier, null, imageScale, 0.0f, null, composer, 24624, 104)
            // Goes from 1 to 6 over 1050 ms when revealed, and back to 1 when not.
            val apertureScale = AnimateAsState.animateFloat(
                if (revealed.value) 6.0f else 1.0f,
                Animations.tween(1050, 2, CubicBezier(0.4f, 0.64f, 0.74f, 1.0f)),
                "apertureScale", null, composer, 3120, 20
            )
            // Loaded once on first composition. If the resource lookup throws, or the drawable is
            // not a BitmapDrawable, the caught exception leaves null. That null is remembered, so
            // later passes do not retry.
            var apertureBitmapSlot = composer.rememberedValue()
            if (apertureBitmapSlot === empty) {
                apertureBitmapSlot = null
                try {
                    val resources = context.resources
                    val drawable = resources.getDrawable(2131230842, null)
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    apertureBitmapSlot = AndroidImageBitmap(bitmap)
                } catch (ignored: Exception) {
                }
                composer.updateRememberedValue(apertureBitmapSlot)
            }
            val apertureBitmap = apertureBitmapSlot as AndroidImageBitmap?
            var apertureConstraints = composer.rememberedValue()
            if (apertureConstraints === empty) {
                apertureConstraints = ConstraintBlocks.ContentTopConstraints
                composer.updateRememberedValue(apertureConstraints)
            }
            val apertureModifier = ConstraintScope.constrainAs(root, apertureRef, apertureConstraints as (Any?) -> Any?)
            val apertureScaleChanged = composer.changed(apertureScale)
            var apertureLayer = composer.rememberedValue()
            if (apertureScaleChanged || apertureLayer === empty) {
                // Keyed only on apertureScale; revealed is the same remembered instance on every
                // pass, so it needs no key.
                apertureLayer = ScaleLayerBlock(13, revealed, apertureScale)
                composer.updateRememberedValue(apertureLayer)
            }
            val apertureLayerModifier = androidx.compose.foundation.layout.d_2.o(
                androidx.compose.ui.graphics.a_2.a(apertureModifier, apertureLayer as (Any?) -> Any?), 258
            )
            // Compared by identity, so the draw block is rebuilt only when the bitmap object
            // itself changes, null included.
            val bitmapChanged = composer.changedInstance(apertureBitmap)
            var apertureDraw = composer.rememberedValue()
            if (bitmapChanged || apertureDraw === empty) {
                apertureDraw = BitmapDrawBlock(apertureBitmap, 12)
                composer.updateRememberedValue(apertureDraw)
            }
            com.bumptech.glide.d_2.b(apertureLayerModifier, apertureDraw as (Any?) -> Any?, composer, 0)
            // The card's top sits at 22 percent of fullHeight, so 872 gives 191.84.
            val cardTop = fullHeight * 0.22f
            val cardShift = cardTop - Dimens.scaled(58.0f, 375.0f, composer)
            // The start offset is the scaled 398 plus the shift, converted to pixels and negated.
            val cardStartOffset = -Dimens.toPx(Dimens.scaled(398.0f, 375.0f, composer) + cardShift, composer)
            // The Animatable takes cardStartOffset from the first pass only; later changes to the
            // offset reach CardEntranceEffect through its key check, not through this slot.
            var cardOffsetSlot = composer.rememberedValue()
            if (cardOffsetSlot === empty) {
                cardOffsetSlot = Animations.animatable(cardStartOffset)
                composer.updateRememberedValue(cardOffsetSlot)
            }
            val cardOffset = cardOffsetSlot as Animatable<*, *>
            // Goes to 1.05 when revealed and to 1 otherwise.
            val cardScale = AnimateAsState.animateFloat(
                if (revealed.value) 1.05f else 1.0f,
                Animations.tween(200, 2, CubicBezier(0.33f, 0.0f, 0.67f, 1.0f)),
                "cardScale", null, composer, 3120, 20
            )
            val cardTopChanged = composer.changedFloat(cardTop)
            var cardConstraints = composer.rememberedValue()
            if (cardTopChanged || cardConstraints === empty) {
                cardConstraints = TopOffsetConstraintBlock(cardTop, 0)
                composer.updateRememberedValue(cardConstraints)
            }
            val cardModifier = ConstraintScope.constrainAs(root, cardRef, cardConstraints as (Any?) -> Any?)
            val cardLayerChanged = composer.changed(cardScale) or composer.changedInstance(cardOffset)
            var cardLayer = composer.rememberedValue()
            if (cardLayerChanged || cardLayer === empty) {
                // The layer reads both the card's Animatable and its scale, and it is rebuilt when
                // either changes.
                cardLayer = ScaleLayerBlock(14, cardOffset, cardScale)
                composer.updateRememberedValue(cardLayer)
            }
            val cardShadowModifier = Shadows.shadow(
                androidx.compose.ui.graphics.a_2.a(cardModifier, cardLayer as (Any?) -> Any?), Colors.shadowColor,
                0.2f, 0.0f, 30, 8, 36
            )
            Images.card(this.cardIndex, 0, cardShadowModifier, composer)
            // Starts false. CardEntranceEffect receives it, and its value decides whether the hint
            // content is shown.
            var hintVisibleSlot = composer.rememberedValue()
            if (hintVisibleSlot === empty) {
                hintVisibleSlot = ComposeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(hintVisibleSlot)
            }
            val hintVisible = hintVisibleSlot as MutableState<Boolean>
            val frameRefChanged = composer.changed(frameRef)
            var hintConstraints = composer.rememberedValue()
            if (frameRefChanged || hintConstraints === empty) {
                // The hint is constrained against the frame reference, so it is rebuilt when
                // frameRef changes.
                hintConstraints = RefConstraintBlock(frameRef, 3)
                composer.updateRememberedValue(hintConstraints)
            }
            val hintModifier = androidx.compose.foundation.layout.a_2.i(
                ConstraintScope.constrainAs(root, hintRef, hintConstraints as (Any?) -> Any?), 0.0f,
                Dimens.scaled(-10.0f, 375.0f, composer), 1
            )
            val hintShown = hintVisible.value
            val fadeEasing = Easings.fadeEasing
            // The hint enters over 100 ms. NegateInt gives the slide-in offset as the negated
            // input, so 120 becomes -120, and the exit is ExitTransition.None.
            val hintTween = Animations.tween(100, 2, fadeEasing)
            var hintSlideOffset = composer.rememberedValue()
            if (hintSlideOffset === empty) {
                hintSlideOffset = ConstraintBlocks.NegateInt
                composer.updateRememberedValue(hintSlideOffset)
            }
            androidx.compose.animation.b.d(
                hintShown, hintModifier, Transitions.slideInVertically(hintTween, hintSlideOffset as (Any?) -> Any?),
                ExitTransition.None, null, IntroParts.hintContent, composer, 196608, 16
            )
            var frameConstraints = composer.rememberedValue()
            if (frameConstraints === empty) {
                frameConstraints = ConstraintBlocks.ParentFillConstraints
                composer.updateRememberedValue(frameConstraints)
            }
            // Uses block kind 3, which links the top to the parent's top with a ratio height; the
            // hint above is constrained against this frame reference.
            val frameModifier = ConstraintScope.constrainAs(root, frameRef, frameConstraints as (Any?) -> Any?)
            val frameOffsetChanged = composer.changed(polaroidOffsetY)
            var frameLayer = composer.rememberedValue()
            if (frameOffsetChanged || frameLayer === empty) {
                frameLayer = OffsetLayerBlock(polaroidOffsetY, 0)
                composer.updateRememberedValue(frameLayer)
            }
            val frameLayerModifier = androidx.compose.ui.graphics.a_2.a(frameModifier, frameLayer as (Any?) -> Any?)
            Images.image(
                Painters.painterResource(2131230860, 6, composer), null, frameLayerModifier, null, imageScale, 0.0f,
                null, composer, 24624, 104
            )
            // Null until a mood is chosen. MoodSelectionContent, the sticker branch and
            // MoodChangeEffect all share this one state.
            var selectedMoodSlot = composer.rememberedValue()
            if (selectedMoodSlot === empty) {
                selectedMoodSlot = ComposeFunctions.mutableStateOf(null)
                composer.updateRememberedValue(selectedMoodSlot)
            }
            val selectedMood = selectedMoodSlot as MutableState<Mood?>
            val mood = selectedMood.value
            // With no mood the group is empty. Once a mood exists, a group with a different key
            // holds the sticker. Removing the mood drops that group's remembered Animatables, so a
            // later choice starts again from alpha 0 and scale 1.2.
            if (mood == null) {
                composer.startReplaceGroup(-2015000212)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2015000211)
                var stickerAlphaSlot = composer.rememberedValue()
                if (stickerAlphaSlot === empty) {
                    stickerAlphaSlot = Animations.animatable(0.0f)
                    composer.updateRememberedValue(stickerAlphaSlot)
                }
                val stickerAlpha = stickerAlphaSlot as Animatable<*, *>
                var stickerScaleSlot = composer.rememberedValue()
                if (stickerScaleSlot === empty) {
                    stickerScaleSlot = Animations.animatable(1.2f)
                    composer.updateRememberedValue(stickerScaleSlot)
                }
                val stickerScale = stickerScaleSlot as Animatable<*, *>
                val cardRefChanged = composer.changed(cardRef)
                var stickerConstraints = composer.rememberedValue()
                if (cardRefChanged || stickerConstraints === empty) {
                    stickerConstraints = RefConstraintBlock(cardRef, 4)
                    composer.updateRememberedValue(stickerConstraints)
                }
                val stickerModifier = ConstraintScope.constrainAs(root, stickerRef, stickerConstraints as (Any?) -> Any?)
                val stickerLayerChanged = composer.changedInstance(stickerAlpha) or composer.changedInstance(stickerScale)
                var stickerLayer = composer.rememberedValue()
                if (stickerLayerChanged || stickerLayer === empty) {
                    // The sticker layer reads the alpha and scale Animatables, and
                    // StickerEntranceEffect below gets the same two.
                    stickerLayer = AnimatedLayerBlock(stickerAlpha, stickerScale, 0)
                    composer.updateRememberedValue(stickerLayer)
                }
                val stickerLayerModifier = androidx.compose.ui.graphics.a_2.a(stickerModifier, stickerLayer as (Any?) -> Any?)
                // Sticker for the chosen mood, laid out as a box node
                val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.topStart, false)
                // Emits a node by hand: it creates the node when inserting and reuses the existing
                // one otherwise, then pushes the measure policy, locals, key hash and modifier.
                // The key hash is written only when inserting or when the remembered value
                // differs.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(stickerLayerModifier, composer)
                val factory = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeFunctions.updateNode(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                ComposeFunctions.updateNode(locals, NodeSetters.setLocals, composer)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeFunctions.updateNode(materialized, NodeSetters.setModifier, composer)
                // Maps the mood's ordinal to a drawable resource; an ordinal outside 0 to 4 throws
                // NoWhenBranchMatchedException.
                val moodIcon = when (mood.ordinal) {
                    0 -> 2131230856
                    1 -> 2131230855
                    2 -> 2131230858
                    3 -> 2131230857
                    4 -> 2131230854
                    else -> throw NoWhenBranchMatchedException()
                }
                Images.image(
                    Painters.painterResource(moodIcon, 0, composer), null, null, null, null, 0.0f, null, composer,
                    48, 124
                )
                val moodLabel = com.bumptech.glide.c_2.O(mood)
                val labelAlignment = Alignments.labelAlignment
                val labelModifier = Transforms.rotate(
                    androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.b.a.a(root, labelAlignment), 20, -33
                    ), -25.0f
                )
                val labelColor = ColorFactory.rgba(22, 22, 26, 255)
                val labelBaseStyle = TextStyles.base
                val labelFontSize: Long
                // Uses 17 instead of 18 for NotGreat, or for Bad when its label is longer than 7
                // characters. For Bad, an 8 character label gives 17 and a 5 character label gives
                // 18.
                if ((moodLabel.length <= 7 || mood != Mood.Bad) && mood != Mood.NotGreat) {
                    labelFontSize = com.bumptech.glide.f_2.M(18)
                } else {
                    labelFontSize = com.bumptech.glide.f_2.M(17)
                }
                val labelStyle = TextStyle.copyWith(
                    labelBaseStyle, 0L, labelFontSize, null, 0L, null, 0, 0L, null, null, null, 16777213
                )
                Texts.text(
                    moodLabel, labelModifier, labelColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false,
                    0, 0, labelStyle, composer, 384, 0, 65016
                )
                // Closes the node started by startReusableNode; the effect is registered after it,
                // still inside the mood group.
                composer.end(true)
                val stickerEffectChanged = composer.changedInstance(stickerAlpha) or composer.changedInstance(stickerScale)
                var stickerEffect = composer.rememberedValue()
                if (stickerEffectChanged || stickerEffect === empty) {
                    stickerEffect = StickerEntranceEffect(stickerAlpha, stickerScale, null, 0)
                    composer.updateRememberedValue(stickerEffect)
                }
                // Keyed on Unit rather than on the mood.
                ComposeFunctions.launchedEffect(Unit, stickerEffect as Function2<Any?, Any?, Any?>, composer)
                composer.end(false)
            }
            // The bottom action starts at alpha 0 and offset 50, and MoodChangeEffect receives
            // these Animatables.
            var bottomAlphaSlot = composer.rememberedValue()
            if (bottomAlphaSlot === empty) {
                bottomAlphaSlot = Animations.animatable(0.0f)
                composer.updateRememberedValue(bottomAlphaSlot)
            }
            val bottomAlpha = bottomAlphaSlot as Animatable<*, *>
            var bottomOffsetSlot = composer.rememberedValue()
            if (bottomOffsetSlot === empty) {
                bottomOffsetSlot = Animations.animatable(50.0f)
                composer.updateRememberedValue(bottomOffsetSlot)
            }
            val bottomOffset = bottomOffsetSlot as Animatable<*, *>
            var bottomConstraints = composer.rememberedValue()
            if (bottomConstraints === empty) {
                bottomConstraints = ConstraintBlocks.ButtonConstraints
                composer.updateRememberedValue(bottomConstraints)
            }
            val bottomModifier = ConstraintScope.constrainAs(root, bottomActionRef, bottomConstraints as (Any?) -> Any?)
            val bottomLayerChanged = composer.changedInstance(bottomAlpha) or composer.changedInstance(bottomOffset)
            var bottomLayer = composer.rememberedValue()
            if (bottomLayerChanged || bottomLayer === empty) {
                bottomLayer = AnimatedLayerBlock(bottomAlpha, bottomOffset, 1)
                composer.updateRememberedValue(bottomLayer)
            }
            com.bumptech.glide.f_2.b(
                androidx.compose.ui.graphics.a_2.a(bottomModifier, bottomLayer as (Any?) -> Any?), onBottomAction,
                composer, 0
            )
            // The mood read here is passed as the effect's key. A new effect instance is
            // remembered only when an Animatable instance changes.
            val currentMood = selectedMood.value
            val moodEffectChanged = composer.changedInstance(bottomAlpha) or composer.changedInstance(bottomOffset)
            var moodEffect = composer.rememberedValue()
            if (moodEffectChanged || moodEffect === empty) {
                moodEffect = MoodChangeEffect(selectedMood, bottomAlpha, bottomOffset, null)
                composer.updateRememberedValue(moodEffect)
            }
            ComposeFunctions.launchedEffect(currentMood, moodEffect as Function2<Any?, Any?, Any?>, composer)
            var pickerConstraints = composer.rememberedValue()
            if (pickerConstraints === empty) {
                pickerConstraints = ConstraintBlocks.BottomConstraints
                composer.updateRememberedValue(pickerConstraints)
            }
            val pickerModifier = ConstraintScope.constrainAs(root, pickerRef, pickerConstraints as (Any?) -> Any?)
            // The mood picker shows once revealed and until a mood is chosen
            val pickerVisible = revealed.value && selectedMood.value == null
            // Enter slides by Delay250, which returns 250 whatever height it gets, plus a 200 ms
            // fade-in.
            val pickerEnterTween = Animations.tween(200, 2, CubicBezier(0.48f, 0.03f, 0.52f, 0.97f))
            var pickerEnterOffset = composer.rememberedValue()
            if (pickerEnterOffset === empty) {
                pickerEnterOffset = ConstraintBlocks.Delay250
                composer.updateRememberedValue(pickerEnterOffset)
            }
            val pickerEnter = Transitions.slideInVertically(pickerEnterTween, pickerEnterOffset as (Any?) -> Any?)
                .plus(Transitions.fadeIn(Animations.tween(200, 2, fadeEasing), 2))
            // Exit wraps Delay250Alt, also 250 for any input, in an OffsetMapper inside a Slide,
            // then adds a fade-out.
            val pickerExitTween = Animations.tween(200, 2, CubicBezier(0.48f, 0.03f, 0.52f, 0.97f))
            var pickerExitOffset = composer.rememberedValue()
            if (pickerExitOffset === empty) {
                pickerExitOffset = ConstraintBlocks.Delay250Alt
                composer.updateRememberedValue(pickerExitOffset)
            }
            val exitOffset = pickerExitOffset as (Any?) -> Any?
            val exitOffsetMapper = OffsetMapper(3, exitOffset)
            androidx.compose.animation.b.d(
                pickerVisible, pickerModifier, pickerEnter,
                ExitTransition(TransitionData(null, Slide(pickerExitTween, exitOffsetMapper), null, null, null, 61))
                    .plus(Transitions.fadeOut(Animations.tween(200, 2, fadeEasing), 2)),
                null,
                ComposableLambdas.remember(1460471626, MoodSelectionContent(onMoodSelected, selectedMood, 2), composer),
                composer, 196608, 16
            )
            // Rebuilt when the Animatable instance or cardStartOffset changes; it also gets
            // hintVisible and revealed.
            val cardEffectChanged = composer.changedInstance(cardOffset) or composer.changedFloat(cardStartOffset)
            var cardEffect = composer.rememberedValue()
            if (cardEffectChanged || cardEffect === empty) {
                cardEffect = CardEntranceEffect(cardStartOffset, cardOffset, hintVisible, revealed, null)
                composer.updateRememberedValue(cardEffect)
            }
            ComposeFunctions.launchedEffect(Unit, cardEffect as Function2<Any?, Any?, Any?>, composer)
            // RevealEffect is created once and keyed on the current revealed value.
            val revealedValue = revealed.value
            var revealEffect = composer.rememberedValue()
            if (revealEffect === empty) {
                revealEffect = RevealEffect(revealed, null, 8)
                composer.updateRememberedValue(revealEffect)
            }
            ComposeFunctions.launchedEffect(revealedValue, revealEffect as Function2<Any?, Any?, Any?>, composer)
            // A LiveData with no value yet yields null, which is shown as not loading.
            val loading = LiveDataStates.observeAsState(this.loadingState, composer).value as Boolean?
            Overlays.progressOverlay(null, loading ?: false, composer, 0)
            // Closes the replace group opened at the start of the pass.
            composer.end(false)
            // Runs onHelpersChanged after composition, and only when this pass changed the helper
            // hash saved before reset.
            if (scope.helpersHashCode != previousHelpersHashCode) {
                ComposeFunctions.sideEffect(onHelpersChanged, composer)
            }
        }
        return Unit
    }
}
