/*
 * Shows a dialog that previews the habits of the campus glow-up challenge and lets the user either
 * join now or put it off. renderScreen builds the preview list once under remember. Each id in
 * CampusGlowupHabit.HABIT_IDS that RoutineDataStore knows becomes a RoomHabit copy starting
 * tomorrow, and renderHabitCard draws each one. The join button calls joinHabits on the
 * fragment-scoped ChallengeViewModel and then runs HabitPageOnStartAction with index 0. The
 * secondary link only dismisses. The preview list is built locally and is never handed to the view
 * model.
 */
package app.privatro

import life.enerjoy.alarm.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.core.GsonHolder
import app.dialog.BaseDialogFragment
import habit.HabitFactory
import app.challenge.ChallengeViewModel
import app.period.ChallengeType
import subscribe.ViewModelFactory
import androidx.fragment.app.viewModels
import app.common.AppResources
import app.ui.common2.loadAssetPainter
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.util3.DateUtils
import app.ui.dimens.scaledDp
import app.widget.compose.HabitCardComponent
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import app.habit3.HabitRoutineRepository
import challenge.CampusGlowupHabit
import app.ui.lottie.LottieAsset
import routine.configs.RoutineDataStore
import life.enerjoy.alarm.schedule.db.RoomHabit

class JoinCampusGlowUpFragment : BaseDialogFragment() {
    /**
     * Scoped to this fragment rather than the activity, and created lazily on first access, which
     * in this file is the join click. The factory is fixed to the CampusGlowup challenge type.
     */
    val viewModel: ChallengeViewModel by viewModels { ViewModelFactory(ChallengeType.CampusGlowup) }

    override fun getThemeResId(): Int {
        return R.style.AppTheme_Dialog_Habits_Duo
    }

    override fun getScreenName(): String {
        return "join_campus_glowup"
    }

    /**
     * The whole view is a compose host made by createComposeView, so all layout lives in
     * renderScreen.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            renderScreen()
        }
    }

    /**
     * Lays out a bottom-anchored card that sits between a back image and a front image. The habit
     * list, the join button and the add-later link are inside the card.
     */
    @Composable
    fun renderScreen() {
        // Habits of the challenge, scheduled to start tomorrow.
        val habits = remember {
            // A single clock read, shared by every habit built below as both habitID and
            // updateTime.
            val now = System.currentTimeMillis()
            val today = DateUtils.getTodayIndex()
            // With a today index of 100 the habits get startDate 101 and endDate 121, so the range
            // begins tomorrow and spans 21 day indices.
            val startDay = today + 1
            val endDay = today + 21
            val period = RepeatType.doItOnce
            val repeatRule = RepeatConfig.RepeatRule(null)
            // One repeat configuration shared by all habits. It is serialized to JSON for each
            // habit below and stored as a string in repeatConfig.
            val repeatConfig = RepeatConfig(1, 1, repeatRule)
            val periodText = AppResources.getStringRes(R.string.balance_routine_period)
            // Read once, so every generated habit gets the same sortIndex, one past the highest
            // habit weight.
            val habitRecordCount: Int = HabitRoutineRepository.getRecordCount() + 1
            // The block sits in remember, so it runs on the first composition only and the dates
            // are not recomputed on later recompositions. Ids for which getHabit returns null are
            // dropped by mapIndexedNotNull, so the list can be shorter than HABIT_IDS or even
            // empty. An empty list just leaves the scroll area blank.
            mutableStateOf(CampusGlowupHabit.HABIT_IDS
                .mapIndexedNotNull { _, id ->
                    RoutineDataStore.getHabit(id)?.let { config ->
                        val template = HabitFactory.create()
                        val reminder = config.reminder
                        val displayName = HabitRoutineRepository.getHabitDisplayName(id)
                        val name = HabitRoutineRepository.getHabitName(id)
                        val color = HabitRoutineRepository.getHabitColor(id).key
                        val repeatJson = GsonHolder.get().toJson(repeatConfig)
                        // Each habit starts from a fresh HabitFactory template and overrides only
                        // these fields; every other field keeps the template's value.
                        template.copy(
                            habitID = now,
                            habitTypeID = id,
                            updateTime = now,
                            startDate = startDay,
                            endDate = endDay,
                            repeatConfig = repeatJson,
                            name = name,
                            color = color,
                            weight = habitRecordCount
                        )
                    }
                })
        }
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 100 dp gap plus the weighted spacer below, which takes the remaining
            // height, push the card box to the bottom edge.
            Spacer(modifier = Modifier.height(100.dp))
            Spacer(modifier = Modifier.weight(1f))
            // Box draws its children in declaration order. The back image therefore goes under the
            // card, and the front image, which shares imageModifier, is drawn over it at the same
            // spot.
            Box(modifier = Modifier.navigationBarsPadding().padding(bottom = 8.dp)) {
                val imageModifier = Modifier.width(scaledDp(299)).align(Alignment.TopCenter)
                Image(
                    painter = painterResource(R.drawable.join_challenge_back),
                    contentDescription = null,
                    modifier = imageModifier
                )
                // The card begins 109 scaled dp below the top of the images, so the back image
                // shows above it. Its corners are 30 dp at the top and 50 dp at the bottom.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = scaledDp(109))
                        .width(scaledDp(359))
                        .background(Color.White, RoundedCornerShape(30.dp, 30.dp, 50.dp, 50.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.join_campus_glowup_title),
                        modifier = Modifier.padding(top = scaledDp(40)),
                        color = Color.Black,
                        fontSize = 26.sp,
                        style = AppTextStyles.headline
                    )
                    Text(
                        text = stringResource(R.string.join_campus_glowup_desc),
                        modifier = Modifier.padding(top = scaledDp(8)).padding(horizontal = 32.dp),
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.body
                    )

                    // The list takes the card's remaining height through weight, and the fade box
                    // is drawn over its bottom edge.
                    Box(modifier = Modifier.fillMaxWidth().padding(top = 24.dp).weight(1f)) {
                        // The 64 dp bottom padding equals the fade height, so the last card can
                        // scroll up clear of the gradient.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(bottom = 64.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            items(habits.value) { habit ->
                                renderHabitCard(habit)
                            }
                        }
                        // Fades from transparent to the card's white over the bottom 64 dp of the
                        // list area.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .height(64.dp)
                                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                        )
                    }

                    // Height is the width divided by the aspect ratio, so the pill scales with the
                    // screen width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .aspectRatio(5.9074073f)
                            .buttonClickable {
                                // Joins first and only then runs the page action. The previewed
                                // list is not passed along.
                                viewModel.joinHabits()
                                HabitPageOnStartAction(this@JoinCampusGlowUpFragment, 0)()
                            }
                            .background(Color(126, 76, 238, 255), RoundedCornerShape(100.dp))
                    ) {
                        Text(
                            text = stringResource(R.string.join_challenge_start),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 16.sp,
                            style = AppTextStyles.headline
                        )
                    }
                    Text(
                        text = stringResource(R.string.join_campus_glowup_add_later),
                        modifier = androidx.compose.ui.Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp, bottom = 21.dp)
                            .noRippleClickable {
                                // Closes without joining. The allowing-state-loss variant does not
                                // throw if the fragment's state has already been saved.
                                dismissAllowingStateLoss()
                            },
                        color = Color.Black.copy(alpha = 0.7f),
                        fontSize = 15.sp,
                        style = AppTextStyles.body
                    )
                }
                // Declared last in the Box, so it is drawn over the top of the card.
                Image(
                    painter = painterResource(R.drawable.join_challenge_front),
                    contentDescription = null,
                    modifier = imageModifier
                )
            }
        }
        // Loads the flower animation from this asset path and sizes it to fill the available
        // space.
        LottieAsset(Modifier.fillMaxSize(), "Lotties/ExtendGuide/WellDone/well_done_flowers.json")
    }

    /**
     * Draws one preview row with the icon, a caption line and the habit name.
     */
    @Composable
    fun renderHabitCard(habit: RoomHabit) {
        // Padding comes before shadow and background, so the card is inset 20 dp and its shadow
        // follows the inset shape. The white layer under the colour at 15% alpha keeps the tint
        // opaque whatever lies behind it.
        Row(
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = 20.dp)
                .shadow(3.dp, RoundedCornerShape(20.dp))
                .fillMaxWidth()
                .heightIn(min = 72.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .background(habit.getColorTheme().color.copy(alpha = 0.15f), RoundedCornerShape(20.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same asset painter is passed for both image slots.
            HabitCardComponent(
                habit.getIconLabel(),
                androidx.compose.ui.Modifier
                    .padding(start = 16.dp)
                    .size(40.dp),
                loadAssetPainter(habit.getIconResource()),
                loadAssetPainter(habit.getIconResource())
            )
            // Weight gives the text column all the width left after the icon and the trailing 16
            // dp spacer.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .weight(1f)
                    .padding(start = 12.dp, end = 8.dp)
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = androidx.compose.ui.Modifier.padding(bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The caption uses the same string resource for every habit and is cut to one
                    // line.
                    Text(
                        text = stringResource(R.string.unified_create_habit_instant_note),
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.caption.copy(fontSize = 13.sp, lineHeight = 17.sp)
                    )
                }
                // Long names wrap up to three lines before the ellipsis, while the 72 dp minimum
                // height keeps short rows from shrinking.
                Text(
                    text = habit.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTextStyles.body.copy(color = Color.Black, fontSize = 16.sp, lineHeight = 20.sp)
                )
            }
            Spacer(modifier = androidx.compose.ui.Modifier.width(16.dp))
        }
    }

    companion object {
        /** Compose's stability marker of the class, which the compiled code reads when the class is set up. */
        const val START_INDEX: Int = 0
    }
}
