// More of class app.barcode.BarcodeWriter (companion members), moved out of the start closure verbatim: lowered
// app composables and helpers (price text, resource and centered sections, calendar row, input field,
// conditional container, text size params) that only files in src/pending/java call. Move them back into
// BarcodeWriter.kt with their callers.
package app.barcode

import encode.hints.EncoderFactory
import java.util.EnumMap

/**
 * Abstract base class. Its encode turns the boolean module pattern from encodeToPattern into bars
 * in a Codec, and its decode checks a metadata buffer before handing it to decodeData. Subclasses
 * also supply the drag callbacks declared abstract below; the open ones default to zero or do
 * nothing.
 */
abstract class BarcodeWriter : EncoderFactory {
    /**
     * Empty contents throw IllegalArgumentException before anything else is computed.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>): Codec {
        if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")
        val defaultMargin = getDefaultMargin()
        val hintMap = hints as Map<Any?, Any?>
        // The quiet zone comes from the MARGIN hint when present, parsed through
        // toString().toInt(), so a hint that is not an integer throws NumberFormatException;
        // without the hint, getDefaultMargin() is used.
        val quiet = if (hintMap.containsKey(EncodeHintType.MARGIN)) hintMap[EncodeHintType.MARGIN]!!.toString().toInt() else defaultMargin
        val code = encodeToPattern(contents)
        val length = code.size
        // The width is at least 200 pixels, the module width is the integer quotient, and the
        // leftover pixels are split evenly as left padding. Example: 95 modules with margin 10
        // give w 105, pixW 200, mult 1 and leftPadding 52. 40 modules give w 50, mult 4, 160
        // pixels of bars and leftPadding 20.
        val w = quiet + length
        val pixW = Math.max(200, w)
        val pixH = Math.max(1, 200)
        val mult = pixW / w
        val leftPadding = (pixW - (length * mult)) / 2
        // The output height is fixed at 200 rows. Each true module becomes a full-height bar mult
        // pixels wide starting at inputX; false modules leave their columns unset, but inputX
        // still advances past them.
        val bitMatrix = Codec(pixW, pixH)
        var inputX = leftPadding
        for (i in 0 until length) {
            if (code[i]) {
                bitMatrix.setRegion(inputX, 0, mult, pixH)
            }
            inputX += mult
        }

        return bitMatrix
    }

    /**
     * Subclasses override this to change the quiet zone used when no MARGIN hint is given.
     */
    open fun getDefaultMargin(): Int = 10

    /**
     * The open drag hooks default to no horizontal range, no edge flags and no action on capture.
     * Each concrete subclass must supply the abstract hooks below.
     */
    open fun getViewHorizontalDragRange(view: View): Int = 0

    open fun getEdgeFlags(): Int = 0

    open fun onViewCaptured(view: View, activePointerId: Int) {}

    /**
     * Must return one entry per module, with true for a bar. Its size sets the total width used by
     * the scaling in encode.
     */
    abstract fun encodeToPattern(contents: String): BooleanArray

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCaptureView(view: View, pointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(view: View, left: Int): Int

    abstract fun clampViewPositionVertical(view: View, top: Int): Int

    /**
     * The !! throws when frame.data is null. The buffer must be array-backed, positioned at 0 and
     * have array offset 0, so decodeData can index the backing array directly.
     * Assertions.checkArgument rejects any other buffer before decodeData runs.
     */
    open fun decode(frame: MetadataInputBuffer): DecodedMetadata? {
        val byteBuffer = frame.data!!
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decodeData(frame, byteBuffer)
    }

    abstract fun decodeData(frame: MetadataInputBuffer, byteBuffer: ByteBuffer): DecodedMetadata?

    companion object {
        @JvmStatic
        fun computeSizeParams(layout: androidx.compose.foundation.layout.c_2): TextSizeParams {
            // The scale is the available height over five quarters of an ideal height, kept within
            // 0.8 to 1. The ideal height is the smaller of the height and the width divided by
            // 0.625. Example: width 250 and height 450 give ideal 400 and 450 / 500 = 0.9. When
            // the height is the smaller term the ratio is exactly 0.8. A zero ideal skips the
            // division and uses 0.8.
            val availWidthDp = Constraints.maxWidth(layout.b).toFloat()
            val availHeightDp = Constraints.maxHeight(layout.b).toFloat()

            val ideal = Math.min(availHeightDp, availWidthDp / 0.625f)
            val compactScale =
                if (ideal == 0f) 0.8f else (RangeUtils.coerceIn(availHeightDp / (ideal / 4 * 5), FloatRange(0.8f, 1f)) as Number).toFloat()

            // Both offsets start from 125 times the scale, minus 70 and minus 75, floored at zero.
            // Scale 0.9 gives 112.5, then 42.5 and 37.5; scale 0.8 gives 100, then 30 and 25. The
            // scale itself is returned as the third value.
            val scaledHeight = 125 * compactScale
            val attr3dp = scaledHeight - 70
            val attr4dp = scaledHeight - 75

            return TextSizeParams(if (attr3dp < 0f) 0f else attr3dp, if (!(attr4dp < 0f)) attr4dp else 0f, compactScale)
        }

        @JvmStatic
        fun buildPriceText(type: SubtitleHelper, item: SkuInfoWrapper, composer: Composer): AnnotatedString {
            // The text is chosen by the type's ordinal, and each case runs inside its own replace
            // group so the composer sees a distinct group per branch. Any ordinal above 6 reaches
            // the throwing else branch.
            val text: String
            when (type.ordinal) {
                0 -> {
                    composer.startReplaceGroup(-240245282)
                    composer.end(false)
                    text = ""
                }
                1, 2 -> {
                    composer.startReplaceGroup(-241153053)
                    // Ordinals 1 and 2 format the offer value into a string resource when it is
                    // positive and fall back to a fixed string resource otherwise.
                    if (item.skuInfo.offerValue > 0) {
                        composer.startReplaceGroup(-241101004)
                        text = StringResources.stringResourceWithArgs(2131951994, arrayOf<Any?>(item.skuInfo.offerValue), composer)
                        composer.end(false)
                    } else {
                        text = strings.StringGroups.stringResourceInGroup(composer, -240987110, 2131951644, composer, false)
                    }
                    composer.end(false)
                }
                3 -> {
                    composer.startReplaceGroup(-240857003)
                    // Ordinal 3 formats the constant 50 into the same resource that ordinal 6
                    // uses.
                    text = StringResources.stringResourceWithArgs(2131953694, arrayOf<Any?>(50), composer)
                    composer.end(false)
                }
                4 -> text = strings.StringGroups.stringResourceInGroup(composer, -240730523, 2131951858, composer, false)
                5 -> text = strings.StringGroups.stringResourceInGroup(composer, -240613281, 2131951845, composer, false)
                6 -> {
                    composer.startReplaceGroup(-240487049)
                    val rate = item.skuInfo
                    val basePrice = item.referenceSkuInfo.price
                    // check throws IllegalStateException when the reference price is zero or
                    // negative, which also keeps the division defined. The percent is (1 - price /
                    // basePrice) * 100, rounded to an integer: price 6 against base 10 gives 40.
                    check(basePrice > 0f)
                    val percent = (1 - rate.price / basePrice) * 100
                    text = StringResources.stringResourceWithArgs(2131953694, arrayOf<Any?>(MathUtils.roundToInt(percent)), composer)
                    composer.end(false)
                }
                else -> throw j_2.s(composer, 1931880134, false)
            }

            val ordinal = type.ordinal
            // Ordinal 2 uses f_2.M(10), ordinals 3 and 6 use f_2.M(16), and every other ordinal
            // uses f_2.M(12).
            val fontSize = if (ordinal != 2) {
                if (ordinal != 3 && ordinal != 6) f_2.M(12) else f_2.M(16)
            } else {
                f_2.M(10)
            }

            val builder = AnnotatedStringBuilder()
            // The style is popped in finally, so the builder's style stack stays balanced even if
            // append throws. The whole text carries this single style.
            val styleIndex = builder.pushStyle(SpanStyle(0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533))
            try {
                builder.append(text)
            } finally {
                builder.pop(styleIndex)
            }
            return builder.toAnnotatedString()
        }

        @JvmStatic
        fun ResourceSection(
            onMonthlyClick: Function0<*>,
            onYearlyClick: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            // Each parameter owns a three-bit slot in changed and dirty. A zero slot in changed
            // means the caller did not know whether it changed, so the composer is asked: 4 or 2
            // in the first slot, 32 or 16 in the second, 256 or 128 in the third, for changed or
            // unchanged. The first slot always tests the fixed companion Modifier, not a caller
            // value.
            composer.startRestartGroup(-17461985)
            val modifier = ModifierCompanion.INSTANCE
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onMonthlyClick)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(onYearlyClick)) 256 else 128
            }
            // The body runs unless every slot reads unchanged (mask 0x93 equals 146) and the
            // composer allows skipping. A skipped call jumps to the group end and keeps the
            // previous output.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // isShort() chooses the height scale, the vertical offset, the video file and the
                // placeholder image together, so the short and tall variants stay matched.
                val compHeightScale = if (BrandingInfo.INSTANCE.isShort()) 0.9213115f else 0.722365f
                val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val boxPolicy = BoxKt.boxMeasurePolicy(AlignmentConstants.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val materializedBox = ComposeLayout.materialize(boxModifier, composer)
                val nodeConstructor = NodeSetters.constructor
                // Box node: an existing node is reused when recomposing, and a new one is created
                // only while inserting. Its measure policy, locals, compound key hash and
                // materialized modifier are set in that order, and the key hash is rewritten only
                // when it differs from the remembered one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Effects.setNodeProperty(boxPolicy, setMeasurePolicy, composer)
                val setLocalMap = NodeSetters.setLocalMap
                Effects.setNodeProperty(boxLocals, setLocalMap, composer)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    CompositeKeys.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Effects.setNodeProperty(materializedBox, setModifier, composer)

                val videoModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), compHeightScale),
                    0.0f,
                    if (!BrandingInfo.INSTANCE.isShort()) -20f else -5f,
                    1
                )
                val source = VideoAsset(
                    if (BrandingInfo.INSTANCE.isShort()) {
                        "Videos/Subscribe/payment_compare_short.mp4"
                    } else {
                        "Videos/Subscribe/payment_compare.mp4"
                    }
                )
                val focusColor = Color2.defaultBackground
                VideoPlayer.videoPlayer(
                    videoModifier, source, null, false, true,
                    PlaceholderImage(if (BrandingInfo.INSTANCE.isShort()) 2131231657 else 2131231656),
                    focusColor, 0, null, null, null, null, composer, 1597440, 0, 3980
                )

                // The column is a second child of the box, emitted after the video with the same
                // node constructor and setters, so it is drawn over the video.
                val columnModifier = LayoutModifiers.applyInsets(modifier)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, AlignmentConstants.horizontalCenter, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val materializedColumn = ComposeLayout.materialize(columnModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Effects.setNodeProperty(columnPolicy, setMeasurePolicy, composer)
                Effects.setNodeProperty(columnLocals, setLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    CompositeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Effects.setNodeProperty(materializedColumn, setModifier, composer)
                // The click lambdas' dirty slots are passed through unchanged and the first slot
                // is set to 6 for the fixed modifier, so skuBlock can skip when neither lambda
                // changed.
                SubscriptionBlocks.skuBlock(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                    onMonthlyClick,
                    onYearlyClick,
                    composer,
                    (dirty and 0x70) or 6 or (dirty and 0x380)
                )
                val paddedModifier = PaddingModifiers.padding(modifier, 24f, 0.0f, 2)
                SubscriptionBlocks.restoreText(
                    AlignModifiers.align(AlignmentConstants.bottomCenter, paddedModifier),
                    StringResources.stringResource(2131951776, composer),
                    composer,
                    0
                )
                // These two ends close the column node and then the box node; they must stay
                // paired with the two startReusableNode calls above.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the original changed flags, so recomposing only this
                // scope reruns ResourceSection with the same two click handlers.
                scope.updateBlock = ResourceSectionRestarter(onMonthlyClick, onYearlyClick, changed)
            }
        }

        @JvmStatic
        fun CenteredSection(
            modifier: Modifier2,
            navController: NavContext,
            scaffoldState: NavigationState,
            composer: Composer,
            changed: Int
        ) {
            // The dirty slots are built as in ResourceSection: modifier first, then navController,
            // then scaffoldState.
            composer.startRestartGroup(-510664282)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(navController)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(scaffoldState)) 256 else 128
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // No parameter has a default, so the defaults block only skips when the caller
                // asked for it and the defaults are still valid.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val hostModifier = androidx.compose.foundation.a_2.b(
                    modifier.then(androidx.compose.foundation.layout.d_2.c),
                    ThemeColors.screenBackground,
                    Graphics.rectangleShape
                )
                // The NavGraphSetup builder is remembered and rebuilt only when the scaffoldState
                // or navController instance changes, so navHost sees the same graph lambda across
                // other recompositions.
                val keysChanged = composer.changedInstance(scaffoldState) or composer.changedInstance(navController)
                var graphBuilder = composer.rememberedValue()
                if (keysChanged || graphBuilder === ComposerEmpty.EMPTY) {
                    graphBuilder = NavGraphSetup(19, scaffoldState, navController)
                    composer.updateRememberedValue(graphBuilder)
                }
                // The start destination is the literal route GuideHome. navController's dirty slot
                // is shifted down into the first slot for navHost.
                NavHosts.navHost(
                    navController, "GuideHome", hostModifier, null, null, null, null, null,
                    graphBuilder as Function1<*, *>, composer, (dirty shr 3) and 0xe, 1016
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionRestarter(changed, 12, modifier, navController, scaffoldState)
            }
        }

        @JvmStatic
        fun CalendarRow(
            modifier: Modifier2?,
            dateText: String,
            timeText: String,
            icon: CalendarIcon,
            selectedColor: CalendarColor,
            hasReminder: Boolean,
            isBit: Boolean,
            state: FocusRequester?,
            hideField: Function1<*, *>,
            onChangeReminder: Function1<*, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // The defaults mask marks omitted arguments: 1 for modifier, 0x20 for hasReminder,
            // 0x40 for isBit and 0x80 for state. An omitted argument gets a fixed dirty slot and
            // is replaced further down by the companion Modifier, false, false or a remembered
            // FocusRequester.
            var reminderShown = hasReminder
            var bit = isBit
            composer.startRestartGroup(702962318)
            val defaultModifier = defaults and 1
            var dirty = (if (defaultModifier != 0) changed or 6 else changed or (if (composer.changed(modifier)) 4 else 2)) or
                (if (composer.changed(dateText)) 32 else 16) or
                (if (composer.changed(timeText)) 256 else 128) or
                (if (composer.changed(icon)) 2048 else 1024)
            val defaultReminder = defaults and 0x20
            if (defaultReminder != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                // hasReminder and isBit are compared as booleans, and only when the caller left
                // their slot unknown.
                dirty = dirty or if (composer.changedBoolean(reminderShown)) 131072 else 65536
            }
            val defaultBit = defaults and 0x40
            if (defaultBit != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composer.changedBoolean(bit)) 1048576 else 524288
            }
            val defaultState = defaults and 0x80
            var modal: FocusRequester?
            if (defaultState != 0) {
                dirty = dirty or 0xc00000
                modal = state
            } else if ((changed and 0xc00000) == 0) {
                modal = state
                dirty = dirty or if (composer.changed(state)) 8388608 else 4194304
            } else {
                modal = state
            }
            // hideField's slot is tested only when the caller left it unknown, but
            // onChangeReminder is always compared by instance.
            val finalDirty = (if ((changed and 0x6000000) == 0) dirty or (if (composer.changedInstance(hideField)) 67108864 else 33554432) else dirty) or
                (if (composer.changedInstance(onChangeReminder)) 536870912 else 268435456)
            val rowModifier: Modifier2?
            if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x12492493) != 306783378)) {
                composer.startDefaults()
                val empty = ComposerEmpty.EMPTY
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    rowModifier = modifier
                } else {
                    // Defaults are substituted only when the composer is not skipping defaults. In
                    // the skip case the modifier is kept exactly as passed.
                    rowModifier = if (defaultModifier != 0) ModifierCompanion.INSTANCE else modifier
                    if (defaultReminder != 0) {
                        reminderShown = false
                    }
                    if (defaultBit != 0) {
                        bit = false
                    }
                    if (defaultState != 0) {
                        // When state is omitted, one FocusRequester is remembered and reused
                        // across recompositions instead of a new one being made on each pass.
                        var requester = composer.rememberedValue()
                        if (requester === empty) {
                            requester = FocusRequester()
                            composer.updateRememberedValue(requester)
                        }
                        modal = requester as FocusRequester
                    }
                }
                composer.endDefaults()
                val animatedModifier = androidx.compose.animation.c_2.a(
                    androidx.compose.foundation.layout.d_2.d(rowModifier, 1.0f),
                    AnimationSpecs.tween(200, 2, Easings.linear),
                    2
                )
                ConstraintLayoutHelpers.startConstraintLayout(-1003410150, 212064437, composer, false)
                val density = composer.consume(CompositionLocals.localDensity) as Density
                // Each rememberedValue call reads the next slot in order. The measurer, layout
                // scope, remeasure flag, constraint set, content trigger, measure policy,
                // invalidator and semantics must therefore be remembered in this same sequence on
                // every composition. Reordering or skipping one would hand values to the wrong
                // variable and fail the casts.
                val measurerValue = composer.rememberedValue()
                val measurer = (if (measurerValue === empty) ConstraintLayoutHelpers.rememberMeasurer(density, composer) else measurerValue) as Measurer
                val scopeValue = composer.rememberedValue()
                val layoutScope = (if (scopeValue === empty) ConstraintLayoutHelpers.rememberLayoutScope(composer) else scopeValue) as ConstraintLayoutScope
                var remeasureValue = composer.rememberedValue()
                if (remeasureValue === empty) {
                    remeasureValue = Effects.mutableStateOf(false)
                    composer.updateRememberedValue(remeasureValue)
                }
                val remeasureRequested = remeasureValue as MutableState2
                val constraintSetValue = composer.rememberedValue()
                val constraintSet = (if (constraintSetValue === empty) ConstraintLayoutHelpers.rememberConstraintSet(layoutScope, composer) else constraintSetValue) as ConstraintSetHolder
                val triggerValue = composer.rememberedValue()
                val contentTracker = (if (triggerValue === empty) ConstraintLayoutHelpers.rememberTrigger(Unit, Sentinel.neverEqualPolicy, composer) else triggerValue) as MutableState2
                // changedInt compares a constant, so after the first composition only a new
                // measurer instance rebuilds the measure policy.
                val policyChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                var policyValue = composer.rememberedValue()
                if (policyChanged || policyValue === empty) {
                    policyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 23)
                    composer.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as MeasurePolicy
                var invalidatorValue = composer.rememberedValue()
                if (invalidatorValue === empty) {
                    // The invalidator is built once and handed to the content lambda as
                    // onHelpersChanged.
                    invalidatorValue = ConstraintInvalidator(remeasureRequested, constraintSet, 23)
                    composer.updateRememberedValue(invalidatorValue)
                }
                val onHelpersChanged = invalidatorValue as Function0<*>
                val measurerChanged = composer.changedInstance(measurer)
                var semanticsValue = composer.rememberedValue()
                if (measurerChanged || semanticsValue === empty) {
                    semanticsValue = ConstraintSemantics(measurer, 23)
                    composer.updateRememberedValue(semanticsValue)
                }
                // The content lambda receives every display argument after default substitution,
                // including the resolved modal requester and the defaulted flags, so the
                // substituted values are what gets drawn.
                Layouts.layout(
                    SemanticsModifiers.semantics(animatedModifier, false, semanticsValue as Function1<*, *>),
                    ComposableLambdas.rememberComposableLambda(
                        1200550679,
                        CalendarRowContent(
                            contentTracker, layoutScope, onHelpersChanged, icon, dateText, modal,
                            onChangeReminder, reminderShown, selectedColor, hideField, bit, timeText
                        ),
                        composer
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
                rowModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter stores the substituted reminder, bit and modal values together
                // with the original defaults mask, so a restart reapplies the same defaults.
                scope.updateBlock = CalendarRowRestarter(
                    rowModifier, dateText, timeText, icon, selectedColor, reminderShown, bit, modal,
                    hideField, onChangeReminder, changed, defaults
                )
            }
        }

        @JvmStatic
        fun InputField(
            modifier: Modifier2,
            text: String,
            onValueChange: Function1<*, *>,
            keyboardOptions: KeyboardOptions,
            useTextFieldValue: Boolean,
            label: Function2<*, *, *>,
            visualTransformation: VisualTransformation,
            composer: Composer,
            changed: Int
        ) {
            // Unlike the sections above, each compared slot is asked of the composer every time,
            // whatever the caller already set in changed.
            composer.startRestartGroup(738432317)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(text)) 32 else 16) or
                (if (composer.changedInstance(onValueChange)) 256 else 128) or
                (if (composer.changed(keyboardOptions)) 2048 else 1024) or
                (if (composer.changedBoolean(useTextFieldValue)) 16384 else 8192) or
                (if (composer.changed(visualTransformation)) 1048576 else 524288)
            val callbackKeyChanged = 1
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val focusManager = composer.consume(CompositionLocals.localFocusManager) as FocusManager
                val empty = ComposerEmpty.EMPTY
                if (useTextFieldValue) {
                    composer.startReplaceGroup(-184882662)
                    val length = text.length
                    // The cursor is placed at the end of the text: for "abc" the selection is the
                    // collapsed range 3 to 3. The value is rebuilt from text on every pass through
                    // this branch.
                    val value = TextFieldValue(text, TextRanges.textRange(length, length), 4)
                    val style = TextStyle.create(TextColors.primary, 0L, f_2.M(16), null, 0L, null, 0, f_2.M(22), null, null, null, 16646141)
                    // Both branches use the same text style, container and cursor colours and
                    // transparent indicator colours; only the value type and the wrapping of the
                    // change callback differ.
                    val containerColor = Graphics.rgba(14, 22, 24, 255)
                    val cursorColor = Graphics.rgba(126, 76, 238, 255)
                    val clearColor = Color2.clear
                    val colors = TextFieldDefaults.colors(containerColor, 0L, clearColor, cursorColor, clearColor, clearColor, clearColor, clearColor, composer, 2096658)
                    val options = KeyboardOptions.copyWithImeAction(keyboardOptions, 7, 119)
                    val focusManagerChanged = composer.changedInstance(focusManager)
                    var focusAction = composer.rememberedValue()
                    if (focusManagerChanged || focusAction === empty) {
                        // The focus action is remembered per FocusManager instance and passed to
                        // KeyboardActions as onDone.
                        focusAction = FocusActionLambda(focusManager, 3)
                        composer.updateRememberedValue(focusAction)
                    }
                    val onDone = focusAction as Function1<*, *>
                    val actions = KeyboardActions(62, onDone)
                    // The wrapper around onValueChange is rebuilt only when its dirty slot reads
                    // exactly 256, the changed value. Any other slot value keeps the remembered
                    // wrapper.
                    val callbackChanged = if ((dirty and 0x380) != 256) 0 else callbackKeyChanged
                    var valueCallback = composer.rememberedValue()
                    if (callbackChanged != 0 || valueCallback === empty) {
                        valueCallback = ValueChangeLambda(10, onValueChange)
                        composer.updateRememberedValue(valueCallback)
                    }
                    TextFields.valueTextField(
                        value, valueCallback as Function1<*, *>, modifier, false, style, label, visualTransformation,
                        options, actions, true, 0, 0, null, colors, composer,
                        (dirty shl 6) and 0x1c00380, ((dirty shr 15) and 0x70) or 0x6006, 492376
                    )
                    composer.end(false)
                } else {
                    // The plain-text branch passes text and onValueChange straight to textField
                    // without remembering a wrapper.
                    composer.startReplaceGroup(-183695083)
                    val style = TextStyle.create(TextColors.primary, 0L, f_2.M(16), null, 0L, null, 0, f_2.M(22), null, null, null, 16646141)
                    val containerColor = Graphics.rgba(14, 22, 24, 255)
                    val cursorColor = Graphics.rgba(126, 76, 238, 255)
                    val clearColor = Color2.clear
                    val colors = TextFieldDefaults.colors(containerColor, 0L, clearColor, cursorColor, clearColor, clearColor, clearColor, clearColor, composer, 2096658)
                    val options = KeyboardOptions.copyWithImeAction(keyboardOptions, 7, 119)
                    val focusManagerChanged = composer.changedInstance(focusManager)
                    var focusAction = composer.rememberedValue()
                    if (focusManagerChanged || focusAction === empty) {
                        focusAction = FocusActionLambda(focusManager, 4)
                        composer.updateRememberedValue(focusAction)
                    }
                    val onDone = focusAction as Function1<*, *>
                    TextFields.textField(
                        text, onValueChange, modifier, false, false, style, label, visualTransformation,
                        options, KeyboardActions(62, onDone), true, 0, 0, null, colors, composer,
                        ((dirty shr 3) and 0x7e) or ((dirty shl 6) and 0x380) or 0xc00000,
                        ((dirty shr 15) and 0x70) or 0x6006, 492376
                    )
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = InputFieldRestarter(
                    modifier, text, onValueChange, keyboardOptions, useTextFieldValue, label, visualTransformation, changed
                )
            }
        }

        @JvmStatic
        fun ConditionalContainer(visible: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1818896922)
            // The call skips only when both visible and content compare unchanged (mask 0x13
            // equals 18) and the composer allows it. Otherwise both values and their dirty bits go
            // to conditionalContent.
            val dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                SerialKind.conditionalContent(visible, content, composer, dirty and 0x7e)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ConditionalContainerRestarter(visible, content, changed)
            }
        }


// Members of app/barcode/BarcodeWriter.kt (an R8 bag) that are obfuscated copies of library code, moved here
// verbatim so that the build uses the real libraries: ZXing OneDimensionalCodeWriter (encode, margins, patterns),
// androidx.customview ViewDragHelper.Callback, a media3 metadata decoder, protobuf-lite ArrayDecoders (varints,
// fixed ints, length-delimited fields, unknown fields), accompanist snapper layout info, an SDK init payload,
// ActivityResultContracts media mime types, Glance RemoteViews stubs, Guava Suppliers.memoize, fragment createViewModelLazy, navigation
// argument checks, kotlin.io readText, Compose float formatting and bounds checks, activity-compose BackHandler,
// material3 Surface and kotlinx.serialization buildSerialDescriptor. Nothing in the start closure calls them.
        // No bounds check is done here. A varint that runs off the end of the array throws
        // ArrayIndexOutOfBoundsException, not a protobuf exception.
        @JvmStatic
        fun decodeVarint32Slow(
            firstByte: Int,
            bytes: ByteArray,
            startPos: Int,
            output: d_2
        ): Int {
            var b: Int
            var pos = startPos
            // firstByte is the leading byte, already read with its high bit set; its low seven
            // bits start the result, and startPos points just after it. Each further byte adds
            // seven more bits until a byte with the high bit clear ends the value. Example: bytes
            // 0xAC 0x02 give 0x2C, then 0x2C or (2 shl 7) = 300, and the index after 0x02 is
            // returned.
            var result = firstByte and 0x7f
            b = bytes[pos++].toInt()
            if (b >= 0) {
                output.a = result or (b shl 7)
                return pos
            } else {
                result = result or ((b and 0x7f) shl 7)
            }
            b = bytes[pos++].toInt()
            if (b >= 0) {
                output.a = result or (b shl 14)
                return pos
            } else {
                result = result or ((b and 0x7f) shl 14)
            }
            b = bytes[pos++].toInt()
            if (b >= 0) {
                output.a = result or (b shl 21)
                return pos
            } else {
                result = result or ((b and 0x7f) shl 21)
            }
            b = bytes[pos++].toInt()
            if (b >= 0) {
                output.a = result or (b shl 28)
                return pos
            } else {
                // At the fifth byte only its low four payload bits fit in an Int; the higher ones
                // are shifted out.
                result = result or ((b and 0x7f) shl 28)
            }

            // Bytes beyond the 32-bit range are skipped
            while (true) {
                if (bytes[pos++] >= 0) {
                    break
                }
            }
            output.a = result
            // The returned index is always one past the last byte consumed, and callers use it as
            // their next read position.
            return pos
        }

        @JvmStatic
        fun decodeVarint32(bytes: ByteArray, startPos: Int, output: d_2): Int {
            var pos = startPos
            // A single-byte value from 0 to 127 is stored and returned directly. A longer value
            // goes to the slow path with pos already past its first byte.
            val firstByte = bytes[pos++].toInt()
            if (firstByte >= 0) {
                output.a = firstByte
                return pos
            }
            return decodeVarint32Slow(firstByte, bytes, pos, output)
        }

        @JvmStatic
        fun parseRepeatedInt32(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: C_2<*>,
            output: d_2
        ): Int {

            // list must be an IntArrayList or the cast throws. The first element's tag has already
            // been read, so position points at its value. After each value the next tag is peeked.
            // A different tag ends the loop with pos still at that tag's start, so the caller
            // reads it again. Example: values 1 and 2 under the same tag, followed by another tag,
            // add 1 and 2 and return the index of the other tag.
            val items = list as IntArrayList

            var pos = decodeVarint32(data, position, output)

            items.addInt(output.a)

            // limit only bounds the loop; the varint reads themselves are not checked against it.
            while (pos < limit) {
                val nextFieldStart = decodeVarint32(data, pos, output)
                if (tag != output.a) {
                    break
                }
                pos = decodeVarint32(data, nextFieldStart, output)
                items.addInt(output.a)
            }

            return pos
        }

        @JvmStatic
        fun decodeVarint64(
            bytes: ByteArray,
            startPos: Int,
            output: d_2
        ): Int {
            var pos = startPos
            // Works like the 32-bit reader but collects the value in a Long stored in output.b,
            // shifting each new seven-bit group seven places further until a byte with the high
            // bit clear. Example: 0x96 0x01 gives 0x16 or (1 shl 7) = 150.
            val firstByte = bytes[pos++].toLong()
            if (firstByte >= 0L) {
                output.b = firstByte
                return pos
            }
            var b = bytes[pos++].toInt()
            var result = (firstByte and 0x7fL) or ((b and 0x7f).toLong() shl 7)
            var shift = 7
            while (b < 0) {
                b = bytes[pos++].toInt()
                shift += 7
                result = result or ((b and 0x7f).toLong() shl shift)
            }
            output.b = result
            return pos
        }

        @JvmStatic
        fun rememberSnapLayoutInfo(
            state: PagerState,
            flingDistanceFromStartDp: Float,
            composer: Composer
        ): SnapperFlingBehavior {
            // Five nested replaceable groups open here and two more open further down. All seven
            // close in reverse order, so the group structure matches across compositions; any
            // added start needs a matching end.
            composer.startReplaceableGroup(132228799)
            val decayAnimationSpec = DecayAnimations.rememberSplineBasedDecay(composer)
            val springAnimationSpec = SnapperDefaults.springAnimationSpec
            val snapIndex = SnapIndexDefaults.DEFAULT
            composer.startReplaceableGroup(-776119664)
            val lazyListState = state.lazyListState
            composer.startReplaceableGroup(-632875458)
            composer.startReplaceableGroup(-1050829263)
            composer.startReplaceableGroup(-3686552)
            // The layout info is remembered and rebuilt only when the lazy list state or the start
            // snap offset changes.
            val stateChanged = composer.changed(lazyListState)
            val positionInLayout = SnapOffsets.start
            val layoutInfoInvalid = stateChanged or composer.changed(positionInLayout)
            var layoutInfo = composer.rememberedValue()
            val empty = ComposerEmpty.EMPTY
            if (layoutInfoInvalid || layoutInfo === empty) {
                layoutInfo = LazyListSnapperLayoutInfo(lazyListState, positionInLayout)
                composer.updateRememberedValue(layoutInfo)
            }
            composer.end(false)
            val keys = arrayOfNulls<Any>(4)
            val snapLayoutInfo = layoutInfo as LazyListSnapperLayoutInfo
            // The fling distance in dp is rounded to whole pixels with the current density and
            // written into endContentPaddingState on every composition, not only when the info is
            // rebuilt.
            val flingDistanceFromSnapPosition =
                (composer.consume(CompositionLocals.localDensity) as Density).roundToPx(flingDistanceFromStartDp)
            val endContentPadding = snapLayoutInfo.endContentPaddingState
            keys[0] = snapLayoutInfo
            keys[1] = decayAnimationSpec
            keys[2] = springAnimationSpec
            keys[3] = snapIndex
            endContentPadding.setValue(flingDistanceFromSnapPosition)
            composer.end(false)
            composer.startReplaceableGroup(-632874525)
            composer.startReplaceableGroup(-3685570)
            // The fling behaviour is rebuilt when any of the four keys changes by equality: layout
            // info, decay spec, spring spec or snap index. changed is called for every key, so
            // each one consumes its slot even after an earlier key reported a change.
            var keysChanged = false
            for (key in keys) {
                keysChanged = keysChanged or composer.changed(key)
            }
            var behavior = composer.rememberedValue()
            if (keysChanged || behavior === empty) {
                behavior = SnapperFlingBehavior(snapLayoutInfo, decayAnimationSpec, springAnimationSpec)
                composer.updateRememberedValue(behavior)
            }
            composer.end(false)
            val snapLayoutInfoProvider = behavior as SnapperFlingBehavior
            composer.end(false)
            composer.end(false)
            composer.end(false)
            composer.end(false)
            return snapLayoutInfoProvider
        }

        @JvmStatic
        fun createInitPayload(): String {
            // Builds a one-field JSON object whose init value is the current wall-clock time in
            // milliseconds. A JSONException from put is caught and only touches Logger.INSTANCE;
            // the object is serialized anyway, then without the field.
            val o = JSONObject()
            try {
                o.put("init", System.currentTimeMillis())
            } catch (e: JSONException) {
                Logger.INSTANCE
            }
            return o.toString()
        }

        @JvmStatic
        fun mimeTypeFor(input: InputData): String? = when (input) {
            is ImageInput -> "image/*"
            is TextInput -> null
        }

        @JvmStatic
        fun inflateViewStub(
            remoteViews: RemoteViews,
            viewStubContainer: ViewIdAllocator,
            @IdRes viewStubId: Int,
            @LayoutRes layoutId: Int,
            viewId: Int?
        ): Int {
            // A stub id of NO_ID is rejected with IllegalArgumentException before any RemoteViews
            // call is made.
            if (viewStubId == View.NO_ID) {
                throw IllegalArgumentException("viewStubId must not be View.NO_ID")
            }
            // An explicit viewId is used as given. Otherwise a fresh id is drawn from the
            // container's counter and offset by ViewIds.firstViewId, and check throws
            // IllegalStateException once the counter reaches maxViewCount. Example: a counter that
            // yields 3 gives firstViewId + 3. The counter is incremented even when the check then
            // fails.
            val viewIdToUse: Int
            if (viewId != null) {
                viewIdToUse = viewId
            } else {
                val id = viewStubContainer.counter.incrementAndGet()
                check(id < ViewIds.maxViewCount) { "There are too many views" }
                viewIdToUse = id + ViewIds.firstViewId
            }
            // A caller-supplied NO_ID skips setInflatedId, and a zero layoutId skips
            // setLayoutResource, so the stub keeps its own settings. The stub is always made
            // visible, which inflates a ViewStub.
            if (viewIdToUse != View.NO_ID) {
                remoteViews.setInt(viewStubId, "setInflatedId", viewIdToUse)
            }
            if (layoutId != 0) {
                remoteViews.setInt(viewStubId, "setLayoutResource", layoutId)
            }
            remoteViews.setViewVisibility(viewStubId, View.VISIBLE)
            return viewIdToUse
        }

        // A supplier that is already one of the two memoizing types is returned as it is, and
        // those checks run before the Serializable test, so a memoizing supplier is never wrapped
        // again. Other Serializable suppliers get MemoizingSupplier; all the rest get
        // NonSerializableMemoizingSupplier.
        @JvmStatic
        fun toSerializableWrapper(value: Supplier): Supplier = when (value) {
            is NonSerializableMemoizingSupplier -> value
            is MemoizingSupplier -> value
            is java.io.Serializable -> MemoizingSupplier(value)
            else -> NonSerializableMemoizingSupplier(value)
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun mergeGroupField(
            target: Any,
            parser: Schema<Any?>,
            data: ByteArray,
            pos: Int,
            limit: Int,
            endGroup: Int,
            output: d_2
        ): Int {
            // parser must be a MessageSchema or the cast throws. The nesting counter in output.d
            // is raised first, and InvalidProtocolBufferException is thrown once it reaches 100,
            // so counting from zero at most 99 levels nest. After the schema call returns, the
            // counter is lowered, output.c is set to target, and the position returned by the
            // schema is passed back.
            val messageSchema = parser as MessageSchema<Any?>
            if (++output.d >= 100) {
                throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            val position = messageSchema.E(target, data, pos, limit, endGroup, output)
            output.d--
            output.c = target
            return position
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun parseLengthDelimited(
            target: Any,
            parser: Schema<Any?>,
            data: ByteArray,
            pos: Int,
            limit: Int,
            output: d_2
        ): Int {
            // The length prefix takes the one-byte path for lengths up to 127 and
            // decodeVarint32Slow otherwise. A negative length, or one reaching past limit, throws
            // a truncated-message error before any parsing.
            var position = pos
            var length: Int
            val firstByte = data[position++].toInt()
            if (firstByte >= 0) {
                length = firstByte
            } else {
                position = decodeVarint32Slow(firstByte, data, position, output)
                length = output.a
            }
            if (length < 0 || length > limit - position) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            // Nesting is counted in output.d with the same limit of 100 as mergeGroupField.
            if (++output.d >= 100) {
                throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            // The sub-message is parsed with subLimit as its limit, and the return value is always
            // subLimit, the index just past the sub-message. Example: prefix byte 5 at index 10
            // puts the body at 11 to 15 and returns 16.
            val subLimit = position + length
            parser.mergeFrom(target, data, position, subLimit, output)
            output.d--
            output.c = target
            return subLimit
        }

        @JvmStatic
        fun findMissingArguments(
            arguments: Map<String, NavArgument?>,
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            // Only required arguments count: those that are not nullable and have no default
            // value. A null map value makes the !! throw NullPointerException. Of the required
            // names, those for which isArgumentMissing returns true are returned in the map's
            // iteration order.
            val missing = arguments.filterValues {
                val argument = it!!
                !argument.isNullable && !argument.isDefaultValuePresent
            }.keys.filterTo(ArrayList()) { argumentName ->
                isArgumentMissing(argumentName)
            }
            return missing
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllText(reader: Reader): String {
            // Copies the reader into a StringWriter through a buffer of DEFAULT_BUFFER_SIZE chars
            // until read returns a negative count. An IOException propagates, an empty reader
            // yields an empty string, and the reader is not closed here.
            val out = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var n = reader.read(buffer)
            while (n >= 0) {
                out.write(buffer, 0, n)
                n = reader.read(buffer)
            }
            return out.toString()
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            // NaN and the infinities return fixed words before any arithmetic is done.
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"
            // digits is 1, so the value is multiplied by 10, truncated, rounded up when the
            // dropped fraction is at least 0.5, and divided back. Example: 2.46 becomes 24.6,
            // truncates to 24, rounds to 25 and returns 2.5.
            val digits = Math.max(1, 0)
            val multiplier = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaled = value * multiplier
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
            return if (digits > 0) rounded.toString()
            else rounded.toInt().toString()
        }

        @JvmStatic
        fun BackHandler(changed: Int, defaults: Int, onBack: Function0<*>, composer: Composer, enabled: Boolean) {
            // enabled's slot is fixed when the argument is omitted (defaults bit 1), and the value
            // then becomes true; onBack is compared by instance.
            var isEnabled = enabled
            composer.startRestartGroup(-361453782)
            val defaultEnabled = defaults and 1
            var dirty = if (defaultEnabled != 0) {
                changed or 6
            } else {
                (if (composer.changedBoolean(isEnabled)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onBack)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                val enabledKeyChanged = 1
                if (defaultEnabled != 0) {
                    isEnabled = true
                }
                // Keeps the latest onBack lambda for the callback
                val currentOnBack = Effects.rememberUpdatedState(onBack, composer)
                // The callback is created once for this call site, from the updated onBack state
                // and the enabled flag of its first composition.
                var rememberedCallback = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                if (rememberedCallback === empty) {
                    rememberedCallback = BackCallback(currentOnBack, isEnabled)
                    composer.updateRememberedValue(rememberedCallback)
                }
                val backCallback = rememberedCallback as BackCallback
                // enabledChanged is 1 only when enabled's dirty slot is exactly 4, the changed
                // value; otherwise the remembered enabler is reused.
                val enabledChanged = if ((dirty and 0xe) != 4) 0 else enabledKeyChanged
                var enabledUpdater = composer.rememberedValue()
                if (enabledChanged != 0 || enabledUpdater === empty) {
                    enabledUpdater = BackCallbackEnabler(backCallback, isEnabled)
                    composer.updateRememberedValue(enabledUpdater)
                }
                // On every successful composition, update the callback with the enabled value
                Effects.sideEffect(enabledUpdater as Function0<*>, composer)
                // Composition fails with IllegalStateException when no back dispatcher owner is
                // provided.
                val backDispatcher: BackDispatcherOwner = LocalBackDispatcherOwner.current(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val backPressedDispatcher = backDispatcher.getBackDispatcher()
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as androidx.lifecycle.y_2
                // The registration effect is rebuilt, and the disposable effect restarted, when
                // the dispatcher or lifecycle owner instance changes, so the callback is
                // registered with the current owners.
                val keysChanged = composer.changedInstance(backPressedDispatcher) or composer.changedInstance(lifecycleOwner)
                var effect = composer.rememberedValue()
                if (keysChanged || effect === empty) {
                    effect = EffectLambda(backPressedDispatcher, lifecycleOwner, backCallback, 5)
                    composer.updateRememberedValue(effect)
                }
                Effects.disposableEffect(lifecycleOwner, backPressedDispatcher, effect as Function1<*, *>, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BackHandlerRestarter(isEnabled, onBack, changed, defaults)
            }
        }

        @JvmStatic
        fun Surface(
            modifier: Modifier2?,
            shape: Shape?,
            color: Long,
            contentColor: Long,
            tonalElevation: Float,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // The defaults mask marks modifier (1), shape (2), contentColor (8), the slot compared
            // against null (0x10) and tonalElevation (0x20). Omitted values become the companion
            // Modifier, a rectangle shape, contentColorFor(color) and zero elevation.
            var surfaceContentColor = contentColor
            var elevation = tonalElevation
            composer.startRestartGroup(174096871)
            val defaultModifier = defaults and 1
            var dirty: Int
            var surfaceModifier: Modifier2?
            if (defaultModifier != 0) {
                dirty = changed or 6
                surfaceModifier = modifier
            } else if ((changed and 6) == 0) {
                surfaceModifier = modifier
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                surfaceModifier = modifier
                dirty = changed
            }
            val defaultShape = defaults and 2
            var surfaceShape: Shape?
            if (defaultShape != 0) {
                dirty = dirty or 0x30
                surfaceShape = shape
            } else if ((changed and 0x30) == 0) {
                surfaceShape = shape
                dirty = dirty or if (composer.changed(shape)) 32 else 16
            } else {
                surfaceShape = shape
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedLong(color)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                // An omitted contentColor always reads as unchanged here, because its real value
                // is only computed later from color.
                dirty = dirty or if ((defaults and 8) == 0 && composer.changedLong(surfaceContentColor)) 2048 else 1024
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changed(null)) 16384 else 8192
            }
            val defaultElevation = defaults and 0x20
            if (defaultElevation != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.changedFloat(elevation)) 131072 else 65536
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 1048576 else 524288
            }
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    if (defaultModifier != 0) {
                        surfaceModifier = ModifierCompanion.INSTANCE
                    }
                    if (defaultShape != 0) {
                        surfaceShape = Graphics.rectangleShape
                    }
                    if ((defaults and 8) != 0) {
                        surfaceContentColor = ColorSchemes.contentColorFor(color, composer)
                    }
                    if (defaultElevation != 0) {
                        elevation = 0f
                    }
                }
                composer.endDefaults()
                val providedValues = arrayOfNulls<ProvidedValue>(2)
                val absoluteElevationLocal = ElevationLocals.localAbsoluteTonalElevation
                // Children see the parent's absolute tonal elevation plus this surface's own, so a
                // parent at 2 with tonalElevation 3 provides 5. The content colour is provided
                // alongside it as the local content colour.
                val absoluteElevation = (composer.consume(absoluteElevationLocal) as Dp).value + elevation
                providedValues[0] = ContentColors.localContentColor.provides(Color2(surfaceContentColor))
                providedValues[1] = absoluteElevationLocal.provides(Dp(absoluteElevation))
                Effects.provideLocals(
                    providedValues,
                    ComposableLambdas.rememberComposableLambda(
                        -2004281689,
                        SurfaceContent(surfaceModifier, surfaceShape, color, absoluteElevation, elevation, content),
                        composer
                    ),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter keeps the substituted modifier, shape, colour and elevation
                // together with the original defaults mask.
                scope.updateBlock = SurfaceRestarter(surfaceModifier, surfaceShape, color, surfaceContentColor, elevation, content, changed, defaults)
            }
        }

        @JvmStatic
        fun ClickableSurface(
            onClick: Function0<*>,
            modifier: Modifier2,
            enabled: Boolean,
            shape: Shape,
            color: Long,
            contentColor: Long,
            tonalElevation: Float,
            interactionSource: InteractionSource?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // Each of the ten slots is filled from the composer only when the caller left it
            // unknown. No parameter has a default, so the defaults block below only honours a
            // caller's skip request.
            composer.startRestartGroup(2141308794)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedBoolean(enabled)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(shape)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changedLong(color)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.changedLong(contentColor)) 131072 else 65536
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if (composer.changed(null)) 1048576 else 524288
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (composer.changedFloat(tonalElevation)) 8388608 else 4194304
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or if (composer.changed(interactionSource)) 67108864 else 33554432
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 536870912 else 268435456
            }
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val providedValues = arrayOfNulls<ProvidedValue>(2)
                val absoluteElevationLocal = ElevationLocals.localAbsoluteTonalElevation
                // The elevation and content colour are provided to children exactly as in Surface;
                // the click handler, enabled flag and interaction source are passed into the
                // content lambda.
                val absoluteElevation = (composer.consume(absoluteElevationLocal) as Dp).value + tonalElevation
                providedValues[0] = ContentColors.localContentColor.provides(Color2(contentColor))
                providedValues[1] = absoluteElevationLocal.provides(Dp(absoluteElevation))
                Effects.provideLocals(
                    providedValues,
                    ComposableLambdas.rememberComposableLambda(
                        -1766606150,
                        ClickableSurfaceContent(modifier, shape, color, absoluteElevation, tonalElevation, interactionSource, enabled, onClick, content),
                        composer
                    ),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClickableSurfaceRestarter(
                    onClick, modifier, enabled, shape, color, contentColor, tonalElevation, interactionSource, content, changed
                )
            }
        }

        @JvmStatic
        fun containsPosition(boundsNode: BoundsNode, position: Long): Boolean {
            // Returns false unless both the node and its outer coordinator's tail are attached.
            // The root offset and position pack float x in the high 32 bits and float y in the low
            // 32, while size packs whole-number width and height the same way. Edges count as
            // inside: a node at 10, 20 with size 100 by 50 contains x from 10 to 110 and y from 20
            // to 70.
            if (boundsNode.node.isAttached) {
                val coordinator = NodeUtils.requireLayoutNode(boundsNode).nodes.outerCoordinator as NodeCoordinator
                if (coordinator.tail.isAttached) {
                    val rootOffset = coordinator.localToRoot(0L)
                    val left = java.lang.Float.intBitsToFloat((rootOffset shr 32).toInt())
                    val top = java.lang.Float.intBitsToFloat((rootOffset and 0xffffffffL).toInt())
                    val size = boundsNode.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // android.support.v4.media.session.a_2.O is applied first, then
        // androidx.compose.foundation.a_2.b with color and shape, and the result is clipped to the
        // same shape.
        @JvmStatic
        fun surfaceModifier(elevation: Float, color: Long, modifier: Modifier2, shape: Shape): Modifier2 =
            ClipModifiers.clip(
                androidx.compose.foundation.a_2.b(
                    android.support.v4.media.session.a_2.O(modifier, elevation, shape, 0L, 0L, 24).then(ModifierCompanion.INSTANCE),
                    color,
                    shape
                ),
                shape
            )

        @JvmStatic
        fun surfaceColorAtElevation(color: Long, elevationOverlay: ElevationOverlay?, elevation: Float, composer: Composer): Long {
            var surfaceColor = color
            val colorSchemeLocal = ColorSchemes.localColorScheme
            // Only a colour equal to the scheme's surface colour, with a non-null overlay, is
            // tinted; any other colour is returned unchanged. Both paths open replace groups, so
            // the composer sees a matching structure either way.
            if (Color2.sameColor(surfaceColor, (composer.consume(colorSchemeLocal) as ColorScheme).getSurface()) && elevationOverlay != null) {
                composer.startReplaceGroup(-1124594614)
                composer.startReplaceGroup(-1687113661)
                val colorScheme = composer.consume(colorSchemeLocal) as ColorScheme
                // Tinting also needs a positive elevation and an overlay that the scheme has not
                // disabled. Example: elevation 3 gives ln 4 ≈ 1.386, times 4.5 plus 2 ≈ 8.24, so
                // the content colour at alpha ≈ 0.082 is composited over the surface.
                if (java.lang.Float.compare(elevation, 0f) > 0 && !colorScheme.isOverlayDisabled()) {
                    composer.startReplaceGroup(-1095579370)
                    ElevationLocals.localTonalElevationEnabled
                    // Overlay alpha grows logarithmically with the elevation
                    val alpha = (Math.log((elevation + 1).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f
                    surfaceColor = Graphics.compositeOver(
                        Color2.withAlpha(alpha, ColorSchemes.contentColorFor(surfaceColor, composer)),
                        surfaceColor
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1095440862)
                    composer.end(false)
                }
                composer.end(false)
                composer.end(false)
                return surfaceColor
            }
            composer.startReplaceGroup(-1124526507)
            composer.end(false)
            return surfaceColor
        }

        @JvmStatic
        fun appendPattern(target: BooleanArray, pos: Int, pattern: IntArray, startColor: Boolean): Int {
            // Writes alternating runs into target starting at pos, flipping the colour after each
            // run, and returns the total width written. Example: pattern [2, 1] from pos 0 with
            // startColor true sets indexes 0 and 1 to true and index 2 to false, and returns 3.
            // target must have room for the whole pattern from pos, or the write throws
            // ArrayIndexOutOfBoundsException.
            var color = startColor
            var position = pos
            var numAdded = 0
            for (len in pattern) {
                var j = 0
                while (j < len) {
                    target[position] = color
                    j++
                    position++
                }
                numAdded += len
                color = !color
            }
            return numAdded
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: Function1<ClassSerialDescriptorBuilder, Unit>
        ): SerialDescriptorImpl {
            // Blank names and the CLASS kind are rejected with IllegalArgumentException before the
            // builder lambda runs. The element count passed on is the number of element names the
            // lambda registered.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind.equals(StructureKind.CLASS)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = ClassSerialDescriptorBuilder(serialName)
            builder.invoke(descriptorBuilder)
            return SerialDescriptorImpl(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeBytes(data: ByteArray, position: Int, output: d_2): Int {
            // The length is checked against the whole array size, not a caller limit. A zero
            // length stores the shared ByteString.EMPTY and returns pos unchanged; any other
            // length copies the bytes into a new ByteString. Example: prefix 3 at index 0 copies
            // indexes 1 to 3 and returns 4.
            val pos = decodeVarint32(data, position, output)
            val length = output.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length > data.size - pos) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            if (length == 0) {
                output.c = ByteString.EMPTY
                return pos
            }
            output.c = ByteString.copyFrom(data, pos, length)
            return pos + length
        }

        @JvmStatic
        fun decodeFixed32(data: ByteArray, position: Int): Int {
            // Little-endian: the first byte is the least significant. Example: bytes 01 02 00 00
            // give 0x0201, which is 513. Each byte is masked with 0xff so sign extension cannot
            // reach the higher bits.
            val low = (data[position].toInt() and 0xff) or
                ((data[position + 1].toInt() and 0xff) shl 8) or
                ((data[position + 2].toInt() and 0xff) shl 16)
            return ((data[position + 3].toInt() and 0xff) shl 24) or low
        }

        @JvmStatic
        fun decodeFixed64(data: ByteArray, position: Int): Long {
            // Same little-endian assembly over eight bytes into a Long; a set top bit in the last
            // byte gives a negative result.
            val low = (data[position].toLong() and 0xffL) or
                ((data[position + 1].toLong() and 0xffL) shl 8) or
                ((data[position + 2].toLong() and 0xffL) shl 16) or
                ((data[position + 3].toLong() and 0xffL) shl 24) or
                ((data[position + 4].toLong() and 0xffL) shl 32) or
                ((data[position + 5].toLong() and 0xffL) shl 40) or
                ((data[position + 6].toLong() and 0xffL) shl 48)
            return ((data[position + 7].toLong() and 0xffL) shl 56) or low
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeMessageList(
            schema: Schema<Any?>,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: C_2<Any?>,
            output: d_2
        ): Int {
            // Each element is a fresh instance parsed from a length-delimited block, made
            // immutable, appended to list and left in output.c. Tag peeking works as in
            // parseRepeatedInt32: a different tag stops the loop, and that tag's start index is
            // returned.
            val first = schema.newInstance()
            var pos = parseLengthDelimited(first, schema, data, position, limit, output)
            schema.makeImmutable(first)
            output.c = first
            list.add(first)
            while (pos < limit) {
                val nextFieldStart = decodeVarint32(data, pos, output)
                if (tag != output.a) {
                    break
                }
                val message = schema.newInstance()
                pos = parseLengthDelimited(message, schema, data, nextFieldStart, limit, output)
                schema.makeImmutable(message)
                output.c = message
                list.add(message)
            }
            return pos
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: UnknownFieldSetLite,
            output: d_2
        ): Int {
            var pos = position
            // A field number of zero (the tag shifted right by three) is invalid. The low three
            // bits select the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 start
            // group, 5 fixed 32-bit. Type 4 and the unused values throw invalidTag.
            if (tag ushr 3 == 0) {
                throw InvalidProtocolBufferException.invalidTag()
            }
            when (tag and 7) {
                0 -> {
                    // Varint fields go through the 64-bit reader and are stored as Long values, so
                    // values above the Int range are kept.
                    val next = decodeVarint64(data, pos, output)
                    unknownFields.storeField(tag, output.b)
                    return next
                }
                1 -> {
                    unknownFields.storeField(tag, decodeFixed64(data, pos))
                    pos += 8
                    return pos
                }
                2 -> {
                    val start = decodeVarint32(data, pos, output)
                    val length = output.a
                    if (length < 0) {
                        throw InvalidProtocolBufferException.negativeSize()
                    }
                    if (length > data.size - start) {
                        throw InvalidProtocolBufferException.truncatedMessage()
                    }
                    if (length == 0) {
                        // An empty length-delimited field stores the shared empty ByteString
                        // without copying anything.
                        unknownFields.storeField(tag, ByteString.EMPTY)
                    } else {
                        unknownFields.storeField(tag, ByteString.copyFrom(data, start, length))
                    }
                    return start + length
                }
                3 -> {
                    val child = UnknownFieldSetLite.newInstance()
                    // The matching end tag keeps the field number and sets wire type 4: tag 0x0B
                    // (field 1, start group) expects 0x0C. Nested fields are read recursively into
                    // a child set, and output.d counts the depth with the same limit of 100.
                    val endGroup = (tag and 7.inv()) or 4
                    if (++output.d >= 100) {
                        throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    }
                    var lastTag = 0
                    while (pos < limit) {
                        pos = decodeVarint32(data, pos, output)
                        lastTag = output.a
                        if (lastTag == endGroup) {
                            break
                        }
                        pos = decodeUnknownField(lastTag, data, pos, limit, child, output)
                    }
                    output.d--
                    if (pos > limit || lastTag != endGroup) {
                        throw InvalidProtocolBufferException.parseFailure()
                    }
                    unknownFields.storeField(tag, child)
                    return pos
                }
                5 -> {
                    unknownFields.storeField(tag, decodeFixed32(data, pos))
                    pos += 4
                    return pos
                }
                else -> throw InvalidProtocolBufferException.invalidTag()
            }
        }

        // The arguments are reordered for the constructor: factoryProducer, which may be null,
        // comes before extrasProducer. The fragment argument is not used.
        @JvmStatic
        fun createViewModelLazy(
            fragment: Fragment,
            viewModelClass: kotlin.jvm.internal.i_2,
            storeProducer: Function0<*>,
            extrasProducer: Function0<*>,
            factoryProducer: Function0<*>?
        ): ViewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }
}
