package app.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.routine.PagerContent
import com.google.accompanist.pager.PagerScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import app.subscription.DisplayTiming
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout

/**
 * WorkoutSection's list: the workout's description, one tab per category (kept on top, shadowed once
 * [isScrolled]) and a pager of the categories' videos, each page the first commit's PagerContent kind 0 (its rows are
 * AppHelpers.VideoRow: a tap calls [onItemClick] with the video's id, a tap on a locked one (unpaid) calls [onSelect]
 * with the Workout timing). [listState] goes to no row here.
 */
@OptIn(ExperimentalPagerApi::class)
fun LazyListScope.workoutDetailItems(
    workout: Workout,
    viewModel: VideoPickerViewModel,
    onItemClick: (String, Video) -> Unit,
    pagerState: PagerState,
    isScrolled: State<Boolean>,
    listState: LazyListState,
    onSelect: ((DisplayTiming) -> Any?)?,
) {
    val configs = workout.resourceConfig
    item {
        Text(workout.description, Modifier.padding(20.dp, 8.dp), color = Color.Black.copy(alpha = 0.6f), fontSize = 14.sp)
    }
    stickyHeader {
        val scope = rememberCoroutineScope()
        Row(
            Modifier.fillMaxWidth().shadow(if (isScrolled.value) 4.dp else 0.dp).background(Color.White)
                .horizontalScroll(rememberScrollState()).padding(16.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            configs.forEachIndexed { page, config ->
                val selected = page == pagerState.currentPage
                Text(
                    config.title,
                    Modifier.clip(RoundedCornerShape(16.dp)).background(if (selected) Color(0xFF7E4CEE) else Color(0xFFF2F2F5))
                        .clickable { scope.launch { pagerState.animateScrollToPage(page) } }.padding(14.dp, 8.dp),
                    color = if (selected) Color.White else Color.DarkGray,
                    fontSize = 14.sp,
                )
            }
        }
    }
    item {
        // a page: the first commit's PagerContent kind 0 (the config's videos, the first four and CollapsedFooter while the
        // list is not scrolled); a video is unlocked while it is today's pick of the workout (VideoPickerViewModel)
        val todaysPick = remember(configs) { VideoPickerViewModel.pickRandomVideoId(configs).orEmpty() }
        val page = PagerContent(configs, isScrolled, viewModel, todaysPick, onItemClick, onSelect)
        HorizontalPager(count = configs.size, state = pagerState, content = page as @Composable PagerScope.(Int) -> Unit)
    }
}
