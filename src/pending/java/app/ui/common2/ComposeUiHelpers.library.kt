// Members of app/ui/common2/ComposeUiHelpers.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: androidx.core TypefaceCompatBaseImpl (font methods),
// kotlin.time Duration internals (raw duration, ISO parse, unit conversion), androidx.activity enableEdgeToEdge
// and OnBackPressedDispatcher.addCallback, the Facebook SDK codeless view-path matcher, Room schema readers
// (foreign keys, index_xinfo), Compose runtime Operations slots, Compose foundation Image, navigation-compose
// NavHost, Compose ui packFloats, concurrent-futures ListenableFuture.await, ConstraintLayout-compose node
// binding, collectIsPressedAsState, and an analytics SDK's JSON property readers. Callers use the real APIs.
package app.ui.common2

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
        // Returns null when there is no temp file, when the copy fails, or when Typeface throws a
        // RuntimeException. The temp file is deleted on every path, including success.
        val file = TypefaceFiles.getTempFile(context) ?: return null
        try {
            if (!TypefaceFiles.copyToFile(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    open fun findBestMatch(fonts: Array<FontInfo>, style: Int): FontInfo? {
        StyleSelector(9)
        // Bit 1 (Typeface.BOLD) sets the target weight to 700, otherwise 400; bit 2 is
        // Typeface.ITALIC.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double and an italic mismatch adds 1, so any weight gap
            // outranks italics. For a bold upright request, 700 italic scores 1 and 600 upright
            // scores 200.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.italic == italic) 0 else 1)
            // The strict comparison keeps the first of equally scored fonts; an empty array gives
            // null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    open fun createFromFontInfoWithFallback(context: Context, list: List<*>, style: Int): Typeface? {
        // Always throws here; only an overriding subclass can serve this call.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

        @JvmStatic
        fun Long.toRawInfiniteDuration(): Long {
            Duration.COMPANION
            DurationJvm.marker
            // Raw duration form: the value moves into the upper 63 bits and the low bit 1 marks it
            // as milliseconds, so 5 ms becomes (5 shl 1) + 1 = 11. The input must already be
            // clamped to ±(2^62 − 1), or the shift loses the sign bit.
            return (this shl 1) + 1L
        }

        @JvmStatic
        fun Long.getMilliseconds(): Long {
            // ±4611686018426 ms times 1,000,000 still fits the nanosecond range, so these values
            // are kept exactly in nanoseconds: 1500 ms becomes 1,500,000,000 ns. Larger values are
            // clamped to ±(2^62 − 1) ms and kept in milliseconds.
            if (-4611686018426L <= this && this < 4611686018427L) {
                return (this * 1000000).getNanoseconds()
            }
            return Ranges.coerceIn(this, -4611686018427387903L, 4611686018427387903L).toRawInfiniteDuration()
        }

        @JvmStatic
        fun Long.getNanoseconds(): Long {
            Duration.COMPANION
            DurationJvm.marker
            // A low bit of 0 marks a nanosecond count, so 1,500,000,000 ns is stored as
            // 3,000,000,000. The input must lie within ±4611686018426999999, or the shift
            // overflows.
            return this shl 1
        }

        @JvmStatic
        fun BaseComponentActivity.setSystemBarsStyle() {
            val detectDarkMode = DarkModeDetector.INSTANCE
            val statusBarStyle = SystemBarStyle()
            val navigationBarStyle = SystemBarStyle()
            EdgeToEdgeDefaults.defaultScrim
            val decorView = window.decorView
            // Both bars read the same detector on the same resources, so they always agree on dark
            // mode.
            val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
            val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
            val sdk = Build.VERSION.SDK_INT
            // API 30 and up, API 29 and older versions each get their own edge-to-edge
            // implementation.
            val impl: EdgeToEdgeBase = if (sdk >= 30) {
                EdgeToEdgeApi30()
            } else if (sdk >= 29) {
                EdgeToEdgeApi29()
            } else {
                EdgeToEdgeBase()
            }
            impl.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
            // The display cutout mode is adjusted after setUp, on the same window.
            impl.adjustLayoutInDisplayCutoutMode(window)
        }

        /** Collects the views under [view] that match [path], starting at path element [index]. */
        @JvmStatic
        fun findViewsByPath(view: View?, path: List<*>, index: Int, childIndex: Int, mapKey: String): ArrayList<MatchedView> {
            // Each result carries a key that appends this view's visible-child position to the
            // parent's key. Starting with mapKey "r" and childIndex 0 gives "r.0", and that view's
            // third visible child gets "r.0.2".
            val key = "$mapKey.$childIndex"
            val result = ArrayList<MatchedView>()
            if (view != null) {
                // Once past the end of path, every visible view is collected and its children are
                // still visited. A match on the last component therefore returns that view plus
                // its whole visible subtree.
                if (index >= path.size) {
                    result.add(MatchedView(view, key))
                } else {
                    val component = path[index] as PathComponent
                    val className = component.className
                    // ".." tries the next component on each visible sibling, this view included,
                    // with positions counted within the parent. It returns without descending into
                    // this view's own children.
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
                    // "." matches the current view and stops. Later components are not tried and
                    // children are not visited, even when "." is not the last component.
                    if (className == ".") {
                        result.add(MatchedView(view, key))
                        return result
                    }
                    val componentIndex = component.index
                    val bitmask = component.matchBitmask
                    // An index of -1 matches any position. Otherwise the index must equal the
                    // view's position among its visible siblings, not among all children.
                    if (componentIndex != -1 && childIndex != componentIndex) {
                        return result
                    }
                    // A name containing "android." also matches any class whose simple name equals
                    // the last dotted segment. Any other name must equal the canonical class name
                    // exactly.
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
                    // matchBitmask bits: 1 id, 2 text, 4 tag, 8 content description, 0x10 hint.
                    // Every enabled check must pass.
                    if ((bitmask and 1) > 0 && component.id != view.id) {
                        return result
                    }
                    if ((bitmask and 2) > 0) {
                        val expected = component.text
                        val text = ViewText.getTextOfView(view)
                        val hashed = HashUtils.toHex(HashUtils.digest(text))
                        // The expected value may be the plain text or the hex digest of it; either
                        // form matches.
                        if (expected != text && expected != hashed) {
                            return result
                        }
                    }
                    var tag = ""
                    if ((bitmask and 8) > 0) {
                        val expected = component.description
                        // A null content description is compared as "", and so is a null tag
                        // below.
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
                    // A view is reported only at the last component. A match on an earlier
                    // component only allows the search to go one level deeper.
                    if (index == path.size - 1) {
                        result.add(MatchedView(view, key))
                    }
                }
                // Children are tried with index + 1, so each component matches exactly one tree
                // level and levels cannot be skipped.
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
            val start = if (length > 0 && "+-".contains(this[0])) 1 else 0
            // Only strings with more than 16 characters after the sign can take the clamp. Such a
            // string is clamped when it is all digits and more than 16 digits remain after the
            // leading zeros. "00000000000000000012" still parses to 12, but "12345678901234567"
            // returns Long.MAX_VALUE even though it fits in a Long. For the duration parser this
            // gives the same result: 10^16 seconds is already 10^19 ms, past the ±(2^62 − 1) ms
            // clamp.
            if (length - start > 16) {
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
                if (allDigits && length - firstNonZero > 16) {
                    // Only a leading '-' gives MIN_VALUE; a leading '+' or no sign gives
                    // MAX_VALUE.
                    return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // '+' is stripped only when a digit follows, so "+" alone and "+-1" still reach toLong
            // and fail there.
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
            val keys = buildList {
                while (statement.step()) {
                    val id = statement.getLong(idColumn).toInt()
                    val seq = statement.getLong(seqColumn).toInt()
                    val from = statement.getText(fromColumn)
                    val to = statement.getText(toColumn)
                    add(ForeignKeySequence(from, id, seq, to))
                }
            }
            // Sorting by ForeignKeySequence's order makes the result independent of row order.
            return keys.sorted()
        }

        @JvmStatic
        fun readIndexInfo(connection: Connection, name: String, unique: Boolean): TableIndex? {
            val statement = connection.prepare("PRAGMA index_xinfo(`$name`)")
            // use closes the statement on every path, including the early null return.
            statement.use {
                val seqnoColumn = com.bumptech.glide.f_2.p(statement, "seqno")
                val cidColumn = com.bumptech.glide.f_2.p(statement, "cid")
                val nameColumn = com.bumptech.glide.f_2.p(statement, "name")
                val descColumn = com.bumptech.glide.f_2.p(statement, "desc")
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    return null
                }
                val columns = LinkedHashMap<Int, String>()
                val orders = LinkedHashMap<Int, String>()
                while (statement.step()) {
                    // In index_xinfo, cid −1 is the rowid and −2 an expression. Both are skipped,
                    // so only named table columns remain.
                    if (statement.getLong(cidColumn).toInt() < 0) {
                        continue
                    }
                    val seq = statement.getLong(seqnoColumn).toInt()
                    val column = statement.getText(nameColumn)
                    val order = if (statement.getLong(descColumn) > 0L) "DESC" else "ASC"
                    // Both maps are filled from the same rows, so they share one key set of seqno
                    // values.
                    columns[seq] = column
                    orders[seq] = order
                }
                val columnList = columns.entries.sortedWith(KeyComparator(17)).map { it.value }.toList()
                val orderList = orders.entries.sortedWith(KeyComparator(18)).map { it.value }.toList()
                return TableIndex(name, unique, columnList, orderList)
            }
        }

        @JvmStatic
        fun setTopSlot(operations: Operations, offset: Int, value: Any?) {
            // The last operation's object arguments sit at the tail of objectArgs, and offset
            // counts from its first one. With objectArgsSize 10 and a last op holding 3 objects,
            // base is 7 and offset 1 writes objectArgs[8]. At least one operation must exist, and
            // offset must be below its object count.
            operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects + offset] = value
        }

        @JvmStatic
        fun setTwoSlots(operations: Operations, offset: Int, value: Any?, offset2: Int, value2: Any?) {
            // Both offsets are relative to the same base: the first object argument of the last
            // operation.
            val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
            val args = operations.objectArgs
            args[offset + base] = value
            args[base + offset2] = value2
        }

        @JvmStatic
        fun durationOfIntUnit(amount: Int, unit: DurationUnit): Long {
            if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                // For seconds and any smaller unit, an Int amount cannot leave the nanosecond
                // range. Int.MAX_VALUE seconds is about 2.1e18 ns, below 4.6e18, so this
                // conversion is exact. Larger units go through the range check in
                // durationOfLongUnit.
                return DurationUnits.convertOverflow(amount.toLong(), unit, DurationUnit.NANOSECONDS).getNanoseconds()
            }
            return durationOfLongUnit(amount.toLong(), unit)
        }

        @JvmStatic
        fun durationOfLongUnit(amount: Long, unit: DurationUnit): Long {
            val nanos = DurationUnit.NANOSECONDS
            // maxInUnit is the largest nanosecond-form duration expressed in unit. That is about
            // 4,611,686,018 for SECONDS and 1,281,023 for HOURS. Inside that bound the amount is
            // stored exactly, so 2 HOURS becomes 7,200,000,000,000 ns.
            val maxInUnit = DurationUnits.convertOverflow(4611686018426999999L, nanos, unit)
            if (-maxInUnit <= amount && amount <= maxInUnit) {
                return DurationUnits.convertOverflow(amount, unit, nanos).getNanoseconds()
            }
            // Amounts outside the nanosecond range go through milliseconds and are clamped to
            // ±(2^62 − 1) ms. Sub-millisecond precision is lost, but the sign and the magnitude
            // within the clamp are kept.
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
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            // defaults bits: 4 modifier, 8 alignment (center), 0x10 contentScale (fit), 0x20 alpha
            // (1.0), 0x40 colorFilter (none). Callers passing 120 (8|0x10|0x20|0x40) get center,
            // fit, alpha 1.0 and no filter whatever they pass. The 0.0f alpha and null scale in
            // those calls are therefore ignored.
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
                // Semantics are attached only for a non-null description. The two branches use
                // distinct group keys, so switching between null and non-null replaces the group.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1899234820)
                    // The semantics block is rebuilt only when bits 4–6 show contentDescription as
                    // changed (value 32).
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
                // The node is clipped to its bounds before the painter draws, so a cropped painter
                // cannot draw outside the node.
                val painted = androidx.compose.ui.draw.a_2.d(
                    ClipModifiers.clipToBounds(actualModifier.then(semanticsModifier)),
                    painter, actualAlignment, actualScale, actualAlpha, actualFilter, 2,
                )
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
                // When skipped, the restart block gets the arguments as passed. The defaults bits
                // travel with it, so defaults are applied again on the next run.
                actualScale = contentScale
                actualFilter = colorFilter
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ImageRestart(
                    painter, contentDescription, actualModifier, actualAlignment, actualScale, actualAlpha,
                    actualFilter, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun VectorImage(vector: ImageVector, modifier: Modifier, composer: ComposerImpl) {
            val center = Alignments.center
            PainterImage(
                VectorPainters.rememberVectorPainter(vector, composer), null, modifier, center,
                ContentScales.crop, 1.0f, null, composer, 24632, 0,
            )
        }

        @JvmStatic
        fun BitmapImage(bitmap: ImageBitmap, modifier: Modifier, contentScale: ContentScale, composer: ComposerImpl) {
            val center = Alignments.center
            val bitmapChanged = composer.changed(bitmap)
            var painter = composer.rememberedValue()
            // The painter is recreated only when bitmap changes.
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
            // The body is skipped only when all nine argument slots are flagged unchanged and the
            // composer is skipping.
            if ((dirty and 0x2492493) == 38347922 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
                // Throws if no ViewModelStoreOwner is available from composition.
                val storeOwner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
                navController.setViewModelStore(storeOwner.viewModelStore)
                val impl = navController.impl
                val provider = impl.navigatorProvider
                // The graph is set on every composition that reaches this point.
                impl.setGraph(graph, null)
                val navigator = provider.getNavigator("composable")
                val composeNavigator = if (navigator is ComposeNavigator) navigator else null
                // Without a ComposeNavigator registered as "composable", nothing is drawn. Every
                // exit path calls endRestartGroup exactly once.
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
                val backEnabled = (backStack.value as List<*>).size > 1
                val backInvalid = composer.changed(backStack) or composer.changedInstance(composeNavigator)
                var backBlock = composer.rememberedValue()
                if (backInvalid || backBlock === empty) {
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
                ComposeRuntime.disposableEffect(lifecycleOwner, lifecycleBlock as Function1<Any?, Any?>, composer)
                val saveableStateHolder = SaveableStates.rememberHolder(composer)
                val allVisibleEntries = ComposeRuntime.collectAsState(impl.visibleEntries, composer, 0)
                var rememberedVisible = composer.rememberedValue()
                if (rememberedVisible === empty) {
                    rememberedVisible = ComposeRuntime.derivedStateOf(VisibleEntries(allVisibleEntries, 3))
                    composer.updateRememberedValue(rememberedVisible)
                }
                val visibleEntries = rememberedVisible as State
                // The current entry is the last visible one. With none visible, an empty group is
                // emitted and no transition runs.
                val currentEntry = (visibleEntries.value as List<*>).lastOrNull() as NavBackStackEntry?
                var rememberedZIndices = composer.rememberedValue()
                if (rememberedZIndices === empty) {
                    ObjectFloatMaps.capacityHint
                    rememberedZIndices = ObjectFloatMap(6)
                    composer.updateRememberedValue(rememberedZIndices)
                }
                val zIndices = rememberedZIndices as ObjectFloatMap
                if (currentEntry != null) {
                    composer.startReplaceGroup(-1797897781)
                    // The enter selector is rebuilt when the navigator changes or when
                    // enterTransition or popEnterTransition is flagged or found changed.
                    val enterInvalid = composer.changedInstance(composeNavigator) or
                        ((((0x380000 and dirty) xor 0x180000) > 1048576 && composer.changed(popEnterTransition)) ||
                            (dirty and 0x180000) == 1048576) or
                        ((0xe000 and dirty) == 16384)
                    var enterBlock = composer.rememberedValue()
                    if (enterInvalid || enterBlock === empty) {
                        val selector = TransitionSelector(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 1)
                        composer.updateRememberedValue(selector)
                        enterBlock = selector
                    }
                    val finalEnter = enterBlock as Function1<*, *>
                    // The same rule applies to the exit selector, using exitTransition and
                    // popExitTransition.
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
                    ComposeRuntime.disposableEffect(visibleKey, visibleBlock as Function1<Any?, Any?>, composer)
                    var rememberedState = composer.rememberedValue()
                    // TransitionState is created once from the first current entry. Later entries
                    // reach it through the effects below, not by creating it again.
                    if (rememberedState === empty) {
                        rememberedState = TransitionState(currentEntry)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val transitionState = rememberedState as TransitionState
                    val transition = Transitions.updateTransition(transitionState, "entry", composer, 56)
                    // During predictive back the transition seeks with the gesture progress, and
                    // the effect is keyed on the progress value. Otherwise it animates to
                    // currentEntry.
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
                    // The settle effect is keyed on the pair of current and target states.
                    ComposeRuntime.launchedEffectPair(currentState, targetState, settleBlock as Function2<Any?, Any?, Any?>, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1790256870)
                    composer.end(false)
                }
                val dialogNavigator = provider.getNavigator("dialog")
                val dialog = if (dialogNavigator is DialogNavigator) dialogNavigator else null
                // Without a DialogNavigator the group is ended here and nothing further is drawn.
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
            var dirty2 = dirty or 0x6c00
            // defaults bits: 0x20 enter, 0x40 exit, 0x80 popEnter (takes the resolved enter),
            // 0x100 popExit (takes the resolved exit).
            val enterDefault = defaults and 0x20
            var actualEnter = enterTransition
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
                dirty2 = dirty2 or (if ((defaults and 0x80) == 0 && composer.changedInstance(popEnterTransition)) 8388608 else 4194304)
            }
            var actualPopExit = popExitTransition
            if ((changed and 0x6000000) == 0) {
                dirty2 = dirty2 or (if ((defaults and 0x100) == 0 && composer.changedInstance(popExitTransition)) 67108864 else 33554432)
            }
            var dirty3 = dirty2 or 0x30000000
            val builderDirty = if (composer.changedInstance(builder)) 4 else 2
            val actualAlignment: Alignment
            if ((dirty3 and 0x12492493) == 306783378 && (builderDirty and 3) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
                actualAlignment = contentAlignment
            } else {
                composer.startDefaults()
                val empty = ComposerCompanion.EMPTY
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        // Defaulted pop transitions have their change bits cleared, since their
                        // value comes from enter and exit.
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
                        actualPopEnter = actualEnter
                    }
                    if ((defaults and 0x100) != 0) {
                        dirty3 = dirty3 and 0xf1ffffff.toInt()
                        actualPopExit = actualExit
                    }
                    actualAlignment = topStart
                }
                composer.endDefaults()
                val graphInvalid = ((dirty3 and 0x70) == 32) or ((dirty3 and 0xe000) == 16384) or ((builderDirty and 0xe) == 4)
                var rememberedGraph = composer.rememberedValue()
                // The graph is built by running builder against a fresh NavGraphBuilder, but only
                // on first composition or when the flags show a change. Otherwise the remembered
                // graph is reused and builder does not run.
                if (graphInvalid || rememberedGraph === empty) {
                    val provider = navController.impl.navigatorProvider
                    val graphBuilder = NavGraphBuilder(provider, route)
                    builder.invoke(graphBuilder)
                    rememberedGraph = graphBuilder.build()
                    composer.updateRememberedValue(rememberedGraph)
                }
                val graph = rememberedGraph as NavGraph
                val shifted = dirty3 shr 3
                // The flags are repacked from this function's slots into AppNavHost's slot
                // positions.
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
            val high = first.toRawBits().toLong()
            // The mask stops a negative bit pattern from sign-extending over the high half. 1.0f
            // (0x3F800000) and 2.0f (0x40000000) pack to 0x3F80000040000000, with first in the
            // upper 32 bits.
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
            val index = if (first != '+' && first != '-') 0 else 1
            val negative = index > 0 && startsWith('-')
            if (length <= index) {
                throw IllegalArgumentException("No components")
            }
            if (this[index] != 'P') {
                throw IllegalArgumentException()
            }
            var position = index + 1
            // A bare "P" or "-P" has no components and is rejected.
            if (position == length) {
                throw IllegalArgumentException()
            }
            var previousUnit: DurationUnit? = null
            // The result adds up raw durations. "PT1H30M" gives 3,600,000,000,000 +
            // 1,800,000,000,000 = 5,400,000,000,000 ns.
            var result = 0L
            var inTimePart = false
            while (position < length) {
                if (this[position] == 'T') {
                    // 'T' may appear only once and must be followed by at least one component, so
                    // "PT" and "P1DT" throw.
                    if (inTimePart || ++position == length) {
                        throw IllegalArgumentException()
                    }
                    inTimePart = true
                    continue
                }
                var end = position
                while (end < this.length) {
                    val c = this[end]
                    // A component runs over digits, '+', '-' and '.', so "PT-5M" and "PT1.5S" are
                    // read whole before their unit letter. Signs inside a component are left to
                    // parseLongClamped.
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
                val unitChar = this[position]
                position++
                val unit = if (!inTimePart) {
                    // Before 'T' only days are accepted, so "P1Y", "P1M" and "P1W" are rejected.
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
                // DurationUnit constants run from NANOSECONDS up to DAYS, so components must come
                // in strictly decreasing units. "PT1H30M" passes; "PT30M1H" and "PT1H1H" throw.
                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction, and only with a digit before the dot. ".5S"
                // and "PT1.5H" go to parseLongClamped instead and fail there with
                // NumberFormatException, itself an IllegalArgumentException.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val withWhole = Duration.plus(result, durationOfLongUnit(whole.parseLongClamped(), unit))
                    val fraction = component.substring(dotIndex)
                    // The fraction keeps its leading dot, so ".25" parses to 0.25 and adds
                    // 250,000,000 ns; "PT1.25S" totals 1,250,000,000 ns.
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
            if (negative) {
                // A leading '-' negates the whole sum, so "-PT1H30M" is minus 90 minutes.
                return Duration.negate(result)
            }
            return result
        }

        @JvmStatic
        fun OnBackPressedDispatcher.addBackPressedCallback(owner: CallbackOwner?, onBackPressed: Function1<*, Unit>): BackCallback {
            val callback = BackCallback(onBackPressed)
            // With an owner the callback is registered through addLifecycleCallback, otherwise
            // added directly; it is returned either way.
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
            val value = Extensions.optInteger(key, json)
            // When optInteger gives null the map is left as it was, including any earlier value
            // for key.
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
            // Same rule: no string value, no change to the map.
            val value = Extensions.optStringOrNull(key, json) ?: return
            PropertyTypes.INSTANCE
            map[key] = PropertyValue(value)
        }

        @JvmStatic
        fun awaitListenableFuture(future: ListenableFuture, frame: ContinuationFrame): Any? {
            try {
                // An already finished future is read without suspending. ExecutionException is
                // unwrapped, so the caller sees the original cause.
                if (future.isDone) {
                    return Uninterruptibles.getDone(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            val continuation = CancellableContinuation(1, ContinuationIntercept.intercepted(frame))
            // With a direct executor the continuation resumes on whichever thread completes the
            // future.
            future.addListener(ResumeOnDone(future, continuation, 0), DirectExecutor.INSTANCE)
            // Cancelling the coroutine runs CancelFuture on this future.
            continuation.invokeOnCancellation(CancelFuture(future, 0))
            return continuation.getResult()
        }

        @JvmStatic
        fun bindLayoutNodes(state: ConstraintState, measurables: List<*>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i] as Measurable
                var id = androidx.compose.ui.layout.a_2.a(measurable)
                if (id == null) {
                    measurable.parentData()
                    id = GeneratedId()
                }
                val reference = state.constraints(id.toString())
                // Ids with no matching reference in state are ignored.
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
            var remembered = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            // The flag starts false, and PressCollector, launched with source as key, updates it.
            if (remembered === empty) {
                remembered = ComposeRuntime.mutableStateOf(false)
                composer.updateRememberedValue(remembered)
            }
            val flag = remembered as MutableState
            var collector = composer.rememberedValue()
            if (collector === empty) {
                collector = PressCollector(source, flag, null, 0)
                composer.updateRememberedValue(collector)
            }
            ComposeRuntime.launchedEffect(source, collector as Function2<Any?, Any?, Any?>, composer)
            return flag
        }

