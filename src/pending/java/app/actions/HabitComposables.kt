/*
 * Builds the Compose screens and cards that show a day's habits: a full-screen download/share
 * view, a plain list, individual habit rows, a header and an empty-state banner.
 * HabitDownloadScreen stacks HabitDateCard on top, a lazily scrolled column of HabitListItem in
 * the middle and two HabitActionButton at the bottom. It collects one nullable loading flag from a
 * StateFlow and uses it to lock every control while a job runs. HabitListItem reads status, theme
 * and progress from HabitItemData and turns them into a faded or full-strength row with one
 * trailing status marker.
 */
package app.actions

import account.AccountState
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import app.util3.DateUtils
import app.util3.LocaleUtils
import display.DisplayUtils
import habit.model.HabitItemData
import kotlinx.coroutines.flow.StateFlow
import modifiers.bounceClickable
import modifiers.noRippleClickable
import modifiers.safeClickable
import style.AppTextStyles
import app.user.UserProfile
import widget.LoadingBox
import widget.ProgressFill
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Full-screen view over a grey backdrop. loadingEvent is read as a single nullable string: null
 * means idle, and any other value disables the tag and both buttons. The exact values "download"
 * or "share" also make the matching button show its spinner.
 */
@Composable
fun HabitDownloadScreen(
    modifier: Modifier = Modifier,
    habitList: ArrayList<HabitItemData>,
    dateIndex: Int,
    loadingEvent: StateFlow<String?>,
    onBack: () -> Unit,
    onDownload: () -> Unit,
    onShare: () -> Unit,
    onTagClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(102, 102, 102), RectangleShape)
            // swallows taps on the backdrop
            .noRippleClickable { }
            .systemBarsPadding()
    ) {
        // Collected here so that each change to the flow recomposes the card and the buttons
        // together.
        val loading by loadingEvent.collectAsState()
        // Large screens get 48dp and small screens 30dp. With the card's 32dp height, the card
        // ends at 80dp or 62dp, leaving a 24dp or 18dp gap above the list, which starts at 104dp
        // or 80dp.
        val topPadding = if (DisplayUtils.isLargeScreen()) 48.dp else 30.dp
        HabitDateCard(
            modifier = Modifier.padding(top = topPadding),
            index = dateIndex,
            tagEnabled = loading == null,
            onBack = onBack,
            onTagClick = onTagClick
        )

        val listState = rememberLazyListState()
        // The list's bottom padding is 130dp or 112dp. The button row is 56dp tall and sits 34dp
        // or 24dp above the bottom, so it reaches 90dp or 80dp. That leaves 40dp or 32dp between
        // the last visible row and the buttons.
        BoxWithConstraints(
            modifier = Modifier
                .padding(
                    top = if (DisplayUtils.isLargeScreen()) 104.dp else 80.dp,
                    bottom = if (DisplayUtils.isLargeScreen()) 130.dp else 112.dp
                )
                .fillMaxSize()
        ) {
            // LazyColumn only composes the rows that are on screen, so long lists scroll instead
            // of all laying out at once.
            LazyColumn(state = listState) {
                items(habitList) { habit ->
                    HabitListItem(habit = habit)
                }
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (DisplayUtils.isLargeScreen()) 34.dp else 24.dp)
                .fillMaxWidth()
                .padding(horizontal = 15.5.dp)
                .height(56.dp)
        ) {
            // Each button is weighted 1f, so the two share the row's width equally around the 8dp
            // spacer.
            HabitActionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131951705),
                enabled = loading == null,
                loading = loading == "download",
                onClick = {
                    if (loadingEvent.value == null) {
                        // The click handler checks loadingEvent.value rather than the collected
                        // snapshot. A tap that arrives before recomposition has disabled the
                        // button still does nothing while a job is in progress.
                        onDownload()
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            HabitActionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131951909),
                enabled = loading == null,
                loading = loading == "share",
                onClick = {
                    if (loadingEvent.value == null) {
                        onShare()
                    }
                }
            )
        }
    }
}

/**
 * A 32dp bar with a back arrow on the left, the formatted date centred and a tappable tag label on
 * the right. Only the tag follows tagEnabled; the back arrow stays clickable while loading.
 */
@Composable
fun HabitDateCard(
    modifier: Modifier,
    index: Int,
    tagEnabled: Boolean,
    onBack: () -> Unit,
    onTagClick: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth().height(32.dp)) {
        Image(
            painter = painterResource(2131230890),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .bounceClickable { onBack() },
            colorFilter = ColorFilter.tint(Color.White)
        )

        // The pattern gives an abbreviated month name, the day without a leading zero and a
        // four-digit year. The month name follows the app's locale rather than the device default.
        val formatter: DateFormat = SimpleDateFormat("MMM d, yyyy", LocaleUtils.appLocale())
        // The index from the caller is converted to a date by DateUtils, then formatted for the
        // centred label.
        val date = DateUtils.dateOfDay(index)
        val formattedDate = formatter.format(date)

        Text(
            text = formattedDate,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 16.sp,
            style = AppTextStyles.bold
        )

        // tagEnabled is passed to safeClickable, so during a download or share the label no longer
        // responds to taps.
        Text(
            text = stringResource(2131951957),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp)
                .safeClickable(tagEnabled, true) { onTagClick() },
            color = Color.White,
            fontSize = 16.sp,
            style = AppTextStyles.bold
        )
    }
}

/**
 * A black 56dp pill whose click handling is switched off when enabled is false. The caller's
 * modifier, which carries the row weight, is applied first, so the width comes from the caller and
 * the height and rounded background come from here.
 */
@Composable
fun HabitActionButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit
) {
    // LoadingBox gets the loading flag and a transparent colour, and wraps the white label as its
    // content.
    LoadingBox(
        modifier
            .safeClickable(enabled, true) { onClick() }
            .height(56.dp)
            .background(Color.Black, RoundedCornerShape(28.dp)),
        loading,
        Color.Transparent
    ) {
        Text(text = text, color = Color.White)
    }
}

/**
 * Unlike the download screen, all rows are composed at once in a plain Column on a white
 * background, with no scrolling or lazy loading.
 */
@Composable
fun HabitList(
    modifier: Modifier,
    habitList: ArrayList<HabitItemData>
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
    ) {
        Column {
            habitList.forEach { habit ->
                HabitListItem(habit = habit)
            }
        }
    }
}

/**
 * One 64dp habit row. A paused habit is drawn at 0.4 alpha across its background, progress fill,
 * icon and texts. Its theme colour and status decide the fill and the trailing marker.
 */
@Composable
fun HabitListItem(
    modifier: Modifier = Modifier,
    habit: HabitItemData
) {
    val context = LocalContext.current
    val roomHabit = habit.habit
    // Cached until the habit's themeId changes; the progress fill below takes its colours from
    // this cached value.
    val theme = remember(roomHabit.themeId) { habit.theme() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(
                habit.theme().backgroundColor.copy(alpha = if (habit.isPaused()) 0.4f else 1.0f),
                RoundedCornerShape(17.dp)
            )
    ) {
        // The fill is drawn only when progress is non-null and above zero. A null or 0f progress
        // leaves just the flat themed background.
        habit.progress()?.let { progress ->
            if (progress > 0f) {
                ProgressFill(
                    progress,
                    Modifier.fillMaxSize().alpha(if (habit.isPaused()) 0.4f else 1.0f),
                    theme.backgroundColor,
                    theme.accentColor,
                    0f
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded from iconUrl. The drawable decoded from the local iconPath is
            // used both while loading and if the load fails. createFromPath yields null when that
            // file cannot be decoded.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(roomHabit.iconUrl())
                        .placeholder(Drawable.createFromPath(roomHabit.iconPath()))
                        .error(Drawable.createFromPath(roomHabit.iconPath()))
                        .transformations(ShareImageTransformation())
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(35.dp)
                    .alpha(if (habit.isPaused()) 0.4f else 1.0f)
            )

            // Weight 1f lets the text column take all width left over after the icon and the
            // trailing marker. Both lines are capped at one line with an ellipsis.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 8.dp)
                    .alpha(if (habit.isPaused()) 0.4f else 1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = habit.subtitle(),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.regular.copy(fontSize = 11.sp, lineHeight = 15.sp)
                )
                // A done habit's name is struck through, whether or not a marker is shown for it.
                Text(
                    text = roomHabit.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.medium.copy(
                        color = Color.Black,
                        fontSize = 14.sp,
                        textDecoration = if (habit.isDone()) TextDecoration.LineThrough else TextDecoration.None,
                        lineHeight = 18.sp
                    )
                )
            }

            // Only one marker is shown, checked in order: paused, done, missed, partial, otherwise
            // an empty circle. A habit that is paused and also done therefore shows only the
            // paused badge.
            if (habit.isPaused()) {
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .background(habit.theme().accentColor, RoundedCornerShape(6.dp))
                        .padding(horizontal = 4.dp, vertical = 1.5.dp)
                ) {
                    Text(
                        text = stringResource(2131951924),
                        style = AppTextStyles.regular.copy(
                            color = Color.Black,
                            fontSize = 13.sp,
                            lineHeight = 17.sp
                        )
                    )
                }
            } else if (habit.isDone()) {
                // A width of 24dp at aspect ratio 0.9375 gives a height of 25.6dp. The offset then
                // shifts the image 2dp to the right, into its 20dp end padding.
                Image(
                    painter = painterResource(2131231337),
                    contentDescription = "done",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .width(24.dp)
                        .aspectRatio(0.9375f)
                        .offset { IntOffset(2.dp.roundToPx(), 0) },
                    contentScale = ContentScale.Crop
                )
            } else if (habit.isMissed()) {
                Image(
                    painter = painterResource(2131231383),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 22.dp).size(20.dp)
                )
            } else if (habit.isPartial()) {
                // A partial habit gets the same 20dp outlined circle as the default case, with an
                // 8.33dp icon centred inside. Both use the same 0.6-alpha black.
                Box(
                    modifier = Modifier
                        .padding(end = 22.dp)
                        .size(20.dp)
                        .border(1.dp, Color.Black.copy(alpha = 0.6f), CircleShape)
                ) {
                    Image(
                        painter = painterResource(2131231362),
                        contentDescription = null,
                        modifier = Modifier.size(8.33.dp).align(Alignment.Center),
                        colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f))
                    )
                }
            } else {
                // The fallback for a habit with no other status: an empty 20dp circle outline.
                Box(
                    modifier = Modifier
                        .padding(end = 22.dp)
                        .size(20.dp)
                        .border(1.dp, Color.Black.copy(alpha = 0.6f), CircleShape)
                )
            }
        }
    }
}

/**
 * A 74dp white header whose bottom corners are rounded 28dp. An icon, two stacked labels and a
 * trailing image are placed with fixed offsets rather than a Row.
 */
@Composable
fun HabitHeader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(74.dp)
            .background(Color.White, RoundedCornerShape(bottomEnd = 28.dp, bottomStart = 28.dp))
    ) {
        // thin divider along the top edge
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(16, 16, 16).copy(alpha = 0.1f), RectangleShape)
        )
        // The icon box starts at 20dp and is 51dp wide, so it ends at 71dp.
        Box(modifier = Modifier.padding(start = 20.dp, top = 6.dp).size(51.dp)) {
            Image(
                painter = painterResource(2131231302),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Starting at 77dp leaves a 6dp gap after the 71dp edge of the icon box.
        Column(modifier = Modifier.padding(start = 77.dp, top = 15.dp)) {
            Text(
                text = stringResource(2131951804),
                color = Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.bold
            )
            Text(
                text = stringResource(2131953557),
                modifier = Modifier.padding(top = 2.dp),
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 14.sp,
                style = AppTextStyles.regular
            )
        }
        // Aligned to the top end, so it sits in the 20dp right margin regardless of the header's
        // width.
        Image(
            painter = painterResource(2131231802),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 14.dp, end = 20.dp)
                .size(40.dp)
        )
    }
}

/**
 * A 163dp banner with a cropped background image, a large title at 81dp from the top, and a row at
 * 118dp showing the user's avatar and name.
 */
@Composable
fun EmptyHabitPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().height(163.dp)) {
        Image(
            painter = painterResource(2131231794),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(2131953246),
            modifier = Modifier.padding(start = 20.dp, top = 81.dp),
            color = Color.Black,
            fontSize = 26.sp,
            letterSpacing = 0.1.sp,
            style = AppTextStyles.bold
        )
        Row(
            modifier = Modifier.padding(start = 20.dp, top = 118.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Signed-in users get their avatar loaded and circle-cropped. The same drawable
            // resource is used as placeholder, as error image and as the static image when signed
            // out, so the 16dp slot always shows something.
            val avatar = if (AccountState.isLoggedIn()) {
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(UserProfile.avatarUrl())
                        .scale(Scale.FILL)
                        .placeholder(2131231878)
                        .error(2131231878)
                        .transformations(CircleCropTransformation(), ShareImageTransformation())
                        .build()
                )
            } else {
                painterResource(2131231878)
            }
            Image(
                painter = avatar,
                contentDescription = null,
                modifier = Modifier
                    .border(1.dp, Color.White, CircleShape)
                    .size(16.dp)
            )

            // A signed-in user with an empty name falls back to the same string resource shown to
            // signed-out users.
            val name = if (AccountState.isLoggedIn()) {
                UserProfile.userName().ifEmpty { stringResource(2131953774) }
            } else {
                stringResource(2131953774)
            }
            Text(
                text = name,
                modifier = Modifier.padding(start = 4.dp),
                color = Color.Black,
                fontSize = 13.sp,
                style = AppTextStyles.regular
            )
        }
    }
}
