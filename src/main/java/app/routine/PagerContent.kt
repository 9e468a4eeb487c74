/*
 * Renders one pager page as a column of video cards for a resource config. invoke takes the
 * pager's page index and resolves that config's ids to videos through
 * VideoPickerViewModel.findVideo. It then emits one VideoSmallCard per video, capped at four while
 * expandedState is false, with a CollapsedFooter below. Card clicks go through a remembered
 * VideoCallback that wraps onExpandedChange, and the card whose id equals currentPlayback is
 * flagged as playing. Only kind 0 is handled and other kinds throw. The node, group and
 * remembered-slot calls on the Composer are paired and ordered, so adding or removing one
 * unbalances the composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.routine

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import O.Columns
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.components.CollapsedFooter
import app.util4.AppHelpers.VideoRow as VideoSmallCard
import com.google.accompanist.pager.PagerScope
import app.core2.RuntimeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.shouldExecute
import app.subscription.DisplayTiming
import app.detail.compose.VideoCallback
import app.detail.compose.VideoPickerViewModel
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.Video
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/**
 * Page content shared by two pagers: [kind] 0 lists the videos of one resource config
 * of a horizontal pager, any other kind shows one entry of the discover feed in a vertical pager.
 */
class PagerContent : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * The only constructor sets this to 0, and invoke throws for any other value.
     */
    val kind: Int
    /**
     * Nullable, but the constructor takes a non-null list. invoke indexes it with the page number,
     * so the pager's page count must not exceed its size.
     */
    val videoList: List<ResourceConfig>?
    val expandedState: State<Boolean>
    /**
     * Dereferenced with !! in both branches of invoke. The lookups themselves go through the
     * static VideoPickerViewModel.findVideo.
     */
    val videoDetails: VideoPickerViewModel?
    val currentPlayback: String?
    val onExpandedChange: ((String, Video) -> Unit)?
    val onPlayCallback: ((DisplayTiming) -> Any?)?

    constructor(
        videoList: List<ResourceConfig>,
        expandedState: State<Boolean>,
        videoDetails: VideoPickerViewModel,
        currentPlayback: String,
        onExpandedChange: (String, Video) -> Unit,
        onPlayCallback: ((DisplayTiming) -> Any?)?
    ) {
        // Selects the resource-config branch of invoke.
        kind = 0
        this.videoList = videoList
        this.expandedState = expandedState
        this.videoDetails = videoDetails
        this.currentPlayback = currentPlayback
        this.onExpandedChange = onExpandedChange
        this.onPlayCallback = onPlayCallback
    }

    /**
     * Called by the pager for each page. changed carries the caller's change bits for page in the
     * 0x30 range and the force bit in 0x01.
     */
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // Only branch 0 builds content. Any other kind reaches the throwing branch.
        when (kind) {
            0 -> {
                val context = page
                val current = composer
                val force = changed
                var activeRing = force
                // When the caller gave no change bits for page, the composer compares page with
                // its last value. It sets 0x20 if page differs and 0x10 if it is the same.
                if (activeRing and 0x30 == 0) {
                    activeRing = activeRing or if (current.changed(context)) 0x20 else 0x10
                }
                // The second flag is false only when the masked bits equal 0x90. For example,
                // changed = 0x90 skips the changed(page) check above and gives 0x90 & 0x91 = 0x90.
                // When shouldExecute returns false, the previous content is kept through
                // skipToGroupEnd.
                if (current.shouldExecute(activeRing and 0x01, activeRing and 0x91 != 0x90)) {
                    // Throws IndexOutOfBoundsException if page is outside videoList.
                    val selectedItem = this.videoList!![context]
                    val modifier = Modifier
                    val resources = modifier.fillMaxWidth()
                    // Column layout that stacks children from the top and aligns them to the
                    // start, filling the width through the modifier below.
                    val orientation = Columns.measurePolicy(Arrangement.Top, Alignment.Start, current, 0x00)
                    val widget = (current.compoundKeyHash).hashCode()
                    val extensions = current.currentCompositionLocalMap
                    val props = current.materialize(resources)
                    val bounds = ComposeUiNode.Constructor
                    // Opens the layout node; endNode at the end of this branch closes it. A new
                    // node is created on first composition and the existing one is reused
                    // afterwards.
                    current.startReusableNode()
                    if (current.inserting) {
                        current.createNode(bounds)
                    } else {
                        current.useNode()
                    }
                    RuntimeHelpers.setNodeValue(orientation, ComposeUiNode.SetMeasurePolicy, current)
                    RuntimeHelpers.setNodeValue(extensions, ComposeUiNode.SetResolvedCompositionLocals, current)
                    val styles = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert or when the remembered value differs from
                    // it.
                    if (current.inserting || current.rememberedValue() != widget) {
                        runtime.ComposeNodes.updateCompositeKeyHash(widget, current, widget, styles)
                    }
                    RuntimeHelpers.setNodeValue(props, ComposeUiNode.SetModifier, current)
                    val items: List<Pair<String, Video>>
                    // Both branches drop ids for which findVideo returns null. The expanded branch
                    // keeps every found video, while the collapsed branch keeps the first four.
                    if (this.expandedState.value) {
                        val video = this.videoDetails!!
                        val ids = selectedItem.ids
                        val pairs = ArrayList<Pair<String, Video>>()
                        val idIterator = ids.iterator()
                        while (idIterator.hasNext()) {
                            val element = idIterator.next()
                            val callback = VideoPickerViewModel.findVideo(element)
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
                            val callback = VideoPickerViewModel.findVideo(element)
                            val data = if (callback != null) {
                                Pair(element, callback)
                            } else {
                                null
                            }
                            if (data != null) {
                                pairs.add(data)
                            }
                        }
                        // For example, ids a..f that all resolve give a, b, c, d. Two resolvable
                        // ids give both.
                        items = pairs.take(4)
                    }
                    // Paired with current.endReplaceGroup() after the loop.
                    current.startReplaceGroup(-1843262911)
                    val itemIterator = items.iterator()
                    while (itemIterator.hasNext()) {
                        val element = itemIterator.next()
                        val business2 = element.first
                        val businessLocator = element.second
                        val requestor = Modifier
                        val padding = 16f
                        val sceneManager = requestor.padding(start = padding.dp, end = padding.dp, bottom = 24.dp)
                        // True only for the card whose id equals currentPlayback. A null
                        // currentPlayback matches no id.
                        val composer = this.currentPlayback == business2
                        // The stored click lambda is reused unless onExpandedChange, the id or the
                        // video test as changed, or the slot still holds Composer.Empty.
                        val style = current.changed(this.onExpandedChange) or current.changed(business2) or current.changedInstance(businessLocator)
                        var navigator: Any? = current.rememberedValue()
                        if (style || navigator == Composer.Empty) {
                            navigator = VideoCallback(this.onExpandedChange!!, business2, businessLocator, 0)
                            current.updateRememberedValue(navigator)
                        }
                        // Each card gets 16dp start and end padding and 24dp bottom padding, and
                        // receives onPlayCallback unchanged.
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
                    current.endReplaceGroup()
                    // Both branches open a replace group with a different key, so switching
                    // between collapsed and expanded replaces the footer group. The single
                    // endReplaceGroup below closes whichever one was opened.
                    if (!this.expandedState.value) {
                        current.startReplaceGroup(-1306100254)
                        val alignment = Alignment.CenterHorizontally
                        CollapsedFooter(HorizontalAlignElement(alignment), current, 0x00)
                    } else {
                        current.startReplaceGroup(-1309389044)
                    }
                    current.endReplaceGroup()
                    current.endNode()
                } else {
                    // Reuses the previously emitted column without rebuilding it.
                    current.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("PagerContent kind $kind is not in the build")
        }
    }
}
