// More of class app.ui.common2.ComposeUiHelpers (companion members), moved out of the start closure verbatim:
// Level.getLevelLabel (for an account Level enum that is not in the first commit) and lowered app composables
// (affirmation cards, meditation/soundscape/video cards, mood reason chip and grid, spaced text) that only files in src/pending/java call, and that need the app's card, reveal-animation and
// restart lambdas, which are not in the first commit. Move them back into ComposeUiHelpers.kt with their callers.
package app.ui.common2

        @JvmStatic
        fun Level.getLevelLabel(): String {
            // Labels follow Level's ordinal, so reordering its constants swaps labels, and a fifth
            // constant throws NoWhenBranchMatchedException.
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
            composer.startRestartGroup(1229499245)
            var dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            // The body runs unless modifier (bits 1–3) and index (bits 4–6) are both flagged
            // unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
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
                if (composer.inserting || composer.rememberedValue() != hash) {
                    ComposeNodes.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                ComposeRuntime.set(materialized, setModifier, composer)
                // The index selects both resources. The chick is (index % 10) + 1 and the text is
                // (index % 30) + 1, so index 12 uses chick 3 and text 13. A negative index gives
                // names such as "affirmation_chick_0".
                val chickRes = getDrawableResId("affirmation_chick_" + (index % 10 + 1), composer)
                val companion = ModifierCompanion.INSTANCE
                val boxScope = androidx.compose.foundation.layout.b.a
                // A missing drawable (id 0) draws no image. A replace group with its own key is
                // still opened, so the group structure stays balanced.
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
                val textName = "affirmation_card_text_" + (index % 30 + 1)
                // A missing string resource gives "", so the card shows empty text instead of
                // failing.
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
                // The text box node closes first, then the card node; each startReusableNode needs
                // its own end(true), in reverse order.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AffirmationCardRestart(modifier, index, changed, 2)
            }
        }

        @JvmStatic
        fun AffirmationChickCard(index: Int, changed: Int, modifier: Modifier, composer: ComposerImpl) {
            val topStart = Alignments.topStart
            composer.startRestartGroup(2128921295)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInt(index)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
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
                // Remembered slots are read in order. Every remember in this function must run on
                // each composition in the same sequence, or later slots pick up the wrong values.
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
                    // The cover starts one chick height away, in pixels: chickSize times density,
                    // e.g. 291 × 3.0 gives −873. The start value is fixed at first composition and
                    // does not follow later size or density changes.
                    rememberedCover = Animatables.create(-chickSize * density)
                    composer.updateRememberedValue(rememberedCover)
                }
                val coverOffset = rememberedCover as Animatable
                val boxScope = androidx.compose.foundation.layout.b.a
                val effectDensity: Float
                if (chickRes != 0) {
                    // The chick and no-chick branches use different replace-group keys, so
                    // switching between them swaps groups instead of reusing slots.
                    composer.startReplaceGroup(-1169967733)
                    val padded = Paddings.paddingDefault(companion, 0.0f, ScreenScale.relativeSize(10.0f, 375.0f, composer), 0.0f, 0.0f, 13)
                    val topCenter = Alignments.topCenter
                    val aligned = boxScope.a(padded, topCenter)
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
                        rememberedProgress = ComposeRuntime.derivedStateOf(RevealProgress(chickSize, density, 0, coverOffset))
                        composer.updateRememberedValue(rememberedProgress)
                    }
                    val progress = rememberedProgress as State
                    var rememberedBitmap = composer.rememberedValue()
                    if (rememberedBitmap === empty) {
                        // A failed drawable load is remembered as null, not EMPTY. The load is not
                        // retried while this slot lives, and the draw block receives null.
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
                    composer.end(true)
                } else {
                    effectDensity = density
                    composer.startReplaceGroup(-1172623472)
                }
                composer.end(false)
                val textName = "affirmation_card_text_" + (index % 30 + 1)
                val text = getStringResource(composer.consume(LocalContext) as Context, textName)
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
                // Characters before floor(revealIndex) are shown, and the rest are appended under
                // a transparent span. The full text is always laid out, so line breaks stay put as
                // the reveal advances. "Hello" at 2.7 shows "He" and keeps "llo" invisible.
                val shownCount = (revealIndex.currentValue() as Number).toFloat().toInt()
                val length = text.length
                // An index past the text length is capped at the length, so the whole text shows.
                val shown = text.substring(0, if (shownCount > length) length else shownCount)
                builder.append(shown)
                val styleIndex = builder.pushStyle(
                    SpanStyle(ColorConsts.transparent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                )
                // finally pops the style even if substring throws, so the builder never keeps an
                // open span.
                try {
                    val hiddenStart = (revealIndex.currentValue() as Number).toFloat().toInt()
                    val textLength = text.length
                    val hidden = text.substring(if (hiddenStart > textLength) textLength else hiddenStart)
                    builder.append(hidden)
                } finally {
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
                // The animation block is rebuilt when either animatable, chickSize or density
                // changes.
                val animationInvalid = composer.changedInstance(chickOffset) or composer.changedInstance(coverOffset) or
                    composer.changedFloat(chickSize) or composer.changedFloat(effectDensity)
                var animation = composer.rememberedValue()
                if (animationInvalid || animation === empty) {
                    animation = RevealAnimation(chickOffset, coverOffset, chickSize, effectDensity, null)
                    composer.updateRememberedValue(animation)
                }
                // This effect is keyed on Unit, not on the block, and the reveal effect below is
                // keyed on text.
                ComposeRuntime.launchedEffect(Unit, animation as Function2<Any?, Any?, Any?>, composer)
                val revealInvalid = composer.changedInstance(revealIndex) or composer.changed(text)
                var reveal = composer.rememberedValue()
                if (revealInvalid || reveal === empty) {
                    reveal = EffectTask(revealIndex, text, null, 18)
                    composer.updateRememberedValue(reveal)
                }
                ComposeRuntime.launchedEffect(text, reveal as Function2<Any?, Any?, Any?>, composer)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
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
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val featureTitle = data.featureTitle
                val description = data.description
                val resourceConfig = data.resourceConfig
                // onClick is rebuilt when the data instance changes or onCardClick is flagged
                // changed (bits 10–12 equal 2048); otherwise the remembered lambda is reused.
                val clickChanged = (dirty and 0x1c00) == 2048
                val clickInvalid = composer.changedInstance(data) or clickChanged
                var onClick = composer.rememberedValue()
                if (clickInvalid || onClick === ComposerCompanion.EMPTY) {
                    onClick = CardClick(28, onCardClick, data)
                    composer.updateRememberedValue(onClick)
                }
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
                dirty = dirty or (if (composer.changedInt(selectedMoodType.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val companion = ModifierCompanion.INSTANCE
                val sized = androidx.compose.foundation.layout.d_2.o(companion, size)
                val clickInvalid = (dirty and 0xe000) == 16384
                var click = composer.rememberedValue()
                if (clickInvalid || click === ComposerCompanion.EMPTY) {
                    click = ClickBlock(18, onItemClick)
                    composer.updateRememberedValue(click)
                }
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
                PainterImage(
                    PainterResources.painterResource(reasonData.iconRes, 0, composer), null, iconModifier, null, null,
                    0.0f, null, composer, 48, 120,
                )
                val labelModifier = Paddings.paddingDefault(
                    boxScope.a(companion, Alignments.bottomCenter), 0.0f, 0.0f, 0.0f,
                    ScreenScale.relativeSizeDefault(12, 6, 1, composer), 7,
                )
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
            val dirty2 = if ((0x30000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onItemRemoved)) 131072 else 65536)
            } else {
                dirty
            }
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
                        // Each page holds 12 items: page × 12 + row × 4 + column. Page 1, row 2,
                        // column 3 is item 23. Indices past the list draw nothing, so the last
                        // page may be partly empty.
                        val itemIndex = row * 4 + page * 12 + column
                        if (itemIndex < reasonList.size) {
                            composer.startReplaceGroup(-468374776)
                            val reason = reasonList[itemIndex] as MoodReason
                            // Selection is tested by reason.id, not by the reason object.
                            val contains = selectedReason.contains(reason.id)
                            val itemSize = ScreenScale.relativeSizeDefault(74, 6, 1, composer)
                            // The click toggle is rebuilt when the selection state, the reason or
                            // either callback changes.
                            val clickInvalid = composer.changedBoolean(contains) or ((dirty2 and 0x70000) == 131072) or
                                composer.changed(reason) or ((dirty2 and 0xe000) == 16384)
                            var click = composer.rememberedValue()
                            if (clickInvalid || click === ComposerCompanion.EMPTY) {
                                val toggle = ReasonToggle(4, onItemRemoved, reason, onItemSelected, contains)
                                composer.updateRememberedValue(toggle)
                                click = toggle
                            }
                            // (dirty2 shl 3) and 0x1c00 moves selectedMoodType's bits from slot
                            // 0x380 into the chip's slot 0x1c00. The other chip arguments pass
                            // with no flags.
                            MoodReasonChip(
                                itemSize, reason, contains, selectedMoodType, click as Function0<Unit>, composer,
                                (dirty2 shl 3) and 0x1c00,
                            )
                        } else {
                            composer.startReplaceGroup(-470526176)
                        }
                        composer.end(false)
                        // Spacers follow columns 0–2 only; in this loop column % 4 != 3 is simply
                        // column != 3.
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
                    // Vertical spacers go between rows only, not after the last row.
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
                val length = text.length
                var offset = 0.0f
                // Each character is its own Text, placed at index × spacing. With spacing 10 the
                // third character sits at 20; glyph widths play no part.
                for (i in 0 until length) {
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
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val featureTitle = data.featureTitle
                val description = data.description
                val resourceConfig = data.resourceConfig
                // Same rebuild rule as MeditationCard, with SoundscapeClick.
                val clickChanged = (dirty and 0x1c00) == 2048
                val clickInvalid = composer.changedInstance(data) or clickChanged
                var onClick = composer.rememberedValue()
                if (clickInvalid || onClick === ComposerCompanion.EMPTY) {
                    onClick = SoundscapeClick(6, onCardClick, data)
                    composer.updateRememberedValue(onClick)
                }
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
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.consume(LocalContext) as Context
                val horizontalPadding = 16f
                val padded = Paddings.symmetricPadding(modifier, horizontalPadding, 0.0f, 2)
                // The click lambda is rebuilt when video (bits 4–6) or onClick (bits 7–9) is
                // flagged changed.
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
                val coverModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 3.008772f),
                    ColorStrings.parseColor(video.fillColor, ColorConsts.white, 0),
                    RoundedShapes.rounded(horizontalPadding),
                )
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
                // The duration divided by 60 is rounded up, so 61 and 120 both give 2, and 0 gives
                // 0.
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
                // Closes the info column, the cover box and the outer column together.
                ComposeNodes.endGroups(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoRestart(changed, 9, modifier, video, onClick)
            }
        }

