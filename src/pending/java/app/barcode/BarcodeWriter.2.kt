// More of class app.barcode.BarcodeWriter (companion members), moved out of the start closure verbatim: lowered
// app composables and helpers (price text, resource and centered sections, calendar row, input field,
// conditional container, text size params) that only files in src/pending/java call. Move them back into
// BarcodeWriter.kt with their callers.
package app.barcode

        @JvmStatic
        fun computeSizeParams(layout: androidx.compose.foundation.layout.c_2): TextSizeParams {
            val availWidthDp = Constraints.maxWidth(layout.b).toFloat()
            val availHeightDp = Constraints.maxHeight(layout.b).toFloat()

            // The ideal height is the smaller of the height and width / 0.625, so the ratio below
            // is never under 0.8. A zero ideal falls back to 0.8 to avoid dividing by zero.
            val ideal = Math.min(availHeightDp, availWidthDp / 0.625f)
            val compactScale =
                if (ideal == 0f) 0.8f else (RangeUtils.coerceIn(availHeightDp / (ideal / 4 * 5), FloatRange(0.8f, 1f)) as Number).toFloat()

            // Example: width 300 and height 500 give ideal 480 and scale 500 / 600 ≈ 0.833. That
            // makes scaledHeight about 104.2, with results 34.2 and 29.2. Width 200 and height 400
            // give scale 1.0, 55 and 50.
            val scaledHeight = 125 * compactScale
            val attr3dp = scaledHeight - 70
            val attr4dp = scaledHeight - 75

            return TextSizeParams(if (attr3dp < 0f) 0f else attr3dp, if (!(attr4dp < 0f)) attr4dp else 0f, compactScale)
        }

        @JvmStatic
        fun buildPriceText(type: SubtitleHelper, item: SkuInfoWrapper, composer: Composer): AnnotatedString {
            val text: String
            when (type.ordinal) {
                0 -> {
                    // Even the empty text opens and closes a group, so every ordinal produces a
                    // balanced group structure.
                    composer.startReplaceGroup(-240245282)
                    composer.end(false)
                    text = ""
                }
                1, 2 -> {
                    composer.startReplaceGroup(-241153053)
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
                    text = StringResources.stringResourceWithArgs(2131953694, arrayOf<Any?>(50), composer)
                    composer.end(false)
                }
                4 -> text = strings.StringGroups.stringResourceInGroup(composer, -240730523, 2131951858, composer, false)
                5 -> text = strings.StringGroups.stringResourceInGroup(composer, -240613281, 2131951845, composer, false)
                6 -> {
                    composer.startReplaceGroup(-240487049)
                    val rate = item.skuInfo
                    val basePrice = item.referenceSkuInfo.price
                    check(basePrice > 0f)
                    // Percent off the reference price. Price 30 against 60 gives 50. The check
                    // throws IllegalStateException when the reference price is not positive, so it
                    // never divides by zero.
                    val percent = (1 - rate.price / basePrice) * 100
                    text = StringResources.stringResourceWithArgs(2131953694, arrayOf<Any?>(MathUtils.roundToInt(percent)), composer)
                    composer.end(false)
                }
                else -> throw j_2.s(composer, 1931880134, false)
            }

            val ordinal = type.ordinal
            // The size argument is 10 for ordinal 2, 16 for ordinals 3 and 6, and 12 for all
            // others.
            val fontSize = if (ordinal != 2) {
                if (ordinal != 3 && ordinal != 6) f_2.M(12) else f_2.M(16)
            } else {
                f_2.M(10)
            }

            val builder = AnnotatedStringBuilder()
            val styleIndex = builder.pushStyle(SpanStyle(0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533))
            // pop runs in finally so the pushed style is removed even if append throws.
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
            // 0x93 covers bit 0 and the middle bit of three slots (modifier and the two click
            // handlers). The body runs unless all three are unchanged or static, or when bit 0
            // forces it.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The video height factor, its vertical offset, its file and its placeholder all
                // switch together on the same isShort check.
                val compHeightScale = if (BrandingInfo.INSTANCE.isShort()) 0.9213115f else 0.722365f
                val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val boxPolicy = BoxKt.boxMeasurePolicy(AlignmentConstants.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val materializedBox = ComposeLayout.materialize(boxModifier, composer)
                val nodeConstructor = NodeSetters.constructor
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
                // The key hash is written on insert, or when it differs from the remembered value,
                // so an unchanged node skips the setter.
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
                // These two calls close the column node first and then the box node, in the
                // reverse of their start order.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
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
                // The graph builder is rebuilt only when scaffoldState or navController is a
                // different instance. "GuideHome" is the start destination.
                val keysChanged = composer.changedInstance(scaffoldState) or composer.changedInstance(navController)
                var graphBuilder = composer.rememberedValue()
                if (keysChanged || graphBuilder === ComposerEmpty.EMPTY) {
                    graphBuilder = NavGraphSetup(19, scaffoldState, navController)
                    composer.updateRememberedValue(graphBuilder)
                }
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
            var reminderShown = hasReminder
            var bit = isBit
            composer.startRestartGroup(702962318)
            // Bits of defaults pick which arguments fall back: 1 is the modifier, 0x20 the
            // reminder flag (false), 0x40 the bit flag (false) and 0x80 the focus requester (a
            // remembered new one).
            val defaultModifier = defaults and 1
            var dirty = (if (defaultModifier != 0) changed or 6 else changed or (if (composer.changed(modifier)) 4 else 2)) or
                (if (composer.changed(dateText)) 32 else 16) or
                (if (composer.changed(timeText)) 256 else 128) or
                (if (composer.changed(icon)) 2048 else 1024)
            val defaultReminder = defaults and 0x20
            if (defaultReminder != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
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
                    rowModifier = if (defaultModifier != 0) ModifierCompanion.INSTANCE else modifier
                    if (defaultReminder != 0) {
                        reminderShown = false
                    }
                    if (defaultBit != 0) {
                        bit = false
                    }
                    if (defaultState != 0) {
                        var requester = composer.rememberedValue()
                        if (requester === empty) {
                            requester = FocusRequester()
                            composer.updateRememberedValue(requester)
                        }
                        modal = requester as FocusRequester
                    }
                }
                composer.endDefaults()
                // Size changes of the row are animated with a 200 ms linear tween.
                val animatedModifier = androidx.compose.animation.c_2.a(
                    androidx.compose.foundation.layout.d_2.d(rowModifier, 1.0f),
                    AnimationSpecs.tween(200, 2, Easings.linear),
                    2
                )
                ConstraintLayoutHelpers.startConstraintLayout(-1003410150, 212064437, composer, false)
                val density = composer.consume(CompositionLocals.localDensity) as Density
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
                // The measure policy is rebuilt only when the measurer instance changes. The
                // constant passed to changedInt never changes, so it never triggers a rebuild.
                val policyChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                var policyValue = composer.rememberedValue()
                if (policyChanged || policyValue === empty) {
                    policyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 23)
                    composer.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as MeasurePolicy
                var invalidatorValue = composer.rememberedValue()
                if (invalidatorValue === empty) {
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
                // The restart block receives the resolved values, so defaulted arguments keep what
                // they were given on the first run.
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
            composer.startRestartGroup(738432317)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(text)) 32 else 16) or
                (if (composer.changedInstance(onValueChange)) 256 else 128) or
                (if (composer.changed(keyboardOptions)) 2048 else 1024) or
                (if (composer.changedBoolean(useTextFieldValue)) 16384 else 8192) or
                (if (composer.changed(visualTransformation)) 1048576 else 524288)
            val callbackKeyChanged = 1
            // 0x92493 covers bit 0 and the middle bit of seven slots. Equality with 599186
            // (0x92492) means none of those arguments changed.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val focusManager = composer.consume(CompositionLocals.localFocusManager) as FocusManager
                val empty = ComposerEmpty.EMPTY
                // The two branches use different group keys, so switching useTextFieldValue never
                // reads remembered values stored by the other branch.
                if (useTextFieldValue) {
                    composer.startReplaceGroup(-184882662)
                    val length = text.length
                    // The text is wrapped with the selection collapsed at its end, so the cursor
                    // sits after the last character.
                    val value = TextFieldValue(text, TextRanges.textRange(length, length), 4)
                    val style = TextStyle.create(TextColors.primary, 0L, f_2.M(16), null, 0L, null, 0, f_2.M(22), null, null, null, 16646141)
                    val containerColor = Graphics.rgba(14, 22, 24, 255)
                    val cursorColor = Graphics.rgba(126, 76, 238, 255)
                    val clearColor = Color2.clear
                    val colors = TextFieldDefaults.colors(containerColor, 0L, clearColor, cursorColor, clearColor, clearColor, clearColor, clearColor, composer, 2096658)
                    val options = KeyboardOptions.copyWithImeAction(keyboardOptions, 7, 119)
                    val focusManagerChanged = composer.changedInstance(focusManager)
                    var focusAction = composer.rememberedValue()
                    if (focusManagerChanged || focusAction === empty) {
                        focusAction = FocusActionLambda(focusManager, 3)
                        composer.updateRememberedValue(focusAction)
                    }
                    val onDone = focusAction as Function1<*, *>
                    val actions = KeyboardActions(62, onDone)
                    // The wrapped value callback is rebuilt only when the onValueChange slot reads
                    // 256, meaning it changed.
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
            val dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // dirty and 0x7e forwards the visible and content slots. Bit 0 is dropped.
                SerialKind.conditionalContent(visible, content, composer, dirty and 0x7e)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ConditionalContainerRestarter(visible, content, changed)
            }
        }

