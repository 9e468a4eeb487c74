// More of class app.ui.common2.ComposeUiHelpers (companion members), moved out of the start closure verbatim:
// Level.getLevelLabel (for an account Level enum that is not in the first commit) and lowered app composables
// (affirmation cards, meditation/soundscape/video cards, mood reason chip and grid, spaced text) that only files in src/pending/java call, and that need the app's card, reveal-animation and
// restart lambdas, which are not in the first commit. Move them back into ComposeUiHelpers.kt with their callers.
package app.ui.common2

/**
 * Subclasses must supply typeface creation from a font-family XML entry and from an array of font
 * infos. The open members give shared versions for loading a font resource through a temporary
 * file and for picking the closest font to a style.
 */
abstract class ComposeUiHelpers {
    abstract fun createFromResourcesFamilyXml(
        context: Context,
        entry: FontFamilyEntry,
        resources: Resources,
        style: Int,
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontInfo>,
        style: Int,
    ): Typeface?

    open fun createFromFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int,
    ): Typeface? {
        // The font resource is copied to a temporary file and the typeface is loaded from that
        // path. When no temp file can be obtained, the result is null before anything is copied.
        val file = TypefaceFiles.getTempFile(context) ?: return null
        try {
            // A failed copy returns null. The finally block below still deletes the file.
            if (!TypefaceFiles.copyToFile(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // This runs on every path, including both early returns, so each call leaves no
            // temporary font file behind.
            file.delete()
        }
    }

    open fun findBestMatch(fonts: Array<FontInfo>, style: Int): FontInfo? {
        StyleSelector(9)
        // Bit 0 of style (Typeface.BOLD) asks for weight 700, otherwise 400. Bit 1
        // (Typeface.ITALIC) asks for an italic face. For example, BOLD_ITALIC (3) targets 700
        // italic.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double and an italic mismatch adds only 1, so weight always
            // dominates. For a bold upright request, a 700 italic face scores 1 while a 600
            // upright face scores 200.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.italic == italic) 0 else 1)
            // The strict comparison keeps the earliest font on ties. An empty array leaves best
            // null, so the result is null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    open fun createFromFontInfoWithFallback(context: Context, list: List<*>, style: Int): Typeface? {
        // This base version always throws. Only a subclass override can serve this call.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    companion object {
        @JvmStatic
        fun Level.getLevelLabel(): String {
            // Maps the enum by ordinal to one of four string resources. Any ordinal beyond 3
            // throws NoWhenBranchMatchedException, so a new Level constant needs its own branch
            // here.
            return when (ordinal) {
                0 -> StringResources.get(2131952598)
                1 -> StringResources.get(2131952599)
                2 -> StringResources.get(2131952601)
                3 -> StringResources.get(2131952600)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun AffirmationCardItem(index: Int, changed: Int, modifier: Modifier, composer: ComposerImpl) {
            // The restart group lets Compose re-run only this function when its inputs change. It
            // must be closed by the endRestartGroup call near the end on both the execute and the
            // skip path.
            composer.startRestartGroup(1229499245)
            // Each argument owns a 3-bit slot in dirty. The modifier slot (bits 1–3) gets 4 when
            // it changed and 2 when it is the same. The index slot (bits 4–6) gets 32 or 16, but
            // it is compared only when the caller left those bits at 0.
            var dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            // dirty and 0x13 equals 18 only when bit 0 (forced recomposition) is clear and both
            // slots hold their unchanged values 2 and 16. Anything else runs the body. Otherwise
            // skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The card modifier builds on the caller's modifier with the 327 and 413 values, a
                // black coloredShadow at 0.15 alpha, then a white background with 15-radius
                // rounded corners.
                val cardModifier = androidx.compose.foundation.a_2.b(
                    ShadowModifiers.coloredShadow(
                        androidx.compose.foundation.layout.d_2.p(modifier, 327f, 413f),
                        ColorConsts.black, 0.15f, 0.0f, 30f, 8f, 36,
                    ),
                    ColorConsts.white,
                    RoundedShapes.rounded(15f),
                )
                val topStart = Alignments.topStart
                val boxPolicy = Boxes.measurePolicy(topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(cardModifier, composer)
                val constructor = UiNodeOps.constructor
                // Emitting a layout node works the same way everywhere in this class. On first
                // composition (inserting) a node is created from the constructor, otherwise the
                // existing node is reused. Then the measure policy, composition locals, key hash
                // and materialized modifier are written into it. Each startReusableNode must be
                // matched by an end(true) later.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                ComposeRuntime.set(boxPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeOps.setLocals
                ComposeRuntime.set(locals, setLocals, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                // The compound key hash is written only for a new node or when it differs from the
                // remembered one, which avoids a redundant node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                ComposeRuntime.set(materialized, setModifier, composer)
                // Ten chick drawables rotate by index: index 0 uses affirmation_chick_1, index 9
                // uses _10 and index 10 wraps to _1. When the name resolves to no drawable the id
                // is 0.
                val chickRes = getDrawableResId("affirmation_chick_" + (index % 10 + 1), composer)
                val companion = ModifierCompanion.INSTANCE
                val boxScope = androidx.compose.foundation.layout.b.a
                // With no drawable, no image is drawn, but a replace group with a different key is
                // still opened. That keeps both branches balanced against the single end(false)
                // that follows.
                if (chickRes != 0) {
                    composer.startReplaceGroup(54132348)
                    val imageModifier = androidx.compose.foundation.a_2.b(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.d_2.o(
                                Paddings.paddingDefault(boxScope.a(companion, Alignments.topCenter), 0.0f, 10f, 0.0f, 0.0f, 13),
                                307f,
                            ),
                            RoundedShapes.rounded(5f),
                        ),
                        Colors.rgba(216, 216, 216, 255),
                        Colors.rectangleShape,
                    )
                    PainterImage(
                        PainterResources.painterResource(chickRes, 0, composer), null, imageModifier, null,
                        ContentScales.crop, 0.0f, null, composer, 24624, 104,
                    )
                } else {
                    composer.startReplaceGroup(46200347)
                }
                // This closes whichever replace group the branch above opened. The text box that
                // follows is a sibling of the image inside the card node.
                composer.end(false)
                val textBoxModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(boxScope.a(companion, Alignments.bottomCenter), 1.0f),
                    96f,
                )
                val textBoxPolicy = Boxes.measurePolicy(topStart, false)
                val textBoxHash = composer.compoundKeyHash.hashCode()
                val textBoxLocals = composer.currentCompositionLocalMap()
                val textBoxMaterialized = ComposedModifier.materialize(textBoxModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(textBoxPolicy, setMeasurePolicy, composer)
                ComposeRuntime.set(textBoxLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != textBoxHash) {
                    ComposeNodes.updateCompositeKeyHash(textBoxHash, composer, textBoxHash, setKeyHash)
                }
                ComposeRuntime.set(textBoxMaterialized, setModifier, composer)
                // Thirty texts rotate by index: index 0 uses affirmation_card_text_1 and index 31
                // uses _2. A missing string resource yields "" from getStringResource, so an empty
                // text is shown rather than an exception.
                val textName = "affirmation_card_text_" + (index % 30 + 1)
                val text = getStringResource(composer.consume(LocalContext) as Context, textName)
                val textModifier = androidx.compose.foundation.layout.d_2.r(boxScope.a(companion, Alignments.center), 270f)
                val textColor = Colors.rgba(26, 26, 26, 255)
                val style = AppTextStyles.affirmation
                val fontSize = com.bumptech.glide.f_2.M(24)
                val lineHeight = com.bumptech.glide.f_2.M(27)
                Texts.text(
                    text, textModifier, textColor, fontSize, null, null, null, 0L, null, TextAlign(3), lineHeight,
                    0, false, 2, 0, style, composer, 3456, 1575942, 55792,
                )
                // The first end(true) closes the text box node and the second closes the card
                // node, in the reverse order of their startReusableNode calls.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the original arguments, including the caller's changed
                // flags, so Compose can call this function again on its own when only its scope is
                // invalidated.
                scope.updateBlock = AffirmationCardRestart(modifier, index, changed, 2)
            }
        }

        @JvmStatic
        fun AffirmationChickCard(index: Int, changed: Int, modifier: Modifier, composer: ComposerImpl) {
            val topStart = Alignments.topStart
            composer.startRestartGroup(2128921295)
            // Unlike AffirmationCardItem, both slots are always compared here, whatever bits the
            // caller passed in changed.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInt(index)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Every size in this card comes from ScreenScale.relativeSize with 375 as the
                // second argument, so all dimensions scale together with the value that call
                // computes.
                val cardModifier = androidx.compose.foundation.layout.d_2.r(modifier, ScreenScale.relativeSize(311.0f, 375.0f, composer))
                val cardPolicy = Boxes.measurePolicy(topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(cardModifier, composer)
                val constructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                ComposeRuntime.set(cardPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeOps.setLocals
                ComposeRuntime.set(locals, setLocals, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                ComposeRuntime.set(materialized, setModifier, composer)
                val backOffset = ScreenScale.relativeSize(3.0f, 375.0f, composer)
                val companion = ModifierCompanion.INSTANCE
                // The back box is emitted before the front box so it is drawn beneath it. It is
                // shifted by backOffset and uses the same 0.7913486 value and 15 corner radius as
                // the front box, filled with a fixed ARGB colour.
                val backCardModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.a_2.i(companion, 0.0f, backOffset, 1),
                        1.0f,
                    ),
                    0.7913486f,
                )
                val backColor = Colors.fromArgb(4293585642L)
                val corner = 15f
                Boxes.box(androidx.compose.foundation.a_2.b(backCardModifier, backColor, RoundedShapes.rounded(corner)), composer, 0)
                val frontModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 0.7913486f),
                    ColorConsts.white,
                    RoundedShapes.rounded(corner),
                )
                val frontPolicy = Boxes.measurePolicy(topStart, false)
                val frontHash = composer.compoundKeyHash.hashCode()
                val frontLocals = composer.currentCompositionLocalMap()
                val frontMaterialized = ComposedModifier.materialize(frontModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(frontPolicy, setMeasurePolicy, composer)
                ComposeRuntime.set(frontLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != frontHash) {
                    ComposeNodes.updateCompositeKeyHash(frontHash, composer, frontHash, setKeyHash)
                }
                ComposeRuntime.set(frontMaterialized, setModifier, composer)
                val context = composer.consume(LocalContext) as Context
                val density = (composer.consume(Locals.density) as Density).density()
                // Reading remembered values follows the same pattern throughout. rememberedValue
                // returns EMPTY on first composition, so the Animatable is created once and
                // stored. Every later pass gets the same instance back, provided the slots are
                // read in the same order each time. Reordering or conditionally skipping a
                // remember breaks that order.
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                if (remembered === empty) {
                    remembered = Animatables.create(0.0f)
                    composer.updateRememberedValue(remembered)
                }
                val chickOffset = remembered as Animatable
                val chickRes = getDrawableResId("affirmation_chick_" + (index % 10 + 1), composer)
                val chickSize = ScreenScale.relativeSize(291.0f, 375.0f, composer)
                var rememberedCover = composer.rememberedValue()
                if (rememberedCover === empty) {
                    // The cover starts at the image size converted to pixels and negated. For
                    // example, if chickSize is 291 and density is 2, the start value is -582. It
                    // is computed once, so a later change of size or density does not move this
                    // start value.
                    rememberedCover = Animatables.create(-chickSize * density)
                    composer.updateRememberedValue(rememberedCover)
                }
                val coverOffset = rememberedCover as Animatable
                val boxScope = androidx.compose.foundation.layout.b.a
                val effectDensity: Float
                // When the chick drawable is missing, the image, the cover and its canvas are all
                // skipped. effectDensity is still assigned on both branches because the animation
                // effect below keys on it.
                if (chickRes != 0) {
                    composer.startReplaceGroup(-1169967733)
                    val padded = Paddings.paddingDefault(companion, 0.0f, ScreenScale.relativeSize(10.0f, 375.0f, composer), 0.0f, 0.0f, 13)
                    val topCenter = Alignments.topCenter
                    val aligned = boxScope.a(padded, topCenter)
                    // The graphics-layer block that reads chickOffset is rebuilt only when a
                    // different Animatable instance arrives, not on every recomposition.
                    val layerInvalid = composer.changedInstance(chickOffset)
                    var layerBlock = composer.rememberedValue()
                    if (layerInvalid || layerBlock === empty) {
                        layerBlock = LayerBlock(chickOffset, 18)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val sized = androidx.compose.foundation.layout.d_2.o(
                        androidx.compose.ui.graphics.a_2.a(aligned, layerBlock as Function1<Any?, Unit>),
                        chickSize,
                    )
                    val smallCorner = 5f
                    val imageModifier = ClipModifiers.clip(sized, RoundedShapes.rounded(smallCorner))
                    val painter = PainterResources.painterResource(chickRes, 0, composer)
                    val crop = ContentScales.crop
                    PainterImage(painter, null, imageModifier, null, crop, 0.0f, null, composer, 24624, 104)
                    // The cover box uses the same top padding, top-centre alignment, chickSize and
                    // 5-radius clip as the image, so it sits exactly over it.
                    val coverModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.d_2.o(
                            boxScope.a(
                                Paddings.paddingDefault(companion, 0.0f, ScreenScale.relativeSize(10.0f, 375.0f, composer), 0.0f, 0.0f, 13),
                                topCenter,
                            ),
                            chickSize,
                        ),
                        RoundedShapes.rounded(smallCorner),
                    )
                    val coverPolicy = Boxes.measurePolicy(topStart, false)
                    val coverHash = composer.compoundKeyHash.hashCode()
                    val coverLocals = composer.currentCompositionLocalMap()
                    val coverMaterialized = ComposedModifier.materialize(coverModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(coverPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(coverLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != coverHash) {
                        ComposeNodes.updateCompositeKeyHash(coverHash, composer, coverHash, setKeyHash)
                    }
                    ComposeRuntime.set(coverMaterialized, setModifier, composer)
                    var rememberedProgress = composer.rememberedValue()
                    effectDensity = density
                    if (rememberedProgress === empty) {
                        // The derived progress is created once from chickSize, density and
                        // coverOffset, and it recomputes only when the state it reads changes.
                        // Size and density are captured when it is created.
                        rememberedProgress = ComposeRuntime.derivedStateOf(RevealProgress(chickSize, density, 0, coverOffset))
                        composer.updateRememberedValue(rememberedProgress)
                    }
                    val progress = rememberedProgress as State
                    var rememberedBitmap = composer.rememberedValue()
                    // The bitmap is decoded once and remembered. If anything fails, for example
                    // the drawable is not a BitmapDrawable, the exception is swallowed and null is
                    // remembered and later passed to the draw block, so loading is never retried.
                    if (rememberedBitmap === empty) {
                        rememberedBitmap = null
                        try {
                            val resources = context.resources
                            val drawable = resources.getDrawable(2131230853, null)
                            val bitmap = (drawable as BitmapDrawable).bitmap
                            rememberedBitmap = ImageBitmap(bitmap)
                        } catch (e: Exception) {
                        }
                        composer.updateRememberedValue(rememberedBitmap)
                    }
                    val chickBitmap = rememberedBitmap as ImageBitmap?
                    val canvasModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.b(companion, 1.0f),
                        1.0f,
                    )
                    // The layer block combining coverOffset and progress, and the draw block below
                    // holding the bitmap, are each rebuilt only when their captured instance
                    // changes.
                    val coverLayerInvalid = composer.changedInstance(coverOffset)
                    var coverLayerBlock = composer.rememberedValue()
                    if (coverLayerInvalid || coverLayerBlock === empty) {
                        coverLayerBlock = EffectBlock(3, coverOffset, progress)
                        composer.updateRememberedValue(coverLayerBlock)
                    }
                    val layeredCanvas = androidx.compose.ui.graphics.a_2.a(canvasModifier, coverLayerBlock as Function1<Any?, Unit>)
                    val drawInvalid = composer.changedInstance(chickBitmap)
                    var drawBlock = composer.rememberedValue()
                    if (drawInvalid || drawBlock === empty) {
                        drawBlock = BitmapDrawBlock(chickBitmap, 18)
                        composer.updateRememberedValue(drawBlock)
                    }
                    com.bumptech.glide.d_2.b(layeredCanvas, drawBlock as Function1<Any?, Unit>, composer, 0)
                    // end(true) closes the cover box node. The end(false) after the if/else then
                    // closes the replace group opened on either branch.
                    composer.end(true)
                } else {
                    effectDensity = density
                    composer.startReplaceGroup(-1172623472)
                }
                composer.end(false)
                val textName = "affirmation_card_text_" + (index % 30 + 1)
                val text = getStringResource(composer.consume(LocalContext) as Context, textName)
                // revealIndex is used as a character count into the text. It starts at 0, so the
                // card first shows all of its text hidden.
                var rememberedReveal = composer.rememberedValue()
                if (rememberedReveal === empty) {
                    rememberedReveal = Animatables.create(0.0f)
                    composer.updateRememberedValue(rememberedReveal)
                }
                val revealIndex = rememberedReveal as Animatable
                val textBoxModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(boxScope.a(companion, Alignments.bottomCenter), 1.0f),
                    ScreenScale.relativeSizeDefault(92, 54, 0, composer),
                )
                val textBoxPolicy = Boxes.measurePolicy(topStart, false)
                val textBoxHash = composer.compoundKeyHash.hashCode()
                val textBoxLocals = composer.currentCompositionLocalMap()
                val textBoxMaterialized = ComposedModifier.materialize(textBoxModifier, composer)
                val textBoxConstructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(textBoxConstructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(textBoxPolicy, UiNodeOps.setMeasurePolicy, composer)
                ComposeRuntime.set(textBoxLocals, UiNodeOps.setLocals, composer)
                val textBoxKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != textBoxHash) {
                    ComposeNodes.updateCompositeKeyHash(textBoxHash, composer, textBoxHash, textBoxKeyHash)
                }
                ComposeRuntime.set(textBoxMaterialized, UiNodeOps.setModifier, composer)
                val textModifier = androidx.compose.foundation.layout.d_2.r(
                    boxScope.a(companion, Alignments.center),
                    ScreenScale.relativeSize(270.0f, 375.0f, composer),
                )
                // Characters past the reveal index are drawn with a transparent span.
                val builder = AnnotatedStringBuilder()
                // The animated float is truncated to an index and capped at the text length, so an
                // overshoot past the end cannot make substring throw. For example, a value of 7.8
                // on "Hello" gives 7, which is capped to 5, and the whole word is visible.
                val shownCount = (revealIndex.currentValue() as Number).toFloat().toInt()
                val length = text.length
                val shown = text.substring(0, if (shownCount > length) length else shownCount)
                builder.append(shown)
                // The hidden remainder is still appended, only under a transparent span. The full
                // text is therefore always laid out and keeps its line breaks and size as more
                // characters become visible.
                val styleIndex = builder.pushStyle(
                    SpanStyle(ColorConsts.transparent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                try {
                    val hiddenStart = (revealIndex.currentValue() as Number).toFloat().toInt()
                    val textLength = text.length
                    val hidden = text.substring(if (hiddenStart > textLength) textLength else hiddenStart)
                    builder.append(hidden)
                } finally {
                    // pop runs in finally so the builder's style stack stays balanced even if
                    // building the hidden part throws.
                    builder.pop(styleIndex)
                }
                val annotated = builder.toAnnotatedString()
                val textColor = Colors.rgba(26, 26, 26, 255)
                val style = AppTextStyles.affirmation
                val fontSize = com.bumptech.glide.f_2.M(24)
                val lineHeight = com.bumptech.glide.f_2.M(27)
                Texts.annotatedText(
                    annotated, textModifier, textColor, fontSize, 0L, TextAlign(3), lineHeight, 0, false, 2, 0,
                    null, null, style, composer, 3456, 12585990, 121328,
                )
                composer.end(true)
                // The reveal animation block is rebuilt when either Animatable is a new instance
                // or when the size or density value changes.
                val animationInvalid = composer.changedInstance(chickOffset) or composer.changedInstance(coverOffset) or
                    composer.changedFloat(chickSize) or composer.changedFloat(effectDensity)
                var animation = composer.rememberedValue()
                if (animationInvalid || animation === empty) {
                    animation = RevealAnimation(chickOffset, coverOffset, chickSize, effectDensity, null)
                    composer.updateRememberedValue(animation)
                }
                // This effect is keyed on Unit, so it starts once when the card enters
                // composition. A rebuilt animation block alone does not restart it.
                ComposeRuntime.launchedEffect(Unit, animation as Function2<Any?, Any?, Any?>, composer)
                val revealInvalid = composer.changedInstance(revealIndex) or composer.changed(text)
                var reveal = composer.rememberedValue()
                if (revealInvalid || reveal === empty) {
                    reveal = EffectTask(revealIndex, text, null, 18)
                    composer.updateRememberedValue(reveal)
                }
                // This effect is keyed on the text, so a card whose index now maps to a different
                // string restarts the reveal task from the current revealIndex.
                ComposeRuntime.launchedEffect(text, reveal as Function2<Any?, Any?, Any?>, composer)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores modifier, index and changed so this card can be
                // recomposed alone.
                scope.updateBlock = ChickCardRestart(modifier, index, changed, 5, false)
            }
        }

        @JvmStatic
        fun MeditationCard(
            modifier: Modifier,
            data: Meditation,
            audioViewModel: AudioViewModel,
            onCardClick: Function1<*, Unit>,
            onCardPlayClick: Function1<*, Unit>?,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(-1998570952)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(data)) 32 else 16) or
                (if (composer.changedInstance(audioViewModel)) 256 else 128) or
                (if (composer.changedInstance(onCardClick)) 2048 else 1024) or
                (if (composer.changedInstance(onCardPlayClick)) 16384 else 8192)
            // 0x2493 keeps bit 0 plus the unchanged bit of all five slots (bits 1, 4, 7, 10, 13).
            // 9362 (0x2492) is that set without bit 0. The body is skipped only when nothing is
            // forced and every argument is unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val featureTitle = data.featureTitle
                val description = data.description
                val resourceConfig = data.resourceConfig
                // 0x1c00 is the onCardClick slot (bits 10–12). Comparing it with 2048 is true only
                // when that slot holds the changed value set above.
                val clickChanged = (dirty and 0x1c00) == 2048
                val clickInvalid = composer.changedInstance(data) or clickChanged
                var onClick = composer.rememberedValue()
                // The click lambda captures onCardClick and data. It is rebuilt when either
                // changes, so a click never reaches a stale callback or item.
                if (clickInvalid || onClick === ComposerCompanion.EMPTY) {
                    onClick = CardClick(28, onCardClick, data)
                    composer.updateRememberedValue(onClick)
                }
                // Layout is left to FeatureCards.featureCard with FeatureType.Meditation. The
                // flags are repacked into the callee's slots. dirty shl 6 moves audioViewModel
                // from slot 2 (bits 7–9) to slot 4 (bits 13–15). dirty shl 9 moves onCardPlayClick
                // from slot 4 to slot 7 (bits 22–24). 0x6000000 marks the fixed FeatureType
                // argument in slot 8.
                FeatureCards.featureCard(
                    modifier, featureTitle, description, resourceConfig, audioViewModel, null,
                    onClick as Function0<Unit>, onCardPlayClick, FeatureType.Meditation, composer,
                    (dirty and 0xe) or 0x6000000 or (0xe000 and (dirty shl 6)) or ((dirty shl 9) and 0x1c00000),
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps all five arguments and the caller's flags.
                scope.updateBlock = CardRestart(modifier, data, audioViewModel, onCardClick, onCardPlayClick, changed, 15)
            }
        }

        @JvmStatic
        fun MoodReasonChip(
            size: Float,
            reasonData: MoodReason,
            selected: Boolean,
            selectedMoodType: MoodType,
            onItemClick: Function0<Unit>,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(743221717)
            // Each slot here is compared only when the caller's bits for it are 0. Otherwise the
            // caller's own verdict is kept, which lets MoodReasonGrid pass on what it already
            // knows about selectedMoodType.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedFloat(size)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(reasonData)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The enum is compared by its ordinal as an Int, so only a different constant
                // counts as a change.
                dirty = dirty or (if (composer.changedInt(selectedMoodType.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val companion = ModifierCompanion.INSTANCE
                val sized = androidx.compose.foundation.layout.d_2.o(companion, size)
                // True only when the onItemClick slot (bits 13–15) holds the changed value 16384.
                // In that case the remembered click wrapper is replaced.
                val clickInvalid = (dirty and 0xe000) == 16384
                var click = composer.rememberedValue()
                if (clickInvalid || click === ComposerCompanion.EMPTY) {
                    click = ClickBlock(18, onItemClick)
                    composer.updateRememberedValue(click)
                }
                // The chip is clickable. Its background colour is derived from selectedMoodType
                // when selected and is white otherwise, with 26-radius rounded corners.
                val chipModifier = androidx.compose.foundation.a_2.b(
                    Extensions.clickable(3, sized, click as Function0<Unit>, false),
                    if (selected) com.bumptech.glide.c_2.p(selectedMoodType) else ColorConsts.white,
                    RoundedShapes.rounded(26f),
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(chipModifier, composer)
                val constructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(boxPolicy, UiNodeOps.setMeasurePolicy, composer)
                ComposeRuntime.set(locals, UiNodeOps.setLocals, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                ComposeRuntime.set(materialized, UiNodeOps.setModifier, composer)
                val topCenter = Alignments.topCenter
                val boxScope = androidx.compose.foundation.layout.b.a
                val iconModifier = androidx.compose.foundation.layout.d_2.o(
                    Paddings.paddingDefault(
                        boxScope.a(companion, topCenter), 0.0f,
                        ScreenScale.relativeSizeDefault(10, 6, 1, composer), 0.0f, 0.0f, 13,
                    ),
                    ScreenScale.relativeSizeDefault(40, 6, 1, composer),
                )
                // The icon is passed with a null description, so PainterImage adds no semantics
                // for it. The label text below carries the chip's meaning.
                PainterImage(
                    PainterResources.painterResource(reasonData.iconRes, 0, composer), null, iconModifier, null, null,
                    0.0f, null, composer, 48, 120,
                )
                val labelModifier = Paddings.paddingDefault(
                    boxScope.a(companion, Alignments.bottomCenter), 0.0f, 0.0f, 0.0f,
                    ScreenScale.relativeSizeDefault(12, 6, 1, composer), 7,
                )
                // The label uses the body style with black colour and the 12 and 17 text metrics,
                // placed at bottom centre with a scaled bottom padding.
                Texts.text(
                    reasonData.label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copyDefault(
                        AppTextStyles.body, ColorConsts.black, com.bumptech.glide.f_2.M(12), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(17), null, null, null, 16646140,
                    ),
                    composer, 0, 0, 65532,
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ReasonChipRestart(size, reasonData, selected, selectedMoodType, onItemClick, changed)
            }
        }

        @JvmStatic
        fun MoodReasonGrid(
            page: Int,
            reasonList: List<*>,
            selectedMoodType: MoodType,
            selectedReason: Set<*>,
            onItemSelected: Function1<*, Unit>,
            onItemRemoved: Function1<*, Unit>,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(232773438)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInt(page)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(reasonList)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(selectedMoodType.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(selectedReason)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemSelected)) 16384 else 8192)
            }
            // onItemRemoved sits in slot 5 (bits 16–18) and is compared under the same caller-bits
            // rule. Its result goes into dirty2, which the rest of the function uses.
            val dirty2 = if ((0x30000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onItemRemoved)) 131072 else 65536)
            } else {
                dirty
            }
            // 0x12493 adds slot 5's unchanged bit to the five-slot mask. 74898 (0x12492) means no
            // forced recomposition and all six slots unchanged.
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x12493) != 74898)) {
                val companion = ModifierCompanion.INSTANCE
                val gridModifier = Paddings.symmetricPadding(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    ScreenScale.relativeSizeOf(16.5, composer, 6, 1), 0.0f, 2,
                )
                val start = Alignments.start
                val columnPolicy = Columns.measurePolicy(Arrangements.top, start, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(gridModifier, composer)
                val constructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(columnPolicy, UiNodeOps.setMeasurePolicy, composer)
                ComposeRuntime.set(locals, UiNodeOps.setLocals, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                ComposeRuntime.set(materialized, UiNodeOps.setModifier, composer)
                // Two nested loops emit a fixed grid of row nodes. Each loop sits in its own
                // replace group, so the node structure stays identical even when the list has
                // fewer items.
                composer.startReplaceGroup(1326324171)
                // Each page shows 3 rows of 4 reasons.
                for (row in 0 until 3) {
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(companion, ScreenScale.relativeSizeDefault(74, 6, 1, composer))
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(rowModifier, composer)
                    val rowConstructor = UiNodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(rowPolicy, UiNodeOps.setMeasurePolicy, composer)
                    ComposeRuntime.set(rowLocals, UiNodeOps.setLocals, composer)
                    val rowKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeNodes.updateCompositeKeyHash(rowHash, composer, rowHash, rowKeyHash)
                    }
                    ComposeRuntime.set(rowMaterialized, UiNodeOps.setModifier, composer)
                    composer.startReplaceGroup(1924546984)
                    for (column in 0 until 4) {
                        // Each page holds 12 items. The index is page*12 + row*4 + column, so page
                        // 1, row 2, column 3 is 12 + 8 + 3 = 23. Positions past the list end stay
                        // empty, so the last page may be only partly filled.
                        val itemIndex = row * 4 + page * 12 + column
                        if (itemIndex < reasonList.size) {
                            composer.startReplaceGroup(-468374776)
                            val reason = reasonList[itemIndex] as MoodReason
                            // Selection is checked by the reason's id, not by the reason object
                            // itself.
                            val contains = selectedReason.contains(reason.id)
                            val itemSize = ScreenScale.relativeSizeDefault(74, 6, 1, composer)
                            // The toggle is rebuilt when the selection state flips, the reason
                            // changes, or the onItemRemoved (131072) or onItemSelected (16384)
                            // slot reports changed. That keeps its captured contains value
                            // current.
                            val clickInvalid = composer.changedBoolean(contains) or ((dirty2 and 0x70000) == 131072) or
                                composer.changed(reason) or ((dirty2 and 0xe000) == 16384)
                            var click = composer.rememberedValue()
                            if (clickInvalid || click === ComposerCompanion.EMPTY) {
                                val toggle = ReasonToggle(4, onItemRemoved, reason, onItemSelected, contains)
                                composer.updateRememberedValue(toggle)
                                click = toggle
                            }
                            // (dirty2 shl 3) and 0x1c00 moves the grid's selectedMoodType slot
                            // (bits 7–9) into the chip's slot 3 (bits 10–12). Every other chip
                            // slot is left at 0, so the chip compares those itself.
                            MoodReasonChip(
                                itemSize, reason, contains, selectedMoodType, click as Function0<Unit>, composer,
                                (dirty2 shl 3) and 0x1c00,
                            )
                        } else {
                            composer.startReplaceGroup(-470526176)
                        }
                        composer.end(false)
                        // A spacer follows columns 0, 1 and 2 but not column 3, giving three gaps
                        // per row. The spacer is emitted even after an empty position, so the
                        // spacing stays uniform.
                        if (column % 4 != 3) {
                            composer.startReplaceGroup(-467616547)
                            Spacers.spacer(
                                androidx.compose.foundation.layout.d_2.r(companion, ScreenScale.relativeSizeOf(10.5, composer, 6, 1)),
                                composer,
                            )
                        } else {
                            composer.startReplaceGroup(-470526176)
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                    composer.end(true)
                    // Rows 0 and 1 get a spacer below them and row 2 does not. Both branches open
                    // a replace group so the group count matches.
                    if (row != 2) {
                        composer.startReplaceGroup(-1832356408)
                        Spacers.spacer(
                            androidx.compose.foundation.layout.d_2.f(companion, ScreenScale.relativeSizeDefault(12, 6, 1, composer)),
                            composer,
                        )
                    } else {
                        composer.startReplaceGroup(-1835449030)
                    }
                    composer.end(false)
                }
                // end(false) closes the outer replace group around the rows, and end(true) closes
                // the column node.
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ReasonGridRestart(
                    page, reasonList, selectedMoodType, selectedReason, onItemSelected, onItemRemoved, changed,
                )
            }
        }

        @JvmStatic
        fun SpacedText(
            modifier: Modifier,
            text: String,
            spacing: Float,
            color: Long,
            style: TextStyle,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(-1000282781)
            // The color argument has no comparison here. Its slot (bits 10–12) keeps whatever the
            // caller passed, while style is compared into slot 4 (bits 13–15).
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(text)) 32 else 16) or
                (if (composer.changedFloat(spacing)) 256 else 128) or (if (composer.changed(style)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(modifier, composer)
                val constructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(boxPolicy, UiNodeOps.setMeasurePolicy, composer)
                ComposeRuntime.set(locals, UiNodeOps.setLocals, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                ComposeRuntime.set(materialized, UiNodeOps.setModifier, composer)
                composer.startReplaceGroup(1289461114)
                // Each character becomes its own Text child. offset starts at 0 and grows by
                // spacing per character and is passed with that character's modifier, so with
                // spacing 10 the characters get 0, 10, 20 regardless of glyph width. An empty
                // string emits no children.
                val length = text.length
                var offset = 0.0f
                for (i in 0 until length) {
                    // 0x380000 and (dirty shl 6) moves the style slot (bits 13–15) to bits 19–21
                    // of the callee's second flag word. The 1 before style and the other values
                    // pass through unchanged.
                    Texts.text(
                        text[i].toString(),
                        androidx.compose.foundation.layout.a_2.h(ModifierCompanion.INSTANCE, offset, 0f),
                        color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, style, composer, 384,
                        (0x380000 and (dirty shl 6)) or 0xc00, 57336,
                    )
                    offset += spacing
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SpacedTextRestart(modifier, text, spacing, color, style, changed)
            }
        }

        @JvmStatic
        fun SoundscapeCard(
            modifier: Modifier,
            data: Soundscape,
            audioViewModel: AudioViewModel,
            onCardClick: Function1<*, Unit>,
            onCardPlayClick: Function1<*, Unit>?,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(1668286456)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(data)) 32 else 16) or
                (if (composer.changedInstance(audioViewModel)) 256 else 128) or
                (if (composer.changedInstance(onCardClick)) 2048 else 1024) or
                (if (composer.changedInstance(onCardPlayClick)) 16384 else 8192)
            // This uses the same five-slot skip test and the same click-rebuild rule as
            // MeditationCard.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val featureTitle = data.featureTitle
                val description = data.description
                val resourceConfig = data.resourceConfig
                val clickChanged = (dirty and 0x1c00) == 2048
                val clickInvalid = composer.changedInstance(data) or clickChanged
                var onClick = composer.rememberedValue()
                if (clickInvalid || onClick === ComposerCompanion.EMPTY) {
                    onClick = SoundscapeClick(6, onCardClick, data)
                    composer.updateRememberedValue(onClick)
                }
                // The call is identical to MeditationCard's apart from FeatureType.Soundscape and
                // the SoundscapeClick wrapper. The flag repacking moves audioViewModel to slot 4
                // and onCardPlayClick to slot 7 in the same way.
                FeatureCards.featureCard(
                    modifier, featureTitle, description, resourceConfig, audioViewModel, null,
                    onClick as Function0<Unit>, onCardPlayClick, FeatureType.Soundscape, composer,
                    (dirty and 0xe) or 0x6000000 or (0xe000 and (dirty shl 6)) or ((dirty shl 9) and 0x1c00000),
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CardRestart(modifier, data, audioViewModel, onCardClick, onCardPlayClick, changed, 16)
            }
        }

        @JvmStatic
        fun VideoCard(modifier: Modifier, video: Video, onClick: Function1<*, Unit>, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(238070704)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(video)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            // 0x93 covers bit 0 and the unchanged bits of the three slots. 146 (0x92) means
            // nothing forced and modifier, video and onClick all unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.consume(LocalContext) as Context
                val horizontalPadding = 16f
                val padded = Paddings.symmetricPadding(modifier, horizontalPadding, 0.0f, 2)
                // The click wrapper is rebuilt when the video slot holds its changed value 32 or
                // the onClick slot holds 256.
                val clickInvalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                var click = composer.rememberedValue()
                if (clickInvalid || click === ComposerCompanion.EMPTY) {
                    click = VideoClick(onClick, video, 13)
                    composer.updateRememberedValue(click)
                }
                val columnModifier = androidx.compose.foundation.layout.d_2.d(
                    Extensions.clickable(3, padded, click as Function0<Unit>, false),
                    1.0f,
                )
                val top = Arrangements.top
                val start = Alignments.start
                val columnPolicy = Columns.measurePolicy(top, start, composer, 0)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(columnModifier, composer)
                val constructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeOps.setLocals
                ComposeRuntime.set(locals, setLocals, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                ComposeRuntime.set(materialized, setModifier, composer)
                val title = ComposeStrings.stringResource(2131953492, composer)
                val companion = ModifierCompanion.INSTANCE
                Texts.text(
                    title, Paddings.paddingDefault(companion, 4f, 0.0f, 0.0f, 15f, 6), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0,
                    TextStyle.copyDefault(
                        AppTextStyles.title, Colors.fromArgb(4279637530L), com.bumptech.glide.f_2.M(15), null, 0L, null,
                        0, com.bumptech.glide.f_2.M(17), null, null, null, 16646140,
                    ),
                    composer, 0, 0, 65532,
                )
                val coverBoxModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                val topStart = Alignments.topStart
                val coverBoxPolicy = Boxes.measurePolicy(topStart, false)
                val coverBoxHash = composer.compoundKeyHash.hashCode()
                val coverBoxLocals = composer.currentCompositionLocalMap()
                val coverBoxMaterialized = ComposedModifier.materialize(coverBoxModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(coverBoxPolicy, setMeasurePolicy, composer)
                ComposeRuntime.set(coverBoxLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != coverBoxHash) {
                    ComposeNodes.updateCompositeKeyHash(coverBoxHash, composer, coverBoxHash, setKeyHash)
                }
                ComposeRuntime.set(coverBoxMaterialized, setModifier, composer)
                // The cover background colour is parsed from video.fillColor with
                // ColorConsts.white given as the fallback value. It is rounded with the same 16
                // used for the horizontal padding.
                val coverModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 3.008772f),
                    ColorStrings.parseColor(video.fillColor, ColorConsts.white, 0),
                    RoundedShapes.rounded(horizontalPadding),
                )
                // The cover image is requested from coverUrl with a RoundedCorners transformation
                // of 16 converted to pixels, so the loaded bitmap itself is rounded to match the
                // background shape.
                val request = ImageRequestBuilder(context)
                request.data = video.coverUrl
                request.transformations = Lists.immutable(
                    kotlin.collections.w_2.J(arrayOf<Transformation>(RoundedCorners(ScreenScale.toPx(16.0f)))),
                )
                PainterImage(
                    AsyncPainters.rememberPainter(request.build(), composer), null, coverModifier, null, null, 0.0f,
                    null, composer, 48, 120,
                )
                val centerEnd = Alignments.centerEnd
                val boxScope = androidx.compose.foundation.layout.b.a
                // The play button is a circle at centre-end, inset 24 from the end, filled with
                // the button colour at 0.9 alpha.
                val playModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.o(
                        Paddings.paddingDefault(boxScope.a(companion, centerEnd), 0.0f, 0.0f, 24f, 0.0f, 11),
                        ScreenScale.relativeSizeDefault(32, 54, 0, composer),
                    ),
                    ColorConsts.withAlpha(0.9f, ColorConsts.buttonColor),
                    RoundedShapes.circle,
                )
                val playPolicy = Boxes.measurePolicy(topStart, false)
                val playHash = composer.compoundKeyHash.hashCode()
                val playLocals = composer.currentCompositionLocalMap()
                val playMaterialized = ComposedModifier.materialize(playModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(playPolicy, setMeasurePolicy, composer)
                ComposeRuntime.set(playLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != playHash) {
                    ComposeNodes.updateCompositeKeyHash(playHash, composer, playHash, setKeyHash)
                }
                ComposeRuntime.set(playMaterialized, setModifier, composer)
                val iconModifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.a_2.i(boxScope.a(companion, Alignments.center), 1f, 0.0f, 2),
                    ScreenScale.relativeSizeDefault(18, 54, 0, composer),
                )
                PainterImage(
                    PainterResources.painterResource(2131230885, 6, composer), null, iconModifier, null, null, 0.0f,
                    null, composer, 48, 120,
                )
                // This closes the play button box. The info column that follows is another child
                // of the cover box.
                composer.end(true)
                val infoModifier = androidx.compose.foundation.layout.d_2.d(
                    Paddings.paddingDefault(boxScope.a(companion, Alignments.centerStart), 20f, 0.0f, 0.0f, 0.0f, 14),
                    0.4f,
                )
                val infoPolicy = Columns.measurePolicy(top, start, composer, 0)
                val infoHash = composer.compoundKeyHash.hashCode()
                val infoLocals = composer.currentCompositionLocalMap()
                val infoMaterialized = ComposedModifier.materialize(infoModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(infoPolicy, setMeasurePolicy, composer)
                ComposeRuntime.set(infoLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != infoHash) {
                    ComposeNodes.updateCompositeKeyHash(infoHash, composer, infoHash, setKeyHash)
                }
                ComposeRuntime.set(infoMaterialized, setModifier, composer)
                val name = video.name
                val black = ColorConsts.black
                val body = AppTextStyles.body
                Texts.text(
                    name, companion, black, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0,
                    TextStyle.copyDefault(
                        body, 0L, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, com.bumptech.glide.f_2.M(19),
                        null, null, null, 16646141,
                    ),
                    composer, 432, 3120, 55288,
                )
                // Duration is divided by 60 and rounded up to whole minutes: 61 gives 2, 60 gives
                // 1 and 0 gives 0.
                val minutes = Math.ceil(video.duration / 60.0).toInt()
                val durationModifier = Paddings.paddingDefault(companion, 0.0f, 2f, 0.0f, 0.0f, 13)
                Texts.text(
                    com.appsflyer.internal.j_2.j(minutes, " ", ComposeStrings.stringResource(2131951918, composer)),
                    durationModifier, ColorConsts.withAlpha(0.5f, black), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    TextStyle.copyDefault(
                        body, 0L, com.bumptech.glide.f_2.M(12), null, 0L, null, 0, com.bumptech.glide.f_2.M(16),
                        null, null, null, 16646141,
                    ),
                    composer, 384, 0, 65528,
                )
                // The three true flags match the three nodes still open at this point: the info
                // column, the cover box and the outer column.
                ComposeNodes.endGroups(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoRestart(changed, 9, modifier, video, onClick)
            }
        }


// Members of app/ui/common2/ComposeUiHelpers.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: androidx.core TypefaceCompatBaseImpl (font methods,
// the class's own members, at the top of the class),
// kotlin.time Duration internals (raw duration, ISO parse, unit conversion), androidx.activity enableEdgeToEdge
// and OnBackPressedDispatcher.addCallback, the Facebook SDK codeless view-path matcher, Room schema readers
// (foreign keys, index_xinfo), Compose runtime Operations slots, Compose foundation Image, navigation-compose
// NavHost, Compose ui packFloats, concurrent-futures ListenableFuture.await, ConstraintLayout-compose node
// binding, collectIsPressedAsState, and an analytics SDK's JSON property readers. Callers use the real APIs.

        @JvmStatic
        fun Long.toRawInfiniteDuration(): Long {
            Duration.COMPANION
            DurationJvm.marker
            // Values built this way have the low bit set to 1. That is the form getMilliseconds
            // uses for amounts too large for nanoseconds. For example, 5 becomes 11.
            return (this shl 1) + 1L
        }

        @JvmStatic
        fun Long.getMilliseconds(): Long {
            // Milliseconds within ±4611686018426 still fit below 2^62 once multiplied by
            // 1,000,000, so they are stored in the nanosecond form. For example, 1500 becomes
            // 1,500,000,000 and then raw 3,000,000,000. Larger values are clamped to ±(2^62−1) and
            // stored with the low bit 1.
            if (-4611686018426L <= this && this < 4611686018427L) {
                return (this * 1000000).getNanoseconds()
            }
            return Ranges.coerceIn(this, -4611686018427387903L, 4611686018427387903L).toRawInfiniteDuration()
        }

        @JvmStatic
        fun Long.getNanoseconds(): Long {
            Duration.COMPANION
            DurationJvm.marker
            // In the nanosecond form the low bit is 0. For example, 7 becomes 14. Callers must
            // have kept the value in range before shifting.
            return this shl 1
        }

        @JvmStatic
        fun BaseComponentActivity.setSystemBarsStyle() {
            val detectDarkMode = DarkModeDetector.INSTANCE
            val statusBarStyle = SystemBarStyle()
            val navigationBarStyle = SystemBarStyle()
            EdgeToEdgeDefaults.defaultScrim
            val decorView = window.decorView
            // The same detector decides the darkness of both the status bar and the navigation bar
            // from the decor view's resources, so the two always agree.
            val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
            val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
            val sdk = Build.VERSION.SDK_INT
            // API 30 and up, API 29, and older versions each get their own implementation. All of
            // them receive identical styles, window and darkness flags.
            val impl: EdgeToEdgeBase = if (sdk >= 30) {
                EdgeToEdgeApi30()
            } else if (sdk >= 29) {
                EdgeToEdgeApi29()
            } else {
                EdgeToEdgeBase()
            }
            impl.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
            // After the bar setup, the display-cutout layout mode is adjusted on the same window.
            impl.adjustLayoutInDisplayCutoutMode(window)
        }

        /** Collects the views under [view] that match [path], starting at path element [index]. */
        @JvmStatic
        fun findViewsByPath(view: View?, path: List<*>, index: Int, childIndex: Int, mapKey: String): ArrayList<MatchedView> {
            // The key grows by one child index per level. A root called with key "r" and
            // childIndex 0 builds "r.0", its third visible child gets "r.0.2", and so on. Each
            // MatchedView is tagged with the key of its own level.
            val key = "$mapKey.$childIndex"
            val result = ArrayList<MatchedView>()
            if (view != null) {
                // A path that is already consumed matches the view itself. The children loop below
                // still runs, so every visible descendant is added as well.
                if (index >= path.size) {
                    result.add(MatchedView(view, key))
                } else {
                    val component = path[index] as PathComponent
                    val className = component.className
                    // ".." moves to the parent. The next component is tried against each of the
                    // parent's visible children, including this view, with child indices counted
                    // among visible siblings. The method returns without searching below the
                    // current view.
                    if (className == "..") {
                        val parent = view.parent
                        if (parent is ViewGroup) {
                            val siblings = getVisibleChildViews(parent)
                            for (i in 0 until siblings.size) {
                                result.addAll(findViewsByPath(siblings[i], path, index + 1, i, key))
                            }
                        }
                        return result
                    }
                    // "." matches the current view and stops. Neither the children nor any later
                    // components are examined.
                    if (className == ".") {
                        result.add(MatchedView(view, key))
                        return result
                    }
                    val componentIndex = component.index
                    val bitmask = component.matchBitmask
                    // A component index of -1 accepts any position. Otherwise the view's index
                    // among its visible siblings must be exactly that value.
                    if (componentIndex != -1 && childIndex != componentIndex) {
                        return result
                    }
                    // The class must match by exact canonical name. A component class containing
                    // "android." may instead match by its last dotted segment against the view's
                    // simple name, so "android.widget.TextView" accepts any class named TextView.
                    if (view.javaClass.canonicalName != className) {
                        if (!Regex(".*android\\..*").matches(className)) {
                            return result
                        }
                        val parts = component.className.split(".")
                        if (parts.isEmpty()) {
                            return result
                        }
                        if (view.javaClass.simpleName != parts[parts.size - 1]) {
                            return result
                        }
                    }
                    // Bitmask bits select the extra checks: 1 for id, 2 for text, 8 for content
                    // description, 16 for hint and 4 for tag. Each text-like value matches either
                    // as plain text or as the hex of its HashUtils digest.
                    if ((bitmask and 1) > 0 && component.id != view.id) {
                        return result
                    }
                    if ((bitmask and 2) > 0) {
                        val expected = component.text
                        val text = ViewText.getTextOfView(view)
                        val hashed = HashUtils.toHex(HashUtils.digest(text))
                        if (expected != text && expected != hashed) {
                            return result
                        }
                    }
                    // A null view tag is compared as "". Tag is the only check that needs this
                    // default, because it reads view.tag directly.
                    var tag = ""
                    if ((bitmask and 8) > 0) {
                        val expected = component.description
                        val description = if (view.contentDescription == null) "" else view.contentDescription.toString()
                        val hashed = HashUtils.toHex(HashUtils.digest(description))
                        if (expected != description && expected != hashed) {
                            return result
                        }
                    }
                    if ((bitmask and 0x10) > 0) {
                        val expected = component.hint
                        val hint = ViewText.getHintOfView(view)
                        val hashed = HashUtils.toHex(HashUtils.digest(hint))
                        if (expected != hint && expected != hashed) {
                            return result
                        }
                    }
                    if ((bitmask and 4) > 0) {
                        val expected = component.tag
                        if (view.tag != null) {
                            tag = view.tag.toString()
                        }
                        val hashed = HashUtils.toHex(HashUtils.digest(tag))
                        if (expected != tag && expected != hashed) {
                            return result
                        }
                    }
                    // The view is reported only when this component is the last in the path. For
                    // an earlier component, matching goes on in the children with the next index.
                    if (index == path.size - 1) {
                        result.add(MatchedView(view, key))
                    }
                }
                // The search continues into visible children with index + 1. The child index
                // passed down is the position among visible children only.
                if (view is ViewGroup) {
                    val children = getVisibleChildViews(view)
                    for (i in 0 until children.size) {
                        result.addAll(findViewsByPath(children[i], path, index + 1, i, key))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun getVisibleChildViews(viewGroup: ViewGroup): ArrayList<View> {
            val result = ArrayList<View>()
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)
                // Only VISIBLE children are kept. INVISIBLE and GONE views are dropped, so every
                // index derived from this list counts visible children only.
                if (child.visibility == View.VISIBLE) {
                    result.add(child)
                }
            }
            return result
        }

        /** Parses a long; a digit string too long to fit is clamped to the minimum or maximum value. */
        @JvmStatic
        fun String.parseLongClamped(): Long {
            val length = length
            // A single leading '+' or '-' is skipped before the digits are examined.
            val start = if (length > 0 && "+-".contains(this[0])) 1 else 0
            // Only strings with more than 16 characters after the sign are scanned. Anything
            // shorter goes straight to toLong.
            if (length - start > 16) {
                // firstNonZero advances only across leading zeros. For "+00000000000000000012" it
                // stops at '1', leaving 2 significant digits, which is not over 16, so parsing
                // falls through and yields 12.
                var firstNonZero = start
                var allDigits = true
                var i = start
                while (i < length) {
                    val c = this[i]
                    if (c == '0') {
                        if (firstNonZero == i) {
                            firstNonZero++
                        }
                    } else if ('1' > c || c >= ':') {
                        allDigits = false
                        break
                    }
                    i++
                }
                // More than 16 significant digits clamps by sign: '-' gives Long.MIN_VALUE,
                // otherwise Long.MAX_VALUE. A non-digit character stops the scan, and toLong then
                // reports the error.
                if (allDigits && length - firstNonZero > 16) {
                    return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // A leading '+' followed by a digit is dropped before toLong. Any other form,
            // including "+" alone, is handed to toLong unchanged.
            if (startsWith("+") && length > 1) {
                val c = this[1]
                if ('0' <= c && c < ':') {
                    return drop(1).toLong()
                }
            }
            return toLong()
        }

        @JvmStatic
        fun readForeignKeys(statement: Statement): List<ForeignKeySequence> {
            val idColumn = com.bumptech.glide.f_2.p(statement, "id")
            val seqColumn = com.bumptech.glide.f_2.p(statement, "seq")
            val fromColumn = com.bumptech.glide.f_2.p(statement, "from")
            val toColumn = com.bumptech.glide.f_2.p(statement, "to")
            // The statement is stepped to its end, reading id, seq, from and to from each row. It
            // is not closed here, so the caller keeps ownership of it.
            val keys = buildList {
                while (statement.step()) {
                    val id = statement.getLong(idColumn).toInt()
                    val seq = statement.getLong(seqColumn).toInt()
                    val from = statement.getText(fromColumn)
                    val to = statement.getText(toColumn)
                    add(ForeignKeySequence(from, id, seq, to))
                }
            }
            // The result is ordered by ForeignKeySequence's own comparison, not by row order.
            return keys.sorted()
        }

        @JvmStatic
        fun readIndexInfo(connection: Connection, name: String, unique: Boolean): TableIndex? {
            val statement = connection.prepare("PRAGMA index_xinfo(`$name`)")
            // use closes the statement on every exit, including the early null return.
            statement.use {
                val seqnoColumn = com.bumptech.glide.f_2.p(statement, "seqno")
                val cidColumn = com.bumptech.glide.f_2.p(statement, "cid")
                val nameColumn = com.bumptech.glide.f_2.p(statement, "name")
                val descColumn = com.bumptech.glide.f_2.p(statement, "desc")
                // If any of the four expected columns is absent, the index cannot be described and
                // null is returned.
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    return null
                }
                val columns = LinkedHashMap<Int, String>()
                val orders = LinkedHashMap<Int, String>()
                while (statement.step()) {
                    // SQLite's index_xinfo also lists the rowid and expression entries with a
                    // negative cid. Those rows are skipped, so only named key columns remain.
                    if (statement.getLong(cidColumn).toInt() < 0) {
                        continue
                    }
                    val seq = statement.getLong(seqnoColumn).toInt()
                    val column = statement.getText(nameColumn)
                    val order = if (statement.getLong(descColumn) > 0L) "DESC" else "ASC"
                    columns[seq] = column
                    orders[seq] = order
                }
                // Both maps are keyed by seqno and sorted the same way, so columnList[i] and
                // orderList[i] describe the same position in the index. A repeated seqno keeps the
                // value from its last row.
                val columnList = columns.entries.sortedWith(KeyComparator(17)).map { it.value }.toList()
                val orderList = orders.entries.sortedWith(KeyComparator(18)).map { it.value }.toList()
                return TableIndex(name, unique, columnList, orderList)
            }
        }

        @JvmStatic
        fun setTopSlot(operations: Operations, offset: Int, value: Any?) {
            // The object arguments of the most recently pushed op begin at objectArgsSize minus
            // that op's object count. With size 10, an op holding 3 objects and offset 1, the
            // write goes to index 8.
            operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects + offset] = value
        }

        @JvmStatic
        fun setTwoSlots(operations: Operations, offset: Int, value: Any?, offset2: Int, value2: Any?) {
            // The base is computed once, and both values are written relative to it within the
            // same top op.
            val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
            val args = operations.objectArgs
            args[offset + base] = value
            args[base + offset2] = value2
        }

        @JvmStatic
        fun durationOfIntUnit(amount: Int, unit: DurationUnit): Long {
            // An Int amount in any unit up to seconds stays below the nanosecond limit (about
            // 2.1e9 seconds is 2.1e18 nanoseconds), so it is converted directly. Larger units go
            // through durationOfLongUnit's range check.
            if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                return DurationUnits.convertOverflow(amount.toLong(), unit, DurationUnit.NANOSECONDS).getNanoseconds()
            }
            return durationOfLongUnit(amount.toLong(), unit)
        }

        @JvmStatic
        fun durationOfLongUnit(amount: Long, unit: DurationUnit): Long {
            val nanos = DurationUnit.NANOSECONDS
            // maxInUnit is the largest nanosecond-representable amount expressed in the given
            // unit. For SECONDS it is 4611686018, because the fractional part is dropped.
            val maxInUnit = DurationUnits.convertOverflow(4611686018426999999L, nanos, unit)
            // Amounts within ±maxInUnit are stored in nanosecond form. Larger ones are converted
            // to milliseconds, clamped to ±(2^62−1) and stored in millisecond form.
            if (-maxInUnit <= amount && amount <= maxInUnit) {
                return DurationUnits.convertOverflow(amount, unit, nanos).getNanoseconds()
            }
            return Ranges.coerceIn(
                DurationUnits.convert(amount, unit, DurationUnit.MILLISECONDS),
                -4611686018427387903L,
                4611686018427387903L,
            ).toRawInfiniteDuration()
        }

        @JvmStatic
        fun PainterImage(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1142754848)
            // Each slot is compared only when the caller left its bits at 0. The painter is
            // compared by instance, and the other arguments by equality.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            // Each defaults bit marks an omitted argument: 0x4 modifier, 0x8 alignment, 0x10
            // contentScale, 0x20 alpha and 0x40 colorFilter. An omitted argument's slot gets both
            // low bits set, so it is never compared.
            val modifierDefault = defaults and 4
            var actualModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var actualAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var actualAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            }
            val actualScale: ContentScale?
            val actualFilter: ColorFilter?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                var semanticsModifier: Modifier = ModifierCompanion.INSTANCE
                // The defaults are resolved only on the execute path: an empty Modifier, centre
                // alignment, ContentScales.fit, alpha 1 and no colour filter.
                if (modifierDefault != 0) {
                    actualModifier = semanticsModifier
                }
                if (alignmentDefault != 0) {
                    actualAlignment = Alignments.center
                }
                actualScale = if (scaleDefault != 0) ContentScales.fit else contentScale
                if (alphaDefault != 0) {
                    actualAlpha = 1.0f
                }
                actualFilter = if (filterDefault != 0) null else colorFilter
                val empty = ComposerCompanion.EMPTY
                // With a description, a semantics block carrying it is added and rebuilt when the
                // description slot holds 32. Without one, an empty replace group is opened
                // instead, so the group structure matches either way.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1899234820)
                    val descriptionInvalid = (dirty and 0x70) == 32
                    var block = composer.rememberedValue()
                    if (descriptionInvalid || block === empty) {
                        block = ContentDescriptionBlock(contentDescription, 2)
                        composer.updateRememberedValue(block)
                    }
                    semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, block as Function1<Any?, Unit>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1899393602)
                    composer.end(false)
                }
                // clipToBounds wraps the caller's modifier and the semantics before the painter
                // step is applied with the resolved alignment, scale, alpha and filter.
                val painted = androidx.compose.ui.draw.a_2.d(
                    ClipModifiers.clipToBounds(actualModifier.then(semanticsModifier)),
                    painter, actualAlignment, actualScale, actualAlpha, actualFilter, 2,
                )
                // The measure policy is a single shared instance, remembered once and never
                // rebuilt.
                var policy = composer.rememberedValue()
                if (policy === empty) {
                    policy = ImageMeasurePolicy.INSTANCE
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as MeasurePolicy
                val hash = composer.compoundKeyHash.hashCode()
                val materialized = ComposedModifier.materialize(painted, composer)
                val locals = composer.currentCompositionLocalMap()
                val constructor = UiNodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(measurePolicy, UiNodeOps.setMeasurePolicy, composer)
                ComposeRuntime.set(locals, UiNodeOps.setLocals, composer)
                ComposeRuntime.set(materialized, UiNodeOps.setModifier, composer)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                // On the skip path nothing is resolved, so the restart block receives scale and
                // filter exactly as they were passed.
                actualScale = contentScale
                actualFilter = colorFilter
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the resolved values together with the original changed
                // and defaults words.
                scope.updateBlock = ImageRestart(
                    painter, contentDescription, actualModifier, actualAlignment, actualScale, actualAlpha,
                    actualFilter, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun VectorImage(vector: ImageVector, modifier: Modifier, composer: ComposerImpl) {
            val center = Alignments.center
            // The vector is drawn through PainterImage with no description, centre alignment, crop
            // scaling, full alpha and no filter. defaults is 0, so every argument is used exactly
            // as given.
            PainterImage(
                VectorPainters.rememberVectorPainter(vector, composer), null, modifier, center,
                ContentScales.crop, 1.0f, null, composer, 24632, 0,
            )
        }

        @JvmStatic
        fun BitmapImage(bitmap: ImageBitmap, modifier: Modifier, contentScale: ContentScale, composer: ComposerImpl) {
            val center = Alignments.center
            // A new BitmapPainter is created only when the bitmap differs from the one in the
            // previous composition. Otherwise the remembered painter is reused.
            val bitmapChanged = composer.changed(bitmap)
            var painter = composer.rememberedValue()
            if (bitmapChanged || painter === ComposerCompanion.EMPTY) {
                painter = BitmapPainters.create(bitmap, 1)
                composer.updateRememberedValue(painter)
            }
            PainterImage(painter as BitmapPainter, null, modifier, center, contentScale, 1.0f, null, composer, 432, 0)
        }

        @JvmStatic
        fun AppNavHost(
            navController: NavHostController,
            graph: NavGraph,
            modifier: Modifier,
            contentAlignment: Alignment,
            enterTransition: Function1<*, *>,
            exitTransition: Function1<*, *>,
            popEnterTransition: Function1<*, *>,
            popExitTransition: Function1<*, *>,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(-1964664536)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(graph)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(enterTransition)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(exitTransition)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(popEnterTransition)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(popExitTransition)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 67108864 else 33554432)
            }
            // The body is skipped only when the composer reports skipping and all nine slots hold
            // their unchanged values. 0x2492493 masked must equal 38347922 (0x2492492).
            if ((dirty and 0x2492493) == 38347922 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
                // Composition fails with IllegalStateException when no ViewModelStoreOwner is
                // available, because the controller's view-model store is taken from it on the
                // next line.
                val storeOwner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
                // The view-model store and the graph are set on every composition, before any
                // navigator is read from the provider.
                navController.setViewModelStore(storeOwner.viewModelStore)
                val impl = navController.impl
                val provider = impl.navigatorProvider
                impl.setGraph(graph, null)
                // Without a ComposeNavigator registered as "composable", nothing is drawn. The
                // restart group is closed and the function returns early.
                val navigator = provider.getNavigator("composable")
                val composeNavigator = if (navigator is ComposeNavigator) navigator else null
                if (composeNavigator == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = NavHostRestart(
                            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, changed, 2,
                        )
                        return
                    }
                    return
                }
                // The navigator's back stack is collected as Compose state, so every push or pop
                // recomposes the host.
                val backStack = ComposeRuntime.collectAsState(composeNavigator.state().backStack, composer, 0)
                var rememberedProgress = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                if (rememberedProgress === empty) {
                    rememberedProgress = MutableFloatState(0.0f)
                    composer.updateRememberedValue(rememberedProgress)
                }
                val progress = rememberedProgress as MutableFloatState
                var rememberedFlag = composer.rememberedValue()
                if (rememberedFlag === empty) {
                    rememberedFlag = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(rememberedFlag)
                }
                val inPredictiveBack = rememberedFlag as MutableState
                // Predictive back is enabled only when the back stack holds more than one entry.
                // With the start destination alone, the handler is passed false.
                val backEnabled = (backStack.value as List<*>).size > 1
                val backInvalid = composer.changed(backStack) or composer.changedInstance(composeNavigator)
                var backBlock = composer.rememberedValue()
                if (backInvalid || backBlock === empty) {
                    // The back handler receives the navigator, back-stack state, progress float
                    // and predictive-back flag. It is rebuilt when the back-stack state or the
                    // navigator changes.
                    backBlock = BackProgressHandler(composeNavigator, backStack, progress, inPredictiveBack, null, 13)
                    composer.updateRememberedValue(backBlock)
                }
                BackHandlers.predictiveBackHandler(backEnabled, backBlock as Function2<Any?, Any?, Any?>, composer, 0)
                val lifecycleInvalid = composer.changedInstance(navController) or composer.changedInstance(lifecycleOwner)
                var lifecycleBlock = composer.rememberedValue()
                if (lifecycleInvalid || lifecycleBlock === empty) {
                    lifecycleBlock = EffectBlock(10, navController, lifecycleOwner)
                    composer.updateRememberedValue(lifecycleBlock)
                }
                // The disposable effect is keyed on the lifecycle owner. A different owner
                // disposes the previous registration and runs the block again.
                ComposeRuntime.disposableEffect(lifecycleOwner, lifecycleBlock as Function1<Any?, Any?>, composer)
                val saveableStateHolder = SaveableStates.rememberHolder(composer)
                val allVisibleEntries = ComposeRuntime.collectAsState(impl.visibleEntries, composer, 0)
                var rememberedVisible = composer.rememberedValue()
                if (rememberedVisible === empty) {
                    // visibleEntries is derived once from the collected visibleEntries state and
                    // updates whenever that state changes.
                    rememberedVisible = ComposeRuntime.derivedStateOf(VisibleEntries(allVisibleEntries, 3))
                    composer.updateRememberedValue(rememberedVisible)
                }
                val visibleEntries = rememberedVisible as State
                // The last visible entry is the one shown. With no entries, the whole transition
                // section is replaced by an empty group.
                val currentEntry = (visibleEntries.value as List<*>).lastOrNull() as NavBackStackEntry?
                var rememberedZIndices = composer.rememberedValue()
                if (rememberedZIndices === empty) {
                    ObjectFloatMaps.capacityHint
                    // The z-index map is remembered once, with capacity 6, and is shared by the
                    // transition spec and the settle effect.
                    rememberedZIndices = ObjectFloatMap(6)
                    composer.updateRememberedValue(rememberedZIndices)
                }
                val zIndices = rememberedZIndices as ObjectFloatMap
                if (currentEntry != null) {
                    composer.startReplaceGroup(-1797897781)
                    // The enter selector is rebuilt when the navigator changes, when the
                    // popEnterTransition slot reports changed (or compares as changed when its
                    // bits are undecided), or when the enterTransition slot holds 16384.
                    val enterInvalid = composer.changedInstance(composeNavigator) or
                        ((((0x380000 and dirty) xor 0x180000) > 1048576 && composer.changed(popEnterTransition)) ||
                            (dirty and 0x180000) == 1048576) or
                        ((0xe000 and dirty) == 16384)
                    var enterBlock = composer.rememberedValue()
                    if (enterInvalid || enterBlock === empty) {
                        // The selector receives the pop and normal enter transitions together with
                        // the predictive-back flag. The exit selector below follows the same rule
                        // with the exit slots and 131072.
                        val selector = TransitionSelector(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 1)
                        composer.updateRememberedValue(selector)
                        enterBlock = selector
                    }
                    val finalEnter = enterBlock as Function1<*, *>
                    val exitInvalid = composer.changedInstance(composeNavigator) or
                        ((((0x1c00000 and dirty) xor 0xc00000) > 8388608 && composer.changed(popExitTransition)) ||
                            (dirty and 0xc00000) == 8388608) or
                        ((0x70000 and dirty) == 131072)
                    var exitBlock = composer.rememberedValue()
                    if (exitInvalid || exitBlock === empty) {
                        val selector = TransitionSelector(composeNavigator, popExitTransition, exitTransition, inPredictiveBack, 0)
                        composer.updateRememberedValue(selector)
                        exitBlock = selector
                    }
                    val finalExit = exitBlock as Function1<*, *>
                    // The size transform is rebuilt only when slot 8 (bits 25–27) holds its
                    // changed value 67108864.
                    val sizeInvalid = (0xe000000 and dirty) == 67108864
                    var sizeBlock = composer.rememberedValue()
                    if (sizeInvalid || sizeBlock === empty) {
                        sizeBlock = DefaultTransitions(19)
                        composer.updateRememberedValue(sizeBlock)
                    }
                    val sizeTransform = sizeBlock as Function1<*, *>
                    val visibleKey = true
                    val visibleInvalid = composer.changedInstance(composeNavigator)
                    var visibleBlock = composer.rememberedValue()
                    if (visibleInvalid || visibleBlock === empty) {
                        visibleBlock = EffectBlock(9, visibleEntries, composeNavigator)
                        composer.updateRememberedValue(visibleBlock)
                    }
                    // This effect is keyed on the constant true, so it runs once and is disposed
                    // only when the host leaves composition or this group is replaced.
                    ComposeRuntime.disposableEffect(visibleKey, visibleBlock as Function1<Any?, Any?>, composer)
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState === empty) {
                        // The transition state is created once with the entry that was current at
                        // first composition. The effects below move it to later entries.
                        rememberedState = TransitionState(currentEntry)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val transitionState = rememberedState as TransitionState
                    val transition = Transitions.updateTransition(transitionState, "entry", composer, 56)
                    // During predictive back, the effect is keyed on the boxed progress value, so
                    // it relaunches as the gesture progresses. Otherwise the effect is keyed on
                    // the current entry and relaunches on each navigation.
                    if (inPredictiveBack.value as Boolean) {
                        composer.startReplaceGroup(-1795663766)
                        val progressValue = progress.boxedValue()
                        val seekInvalid = composer.changed(backStack) or composer.changedInstance(transitionState)
                        var seekBlock = composer.rememberedValue()
                        if (seekInvalid || seekBlock === empty) {
                            seekBlock = EffectTask(transitionState, backStack, progress, null, 27)
                            composer.updateRememberedValue(seekBlock)
                        }
                        ComposeRuntime.launchedEffect(progressValue, seekBlock as Function2<Any?, Any?, Any?>, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1795408729)
                        val animateInvalid = composer.changedInstance(transitionState) or
                            composer.changedInstance(currentEntry) or composer.changed(transition)
                        var animateBlock = composer.rememberedValue()
                        if (animateInvalid || animateBlock === empty) {
                            animateBlock = EntryAnimationEffect(transitionState, currentEntry, transition, null, 26)
                            composer.updateRememberedValue(animateBlock)
                        }
                        ComposeRuntime.launchedEffect(currentEntry, animateBlock as Function2<Any?, Any?, Any?>, composer)
                        composer.end(false)
                    }
                    // The transition spec captures the z-indices, navigator, enter, exit and size
                    // blocks, visible entries and the predictive flag. A change to any compared
                    // input rebuilds it.
                    val specInvalid = composer.changedInstance(zIndices) or composer.changedInstance(composeNavigator) or
                        composer.changed(finalEnter) or composer.changed(finalExit) or composer.changed(sizeTransform)
                    var specBlock = composer.rememberedValue()
                    if (specInvalid || specBlock === empty) {
                        specBlock = NavTransitionSpec(
                            zIndices, composeNavigator, finalEnter, finalExit, sizeTransform, visibleEntries, inPredictiveBack,
                        )
                        composer.updateRememberedValue(specBlock)
                    }
                    val transitionSpec = specBlock as Function1<Any?, Any?>
                    var keyBlock = composer.rememberedValue()
                    if (keyBlock === empty) {
                        keyBlock = DefaultTransitions(21)
                        composer.updateRememberedValue(keyBlock)
                    }
                    // (dirty shr 3) and 0x70 moves the modifier slot (bits 7–9) into the callee's
                    // slot 1. dirty and 0x1c00 keeps contentAlignment in slot 3. 0x36000 marks the
                    // remaining slots as not needing comparison.
                    androidx.compose.animation.a_2.a(
                        transition, modifier, transitionSpec, contentAlignment, keyBlock as Function1<Any?, Any?>,
                        ComposableLambdas.remember(
                            820763100,
                            NavContent(transitionState, currentEntry, saveableStateHolder, inPredictiveBack, visibleEntries),
                            composer,
                        ),
                        composer,
                        ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00),
                    )
                    val currentState = transition.transitionState.currentState()
                    val targetState = transition.targetState.value
                    val settleInvalid = composer.changed(transition) or composer.changedInstance(navController) or
                        composer.changedInstance(currentEntry) or composer.changedInstance(composeNavigator) or
                        composer.changedInstance(zIndices)
                    var settleBlock = composer.rememberedValue()
                    if (settleInvalid || settleBlock === empty) {
                        val settle = TransitionSettle(
                            transition, navController, currentEntry, zIndices, visibleEntries, composeNavigator, null, 2,
                        )
                        composer.updateRememberedValue(settle)
                        settleBlock = settle
                    }
                    // The settle effect relaunches whenever the transition's current state or
                    // target state changes, and it works with the same zIndices and visible
                    // entries as the spec.
                    ComposeRuntime.launchedEffectPair(currentState, targetState, settleBlock as Function2<Any?, Any?, Any?>, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1790256870)
                    composer.end(false)
                }
                // Without a DialogNavigator registered as "dialog", no dialog host is composed,
                // and the function closes its restart group and returns early.
                val dialogNavigator = provider.getNavigator("dialog")
                val dialog = if (dialogNavigator is DialogNavigator) dialogNavigator else null
                if (dialog == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = NavHostRestart(
                            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, changed, 0,
                        )
                        return
                    }
                    return
                }
                android.support.v4.media.session.a_2.f(dialog, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NavHostRestart(
                    navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, changed, 1,
                )
            }
        }

        @JvmStatic
        fun AppNavHostByRoute(
            navController: NavHostController,
            route: String?,
            modifier: Modifier,
            contentAlignment: Alignment,
            enterTransition: Function1<*, *>,
            exitTransition: Function1<*, *>,
            popEnterTransition: Function1<*, *>,
            popExitTransition: Function1<*, *>,
            builder: Function1<NavGraphBuilder, Unit>,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1840250294)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(route)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // 0x6c00 sets both low bits of slots 3 and 4, so those two slots are never compared.
            var dirty2 = dirty or 0x6c00
            val enterDefault = defaults and 0x20
            var actualEnter = enterTransition
            // An omitted enterTransition (defaults bit 0x20) marks slot 5 and is replaced below
            // with a remembered default. Omitted exit (0x40) is handled the same way in slot 6.
            if (enterDefault != 0) {
                dirty2 = 0x36c00 or dirty
            } else if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(enterTransition)) 131072 else 65536)
            }
            val exitDefault = defaults and 0x40
            var actualExit = exitTransition
            if (exitDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(exitTransition)) 1048576 else 524288)
            }
            var actualPopEnter = popEnterTransition
            if ((0xc00000 and changed) == 0) {
                // An omitted popEnter (0x80) or popExit (0x100) counts as unchanged here, because
                // either one is later copied from the resolved enter or exit.
                dirty2 = dirty2 or (if ((defaults and 0x80) == 0 && composer.changedInstance(popEnterTransition)) 8388608 else 4194304)
            }
            var actualPopExit = popExitTransition
            if ((changed and 0x6000000) == 0) {
                dirty2 = dirty2 or (if ((defaults and 0x100) == 0 && composer.changedInstance(popExitTransition)) 67108864 else 33554432)
            }
            var dirty3 = dirty2 or 0x30000000
            // The builder lambda has its own flag word: 4 when it changed and 2 when it is the
            // same.
            val builderDirty = if (composer.changedInstance(builder)) 4 else 2
            val actualAlignment: Alignment
            // 0x12492493 masked must equal 306783378 (0x12492492). The 0x30000000 set just above
            // fills slot 9, so the skip also depends on the builder word being 2.
            if ((dirty3 and 0x12492493) == 306783378 && (builderDirty and 3) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
                actualAlignment = contentAlignment
            } else {
                composer.startDefaults()
                val empty = ComposerCompanion.EMPTY
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        // 0xfe3fffff clears bits 22–24 (popEnter's slot) and 0xf1ffffff clears
                        // bits 25–27 (popExit's slot), because those values will simply mirror
                        // enter and exit.
                        dirty3 = dirty3 and 0xfe3fffff.toInt()
                    }
                    dirty3 = if ((defaults and 0x100) != 0) dirty3 and 0xf1ffffff.toInt() else dirty3
                    actualAlignment = contentAlignment
                } else {
                    val topStart = Alignments.topStart
                    if (enterDefault != 0) {
                        var block = composer.rememberedValue()
                        if (block === empty) {
                            block = DefaultTransitions(18)
                            composer.updateRememberedValue(block)
                        }
                        actualEnter = block as Function1<*, *>
                    }
                    if (exitDefault != 0) {
                        var block = composer.rememberedValue()
                        if (block === empty) {
                            block = DefaultTransitions(20)
                            composer.updateRememberedValue(block)
                        }
                        actualExit = block as Function1<*, *>
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty3 = dirty3 and 0xfe3fffff.toInt()
                        // Omitted pop transitions take the already resolved enter and exit
                        // transitions, so enter and exit must be resolved first.
                        actualPopEnter = actualEnter
                    }
                    if ((defaults and 0x100) != 0) {
                        dirty3 = dirty3 and 0xf1ffffff.toInt()
                        actualPopExit = actualExit
                    }
                    actualAlignment = topStart
                }
                composer.endDefaults()
                // The graph is rebuilt when the route slot holds 32, the 16384 slot is changed, or
                // the builder word is 4. A new NavGraphBuilder then runs the builder lambda and
                // builds the graph.
                val graphInvalid = ((dirty3 and 0x70) == 32) or ((dirty3 and 0xe000) == 16384) or ((builderDirty and 0xe) == 4)
                var rememberedGraph = composer.rememberedValue()
                if (graphInvalid || rememberedGraph === empty) {
                    val provider = navController.impl.navigatorProvider
                    val graphBuilder = NavGraphBuilder(provider, route)
                    builder.invoke(graphBuilder)
                    rememberedGraph = graphBuilder.build()
                    composer.updateRememberedValue(rememberedGraph)
                }
                val graph = rememberedGraph as NavGraph
                val shifted = dirty3 shr 3
                // This function has one more slot ahead of the transitions than AppNavHost. shr 3
                // moves enter, exit, popEnter, popExit and the last slot down by one slot. 0x1f8e
                // keeps navController, modifier and alignment. The route slot is dropped, so
                // AppNavHost compares the built graph itself.
                AppNavHost(
                    navController, graph, modifier, actualAlignment, actualEnter, actualExit, actualPopEnter,
                    actualPopExit, composer,
                    (shifted and 0xe000000) or ((dirty3 and 0x1f8e) or (shifted and 0xe000) or (0x70000 and shifted) or
                        (0x380000 and shifted) or (0x1c00000 and shifted)),
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NavHostRouteRestart(
                    navController, route, modifier, actualAlignment, actualEnter, actualExit, actualPopEnter,
                    actualPopExit, builder, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            // The first float's raw bits fill the high 32 bits and the second's the low 32. The
            // mask stops sign extension of a negative second value from overwriting the high half.
            // (1f, 2f) gives 0x3F800000_40000000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /** Parses an ISO-8601 duration string (such as "PT1H30M") into a raw duration value. */
        @JvmStatic
        fun String.parseIsoDuration(): Long {
            val length = length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val first = this[0]
            // An optional leading '+' or '-' shifts the start by one. Only '-' makes the result
            // negative.
            val index = if (first != '+' && first != '-') 0 else 1
            val negative = index > 0 && startsWith('-')
            if (length <= index) {
                throw IllegalArgumentException("No components")
            }
            // 'P' must follow the sign directly. "P" alone, with nothing after it, throws.
            if (this[index] != 'P') {
                throw IllegalArgumentException()
            }
            var position = index + 1
            if (position == length) {
                throw IllegalArgumentException()
            }
            // previousUnit enforces strictly decreasing units across components.
            var previousUnit: DurationUnit? = null
            var result = 0L
            var inTimePart = false
            while (position < length) {
                // 'T' switches to time units only once. A second 'T', or a 'T' at the very end,
                // throws.
                if (this[position] == 'T') {
                    if (inTimePart || ++position == length) {
                        throw IllegalArgumentException()
                    }
                    inTimePart = true
                    continue
                }
                // The numeric part runs over digits and '+', '-' and '.', and it ends at the first
                // other character, which must be the unit letter.
                var end = position
                while (end < this.length) {
                    val c = this[end]
                    if (('0' > c || c >= ':') && !"+-.".contains(c)) {
                        break
                    }
                    end++
                }
                val component = substring(position, end)
                if (component.isEmpty()) {
                    throw IllegalArgumentException()
                }
                position += component.length
                if (position < 0 || position >= this.length) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                // Before 'T' only D (days) is accepted, so year, month and week components fail.
                // After 'T', H, M and S are accepted.
                val unitChar = this[position]
                position++
                val unit = if (!inTimePart) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    DurationUnit.DAYS
                } else if (unitChar == 'H') {
                    DurationUnit.HOURS
                } else if (unitChar == 'M') {
                    DurationUnit.MINUTES
                } else if (unitChar == 'S') {
                    DurationUnit.SECONDS
                } else {
                    throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                }
                // DurationUnit order runs from nanoseconds up to days, so each new unit must be
                // smaller than the previous one. "PT30M1H" fails, and so does a repeated unit such
                // as "PT1H2H".
                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Seconds with a dot after the first character are split. "PT1.5S" adds the whole
                // part as 1 second and ".5" as 500,000,000 rounded nanoseconds. Fractions in any
                // other unit go through parseLongClamped, where toLong rejects the dot.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val withWhole = Duration.plus(result, durationOfLongUnit(whole.parseLongClamped(), unit))
                    val fraction = component.substring(dotIndex)
                    val fractionValue = fraction.toDouble()
                    val nanos = DurationUnits.convertFraction(fractionValue, unit, DurationUnit.NANOSECONDS)
                    if (nanos.isNaN()) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    val roundedNanos = nanos.roundToLong()
                    result = Duration.plus(
                        withWhole,
                        if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                            roundedNanos.getNanoseconds()
                        } else {
                            DurationUnits.convertFraction(fractionValue, unit, DurationUnit.MILLISECONDS).roundToLong().getMilliseconds()
                        },
                    )
                } else {
                    result = Duration.plus(result, durationOfLongUnit(component.parseLongClamped(), unit))
                }
                previousUnit = unit
            }
            // The sign is applied only after all components are summed, so "-PT1H30M" yields the
            // negation of 5400 seconds.
            if (negative) {
                return Duration.negate(result)
            }
            return result
        }

        @JvmStatic
        fun OnBackPressedDispatcher.addBackPressedCallback(owner: CallbackOwner?, onBackPressed: Function1<*, Unit>): BackCallback {
            // With an owner, the callback is registered against it. Otherwise it is added to the
            // dispatcher directly. In both cases the callback is returned so the caller keeps a
            // handle to it.
            val callback = BackCallback(onBackPressed)
            if (owner != null) {
                addLifecycleCallback(owner, callback)
                return callback
            }
            addCallback(callback)
            return callback
        }

        @JvmStatic
        fun putIntField(pair: Pair<*, *>, key: String) {
            val json = pair.first as JSONObject
            @Suppress("UNCHECKED_CAST")
            val map = pair.second as MutableMap<String, Any>
            // first is the JSON source and second the target map. When optInteger gives null, the
            // map is left unchanged and no entry is written for the key.
            val value = Extensions.optInteger(key, json)
            if (value != null) {
                PropertyTypes.INSTANCE
                map[key] = PropertyValue(value)
            }
        }

        @JvmStatic
        fun putStringField(pair: Pair<*, *>, key: String) {
            val json = pair.first as JSONObject
            @Suppress("UNCHECKED_CAST")
            val map = pair.second as MutableMap<String, Any>
            // This follows the same rule as putIntField. A null string returns before
            // PropertyTypes is touched or the map is written.
            val value = Extensions.optStringOrNull(key, json) ?: return
            PropertyTypes.INSTANCE
            map[key] = PropertyValue(value)
        }

        @JvmStatic
        fun awaitListenableFuture(future: ListenableFuture, frame: ContinuationFrame): Any? {
            try {
                // Fast path: a future that is already done returns its value without suspending. A
                // failed future rethrows its cause instead of the ExecutionException wrapper.
                if (future.isDone) {
                    return Uninterruptibles.getDone(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            // Otherwise the coroutine suspends. The listener runs on the completing thread through
            // the direct executor and resumes the continuation, and a cancellation handler built
            // from the future is registered.
            val continuation = CancellableContinuation(1, ContinuationIntercept.intercepted(frame))
            future.addListener(ResumeOnDone(future, continuation, 0), DirectExecutor.INSTANCE)
            continuation.invokeOnCancellation(CancelFuture(future, 0))
            // getResult returns either the value at once or the suspension marker that the
            // coroutine machinery expects.
            return continuation.getResult()
        }

        @JvmStatic
        fun bindLayoutNodes(state: ConstraintState, measurables: List<*>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i] as Measurable
                // A measurable without a layout id gets a fresh GeneratedId, so its lookup key is
                // new rather than one of the named constraint references.
                var id = androidx.compose.ui.layout.a_2.a(measurable)
                if (id == null) {
                    measurable.parentData()
                    id = GeneratedId()
                }
                // When a reference exists for the id, both the reference and its widget are bound
                // to the measurable. Ids with no reference are left unbound.
                val reference = state.constraints(id.toString())
                if (reference != null) {
                    reference.view = measurable
                    val widget = reference.widget
                    if (widget != null) {
                        widget.companionWidget = measurable
                    }
                }
                measurable.parentData()
            }
        }

        @JvmStatic
        fun rememberFlagState(source: InteractionSource, composer: ComposerImpl): MutableState {
            // The flag state is created once and returned on every call. The collector writes into
            // this same instance.
            var remembered = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (remembered === empty) {
                remembered = ComposeRuntime.mutableStateOf(false)
                composer.updateRememberedValue(remembered)
            }
            val flag = remembered as MutableState
            // The collector is rebuilt, and the effect keyed on source restarts, only when a
            // different InteractionSource is passed.
            val collectorInvalid = composer.changed(source)
            var collector = composer.rememberedValue()
            if (collectorInvalid || collector === empty) {
                collector = PressCollector(source, flag, null, 0)
                composer.updateRememberedValue(collector)
            }
            ComposeRuntime.launchedEffect(source, collector as Function2<Any?, Any?, Any?>, composer)
            return flag
        }
    }
}
