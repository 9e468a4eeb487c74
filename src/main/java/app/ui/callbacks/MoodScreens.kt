/*
 * Renders the Compose screens for reflection content: a paged picker of text contents that shows
 * lock state, a daily featured subscribe list, a step-by-step question page with a text input, a
 * record detail view and a guide, plus small shared pieces. Lock state combines
 * WelcomeState.isVip, collected as Compose state, with each content's lock flag and
 * SubscribeTiming.isAllOff. Taps leave through callbacks supplied by the caller, except in
 * drawQuestionCard, which calls openReflectionQuestion itself. drawResourceOptions lays out ids
 * two per pager page and hands each slot to drawContentOrPlaceholder. toTaskCompleteConfig turns a
 * stored ReflectionRecord's answer JSON into the ReflectionRecordData that drawRalvoRaDetail
 * receives.
 */
package app.ui.callbacks

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.common.TopBar
import app.common.mixHash
import app.common.parseColor
import app.core.GsonHolder as GsonProvider
import app.res.AppStrings
import app.subscription.SubscribeTiming
import app.ui.modifier.noRippleClickable
import app.ui.modifier.buttonClickable
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.ui.unit.dpToPx
import app.util3.DateUtils
import app.util3.LocaleUtils
import app.billing5.SubscriptionState as WelcomeState
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import kotlin.math.abs
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.TextContent
import analytics.EventLogger

/**
 * Draws a 16sp heading with 40dp of space above it and 20dp side insets, so consecutive labels in
 * a list start well below the previous block.
 */
@Composable
fun drawLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp),
        style = AppTextStyles.heading.copy(
            color = Color(0xFF16161A),
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    )
}

/**
 * Draws an empty full-width row 88dp high, matching the thumbnail height of drawContentCard, so a
 * pager page with a missing second item keeps the same height as a full page.
 */
@Composable
fun drawPlaceholder() {
    // Empty state
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
    ) {}
}

/**
 * Draws one content row: an 88dp rounded thumbnail loaded from smallPictureUrl over a pictureColor
 * background, then the name and description centred vertically in an 88dp column with a faint
 * divider at its bottom. A tap passes flagCanModifyDir to onSubscribe, but only when the row is
 * not locked.
 */
@Composable
fun drawContentCard(
    content: TextContent,
    flagCanModifyDir: String,
    onSubscribe: (String) -> Unit
) {
    val isVip by WelcomeState.isVip.collectAsState()
    // A row is locked only when all three hold: the content is marked lock, the user is not VIP,
    // and SubscribeTiming.isAllOff is false. For example, a locked content shown to a non-VIP user
    // while isAllOff is false is locked; the same content is unlocked once isVip becomes true,
    // because collectAsState triggers a recomposition.
    val isLocked = content.lock && !isVip && !SubscribeTiming.isAllOff
    Row(
        modifier = Modifier.noRippleClickable {
            // Taps on a locked row are swallowed here, so onSubscribe is never called for it.
            if (!isLocked) {
                onSubscribe.invoke(flagCanModifyDir)
            }
        }
    ) {
        // Thumbnail
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(content.smallPictureUrl)
                    .transformations(RoundedCornersTransformation(dpToPx(11f)))
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .size(88.dp)
                .background(parseColor(content.pictureColor), RoundedCornerShape(11.dp))
        )

        // Card Text Items
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(88.dp)
        ) {
            // This spacer and the one below share the free height equally, which keeps the name
            // and description block vertically centred in the 88dp column.
            Spacer(modifier = Modifier.weight(1f))
            Row {
                // The lock icon appears only for locked rows and sits before the name, so it
                // shifts the name to the right.
                if (isLocked) {
                    Image(
                        painter = painterResource(id = R.drawable.mood_screens_icon_043b),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(15.dp)
                    )
                }
                Text(
                    text = content.name,
                    modifier = Modifier.padding(end = 8.dp),
                    style = AppTextStyles.body.copy(
                        color = Color.Black,
                        fontSize = 15.sp,
                        lineHeight = 19.sp
                    )
                )
            }
            Box {
                Text(
                    text = content.description,
                    modifier = Modifier.padding(end = 8.dp),
                    style = AppTextStyles.body.copy(
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    )
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The 1dp divider sits inside the text column, so it starts after the thumbnail and
            // its 16dp padding rather than spanning the full row.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.05f))
            )
        }
    }
}

/**
 * Draws a white rounded card with a 32dp icon, a title and tips beside the icon, then the question
 * and the description below. Tapping anywhere on the card calls openReflectionQuestion with id; no
 * callback from the caller is involved.
 */
@Composable
fun drawQuestionCard(
    url: String,
    title: String,
    tips: String,
    description: String,
    question: String,
    id: String
) {
    // The clickable comes after the horizontal padding and before the background, so the tap area
    // matches the painted white card and leaves out the 16dp side margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .noRippleClickable { openReflectionQuestion(id) }
            .background(Color(0xFFFFFFFF), RoundedCornerShape(16.dp))
    ) {
        Row {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .transformations(RoundedCornersTransformation(dpToPx(11f)))
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp)
                    .size(32.dp)
                    .background(Color.Transparent, RoundedCornerShape(6.dp))
            )
            Column(modifier = Modifier.padding(start = 14.dp, top = 20.dp, end = 14.dp)) {
                Text(
                    text = title,
                    style = AppTextStyles.title.copy(color = Color(0xFF16161A), fontSize = 16.sp)
                )
                Text(
                    text = tips,
                    style = AppTextStyles.title.copy(
                        color = Color(0xFF000000).copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                )
            }
        }
        Text(
            text = question,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
            style = AppTextStyles.body.copy(
                color = Color(0xFF16161A).copy(alpha = 0.6f),
                fontSize = 14.sp
            )
        )

        // The description is clipped to two lines with an ellipsis, so long descriptions do not
        // change the card height by more than two lines.
        Text(
            text = description,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.body.copy(
                color = Color(0xFF16161A).copy(alpha = 0.6f),
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Draws a white card with a header (title, a secondary label and a small arrow image, then a
 * description) above a horizontal pager of content rows. Tapping the card outside the rows calls
 * onClick, while each row passes its id to onSelect through drawContentOrPlaceholder.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun drawResourceOptions(
    content: Map<String, TextContent>,
    resourceConfig: ResourceConfig,
    modifier: Modifier,
    onSelect: (String) -> Unit,
    onClick: () -> Unit
) {
    // Two items are shown per page
    val pageCount = remember { resourceConfig.ids.size / 2 + resourceConfig.ids.size % 2 }

    // The whole card is clickable, so taps that land on the header or the gaps between rows reach
    // onClick.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 6.dp)
            .noRippleClickable { onClick() }
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        Column(
            modifier = Modifier
                .height(93.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.ob_q1),
                    style = AppTextStyles.heading.copy(
                        color = Color.Black,
                        fontSize = 22.sp,
                        lineHeight = 28.sp
                    )
                )
                // The weighted spacer pushes the secondary label and arrow to the right edge of
                // the header row.
                Spacer(modifier = Modifier.weight(1.0F))
                Text(
                    text = stringResource(R.string.ob_q2),
                    style = AppTextStyles.body.copy(color = Color.Black, fontSize = 15.sp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_p_33_xiaoxiang_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(5.dp)
                        .aspectRatio(0.5f)
                )
            }
            Text(
                text = stringResource(R.string.ob_q1_desc),
                style = AppTextStyles.body.copy(
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    lineHeight = 17.sp
                )
            )
        }

        // The page count is the item count divided by two, rounded up: 5 ids give 5/2 + 5%2 = 2 +
        // 1 = 3 pages. It is remembered without a key, so a later change in the size of
        // resourceConfig.ids does not change the number of pages. The negative item spacing pulls
        // the next page 16dp into view.
        HorizontalPager(
            count = pageCount,
            modifier = Modifier.padding(bottom = 24.dp),
            itemSpacing = (-16).dp,
            contentPadding = PaddingValues(start = 16.dp),
            userScrollEnabled = true
        ) { page ->
            Column {
                // Page p shows indexes 2p and 2p+1. For example, page 2 covers indexes 4 and 5.
                for (index in page * 2 until page * 2 + 2) {
                    // An index beyond the list, such as index 5 when there are 5 ids, becomes an
                    // empty id. Its lookup in content then yields a placeholder, unless the map
                    // holds an entry under the empty key.
                    val id = resourceConfig.ids.getOrNull(index) ?: ""
                    drawContentOrPlaceholder(content[id], id, onSelect)
                }
            }
        }
    }
}

/**
 * Chooses between a real content row and an equal-height empty slot, depending on whether a
 * TextContent was found for the id.
 */
@Composable
fun drawContentOrPlaceholder(
    content: TextContent?,
    flagCanModifyDir: String,
    onSubscribe: (String) -> Unit
) {
    if (content != null) {
        drawContentCard(content, flagCanModifyDir, onSubscribe)
    } else {
        drawPlaceholder()
    }
}

/**
 * Draws a full-screen list under a top bar tied to the same LazyListState. It picks one entry of
 * list as the day's feature and hands the list, the feature, VIP state and the reserved ids to
 * subscribeListItems.
 */
@Composable
fun drawSubscribeList(
    onBackClick: () -> Unit,
    list: ArrayList<Pair<String, String>>,
    onSubscribeClick: (TextContent) -> Unit
) {
    val listState = rememberLazyListState()
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // Pick a daily feature, avoiding a repeat of yesterday's pick
    val feature = remember {
        // The list must not be empty, because every pick below takes a value modulo its size and a
        // size of 0 throws ArithmeticException. The pick is remembered without a key, so it stays
        // fixed while this composable remains in the composition, even across a day boundary or a
        // list change.
        val day = DateUtils.getTodayIndex()
        val size = list.size
        // A day's pick is its own slot, moved one step forward (wrapping) when that slot equals
        // the previous day's pick. A day whose slot differs from both possible picks of the day
        // before it keeps its slot, so the walk back stops there, or at day 0.
        var start = day
        // Walks back from today to the nearest day whose pick is known without history. In the
        // worst case, such as a list of size 1, it walks all the way to day 0, taking as many
        // steps as the day index.
        while (start > 0) {
            val raw = abs(mixHash(start)) % size
            val prev = abs(mixHash(start - 1)) % size
            // The previous day's pick can only be prev or prev+1. If this day's slot equals
            // neither, the shift rule cannot move it, so its pick is its own slot and the walk can
            // stop.
            if (raw != prev && raw != (prev + 1) % size) break
            start--
        }
        // At the anchor day (or at day 0), the pick is simply that day's slot.
        var index = abs(mixHash(start)) % size
        var d = start
        while (d < day) {
            d++
            val raw = abs(mixHash(d)) % size
            // Replays the rule forward to today. With size 3 and day slots 1, 1, 2 for days 0 to
            // 2, the walk reaches day 0, which picks 1. Day 1 has slot 1, equal to the previous
            // pick, so it moves to 2. Day 2 has slot 2, equal again, so it wraps to 0 and list[0]
            // is chosen.
            index = if (raw == index) (raw + 1) % size else raw
        }
        list[index]
    }
    val isVipState = WelcomeState.isVip.collectAsState()
    // These fixed content ids are remembered once and passed unchanged to subscribeListItems.
    val reservedIds = remember { listOf("TextContent_0005", "TextContent_0009") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        TopBar(
            titleRes = R.string.ob_q1,
            listState = listState,
            onBackClick = onBackClick
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            state = listState,
            contentPadding = PaddingValues(bottom = 50.dp)
        ) {
            // The list, today's feature, the collected VIP state and the reserved ids all go to
            // subscribeListItems, which builds the rows.
            subscribeListItems(list, feature, onSubscribeClick, isVipState, reservedIds)
        }
    }
}

/**
 * Draws one step of a multi-page flow with a header (back, progress, close), a title and optional
 * description that slide up on each page change, a text field shown only for RuleType.Question,
 * and a next icon in the bottom-right corner. The next icon always calls onNextClick; here
 * isNextEnabled only changes the field's bottom padding.
 */
@Composable
fun drawQuestionPage(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    titleText: String,
    description: String,
    type: RuleType,
    answer: String,
    onAnswer: (String) -> Unit,
    currentPage: Int,
    totalPages: Int,
    onNextClick: () -> Unit,
    isNextEnabled: Boolean
) {
    val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
    // Reloads the field from answer, with the cursor at the end, only when currentPage changes.
    // Later changes to answer during typing do not overwrite the field, which keeps the cursor
    // where the user left it.
    LaunchedEffect(currentPage) {
        textFieldValue.value = TextFieldValue(answer, TextRange(answer.length))
    }
    val focusRequester = remember { FocusRequester() }
    val offsetAnim = remember { Animatable(20f) }
    // Releases the field's focus when the lifecycle pauses. A new observer object is built on each
    // recomposition, but only the first one is registered, and it refers to the same remembered
    // focusRequester.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            focusRequester.freeFocus()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, this effect registers the observer once and removes it when the page leaves
    // the composition. If the lifecycle owner changes later, the observer stays registered with
    // the first one.
    DisposableEffect(Unit) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Slide the texts in and focus the input whenever the page changes
    LaunchedEffect(currentPage) {
        // Focus is requested only for questions, because the focusRequester is attached only to
        // the TextField, which exists only in that case. Calling requestFocus on an unattached
        // requester throws IllegalStateException.
        if (type == RuleType.Question) {
            focusRequester.requestFocus()
        }
        // Snapping to 20 before animating makes each page change restart the slide from 20dp
        // below, even if the previous animation had not finished.
        offsetAnim.snapTo(20f)
        offsetAnim.animateTo(0f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // Header: back, progress and close
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .buttonClickable { onBackClick() }
            )
            // Progress counts the current page as done: page 0 of 4 gives 1/4 = 0.25, and the last
            // page gives 1.0.
            LinearProgressIndicator(
                progress = (currentPage + 1).toFloat() / totalPages,
                modifier = Modifier
                    .weight(1.0F)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(2.dp)),
                color = Color.Black,
                trackColor = Color(0xFF494959).copy(alpha = 0.1f)
            )
            Image(
                painter = painterResource(id = R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .buttonClickable {
                        // The keyboard is hidden before onCloseClick runs, so it does not stay
                        // open over whatever the caller shows next.
                        keyboardController?.hide()
                        onCloseClick()
                    }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = titleText,
                modifier = Modifier
                    .padding(top = 76.dp)
                    .offset(y = offsetAnim.value.dp),
                style = AppTextStyles.heading.copy(
                    color = Color.Black,
                    fontSize = 24.sp,
                    lineHeight = 30.sp
                )
            )
            // The description and its 32dp gap are left out entirely when the description is
            // empty.
            if (description.length > 0) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .offset(y = offsetAnim.value.dp),
                    style = AppTextStyles.body.copy(
                        color = Color.Black,
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                )
            }

            if (type == RuleType.Question) {
                // Both branches attach the focus requester and fill the remaining height. When
                // next is enabled, 240dp more of bottom padding is added to the field.
                val textFieldModifier = if (isNextEnabled) {
                    Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .weight(1.0F)
                        .padding(bottom = 240.dp)
                        .imePadding()
                } else {
                    Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .weight(1.0F)
                        .imePadding()
                }
                // Each edit updates the local field value, with its cursor and selection, and
                // reports only the plain text through onAnswer.
                TextField(
                    value = textFieldValue.value,
                    onValueChange = {
                        textFieldValue.value = it
                        onAnswer(it.text)
                    },
                    modifier = textFieldModifier,
                    textStyle = AppTextStyles.body.copy(color = Color(0xFF16161A), fontSize = 16.sp),
                    colors = TextFieldDefaults.colors(
                        cursorColor = AppColors.accent,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
        }

        // Next button, shows a different icon on the last page
        Image(
            painter = painterResource(
                if (currentPage + 1 == totalPages) R.drawable.smiley_face_selected
                else R.drawable.smiley_question
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .imePadding()
                .padding(end = 24.dp, bottom = 24.dp)
                .size(56.dp)
                .noRippleClickable { onNextClick() }
        )
    }
}

/**
 * Draws a read-only view of one record: a back button, the content's thumbnail and name, the
 * record's date and duration, then a lazy list that ralvoRaItems builds from textContent and
 * ralvoRa.
 */
@Composable
fun drawRalvoRaDetail(
    onBackClick: () -> Unit,
    ralvoRa: ReflectionRecordData,
    textContent: TextContent
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .buttonClickable { onBackClick() }
            )
            Spacer(modifier = Modifier.weight(1.0F))
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 68.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(textContent.smallPictureUrl)
                            .transformations(RoundedCornersTransformation(dpToPx(11f)))
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(20.dp)
                        .size(40.dp)
                )
                Column(
                    modifier = Modifier.padding(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = textContent.name,
                        style = AppTextStyles.heading.copy(
                            color = Color(0xFF16161A),
                            fontSize = 24.sp,
                            lineHeight = 30.sp
                        )
                    )

                    // Date of the record followed by its duration as H:MM
                    val formatter = SimpleDateFormat("MMM d, yyyy", LocaleUtils.getSupportedLocale())
                    // The date is formatted as month, day and year in the locale from
                    // LocaleUtils.getSupportedLocale, after DateUtils.dayIndexToDate converts
                    // ralvoRa.createdAt.
                    val dateStr = formatter.format(DateUtils.dayIndexToDate(ralvoRa.createdAt))
                    // With duration in milliseconds, this yields H:MM. For 5,400,000, perMinute is
                    // 90,000, hours is 90,000/60/1000 = 1, and minutes is 90,000/1000 % 60 = 30,
                    // which shows as "1:30". Hours are not wrapped, so 25 hours shows as 25.
                    val perMinute = ralvoRa.duration / 60
                    val hours = perMinute / 60 / 1000
                    val minutes = perMinute / 1000 % 60
                    Text(
                        text = dateStr + " \u00b7 " + hours + ":" + String.format("%02d", minutes),
                        style = AppTextStyles.title.copy(
                            color = Color.Black.copy(alpha = 0.5f),
                            fontSize = 13.sp,
                            lineHeight = 17.sp
                        )
                    )
                }
            }

            // The list fills the space left below the 68dp top offset and the thumbnail row.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                ralvoRaItems(textContent, ralvoRa)
            }
        }
    }
}

/**
 * Draws the guide screen on a pale background: a back button and a centred title overlaid at the
 * top of a Box, with ReflectionGuideData.sections rendered by reflectionGuideItems in a list
 * spaced 14dp apart.
 */
@Composable
fun drawReflectionGuide(onBackClick: () -> Unit) {
    val sections = ReflectionGuideData.sections
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F7FF))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, top = 22.dp)
                .size(32.dp)
                .buttonClickable { onBackClick() }
        )
        // Equal weighted spacers on both sides centre the title across the full width,
        // independently of the back button, which overlaps this row inside the Box.
        Row(modifier = Modifier.padding(top = 28.dp)) {
            Spacer(modifier = Modifier.weight(1.0F))
            Text(
                text = AppStrings.get(R.string.ob_q1),
                style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 16.sp)
            )
            Spacer(modifier = Modifier.weight(1.0F))
        }
        // The 68dp top padding keeps the first list item below the overlaid back button and title.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 68.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            reflectionGuideItems(sections)
        }
    }
}

/**
 * Draws a 1dp line at 8% opacity with 16dp side insets and 19dp above it. The padding is applied
 * before the height, so the 1dp height is the line itself and not the padding.
 */
@Composable
fun drawDivider() {
    Box(
        modifier = Modifier
            .padding(top = 19.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFF16161A).copy(alpha = 0.08f))
    )
}

/**
 * Draws answer text in the dimmed body colour, with a 40dp top gap and a 20dp start inset, and no
 * end inset.
 */
@Composable
fun drawAnswerText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, top = 40.dp),
        style = AppTextStyles.body.copy(
            color = Color(0xFF16161A).copy(alpha = 0.6f),
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    )
}

/**
 * Builds ReflectionRecordData from a stored record, with answersJson decoded into a map from
 * question index to answer. A null, blank or unparsable JSON string gives empty answers without
 * logging. A key that is not an integer, such as "a", makes toInt throw, which is logged as a
 * DevEvent, after which the record is returned with empty answers.
 */
fun ReflectionRecord.toTaskCompleteConfig(): ReflectionRecordData {
    return try {
        val gson = GsonProvider.get()
        val json = answersJson
        var parsed = HashMap<String, String>()
        // Parsing is attempted only for non-blank text; otherwise parsed stays as the empty map.
        if (json != null && !json.isBlank()) {
            try {
                val result: HashMap<String, String>? =
                    gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
                // Gson returns null for the JSON literal null, so the empty map is kept in that
                // case.
                if (result != null) {
                    parsed = result
                }
            } catch (e: Exception) {
            }
        }
        // Answers are stored with string keys, convert them to question indexes
        val answers = HashMap<Int, String>()
        for ((key, value) in parsed) {
            // Keys become ints, so {"0":"a","2":"b"} becomes {0:"a", 2:"b"}. Gaps in the numbering
            // are kept as gaps, not renumbered.
            answers[key.toInt()] = value
        }
        ReflectionRecordData(id, contentId, answers, createdAt, duration)
    } catch (e: Exception) {
        // A missing exception message is logged as an empty string, so the log map always has both
        // entries.
        val message = e.message ?: ""
        EventLogger.log("DevEvent", mapOf("type" to "optAnswers", "msg" to message))
        // The fallback keeps the record's id, content id, creation time and duration, and drops
        // all of its answers.
        ReflectionRecordData(id, contentId, HashMap(), createdAt, duration)
    }
}
