// More of class app.ui.util2.ComposeUtils (companion members), moved out of the start closure verbatim: app
// composables and helpers (route label, lazy list defaults, rating sheet and item, plan card and selector, promo
// banner, feature cards, icon label, padding and size helpers, orientation and audio-manager helpers) that only
// files in src/pending/java call. Move them back into ComposeUtils.kt with their callers.
package app.ui.util2

import android.media.AudioManager
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

@OptIn(ExperimentalSerializationApi::class)
abstract class ComposeUtils : Decoder, CompositeDecoder {

    companion object {

        /**
         * This is the cache that getAudioManager reads and writes. getAudioManager is
         * synchronized, but direct reads and writes of this property are not.
         */
        @JvmStatic
        var audioManager: AudioManager? = null

        @JvmStatic
        @Composable
        fun RouteLabel(modifier: Modifier = Modifier, route: Route) {
            // The text starts empty and hidden. It is filled in only once the LaunchedEffect runs,
            // so the first frame draws the box with no text. Nothing here sets visible back to
            // false.
            val visible = remember { mutableStateOf(false) }
            val title = routeTitle(route)
            val text = remember { mutableStateOf("") }
            // The effect is keyed on route. A new route restarts it, and it copies the title
            // computed in that composition. A changed title for the same route is not picked up,
            // because the effect does not rerun.
            LaunchedEffect(route) {
                text.value = title
                visible.value = true
            }
            O.e_2.a(O.e_2.i(modifier).fillMaxWidth(), null) {
                if (visible.value) {
                    Text(text.value)
                }
            }
        }

        @JvmStatic
        fun horizontalPadding(dp: Float): GlanceModifier {
            // Only two of the four places get the given value. dp goes in the first and third
            // places, and zero goes in the second and fourth.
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
            // The fourth place is always zero. The result is appended with then, so the caller's
            // existing modifiers keep their position ahead of this padding.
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
            // reverseLayout is always false. Every other argument is passed straight through, and
            // a null overscrollEffect is allowed.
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
            // Callers must pass every argument. The overscroll effect is always a freshly
            // remembered one, so there is no way to pass null or a custom effect here.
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
            // Converts a plain float to Dp before wrapping it, for example 8f becomes 8.dp.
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
            // Row counterpart of DefaultLazyColumn. It likewise always supplies a remembered
            // overscroll effect.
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
            // Only the top corners are rounded. Clipping comes after the background, so children
            // are also cut to that shape.
            val topShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            Box(
                O.e_2.h(O.e_2.i(modifier.fillMaxSize()))
                    .background(Color.White, topShape)
                    .clip(topShape)
            ) {
                // A system back press runs onCloseClick, not onBackClick. Only the top-left icon
                // calls onBackClick.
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
                    // The five ratings are laid out as three on the first row and two on the
                    // second. Each item reports its own Rating through onItemSelected. The
                    // selection itself is held by the caller and comes back in through
                    // selectedRating.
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
                    // The next button accepts taps only once a rating is selected, and its fill
                    // switches from gray to black at the same point. Its height follows from the
                    // fixed aspect ratio applied to the width left after 32dp side padding.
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
                        // A selected rating picks its own label through AppStrings. With no
                        // selection, the fallback resource string is shown instead.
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
            // The selected flag is true only when this item's rating equals selectedRating, so a
            // null selection marks no item.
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
            // An empty badge gives a transparent frame. With a badge, one colour is used when
            // selected and another when not. The inner card's outline below uses the same pair of
            // colours.
            val background = if (badge.length == 0) {
                Color.Transparent
            } else if (selected) {
                Color(4286399992L)
            } else {
                Color(4292002301L)
            }
            Box(modifier.background(background, RoundedCornerShape(10.dp))) {
                // The strip across the top is as tall as badgeHeight. Taps on it call onClick only
                // when there is badge text, and no ripple is shown because indication is null.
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
                // clickable comes before fillMaxSize and padding, so the tappable area covers the
                // whole box, including the 22dp band above the white card.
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
                    // The count is drawn as a plain number, for example 12 for the yearly card.
                    // Its top padding comes from the dimensions passed in.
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
                // The background brush is built from two fixed RGB colours in this order.
                val background = m8.e_2.d(listOf(Color(145, 95, 255, 255), Color(97, 41, 218, 255)))
                Box(
                    Modifier.background(background, RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .aspectRatio(2.9067798f)
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp)
                ) {
                    // The text column takes 60% of the banner width on the start side. The art box
                    // on the end side takes 31.2% at a fixed aspect ratio, so both scale with the
                    // banner width.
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
                            // The discount text is a fixed literal. It is not localized and is not
                            // derived from any price.
                            Text(
                                "-50%",
                                Modifier,
                                style = AppTextStyles.accent.copy(color = Color(19, 21, 21, 255), fontSize = 32.1.sp)
                            )
                        }
                    }
                }
                // This image is drawn last, so it sits above the banner. Its aspect ratio is
                // smaller than the banner's, so at the same width it is taller.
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
                // Every visual choice here switches on FeatureType.ordinal and accepts only 0 and
                // 1. Any other ordinal throws NoWhenBranchMatchedException during composition. A
                // further FeatureType would need a branch in each of these whens, and in the ones
                // in CompactFeatureCard.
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
                    // The 36dp end padding keeps the title clear of the 32dp arrow badge in the
                    // corner. Long titles are cut to one line with an ellipsis.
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
                // The arrow circle's colour is chosen per type, with the same two colours as
                // CompactFeatureCard.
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
                // This compact variant uses different images, a smaller corner radius and 14dp
                // insets. It has no outer clip, and its title has no ellipsis or end padding.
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
            // The window size decides which set of card dimensions is used. The compact set
            // differs only in its first, fourth and fifth values. The row height below comes from
            // whichever set is chosen.
            val windowUiSize = WindowUiSizeHolder.current
            val dimensions = if (windowUiSize.isCompact()) {
                PlanCardDimensions(137.dp, 22.dp, 36.dp, 12.dp, 7.dp)
            } else {
                PlanCardDimensions(154.dp, 22.dp, 38.dp, 16.dp, 14.dp)
            }
            Row(
                modifier.fillMaxWidth().height(dimensions.rowHeight).padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A card is highlighted by equality with the selected SkuItem. If selected equals
                // none of the three, no card is highlighted.
                val selected: SkuItem = skusInfo.selected
                val monthly: SkuItem = skusInfo.monthly
                val yearly: SkuItem = skusInfo.yearly
                val quarterly: SkuItem = skusInfo.quarterly
                // The monthly card passes an empty badge, so it gets a transparent frame and its
                // top strip ignores taps. The indices 0, 1 and 2 follow layout order: monthly,
                // yearly, quarterly.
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
                // The yearly badge text comes from discountLabel, using the offer type and yearly
                // savings. If that text is empty, this card also loses its frame and strip taps.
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
                // The quarterly card has a fixed badge string and shares its period label resource
                // with the yearly card.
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
                // An iconRes of 0, which is the default, means no icon is drawn, and the text
                // centres on its own.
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
            // Each id is read as a dimension in pixels and divided by density to give dp. For
            // example, 48px at density 3 adds 16. An empty list gives 0. A non-Number entry throws
            // ClassCastException.
            var total = 0f
            for (id in dimensionIds) {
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
            // On a thread that has a looper other than the main one, the service is fetched
            // through BackgroundExecutor. This thread then blocks on the ConditionVariable until
            // the cache is filled. On the main thread, or on a thread without a looper, the
            // service is fetched directly. The method is synchronized, so the blocking wait holds
            // the companion's lock.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                val conditionVariable = ConditionVariable()
                BackgroundExecutor.get().execute {
                    audioManager = applicationContext.getSystemService("audio") as AudioManager
                    conditionVariable.open()
                }
                conditionVariable.blockUninterruptible()
                return audioManager!!
            }
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            return systemService
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): Int {
            // -1 means no orientation was found. It is returned for a null stream and when every
            // parser reports -1.
            var result = -1
            if (stream == null) {
                return -1
            }
            var input: InputStream = stream
            // A stream that cannot mark is wrapped in a pooled buffered stream, so reset can
            // return to the start.
            if (!input.markSupported()) {
                input = RecyclableBufferedInputStream(input, byteArrayPool)
            }
            // 5 MB read-ahead so every parser can reset to the start
            input.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                // reset runs in finally, so each following parser starts from the mark even if an
                // earlier one threw. The exception itself still propagates out of this method.
                val orientation = try {
                    parser.getOrientation(input, byteArrayPool)
                } finally {
                    input.reset()
                }
                // The first parser that reports an orientation wins, so the order of the list
                // decides conflicts.
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }


// Companion members of app/ui/util2/ComposeUtils.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: UserManager unlock check, Glance image element and
// action check, Compose scroll-capture search, bring-into-view and Constraints fitting, lifecycle awaitStarted,
// kotlinx.serialization polymorphic lookup, navigation navigator names, Firebase Performance console URL, Compose
// text selection helpers and Glide image-header type detection. Nothing in the start closure calls them.

        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            // getSystemService returns a platform type here, so a null UserManager throws
            // NullPointerException when isUserUnlocked is read.
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        @JvmStatic
        @Composable
        fun GlanceImage(
            provider: ImageProvider,
            modifier: GlanceModifier = GlanceModifier,
            contentScale: GlanceContentScale = GlanceContentScale.Fit
        ) {
            // Just forwards to GlanceImageElement. contentScale defaults to Fit.
            GlanceImageElement(provider, modifier, contentScale)
        }

        @JvmStatic
        @Composable
        fun GlanceImageElement(provider: ImageProvider, modifier: GlanceModifier, contentScale: GlanceContentScale) {
            // The factory creates the EmittableImage once. Each set call writes its property only
            // when the value differs from the previous composition. The content description and
            // colour filter are always null here.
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
            // The stack pops from the end, so of the nodes pushed together, the last is visited
            // first.
            val stack = mutableVectorOf<SemanticsNode>()
            // The traversal starts from the list that fromNode.i(false, false) returns, not from
            // fromNode itself.
            var children = fromNode.i(false, false)
            while (true) {
                stack.addAll(stack.size, children)
                while (true) {
                    if (stack.size == 0) {
                        return
                    }
                    val node = stack.removeAt(stack.size - 1)
                    val hidden = h1.q_2.e(node)
                    val config = node.unmergedConfig
                    // A node is skipped when it is hidden or when its unmerged config contains the
                    // excluded key. Its descendants are skipped with it, because nothing under it
                    // is pushed.
                    if (!hidden && !config.contains(h1.s_2.i)) {
                        val coordinator = node.d() ?: throw A5.e_2.p("Expected semantics node to have a coordinator.")
                        val bounds = com.bumptech.glide.d_2.N(X0.h0_2.g(coordinator))
                        // Bounds with zero or negative width or height also skip the node and
                        // everything under it.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollByOffset = config.getOrNull(h1.j_2.e)
                            val verticalRange = config.getOrNull(h1.s_2.u)
                            // A node is reported only if both looked-up values are present and the
                            // range's maxValue is above zero. Depth increases only across reported
                            // nodes, so for example two nested matches report depths 1 and 2 when
                            // called with depth 0, whatever lies between them.
                            if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0.0f) {
                                val nextDepth = depth + 1
                                onCandidate(ScrollCaptureCandidate(node, nextDepth, bounds, coordinator))
                                visitScrollCaptureCandidates(node, nextDepth, onCandidate)
                                // The recursive call has already covered this node's subtree, so
                                // the loop pops the next node without pushing anything from this
                                // one.
                                continue
                            }
                            // A node that is not reported has its i(false, false) list pushed, and
                            // the outer loop adds it to the stack.
                            children = node.i(false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // The method returns at once when the lifecycle is already at least STARTED. Otherwise
            // it suspends until the observer built around the continuation resumes it.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            var observer: ResumeOnStartObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = ResumeOnStartObserver(continuation)
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                // finally removes the observer whether the coroutine resumed or was cancelled. If
                // cancellation happened before the observer was created, there is nothing to
                // remove.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        @JvmStatic
        suspend fun bringIntoView(node: DelegatableNode, boundsProvider: () -> Rect?) {
            // An unattached node returns without doing anything.
            val attached = node.node.isAttached
            if (!attached) {
                return
            }
            if (!attached) {
                W0.a_2.b("visitAncestors called on an unattached node")
            }
            // The search starts at this node's parent within its own layout node. It then moves to
            // each ancestor layout node, starting from that node's tail.
            var current: Modifier.Node? = node.node.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            var found: Modifier.Node? = null
            // 0x80000 is the node-kind bit that marks bring-into-view parents
            search@ while (layoutNode != null) {
                // A layout node is skipped whole unless some node in it carries the bit. The inner
                // loop checks each modifier node's own kind set.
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
                                // For a delegating node, the first delegate carrying the bit
                                // replaces the candidate directly. Once a second one is found, the
                                // candidate and each further delegate go onto the stack to be
                                // taken up next.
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
            // If no bring-into-view parent is found, the method returns and nothing scrolls.
            val parent = found as BringIntoViewParent? ?: return
            val coordinates = node.requireLayoutCoordinates()
            parent.bringChildIntoView(coordinates) {
                // When boundsProvider returns null, the whole node is requested, as a rect at the
                // origin with the node's size.
                boundsProvider() ?: coordinates.size.toSize().toRect()
            }
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<*>,
            decoder: CompositeDecoder,
            className: String?
        ): DeserializationStrategy<*> {
            // A null lookup result throws through throwSubtypeNotRegistered, with the class name
            // and base class. The class name may itself be null.
            return serializer.findPolymorphicSerializerOrNull(decoder, className)
                ?: throwSubtypeNotRegistered(className, serializer.baseClass)
        }

        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
            // Height is clamped to at most 262142 unless its maximum is unbounded, and the width
            // limit shrinks as height grows. For example, maxHeight 40000 falls between 32767 and
            // 65535, so the width limit is 32766. A minWidth of 50000 then becomes 32766, and a
            // bounded maxWidth becomes min(32766, maxWidth). Heights below 8191 keep a width limit
            // of 262142.
            var widthLimit = 262142
            val clampedMinHeight = min(minHeight, 262142)
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            // With an unbounded maxHeight, the clamped minHeight picks the width limit instead.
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
            // An unbounded maxWidth stays unbounded. Only a finite maxWidth is cut to the limit.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else Int.MAX_VALUE
            return w1.b.a(min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
            // This mirrors fitPrioritizingHeight with the roles swapped. Width is clamped first,
            // and its size picks the height limit. For example, maxWidth 10000 gives 65534.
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
            // Names are cached in NavigatorProvider.annotationNames per class, so each class's
            // annotation is read by reflection at most once, until the cache is changed elsewhere.
            val annotationNames = NavigatorProvider.annotationNames
            var name = annotationNames[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                // A missing annotation, or one whose value is empty, throws
                // IllegalArgumentException naming the class. Nothing is cached in that case.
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
            // The two ids are joined into the URL as they are, with no escaping. An empty id
            // leaves an empty path segment.
            return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId
        }

        @JvmStatic
        fun selectedText(value: TextFieldValue): AnnotatedString {
            // Using selection.min and max means a reversed selection gives the same text as a
            // forward one. A collapsed selection gives an empty string.
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(selection.min, selection.max)
        }

        @JvmStatic
        fun textAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // This takes up to maxChars after the selection end, stopping at the text length. For
            // example, length 10, selection end 8 and maxChars 5 give the range 8 to 10, which is
            // two characters.
            return text.subSequence(selection.max, min(selection.max + maxChars, value.annotatedString.text.length))
        }

        @JvmStatic
        fun textBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // This takes up to maxChars before the selection start, floored at 0. For example,
            // start 3 and maxChars 5 give the range 0 to 3.
            return text.subSequence(max(0, selection.min - maxChars), selection.min)
        }

        @JvmStatic
        fun textDirectionForOffset(result: TextLayoutResult, offset: Int): ResolvedTextDirection {
            val input = result.layoutInput
            val paragraph = result.multiParagraph
            // Empty text always falls back to the paragraph direction.
            if (input.text.text.length != 0) {
                val line = paragraph.getLineForOffset(offset)
                // If the offset shares a line with the character before or after it, the direction
                // of its bidi run is used. An offset alone at a line boundary, for example both
                // neighbours on other lines, takes the paragraph direction instead.
                if (offset != 0 && line == paragraph.getLineForOffset(offset - 1) ||
                    offset != input.text.text.length && line == paragraph.getLineForOffset(offset + 1)
                ) {
                    return result.getBidiRunDirection(offset)
                }
            }
            return result.getParagraphDirection(offset)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): ImageType {
            // A null stream gives UNKNOWN without asking any parser.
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
                val type = try {
                    parser.getType(input)
                } finally {
                    input.reset()
                }
                // The first parser that reports a known type wins, so the order of the list
                // decides conflicts.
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
                // The position is set to 0 after each parser, not back to where it started. A
                // buffer passed in at a nonzero position is therefore read from its start by every
                // parser after the first, and it is returned at position 0.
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
            // This is true exactly when folding the element's modifier chain from null yields a
            // non-null value of that type.
            val action = element.modifier.foldIn(null, z2.m_2.a) as H2.a_2?
            return action != null
        }
    }
}
