/*
 * Shows a dialog that previews a challenge's habits as cards and offers to add them or close. The
 * content composable first builds a list of new habits from the challenge's habit type ids,
 * skipping ids the data store returns no habit for. It then lays out a gift picture, a white sheet
 * with thank-you text, a scrolling list drawn by habitCard, an add button and a close text,
 * followed by a full-size animation. The add button's click goes to a JoinCampusAction built with
 * this fragment, and the close text only dismisses the dialog.
 */
package app.privatro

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
import app.ui.lottie.LottieAsset
import challenge.GreenPrescriptionChallenge
import app.ui.modifier.noRippleClickable
import app.ui.modifier.debouncedClickable
import app.core.GsonHolder
import app.dialog.BaseDialogFragment
import dimen.dpxw
import app.common.AppResources
import app.gallery.RoutineViewModel
import app.habit3.HabitRoutineRepository
import app.ui.common2.loadAssetPainter
import app.widget.compose.HabitCardComponent
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import alarm.schedule.repeat.RepeatConfig
import routine.configs.RoutineDataStore
import habit.HabitFactory
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.util3.DateUtils

/**
 * 参加打卡
 */
class JoinFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so this is the same RoutineViewModel instance that other
     * fragments of that activity get, and it outlives this dialog.
     */
    private val habitViewModel: RoutineViewModel by activityViewModels()

    /**
     * Theme resource handed to the base dialog class.
     */
    override fun getThemeResId(): Int {
        return R.style.InnerAlphaDimDialogFragment
    }

    /**
     * The returned view hosts Compose, with content as its content; requireContext throws if the
     * fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return createComposeView(context) {
            content()
        }
    }

    /**
     * Screen identifier handed to the base dialog class.
     */
    override fun getScreenName(): String {
        return "join_green"
    }

    @Composable
    fun content() {
        // remember keeps the list across recompositions, so ids, times and start days are computed
        // once per composition and not on every redraw.
        val habits = remember {
            mutableStateOf(
                GreenPrescriptionChallenge.habitIds.mapIndexedNotNull { index, habitTypeId ->
                    if (RoutineDataStore.getHabit(habitTypeId) == null) {
                        null
                    } else {
                        // The clock is read once for each item, and the value serves as both
                        // habitID and updateTime.
                        val now = System.currentTimeMillis()
                        // index counts positions in habitIds, skipped ids included, so habits
                        // start on successive days from tomorrow: with today's index 100, the
                        // third id starts on 103 even if the second was skipped.
                        val appointment = DateUtils.getTodayIndex() + 1 + index
                        val repeat = RepeatConfig(0, 1, RepeatConfig.RepeatRule(""))
                        // Starts from a default habit and overrides only the listed fields; the
                        // repeat config is stored as its Gson JSON string.
                        HabitFactory.newHabit().copy(
                            habitID = now,
                            habitTypeID = habitTypeId,
                            updateTime = now,
                            startDate = appointment,
                            weight = 0,
                            name = HabitRoutineRepository.getHabitName(habitTypeId),
                            icon = RoutineDataStore.getEmojiIcon(RoutineDataStore.getHabit(habitTypeId)?.nameKey ?: ""),
                            color = HabitRoutineRepository.getHabitColor(habitTypeId).key,
                            tag = AppResources.getStringRes(R.string.empty),
                            repeatConfig = GsonHolder.gson().toJson(repeat),
                        )
                    }
                }
            )
        }

        // The 100dp spacer and the weighted spacer push the gift and sheet to the bottom, where
        // they sit above the navigation bar.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(100.dp))

            Spacer(Modifier.weight(1f))

            Box(Modifier.navigationBarsPadding().padding(bottom = 8.dp)) {
                // 上下两张礼物图共用同一位置
                val giftModifier = Modifier.width(299.dpxw).align(Alignment.TopCenter)

                // Drawn first, so the sheet, offset 109 dpxw down, covers its lower part.
                Image(
                    painter = painterResource(R.drawable.ic_gift),
                    contentDescription = null,
                    modifier = giftModifier,
                )

                // Rounded white sheet with larger bottom corners, centred under the gift.
                Column(
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 109.dpxw)
                        .width(359.dpxw)
                        .background(
                            Color.White,
                            RoundedCornerShape(30.dp, 30.dp, 50.dp, 50.dp),
                        ),
                    Arrangement.Top,
                    Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.green_thankYou),
                        modifier = Modifier.padding(top = 40.dpxw),
                        color = Color.Black,
                        fontSize = 26.sp,
                        style = AppTextStyles.title,
                    )
                    Text(
                        text = stringResource(R.string.green_streak),
                        modifier = Modifier.padding(top = 8.dpxw).padding(horizontal = 32.dp),
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.body,
                    )
                    // Weighted box that holds the list and lays a fade over its bottom.
                    Box(Modifier.fillMaxWidth().padding(top = 24.dp).weight(1f)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(bottom = 64.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Each habit is drawn by habitCard; nothing here writes to the state,
                            // so the list stays as it was built.
                            items(habits.value) { habit ->
                                habitCard(habit)
                            }
                        }

                        // The 64dp fade from transparent to white matches the list's 64dp bottom
                        // content padding, so the last card can scroll up past the fade instead of
                        // staying under it.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .height(64.dp)
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            Color.Transparent,
                                            Color.White,
                                        )
                                    )
                                )
                        )
                    }

                    // Height follows from width divided by the aspect ratio: at 300dp wide the
                    // button is about 50.8dp tall. Clicks are debounced and go to a
                    // JoinCampusAction made with this fragment and 0.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .aspectRatio(5.9074073f)
                            .debouncedClickable(onClick = JoinCampusAction(this@JoinFragment, 0))
                            .background(
                                Color(126, 76, 238, 255),
                                RoundedCornerShape(100.dp),
                            ),
                    ) {
                        Text(
                            text = stringResource(R.string.green_add_checkin),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 16.sp,
                            style = AppTextStyles.title,
                        )
                    }

                    // Close text dismisses the dialog, with no ripple on press.
                    Text(
                        text = stringResource(R.string.green_sharing),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp, bottom = 21.dp)
                            .noRippleClickable { dismiss() },
                        color = Color.Black.copy(alpha = 0.7f),
                        fontSize = 15.sp,
                        style = AppTextStyles.body,
                    )
                }

                // Drawn after the sheet, so this light layer appears over the sheet's top edge
                // rather than under it.
                Image(
                    painter = painterResource(R.drawable.ic_gift_light),
                    contentDescription = null,
                    modifier = giftModifier,
                )
            }
        }

        // Fills the whole area and is emitted after the column, so it comes later in drawing order
        // than the dialog content.
        LottieAsset(
            Modifier.fillMaxSize(),
            "Lotties/ExtendGuide/WellDone/well_done_flowers.json",
        )
    }

    @Composable
    fun habitCard(habit: RoomHabit) {
        // The habit's colour theme supplies the card tint.
        val colors = habit.getColorTheme()

        // Padding comes before shadow and background, so the card is inset 20dp on each side with
        // the shadow following the rounded shape; white is painted first so that the 15% tint
        // blends onto white and not onto whatever lies behind the dialog.
        Row(
            Modifier
                .padding(horizontal = 20.dp)
                .shadow(3.dp, RoundedCornerShape(20.dp))
                .fillMaxWidth(1f)
                .heightIn(min = 72.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .background(colors.color.copy(alpha = 0.15f), RoundedCornerShape(20.dp)),
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            HabitCardComponent(
                habit.getIconLabel(),
                Modifier.padding(start = 16.dp).size(40.dp),
                loadAssetPainter(habit.getIconResource()),
                loadAssetPainter(habit.getIconResource()),
            )

            Column(
                Modifier.weight(1f).padding(start = 12.dp, end = 8.dp).padding(vertical = 20.dp),
                Arrangement.Center,
                Alignment.Start,
            ) {
                Row(
                    Modifier.padding(bottom = 4.dp),
                    Arrangement.Start,
                    Alignment.CenterVertically,
                ) {
                    // Default time text on a single line, cut with an ellipsis.
                    Text(
                        text = RoomHabit.defaultTimeText(habit),
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.caption.copy(fontSize = 13.sp, lineHeight = 17.sp),
                    )
                }

                // The name wraps to at most three lines and is then ellipsized.
                Text(
                    text = habit.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTextStyles.body.copy(color = Color.Black, fontSize = 16.sp, lineHeight = 20.sp),
                )
            }

            Spacer(Modifier.width(16.dp))
        }
    }

    companion object {
        /** Compose's stability marker of the class, which the compiled code reads when the class is set up. */
        const val initialValue: Int = 0
    }
}
