package app.routine

// More of PagerContent: kind 1 (the discover video feed page), its fields and constructor.
import Ib.D_2
import R6.q_2
import app.components.ImageTextPage
import app.animation4.DiscoverVideoFragment
import app.discover.ImageTextAction
import app.discover.ImageTextFeedItem
import app.discover.PagerPageAction
import app.discover.VideoFeedItem
import app.feed.VideoItemAction
import app.core2.m_2
import app.image.n_2
import app.core2.c_2
import R6.l_2
import app.core2.Z_2
import com.google.accompanist.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.subscription.DisplayTiming
import app.detail.compose.VideoPickerViewModel
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.Video

class PagerContent : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke. Each constructor fixes it and nulls the fields the other
     * branch uses, so the !! reads only hold for the matching kind.
     */
    val kind: Int
    val videoList: List<ResourceConfig>?
    val expandedState: State<Boolean>
    val videoDetails: VideoPickerViewModel?
    val currentPlayback: String?
    val onExpandedChange: ((String, Video) -> Unit)?
    val onPlayCallback: ((DisplayTiming) -> Any?)?
    val host: DiscoverVideoFragment?
    val pagerState: q_2?
    val coroutineScope: D_2?
    val evenPageTarget: n_2?
    val oddPageTarget: n_2?
    constructor(
        host: DiscoverVideoFragment,
        pagerState: q_2,
        coroutineScope: D_2,
        evenPageTarget: n_2,
        oddPageTarget: n_2,
        expandedState: Z_2<Boolean>
    ) {
        kind = 1
        this.host = host
        this.pagerState = pagerState
        this.coroutineScope = coroutineScope
        this.evenPageTarget = evenPageTarget
        this.oddPageTarget = oddPageTarget
        this.expandedState = expandedState
        videoList = null
        videoDetails = null
        currentPlayback = null
        onExpandedChange = null
        onPlayCallback = null
    }

    constructor() {
        host = null
        pagerState = null
        coroutineScope = null
        evenPageTarget = null
        oddPageTarget = null
    }
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            else -> {
                // These fields are non-null only when built by the first constructor, which sets
                // kind 1.
                val host = this.host!!
                val pagerState = this.pagerState!!
                val coroutineScope = this.coroutineScope!!
                // Bits 6 and 0x30 are only filled in when the caller left them at zero: 4 or 2
                // from composer.f(pagerScope), 32 or 16 from composer.d(page).
                var flags = if (changed and 6 == 0) {
                    changed or (if (composer.f(pagerScope)) 4 else 2)
                } else {
                    changed
                }
                if (changed and 0x30 == 0) {
                    flags = flags or (if (composer.d(page)) 32 else 16)
                }
                if (composer.S(flags and 1, flags and 0x93 != 146)) {
                    val startOffset = host.startOffset
                    val feedItems = host.feedItems
                    // The feed wraps around: the index is (startOffset + page) modulo the list
                    // size. Example: offset 3, page 5, 4 items gives 8 % 4 = 0. An empty list
                    // makes the modulo throw ArithmeticException, and a negative sum gives a
                    // negative index.
                    val index = ((startOffset.value as Number).toInt() + page) % (feedItems.value as List<*>).size
                    val item = (feedItems.value as List<*>)[index]
                    // Only VideoFeedItem and ImageTextFeedItem are handled; any other item throws.
                    if (item is VideoFeedItem) {
                        composer.c0(-1953658755)
                        val video = item.video
                        val changedArgs = composer.h(host) or composer.d(index) or composer.f(item)
                        var onVideoAction: Any? = composer.P()
                        if (changedArgs || onVideoAction == m_2.a) {
                            onVideoAction = VideoItemAction(index, 2, host, item, expandedState)
                            composer.n0(onVideoAction)
                        }
                        val expanded = expandedState.value
                        var setExpanded: Any? = composer.P()
                        // Built once and reused. Unlike the other callbacks, it has no change
                        // check against its inputs.
                        if (setExpanded == m_2.a) {
                            setExpanded = { value: Boolean -> expandedState.value = value }
                            composer.n0(setExpanded)
                        }
                        val isCurrentPage = page == pagerState.l()
                        // flags and 0x70 == 32 means the page bit was set to 32, so a page change
                        // also rebuilds PagerPageAction, which captures page.
                        val changedPageArgs = composer.h(coroutineScope) or composer.f(pagerState) or (flags and 0x70 == 32)
                        var onPageAction: Any? = composer.P()
                        if (changedPageArgs || onPageAction == m_2.a) {
                            onPageAction = PagerPageAction(coroutineScope, pagerState, page, 0)
                            composer.n0(onPageAction)
                        }
                        host.VideoPage(
                            video,
                            onVideoAction as () -> Unit,
                            expanded,
                            setExpanded as (Boolean) -> Unit,
                            isCurrentPage,
                            onPageAction as () -> Unit,
                            if (page == pagerScope.a.l()) pagerState.h() else 1.0f,
                            if (page % 2 == 0) evenPageTarget else oddPageTarget,
                            composer,
                            16780288
                        )
                        composer.p(false)
                    } else {
                        if (item !is ImageTextFeedItem) {
                            throw com.appsflyer.internal.j_2.s(composer, -894308052, false)
                        }
                        composer.c0(-1951994489)
                        val data = item.data
                        val changedHost = composer.h(host)
                        var onImageTextAction: Any? = composer.P()
                        if (changedHost || onImageTextAction == m_2.a) {
                            onImageTextAction = ImageTextAction(host, 0)
                            composer.n0(onImageTextAction)
                        }
                        ImageTextPage(data, onImageTextAction as () -> Unit, composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
        }
    }
}