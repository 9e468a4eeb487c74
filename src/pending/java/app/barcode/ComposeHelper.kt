// More of class app.barcode.ComposeHelper (companion members), moved out of the start closure verbatim: app
// composables and helpers (audio item, stat row, action button, banner carousel, question card, home content,
// selectable chip, title header, guide page, shared audio player, inset density, tag/drag/format helpers, JSON
// and proto conversion) that only files in src/pending/java call. Move them back into ComposeHelper.kt with
// their callers.
package app.barcode

abstract class ComposeHelper(@JvmField val variant: Int) {
    companion object {
        // Bottom navigation bar inset converted to dp.
        @JvmStatic
        @Composable
        fun currentDensity(): Dp {
            val insets = WindowInsets.navigationBars
            val density = LocalDensity.current
            // getBottom returns pixels for the given density, and toDp divides by the density
            // factor, so 126 px at density 3.0 becomes 42 dp.
            return with(density) { insets.getBottom(density).toDp() }
        }

        /**
         * remember has no keys, so one ExoPlayer is built on first composition and kept even if
         * the context or lifecycle owner later changes. The controller gets the lifecycle of the
         * owner present at that first composition. Nothing in this function releases the player.
         */
        @JvmStatic
        @Composable
        fun rememberSharedView(): AudioPlayerController {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            return remember {
                val player = ExoPlayer.Builder(context).build()
                AudioPlayerController(player, lifecycleOwner.lifecycle)
            }
        }

        /**
         * Parameter names do not match placement: unit is the top label, color is the grey
         * two-line caption, and value is the faint text pinned to the top-end corner. value draws
         * over the column because it comes later in the Box.
         */
        @JvmStatic
        @Composable
        fun StatRow(modifier: Modifier, value: String, unit: String, color: String) {
            Box(modifier = modifier) {
                Column {
                    Text(
                        text = unit,
                        modifier = Modifier.padding(start = 11.dp, top = 11.dp),
                        style = AppTextStyles.Label.copy(color = Color.Black, fontSize = 13.4.sp),
                    )
                    Row(modifier = Modifier.height(13.dp).padding(start = 11.dp, top = 2.2.dp, end = 11.dp)) {
                        // Draws the same drawable five times at 13 dp each; the count is fixed and
                        // does not depend on any argument.
                        for (index in 0 until 5) {
                            Image(
                                painter = painterResource(2131231655),
                                contentDescription = null,
                                modifier = Modifier.size(13.dp),
                            )
                        }
                    }
                    Text(
                        text = color,
                        modifier = Modifier.padding(start = 11.dp, top = 7.dp, end = 11.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTextStyles.Caption.copy(color = Color.Black.copy(alpha = 0.5f), fontSize = 12.5.sp),
                    )
                }
                Text(
                    text = value,
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 13.dp),
                    style = AppTextStyles.Caption.copy(color = Color.Black.copy(alpha = 0.3f), fontSize = 11.5.sp),
                )
            }
        }

        /**
         * Height follows width through the aspect ratio: a 335 dp wide box is 335 / 5.982143 = 56
         * dp tall. The horizontal padding comes before the click modifier, so the 20 dp margins on
         * each side do not react to taps. The icon sits at the start and the label is centred over
         * the whole box.
         */
        @JvmStatic
        @Composable
        fun ActionButton(modifier: Modifier, onClick: () -> Unit) {
            Box(
                modifier = modifier
                    .padding(horizontal = 20.dp)
                    .noRippleClickable { onClick() }
                    .fillMaxWidth()
                    .aspectRatio(5.982143f)
                    .background(Color(126, 76, 238, 255).copy(alpha = 0.2f), RoundedCornerShape(30.dp))
            ) {
                Image(
                    painter = painterResource(2131231526),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart).padding(start = 20.dp),
                )
                Text(
                    text = stringResource(2131952511),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(14, 22, 24, 255),
                    style = AppTextStyles.Label.copy(fontSize = 16.sp, lineHeight = 22.sp),
                )
            }
        }

        /**
         * Uses the companion rememberPagerState, so the pager starts at page 0 and restores its
         * page after recreation. With Int.MAX_VALUE pages and a start at 0, only forward paging
         * goes past the first banner. Each BannerPage receives the raw page number.
         */
        @JvmStatic
        @Composable
        fun BannerCarousel(modifier: Modifier) {
            val pagerState = rememberPagerState()
            val autoScroll = remember { mutableStateOf(true) }
            val scrollTick = remember { mutableStateOf(0) }
            // Keyed on scrollTick.value, so every change of that counter cancels the running
            // autoScrollPager call and launches a fresh one. The counter is only handed to
            // trackUserScroll, which is launched once for the composable's lifetime.
            LaunchedEffect(scrollTick.value) {
                autoScrollPager(pagerState, autoScroll)
            }
            LaunchedEffect(Unit) {
                trackUserScroll(pagerState, autoScroll, scrollTick)
            }
            HorizontalPager(
                count = Int.MAX_VALUE,
                modifier = modifier,
                state = pagerState,
                itemSpacing = 6.dp,
                contentPadding = PaddingValues(horizontal = 30.dp),
            ) { page ->
                BannerPage(page)
            }
        }

        @JvmStatic
        @Composable
        fun QuestionCard(
            modifier: Modifier,
            question: String,
            imageRes: Int,
            backgroundColor: Color,
            onClick: () -> Unit,
        ) {
            // The card is width / 2.4 tall, so 360 dp wide gives 150 dp. The background is applied
            // before the 20 dp start padding, so it fills the whole card. The remaining width
            // splits 40 % to the text and 60 % to the image, which is scaled to fit the full
            // height.
            Row(
                modifier = modifier
                    .noRippleClickable(false) { onClick() }
                    .fillMaxWidth()
                    .aspectRatio(2.4f)
                    .background(backgroundColor, RoundedCornerShape(15.dp))
                    .padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = question,
                    modifier = Modifier.weight(0.4f),
                    style = AppTextStyles.Title.copy(color = Color.Black, fontSize = 16.sp),
                )
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.weight(0.6f).fillMaxHeight(),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        @JvmStatic
        @Composable
        fun HomeContent(
            viewModel: TaskViewModel,
            homeViewModel: HomeViewModel,
            measureHeight: MutableState<Dp>,
        ) {
            // density converts pixel sizes from the onGloballyPositioned callbacks into dp by
            // division: 300 px at 2.5 gives 120 dp. It is read during composition and captured by
            // the callbacks.
            val density = LocalDensity.current.density
            // Measured height of the summary column below, written on each placement and read by
            // both TaskList and HomeTaskCard.
            val cardHeight = remember { mutableStateOf(Dp(0f)) }
            val tasks = viewModel.tasks.collectAsState()
            val homeState = homeViewModel.state.collectAsState()
            Column(modifier = Modifier.fillMaxSize().zIndex(0f)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 96.dp, bottom = 10.dp)
                        .clip(RoundedCornerShape(20.dp))
                ) {
                    // onGloballyPositioned sits before navigationBarsPadding in the chain, so the
                    // height written to measureHeight includes that inset padding. The caller
                    // receives it in dp on every placement.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .heightIn(min = 72.dp)
                            .background(homeState.value.palette().surfaceColor, RectangleShape)
                            .clip(RoundedCornerShape(20.dp))
                            .onGloballyPositioned { coordinates ->
                                measureHeight.value = (coordinates.size.height / density).dp
                            }
                            .navigationBarsPadding()
                    ) {
                        // Height of HomeTaskCard in dp, set from its positioning callback and
                        // passed to TaskList. It stays 0 until the first layout.
                        val listOffset = remember { mutableStateOf(0f) }
                        Column {
                            // Providing null turns off the overscroll effect for everything
                            // inside, here the task list.
                            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                                TaskList(listOffset, cardHeight, tasks)
                            }
                        }
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .background(homeState.value.palette().surfaceColor, RectangleShape)
                                .onGloballyPositioned { coordinates ->
                                    cardHeight.value = (coordinates.size.height / density).dp
                                }
                        ) {
                            // Past days show the formatted last record, or an empty string when
                            // there is none; today or later shows the formatted date. day and
                            // DayClock.today() must use the same scale for this comparison to
                            // hold.
                            val detail = if (homeState.value.day < DayClock.today()) {
                                homeState.value.lastRecord?.let { com.bumptech.glide.f_2.J(it) } ?: ""
                            } else {
                                com.bumptech.glide.f_2.I(homeState.value.date)
                            }
                            // A status prefix is added only for done or missed states. With detail
                            // text it becomes the status plus ". ", skipped when the status is
                            // empty, so "Missed" and "Yesterday" give "Missed. Yesterday". Without
                            // detail text, the status alone is shown.
                            var prefix = ""
                            val state = homeState.value
                            if (state.isDone() || state.isMissed()) {
                                if (detail.isNotEmpty()) {
                                    val status = homeState.value.statusText()
                                    if (status.isNotEmpty()) {
                                        prefix = "$status. "
                                    }
                                } else {
                                    prefix = homeState.value.statusText()
                                }
                            }
                            // An empty task list uses 24 dp top and 44 dp bottom padding;
                            // otherwise both are 29.5 dp.
                            Text(
                                text = prefix + detail,
                                modifier = Modifier.fillMaxWidth().padding(
                                    start = 20.dp,
                                    top = if (tasks.value.isEmpty()) 24.dp else 29.5.dp,
                                    end = 20.dp,
                                    bottom = if (tasks.value.isEmpty()) 44.dp else 29.5.dp,
                                ),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = AppTextStyles.Body.copy(color = Color.Black, fontSize = 13.sp, lineHeight = 17.sp),
                            )
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(bottom = 24.dp)
                                    .height(36.dp)
                                    .border(1.dp, Color(44, 44, 46, 255).copy(alpha = 0.5f), RoundedCornerShape(100.dp))
                                    .padding(horizontal = 22.dp)
                            ) {
                                // The pill label switches between two string resources depending
                                // on isStarted.
                                val label = if (homeState.value.isStarted()) {
                                    stringResource(2131951683)
                                } else {
                                    stringResource(2131951707)
                                }
                                Text(
                                    text = label,
                                    modifier = Modifier.align(Alignment.Center),
                                    style = AppTextStyles.Body.copy(
                                        color = Color(44, 44, 46, 255),
                                        fontSize = 15.sp,
                                        lineHeight = 20.sp,
                                    ),
                                )
                            }
                        }
                        // Declared last in the Box, so it draws above the task list and the
                        // summary. Its height becomes listOffset in dp, stored as a Float rather
                        // than a Dp. Both action callbacks passed here are empty.
                        HomeTaskCard(
                            Modifier
                                .background(homeState.value.palette().surfaceColor, RectangleShape)
                                .onGloballyPositioned { coordinates ->
                                    listOffset.value = coordinates.size.height / density
                                },
                            homeState.value,
                            cardHeight,
                            {},
                            {},
                            cornerRadius = 20,
                        )
                    }
                }
            }
        }

        /**
         * Clicks are accepted only when enabled is true and isLoading is false, so a loading chip
         * ignores taps even while its colour still looks enabled. A disabled chip shows a light
         * grey fill and 20 % black text whatever color is passed. Loading swaps the text for a 24
         * dp white spinner. Height is width / 5.98, so 335 dp wide gives about 56 dp.
         */
        @JvmStatic
        @Composable
        fun SelectableChip(
            modifier: Modifier = Modifier,
            text: String,
            color: Color = Color(126, 76, 238, 255),
            isLoading: Boolean = false,
            enabled: Boolean,
            onClick: () -> Unit,
        ) {
            Box(
                modifier = modifier
                    .padding(horizontal = 20.dp)
                    .debounceClickable(enabled && !isLoading, true) { onClick() }
                    .fillMaxWidth()
                    .aspectRatio(5.98f)
                    .heightIn(min = 40.dp)
                    .background(if (enabled) color else Color(225, 225, 225, 255), RoundedCornerShape(30.dp))
            ) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(24.dp),
                        color = Color.White,
                        strokeWidth = 3.dp,
                    )
                } else {
                    Text(
                        text = text,
                        modifier = Modifier.align(Alignment.Center),
                        color = if (enabled) Color.White else Color.Black.copy(alpha = 0.2f),
                        style = AppTextStyles.Title.copy(fontSize = 16.sp, lineHeight = 22.sp),
                    )
                }
            }
        }

        /**
         * Shows a white 30 sp title over a 50 % white subtitle placed 2 dp below. fillMaxWidth is
         * appended after the caller's modifier, so any size the caller set applies first.
         */
        @JvmStatic
        @Composable
        fun TitleHeader(modifier: Modifier, title: String, subtitle: String) {
            Column(modifier = modifier.fillMaxWidth()) {
                Text(
                    text = title,
                    color = Color.White,
                    style = AppTextStyles.Title.copy(fontSize = 30.sp, lineHeight = 36.sp),
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.White.copy(alpha = 0.5f),
                    style = AppTextStyles.Body.copy(fontSize = 13.sp, lineHeight = 17.sp),
                )
            }
        }

        /**
         * Dispatches on step; INTRO forwards both callbacks to GuideIntro.
         */
        @JvmStatic
        @Composable
        fun GuidePage(modifier: Modifier, step: GuideStep, onNext: () -> Unit, onClose: () -> Unit) {
            when (step) {
                GuideStep.INTRO -> {
                    GuideIntro(onNext, onClose)
                }
            }
        }

        // Releases the pooling container listeners of the view and all of its descendants.
        @JvmStatic
        fun disposeChildren(view: View) {
            // Each view's list is read through getTagState, which attaches an empty holder to any
            // view without one, so this call tags every view it visits. Listeners run from the end
            // of the list back to the start, so the last entry is released first.
            for (child in view.allViews) {
                val listeners = getTagState(child).a
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as PoolingContainerListener).onRelease()
                }
            }
        }

        /**
         * FILL takes the larger ratio, so the scaled source covers the destination; FIT takes the
         * smaller, so it fits inside. For a 400x200 source and a 100x100 destination, the ratios
         * are 0.25 and 0.5: FILL returns 0.5 (200x100) and FIT returns 0.25 (100x50). A zero
         * source side gives Infinity or NaN, since the division is on doubles.
         */
        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale) {
                Scale.FILL -> Math.max(widthPercent, heightPercent)
                Scale.FIT -> Math.min(widthPercent, heightPercent)
            }
        }

        /**
         * Version numbers above 1 are rejected. A missing version or any other required key throws
         * JSONException from the get calls. expired_permissions is optional and becomes an empty
         * list; data_access_expiration_time defaults to epoch 0 and graph_domain to null. source
         * must equal an AccessTokenSource constant name exactly, or valueOf throws
         * IllegalArgumentException. Times are read as epoch milliseconds.
         */
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): AccessToken {
            if (jsonObject.getInt("version") > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresAt = Date(jsonObject.getLong("expires_at"))
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
            val graphDomain: String? = jsonObject.optString("graph_domain", null)
            val permissions = Utility.jsonArrayToStringList(permissionsArray)
            val declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray)
            val expiredPermissions = if (expiredPermissionsArray == null) {
                ArrayList()
            } else {
                Utility.jsonArrayToStringList(expiredPermissionsArray)
            }
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expiresAt,
                lastRefresh,
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /**
         * Walks the element tree depth first and builds a w_2 for each node. It records a type
         * constant chosen by subclass, where row and column get the RADIO_ variant when
         * z6.f_2.R(element.c) holds. It then records width and height kinds, flags for the keys
         * looked up with B2.k0_2.H and B2.k0_2.I, fields per subclass, and finally children. Any
         * other subclass throws IllegalArgumentException naming its class.
         */
        @JvmStatic
        fun toProto(element: z2.f_2): w_2 {
            val builder = w_2.A()
            val type = when (element) {
                is G2.i_2 -> x_2.BOX
                is G2.k_2 -> if (z6.f_2.R(element.c)) x_2.RADIO_ROW else x_2.ROW
                is G2.j_2 -> if (z6.f_2.R(element.c)) x_2.RADIO_COLUMN else x_2.COLUMN
                is K2.a_2 -> x_2.TEXT
                is G2.l_2 -> x_2.SPACER
                is z2.g_2 -> x_2.IMAGE
                is B2.u0_2 -> x_2.REMOTE_VIEWS_ROOT
                is B2.B_2 -> x_2.SIZE_BOX
                else -> throw IllegalArgumentException("Unknown element type " + element.javaClass.canonicalName)
            }
            // Every write into builder.b is preceded by builder.c(); keep that pairing for any
            // field added.
            builder.c()
            w_2.n(builder.b as w_2, type)
            val wrap: L2.e_2 = L2.d_2.a
            // A missing width or height modifier falls back to L2.d_2.a before resolution.
            val widthModifier = element.a().a(null, B2.k0_2.J) as G2.s_2?
            val widthType = resolveDimensionType(widthModifier?.a ?: wrap)
            builder.c()
            w_2.o(builder.b as w_2, widthType)
            val heightModifier = element.a().a(null, B2.k0_2.K) as G2.m_2?
            val heightType = resolveDimensionType(heightModifier?.a ?: wrap)
            builder.c()
            w_2.p(builder.b as w_2, heightType)
            val hasAction = element.a().a(null, B2.k0_2.H) != null
            builder.c()
            w_2.u(builder.b as w_2, hasAction)
            // This flag is written only when the key is present; otherwise the field is left
            // untouched rather than set to false.
            if (element.a().a(null, B2.k0_2.I) != null) {
                builder.c()
                w_2.t(builder.b as w_2)
            }
            if (element is z2.g_2) {
                val contentScale = element.d
                // Scale codes map 0 to CROP, 1 to FIT and 2 to FILL_BOUNDS; any other code throws
                // IllegalStateException.
                val imageScale = when (contentScale) {
                    1 -> o_2.FIT
                    0 -> o_2.CROP
                    2 -> o_2.FILL_BOUNDS
                    else -> throw IllegalStateException("Unknown content scale " + G2.h_2.a(element.d))
                }
                builder.c()
                w_2.s(builder.b as w_2, imageScale)
                val notDecorative = !X2.b.w0(element)
                builder.c()
                w_2.w(builder.b as w_2, notDecorative)
                builder.c()
                w_2.x(builder.b as w_2)
                val hasColorFilter = element.c != null
                builder.c()
                w_2.y(builder.b as w_2, hasColorFilter)
            } else if (element is G2.j_2) {
                val horizontal = toHorizontalAlignment(element.e)
                builder.c()
                w_2.q(builder.b as w_2, horizontal)
            } else if (element is G2.k_2) {
                val vertical = toVerticalAlignment(element.e)
                builder.c()
                w_2.r(builder.b as w_2, vertical)
            } else if (element is G2.i_2) {
                // A box reads both axes from element.d, while a column sets only horizontal
                // alignment and a row only vertical alignment.
                val horizontal = toHorizontalAlignment(element.d.a)
                builder.c()
                w_2.q(builder.b as w_2, horizontal)
                val vertical = toVerticalAlignment(element.d.b_3)
                builder.c()
                w_2.r(builder.b as w_2, vertical)
            }
            // Children keep their order, and each must be a z2.f_2 or the cast throws
            // ClassCastException. Recursion depth equals tree depth.
            if (element is z2.h_2) {
                val children = element.b_3
                val childNodes = ArrayList<w_2>(children.size)
                for (child in children) {
                    childNodes.add(toProto(child as z2.f_2))
                }
                builder.c()
                w_2.v(builder.b as w_2, childNodes)
            }
            return builder.a() as w_2
        }

        /**
         * Returns the holder stored under a fixed tag id, creating and attaching one on first use,
         * so repeated calls on the same view return the same instance.
         */
        @JvmStatic
        fun getTagState(view: View): j2.a_2 {
            var holder = view.getTag(2131363140) as j2.a_2?
            if (holder == null) {
                holder = j2.a_2()
                view.setTag(2131363140, holder)
            }
            return holder
        }

        /**
         * Reads the x and y of the underlying platform DragEvent, in pixels.
         */
        @JvmStatic
        fun getDragPosition(event: DragAndDropEvent): Offset {
            val dragEvent = event.toAndroidDragEvent()
            return Offset(dragEvent.x, dragEvent.y)
        }

        /**
         * Pads only values below 10: 7 gives "07" and 12 gives "12". A negative value such as -5
         * also passes the check and gives "0-5".
         */
        @JvmStatic
        fun twoDigits(n: Int): String {
            return if (n < 10) "0$n" else n.toString()
        }


// Companion members of app/barcode/ComposeHelper.kt (an R8 bag) that are obfuscated copies of library code, moved
// here verbatim so that the build uses the real libraries: Facebook SDK AccessToken/AuthenticationToken helpers,
// Glance layout keys and alignment/dimension mapping, the accompanist/foundation pager state, kotlin.collections
// index checks, navigation's NavController view model lookup, graphics-layer drawing and activity-compose
// BackHandler. Nothing in the start closure calls them.
        @JvmStatic
        fun isAccessTokenValid(): Boolean {
            // True only when a current token exists and the current time is not after its expiry.
            // Date.after is strict, so the exact expiry instant still counts as valid.
            val accessToken = AccessTokenManager.getInstance().currentAccessToken
            return accessToken != null && !Date().after(accessToken.expires)
        }

        /**
         * Builds the key by appending the id, so 3 gives "appWidgetLayout-3".
         */
        @JvmStatic
        fun appWidgetLayoutKey(layoutId: Int): String {
            return "appWidgetLayout-$layoutId"
        }

        /**
         * rememberSaveable with PagerState.Saver restores the current page after a configuration
         * change or process recreation, so initialPage only applies the first time.
         */
        @JvmStatic
        @Composable
        fun rememberPagerState(initialPage: Int = 0): PagerState {
            return rememberSaveable(saver = PagerState.Saver) { PagerState(initialPage) }
        }

        /**
         * Stores the token in the manager singleton; null is passed through unchanged.
         */
        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            AccessTokenManager.getInstance().currentAccessToken = accessToken
        }

        /**
         * From API 31 on, only L2.b maps to EXPAND and every other kind maps to WRAP. Below 31,
         * L2.a_2 maps to EXACT, L2.d_2 to WRAP, L2.c_2 to FILL and L2.b to EXPAND; any other kind
         * throws IllegalStateException.
         */
        @JvmStatic
        fun resolveDimensionType(dimension: L2.e_2): p_2 {
            if (Build.VERSION.SDK_INT >= 31) {
                if (dimension !is L2.b) {
                    return p_2.WRAP
                }
            } else {
                if (dimension is L2.a_2) {
                    return p_2.EXACT
                }
                if (dimension is L2.d_2) {
                    return p_2.WRAP
                }
                if (dimension is L2.c_2) {
                    return p_2.FILL
                }
                if (dimension !is L2.b) {
                    throw IllegalStateException("After resolution, no other type should be present")
                }
            }
            return p_2.EXPAND
        }

        /**
         * Codes 0, 1 and 2 map to TOP, CENTER_VERTICALLY and BOTTOM; any other code throws, with
         * the text of G2.b.b(align) in the message.
         */
        @JvmStatic
        fun toVerticalAlignment(align: Int): y_2 {
            return when (align) {
                0 -> {
                    y_2.TOP
                }
                1 -> {
                    y_2.CENTER_VERTICALLY
                }
                2 -> {
                    y_2.BOTTOM
                }
                else -> throw IllegalStateException("unknown vertical alignment " + G2.b.b(align))
            }
        }

        /**
         * Codes 0, 1 and 2 map to START, CENTER_HORIZONTALLY and END; any other code throws, with
         * the text of G2.a_2.b(align) in the message.
         */
        @JvmStatic
        fun toHorizontalAlignment(align: Int): q_2 {
            return when (align) {
                0 -> {
                    q_2.START
                }
                1 -> {
                    q_2.CENTER_HORIZONTALLY
                }
                2 -> {
                    q_2.END
                }
                else -> throw IllegalStateException("unknown horizontal alignment " + G2.a_2.b(align))
            }
        }

        /**
         * Forwards to PredictiveBackHandler, so onBack receives a flow of back progress events for
         * each gesture. While enabled is false, back is not intercepted.
         */
        @JvmStatic
        @Composable
        fun BackHandler(enabled: Boolean, onBack: suspend (progress: Flow<BackEventCompat>) -> Unit) {
            PredictiveBackHandler(enabled, onBack)
        }

        /**
         * Accepts 0 <= index < size. A negative index yields "index (-1) must not be negative"
         * even when size is negative. A non-negative index with a negative size throws
         * IllegalArgumentException instead. checkIndex(5, 5) throws with "index (5) must be less
         * than size (5)".
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Accepts 0 <= start <= end <= size, so an empty range such as (3, 3, 5) passes. The
         * message blames the start index if it lies outside 0..size, otherwise the end index if it
         * does, otherwise the order: (2, 1, 5) gives "end index (1) must not be less than start
         * index (2)". A negative size reaches outOfBoundsMessage, which throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun checkFromToIndex(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
                throw IndexOutOfBoundsException(
                    if (startIndex in 0..size) {
                        if (endIndex in 0..size) {
                            Strings.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                endIndex,
                                startIndex
                            )
                        } else {
                            outOfBoundsMessage(
                                endIndex,
                                size,
                                "end index"
                            )
                        }
                    } else {
                        outOfBoundsMessage(
                            startIndex,
                            size,
                            "start index"
                        )
                    }
                )
            }
        }

        /**
         * Returns null when the access token or the user id is missing or empty. Expiry and data
         * access expiry pass Date(0L) as the fallback to the bundle helper. Declined and expired
         * permissions are null, last refresh is the current time, and the source is always the
         * application service constant.
         */
        @JvmStatic
        fun createFromNativeLogin(bundle: Bundle, applicationId: String): AccessToken? {
            val expires = Utility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpirationTime = Utility.getBundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME",
                Date(0L)
            )
            if (token.isNullOrEmpty()) {
                return null
            }
            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            if (userId.isNullOrEmpty()) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                null,
                null,
                AccessTokenSource.FACEBOOK_APPLICATION_SERVICE,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /**
         * A missing access_token returns null at once; an empty one returns null only after the
         * scopes are parsed. Non-empty granted_scopes replace the requested permissions. Scopes
         * are split on commas without trimming, so "a,b" gives a and b, while "a, b" keeps " b"
         * with its leading space. A missing or empty signed_request throws, as does one that does
         * not split into exactly two dot-separated parts or whose decoded JSON lacks user_id.
         */
        @JvmStatic
        fun createFromWebBundle(
            requestedPermissions: Collection<String?>?,
            bundle: Bundle,
            source: AccessTokenSource?,
            applicationId: String,
        ): AccessToken? {
            var permissions = requestedPermissions
            val expires = Utility.getBundleLongAsDate(bundle, "expires_in", Date())
            val token = bundle.getString("access_token") ?: return null
            val dataAccessExpirationTime = Utility.getBundleLongAsDate(bundle, "data_access_expiration_time", Date(0L))
            val grantedScopes = bundle.getString("granted_scopes")
            if (grantedScopes != null && grantedScopes.isNotEmpty()) {
                permissions = arrayListOf(*grantedScopes.split(",").toTypedArray())
            }
            val deniedScopes = bundle.getString("denied_scopes")
            val declinedPermissions = if (deniedScopes != null && deniedScopes.isNotEmpty()) {
                arrayListOf(*deniedScopes.split(",").toTypedArray())
            } else {
                null
            }
            val expiredScopes = bundle.getString("expired_scopes")
            val expiredPermissions = if (expiredScopes != null && expiredScopes.isNotEmpty()) {
                arrayListOf(*expiredScopes.split(",").toTypedArray())
            } else {
                null
            }
            if (Utility.isNullOrEmpty(token)) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            val signedRequest = bundle.getString("signed_request")
            if (signedRequest == null || signedRequest.isEmpty()) {
                throw FacebookException("Authorization response does not contain the signed_request")
            }
            var userId: String? = null
            try {
                // The second part is decoded with Base64 flag 0 and read as UTF-8 JSON. Invalid
                // Base64 throws IllegalArgumentException, which neither catch block handles.
                val parts = signedRequest.split(".").toTypedArray()
                if (parts.size == 2) {
                    val data = Base64.decode(parts[1], 0)
                    userId = JSONObject(String(data, Charsets.UTF_8)).getString("user_id")
                }
            } catch (e: UnsupportedEncodingException) {
                userId = null
            } catch (e: JSONException) {
                userId = null
            }
            if (userId == null) {
                throw FacebookException("Failed to retrieve user_id from signed_request")
            }
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /**
         * Returns null unless both id_token and the expected nonce are non-empty. Any exception
         * from building the token is rethrown as FacebookException, keeping the original as its
         * cause.
         */
        @JvmStatic
        fun createAuthenticationToken(bundle: Bundle, expectedNonce: String?): AuthenticationToken? {
            val idToken = bundle.getString("id_token")
            if (idToken != null && idToken.isNotEmpty() && expectedNonce != null && expectedNonce.isNotEmpty()) {
                try {
                    return AuthenticationToken(idToken, expectedNonce)
                } catch (e: Exception) {
                    throw FacebookException(e.message, e)
                }
            }
            return null
        }

        /**
         * A negative index is reported before size is checked, so (-2, -1, name) still returns a
         * message. A non-negative index with a negative size throws IllegalArgumentException. (7,
         * 5, "end index") gives "end index (7) must not be greater than size (5)".
         */
        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, name: String): String {
            return if (index < 0) {
                Strings.lenientFormat("%s (%s) must not be negative", name, index)
            } else if (size >= 0) {
                Strings.lenientFormat("%s (%s) must not be greater than size (%s)", name, index, size)
            } else {
                throw IllegalArgumentException("negative size: $size")
            }
        }

        /**
         * Delegates to DrawScope.drawLayer, drawing the given layer into the current scope.
         */
        @JvmStatic
        fun drawGraphicsLayer(drawScope: DrawScope, layer: GraphicsLayer) {
            drawScope.drawLayer(layer)
        }

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return AccessTokenManager.getInstance().currentAccessToken
        }

        /**
         * ViewModelProvider returns the c4.n_2 already held in the store under that class key. It
         * creates one through c4.o_2.a only on the first request, so every caller sharing the
         * store gets the same instance.
         */
        @JvmStatic
        fun navControllerViewModel(viewModelStore: ViewModelStore): c4.n_2 {
            val provider = ViewModelProvider(viewModelStore, c4.o_2.a, CreationExtras.Empty)
            return provider[c4.n_2::class.java]
        }
    }
}
