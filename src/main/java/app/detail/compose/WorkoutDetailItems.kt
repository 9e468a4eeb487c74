package app.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.State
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
import androidx.compose.runtime.currentComposer
import app.subscription.DisplayTiming
import app.util4.AppHelpers
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout

/**
 * WorkoutSection's list: the workout's description, one tab per category (kept on top, shadowed once
 * [isScrolled]) and a pager of the categories' videos (ids with no video are dropped); a tap on a
 * video's row (first-commit AppHelpers.VideoRow) calls [onItemClick] with its id (first-commit VideoCallback), a tap on
 * a locked one (unpaid) calls [onSelect] with the Workout timing. [listState] goes to no row here.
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
        HorizontalPager(count = configs.size, state = pagerState) { page ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                configs[page].ids.mapNotNull { id -> VideoPickerViewModel.findVideo(id)?.let { id to it } }.forEach { (id, video) ->
                    @Suppress("UNCHECKED_CAST")
                    val open = VideoCallback(onItemClick, id, video, 0) as () -> Unit
                    AppHelpers.VideoRow(Modifier, video, false, open, id, onSelect, currentComposer, 0)
                }
            }
        }
    }
}
