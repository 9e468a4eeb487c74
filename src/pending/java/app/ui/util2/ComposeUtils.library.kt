// Companion members of app/ui/util2/ComposeUtils.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: UserManager unlock check, Glance image element and
// action check, Compose scroll-capture search, bring-into-view and Constraints fitting, lifecycle awaitStarted,
// kotlinx.serialization polymorphic lookup, navigation navigator names, Firebase Performance console URL, Compose
// text selection helpers and Glide image-header type detection. Nothing in the start closure calls them.
package app.ui.util2

        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        @JvmStatic
        @Composable
        fun GlanceImage(
            provider: ImageProvider,
            modifier: GlanceModifier = GlanceModifier,
            contentScale: GlanceContentScale = GlanceContentScale.Fit
        ) {
            GlanceImageElement(provider, modifier, contentScale)
        }

        @JvmStatic
        @Composable
        fun GlanceImageElement(provider: ImageProvider, modifier: GlanceModifier, contentScale: GlanceContentScale) {
            // The node is created once. Each set re-applies its value only when it changed.
            // contentDescription and colorFilterParams are always null here.
            ComposeNode<EmittableImage, Applier>(
                factory = { EmittableImage() },
                update = {
                    this.set(provider) { this.provider = it }
                    this.set(modifier) { this.modifier = it }
                    this.set(contentScale) { this.contentScale = it }
                    this.set(null as String?) { this.contentDescription = it }
                    this.set(null) { this.colorFilterParams = it }
                }
            )
        }

        // Collects nodes that scroll vertically, depth-first, together with their window bounds.
        @JvmStatic
        fun visitScrollCaptureCandidates(
            fromNode: SemanticsNode,
            depth: Int,
            onCandidate: (ScrollCaptureCandidate) -> Unit
        ) {
            val stack = mutableVectorOf<SemanticsNode>()
            // Starts from fromNode's children. fromNode itself is never reported.
            var children = fromNode.i(false, false)
            while (true) {
                stack.addAll(stack.size, children)
                while (true) {
                    if (stack.size == 0) {
                        return
                    }
                    val node = stack.removeAt(stack.size - 1)
                    // A node for which h1.q_2.e is true, or whose config holds h1.s_2.i, is
                    // dropped together with its whole subtree.
                    val hidden = h1.q_2.e(node)
                    val config = node.unmergedConfig
                    if (!hidden && !config.contains(h1.s_2.i)) {
                        val coordinator = node.d() ?: throw A5.e_2.p("Expected semantics node to have a coordinator.")
                        val bounds = com.bumptech.glide.d_2.N(X0.h0_2.g(coordinator))
                        // Nodes with zero or negative width or height are dropped with their
                        // subtree, so a collapsed scroller is never reported.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollByOffset = config.getOrNull(h1.j_2.e)
                            val verticalRange = config.getOrNull(h1.s_2.u)
                            // A node qualifies only if it has both entries and its vertical range
                            // can actually scroll (max value above 0). A range with max 0 is
                            // treated like a non-scroller, and its children are searched instead.
                            if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0.0f) {
                                val nextDepth = depth + 1
                                // Nested scrollers are found by recursing with the bumped depth. A
                                // scroller inside a scroller at depth 1 is therefore reported at
                                // depth 2. The continue then resumes popping this level's stack
                                // without pushing the candidate's children.
                                onCandidate(ScrollCaptureCandidate(node, nextDepth, bounds, coordinator))
                                visitScrollCaptureCandidates(node, nextDepth, onCandidate)
                                continue
                            }
                            // For a non-candidate, its children are fetched and the outer loop
                            // pushes them before popping resumes.
                            children = node.i(false, false)
                            break
                        }
                    }
                }
            }
        }

        /**
         * Suspends until the lifecycle reaches STARTED. It returns at once if the state is already
         * STARTED or RESUMED.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            var observer: ResumeOnStartObserver? = null
            try {
                // The continuation is reachable only through the observer, so only that observer
                // can resume it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = ResumeOnStartObserver(continuation)
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                // The observer is removed in finally, so it goes away whether the wait ends by
                // resuming, by cancellation or by an exception.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        @JvmStatic
        suspend fun bringIntoView(node: DelegatableNode, boundsProvider: () -> Rect?) {
            // An unattached node has no ancestors to ask, so the request is dropped silently.
            val attached = node.node.isAttached
            if (!attached) {
                return
            }
            if (!attached) {
                W0.a_2.b("visitAncestors called on an unattached node")
            }
            // The search begins at this node's parent within its own layout node. It then moves up
            // one layout node at a time, starting from each ancestor's tail.
            var current: Modifier.Node? = node.node.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            var found: Modifier.Node? = null
            // 0x80000 is the node-kind bit that marks bring-into-view parents
            search@ while (layoutNode != null) {
                // aggregateChildKindSet lets a whole layout node be skipped when none of its
                // modifier nodes carries the bring-into-view kind.
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x80000 != 0) {
                    while (current != null) {
                        if (current.kindSet and 0x80000 != 0) {
                            var candidate: Modifier.Node? = current
                            var stack: MutableVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is BringIntoViewParent) {
                                    found = candidate
                                    break@search
                                }
                                // A delegating node may hide the parent inside its delegates. With
                                // exactly one matching delegate the loop descends into it
                                // directly. With more than one, they are all collected into stack.
                                if (candidate.kindSet and 0x80000 != 0 && candidate is DelegatingNode) {
                                    var count = 0
                                    var delegate = candidate.delegate
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x80000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = mutableVectorOf()
                                                }
                                                val pending = candidate
                                                if (pending != null) {
                                                    stack.add(pending)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = Z0.f_2.f(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
            // If no ancestor is a BringIntoViewParent, nothing scrolls and no error is raised.
            val parent = found as BringIntoViewParent? ?: return
            val coordinates = node.requireLayoutCoordinates()
            parent.bringChildIntoView(coordinates) {
                // A null from boundsProvider means the whole node, as a rect from its own origin
                // to its size.
                boundsProvider() ?: coordinates.size.toSize().toRect()
            }
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<*>,
            decoder: CompositeDecoder,
            className: String?
        ): DeserializationStrategy<*> {
            // A null className is passed through to the lookup. If no subtype is registered, this
            // throws instead of returning.
            return serializer.findPolymorphicSerializerOrNull(decoder, className)
                ?: throwSubtypeNotRegistered(className, serializer.baseClass)
        }

        /**
         * Caps the constraints so the height keeps as much range as it can, and shrinks the width
         * cap as the height grows. Both heights are first capped at 262142, except an unbounded
         * max height, which stays Int.MAX_VALUE. When max height is unbounded, min height decides
         * the tier. Height tiers: below 8191 the width limit is 262142, below 32767 it is 65534,
         * below 65535 it is 32766, and above that it is 8190. For example, maxHeight 10000 and
         * maxWidth 100000 give a width limit of 65534, so the max width becomes 65534.
         */
        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
            var widthLimit = 262142
            val clampedMinHeight = min(minHeight, 262142)
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            if (heightSize >= 8191) {
                widthLimit = if (heightSize < 32767) {
                    65534
                } else if (heightSize < 65535) {
                    32766
                } else {
                    if (heightSize >= 262143) {
                        w1.b.k(heightSize)
                    }
                    8190
                }
            }
            // An unbounded max width stays unbounded, and only finite widths are cut to the tier
            // limit. Min width is always cut, so it can never exceed the limit.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else Int.MAX_VALUE
            return w1.b.a(min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        /**
         * Mirror of fitPrioritizingHeight with the axes swapped: width keeps its range, and the
         * height cap shrinks in the same tiers. For example, minWidth 40000 with unbounded
         * maxWidth picks the 32766 height limit.
         */
        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
            var heightLimit = 262142
            val clampedMinWidth = min(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            if (widthSize >= 8191) {
                heightLimit = if (widthSize < 32767) {
                    65534
                } else if (widthSize < 65535) {
                    32766
                } else {
                    if (widthSize >= 262143) {
                        w1.b.k(widthSize)
                    }
                    8190
                }
            }
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
            return w1.b.a(clampedMinWidth, clampedMaxWidth, min(heightLimit, minHeight), clampedMaxHeight)
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val annotationNames = NavigatorProvider.annotationNames
            // Names are cached per class in NavigatorProvider.annotationNames, so the annotation
            // is read at most once per class while cached.
            var name = annotationNames[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                // A missing annotation and an empty name both throw. Neither is cached.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException(
                        "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                    )
                }
                annotationNames[navigatorClass] = name
            }
            return name!!
        }

        @JvmStatic
        fun performanceConsoleUrl(projectId: String, appId: String): String {
            return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId
        }

        @JvmStatic
        fun selectedText(value: TextFieldValue): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // Uses min and max, so a backwards selection (end before start) gives the same text. A
            // collapsed selection gives an empty string.
            return text.subSequence(selection.min, selection.max)
        }

        @JvmStatic
        fun textAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // The end is capped at the text length. For "hello world" with selection 2..5 and
            // maxChars 3, the result is text[5, 8) = " wo".
            return text.subSequence(selection.max, min(selection.max + maxChars, value.annotatedString.text.length))
        }

        @JvmStatic
        fun textBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // The start is floored at 0. With selection 2..5 and maxChars 3 the start would be -1,
            // so the result is text[0, 2) = "he".
            return text.subSequence(max(0, selection.min - maxChars), selection.min)
        }

        @JvmStatic
        fun textDirectionForOffset(result: TextLayoutResult, offset: Int): ResolvedTextDirection {
            val input = result.layoutInput
            val paragraph = result.multiParagraph
            // Empty text always falls back to the bidi run direction.
            if (input.text.text.length != 0) {
                val line = paragraph.getLineForOffset(offset)
                // If the offset shares a line with the character before or after it, the paragraph
                // direction is used. An offset alone at a line boundary, for example both
                // neighbours on other lines, takes the direction of its bidi run instead.
                if (offset != 0 && line == paragraph.getLineForOffset(offset - 1) ||
                    offset != input.text.text.length && line == paragraph.getLineForOffset(offset + 1)
                ) {
                    return result.getParagraphDirection(offset)
                }
            }
            return result.getBidiRunDirection(offset)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): ImageType {
            if (stream == null) {
                return ImageType.UNKNOWN
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, byteArrayPool)
            }
            // 5 MB read-ahead so every parser can reset to the start
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                // Same reset rule as getOrientation. The first parser that names a type other than
                // UNKNOWN wins.
                val type = try {
                    parser.getType(input)
                } finally {
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getTypeFromBuffer(parsers: List<ImageHeaderParser>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                // Each parser reads the buffer from position 0. The position is rewound even if
                // the parser throws.
                val type = try {
                    parser.getType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun hasAction(element: Emittable): Boolean {
            val action = element.modifier.foldIn(null, z2.m_2.a) as H2.a_2?
            return true
        }

