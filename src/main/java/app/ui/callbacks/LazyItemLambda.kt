/*
 * Renders the element at position `index` of `items` as one row of UI, with the row's type and
 * layout chosen by `kind`. The caller invokes `invoke` with a scope, the index, the `Composer` and
 * change flags. Each branch first decides from those flags whether to run or to skip its group,
 * then casts `items[index]` to its own element type. It then remembers its click callbacks against
 * their inputs and emits the row. `first` and `second` hold the branch's context, such as
 * selection state, callbacks or the owning fragment or dialog, and each branch gives them its own
 * meaning. The file-level suppression lets the code below use members Kotlin would otherwise hide,
 * which the node-building steps in branch 0 rely on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm.motivation.MotivationCategoryUiState
import app.assistant.AssistantEntry
import app.assistant.AssistantItem
import app.billing5.SubscriptionState
import vip.VipState
import app.challenge.ChallengeBadgeFragment
import app.challenge.UserInfoClickAction
import motivation.CategorySelectedHandler
import app.core2.ColorUtils
import app.ui.theme.AppTextStyles
import app.dispatch.ActivityEditFragment
import app.dispatch.GenderEditFragment
import app.dispatch.SelectableOption
import app.dispatch.WeatherEditFragment
import app.drink.ActivityArg
import app.drink.GenderArg
import app.drink.WeatherArg
import app.drink.activityLabel
import app.drink.genderLabel
import app.drink.weatherLabel
import app.habit.HabitClickAction
import app.habit.HabitEntry
import app.habit.HabitPickerState
import app.habit.ui.HabitCard
import app.habit.ui.HabitRow
import me.MoodFeelBetterFragment
import me.RoutineCategory
import app.routine.detail.QaItem
import app.routine.detail.QaToggleAction
import app.stats.StatCategory
import app.stats.StatCategoryItem
import curves.Curves
import app.ui.anim.EnterOffsets
import app.ui.lambdas.TextComposable
import clicks.ClickModifiers
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import app.compose.lowered.AnimatedVisibility
import app.compose.lowered.Box
import app.compose.lowered.Image
import app.compose.lowered.Spacer
import app.compose.lowered.Text
import app.compose.lowered.columnMeasurePolicy
import app.compose.lowered.painterResource
import app.compose.lowered.rememberAsyncImagePainter
import app.compose.lowered.rememberComposableLambda
import app.compose.lowered.rowMeasurePolicy
import app.compose.lowered.stringResource
import app.compose.lowered.weight
import life.enerjoy.alarm.R

/**
 * `first` and `second` have no fixed meaning: each `kind` branch casts them to its own types, so a
 * wrong pairing of `kind` with these values fails with a ClassCastException on the first call.
 * `items` must hold elements of the type the chosen branch expects, and `index` must lie in its
 * range.
 */
class LazyItemLambda(
    @JvmField val items: List<*>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Function4<Any, Int, Composer, Int, Unit> {

    /**
     * The arguments are swapped on the way in: `onOptionSelected` becomes `first` and `render`
     * becomes `second`. `kind` 12 has no case of its own, so it reaches the `else` branch, which
     * uses `first` as the click handler and passes `second` to HabitCard.
     */
    constructor(items: List<*>, render: Function1<*, *>, onOptionSelected: Function1<*, *>) : this(items, onOptionSelected, render, 12)

    /**
     * `changed` carries the caller's knowledge about `scope` and `index`. Each branch folds it
     * into `dirty` before deciding whether to run its body. Every path opens and closes exactly
     * one replace group or skips to the group end, so the composer's group structure stays
     * balanced.
     */
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        // Kinds 0 to 11 have their own cases; any other value, including 12 from the secondary
        // constructor, falls to `else`.
        when (this.kind) {
            // List row with a picture and texts. `first` is the selected pair, `second` the item
            // click callback, and each element is a Pair whose `second` is a TextContent.
            0 -> {
                val onItemClick = this.second as Function1<*, *>
                val selectedPair = this.first as Pair<*, *>
                // Bits masked by 6 describe `scope`. If the caller left them empty, the composer
                // is asked whether `scope` changed: it adds 4 when it did and 2 when it did not.
                // Bits masked by 0x30 do the same for `index` with 32 and 16. Every branch repeats
                // this step.
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // With changed = 0 and both values unchanged, dirty becomes 2 | 16 = 18. Masked
                // with 0x93 that stays 18, not 146, so the first argument is true. It is false
                // only when the incoming bits already carry 128 as well. Otherwise the `else` arm
                // calls skipToGroupEnd and keeps the previous output.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Read inside the executing arm only, so a skipped row never casts its
                    // element.
                    val item = items[index] as Pair<*, *>
                    composer.startReplaceGroup(95537017)
                    val rowModifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 10.dp)
                    // Any change in the selected pair, this row's pair or the callback makes the
                    // stored click action stale.
                    val invalid = composer.changedInstance(selectedPair) or composer.changedInstance(item) or
                        composer.changed(onItemClick)
                    // The remembered slot returns Composer.Empty on first composition. A new
                    // ItemClickAction is stored then, or when an input changed. Otherwise the
                    // previous instance is reused, so the clickable modifier sees the same lambda
                    // across recompositions.
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = ItemClickAction(item, onItemClick, selectedPair)
                        composer.updateRememberedValue(onClick)
                    }
                    // The whole row is the click target. The 10 dp vertical padding is applied
                    // before `clickable` in the chain, so it sits outside the clickable area.
                    val clickableModifier = ClickModifiers.clickable(3, rowModifier, onClick as () -> Unit, false)
                    // These four setters are reused by all the nodes emitted below.
                    val constructor = ComposeUiNode.Constructor
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    val setModifier = ComposeUiNode.SetModifier

                    // Outer row: picture on the left, texts on the right
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    // The key hash, the current locals and the materialized modifier are all taken
                    // before startReusableNode. They describe the position and context of the node
                    // about to be emitted.
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(clickableModifier)
                    // On first insertion a new layout node is created. On recomposition the
                    // existing node at this slot is reused, and its measure policy, locals and
                    // modifier are overwritten below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        runtime.ComposeNodes.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    // The modifier is set last, after the measure policy and locals, for this node
                    // and for each node below.
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                    // The picture is 88 dp square, and the text column is given the same height so
                    // the two align.
                    val pictureSize = 88.dp
                    // The cast assumes the pair's second value is TextContent; the first value of
                    // the pair is not read here.
                    val content = item.second as TextContent
                    val pictureModifier = Modifier.size(pictureSize)
                        .background(ColorUtils.parseColor(content.pictureColor, 0L, 2), RoundedCornerShape(11.dp))
                    // The image request is built from the current Android context. Coil rounds the
                    // loaded bitmap's corners by 11 dp converted to pixels, matching the 11 dp
                    // rounded background behind it.
                    val builder = ImageRequest.Builder(composer.consume(LocalContext))
                    builder.data(content.smallPictureUrl)
                    builder.transformations(listOf(RoundedCornersTransformation(app.ui.unit.dpToPx(11.0f))))
                    // A null content description makes the picture decorative for accessibility.
                    Image(rememberAsyncImagePainter(builder.build(), composer), null, pictureModifier, null, null, 0.0f, null,
                        composer, 48, 120)

                    // Text column
                    val columnModifier = Modifier.padding(start = 16.dp).height(pictureSize)
                    // The column is 88 dp tall and starts 16 dp after the picture. It holds a
                    // spacer, the title row, the description, a second spacer and the divider.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        runtime.ComposeNodes.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    // This weighted spacer and the one after the description share the leftover
                    // height equally. The title and description therefore sit vertically centred
                    // above the divider.
                    Spacer(ColumnScopeInstance.weight(Modifier, 1.0f), composer)

                    // Title row with optional lock icon
                    val titleRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val titleRowHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                        runtime.ComposeNodes.updateCompositeKeyHash(titleRowHash, composer, titleRowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowMaterialized, setModifier)
                    // The lock icon is drawn only when the content is locked and the user is
                    // neither subscribed nor VIP. Both subscription checks are read during
                    // composition.
                    if (content.lock && !SubscriptionState.isSubscribed() && !VipState.isVip()) {
                        // Each arm opens a group under its own key, so switching between lock and
                        // no lock replaces the group's content instead of reusing mismatched
                        // slots. The shared endReplaceGroup below closes whichever arm opened.
                        composer.startReplaceGroup(696327973)
                        Image(painterResource(R.drawable.mood_screens_icon_043b, composer, 6), null, Modifier.padding(end = 2.dp).size(15.dp), null,
                            null, 0.0f, null, composer, 48, 120)
                    } else {
                        composer.startReplaceGroup(685380726)
                    }
                    composer.endReplaceGroup()
                    val name = content.name
                    val baseStyle = AppTextStyles.regular
                    val textColor = Color.White
                    // The title is white at 15 sp with a 19 sp line height. It is laid out in the
                    // same row after the lock icon when present.
                    Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        baseStyle.copy(color = textColor, fontSize = 15.sp, lineHeight = 19.sp), composer, 0, 0, 65534)
                    composer.endNode()

                    // Description box
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The description sits in its own top-start box, drawn in white at 50% alpha
                    // and 12 sp.
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        runtime.ComposeNodes.updateCompositeKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    Text(content.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        baseStyle.copy(color = textColor.copy(alpha = 0.5f), fontSize = 12.sp, lineHeight = 16.sp), composer,
                        0, 0, 65534)
                    // This closes the description box. The column stays open for the second spacer
                    // and the divider.
                    composer.endNode()
                    Spacer(ColumnScopeInstance.weight(Modifier, 1.0f), composer)
                    // Divider line
                    Box(Modifier.height(1.dp).fillMaxWidth(1.0f).background(textColor.copy(alpha = 0.05f), RectangleShape),
                        composer, 6)
                    // The first endNode closes the text column and the next closes the outer row.
                    // They must match the two startReusableNode calls still open at this point.
                    composer.endNode()
                    composer.endNode()
                    // This closes the replace group opened before the row was built, keeping this
                    // element's slots in one group.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Activity picker row. `first` is a State holding the current selection, and the
                // element is an ActivityArg.
                val fragment = this.second as ActivityEditFragment
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val activityArg = items[index] as ActivityArg
                    composer.startReplaceGroup(-1923673917)
                    // The row is selected when the State's current value equals this element.
                    // Reading `.value` here ties this row to that state.
                    val isSelected = (this.first as State<*>).value == activityArg
                    val activityLabel = activityLabel(activityArg)
                    // The callback is keyed by the fragment instance and by the enum ordinal, so a
                    // different ActivityArg at the same index rebuilds it.
                    val invalid = composer.changedInstance(fragment) or composer.changed(activityArg.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        // The leading number is passed through to ItemSelectAction together with
                        // the fragment and the chosen value. The same pattern appears in the
                        // gender and weather branches with 3 and 4.
                        onClick = ItemSelectAction(2, fragment, activityArg)
                        composer.updateRememberedValue(onClick)
                    }
                    // The first argument is passed as null and the trailing 0 and 1 are forwarded
                    // unchanged; SelectableOption receives the selection flag, the label and the
                    // remembered click.
                    SelectableOption(null, isSelected, activityLabel, onClick as () -> Unit, composer, 0, 1)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Gender picker, built the same way as the activity branch: `first` is the
                // selection State, and the elements are GenderArg values.
                val fragment = this.second as GenderEditFragment
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val gender = items[index] as GenderArg
                    composer.startReplaceGroup(88863253)
                    val isSelected = (this.first as State<*>).value == gender
                    val genderName = genderLabel(gender)
                    val invalid = composer.changedInstance(fragment) or composer.changed(gender.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = ItemSelectAction(3, fragment, gender)
                        composer.updateRememberedValue(onClick)
                    }
                    SelectableOption(null, isSelected, genderName, onClick as () -> Unit, composer, 0, 1)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Weather picker, again the same shape: `first` is the selection State, and the
                // elements are WeatherArg values.
                val fragment = this.second as WeatherEditFragment
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val weather = items[index] as WeatherArg
                    composer.startReplaceGroup(319647355)
                    val isSelected = (this.first as State<*>).value == weather
                    val weatherName = weatherLabel(weather)
                    val invalid = composer.changedInstance(fragment) or composer.changed(weather.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = ItemSelectAction(4, fragment, weather)
                        composer.updateRememberedValue(onClick)
                    }
                    SelectableOption(null, isSelected, weatherName, onClick as () -> Unit, composer, 0, 1)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // `first` is the base Modifier for each row and `second` the click callback.
                // Elements are AssistantEntry values.
                val onItemClick = this.second as Function1<*, *>
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = items[index] as AssistantEntry
                    composer.startReplaceGroup(-745424849)
                    // Only the element at index 0 gets 20 dp of top padding, which spaces the
                    // first row from whatever sits above the list.
                    val padding = (this.first as Modifier).padding(top = if (index == 0) 20.dp else 0.dp)
                    val text = stringResource(item.title, composer)
                    val d2 = item.description
                    val b2 = item.baseIconResource
                    // `changed(item)` compares with equals, so an equal but new AssistantEntry
                    // keeps the old callback.
                    val invalid = composer.changed(onItemClick) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = ItemSelectAction(7, onItemClick, item)
                        composer.updateRememberedValue(onClick)
                    }
                    AssistantItem(padding, text, d2, b2, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val letters = this.first as List<*>
                // Animated letters: each element is a String, and `second` is a MutableState whose
                // Boolean value drives visibility. `first` is cast to a list but not read after
                // that.
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val text = items[index] as String
                    composer.startReplaceGroup(1337078135)
                    // Reading the state here recomposes every letter when it flips, which starts
                    // or hides the whole sequence together.
                    val isPlaying = (this.second as MutableState<*>).value as Boolean
                    val easing = Curves.standard
                    // Each letter starts 200 ms after the previous one
                    val delay = index * 200
                    // Slide and fade both last 800 ms with the same start delay. For index 3 the
                    // delay is 600 ms, so that letter finishes at 1400 ms.
                    val slideSpec: TweenSpec<IntOffset> = TweenSpec(800, delay, easing)
                    // The offset function is remembered once with no keys, so every recomposition
                    // of this row reuses the same instance.
                    var initialOffset = composer.rememberedValue()
                    if (initialOffset == Composer.Empty) {
                        initialOffset = EnterOffsets.initialOffsetY
                        composer.updateRememberedValue(initialOffset)
                    }
                    val slide = slideInVertically(slideSpec, initialOffset as (Int) -> Int)
                    val fadeDelay = index * 200
                    // The enter transition combines the slide with a fade of equal timing.
                    // ExitTransition.None makes the text disappear without animation when the
                    // state turns false.
                    AnimatedVisibility(isPlaying, null, slide.plus(fadeIn(TweenSpec(800, fadeDelay, easing))),
                        ExitTransition.None, null, rememberComposableLambda(1168417501, TextComposable(text, 4), composer),
                        composer, 196608, 18)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // Habit picker rows. `first` is the HabitPickerState, `second` the click callback,
                // and elements are HabitEntry values.
                val onItemClick = this.second as Function1<*, *>
                val pickerState = this.first as HabitPickerState
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = items[index] as HabitEntry
                    composer.startReplaceGroup(-1940490063)
                    val padding = Modifier.padding(bottom = 12.dp)
                    val isSelected = item.isSelected
                    // Selecting and clicking are remembered in two separate slots. The slots are
                    // positional, so these two blocks must keep this order for the stored values
                    // to line up on recomposition.
                    val selectInvalid = composer.changedInstance(pickerState) or composer.changedInstance(item)
                    var onSelect = composer.rememberedValue()
                    if (selectInvalid || onSelect == Composer.Empty) {
                        onSelect = ItemSelectAction(15, pickerState, item)
                        composer.updateRememberedValue(onSelect)
                    }
                    val onSelectAction = onSelect as () -> Unit
                    // The click action is keyed only by the callback and the entry; the picker
                    // state does not rebuild it.
                    val clickInvalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick == Composer.Empty) {
                        onClick = HabitClickAction(onItemClick, item, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The selection flag comes from the entry itself rather than from the picker
                    // state, and each row gets 12 dp of bottom padding.
                    HabitRow(padding, item, isSelected, onSelectAction, onClick as () -> Unit, composer, 27648)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Q&A list. `first` is the LongGraphData that owns `qaList`, `second` the set of
                // expanded indices, and elements are QA entries.
                val expandedIndices = this.second as Set<*>
                val data = this.first as LongGraphData
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val qa = items[index] as LongGraphData.QA
                    composer.startReplaceGroup(-1866349265)
                    // Every entry except the last in `data.qaList` gets 24 dp below it. This
                    // assumes `items` is that same list, so the indices match.
                    val bottom = if (index != data.qaList.lastIndex) 24.dp else 0.dp
                    val padding = Modifier.padding(bottom = bottom)
                    // Expansion is tracked by position, not by the QA value, so reordering the
                    // list moves the expanded state with the index.
                    val expanded = expandedIndices.contains(index)
                    // The index test reuses the flags. If dirty has 32 (index changed), then
                    // (dirty and 0x30) == 32 is true. If it has 16 (index unchanged), then (0x10
                    // xor 0x30) = 32 is not above 32 and the test is false. Only when bit 64 is
                    // also present, for example 0x50 giving 96, does it ask the composer directly.
                    val invalid = composer.changedInstance(data) or composer.changedInstance(expandedIndices) or
                        ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32)
                    var onToggle = composer.rememberedValue()
                    if (invalid || onToggle == Composer.Empty) {
                        onToggle = QaToggleAction(data, expandedIndices, index)
                        composer.updateRememberedValue(onToggle)
                    }
                    QaItem(padding, qa, expanded, onToggle as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // Team contributor tiles. `first` is the ChallengeBadgeFragment, `second` a
                // MutableState holding the list of users, and elements are RoomAwardedUser values.
                val fragment = this.first as ChallengeBadgeFragment
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val user = items[index] as RoomAwardedUser
                    composer.startReplaceGroup(-317447286)
                    val users = this.second as MutableState<*>
                    // Only a user equal to the list's first entry can be highlighted, and only
                    // while the fragment's flag is set. An empty list yields null from
                    // firstOrNull, so no user is highlighted.
                    val isHighlighted = user == (users.value as List<*>).firstOrNull() && fragment.isFlagged
                    val invalid = composer.changed(isHighlighted) or composer.changedInstance(fragment) or composer.changed(user)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = UserInfoClickAction(isHighlighted, fragment, user)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    // The tile is clickable, 60 dp wide and square through the 1:1 aspect ratio.
                    val padding = ClickModifiers.clickable(3, Modifier, onClickAction, false).width(60.dp).aspectRatio(1.0f)
                    fragment.TeamContributorItem(padding, user.avatar, user.name, isHighlighted, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Mood options: the fragment and its selection callback are passed straight
                    // through. No remembered lambda is built, so MoodOptionItem receives the same
                    // callback object for every row.
                    val option = items[index] as RoutineCategory
                    composer.startReplaceGroup(-2039170420)
                    val fragment = this.first as MoodFeelBetterFragment
                    val onOptionSelected = this.second as Function1<*, *>
                    fragment.MoodOptionItem(null, option, onOptionSelected, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Statistic categories: each element pairs a StatCategory with a numeric
                    // count, which is converted to Int for display.
                    val pair = items[index] as Pair<*, *>
                    composer.startReplaceGroup(813754642)
                    val category = pair.first as StatCategory
                    val count = (pair.second as Number).toInt()
                    // Only the pair keys the callback. The two states in `first` and `second` are
                    // read when the action is built and are not checked again afterwards.
                    val invalid = composer.changed(pair)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = ItemClickAction(this.first as MutableState<*>, pair, this.second as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    StatCategoryItem(category, count, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                // Motivation categories. `first` is the dialog that draws the rows and `second`
                // the currently selected category.
                val self = this.first as MotivationCategoryDialog
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val uiState = items[index] as MotivationCategoryUiState
                    composer.startReplaceGroup(1655232353)
                    val title = uiState.type
                    val category = uiState.category
                    // An element whose type is exactly "title" renders only the category's title
                    // as a header. Any other type renders a selectable category card with its
                    // background image.
                    if (title == "title") {
                        composer.startReplaceGroup(1655272373)
                        val titleField = category.title
                        self.CategoryTitle(null, titleField, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1655387073)
                        val bgImage = uiState.bgImage
                        // The card is selected when its category equals the one held in `second`.
                        val isSelected = category == this.second as MotivationResourceConfig.MotivationCategory
                        val dialog = this.first as MotivationCategoryDialog
                        // `dialog` and `self` are the same `first` value. The handler is rebuilt
                        // only when that instance changes and is shared by all cards in the
                        // dialog.
                        val invalid = composer.changedInstance(dialog)
                        var onSelected = composer.rememberedValue()
                        if (invalid || onSelected == Composer.Empty) {
                            onSelected = CategorySelectedHandler(self)
                            composer.updateRememberedValue(onSelected)
                        }
                        dialog.CategoryItem(null, bgImage, category, isSelected, onSelected as Function1<*, *>, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Habit cards, reached for kind 12 and any other unmatched kind. `first` is the
                // click callback and elements are HabitEntry values.
                val onItemClick = this.first as Function1<*, *>
                var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val item = items[index] as HabitEntry
                    composer.startReplaceGroup(-373452100)
                    // `second` is forwarded to HabitCard without being remembered or checked for
                    // changes.
                    val selItem = this.second as Function1<*, *>
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        // This is built the same way as the picker branch, but with 1 as the last
                        // argument instead of 0.
                        onClick = HabitClickAction(onItemClick, item, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered click is keyed by the callback and the entry instance, so a
                    // new HabitEntry object rebuilds it even when its contents are equal.
                    HabitCard(item, selItem, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
