/*
 * Holds thirteen unrelated callback bodies in one function object. Each constructor stores up to
 * six captured values and fixes an integer kind; invoke switches on that kind, casts the captured
 * slots back to the types its branch expects, and runs that branch against the single argument.
 * Five branches pass composable content to Q.h_2.o or to the argument's p method. The others
 * handle a billing-period choice, a focus change, a drag, a snap to the nearest stop, a path drawn
 * on a canvas, placement of measured children, or the start of a SocialLoginTask. The slots are
 * read-only vals, so any state that changes between calls lives inside the captured holders that
 * the branches read and write.
 */
package app.callbacks

import android.content.Context
import app.bundle.ComposeBundle
import app.challenge.ui.ComposeIndexLambda
import alarm.schedule.edit.ContentLambda
import app.challenge.ui.RoutineComposablesGroup
import config.RemoteConfig
import app.dispatch.IconPickerState
import app.dispatch.ReminderComposables
import app.dispatch4.RoutineListLambda
import app.filters.FilterSelectionContent
import app.habit3.HabitRoutineRepository
import app.icons.IconPickerViewModel
import app.lazyholder.BillingPeriod
import app.lists.ListKeyLambda
import app.lists.content.ListContentLambda
import app.lists.keys.ItemKeyLambda
import app.login2.SocialLoginTask
import app.login2.SocialLoginViewModel
import app.login2.UserProfile
import account.login.model.AppleLoginToken
import account.login.model.FacebookLoginToken
import account.login.model.UserInfo
import app.purchase.HabitEditViewModel
import guide.subscribe.SkusInfo
import app.routine.edit.ContentTypeLambda
import app.routine.edit.LazyItemContent
import app.routine.edit.RoutineEditSingletons
import app.routine.edit.RoutineEditViewModel
import app.dispatch.TimeRangeContent
import app.routine.edit.TitleContent
import app.routine.items.StateItemContent
import app.routine.state.EditState
import app.schedule.ScheduleLambda
import app.sections.HeaderContent
import app.stickers.StickerLoader
import app.task.dialogs.FilterDialogSingletons
import app.task.dialogs.FilterHeaderItem
import app.task.dialogs.FilterOptionsItem
import app.task.dialogs.ManageTaskFilterDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import app.core2.O0_2
import app.core2.Z_2
import app.core2.d0_2
import app.core2.f0_2

/**
 * Runs one of several merged lambda bodies, selected by [kind], over the captured values.
 */
class LambdaDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val captured6: Any?,
) : (Any?) -> Any? {

    /**
     * Builds kind 5, the reminder list branch. Named parameters map straight onto the slots, so
     * the order they are listed in does not matter to the stored layout.
     */
    constructor(
        captured1: ComposeBundle?,
        captured2: Z_2<*>?,
        captured3: Z_2<*>?,
        captured4: Function1<*, *>?,
        captured5: IconPickerState?,
        captured6: Context?,
    ) : this(5, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 6, the drawing branch. The two G.s0_2 parameters are listed as captured6 before
     * captured4, so positional callers must pass them in that order.
     */
    constructor(
        captured1: j0.r_2?,
        captured2: O0_2<*>?,
        captured3: O0_2<*>?,
        captured5: O0_2<*>?,
        captured6: G.s0_2?,
        captured4: G.s0_2?,
    ) : this(6, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * The only way to build kinds 4, 8, 10 and 11, because only this constructor takes the kind as
     * an argument. Positional arguments go in the order captured1, captured3, captured5,
     * captured6, captured4, captured2, kind, which differs from the slot order. Swapping two of
     * them makes the casts in invoke fail.
     */
    constructor(
        captured1: Any?,
        captured3: Any?,
        captured5: Any?,
        captured6: Serializable?,
        captured4: Any?,
        captured2: Any?,
        kind: Int,
    ) : this(kind, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 3, the icon picker list. The list, query, view model and back callback land in
     * slots 1, 3, 5 and 6.
     */
    constructor(
        captured1: List<*>?,
        captured3: Z_2<*>?,
        captured5: IconPickerViewModel?,
        captured6: Function0<*>?,
        captured2: Z_2<*>?,
        captured4: Z_2<*>?,
    ) : this(3, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 2, the focus handler. The first argument is the callback that branch runs on
     * every call.
     */
    constructor(
        captured1: Function0<*>?,
        captured4: Function1<*, *>?,
        captured3: Z_2<*>?,
        captured5: Z_2<*>?,
        captured6: Z_2<*>?,
        captured2: Z_2<*>?,
    ) : this(2, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 1, the routine edit form. captured2 comes first in this parameter list but is
     * still stored in slot 2.
     */
    constructor(
        captured2: Z_2<*>?,
        captured1: Function0<*>?,
        captured6: O0_2<*>?,
        captured4: RoutineEditViewModel?,
        captured3: Z_2<*>?,
        captured5: Z_2<*>?,
    ) : this(1, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 9, the schedule list. The y0.r_2 value, listed fourth, is stored in slot 1.
     */
    constructor(
        captured3: Z_2<*>?,
        captured5: Z_2<*>?,
        captured2: O0_2<*>?,
        captured1: y0.r_2?,
        captured6: Z_2<*>?,
        captured4: f0_2?,
    ) : this(9, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 7, the drag handler. The float range goes to slot 2, and the two FloatRef bounds
     * go to slots 6 and 4.
     */
    constructor(
        captured1: d0_2?,
        captured5: d0_2?,
        captured6: Ref.FloatRef?,
        captured4: Ref.FloatRef?,
        captured3: Z_2<*>?,
        captured2: ClosedFloatingPointRange<Float>?,
    ) : this(7, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 12. No branch in invoke matches 12, so this kind runs the else branch, which
     * builds the filter dialog.
     */
    constructor(
        captured1: ManageTaskFilterDialog?,
        captured4: Function1<*, *>?,
        captured2: Z_2<*>?,
        captured3: Z_2<*>?,
        captured5: Function1<*, *>?,
        captured6: Z_2<*>?,
    ) : this(12, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Builds kind 0, the billing-period handler.
     */
    constructor(
        captured1: HabitEditViewModel?,
        captured3: Z_2<*>?,
        captured4: Function1<*, *>?,
        captured2: O0_2<*>?,
        captured5: Z_2<*>?,
        captured6: Z_2<*>?,
    ) : this(0, captured1, captured2, captured3, captured4, captured5, captured6)

    /**
     * Each call reads the captured slots afresh, so the same instance can be invoked many times. A
     * slot or argument of the wrong type throws a ClassCastException at the cast in its branch.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 11 falls through to the else branch, not only 12.
        when (kind) {
            0 -> {
                // The view model gets the chosen period first, so its plan is updated even when
                // the remote flag below skips the rest.
                val  invoke = captured1 as HabitEditViewModel
                val selectedSkuItemInfo = captured3 as Z_2<SkusInfo>
                val resultCallback = captured4 as (String) -> Unit
                val userEmail = captured2 as O0_2<String>
                val isSuccess = captured5 as Z_2<Boolean>
                val isErrorState = captured6 as Z_2<Boolean>
                val it = p1 as BillingPeriod
                invoke.selectPlan(it)
                // The flag defaults to false, so the product lookup and the call below run unless
                // the flag is fetched as true.
                if (!RemoteConfig.getBoolean("issue-8q1yzotl5", "only_sub_button_success", false)) {
                    // The checks run in order, so a discount beats both Quarter and Year but not
                    // Month. For example, Quarter with useDiscountSku true picks
                    // influencerDiscountInfo; Month always picks monthSkuItemInfo.
                    val product = when {

                        (it == BillingPeriod.Month) -> selectedSkuItemInfo.value.monthSkuItemInfo

                        // Because this check sits before the Quarter check, the discount product
                        // replaces the quarter and year products whenever useDiscountSku is true.
                        invoke.useDiscountSku -> selectedSkuItemInfo.value.influencerDiscountInfo

                        (it == BillingPeriod.Quarter) -> selectedSkuItemInfo.value.quarterSkuItemInfo

                        else -> selectedSkuItemInfo.value.yearSkuItemInfo
                    }
                    // The same product is passed both directly and inside the SkuCallbackLambda
                    // wrapped around resultCallback, so both see one consistent choice.
                    com.bumptech.glide.d_2.j(
                        userEmail,
                        isSuccess,
                        isErrorState,
                        product,
                        SkuCallbackLambda(resultCallback, product, 2)
                    )
                }
            }
            // Builds the routine edit form. The state values are read while the list is being
            // built, so the sections that appear match the values at that moment.
            1 -> {
                val resultCallback = captured2 as O0_2<EditState>
                val onBack = captured1 as () -> Unit
                val createModel = captured6 as O0_2<*>
                val viewModel = captured4 as RoutineEditViewModel
                val affirm = captured3 as Z_2<Boolean>
                val analyticsSharing = captured5 as Z_2<Boolean>
                val lazyColumnScope = p1 as Q.h_2
                // The title, state and first time-range items are always present, in that order,
                // ahead of any optional section.
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(701165513, true, TitleContent(0, onBack)),
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(186942848, true, StateItemContent(createModel, 1)),
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(-814113023, true, TimeRangeContent(resultCallback, viewModel, 2)),
                    3
                )

                // When enabled is false, the form ends after the first three items and the two
                // toggle sections are not added.
                if (resultCallback.value.enabled) {
                    Q.h_2.o(
                        lazyColumnScope,
                        null,
                        v0.c_2(-1442560604, true, LazyItemContent(1, affirm)),
                        3
                    )

                    // The item with variant 3 is added only while affirm is true, and it goes
                    // directly after its toggle row.
                    if (affirm.value) {
                        Q.h_2.o(
                            lazyColumnScope,
                            null,
                            v0.c_2(1174160831, true, TimeRangeContent(resultCallback, viewModel, 3)),
                            3
                        )
                    }

                    Q.h_2.o(
                        lazyColumnScope,
                        null,
                        v0.c_2(-73178469, true, LazyItemContent(0, analyticsSharing)),
                        3
                    )
                    // When analyticsSharing is true, two time-range items (variants 0 and 1)
                    // follow with the shared divider between them. When it is false, neither item
                    // nor the divider is added.
                    if (analyticsSharing.value) {
                        Q.h_2.o(
                            lazyColumnScope,
                            null,
                            v0.c_2(2040252406, true, TimeRangeContent(resultCallback, viewModel, 0)),
                            3
                        )
                        Q.h_2.o(lazyColumnScope, null, RoutineEditSingletons.divider, 3)
                        Q.h_2.o(
                            lazyColumnScope,
                            null,
                            v0.c_2(-1419330258, true, TimeRangeContent(resultCallback, viewModel, 1)),
                            3
                        )
                    }
                }
            }
            // Handles a change of focus. onValueChanged holds the flag returned by the previous
            // call's a(), not a change callback, so each call compares the old flag with the new
            // one.
            2 -> {
                val onValueChanged = captured3 as Z_2<Boolean>
                val onKeyboardDismiss = captured1 as () -> Unit
                val savedValue = captured6 as Z_2<String?>
                val onSave = captured4 as (String?) -> Unit
                val wasKeyboardVisible = captured5 as Z_2<Boolean>
                val errorState = captured2 as Z_2<Boolean>
                val focusState = p1 as F0.t
                // The callback runs on every call, before any of the checks below.
                onKeyboardDismiss()
                // Saves only on a true-to-false transition, and only if wasKeyboardVisible is set.
                // For example, with old true, new false and the flag set, the saved text is passed
                // on, then the flag and text are cleared.
                if (onValueChanged.value && !(focusState as F0.u).a() && wasKeyboardVisible.value) {
                    onSave(savedValue.value)
                    wasKeyboardVisible.value = false
                    // Clearing the text and the flag here keeps a second identical transition from
                    // saving the same text again.
                    savedValue.value = ""
                }
                // A false-to-true transition raises errorState. Nothing in this branch ever sets
                // it back to false.
                if (!onValueChanged.value && (focusState as F0.u).a()){
                    errorState.value = true
                }
                // Storing the new flag last means both checks above compared against the previous
                // call's value.
                onValueChanged.value = (focusState as F0.u).a()
            }
            // Builds the icon picker grid. A non-empty query shows search results; an empty query
            // shows every group under its own header. The footer is added last in both cases.
            3 -> {
                val found = captured1 as List<Pair<String, StickerLoader.ClassificationData>>
                val searchQuery = captured3 as Z_2<String>
                val viewModel = captured5 as IconPickerViewModel
                val onBack = captured6 as () -> Unit
                val createModel = captured2 as O0_2<*>
                val onValueChanged = captured4 as O0_2<*>
                val lazyColumnScope = p1 as Q.h_2
                if (searchQuery.value.length > 0) {
                    // The search runs on every invocation with the current query text.
                    val iconUrls = HabitRoutineRepository.searchIcons(searchQuery.value)
                    if (iconUrls.isEmpty()) {
                        Q.h_2.o(
                            lazyColumnScope,
                            null,
                            ContentLambda.emptySearchResult,
                            3
                        )
                    } else {
                        // For example, 12 results give rows starting at 0, 5 and 10, so three
                        // rows, the last holding two icons.
                        val count = iconUrls.size
                        val titleTextSize = 5
                        // One row per group of titleTextSize icons.
                        for (firstIndex in 0..count - 1 step titleTextSize) {
                            Q.h_2.o(
                                lazyColumnScope,
                                null,
                                v0.c_2(
                                    541297772,
                                    true,
                                    ComposeIndexLambda(
                                        firstIndex,
                                        iconUrls, viewModel, onBack, createModel, onValueChanged, 1
                                    )
                                ),
                                3
                            )
                        }
                    }
                } else {
                    // Each group adds one header followed by its rows of five. A group with an
                    // empty list gets its header but no rows, because 0..-1 is an empty range.
                    found.forEach { (first, pair) ->
                        Q.h_2.o(
                            lazyColumnScope,
                            null,
                            v0.c_2(
                                -2107657745,
                                true,
                                HeaderContent(
                                    first, 1
                                )
                            ),
                            3
                        )
                        run {

                            val count = pair.list.size
                            val titleTextSize = 5
                            // Each row gets its group's pair and its own first index, plus variant
                            // 0, which separates these rows from the search rows built with
                            // variant 1.
                            for (firstIndex in 0..count - 1 step titleTextSize) {
                                Q.h_2.o(
                                    lazyColumnScope,
                                    null,
                                    v0.c_2(
                                        -19610099,
                                        true,
                                        ComposeIndexLambda(
                                            firstIndex,
                                            pair, viewModel,
                                            onBack,
                                            createModel,
                                            onValueChanged,
                                            0,
                                        )
                                    ),
                                    3
                                )
                            }
                        }
                    }}
                // The footer is added after either branch, so it always ends the list, even after
                // an empty search result.
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    ContentLambda.footer,
                    3
                )
            }
            // Walks the two arrays in step: element i of widthResample goes with element i of
            // lainEllipsis. The list must be at least as long as the array, and every array
            // element must be non-null, because the cast below is to a non-null type.
            4 -> {
                val widthResample = captured1 as Array<X0.a0_2?>
                val lainEllipsis = captured3 as List<*>
                val domainCoordinate = captured5 as X0.Q_2
                val defaultFadeSpec = captured6 as Ref.IntRef
                val icon = captured4 as Ref.IntRef
                val getContent = captured2 as O.r_2
                val it = p1 as X0.Z_2
                var index = 0
                var measurableIndex = 0
                while (index < widthResample.size) {
                    val placeable = widthResample[index] as X0.a0_2
                    // Each call gets the layout direction and the two IntRef values read at that
                    // moment, so every child sees the same values within one pass.
                    O.p_2.b(
                        it,
                        placeable,
                        lainEllipsis[measurableIndex] as X0.N_2,
                        domainCoordinate.layoutDirection,
                        defaultFadeSpec.element,
                        icon.element,
                        getContent.a
                    )
                    index++
                    measurableIndex++
                }
            }
            // Builds the reminder list: a header, the group item built from main and selectedIcon,
            // a divider, then one item per entry in the current icon list.
            5 -> {
                val main = captured1 as ComposeBundle?
                val selectedIcon = captured2 as O0_2<*>
                val emojiPopupVisible = captured3 as O0_2<List<Any?>>
                val onBack = captured4 as Function1<*, *>
                val bottomPadding = captured5 as IconPickerState?
                val context = captured6 as Context
                val pinpoint1_list = p1 as Q.h_2
                Q.h_2.o(
                    pinpoint1_list,
                    null,
                    ReminderComposables.header,
                    3
                )
                // The group item is created on every invocation, so it always captures the current
                // main and selectedIcon.
                val pinpoint2_operate = run
                {
                    RoutineComposablesGroup(
                        16,
                        main,
                        selectedIcon
                    )
                }
                Q.h_2.o(
                    pinpoint1_list,
                    null,
                    v0.c_2(1981915913, true, pinpoint2_operate),
                    3
                )
                Q.h_2.o(
                    pinpoint1_list,
                    null,
                    ReminderComposables.divider,
                    3
                )
                // The list is read once, so the item count, the content-type lambda and the item
                // content all use the same snapshot.
                val icons = emojiPopupVisible.value
                pinpoint1_list.p(
                    icons.size,
                    null,
                    ContentTypeLambda(14, icons),
                    v0.c_2(
                        802480018,
                        true,
                        RoutineListLambda(
                            icons,
                            onBack, main, bottomPadding, context
                        )
                    )
                )
            }
            // Draws a box and then a check mark on the canvas. The box is filled in one color, or
            // filled inset with a border in a second color. The stroke is drawn only up to the
            // fraction held in shininessFactor.
            6 -> {
                val clipPath = captured1 as j0.r_2
                val topOffset = captured2 as O0_2<*>
                val lambda = captured3 as O0_2<*>
                val backgroundColor = captured5 as O0_2<*>
                val showDebugInfo = captured4 as O0_2<*>
                val shininessFactor = captured6 as O0_2<*>
                val canvasScope = p1 as J0.d_2
                // Rounding the stroke width down keeps the inset and border offsets below on whole
                // pixels.
                val strokeWidthPx = floor(canvasScope.g0(j0.s_2.d))
                val startColor = (topOffset.value as H0.u).a
                val endColor = (lambda.value as H0.u).a
                val innerCornerRadiusPx = canvasScope.g0(j0.s_2.e)
                val half = strokeWidthPx / 2f

                val outerStrokeStyle = J0.g_2(strokeWidthPx, 0f, 0, 0, null, 30)
                // The canvas size is packed with the width in the high 32 bits, the same layout
                // packFloats uses, so shifting right by 32 recovers the width. The box is square,
                // using that width for both sides.
                val width = Float.fromBits((canvasScope.e() shr 32).toInt())
                val fill = J0.f_2.b

                // Box: filled only when both colors match, otherwise filled inset plus a border.
                if (H0.u.d(startColor, endColor)) {
                    J0.d_2.B0(
                        canvasScope,
                        startColor,
                        0L,
                        packFloats(width, width),
                        packFloats(innerCornerRadiusPx, innerCornerRadiusPx),
                        fill,
                        226
                    )
                } else {
                    // For example, width 24 and stroke 2 give a fill at offset 2 of size 20, with
                    // radius max(0, r - 2). The clamp stops a radius smaller than the stroke from
                    // going negative.
                    val insetSize = width - 2 * strokeWidthPx
                    val insetRadius = max(0f, innerCornerRadiusPx - strokeWidthPx)
                    J0.d_2.B0(
                        canvasScope,
                        startColor,
                        packFloats(strokeWidthPx, strokeWidthPx),
                        packFloats(insetSize, insetSize),
                        packFloats(insetRadius, insetRadius),
                        fill,
                        224
                    )
                    // With the same numbers, the border sits at offset 1 with size 22, half a
                    // stroke inside each edge, and radius r - 1. This radius is not clamped.
                    val borderSize = width - strokeWidthPx
                    val borderRadius = innerCornerRadiusPx - half
                    J0.d_2.B0(
                        canvasScope,
                        endColor,
                        packFloats(half, half),
                        packFloats(borderSize, borderSize),
                        packFloats(borderRadius, borderRadius),
                        outerStrokeStyle,
                        224
                    )
                }
                val borderColor = (backgroundColor.value as H0.u).a
                // This value is used below as the fraction of the mark's length to draw. For
                // example, 0.5 draws the first half of the mark.
                val startEdge = (shininessFactor.value as Number).toFloat()
                val durationMillis = (showDebugInfo.value as Number).toFloat()
                val outerStrokeStyle2 = J0.g_2(strokeWidthPx, 0f, 2, 0, null, 26)
                val width2 = Float.fromBits((canvasScope.e() shr 32).toInt())
                // The three y-coordinates and the middle x-coordinate of the mark are each worked
                // out from the same value read from showDebugInfo.
                val startProgress = ta.d_2.y(0.4f, 0.5f, durationMillis)
                val topEdge = ta.d_2.y(0.7f, 0.5f, durationMillis)
                val middleEdge = ta.d_2.y(0.5f, 0.5f, durationMillis)
                val bottomEdge = ta.d_2.y(0.3f, 0.5f, durationMillis)
                // Check mark, drawn up to the current fraction of its length.
                val pathToDraw = clipPath.c
                clipPath.a.e()
                val morph = clipPath.a
                // The mark's points are fractions of the box width: it starts at x 0.2, bends at
                // the computed x, and ends at x 0.8.
                morph.a.moveTo(0.2f * width2, middleEdge * width2)
                morph.c(startProgress * width2, topEdge * width2)
                morph.c(0.8f * width2, width2 * bottomEdge)
                val pathMeasure = clipPath.b
                pathMeasure.b(morph)
                pathToDraw.e()
                pathMeasure.a(
                    0f,
                    pathMeasure.a.length * startEdge,
                    pathToDraw
                )

                // The partial path is drawn with the second stroke style, in the color read from
                // backgroundColor.
                canvasScope.x(pathToDraw, borderColor, outerStrokeStyle2)
            }
            // Handles a drag. It adds the drag and the value from totalWidth to layoutValue,
            // zeroes totalWidth, and maps the result from the raw bounds onto valueRange before
            // passing it to the stored callback.
            7 -> {
                val layoutValue = captured1 as d0_2
                val totalWidth = captured5 as d0_2
                val maxWidth = captured4 as Ref.FloatRef
                val minWidth = captured6 as Ref.FloatRef
                val onValueChangeState = captured3 as Z_2<(Float) -> Unit>
                val valueRange = captured2 as ClosedFloatingPointRange<Float>
                val dragAmount = p1 as Float

                val draggedValue = layoutValue.f() + dragAmount
                // totalWidth is added in and then set to 0 so its amount is counted only once, on
                // the next drag.
                layoutValue.h(totalWidth.f() + draggedValue)
                totalWidth.h(0f)
                // The raw value is clamped to the bounds held in the two FloatRefs, which can
                // change between calls.
                val currentRawValue = layoutValue.f().coerceIn(minWidth.element, maxWidth.element)
                val singleParameter = onValueChangeState.value
                val fromRaw = minWidth.element
                val toRaw = maxWidth.element
                val start = valueRange.start
                val endInclusive = valueRange.endInclusive
                // A zero-width range gives fraction 0 and avoids a division by zero. For example,
                // bounds 0 and 200 with a raw value of 50 give 0.25; the fraction is also clamped
                // to at most 1.
                val fraction = when (val denominator = toRaw - fromRaw) {
                    0f -> 0.0f
                    else -> ((currentRawValue - fromRaw) / denominator).coerceAtLeast(0.0f)
                }.coerceAtMost(1.0f)
                singleParameter(ta.d_2.y(start, endInclusive, fraction))
            }
            // Snaps to a stop. It finds the entry whose mapped value is nearest the current offset
            // and starts an animation toward it only when that value differs from the current one.
            8 -> {
                val offsetState = captured1 as d0_2
                val scrollSensitivity = captured3 as List<Float>
                val maxVisibleItems = captured6 as Ref.FloatRef
                val minVisibleItems = captured5 as Ref.FloatRef
                val coroutineScope = captured4 as Ib.D_2
                val smoothTransitionAnimatable = captured2 as app.ui.lambdas.E0_2
                val delta = p1 as Float
                val startValue = offsetState.f()
                val min = minVisibleItems.element
                val max = maxVisibleItems.element
                // Snap to the value closest to the current one.
                val closest = scrollSensitivity.minByOrNull {
                    // Each candidate is mapped through the current min and max before the distance
                    // is measured, so the stops follow the bounds.
                    abs(ta.d_2.y(min, max, it) - startValue)
                }
                // An empty list gives null here, so rawValue equals startValue and no animation
                // starts.
                val rawValue = if (closest != null) ta.d_2.y(min, max, closest) else startValue

                if (startValue != rawValue) {
                    // The drag value is passed to P0_2 together with the start and target values.
                    Ib.G_2.B(
                        coroutineScope,
                        null,
                        null,
                        app.ui.lambdas.P0_2(smoothTransitionAnimatable, startValue, rawValue, delta, null),
                        3
                    )
                } else smoothTransitionAnimatable.b.value as Boolean
            }
            // Builds the schedule list. An empty-query item appears only when mod is true and the
            // text in alwaysLoading is empty; one item per entry in the list follows.
            9 -> {
                val mod = captured3 as Z_2<Boolean>
                val alwaysLoading = captured5 as Z_2<String>
                val hasConnectionError = captured2 as O0_2<List<Any?>>
                val onCleanup = captured1 as y0.r_2
                val isApplying = captured6 as Z_2<*>
                val reorderingProgress = captured4 as f0_2
                val lazyColumnScope = p1 as Q.h_2
                if (mod.value && alwaysLoading.value.length == 0) {
                    Q.h_2.o(
                        lazyColumnScope,
                        null,
                        ScheduleLambda.emptyQueryItem,
                        3
                    )
                }

                // The list is read once, so the count, the key lambda, the content-type lambda and
                // the item content all share one snapshot.
                val symbolicIcons = hasConnectionError.value
                val selectedPreset = ListKeyLambda(24)
                val layoutNode = symbolicIcons.size
                lazyColumnScope.p(
                    layoutNode,
                    ItemKeyLambda(22, selectedPreset, symbolicIcons),
                    ListContentLambda(7, symbolicIcons),
                    v0.c_2(
                        802480018,
                        true,
                        RoutineListLambda(
                            symbolicIcons, onCleanup,
                            isApplying, mod,
                            reorderingProgress, 4
                        )
                    )
                )
            }
            // Starts a SocialLoginTask with mode 0 and an AppleLoginToken. This kind is reachable
            // only through the kind-taking constructor, and slot 5 must hold that token type or
            // the cast fails.
            10 -> {
                val viewModel = captured1 as SocialLoginViewModel
                val ingredient = captured2 as UserProfile
                val accentColor = captured3 as String
                val cornerRadius = captured4 as UserInfo
                val innerCornerRadius = captured6 as String
                val elevation = captured5 as AppleLoginToken
                val enabled = p1 as Boolean
                // The task is launched in the scope obtained from androidx.lifecycle.X_2.l for the
                // view model, not in a scope captured by this object.
                Ib.G_2.B(
                    androidx.lifecycle.X_2.l(viewModel),
                    null,
                    null,
                    SocialLoginTask(
                        enabled,
                        accentColor,
                        elevation,
                        innerCornerRadius,
                        viewModel,
                        cornerRadius,
                        ingredient,
                        null,
                        0
                    ),
                    3
                )
            }
            // Matches kind 10 except that slot 5 must hold a FacebookLoginToken and the task gets
            // mode 1.
            11 -> {
                val touchMovementThreshold =
                    captured1 as SocialLoginViewModel
                val ingredient = captured2 as UserProfile
                val accentColor = captured3 as String
                val cornerRadius = captured4 as UserInfo
                val innerCornerRadius = captured6 as String
                val elevation = captured5 as FacebookLoginToken
                val enabled = p1 as Boolean
                Ib.G_2.B(
                    androidx.lifecycle.X_2.l(touchMovementThreshold),
                    null,
                    null,
                    SocialLoginTask(
                        enabled,
                        accentColor,
                        elevation,
                        innerCornerRadius,
                        touchMovementThreshold,
                        cornerRadius,
                        ingredient,
                        null,
                        1
                    ),
                    3
                )
            }
            else -> {
                // Builds the filter dialog for kind 12 and any unmatched kind: the title, header
                // variant 3 with the selection content, then three header and options pairs with
                // variants 0, 1 and 2.
                val arc =
                captured1 as ManageTaskFilterDialog
                val onSelectionChange = captured4 as Function1<*, *>
                val arcStartAngle = captured2 as O0_2<*>
                val trailingIconDescriptionRes = captured3 as O0_2<*>
                val container = captured5 as Function1<*, *>
                val selectedFilterTemp =
                    captured6 as O0_2<*>
                val lazyColumnScope = p1 as Q.h_2
                Q.h_2.o(
                    lazyColumnScope,
                    null, FilterDialogSingletons.title,
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(1069871267, true, FilterHeaderItem(arc, 3)),
                    3
                )
                // The selection content shares the dialog and the selection callback with the rest
                // of the list, and reads the two holders from slots 2 and 3.
                val icon = v0.c_2(
                        -1999430236,
                        true,               FilterSelectionContent(
                            arc as Any,
                            onSelectionChange as Any,
                            arcStartAngle as Any,
                            trailingIconDescriptionRes as Any,
                            14
                        )
                    )
                Q.h_2.o(
                    lazyColumnScope, null, icon, 3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(
                        -773764443,
                        true,
                        FilterHeaderItem(arc, 0)
                    ),
                    3
                )
                // Each options item receives the same container callback and selection holder, so
                // all three sections work on one shared selection.
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(
                        451901350,
                        true,
                        FilterOptionsItem(arc, container,
                            selectedFilterTemp, 0
                        )
                    ),
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(1677567143, true, FilterHeaderItem(arc, 1)),
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(-1391734360, true, FilterOptionsItem(
                        arc,
                        container, selectedFilterTemp, 1
                    )),
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(-166068567, true, FilterHeaderItem(arc, 2)),
                    3
                )
                Q.h_2.o(
                    lazyColumnScope,
                    null,
                    v0.c_2(
                        1059597226,
                        true,
                        FilterOptionsItem(
                            arc,
                            container, selectedFilterTemp, 2
                        )
                    ),
                    3
                )
            }
        }
        // Every branch ends here, so the caller always gets Unit, whatever the kind.
        return Unit
    }
}

// Packs two floats into one Long, the first in the high 32 bits.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
