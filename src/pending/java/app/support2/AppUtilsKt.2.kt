// More of app/support2/AppUtilsKt.kt (an R8 bag): the app's composables (payment compare video, searchable and
// reorderable lists, lottie progress, feedback buttons, content theme/fallback, divider lists) and the habit
// list section builder. Only pending files call them and they need classes absent from the first commit;
// moved verbatim, to go back with their callers.
package app.support2

import Ib.w_2
import R.A_2
import R.C_2
import R.c_2
import R.d_2
import R.p_2
import S.h0_2
import H0.z_2
import app.coroutine.work.j0_2
import android.graphics.Matrix
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import banner.HomeBanner
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import habit.HabitItem
import habitlist.GroupHeader
import habitlist.HabitRow
import habitlist.HabitSection
import habitlist.SectionHeader
import habitlist.TagBar
import habitlist.WaterCard
import habitlist.WaterCardCollapsed
import kotlinx.coroutines.coroutineScope
import media.AssetVideoSource
import media.DrawablePlaceholder
import paywall.PlanOptions
import prefs.AppPrefs
import screen.ScreenSize
import subscribe.SubscribePlan
import tag.AllTag
import tag.CustomTag
import tag.HabitTag
import text.Strings
import video.VideoPlayer
import volume.Milliliters
import volume.Ounces
import volume.VolumeUnit
import water.WaterSettings
import widget.HintText
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.layout.ContentScale
import app.ui.modifier.buttonClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width

@Composable
fun PaymentCompareVideo(
    plan: SubscribePlan?,
    onClick: () -> Unit,
    onClose: () -> Unit
) {
    val aspectRatio = if (ScreenSize.isCompact()) 0.9213115f else 0.722365f
    Box(
        Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart
    ) {
        VideoPlayer(
            Modifier.fillMaxWidth(1f)
                .aspectRatio(aspectRatio)
                .offset(y = (if (!ScreenSize.isCompact()) -20 else -5).dp),
            AssetVideoSource(
                if (ScreenSize.isCompact()) "Videos/Subscribe/payment_compare_short.mp4"
                else "Videos/Subscribe/payment_compare.mp4"
            ),
            null,
            false,
            true,
            DrawablePlaceholder(if (ScreenSize.isCompact()) 2131231657 else 2131231656),
            Color.e,
        )
        Column(
            Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlanOptions(Modifier.fillMaxWidth(1f), plan, onClick, onClose)
            HintText(
                with(ColumnScopeInstance) { Modifier.padding(horizontal = 24.dp).align(Alignment.CenterHorizontally) },
                stringResource(2131951776)
            )
        }
    }
}

@Composable
fun SearchableItemList(
    modifier: Modifier = Modifier,
    keyword: String? = null,
    itemList: List<Any?>,
    searchTitle: String,
    onClick: (Any?) -> Unit
) {
    val content = remember(keyword, itemList, searchTitle, onClick) {
        Bf.i_2(keyword, itemList, searchTitle, onClick, 17)
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        content = content
    )
}

@Composable
fun ReorderableLazyList(
    modifier: Modifier,
    state: A_2,
    layoutConfig: c_2,
    contentPadding: O.S_2,
    isVertical: Boolean,
    flingBehavior: K.O_2,
    userScrollEnabled: Boolean,
    overscrollEffect: I.k_2?,
    verticalArrangement: O.j_2?,
    horizontalArrangement: O.h_2?,
    content: Function1<Any?, Unit>
) {
    // rememberUpdatedState lets the derived states read the newest content lambda without
    // rebuilding itemProvider on every recomposition.
    val latestContent = rememberUpdatedState(content)
    val itemProvider = remember(state) {
        val intervalContentState = derivedStateOf(referentialEqualityPolicy(), Id.c_2(11, latestContent))
        val itemProviderState =
            derivedStateOf(referentialEqualityPolicy(), Ae.t(25, intervalContentState, state))
        // A getter is remembered, so readers always see the current derived item provider while
        // the state is unchanged.
        itemProviderState::value
    }
    val semanticState = remember(state, false) { C_2(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = j0_2.g.current as z_2
    val stickyItemsPlacement = if (!(j0_2.v.current as Boolean)) h0_2.a else null
    val measurePolicy = remember(
        state,
        layoutConfig,
        contentPadding,
        false,
        isVertical,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext
    ) {
        p_2(
            state,
            isVertical,
            contentPadding,
            itemProvider,
            layoutConfig,
            verticalArrangement,
            horizontalArrangement,
            coroutineScope,
            graphicsContext,
            stickyItemsPlacement
        )
    }
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    // The beyond-bounds state is only remembered while user scrolling is enabled.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state) { d_2(state) }
        androidx.compose.foundation.lazy.layout.a_2.a(beyondBoundsState, state.n, orientation)
    } else {
        Modifier
    }
    S.A_2.a(
        itemProvider,
        androidx.compose.foundation.a_2.j(
            androidx.compose.foundation.lazy.layout.a_2.b(
                modifier.then(state.k).then(state.l),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled
            ).then(beyondBoundsModifier).then(state.m.k),
            state,
            orientation,
            userScrollEnabled,
            flingBehavior,
            state.f,
            false,
            overscrollEffect,
            null
        ),
        state.o,
        measurePolicy
    )
}

@Composable
fun LottieProgressAnimation(
    composition: r5.i_2?,
    progress: () -> Float,
    modifier: Modifier,
    contentScale: X0.j_2 = ContentScale.Fit,
) {
    val drawable = remember { r5.u() }
    val matrix = remember { Matrix() }
    // The cached value is reset whenever the composition instance changes.
    val cachedValue = remember(composition) { mutableStateOf<Any?>(null) }
    // Until a composition with a nonzero b() is present, only an empty Box takes the modifier's
    // space.
    if (composition != null && composition.b() != 0f) {
        val bounds = composition.k
        val width = bounds.width()
        val height = bounds.height()
        com.bumptech.glide.d_2.b(
            modifier.then(LottieAnimationSizeElement(width, height)),
            v5.i_2(bounds, contentScale, matrix, drawable, composition, progress, cachedValue)
        )
    } else {
        Box(modifier)
    }
}

@Composable
fun FeedbackButtons(
    onClick: () -> Unit,
    onClose: () -> Unit
) {
    val paddedModifier = Modifier.padding(horizontal = 18.dp)
    Box(
        paddedModifier.buttonClickable(onClick = { onClick() }).fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            z6.f_2.V(2131231536, 6),
            null,
            Modifier.fillMaxWidth(1f).aspectRatio(2.4676259f)
        )
        Image(
            z6.f_2.V(2131231537, 6),
            null,
            Modifier.align(A0.d_2.c).size(16.dp).noRippleClickable(onClick = { onClose() })
        )
    }
}

@Composable
fun ProvideContentTheme(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val anchorState = remember { mutableStateOf<Any?>(null) }
    val stateReader = remember { Id.c_2(26, anchorState) }
    val secondValue = V4.d_2.o(c0.i_2.b)
    val firstValue = p6.i_2.E(stateReader)
    CompositionLocalProvider(
        e0.h_2.b provides firstValue,
        e0.h_2.a provides secondValue
    ) {
        ContentWithFallback(modifier, content)
    }
}

@Composable
fun ContentWithFallback(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val hasSecond = e0.h_2.a.current != null
    val hasFirst = e0.h_2.b.current != null
    if (hasSecond && hasFirst) {
        Box(modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
            content()
        }
    } else if (hasSecond) {
        p6.i_2.p(modifier, content)
    } else if (hasFirst) {
        c0.k_2.d(modifier, content)
    } else {
        ProvideContentTheme(modifier, content)
    }
}

@Composable
fun ReorderableItem(
    state: ah.i_2,
    key: Any?,
    modifier: Modifier,
    itemModifier: Modifier,
    content: @Composable BoxScope.(Boolean) -> Unit
) {
    val draggingItem = state.k.value
    val isDragging = key == (if (draggingItem != null) state.k(draggingItem) else null)
    var layerModifier = itemModifier
    // The dragged item is drawn above its siblings by zIndex 1.
    if (isDragging) {
        layerModifier = Modifier.zIndex(1f).graphicsLayer(remember(state) { ah.d_2(state, 0) })
    } else {
        val droppedItem = (state.f.c as State<*>).value as ah.c_2?
        if (key == droppedItem?.b) {
            layerModifier = Modifier.zIndex(1f).graphicsLayer(remember(state) { ah.d_2(state, 1) })
        }
    }
    Box(modifier.then(layerModifier), contentAlignment = Alignment.TopStart) {
        content(isDragging)
    }
}

@Composable
fun androidx.compose.foundation.lazy.a_2.ReorderableLazyItem(
    reorderableState: ah.i_2,
    key: Any?,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable BoxScope.(Boolean) -> Unit
) {
    ReorderableItem(
        reorderableState,
        key,
        modifier,
        androidx.compose.foundation.lazy.a_2.b(this),
        content
    )
}

/**
 * Builds the header section and the habit section of the habit list for [day],
 * filtered by [tag].
 */
fun buildHabitSections(
    reminderShown: Boolean,
    banner: HomeBanner?,
    reminderEnabled: Boolean,
    list: List<HabitItem>,
    tagList: List<Any?>,
    tag: HabitTag,
    healthExpanded: Boolean,
    onHealthExpandClick: () -> Unit,
    day: Int
): List<HabitSection> {
    val headers = ArrayList<Any?>()
    headers.add(SectionHeader.Title)
    // Only one of prompt, banner or reminder is shown, in that priority order.
    if (AppPrefs.isPromptEnabled() && !AppPrefs.promptDismissed) {
        headers.add(SectionHeader.Prompt)
    } else if (banner != null) {
        headers.add(SectionHeader.Banner)
    } else if (reminderEnabled && !reminderShown) {
        headers.add(SectionHeader.Reminder)
    }
    var scrollToId: Long? = null
    val headerSection = HabitSection(headers, null, null)

    val tagBar: TagBar?
    // Without content above the habits, the list scrolls to the first habit.
    var hasTopContent: Boolean
    if (!list.isEmpty() && !tagList.isEmpty()) {
        tagBar = TagBar(tagList, tag)
        hasTopContent = true
    } else {
        tagBar = null
        hasTopContent = false
    }

    val items = ArrayList<Any?>()
    val filtered = ArrayList<HabitItem>()
    for (item in list) {
        // AllTag keeps every habit and CustomTag keeps habits carrying its name. Any other tag
        // type filters out all habits.
        if (tag !is AllTag && (tag !is CustomTag || !item.tags.contains(tag.name))) {
            continue
        }
        filtered.add(item)
    }

    if (WaterSettings.enabled.d() == true) {
        val record = WaterSettings.recordFor(day, false)
        if (record != null) {
            // The health and habits group headers appear only when at least one habit passes the
            // filter.
            if (!filtered.isEmpty()) {
                items.add(GroupHeader(Strings.get(2131952922), healthExpanded, onHealthExpandClick))
            }
            if (healthExpanded) {
                // Any unit setting other than "ML" falls back to ounces.
                val unit: VolumeUnit = if (WaterSettings.unit == "ML") Milliliters else Ounces
                val amount = unit.convert(record.amount)
                val goal = unit.convert(record.goal)
                items.add(WaterCard(amount, goal, day, unit, Gg.f_2(day, 1)))
            } else {
                items.add(WaterCardCollapsed)
            }
            if (!filtered.isEmpty()) {
                items.add(GroupHeader(Strings.get(2131952921), null, Ch.a_2(22)))
                // Only a visible water group together with habits counts as top content, so a
                // collapsed-only water card with no habits does not stop the scroll.
                hasTopContent = true
            }
        }
    }

    for (item in filtered) {
        items.add(HabitRow(item))
    }

    // scrollToId stays null when a tag bar or water group sits above the habits, or when the first
    // filtered habit has no habit.
    if (!hasTopContent) {
        val first = filtered.getOrNull(0)
        if (first != null) {
            val habit = first.habit
            if (habit != null) {
                scrollToId = habit.id
            }
        }
    }
    return listOf(headerSection, HabitSection(items, tagBar, scrollToId))
}

@Composable
fun ColumnItemsWithDividers(
    items: List<Any?>,
    divider: @Composable O.w_2.() -> Unit,
    content: @Composable O.w_2.(item: Any?) -> Unit,
) {
    val scope = O.w_2.a
    items.forEachIndexed { index, item ->
        scope.content(item)
        // Dividers go only between items; one item gets none, and an empty list draws nothing.
        if (index != items.lastIndex) scope.divider()
    }
}

@Composable
fun LazyItemsWithDividers(
    items: List<Any?>,
    divider: @Composable O.w_2.() -> Unit,
    content: @Composable O.w_2.(index: Int, item: Any?) -> Unit,
) {
    val scope = O.w_2.a
    items.forEachIndexed { index, item ->
        scope.content(index, item)
        if (index != items.lastIndex) scope.divider()
    }
}

