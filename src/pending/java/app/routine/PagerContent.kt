package app.routine

import A0.o_2
import Ib.D_2
import O.k_2
import O.t
import R6.l_2
import R6.q_2
import Z0.i_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.components.CollapsedFooter
import app.components.ImageTextPage
import app.components.VideoSmallCard
import app.detail.compose.VideoPickerViewModel
import app.animation4.DiscoverVideoFragment
import app.discover.ImageTextAction
import app.discover.ImageTextFeedItem
import app.discover.PagerPageAction
import app.discover.VideoFeedItem
import app.feed.VideoItemAction
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.Video
import app.core2.Z_2
import app.core2.c_2
import app.core2.m_2
import app.core2.s_2
import app.image.n_2

/**
 * Page content shared by two pagers: [kind] 0 lists the videos of one resource config
 * of a horizontal pager, any other kind shows one entry of the discover feed in a vertical pager.
 */
class PagerContent : Function4<l_2, Int, s_2, Int, Unit> {
    /**
     * Chooses the branch in invoke. Each constructor fixes it and nulls the fields the other
     * branch uses, so the !! reads only hold for the matching kind.
     */
    val kind: Int
    val videoList: List<ResourceConfig>?
    val expandedState: Z_2<Boolean>
    val videoDetails: VideoPickerViewModel?
    val currentPlayback: String?
    val onExpandedChange: ((String, Video) -> Unit)?
    val onPlayCallback: ((String) -> Unit)?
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

    constructor(
        videoList: List<ResourceConfig>,
        expandedState: Z_2<Boolean>,
        videoDetails: VideoPickerViewModel,
        currentPlayback: String,
        onExpandedChange: (String, Video) -> Unit,
        onPlayCallback: (String) -> Unit
    ) {
        kind = 0
        this.videoList = videoList
        this.expandedState = expandedState
        this.videoDetails = videoDetails
        this.currentPlayback = currentPlayback
        this.onExpandedChange = onExpandedChange
        this.onPlayCallback = onPlayCallback
        host = null
        pagerState = null
        coroutineScope = null
        evenPageTarget = null
        oddPageTarget = null
    }

    override fun invoke(
        pagerScope: l_2,
        page: Int,
        composer: s_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val context = page
                val current = composer
                val force = changed
                var activeRing = force
                // Bits 0x30 are filled in only when the caller left them at zero; current.d(page)
                // picks 0x20 over 0x10.
                if (activeRing and 0x30 == 0) {
                    activeRing = activeRing or if (current.d(context)) 0x20 else 0x10
                }
                if (current.S(activeRing and 0x01, activeRing and 0x91 != 0x90)) {
                    // The list must hold an entry for every page index, or this throws.
                    val selectedItem = this.videoList!![context]
                    val modifier = o_2.a
                    val resources = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val orientation = t.a(k_2.b, A0.d_2.C, current, 0x00)
                    val widget = (current.T).hashCode()
                    val extensions = current.l()
                    val props = A0.a_2.c(resources, current)
                    val bounds = i_2.b
                    current.g0()
                    if (current.S) {
                        current.k(bounds)
                    } else {
                        current.q0()
                    }
                    c_2.C(orientation, i_2.e, current)
                    c_2.C(extensions, i_2.d, current)
                    val styles = i_2.f
                    if (current.S || current.P() != widget) {
                        A5.e_2.x(widget, current, widget, styles)
                    }
                    c_2.C(props, i_2.c, current)
                    val items: List<Pair<String, Video>>
                    // Both branches build the same pairs, and ids for which findVideo returns null
                    // are dropped. Only the collapsed branch keeps the first 4. Example: ids a to
                    // f with b missing shows a, c, d, e.
                    if (this.expandedState.value) {
                        // Non-null only for kind 0, set by the second constructor.
                        val video = this.videoDetails!!
                        val ids = selectedItem.ids
                        val pairs = ArrayList<Pair<String, Video>>()
                        val idIterator = ids.iterator()
                        while (idIterator.hasNext()) {
                            val element = idIterator.next()
                            val callback = video.findVideo(element)
                            val data = if (callback != null) {
                                Pair(element, callback)
                            } else {
                                null
                            }
                            if (data != null) {
                                pairs.add(data)
                            }
                        }
                        items = pairs
                    } else {
                        val video = this.videoDetails!!
                        val ids = selectedItem.ids
                        val pairs = ArrayList<Pair<String, Video>>()
                        val idIterator = ids.iterator()
                        while (idIterator.hasNext()) {
                            val element = idIterator.next()
                            val callback = video.findVideo(element)
                            val data = if (callback != null) {
                                Pair(element, callback)
                            } else {
                                null
                            }
                            if (data != null) {
                                pairs.add(data)
                            }
                        }
                        items = pairs.take(4)
                    }
                    // Paired with current.p(false) after the loop.
                    current.c0(-1843262911)
                    val itemIterator = items.iterator()
                    while (itemIterator.hasNext()) {
                        val element = itemIterator.next()
                        val business2 = element.first
                        val businessLocator = element.second
                        val requestor = o_2.a
                        val padding = 16f
                        val sceneManager = y6.d_2.d0(requestor, padding, 0.0f, padding, 24, 2)
                        // True only for the card whose id equals currentPlayback.
                        val composer = this.currentPlayback == business2
                        // The stored click lambda is reused unless onExpandedChange, the id or the
                        // video test as changed, or the slot still holds m_2.a.
                        val style = current.f(this.onExpandedChange) or current.f(business2) or current.h(businessLocator)
                        var navigator: Any? = current.P()
                        if (style || navigator == m_2.a) {
                            navigator = { this.onExpandedChange!!(business2, businessLocator) }
                            current.n0(navigator)
                        }
                        VideoSmallCard(
                            sceneManager,
                            businessLocator,
                            composer,
                            navigator as () -> Unit,
                            business2,
                            this.onPlayCallback,
                            current,
                            0x00
                        )
                    }
                    current.p(false)
                    // The footer shows only while collapsed. Both branches open a group with a
                    // different key, so the single p(false) below closes either one.
                    if (!this.expandedState.value) {
                        current.c0(-1306100254)
                        val alignment = A0.d_2.D
                        CollapsedFooter(HorizontalAlignElement(alignment), current, 0x00)
                    } else {
                        current.c0(-1309389044)
                    }
                    current.p(false)
                    current.p(true)
                } else {
                    // Taken when current.S(...) returns false; nothing in the page is emitted.
                    current.V()
                }
            }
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
