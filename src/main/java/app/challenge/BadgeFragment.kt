/*
 * A full-screen dialog that shows the user's badges in a two-column grid: awarded badges first,
 * newest awardedAt first, then locked badges from a fixed list whose challenge is currently
 * active. The list is built once inside remember from ChallengeBadgeManager data. Each locked
 * badge is paired with a RoomBadge built from its id and empty or zero fields, so every grid cell
 * takes the same Pair<Badge, RoomBadge>. Each cell picks its icon, its date label, its text
 * opacity and whether it can be clicked from whether awardedDate is non-null. A toolbar title
 * fades in once the grid has scrolled past its first item.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.ui.callbacks.ClickAction
import app.ui.dimens.scaledDp
import app.ui.modifier.debouncedClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import life.enerjoy.alarm.R
import app.period.ApexStreakBadge
import app.period.Badge
import app.period.PrivaTroGuruBadge
import app.period.CampusGlowupBadge
import app.period.Fortnight
import app.period.FortnightLabeled
import app.period.GreenPrescriptionBadge
import app.period.Month
import app.period.MonthLabeled
import app.period.StreakChallengeBadge
import app.period.ThreeDays
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeks
import app.period.ThreeWeeksLabeled
import app.period.TwoMonths
import app.period.TwoMonthsLabeled
import app.period.Week
import app.period.WeekLabeled
import java.time.LocalDate
import kotlin.Pair
import life.enerjoy.alarm.schedule.db.RoomBadge

class BadgeFragment : BaseDialogFragment() {
    override fun getThemeResId() = R.style.FullScreenDialogTheme
    override fun getScreenName() = "Badges"
    override fun getWindowAnimations(): Int = R.style.SlideAnimStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView(requireContext()) {
            renderBadgeScreen()
        }
    }

    @Composable
    fun renderBadgeScreen() {
        val gridState = rememberLazyGridState()
        // Wrapping the index in derivedStateOf means only readers of firstVisibleIndex recompose,
        // and only when the index value itself changes, not on every scroll offset change.
        val firstVisibleIndex = remember { derivedStateOf { gridState.firstVisibleItemIndex } }
        // remember has no key, so the list is computed once while this composition lives; badges
        // awarded while the dialog is open do not appear until it is shown again.
        val badgeList = remember {
            // Names of active challenge statuses go into a set, which the locked-badge filter
            // below checks against each badge's challengeId.
            val activeChallengeIds = ChallengeBadgeManager.getActiveChallengeStatuses()
                .map { it.getName() }
                .toSet()
            // Tuples of Badge and RoomBadge that are awarded to the user
            val awardedList = ChallengeBadgeManager.getAllBadges()
                .sortedWith(compareByDescending { it.second.awardedAt })
            // These ids keep an awarded badge from also showing up as locked.
            val awardedBadgeIds = awardedList.map { it.first.badgeId() }
            // Badges not yet awarded whose challenge is active
            val notAwardedList = listOf(
                ThreeDays.INSTANCE,
                Week.INSTANCE,
                Fortnight.INSTANCE,
                ThreeWeeks.INSTANCE,
                Month.INSTANCE,
                TwoMonths.INSTANCE,
                PrivaTroGuruBadge,
                GreenPrescriptionBadge,
                CampusGlowupBadge,
                ThreeDaysLabeled.INSTANCE,
                WeekLabeled.INSTANCE,
                FortnightLabeled.INSTANCE,
                ThreeWeeksLabeled.INSTANCE,
                MonthLabeled.INSTANCE,
                TwoMonthsLabeled.INSTANCE
            ).filter { badge ->
                !awardedBadgeIds.contains(badge.badgeId()) && activeChallengeIds.contains(
                    badge.challengeId
                )
            }
            // Awarded pairs come first, then locked ones in the fixed order above. For example, if
            // ThreeDays is awarded and its challenge is active, the locked part of the list starts
            // at Week.
            mutableStateOf(awardedList + notAwardedList.map { it to RoomBadge(it.badgeId(), 0, "", "", 0) })
        }
        Column(
            modifier = Modifier.fillMaxSize()
                .background(Color(247, 244, 255, 255), RectangleShape)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // The 56dp bar holds the back arrow, which calls dismiss(), and the fading title.
            Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
                Image(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                        .padding(start = 12.dp)
                        .size(32.dp)
                        .noRippleClickable { dismiss() }
                )
                // Toolbar title fades in once the grid is scrolled
                androidx.compose.animation.AnimatedVisibility(
                    visible = firstVisibleIndex.value > 0,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Text(text = stringResource(R.string.tracking_dashboard_watch_badges_title))
                }
            }
            // Two fixed columns. The 50dp bottom padding leaves empty space below the last row,
            // and the side padding and row spacing come from scaledDp.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(
                    start = scaledDp(20f, 375f),
                    top = 4.dp,
                    end = scaledDp(20f, 375f),
                    bottom = 50.dp
                ),
                verticalArrangement = Arrangement.spacedBy(scaledDp(15f, 375f))
            ) {
                // Each cell receives awardedDate() from its RoomBadge, and that one value decides
                // whether the cell is drawn as awarded or as locked.
                items(badgeList.value) { item ->
                    renderBadgeItem(item, item.second.awardedDate())
                }
            }
        }
    }

    @Composable
    fun renderBadgeItem(item: Pair<Badge, RoomBadge>, awardedDate: LocalDate?) {
        val (badge) = item
        // Keyed on item, so the ClickAction is created again only when the pair changes, not on
        // every recomposition.
        val onBadgeClick = remember(item) { ClickAction(item, 1) }

        // The height is the width divided by 0.7692308, about 1.3 times the width, so a 150dp-wide
        // cell is about 195dp tall. Top padding comes before aspectRatio, clickable and
        // background, so the white rounded card and its click area start below that gap. Clicks
        // are enabled only for awarded badges.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(top = scaledDp(19f, 375f))
                .aspectRatio(0.7692308f)
                .debouncedClickable(enabled = awardedDate != null, onClick = { onBadgeClick() })
                .background(Color.White, RoundedCornerShape(20.dp))
        ) {
            // A locked badge shows lockedIconRes and an awarded one shows iconRes.
            Image(
                painter = painterResource(if (awardedDate != null) badge.iconRes else badge.lockedIconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp)
                    .size(scaledDp(133f, 375f))
            )
            // An awarded badge shows its date in the "MMM.dd, yyyy" pattern. A null date shows the
            // locked label instead.
            val date = awardedDate?.let {
                DateUtils.run { it.format("MMM.dd, yyyy") }
            } ?: stringResource(R.string.tracking_dashboard_watch_badges_locked_label)
            Text(
                text = date,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black.copy(alpha = 0.4f),
                fontSize = 13.sp,
                style = AppTextStyles.caption
            )
            // The when is used as a value, so it must cover every Badge case, and a new badge kind
            // needs its own branch here. Campus, prescription and PrivaTroGuru badges each have a
            // fixed string, and apex badges use their own textRes.
            val name = when (badge) {
                is StreakChallengeBadge -> {
                    // All streak badges share one string, with challengeNumber inserted as text.
                    stringResource(
                        R.string.tracking_dashboard_watch_badges_challenge_badge,
                        badge.challengeNumber.toString()
                    )
                }
                CampusGlowupBadge -> stringResource(R.string.tracking_dashboard_watch_badges_campus_badge)
                GreenPrescriptionBadge -> stringResource(R.string.tracking_dashboard_watch_badges_prescription_badge)
                PrivaTroGuruBadge -> stringResource(R.string.tracking_dashboard_watch_badges_privatro_badge)
                is ApexStreakBadge -> stringResource(badge.textRes)
            }
            // The name is dimmed to 0.4 alpha when locked, centred and cut to two lines.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp).padding(horizontal = 20.dp),
                color = Color.Black.copy(alpha = if (awardedDate == null) 0.4f else 1.0f),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTextStyles.label
            )
        }
    }

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_INDEX: Int = 0
    }
}
