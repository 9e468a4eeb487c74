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
import Ib.G_2
import Nb.q_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.work.impl.model.WorkSpec
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import record.EtRecord

@Composable
fun PaymentCompareVideo(
    plan: SubscribePlan?,
    onClick: () -> Unit,
    onClose: () -> Unit
) {
    // aspectRatio is width over height. At 360 dp of width the compact ratio gives about 391 dp of
    // height and the other ratio about 498 dp. Compact screens also get the short clip, a
    // different placeholder and a smaller upward offset.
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
        // This column is declared after the video, so the Box draws it on top. statusBarsPadding
        // keeps the plan options below the status bar.
        Column(
            Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlanOptions(Modifier.fillMaxWidth(1f), plan, onClick, onClose)
            // ColumnScopeInstance supplies the align modifier here, so the hint is centred
            // horizontally inside the column.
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
    // The list content is rebuilt only when one of the four keys changes. A caller that passes a
    // new onClick lambda on every recomposition forces a rebuild each time.
    val content = remember(keyword, itemList, searchTitle, onClick) {
        Bf.i_2(keyword, itemList, searchTitle, onClick, 17)
    }
    LazyColumn(
        modifier = modifier.fillMaxWidth(1f),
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
    // rememberUpdatedState lets the remembered derived states read the newest content lambda
    // without being recreated when the caller passes a new one.
    val latestContent = rememberUpdatedState(content)
    // The item provider is kept per state. With referentialEqualityPolicy, the derived values
    // count as changed whenever a new instance is produced, even if it is equal to the old one.
    // Readers get a function that reads the current value rather than a fixed snapshot.
    val itemProvider = remember(state) {
        val intervalContentState = derivedStateOf(referentialEqualityPolicy(), Id.c_2(11, latestContent))
        val itemProviderState =
            derivedStateOf(referentialEqualityPolicy(), Ae.t(25, intervalContentState, state))
        itemProviderState::value
    }
    val semanticState = remember(state, false) { C_2(state) }
    val coroutineScope = rememberCoroutineScope()
    // graphicsContext is read from a composition local and is one of the measure policy keys, so a
    // different context rebuilds the policy.
    val graphicsContext = j0_2.g.current as z_2
    val stickyItemsPlacement = if (!(j0_2.v.current as Boolean)) h0_2.a else null
    // The measure policy is rebuilt only when one of these keys changes. coroutineScope is not a
    // key, so the policy keeps the scope it captured when it was built.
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
    // Beyond-bounds layout support is added only while the user can scroll. Otherwise the plain
    // Modifier leaves the chain unchanged.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state) { d_2(state) }
        androidx.compose.foundation.lazy.layout.a_2.a(beyondBoundsState, state.n, orientation)
    } else {
        Modifier
    }
    // state.k, state.l and state.m.k are chained onto the caller's modifier around the semantics
    // modifier. The scroll modifier then gets state.f along with the given fling and overscroll
    // settings.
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
    // The drawable and the matrix survive recompositions and are reused on every frame.
    // cachedValue starts again as null whenever a different composition arrives.
    val drawable = remember { r5.u() }
    val matrix = remember { Matrix() }
    val cachedValue = remember(composition) { mutableStateOf<Any?>(null) }
    // Nothing is drawn until a composition is present and its b() is non-zero. The empty Box still
    // applies the caller's modifier.
    if (composition != null && composition.b() != 0f) {
        // The layout size comes from the composition's bounds through LottieAnimationSizeElement.
        // contentScale and matrix go with them to the draw block.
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
    // The whole padded card is the click target for onClick. The close icon inside it has its own
    // clickable, and Compose hands a tap to the innermost handler, so tapping the icon calls
    // onClose instead.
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
    // anchorState and the reader built from it are remembered once, so the provided value keeps
    // the same source across recompositions.
    val anchorState = remember { mutableStateOf<Any?>(null) }
    val stateReader = remember { Id.c_2(26, anchorState) }
    val secondValue = V4.d_2.o(c0.i_2.b)
    val firstValue = p6.i_2.E(stateReader)
    // Both locals are provided before ContentWithFallback runs, so its checks see them. The
    // recursion between these two functions ends only when both provided values are non-null.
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
    // The branch depends on which of the two locals are already set. With both set, content goes
    // straight into a Box that passes its minimum constraints down. With one set, the matching
    // wrapper is used. With neither set, the call goes through ProvideContentTheme.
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
    // An item counts as dragging when its key equals what state.k returns for the current value of
    // state.k.
    val draggingItem = state.k.value
    val isDragging = key == (if (draggingItem != null) state.k(draggingItem) else null)
    var layerModifier = itemModifier
    // The dragged item, and the item whose key matches b in state.f.c's current value, are lifted
    // to zIndex 1 so they draw over their neighbours. In both cases itemModifier is replaced
    // rather than combined. The two graphicsLayer blocks differ only in their second argument, 0
    // or 1.
    if (isDragging) {
        layerModifier = Modifier.zIndex(1f).graphicsLayer(remember(state) { ah.d_2(state, 0) })
    } else {
        val droppedItem = (state.f.c as State<*>).value as ah.c_2?
        if (key == droppedItem?.b) {
            layerModifier = Modifier.zIndex(1f).graphicsLayer(remember(state) { ah.d_2(state, 1) })
        }
    }
    Box(modifier.then(layerModifier), contentAlignment = Alignment.TopStart) {
        // content receives isDragging, so it can restyle the item while it is being dragged.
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
    // The title header always comes first. At most one of prompt, banner or reminder follows, in
    // that priority, so an active prompt hides a banner even when one is given.
    val headers = ArrayList<Any?>()
    headers.add(SectionHeader.Title)
    if (AppPrefs.isPromptEnabled() && !AppPrefs.promptDismissed) {
        headers.add(SectionHeader.Prompt)
    } else if (banner != null) {
        headers.add(SectionHeader.Banner)
    } else if (reminderEnabled && !reminderShown) {
        headers.add(SectionHeader.Reminder)
    }
    var scrollToId: Long? = null
    // The header section never carries a tag bar or a scroll target.
    val headerSection = HabitSection(headers, null, null)

    val tagBar: TagBar?
    // Without content above the habits, the list scrolls to the first habit.
    var hasTopContent: Boolean
    // The tag bar needs both the unfiltered habit list and tagList to be non-empty. Because it
    // checks the full list, it still appears when the selected tag filters every habit out.
    if (!list.isEmpty() && !tagList.isEmpty()) {
        tagBar = TagBar(tagList, tag)
        hasTopContent = true
    } else {
        tagBar = null
        hasTopContent = false
    }

    val items = ArrayList<Any?>()
    val filtered = ArrayList<HabitItem>()
    // AllTag keeps every item and a CustomTag keeps items whose tags contain its name. Any other
    // tag type keeps none.
    for (item in list) {
        if (tag !is AllTag && (tag !is CustomTag || !item.tags.contains(tag.name))) {
            continue
        }
        filtered.add(item)
    }

    // Comparing with true treats a null setting as disabled. The water block also needs a record
    // for the given day.
    if (WaterSettings.enabled.d() == true) {
        val record = WaterSettings.recordFor(day, false)
        if (record != null) {
            // Group headers appear only when at least one habit is left after filtering. With no
            // habits, the water card stands alone without headers.
            if (!filtered.isEmpty()) {
                items.add(GroupHeader(Strings.get(2131952922), healthExpanded, onHealthExpandClick))
            }
            if (healthExpanded) {
                // Any unit value other than ML falls back to ounces. Amount and goal are converted
                // with the same unit, so the card shows both on one scale.
                val unit: VolumeUnit = if (WaterSettings.unit == "ML") Milliliters else Ounces
                val amount = unit.convert(record.amount)
                val goal = unit.convert(record.goal)
                items.add(WaterCard(amount, goal, day, unit, Gg.f_2(day, 1)))
            } else {
                items.add(WaterCardCollapsed)
            }
            if (!filtered.isEmpty()) {
                items.add(GroupHeader(Strings.get(2131952921), null, Ch.a_2(22)))
                // This second header sits above the habits, so it counts as top content and
                // cancels the auto-scroll target.
                hasTopContent = true
            }
        }
    }

    for (item in filtered) {
        items.add(HabitRow(item))
    }

    // Example: three habits, an empty tagList and water off leave hasTopContent false, so
    // scrollToId becomes the id of the first filtered habit. If that item has no habit, scrollToId
    // stays null.
    if (!hasTopContent) {
        val first = filtered.getOrNull(0)
        if (first != null) {
            val habit = first.habit
            if (habit != null) {
                scrollToId = habit.id
            }
        }
    }
    // The result always holds exactly two sections: headers first, then water and habit rows.
    return listOf(headerSection, HabitSection(items, tagBar, scrollToId))
}

@Composable
fun ColumnItemsWithDividers(
    items: List<Any?>,
    divider: @Composable O.w_2.() -> Unit,
    content: @Composable O.w_2.(item: Any?) -> Unit,
) {
    val scope = O.w_2.a
    // Dividers go only between items. Three items give content, divider, content, divider,
    // content; a single item gets no divider and an empty list emits nothing.
    items.forEachIndexed { index, item ->
        scope.content(item)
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
    // This follows the same layout as ColumnItemsWithDividers and also passes each item's index to
    // content.
    items.forEachIndexed { index, item ->
        scope.content(index, item)
        if (index != items.lastIndex) scope.divider()
    }
}


// Top-level members of app/support2/AppUtilsKt.kt (an R8 bag) that are obfuscated copies of library code,
// moved here verbatim so that the build uses the real libraries: kotlinx.coroutines undispatched start,
// a named key factory, androidx.core Drawable.toBitmap, Firebase Messaging ByteStreams, the analytics SDK's
// event record conversion, Compose anchored-draggable state machine, Kotlin collection index checks and
// KClass/Class accessors, Compose fastCbrt and lerp, the Facebook SDK anonymous device id and Glance's
// vivo request-worker workaround. Nothing in the start closure calls them.
/**
 * Starts [invokeCompletion] undispatched in [coroutine]; a timeout of this very coroutine is
 * returned as a result instead of being rethrown unless [isSuspend] is set.
 */
fun invokeCoroutine(
    coroutine: q_2,
    isSuspend: Boolean,
    receiver: q_2,
    invokeCompletion: Function2<Any?, Any?, Any?>
): Any? {
    val value: Any? = try {
        // When invokeCompletion is a pb.a_2, it is invoked directly with receiver and coroutine.
        // Otherwise ob.f_2.c runs it.
        if (invokeCompletion !is pb.a_2) {
            ob.f_2.c(invokeCompletion, receiver, coroutine)
        } else {
            invokeCompletion.invoke(receiver, coroutine)
        }
    } catch (e: DispatchException) {
        val cause = e.a
        coroutine.I(w_2(false, cause))
        throw cause
    } catch (e: Throwable) {
        w_2(false, e)
    }

    // If the block suspended, the coroutine state is left untouched.
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // coroutine.J turns the value into a state. When J returns G_2.e, the function also reports
    // suspension, and c0 runs only for any other state.
    val state = coroutine.J(value)
    if (state === G_2.e) return COROUTINE_SUSPENDED
    coroutine.c0()

    // A w_2 state leads to its a being thrown, with one exception. When isSuspend is false and the
    // cause is a timeout whose a is this coroutine, the original value is returned instead, or the
    // value's own a is thrown if the value is itself a w_2.
    if (state is w_2) {
        if (!isSuspend) {
            val cause = state.a
            if (cause is TimeoutCancellationException && cause.a === coroutine) {
                if (value is w_2) throw value.a
                return value
            }
        }
        throw state.a
    }
    // Any state other than w_2 is passed through G_2.J before it is returned.
    return G_2.J(state)
}

fun <T> createNamed(name: String): r2.f_2<T> = r2.f_2(name)

/**
 * The default sizes are the intrinsic ones. Drawables without an intrinsic size report -1 there,
 * and Bitmap.createBitmap rejects sizes below 1, so callers must pass positive sizes for such
 * drawables.
 */
fun drawableToBitmap(
    drawable: Drawable,
    widthPixels: Int = drawable.intrinsicWidth,
    heightPixels: Int = drawable.intrinsicHeight
): Bitmap {
    // A BitmapDrawable is never drawn. If the size matches, its own bitmap is returned and the
    // caller shares it; otherwise a filtered, scaled copy is returned.
    if (drawable is BitmapDrawable) {
        require(drawable.bitmap != null) { "bitmap is null" }

        // 检查如果bitmap大小符合输出直接返回
        return if (widthPixels == drawable.bitmap.width && heightPixels == drawable.bitmap.height) {
            drawable.bitmap
        } else Bitmap.createScaledBitmap(drawable.bitmap, widthPixels, heightPixels, true)
    } else {
        // 拿到bounds之后，一定要记住写回去
        val oldBounds = drawable.bounds
        // The four values are copied into locals because setBounds below can change the Rect that
        // drawable.bounds returned.
        val left = oldBounds.left
        val top = oldBounds.top
        val right = oldBounds.right
        val bottom = oldBounds.bottom

        // ARGB_8888 keeps transparency, and the drawable is stretched to fill the whole bitmap.
        val bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(Canvas(bitmap))

        drawable.setBounds(left, top, right, bottom)
        return bitmap
    }
}

@Throws(IOException::class)
fun readAllBytes(input: com.google.firebase.messaging.d_2): ByteArray {
    val bufs: ArrayDeque<ByteArray> = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the max picks 128 and the first chunk holds 128 bytes. Later
    // chunks grow to 512, 2048 and 8192, then double to 16384 and onward.
    var capacity: Int = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2))
    var nread = 0
    // Bytes land in a queue of chunks rather than one growing array, so nothing is copied until
    // the end. The total stays at or below MAX_BUFFER_SIZE.
    while (nread < MAX_BUFFER_SIZE) {
        val size = Math.min(capacity, MAX_BUFFER_SIZE - nread)
        val buf = ByteArray(size)
        bufs.add(buf)
        var offset = 0
        while (offset < size) {
            // read may fill a chunk over several calls, so this loop keeps reading into the same
            // chunk until it is full or the stream ends.
            val n = input.read(buf, offset, size - offset)
            // if the last call to read returned -1, then we're done
            if (n == -1) {
                // nread counts only bytes actually read, so the partly filled last chunk is
                // trimmed when the chunks are joined.
                return concatChunks(bufs, nread)
            }
            offset += n
            nread += n
        }
        // grow the next buffer, saturating at the int range
        val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
        // The multiplication is done in Long so the product cannot wrap, and a product above
        // Int.MAX_VALUE is clamped.
        capacity = when {
            grown > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
            grown < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }
    // Once the maximum has been read, one extra read decides between returning the data and
    // failing because the stream is longer.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return concatChunks(bufs, MAX_BUFFER_SIZE)
}

fun concatChunks(bufs: ArrayDeque<ByteArray>, offset: Int): ByteArray {
    // An empty queue gives an empty array.
    if (bufs.isEmpty()) return ByteArray(0)
    // offset is the total byte count, not a start position. The first chunk is taken off the queue
    // here.
    bufs.remove().let { r ->
        if (r.size == offset) {
            // fast path for single buffer
            return r
        } else {
            // Example: chunks of 128 and 512 bytes with 300 bytes read give a remainder of 172.
            // copyOf widens the first chunk to 300 bytes, and 172 bytes of the second chunk are
            // copied in at index 128.
            var remainder = offset - r.size
            val result = Arrays.copyOf(r, offset)
            // Each pass removes the next chunk and copies at most what is still missing, so the
            // last chunk may be used only in part.
            while (remainder > 0) {
                // grab first elements from the array deque
                val buf = bufs.remove()

                val readLen = Math.min(remainder, buf.size)
                System.arraycopy(buf, 0, result, offset - remainder, readLen)
                remainder -= readLen
            }
            return result
        }
    }
}

fun EtRecord.toGodEtInfo(): NewGodEtInfo {
    // id must be an Int or null, otherwise the cast throws ClassCastException. Fields the record
    // does not carry are filled with empty strings and 0.
    return NewGodEtInfo(
        id as Int?, name, checked, type, score, "", time, note, "", "", 0, source
    )
}

suspend fun stateMachine(
    inputs: () -> Any?,
    block: suspend (Any?) -> Unit
) {
    try {
        // coroutineScope waits for every child the block launches before it returns, and inputs is
        // read once before the block starts. Only AnchoredDragFinishedSignal is caught, so
        // cancellation and other failures still reach the caller.
        coroutineScope {
            block(inputs())
        }
    } catch (signal: AnchoredDragFinishedSignal) {
        // The drag finished; nothing left to do.
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid element indices run from 0 to size - 1: with size 3, index 3 throws.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // A position may equal size, which points just past the last element: with size 3, index 3
    // passes and index 4 throws.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndices(startIndex: Int, endIndex: Int, size: Int) {
    // Bounds are checked before order. (-1, 2, 5) throws IndexOutOfBoundsException, (3, 2, 5)
    // throws IllegalArgumentException, and an empty range such as (5, 5, 5) passes.
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
    }
}

/**
 * Each Newton step subtracts one third of (y - x / y²) from y, which moves y toward a value whose
 * cube is x. The bit-pattern estimate is only a starting point, so the accuracy comes from the two
 * steps.
 */
fun fastCubeRoot(x: Float): Float {
    // Initial estimate taken from the float's bit pattern
    var y = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Complete two iterations of Newton's method
    y = y - (y - x / (y * y)) * 0.33333334f
    return y - (y - x / (y * y)) * 0.33333334f
}

/**
 *  @return 获取匿名用户的设备id
 */
val Context.anonymousAppDeviceGUID: String
    get() {
        // This is double-checked locking: the value is read without the lock and then again inside
        // it, so only one thread loads or creates the id and later calls skip the lock.
        if (m6.j_2.a() == null) {
            synchronized(m6.j_2.c()) {
                if (m6.j_2.a() == null) {
                    // A stored id is loaded first, so the same id survives app restarts.
                    val guid = getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    ).getString("anonymousAppDeviceGUID", null)
                    // Each write is skipped when J6.a_2.b reports true for the m6.j_2 class. A
                    // throwable from the write is passed to J6.a_2.a instead of propagating.
                    if (!J6.a_2.b(m6.j_2::class.java)) {
                        try {
                            m6.j_2.e = guid
                        } catch (e: Throwable) {
                            J6.a_2.a(e, m6.j_2::class.java)
                        }
                    }
                    if (m6.j_2.a() == null) {
                        // A new id is a random UUID with the XZ prefix. It is saved with apply, so
                        // the preference is written asynchronously while the in-memory value is
                        // available at once.
                        val newGuid = "XZ" + UUID.randomUUID()
                        if (!J6.a_2.b(m6.j_2::class.java)) {
                            try {
                                m6.j_2.e = newGuid
                            } catch (e: Throwable) {
                                J6.a_2.a(e, m6.j_2::class.java)
                            }
                        }
                        getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putString("anonymousAppDeviceGUID", m6.j_2.a())
                            .apply()
                    }
                }
            }
        }
        // If both writes were skipped, the value is still null here and checkNotNull throws
        // IllegalStateException.
        return checkNotNull(m6.j_2.a()) { "Required value was null." }
    }

@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.java: Class<T>
    get() = (this as kotlin.jvm.internal.g_2).a() as Class<T>

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val type = (this as kotlin.jvm.internal.g_2).a()
        // Primitive classes map to their wrappers: for example, Int::class resolves to int and is
        // returned as java.lang.Integer. Non-primitive classes come back unchanged.
        if (type.isPrimitive) {
            when (type.name) {
                "double" -> return java.lang.Double::class.java as Class<T>
                "int" -> return java.lang.Integer::class.java as Class<T>
                "byte" -> return java.lang.Byte::class.java as Class<T>
                "char" -> return java.lang.Character::class.java as Class<T>
                "long" -> return java.lang.Long::class.java as Class<T>
                "void" -> return java.lang.Void::class.java as Class<T>
                "boolean" -> return java.lang.Boolean::class.java as Class<T>
                "float" -> return java.lang.Float::class.java as Class<T>
                "short" -> return java.lang.Short::class.java as Class<T>
            }
        }
        return type as Class<T>
    }

fun <T : Any> Class<T>.toKotlinClass(): kotlin.jvm.internal.i_2 = kotlin.jvm.internal.I_2.a(this)

/**
 * Example: start 10, stop 20 and fraction 0.25 give 0.75 * 10 + 0.25 * 20 = 12.5. Fractions
 * outside 0..1 extrapolate.
 */
fun lerp(start: Float, stop: Float, fraction: Float) =
    (1 - fraction) * start + fraction * stop

/**
 * Returns true once both work requests are enqueued, and false when nothing is enqueued.
 */
fun enqueueRequestWorker(
    context: Context,
    setup: (androidx.glance.appwidget.protobuf.w_2) -> Unit
): Boolean {
    // Only needed when the flag is set or on vivo devices below API 35.
    if (!B2.E_2.a.get() &&
        (Build.MANUFACTURER != "vivo" || Build.VERSION.SDK_INT >= 35)
    ) {
        return false
    }

    // setup fills the builder before it is built into the request that gets serialized.
    val requestBuilder = D2.n_2.E()
    setup(requestBuilder)
    val request = requestBuilder.a() as D2.n_2

    val workManager = N4.r_2.D0(context)

    // One-time request worker carrying the serialized request
    val oneTimeBuilder = V4.i_2(AsyncRequestWorker::class.java)
    val inputValues = LinkedHashMap<String, Any?>()
    val size: Int
    val bytes: ByteArray
    try {
        // b(null) gives the serialized size, and the request is written into an array of exactly
        // that size. The check fails if any part of the array is left unwritten.
        size = request.b(null)
        bytes = ByteArray(size)
        val output = androidx.glance.appwidget.protobuf.l_2(bytes, size)
        request.m(output)
        check(output.j0() == 0) { "Did not write as much data as expected." }
    } catch (e: IOException) {
        throw RuntimeException(
            "Serializing " + D2.n_2::class.java.name +
                " to a byte array threw an IOException (should never happen).",
            e
        )
    }
    // The bytes are copied into a boxed Byte array and stored under the key request in the
    // worker's input data.
    val boxedBytes = arrayOfNulls<Byte>(size)
    for (i in 0 until size) {
        boxedBytes[i] = bytes[i]
    }
    inputValues["request"] = boxedBytes
    val inputData = M4.i_2(inputValues)
    o6.c_2.i0(inputData)
    (oneTimeBuilder.c as WorkSpec).e = inputData
    // The one-time request is enqueued without a unique name, so each call adds another one.
    workManager.E(oneTimeBuilder.O())

    // Second request worker, enqueued as unique work that is kept if already present.
    val keepEnabledBuilder = V4.i_2(AsyncRequestWorker::class.java)
    keepEnabledBuilder.b0()
    val constraints = M4.e_2(
        W4.d_2(null),
        M4.v_2.NOT_REQUIRED,
        true,
        false,
        false,
        false,
        -1L,
        -1L,
        LinkedHashSet<Any?>().toSet()
    )
    (keepEnabledBuilder.c as WorkSpec).j = constraints
    workManager.F(
        "updateRequestWorkerKeepEnabled",
        M4.m_2.KEEP,
        keepEnabledBuilder.O()
    )
    return true
}

