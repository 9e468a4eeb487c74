/*
 * Shows one challenge, chosen by the "challenge_type" argument, as a full-screen dialog: a
 * scrolling list whose header art stretches, a top bar that turns solid as the list scrolls, and a
 * bottom join button. onCreateView hosts ChallengeDetailScreen in a Compose view. That screen
 * collects the view model's uiState once and passes the same state to the list items, the join
 * button, the header card and the leave dialog. The per-type helpers (titleColor,
 * ChallengeBackground, HeaderContent and the event switch in onViewCreated) each name the types
 * one by one, so a new type needs a branch in each. reloadData pushes the stored challenge back
 * into the view model so the screen can refresh from outside.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.brinotor.BrinoTor
import art.ApexStreakArt
import art.BedChallengeArt
import art.CampusChallengeArt
import art.GreenChallengeArt
import art.StreakChallengeArt
import app.dialog.BaseDialogFragment
import app.util3.DateUtils
import app.period.Availability
import app.period.CampusGlowupBadge
import app.period.ChallengeState
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.GreenPrescriptionBadge
import app.period.PrivaTroGuruBadge
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import androidx.compose.ui.platform.LocalDensity
import java.time.format.DateTimeFormatter
import subscribe.ViewModelFactory
import app.ui.dimens.scaledDp
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import widgets.HeaderLazyColumn
import java.time.LocalDate
import life.enerjoy.alarm.R

/**
 * Callers must put a ChallengeType under "challenge_type" in the arguments before the fragment is
 * shown, because challengeType, onCreateView and reloadData all depend on it.
 */
class ChallengeDetailFragment : BaseDialogFragment() {

    /**
     * Resolved lazily on first access, so it is only read after the arguments are attached.
     * requireArguments throws if none were set, and the cast throws if the stored value is not a
     * ChallengeType.
     */
    val challengeType: ChallengeType by lazy {
        requireArguments().getSerializable("challenge_type") as ChallengeType
    }

    override fun getScreenName() = "challenge_detail"

    override fun getThemeResId() = R.style.FullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment-scoped viewModels delegate gives back the same ChallengeViewModel for this
        // fragment across view recreation. The factory, built from challengeType, only matters
        // when no instance exists yet.
        val viewModel: ChallengeViewModel by viewModels { ViewModelFactory(challengeType) }
        return createComposeView(requireContext()) {
            // The type is passed explicitly so that the composable and its helpers do not read the
            // lazy property during composition.
            ChallengeDetailScreen(challengeType, viewModel)
        }
    }

    /** Reads the stored challenge again into the screen's view model, so the screen shows its current state. */
    fun reloadData() {
        val viewModel: ChallengeViewModel by viewModels { ViewModelFactory(challengeType) }
        // Looks the challenge up by challengeType.key and replaces challengeFlow's current value,
        // so anything collecting that flow gets the reloaded challenge.
        viewModel.challengeFlow.value = ChallengeBadgeManager.getChallenge(challengeType.key)
    }

    /**
     * Runs each time a view is created for this fragment, so a recreated view logs the view events
     * again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = challengeType
        // Every open sends two events: a shared "Challenge_Viewed" event whose Name parameter
        // carries the type's name, and one type-specific event from the switch below.
        BrinoTor.trackEvent("Challenge_Viewed", mapOf("Name" to type.name))
        when (type) {
            ChallengeType.Streak -> AnalyticsHelper.logEvent("streak_challenge_viewed")
            ChallengeType.CampusGlowup -> AnalyticsHelper.logEvent("campus_challenge_viewed")
            ChallengeType.GreenPrescription -> AnalyticsHelper.logEvent("green_challenge_viewed")
            ChallengeType.PrivaTro -> AnalyticsHelper.logEvent("bed_challenge_viewed")
            ChallengeType.Streak2026 -> AnalyticsHelper.logEvent("apex_streak_2026_viewed")
        }
    }

    /**
     * Tints the back arrow and title of the transparent top bar so they stay readable over each
     * type's header art. The solid bar that fades in over them always uses black instead.
     */
    fun titleColor(type: ChallengeType): Color = when (type) {
        ChallengeType.Streak -> Color.White
        ChallengeType.CampusGlowup -> Color.White
        ChallengeType.GreenPrescription -> Color(98, 68, 46)
        ChallengeType.PrivaTro -> Color.Black
        ChallengeType.Streak2026 -> Color.White
    }

    /**
     * Picks the full art composable for the given type, with one art per ChallengeType branch.
     */
    @Composable
    fun ChallengeBackground(type: ChallengeType) {
        when (type) {
            ChallengeType.Streak -> StreakChallengeArt()
            ChallengeType.CampusGlowup -> CampusChallengeArt()
            ChallengeType.GreenPrescription -> GreenChallengeArt()
            ChallengeType.PrivaTro -> BedChallengeArt()
            ChallengeType.Streak2026 -> ApexStreakArt()
        }
    }

    @Composable
    fun ChallengeDetailScreen(type: ChallengeType, viewModel: ChallengeViewModel) {
        // headerHeight is the header's unstretched height. Its raw value is passed twice to
        // ChallengeCardContent, together with scale, so the card can size itself by the current
        // stretch factor.
        val headerHeight = scaledDp(404)
        // Kept in a float state so that each stretch value the list reports recomposes whatever
        // reads scale.
        val scale = remember { mutableFloatStateOf(1f) }
        val scaledHeaderHeight = scale.floatValue * headerHeight
        val listState = rememberLazyListState()
        // Reading state.value inside the lambdas below, not once up here, lets the list items,
        // button and header follow later uiState emissions.
        val state = viewModel.uiState.collectAsState()
        // Only held with remember, so an open leave dialog is closed again if the composition is
        // rebuilt, for example after a configuration change.
        val showLeaveDialog = remember { mutableStateOf(false) }

        Box(modifier = Modifier.fillMaxSize()) {
            // The list reports its stretch through the lambda that writes scale. The final lambda
            // fills the list with challengeDetailItems, whose leave callback only opens the
            // confirmation dialog and does not leave directly.
            HeaderLazyColumn(
                Modifier
                    .fillMaxSize()
                    .background(Color(247, 244, 255)),
                listState,
                { scale.floatValue = it },
                0f,
                0f,
                // The header (ChallengeCardContent): the type's art scaled with the list's stretch, a
                // rounded bar joining the list and the header texts.
                ChallengeCardContent(headerHeight.value, this@ChallengeDetailFragment, type, headerHeight.value, scale, state) as @Composable () -> Unit,
                null,
                null,
                Alignment.CenterHorizontally,
                null,
                false,
                { challengeDetailItems(type, state.value) { showLeaveDialog.value = true } }
            )

            // Reading the list state's scroll fields here makes TopBar recompose as the list
            // scrolls, which drives the fade of its solid bar.
            TopBar(type, listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)

            val current = state.value
            // Joining is allowed only for a challenge that was never joined or was abandoned, and
            // only while availability is Normal. Abandoned + Normal enables the purple button,
            // while Joined + Normal or NotJoin + Expired gives the grey, disabled one.
            val canJoin = (current.status == ChallengeStatus.NotJoin || current.status == ChallengeStatus.Abandoned) &&
                current.availability == Availability.Normal

            // Fades the list out behind the bottom button
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.White.copy(alpha = 0.8f), Color.White)
                        )
                    )
                    .navigationBarsPadding()
                    .height(104.dp)
            )

            // The same canJoin flag gates both the click and the fill colour, so a grey button
            // never calls joinChallenge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .navigationBarsPadding()
                    .padding(bottom = 20.dp)
                    .align(Alignment.BottomCenter)
                    .height(54.dp)
                    .buttonClickable(enabled = canJoin) { viewModel.joinChallenge(type) }
                    .background(
                        if (canJoin) Color(126, 76, 238) else Color(221, 221, 225),
                        RoundedCornerShape(100)
                    )
            ) {
                val buttonState = state.value
                // The checks run in this order: Completed, then Expired, NotStart, Joined and
                // finally Join. A challenge that is both Joined and Expired therefore reads
                // "ended", and one that is Joined before its start shows the start date.
                val text = if (buttonState.status == ChallengeStatus.Completed) {
                    stringResource(R.string.challenge_detail_completed)
                } else if (buttonState.availability == Availability.Expired) {
                    stringResource(R.string.challenge_detail_ended)
                } else if (buttonState.availability == Availability.NotStart) {
                    // The start date is the config's start value printed as text and parsed as an
                    // eight-digit yyyyMMdd string. It is shown through DateUtils with the pattern
                    // "MMM. d".
                    val config = ChallengeBadgeManager.getChallengeConfig(type)
                    val date = if (config != null) {
                        // A missing config, or a start value that does not parse as yyyyMMdd,
                        // falls back to yesterday's date, so the label never fails to build.
                        runCatching { LocalDate.parse(config.getStart().toString(), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull() ?: LocalDate.now().minusDays(1L)
                    } else {
                        LocalDate.now().minusDays(1L)
                    }
                    stringResource(R.string.challenge_detail_starts_on, DateUtils.run { date.format("MMM. d") })
                } else if (buttonState.status == ChallengeStatus.Joined) {
                    stringResource(R.string.challenge_detail_joined)
                } else {
                    stringResource(R.string.challenge_detail_join)
                }
                // The text stays white whether the fill is purple or grey.
                Text(
                    text,
                    Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = AppTextStyles.button
                )
            }

            // The confirm action calls leaveChallenge before hiding the dialog, and the dismiss
            // action only hides it. The list's leave callback is the only thing in this screen
            // that opens the dialog.
            if (showLeaveDialog.value) {
                LeaveChallengeDialog(
                    {
                        viewModel.leaveChallenge(type)
                        showLeaveDialog.value = false
                    },
                    { showLeaveDialog.value = false }
                )
            }
        }
    }

    @Composable
    fun StatusBadge(modifier: Modifier, state: ChallengeState) {
        val status = state.status
        val text = if (status == ChallengeStatus.Completed) {
            stringResource(R.string.challenge_detail_completed)
        } else if (state.availability == Availability.Expired) {
            stringResource(R.string.challenge_detail_ended)
        } else if (status == ChallengeStatus.Joined) {
            stringResource(R.string.challenge_detail_in_progress)
        } else {
            return
        }
        Box(
            modifier = modifier
                .offset(y = (-37).dp)
                .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(100))
                .padding(horizontal = 11.dp, vertical = 4.dp)
        ) {
            Text(text, color = Color.White, fontSize = 13.sp, style = AppTextStyles.label)
        }
    }

    @Composable
    fun HeaderContent(type: ChallengeType, modifier: Modifier, state: ChallengeState) {
        Column(modifier = modifier.height(scaledDp(296))) {
            when (type) {
                ChallengeType.Streak -> {
                    Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        Image(
                            painterResource(R.drawable.challenge_banner_streak_icon),
                            null,
                            Modifier
                                .size(16.dp)
                                .align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(Color(255, 234, 47))
                        )
                        Text(
                            stringResource(R.string.challenge_banner_subtitle_streak),
                            color = Color(255, 234, 47),
                            fontSize = 14.sp,
                            style = AppTextStyles.primary
                        )
                    }
                    // No color is given here; the style's vertical brush fills the glyphs from
                    // white at the top to a pale yellow at the bottom.
                    Text(
                        stringResource(R.string.challenge_detail_title_streak),
                        Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 22.dp),
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary.copy(
                            brush = Brush.verticalGradient(listOf(Color.White, Color(255, 251, 203)))
                        )
                    )
                    // Takes all the height left in the fixed column, so the status badge below
                    // sits at the bottom whatever the title's line count.
                    Spacer(modifier = Modifier.weight(1f))
                    StatusBadge(Modifier.align(Alignment.CenterHorizontally), state)
                }
                ChallengeType.CampusGlowup -> {
                    Text(
                        stringResource(R.string.challenge_banner_subtitle_campus_glowup),
                        Modifier.align(Alignment.CenterHorizontally),
                        color = Color(0xFFFDFCDB),
                        fontSize = 14.sp,
                        style = AppTextStyles.primary
                    )
                    Text(
                        stringResource(R.string.challenge_banner_title_campus_glowup),
                        Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 22.dp),
                        color = Color(0xFFFDFCDB),
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary
                    )
                    // The offset lifts only the drawn image, so the status badge after it is still
                    // laid out below the image's full 148 scaled dp.
                    Image(
                        painterResource(CampusGlowupBadge.iconRes),
                        null,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(scaledDp(148))
                            .offset(y = (-12).dp)
                    )
                    StatusBadge(Modifier.align(Alignment.CenterHorizontally), state)
                }
                ChallengeType.GreenPrescription -> {
                    Text(
                        stringResource(R.string.challenge_detail_tagline_green),
                        Modifier.align(Alignment.CenterHorizontally),
                        color = Color(94, 196, 49),
                        fontSize = 14.sp,
                        style = AppTextStyles.primary
                    )
                    Text(
                        stringResource(R.string.challenge_detail_title_green),
                        Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 22.dp),
                        color = Color(94, 196, 49),
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary
                    )
                    Image(
                        painterResource(GreenPrescriptionBadge.iconRes),
                        null,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(scaledDp(148))
                            .offset(y = (-12).dp)
                    )
                    // This offset combines with StatusBadge's own -37 dp, so the badge is drawn 22
                    // dp above its laid-out slot.
                    StatusBadge(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .offset(y = 15.dp),
                        state
                    )
                }
                ChallengeType.PrivaTro -> {
                    Text(
                        stringResource(R.string.challenge_detail_tagline_bed),
                        Modifier.align(Alignment.CenterHorizontally),
                        color = Color(61, 24, 9),
                        fontSize = 14.sp,
                        style = AppTextStyles.primary
                    )
                    Text(
                        stringResource(R.string.challenge_banner_title_bed_making),
                        Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 22.dp),
                        color = Color(61, 24, 9),
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary
                    )
                    Image(
                        painterResource(PrivaTroGuruBadge.iconRes),
                        null,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(scaledDp(148))
                            .offset(y = (-12).dp)
                    )
                    StatusBadge(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .offset(y = 15.dp),
                        state
                    )
                }
                ChallengeType.Streak2026 -> {
                    // Unlike the Streak branch there is no icon in this row, only the subtitle
                    // text.
                    Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        Text(
                            stringResource(R.string.challenge_banner_subtitle_apex_streak),
                            color = Color(255, 234, 47),
                            fontSize = 14.sp,
                            style = AppTextStyles.primary
                        )
                    }
                    Text(
                        stringResource(R.string.challenge_banner_title_apex_streak),
                        Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 22.dp),
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.primary.copy(
                            brush = Brush.verticalGradient(listOf(Color.White, Color(255, 251, 203)))
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    StatusBadge(Modifier.align(Alignment.CenterHorizontally), state)
                }
            }
        }
    }

    @Composable
    fun TopBar(type: ChallengeType, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        // barAlpha is the first item's scroll offset divided by fadeDistance in pixels, clamped to
        // 0..1. If fadeDistance is 100 px, an offset of 40 px gives 0.4 and 150 px gives 1. Once
        // the first item has scrolled off (index above 0) the bar stays fully opaque.
        val fadeDistance = scaledDp(50)
        // The solid bar fades in while the first item scrolls away
        val barAlpha = if (firstVisibleItemIndex == 0) {
            (firstVisibleItemScrollOffset / with(LocalDensity.current) { fadeDistance.toPx() }).coerceIn(0f, 1f)
        } else {
            1f
        }

        // Two bars are stacked in the same place: this transparent one is always drawn, tinted by
        // titleColor, and the solid one is drawn over it. The padding at the top is the same for
        // both, so their arrows and titles line up. At alpha 1 the solid bar covers this one.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = 22.dp)
        ) {
            Image(
                painterResource(R.drawable.ic_back_arrow),
                null,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .noRippleClickable { dismiss() },
                colorFilter = ColorFilter.tint(titleColor(type))
            )
            Text(
                stringResource(R.string.challenge_detail_title),
                Modifier.align(Alignment.Center),
                color = titleColor(type),
                fontSize = 20.sp,
                style = AppTextStyles.primary
            )
        }

        // Because it comes later, this bar lies on top and takes taps even while its alpha is 0.
        // Both back arrows call dismiss, so the result is the same either way.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(barAlpha)
                .background(Color(247, 244, 255))
                .statusBarsPadding()
                .padding(top = 22.dp, bottom = 6.dp)
        ) {
            // No tint is set here, so the arrow keeps the drawable's own colour against the light
            // bar background.
            Image(
                painterResource(R.drawable.ic_back_arrow),
                null,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .noRippleClickable { dismiss() }
            )
            Text(
                stringResource(R.string.challenge_detail_title),
                Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 20.sp,
                style = AppTextStyles.primary
            )
        }
    }

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_FLAGS: Int = 0
    }
}
