/*
 * Builds the Compose UI for challenges and badges, and adds helpers that create the detail
 * fragments and post a notification for an earned badge. showChallengeScreen reads its list items,
 * running challenges and earned badges from ChallengeBadgeManager inside remember blocks. An
 * app-level ON_RESUME bumps refreshKey, which rebuilds those blocks. It also starts the challenge
 * and badge syncs once when it enters composition. The smaller cards take their data from their
 * arguments or from shared singletons such as RemoteConfig, UserProfile and the manager.
 * showConfirmDialog drives both its dimmed backdrop and its sliding panel from one Animatable, and
 * runs its callbacks only after the panel has animated out.
 */
package app.challenge

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import config.RemoteConfig
import life.enerjoy.alarm.R
import app.period.ThreeDays.INSTANCE as ThreeDays
import app.period.Week.INSTANCE as Week
import app.period.Fortnight.INSTANCE as Fortnight
import app.period.ThreeWeeks.INSTANCE as ThreeWeeks
import app.period.Month.INSTANCE as Month
import app.period.TwoMonths.INSTANCE as TwoMonths
import app.period.ThreeDaysLabeled.INSTANCE as ThreeDaysLabeled
import app.period.WeekLabeled.INSTANCE as WeekLabeled
import app.period.FortnightLabeled.INSTANCE as FortnightLabeled
import app.period.ThreeWeeksLabeled.INSTANCE as ThreeWeeksLabeled
import app.period.MonthLabeled.INSTANCE as MonthLabeled
import app.period.TwoMonthsLabeled.INSTANCE as TwoMonthsLabeled
import app.period.Badge
import app.period.PrivaTroGuruBadge
import app.period.CampusGlowupBadge
import app.period.ChallengeItemData
import app.period.Availability
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.Fortnight
import app.period.FortnightLabeled
import app.period.GreenPrescriptionBadge
import app.period.Month
import app.period.MonthLabeled
import app.period.ThreeDays
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeks
import app.period.ThreeWeeksLabeled
import app.period.TwoMonths
import app.period.TwoMonthsLabeled
import app.period.Week
import app.period.WeekLabeled
import app.support2.AppUtilsKt
import app.ui.modifier.clickableArea
import app.ui.modifier.clickableItem
import app.ui.popup.PopupHost
import app.ui.popup.rememberPopupHostState
import app.ui.theme.AppTextStyles
import app.user.UserProfile
import app.common.AppResources
import app.util3.DateUtils
import app.util4.IntentFactory
import android.support.v4.media.session.AppUtils
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transition.Transition
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Date
import java.util.TimeZone

/** Badge card with the badge count and the icons of the first three badges. */
@Composable
fun showChallengeBanners(list: List<Pair<Badge, Date?>>) {
    // Width-to-height ratio for aspectRatio below, so the card's height follows its width rather
    // than a fixed dp value.
    val const = 4.341772151898734f
    // Modifier order matters here: the outer paddings sit outside the click area, shadow and white
    // card, while the last horizontal padding only insets the content inside the card.
    Row(
        Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .aspectRatio(const)
            .clickableItem {
                // A tap builds a LazyInitAction with the argument 3 and invokes it at once.
                LazyInitAction(3).invoke()
            }
            .shadow(
                elevation = 24.dp,
                shape = RoundedCornerShape(20.dp),
                ambientColor = Color(173, 162, 200),
                spotColor = Color(173, 162, 200)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                stringResource(R.string.LOTTIE_ANIM_LOCK_NONE),
                Modifier,
                color = Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.title
            )
            Row(
                Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no badges the line shows a fixed empty-state string; otherwise the text
                // comes from getPluralString with list.size and the two string resources.
                val textStr = if (list.isEmpty()) {
                    stringResource(R.string.period_challenge_str_34)
                } else AppUtils.getPluralString(
                    list.size,
                    R.string.period_challenge_str_10,
                    R.string.hd_explained_details,
                    null
                )
                Text(
                    text = textStr,
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    style = AppTextStyles.caption
                )
                // A width of 5 dp with aspectRatio 0.5 makes the icon 5 by 10 dp, tinted with the
                // same 50% black as the count text beside it.
                Image(
                    painterResource(R.drawable.timer_settings_icon_00a0),
                    null,
                    Modifier
                        .padding(start = 5.dp)
                        .width(5.dp)
                        .aspectRatio(0.5f),
                    colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.5f))
                )
            }
        }
        // The weighted spacer takes all leftover width, pushing the badge box to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        // The three icons overlap: third at the end, second in the middle, first at the start.
        Box(
            Modifier
                .width(98.dp)
                .height(49.dp)
        ) {
            // Each icon fills the 49 dp height and is square, so in the 98 dp box the start icon
            // spans 0 to 49, the centered one 24.5 to 73.5 and the end one 49 to 98. Each icon
            // overlaps its neighbour by half. Box draws later children on top, so drawing index 2
            // first and index 0 last leaves the first badge above the rest. With fewer than three
            // badges, getOrNull gives null and that slot shows the empty frame.
            showBadgeIcon(
                Modifier.fillMaxHeight().aspectRatio(1f).align(Alignment.CenterEnd),
                list.getOrNull(2)?.first?.iconRes
            )
            showBadgeIcon(
                Modifier.fillMaxHeight().aspectRatio(1f).align(Alignment.Center),
                list.getOrNull(1)?.first?.iconRes
            )
            showBadgeIcon(
                Modifier.fillMaxHeight().aspectRatio(1f).align(Alignment.CenterStart),
                list.getOrNull(0)?.first?.iconRes
            )
        }
    }
}

/** Banner card of a challenge type with its image, title and subtitle. */
@Composable
fun showChallengeType(type: ChallengeType) {
    // The whole banner is one tap target that opens the detail for this type. The clip rounds the
    // image and text to 20 dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickableItem {
                openChallengeDetail(type)
            }
            .clip(RoundedCornerShape(20.dp))
    ) {
        // Image, title and subtitle are all chosen by type.ordinal, so the three when blocks
        // depend on the declaration order of ChallengeType and must stay in step. An entry with an
        // ordinal above 4 throws NoWhenBranchMatchedException.
        val imageId = when (type.ordinal) {
            0 -> R.drawable.challenge_banner_streak
            1 -> R.drawable.challenge_banner_campus_glowup
            2 -> R.drawable.challenge_banner_green_prescription
            3 -> R.drawable.challenge_banner_bed_making
            4 -> R.drawable.challenge_banner_apex_streak
            else -> throw NoWhenBranchMatchedException()
        }
        // fillMaxSize on the image lets it set the banner's size, and the text column is drawn
        // over its bottom-start corner.
        Image(painterResource(imageId), null, Modifier.fillMaxSize())
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 16.dp)
        ) {
            val labelStr = stringResource(
                when (type.ordinal) {
                    0 -> R.string.challenge_banner_title_streak
                    1 -> R.string.challenge_banner_title_campus_glowup
                    2 -> R.string.challenge_banner_title_green_prescription
                    3 -> R.string.challenge_banner_title_bed_making
                    4 -> R.string.challenge_banner_title_apex_streak
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            Text(
                text = labelStr,
                color = Color.White,
                fontSize = 22.sp,
                style = AppTextStyles.title
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the Streak banner gets the small white icon before its subtitle.
                if (ChallengeType.Streak == type) {
                    Image(
                        painterResource(R.drawable.challenge_banner_streak_icon),
                        null,
                        Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
                val subtitleStr = stringResource(
                    when (type.ordinal) {
                        0 -> R.string.challenge_banner_subtitle_streak
                        1 -> R.string.challenge_banner_subtitle_campus_glowup
                        2 -> R.string.challenge_banner_subtitle_green_prescription
                        3 -> R.string.challenge_banner_subtitle_bed_making
                        4 -> R.string.challenge_banner_subtitle_apex_streak
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                Text(
                    subtitleStr,
                    color = Color.White,
                    fontSize = 13.sp,
                    style = AppTextStyles.caption
                )
            }
        }
    }
}

/** Pager of challenge banners, ordered by the remote banner sorting and limited to running challenges. */
@Composable
fun showBannerSection() {
    // The remote list of ids decides both which banners appear and their order. A missing value
    // falls back to the empty list, and no pager is shown.
    val sorting: ArrayList<String> = RemoteConfig.getValue(
        "issue-9m1o0dabe",
        "banner_sorting",
        object : TypeToken<ArrayList<String>>() {},
        ArrayList<String>()
    )
    val configs = ChallengeBadgeManager.getActiveChallengeStatuses()
    // today is a date integer in the device's default time zone, compared numerically with
    // getEnd(); because the test is <=, a banner still shows on its end day.
    val today = DateUtils.run { Date().toDateInt(TimeZone.getDefault()) }
    // Each id maps to the first ChallengeType whose key equals it, but only if a config with that
    // name exists and has not ended. mapNotNull drops ids that fail. For example, sorting ["a",
    // "b"] where "b" has ended yields a single page for "a".
    val bannerTypes = sorting.mapNotNull { id ->
        ChallengeType.entries.firstOrNull { type ->
            val config = configs.firstOrNull { it.getName() == id }
            config != null && type.key == id && today <= config.getEnd()
        }
    }
    if (bannerTypes.isNotEmpty()) {
        // The page count lambda reads bannerTypes.size, which is non-zero inside this branch.
        val pagerState = rememberPagerState { bannerTypes.size }
        // The negative pageSpacing of -24 dp makes neighbouring pages overlap by 24 dp. The key is
        // the page index, so repeated ids in the remote list still get distinct keys.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .aspectRatio(1.7857143f),
            pageSpacing = (-24).dp,
            verticalAlignment = Alignment.Bottom,
            key = { it }
        ) { page ->
            showChallengeType(bannerTypes[page])
        }
    }
}

/** Shows the confirm dialog with its animated panel. */
@Composable
fun showConfirmDialog(onConfirm: () -> Unit, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    // One value from 0 to 1 drives both the backdrop alpha and the panel offset, so the dim and
    // the slide always move together.
    val animatable = remember { Animatable(0f) }
    // Back, a tap on the backdrop and Later all animate to 0 before calling onClose, so the panel
    // slides out first. If the coroutine is cancelled mid-animation, onClose is not reached.
    BackHandler {
        scope.launch {
            animatable.animateTo(0f)
            onClose()
        }
    }
    // The entrance animation runs once, when the dialog first enters composition.
    LaunchedEffect(Unit) {
        animatable.animateTo(1f)
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = animatable.value * 0.87f), RectangleShape)
            .clickableArea {
                scope.launch {
                    animatable.animateTo(0f)
                    onClose()
                }
            }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .fillMaxWidth()
                .padding(8.dp)
                .offset(y = ((1f - animatable.value) * 100).dp)
                .background(
                    Color.White,
                    RoundedCornerShape(30.dp, 30.dp, 50.dp, 50.dp)
                )
                // Keeps taps on the panel from reaching the dimmed background.
                .clickableArea {
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.period_challenge_str_7),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 40.dp),
                color = Color(14, 22, 24),
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title
            )
            Text(
                stringResource(R.string.period_challenge_str_6),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 8.dp),
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.body
            )
            // The button's height comes from its width through aspectRatio, which is the last
            // modifier and so sizes the pill background and click area too.
            Box(
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 40.dp)
                    .clickableItem {
                        // Confirm also waits for the exit animation, so onConfirm runs only after
                        // the panel has slid away.
                        scope.launch {
                            animatable.animateTo(0f)
                            onConfirm()
                        }
                    }
                    .background(
                        color = Color(126, 76, 238),
                        shape = RoundedCornerShape(100.dp)
                    )
                    .aspectRatio(5.9074073f)
            ) {
                Text(
                    stringResource(R.string.proceed),
                    Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = AppTextStyles.title
                )
            }
            Text(
                stringResource(R.string.later),
                Modifier
                    .padding(top = 16.dp, bottom = 21.dp)
                    .clickableArea {
                        scope.launch {
                            animatable.animateTo(0f)
                            onClose()
                        }
                    },
                color = Color.Black.copy(alpha = 0.7f),
                fontSize = 15.sp,
                style = AppTextStyles.body
            )
        }
    }
}

/** Shows the challenge screen with its top bar and challenge list. */
@Composable
fun showChallengeScreen(
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // derivedStateOf limits recomposition to changes of the first visible index, not every scroll
    // pixel. This is all the top-bar title needs.
    val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val dataLoaded by ChallengeBadgeManager.dataLoaded.collectAsState()
    val popupState = rememberPopupHostState()
    // A plain counter used as a remember key. Incrementing it rebuilds challengeItems,
    // activeChallenges and earnedBadges.
    val refreshKey = remember { mutableStateOf(0) }
    // This block is keyed on both dataLoaded and refreshKey, so it recomputes when the manager
    // reports loaded data or the app resumes. Each run creates a fresh MutableState.
    val challengeItems = remember(dataLoaded, refreshKey.value) {
        // Challenges whose end day has not passed yet, cached on the manager.
        val configs = if (ChallengeBadgeManager.activeConfigs.isNotEmpty()) {
            ChallengeBadgeManager.activeConfigs
        } else {
            val filtered = ChallengeBadgeManager.getActiveChallengeStatuses().filter {
                // Both sides are converted to day indices, so a challenge stays in through its end
                // day.
                DateUtils.getTodayIndex() <= DateUtils.ymdToDayIndex(it.getEnd())
            }
            ChallengeBadgeManager.activeConfigs = filtered
            filtered
        }
        // A second end-date check drops configs that have ended since the cache was filled,
        // because a cached list can outlive the day it was built on.
        mutableStateOf(configs.mapNotNull { config ->
            if (DateUtils.run { LocalDate.now().toInt() } > config.getEnd()) {
                null
            } else {
                // A challenge with no stored record or status gives null here, and becomes NotJoin
                // below.
                val status = ChallengeBadgeManager.getChallenge(config.getName())?.status?.let {
                    ChallengeStatus.fromValue(it)
                }
                val history = ChallengeBadgeManager.getOtherAwardedUsersForChallenge(6, config.getName())
                val participants = ChallengeBadgeManager.getChallengeCount(config.getName())
                // The user counts as a participant once joined.
                val self = if (status == ChallengeStatus.Joined || status == ChallengeStatus.Completed) 1 else 0
                // For example, a count of 120 with status Joined gives 121 participants, while
                // NotJoin keeps 120.
                ChallengeItemData(config, status ?: ChallengeStatus.NotJoin, participants + self, history)
            }
        })
    }
    // Keyed only on refreshKey, so unlike challengeItems this list does not rebuild when
    // dataLoaded changes.
    val activeChallenges = remember(refreshKey.value) {
        // Newest updates come first, and that order is kept after filtering.
        val challenges = ChallengeBadgeManager.daoCallBack().getAllChallenges().sortedByDescending { it.challengeUpdatedAt }
        mutableStateOf(challenges.mapNotNull { challenge ->
            // Running challenges, and completed ones for one day after completion.
            if (challenge.status != "in_progress" &&
                (challenge.status != "completed" || System.currentTimeMillis() >= challenge.challengeUpdatedAt + 86400000)
            ) {
                null
            } else {
                // A running or recently completed challenge is still dropped if its type has no
                // config or its progress reports Availability.Expired.
                val type = ChallengeType.fromId(challenge.challengeId)
                val progress = ChallengeBadgeManager.challengeProgress(type)
                if (ChallengeBadgeManager.findConfig(type) == null || progress?.durationStatus == Availability.Expired) {
                    null
                } else {
                    type
                }
            }
        })
    }
    val earnedBadges = remember(refreshKey.value) {
        mutableStateOf(ChallengeBadgeManager.earnedBadges())
    }
    // The observer is remembered so that the instance added to the lifecycle is the same one
    // removed on dispose.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshKey.value++
            }
        }
    }
    DisposableEffect(Unit) {
        // ProcessLifecycleOwner reports the whole app's lifecycle, so ON_RESUME fires when the app
        // returns to the foreground, not when this screen reappears inside the app.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // The two syncs run in separate LaunchedEffects, so each starts once on entering composition
    // and neither waits for the other to finish.
    LaunchedEffect(Unit) {
        ChallengeBadgeManager.syncChallenges()
    }
    LaunchedEffect(Unit) {
        ChallengeBadgeManager.syncBadges()
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(247, 244, 255), RectangleShape)
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                // The title fades in only after the first list item has scrolled fully out of
                // view, when the index exceeds 0.
                androidx.compose.animation.AnimatedVisibility(
                    visible = firstVisibleIndex > 0,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    showTopBarTitle()
                }
            }
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(bottom = 40.dp)
            ) {
                // The list content receives refreshKey and the three computed states directly, so
                // it reads the same values this screen rebuilds on resume.
                challengeListContent(refreshKey, earnedBadges, activeChallenges, challengeItems)
            }
        }
    }
    PopupHost(popupState) {
        showChallengePopup(popupState)
    }
}

/** Shows the user's avatar, or the first letter of the nickname when there is no avatar. */
@Composable
fun showBadgeImage(modifier: Modifier) {
    val avatarUrl = UserProfile.avatarUrl
    val nickname = UserProfile.username
    // The initial is shown only when there is no avatar URL but the nickname is non-empty. Every
    // other case goes to the image request below.
    if (avatarUrl.isEmpty() && nickname.isNotEmpty()) {
        val initial = if (nickname.isNotEmpty()) {
            // codePointAt with toChars takes the whole first code point, so a character stored as
            // a surrogate pair, such as an emoji, is not cut in half.
            String(Character.toChars(nickname.codePointAt(0)))
        } else {
            ""
        }
        // A white rounded fill, 3 dp of padding, then the lavender circle leaves a 3 dp white ring
        // around the initial.
        Box(
            modifier
                .fillMaxSize()
                .background(Color.White, RoundedCornerShape(100.dp))
                .padding(3.dp)
                .background(Color(229, 219, 252), CircleShape)
        ) {
            Text(
                initial,
                Modifier.align(Alignment.Center),
                Color.Black,
                style = AppTextStyles.body.copy(fontSize = 7.sp)
            )
        }
        return
    }
    // The request turns off crossfade transitions, shows the placeholder while loading and on
    // failure, and crops the result to a circle.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(avatarUrl)
        .transitionFactory(Transition.Factory.NONE)
        .placeholder(R.drawable.challenge_avatar_placeholder)
        .error(R.drawable.challenge_avatar_placeholder)
        .transformations(CircleCropTransformation())
        .build()
    // The same white fill and 3 dp padding as the initial's branch give the loaded avatar a
    // matching white ring.
    Image(
        rememberAsyncImagePainter(request),
        null,
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(100.dp))
            .padding(3.dp)
    )
}

/** Shows a badge icon in a round frame, or the empty frame when there is no icon. */
@Composable
fun showBadgeIcon(modifier: Modifier, iconId: Int?) {
    // Clipping with a 200 dp radius makes the frame fully round for any size up to 400 dp across.
    // Clipping, padding 4 dp and clipping again leaves a 4 dp white ring around a light grey disc.
    Box(
        modifier
            .clip(RoundedCornerShape(200.dp))
            .background(Color.White, RectangleShape)
            .padding(4.dp)
            .clip(RoundedCornerShape(200.dp))
            .background(Color(242, 242, 242), RectangleShape)
    ) {
        if (iconId != null) {
            // fillMaxWidth scales the icon to the inner disc's width. A null id leaves only the
            // grey disc.
            Image(painterResource(iconId), null, Modifier.fillMaxWidth())
        }
    }
}

/** Shows the help link text. */
@Composable
fun showHelpLink() {
    // The context is read during composition because LocalContext.current cannot be read inside
    // the click lambda.
    val context = LocalContext.current
    Text(
        stringResource(R.string.challenge_help_link),
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 20.dp)
            .padding(horizontal = 20.dp)
            .clickableItem {
                openChallengeRules(context)
            },
        color = Color(126, 76, 238),
        fontSize = 15.sp,
        style = AppTextStyles.body
    )
}

/** Creates the badge popup fragment for a badge. */
fun newBadgeDialog(badgeData: Badge): BadgePopupFragment {
    // Only the badge's identifier string goes into the arguments, under the key badge_identifier;
    // the Badge object itself is not put in the bundle.
    val fragment = BadgePopupFragment()
    val bundle = Bundle()
    bundle.putString("badge_identifier", badgeData.identifier)
    fragment.arguments = bundle
    return fragment
}

/** Creates the challenge detail fragment for a challenge type. */
fun newChallengeDialog(challenge: ChallengeType): ChallengeDetailFragment {
    // putSerializable works because ChallengeType is an enum and so Serializable. It is stored
    // under the key challenge_type.
    val fragment = ChallengeDetailFragment()
    val bundle = Bundle()
    bundle.putSerializable("challenge_type", challenge)
    fragment.arguments = bundle
    return fragment
}

/** Posts the notification for an earned badge. */
fun logBadgeView(badge: Badge) {
    // Each fixed-period badge has its own message. The five labeled variants from three days to a
    // month share one string, while TwoMonthsLabeled has its own.
    val messageStr = when (badge) {
        PrivaTroGuruBadge -> AppResources.getStringRes(R.string.period_challenge_str_4)

        GreenPrescriptionBadge -> AppResources.getStringRes(R.string.period_challenge_str_16)

        CampusGlowupBadge -> AppResources.getStringRes(R.string.period_challenge_str_5)

        ThreeDays,
        -> AppResources.getStringRes(R.string.period_challenge_str_23)

        Week,
        -> AppResources.getStringRes(R.string.period_challenge_str_25)

        Fortnight,
        -> AppResources.getStringRes(R.string.period_challenge_str_2)

        ThreeWeeks,
        -> AppResources.getStringRes(R.string.period_challenge_str_24)

        Month,
        -> AppResources.getStringRes(R.string.period_challenge_str_3)

        TwoMonths,
        -> AppResources.getStringRes(R.string.period_challenge_str_18)

        ThreeDaysLabeled,
        WeekLabeled,
        FortnightLabeled,
        ThreeWeeksLabeled,
        MonthLabeled,
        -> AppResources.getStringRes(R.string.period_challenge_str_19)

        TwoMonthsLabeled,
        -> AppResources.getStringRes(R.string.period_challenge_str_21)
        // Badge is not sealed over these Java instances, so the compiler needs the branch a sealed when throws in.
        else -> throw NoWhenBranchMatchedException()
    }

    // The notification id is the hashCode of a category name. Every badge that is not one of the
    // three named ones falls into streak, so for example ThreeDays and TwoMonthsLabeled post under
    // the same id.
    val id = (when (badge) {
        PrivaTroGuruBadge -> "bed_making"
        GreenPrescriptionBadge -> "green"
        CampusGlowupBadge -> "campus_glowup"
        else -> "streak"
    }).hashCode()
    // The title is the same string for every badge; only the message and id vary, and each
    // notification gets a new intent from IntentFactory.
    AppUtilsKt.showNotification(
        id,
        AppResources.getStringRes(R.string.period_challenge_str_28),
        messageStr,
        IntentFactory.newNotificationIntent()
    )
}
