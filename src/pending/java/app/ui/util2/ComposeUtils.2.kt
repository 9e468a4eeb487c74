// More of class app.ui.util2.ComposeUtils (companion members), moved out of the start closure verbatim: app
// composables and helpers (route label, lazy list defaults, rating sheet and item, plan card and selector, promo
// banner, feature cards, icon label, padding and size helpers, orientation and audio-manager helpers) that only
// files in src/pending/java call. Move them back into ComposeUtils.kt with their callers.
package app.ui.util2

        @JvmStatic
        @Composable
        fun RouteLabel(modifier: Modifier = Modifier, route: Route) {
            val visible = remember { mutableStateOf(false) }
            val title = routeTitle(route)
            var text = ""
            LaunchedEffect(route) {
                text = title
                visible.value = true
            }
            O.e_2.a(O.e_2.i(modifier).fillMaxWidth(), null) {
                if (visible.value) {
                    Text(text)
                }
            }
        }

        @JvmStatic
        fun horizontalPadding(dp: Float): GlanceModifier {
            val zero = 0f
            return G2.o_2(paddingDimension(dp), paddingDimension(zero), paddingDimension(dp), paddingDimension(zero))
        }

        @JvmStatic
        fun paddingExceptBottom(
            modifier: GlanceModifier,
            start: Float = 0f,
            top: Float = 0f,
            end: Float = 0f
        ): GlanceModifier {
            val bottom = 0f
            return modifier.then(
                G2.o_2(paddingDimension(start), paddingDimension(top), paddingDimension(end), paddingDimension(bottom))
            )
        }

        @JvmStatic
        @Composable
        fun OverscrollLazyColumn(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyListScope.() -> Unit
        ) {
            LazyColumn(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                overscrollEffect = overscrollEffect,
                content = content
            )
        }

        @JvmStatic
        @Composable
        fun DefaultLazyColumn(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            verticalArrangement: Arrangement.Vertical,
            horizontalAlignment: Alignment.Horizontal,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            content: LazyListScope.() -> Unit
        ) {
            // Always supplies a freshly remembered overscroll effect, and reverseLayout is fixed
            // at false in OverscrollLazyColumn.
            OverscrollLazyColumn(
                modifier,
                state,
                contentPadding,
                verticalArrangement,
                horizontalAlignment,
                flingBehavior,
                userScrollEnabled,
                rememberOverscrollEffect(),
                content
            )
        }

        @JvmStatic
        @Composable
        fun OverscrollLazyRow(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
            verticalAlignment: Alignment.Vertical = Alignment.Top,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyListScope.() -> Unit
        ) {
            LazyRow(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                overscrollEffect = overscrollEffect,
                content = content
            )
        }

        @JvmStatic
        fun paddingDimension(dp: Float): PaddingDimension {
            return PaddingDimension(dp.dp)
        }

        @JvmStatic
        @Composable
        fun DefaultLazyRow(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            horizontalArrangement: Arrangement.Horizontal,
            verticalAlignment: Alignment.Vertical,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            content: LazyListScope.() -> Unit
        ) {
            // Always supplies a freshly remembered overscroll effect. reverseLayout is fixed at
            // false in OverscrollLazyRow.
            OverscrollLazyRow(
                modifier,
                state,
                contentPadding,
                horizontalArrangement,
                verticalAlignment,
                flingBehavior,
                userScrollEnabled,
                rememberOverscrollEffect(),
                content
            )
        }

        @JvmStatic
        @Composable
        fun RatingSheet(
            modifier: Modifier = Modifier,
            onBackClick: () -> Unit,
            onCloseClick: () -> Unit,
            onNextClick: () -> Unit,
            onItemSelected: (Rating) -> Unit,
            selectedRating: Rating?
        ) {
            val topShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            Box(
                O.e_2.h(O.e_2.i(modifier.fillMaxSize()))
                    .background(Color.White, topShape)
                    .clip(topShape)
            ) {
                // System back goes to onCloseClick, not onBackClick. Only the top-left icon
                // triggers onBackClick.
                BackHandler { onCloseClick() }
                Row(
                    Modifier.background(Color.White, RectangleShape).padding(top = 22.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(2131230890),
                        null,
                        Modifier.padding(start = 12.dp).size(32.dp).iconClickable { onBackClick() }
                    )
                    Spacer(Modifier.weight(1f))
                    Image(
                        painterResource(2131230873),
                        null,
                        Modifier.padding(end = 12.dp).iconClickable { onCloseClick() }
                    )
                }
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(O.w_2.b(Modifier, 13.0f))
                    Text(
                        stringResource(2131953074),
                        style = AppTextStyles.title.copy(color = Color.Black, fontSize = 24.sp)
                    )
                    Spacer(O.w_2.b(Modifier, 10.0f))
                    Row {
                        RatingItem(Rating.Great, selectedRating) { onItemSelected(Rating.Great) }
                        Spacer(Modifier.width(27.dp))
                        RatingItem(Rating.Good, selectedRating) { onItemSelected(Rating.Good) }
                        Spacer(Modifier.width(27.dp))
                        RatingItem(Rating.Okay, selectedRating) { onItemSelected(Rating.Okay) }
                    }
                    Spacer(Modifier.height(30.dp))
                    Row {
                        RatingItem(Rating.NotGreat, selectedRating) { onItemSelected(Rating.NotGreat) }
                        Spacer(Modifier.width(27.dp))
                        RatingItem(Rating.Bad, selectedRating) { onItemSelected(Rating.Bad) }
                    }
                    Spacer(O.w_2.b(Modifier, 15.0f))
                    Box(
                        Modifier.fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 20.dp)
                            .aspectRatio(5.267857f)
                            .tapClickable(enabled = selectedRating != null) { onNextClick() }
                            .background(
                                if (selectedRating == null) Color.Gray else Color.Black,
                                RoundedCornerShape(100)
                            )
                    ) {
                        // A selected rating picks its label from AppStrings. With none selected, a
                        // string resource is shown instead.
                        val label = selectedRating?.let {
                            when (it) {
                                Rating.Great -> AppStrings.get(2131953149)
                                Rating.Good -> AppStrings.get(2131953137)
                                Rating.Okay -> AppStrings.get(2131953176)
                                Rating.NotGreat -> AppStrings.get(2131953162)
                                Rating.Bad -> AppStrings.get(2131953123)
                            }
                        } ?: stringResource(2131953163)
                        Text(
                            label,
                            Modifier.align(Alignment.Center),
                            style = AppTextStyles.title.copy(color = Color.White, fontSize = 16.sp)
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun RatingItem(rating: Rating, selectedRating: Rating?, onClick: () -> Unit) {
            android.support.v4.media.session.a_2.m(
                0,
                com.bumptech.glide.c_2.A(rating),
                rating == selectedRating,
                com.bumptech.glide.c_2.O(rating),
                onClick
            )
        }

        @JvmStatic
        @Composable
        fun PlanCard(
            modifier: Modifier,
            dimensions: PlanCardDimensions,
            badge: String,
            count: Int,
            periodLabel: String,
            price: String,
            description: String,
            selected: Boolean,
            onClick: () -> Unit
        ) {
            // An empty badge means no badge. The card gets a transparent outer background, and
            // taps on the badge strip do nothing.
            val background = if (badge.length == 0) {
                Color.Transparent
            } else if (selected) {
                Color(4286399992L)
            } else {
                Color(4292002301L)
            }
            Box(modifier.background(background, RoundedCornerShape(10.dp))) {
                Box(
                    Modifier.fillMaxWidth()
                        .height(dimensions.badgeHeight)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            if (badge.isNotEmpty()) {
                                onClick()
                            }
                        }
                ) {
                    Text(
                        badge,
                        Modifier.align(Alignment.Center).padding(top = 2.dp),
                        color = Color.White,
                        style = AppTextStyles.title.copy(fontSize = 12.sp)
                    )
                }
                val cardModifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                    .fillMaxSize()
                    .padding(top = 22.dp)
                    .background(Color.White, RoundedCornerShape(12.dp))
                Column(
                    com.bumptech.glide.c_2.n(
                        cardModifier,
                        if (selected) Color(4286399992L) else Color(4292002301L),
                        RoundedCornerShape(10.dp)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        count.toString(),
                        Modifier.padding(top = dimensions.countTopPadding),
                        color = Color.Black,
                        style = AppTextStyles.title.copy(fontSize = 26.sp)
                    )
                    Text(
                        periodLabel,
                        Modifier,
                        color = Color.Black,
                        style = AppTextStyles.accent.copy(fontSize = 11.sp)
                    )
                    Text(
                        price,
                        Modifier.padding(top = dimensions.priceTopPadding),
                        color = Color.Black.copy(alpha = 0.9f),
                        style = AppTextStyles.accent.copy(fontSize = 12.sp)
                    )
                    Text(
                        description,
                        Modifier.padding(top = 8.dp),
                        color = Color.Black.copy(alpha = 0.8f),
                        style = AppTextStyles.body.copy(fontSize = 11.sp)
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun PromoBanner(modifier: Modifier, onClick: () -> Unit) {
            Box(modifier.clickable { onClick() }) {
                val background = m8.e_2.d(listOf(Color(145, 95, 255, 255), Color(97, 41, 218, 255)))
                Box(
                    Modifier.background(background, RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .aspectRatio(2.9067798f)
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp)
                ) {
                    // The text column takes 60% of the width and the image box 31.2% at the end,
                    // so they do not overlap.
                    Column(Modifier.align(Alignment.CenterStart).fillMaxWidth(0.6f)) {
                        Text(
                            stringResource(2131953402),
                            Modifier,
                            style = AppTextStyles.title.copy(color = Color.White, fontSize = 22.sp)
                        )
                        Text(
                            stringResource(2131953404),
                            Modifier,
                            style = AppTextStyles.body.copy(color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
                        )
                    }
                    Box(Modifier.align(Alignment.CenterEnd).fillMaxWidth(0.312f).aspectRatio(1.244186f)) {
                        Image(
                            painterResource(2131231709),
                            null,
                            Modifier.fillMaxSize(),
                            contentScale = X0.i_2.g
                        )
                        Column(
                            Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 0.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                stringResource(2131953403),
                                Modifier,
                                style = AppTextStyles.title.copy(
                                    color = Color(19, 21, 21, 255).copy(alpha = 0.4f),
                                    fontSize = 8.sp,
                                    lineHeight = 9.6.sp
                                )
                            )
                            Text(
                                "-50%",
                                Modifier,
                                style = AppTextStyles.accent.copy(color = Color(19, 21, 21, 255), fontSize = 32.1.sp)
                            )
                        }
                    }
                }
                // Drawn last, this image sits on top of the banner content.
                Image(
                    painterResource(2131231710),
                    null,
                    Modifier.fillMaxWidth().aspectRatio(2.2272727f).align(Alignment.Center)
                )
            }
        }

        @JvmStatic
        @Composable
        fun FeatureCard(modifier: Modifier, type: FeatureType, onClick: (FeatureType) -> Unit) {
            Box(modifier.tapClickable { onClick(type) }.clip(RoundedCornerShape(16.dp)).fillMaxWidth()) {
                // Only ordinals 0 and 1 are mapped. Any further FeatureType throws
                // NoWhenBranchMatchedException here and in each when below.
                val imageRes = when (type.ordinal) {
                    0 -> 2131231720
                    1 -> 2131231718
                    else -> throw NoWhenBranchMatchedException()
                }
                Image(
                    painterResource(imageRes),
                    null,
                    Modifier.align(Alignment.Center)
                        .fillMaxWidth()
                        .aspectRatio(2.7007873f)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = X0.i_2.a
                )
                Column(Modifier.align(Alignment.BottomStart).padding(start = 16.dp, bottom = 16.dp)) {
                    val titleRes = when (type.ordinal) {
                        0 -> 2131953427
                        1 -> 2131953425
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The title is kept to one line and ellipsized, unlike CompactFeatureCard,
                    // where it may wrap.
                    Text(
                        stringResource(titleRes),
                        Modifier.padding(end = 36.dp).fillMaxWidth(),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.title.copy(fontSize = 15.sp, lineHeight = 20.sp)
                    )
                    val subtitleRes = when (type.ordinal) {
                        0 -> 2131953426
                        1 -> 2131953424
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        stringResource(subtitleRes),
                        color = Color.White.copy(alpha = 0.5f),
                        style = AppTextStyles.body.copy(fontSize = 12.sp, lineHeight = 15.sp)
                    )
                }
                val arrowBackground = when (type.ordinal) {
                    0 -> Color(4279469567L)
                    1 -> Color(4288433660L)
                    else -> throw NoWhenBranchMatchedException()
                }
                Box(
                    Modifier.align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp)
                        .size(32.dp)
                        .background(arrowBackground, CircleShape)
                ) {
                    Image(painterResource(2131230881), null, Modifier.align(Alignment.Center))
                }
            }
        }

        @JvmStatic
        @Composable
        fun CompactFeatureCard(modifier: Modifier, type: FeatureType, onClick: (FeatureType) -> Unit) {
            Box(modifier.tapClickable { onClick(type) }.fillMaxWidth()) {
                // Same ordinal mapping as FeatureCard, with different image resources and tighter
                // 14dp insets.
                val imageRes = when (type.ordinal) {
                    0 -> 2131231721
                    1 -> 2131231719
                    else -> throw NoWhenBranchMatchedException()
                }
                Image(
                    painterResource(imageRes),
                    null,
                    Modifier.align(Alignment.Center)
                        .fillMaxWidth()
                        .aspectRatio(2.511811f)
                        .clip(RoundedCornerShape(12.dp))
                )
                Column(Modifier.align(Alignment.BottomStart).padding(start = 14.dp, bottom = 14.dp)) {
                    val titleRes = when (type.ordinal) {
                        0 -> 2131953427
                        1 -> 2131953425
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        stringResource(titleRes),
                        color = Color.White,
                        style = AppTextStyles.title.copy(fontSize = 15.sp, lineHeight = 19.sp)
                    )
                    val subtitleRes = when (type.ordinal) {
                        0 -> 2131953426
                        1 -> 2131953424
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        stringResource(subtitleRes),
                        color = Color.White.copy(alpha = 0.5f),
                        style = AppTextStyles.body.copy(fontSize = 12.sp, lineHeight = 15.sp)
                    )
                }
                val arrowBackground = when (type.ordinal) {
                    0 -> Color(4279469567L)
                    1 -> Color(4288433660L)
                    else -> throw NoWhenBranchMatchedException()
                }
                Box(
                    Modifier.align(Alignment.BottomEnd)
                        .padding(end = 14.dp, bottom = 14.dp)
                        .size(32.dp)
                        .background(arrowBackground, CircleShape)
                ) {
                    Image(painterResource(2131230881), null, Modifier.align(Alignment.Center))
                }
            }
        }

        @JvmStatic
        @Composable
        fun PlanSelector(
            modifier: Modifier = Modifier,
            offerType: OfferType?,
            onPlanSelected: (Int) -> Unit,
            skusInfo: SkusInfo
        ) {
            val windowUiSize = WindowUiSizeHolder.current
            // Compact windows get the smaller set of card dimensions. Every card in the row shares
            // the same set.
            val dimensions = if (windowUiSize.isCompact()) {
                PlanCardDimensions(137.dp, 22.dp, 36.dp, 12.dp, 7.dp)
            } else {
                PlanCardDimensions(154.dp, 22.dp, 38.dp, 16.dp, 14.dp)
            }
            Row(
                modifier.fillMaxWidth().height(dimensions.rowHeight).padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Cards are marked selected by equality with skusInfo.selected. If none are equal,
                // no card is highlighted.
                val selected: SkuItem = skusInfo.selected
                val monthly: SkuItem = skusInfo.monthly
                val yearly: SkuItem = skusInfo.yearly
                val quarterly: SkuItem = skusInfo.quarterly
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimensions,
                    "",
                    1,
                    stringResource(2131951848),
                    monthly.formattedPrice,
                    stringResource(2131953656),
                    selected == monthly
                ) { onPlanSelected(0) }
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimensions,
                    discountLabel(offerType, yearly.savings),
                    12,
                    stringResource(2131951849),
                    yearly.formattedPrice,
                    stringResource(2131953655),
                    selected == yearly
                ) { onPlanSelected(1) }
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimensions,
                    stringResource(2131951850),
                    3,
                    stringResource(2131951849),
                    quarterly.formattedPrice,
                    stringResource(2131953657),
                    selected == quarterly
                ) { onPlanSelected(2) }
            }
        }

        @JvmStatic
        @Composable
        fun IconLabel(modifier: Modifier, iconRes: Int = 0, text: String, style: TextStyle) {
            Row(
                modifier.padding(horizontal = 50.dp).fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An iconRes of 0 means text only, with no icon or spacing before it.
                if (iconRes != 0) {
                    Image(
                        painterResource(iconRes),
                        null,
                        Modifier.padding(end = 4.dp).size(14.dp).align(Alignment.CenterVertically)
                    )
                }
                Text(text, color = Color.Black, textAlign = TextAlign.Center, style = style)
            }
        }

        @JvmStatic
        fun sumDimensionsInDp(dimensionIds: List<*>, resources: Resources): Float {
            var total = 0f
            for (id in dimensionIds) {
                // getDimension returns pixels, and dividing by density turns them back into dp.
                // For example, 66px at density 2.75 gives 24. An empty list gives 0. An element
                // that is not a Number throws ClassCastException.
                total += resources.getDimension((id as Number).toInt()) / resources.displayMetrics.density
            }
            return total
        }

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cached = audioManager
            if (cached != null) {
                return cached
            }
            val looper = Looper.myLooper()
            // On a thread with a looper other than the main one, the lookup runs on the background
            // executor. The caller stays blocked until it finishes, and blockUninterruptible
            // ignores interrupts while waiting.
            if (looper != null && looper != Looper.getMainLooper()) {
                val conditionVariable = ConditionVariable()
                BackgroundExecutor.get().execute {
                    audioManager = applicationContext.getSystemService("audio") as AudioManager
                    conditionVariable.open()
                }
                conditionVariable.blockUninterruptible()
                return audioManager!!
            }
            // On the main thread, or on a thread with no looper, the service is fetched directly.
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            return systemService
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): Int {
            var result = -1
            if (stream == null) {
                return -1
            }
            var input: InputStream = stream
            // Parsers must each read from the start, so the stream has to support mark and reset.
            // Streams without it are wrapped in a pooled buffered stream.
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, byteArrayPool)
            }
            // 5 MB read-ahead so every parser can reset to the start
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                // The reset is in finally, so even a parser that throws leaves the stream at its
                // start for the caller. The exception still propagates and no later parser runs.
                val orientation = try {
                    parser.getOrientation(input, byteArrayPool)
                } finally {
                    input.reset()
                }
                // Parser order matters: the first parser that returns anything other than -1 wins.
                // A null stream, or one no parser understands, yields -1.
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }

