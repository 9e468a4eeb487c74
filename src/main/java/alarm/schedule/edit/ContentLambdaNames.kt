@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package alarm.schedule.edit

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.compose.compose
import app.challenge.ChallengeDetailFragment
import app.challenge.ui.ChallengeCards
import app.period.ChallengeType
import app.ui.theme.AppTextStyles
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R
import Me.HabitViewModel
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment

/*
 * Members that alarm.schedule.edit.ContentLambda calls under the names of its compiled form, each
 * mapped onto the real member or library call.
 */

/** The statistics the fragment shows: the activity's HabitViewModel, shared with the fragment. */
fun TaskStatFragment.statSource(): HabitViewModel = ViewModelProvider(requireActivity())[HabitViewModel::class.java]

/** Whether a fling at [velocity] moves the pager forward (to higher pages). */
fun flingsForward(pager: PagerState, velocity: Float): Boolean =
    if (velocity == 0f) pager.lastScrolledForward else velocity < 0f

/** How far the pager has scrolled from page 0, in px. */
fun scrollPosition(pager: PagerState): Float =
    (pager.currentPage + pager.currentPageOffsetFraction) * pager.pageSizeWithSpacing

/** Canvas(modifier, onDraw): [onDraw] is a compiled DrawScope lambda. */
@Suppress("UNUSED_PARAMETER")
fun drawOnCanvas(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.compose { Canvas(modifier) { onDraw(this as DrawScope) } }
}

/** The details block of the challenge [type]: its name and how the challenge works. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun ChallengeDetailFragment.content(type: ChallengeType, composer: Composer, changed: Int) {
    composer.compose {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(stringResource(ChallengeCards.nameRes(type)), color = Color.Black, fontSize = 18.sp, style = AppTextStyles.title)
            Text(
                stringResource(R.string.challenge_details_rules),
                Modifier.padding(top = 8.dp),
                color = Color(0x9916161A),
                fontSize = 14.sp,
                style = AppTextStyles.body,
            )
        }
    }
}

/** The Compose stability marker of the challenge screen class (its `$stable` field). */
@Suppress("UnusedReceiverParameter")
val ChallengeDetailFragment.Companion.stable: Int get() = 0
