/*
 * Groups many small callbacks into one class, and the integer kind picks which one runs. Each
 * instance holds two captured values, receiver and capture. The invoke method casts them, along
 * with its two call arguments, to the types that kind expects. Most kinds take a Composer and an
 * Int of change flags and either render a screen or skip the group. Kind 1 scrolls a drag state,
 * kind 4 draws a rounded highlight, kind 17 plays audio and kind 25 fills a text context menu. Any
 * kind outside 0 through 28 falls through to the intro page branch.
 */
package Se

import A0.Modifier
import A5.LogMessages
import C5.ValueHolder
import D7.ScreenMetrics
import Dg.ContentLambda
import Eg.ActionDispatcher
import G0.HighlightArea
import H0.Color2
import Ib.CoroutineScope
import J0.DrawScope
import Q.DragScrollState
import R.ViewAction
import Ug.MessageFlowHolder
import Ug.TextFieldKt
import Xg.HighlightStyle
import Y.ContextMenuItems
import Ye.LoginScreensKt
import Z.ContextMenuBuilder
import Ze.UiState
import a0.ContextMenuScope
import a0.ContextMenuState
import a0.TextClassificationItem
import app.coroutine.work.CompositionLocals
import affirmation.AffirmationFragment
import affirmation.AffirmationLambda
import affirmation.AffirmationSettings
import affirmation.DispatchCallback
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import android.view.textclassifier.TextClassification
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Y_2
import c0.ContextMenuUi
import c0.IconPainter
import app.navigation.LambdaDispatcher
import app.launch.MoodScreenKt
import app.audio.AudioPlayerViewModel
import app.routine.detail.DetailDialogDismissLambda
import app.routine.detail.DiscoverAddClickHandler
import app.routine.detail.DiscoverArticleDetailFragment
import app.routine.detail.DiscoverShareFragment
import app.routine.detail.DispatchingLambda
import app.routine.detail.RoutineGraphComposablesKt
import app.routine.detail.RoutineScreens
import app.datastore.DispatchLambda
import resources.ResourceIdPicker
import items.CommonItem
import items.DiscoverItem
import items.LongGraphItem
import items.PureImageItem
import discover.DiscoverComposables
import ui.viewmodel.factory.MeditationDialogAction
import app.challenge.ChallengeDetailFragment
import app.challenge.ChallengeUiKt
import app.challenge.ChallengeViewModel
import app.challenge.SwitchedLambda
import app.coroutine4.ClassificationResult
import app.coroutine4.SelectionManager
import app.coroutine4.TextClassificationCache
import soundscape.SoundscapeDialogAction
import app.period.ChallengeType
import app.functions.HabitDoneAnimFragment
import app.codec.IndexedLambda
import app.codec.LocaleHelper
import app.codec.TextRange
import love.LoveDialog
import love.LoveDialogAction
import love.LoveUiState
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.notifaction.NotificationPermissionDialog
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.routine.data.configs.PureImage
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.routine.discover.DiscoverSearchDialog
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import app.util4.AppHelpers
import app.util4.ImageTextCardKt
import app.core2.Composer
import app.core2.ComposerCompanion
import app.core2.ComposerUtils
import compose.runtime.ComposableLambda
import w1.Density
import app.billing6.IntroPage
import app.discover.DiscoverFeed
import app.savedstate.ContentState

class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own branch, and every other value
     * runs the final else branch.
     */
    val kind: Int
    /**
     * The first captured value. Each branch casts it to a fixed type, so a value of the wrong type
     * for the chosen kind fails with a ClassCastException when invoke runs.
     */
    val receiver: Any?
    val capture: Any?

    constructor(kind: Int, receiver: Any?, capture: Any?) {
        // Stores the three values exactly as given. Nothing checks that receiver and capture match
        // the kind.
        this.kind = kind
        this.receiver = receiver
        this.capture = capture
    }

    // The second argument is not used.
    constructor(receiver: Any?, ignored: Int, kind: Int, capture: Any?) {
        // Takes the same three values as the first constructor but in a different order, with
        // receiver first and kind third.
        this.kind = kind
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Returns Unit in every case. p1 is a Composer in most kinds, but it is a Float in kind 1, a
     * DrawScope in kind 4, a String in kind 17 and a ContextMenuBuilder in kind 25. Likewise p2 is
     * the change-flag Int, an Audio or a Context, or is not read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns when no value has been stored yet. Every remember
        // block below compares against it by identity.
        val empty = ComposerCompanion.Empty
        when (kind) {
            0 -> {
                val activity = receiver as FeedbackWebActivity
                val content = capture as ContentLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                // composer.S gets the lowest bit of the flags and whether the two low bits differ
                // from 2. When it returns false, the whole group is skipped with skipToGroupEnd
                // and nothing is rendered.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    activity.renderContent(null, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val previous = receiver as Ref.FloatRef
                val state = capture as DragScrollState
                val value = p1 as Float
                // p1 is the running drag position, and previous holds the position already
                // applied. For example, if previous is 10 and value is 25, the delta is 15.
                val delta = value - previous.element
                val consumed = state.scrollScope.scrollBy(delta)
                // Only the amount scrollBy returns is added. If it returns 12 of the 15, previous
                // becomes 22, so the next call with value 30 offers a delta of 8, which includes
                // the 3 left over from before.
                previous.element += consumed
            }
            2 -> {
                val holder = receiver as MessageFlowHolder
                val content = capture as ComposableLambda
                val composer = p1 as Composer
                // p2 is not read here. The flags come from updateChangedFlags applied to a fixed
                // constant, and the same holds for every kind that ignores p2.
                TextFieldKt.showStatusLabel(holder, content, composer, ComposerUtils.updateChangedFlags(49))
            }
            3 -> {
                val dialog = receiver as NotificationPermissionDialog
                val onDismiss = capture as Function0<Unit>
                val composer = p1 as Composer
                dialog.NotificationPermissionContent(onDismiss, composer, ComposerUtils.updateChangedFlags(1))
            }
            4 -> {
                val style = receiver as HighlightStyle
                val area = capture as HighlightArea
                val scope = p1 as DrawScope
                // Converts the style's corner radius to pixels using the scope's density.
                val radius = scope.toPx(style.cornerRadius)
                val color = Color2.baseColor
                val size = area.size()
                // The radius bits are packed into both the high and low 32 bits, so x and y get
                // the same corner radius. For example, 8f has the bits 0x41000000 and packs to
                // 0x4100000041000000.
                DrawScope.drawRoundRect(scope, color, area.topLeft(), size,
                    (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), null,
                    112)
            }
            5 -> {
                val modifier = receiver as Modifier
                val uiState = capture as UiState
                val composer = p1 as Composer
                LoginScreensKt.showUiState(modifier, uiState, composer, ComposerUtils.updateChangedFlags(1))
            }
            6 -> {
                val dialog = receiver as AffirmationFragment
                val view = capture as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The counter is read and written through a delegate on the shared settings
                    // instance, using the first property as its key.
                    val settings = AffirmationSettings.instance
                    val counter = AffirmationSettings.counterDelegate
                    val properties = AffirmationSettings.properties
                    // The screen is shown with the count from before this visit.
                    val count = counter.getValue(settings, properties[0]) as Int
                    // Reads the counter a second time and stores one more. This happens on every
                    // run of this group that is not skipped, not once per fragment.
                    val next = (counter.getValue(settings, properties[0]) as Int) + 1
                    counter.setValue(settings, properties[0], next)
                    val moodData = dialog.moodData
                    var onBack = composer.rememberedValue()
                    // This callback captures nothing from the composition, so it is built once and
                    // then reused on later runs.
                    if (onBack === empty) {
                        onBack = AffirmationLambda(0)
                        composer.updateRememberedValue(onBack)
                    }
                    val startChanged = composer.h(dialog)
                    var onStart = composer.rememberedValue()
                    if (startChanged || onStart === empty) {
                        onStart = DispatchCallback(dialog, 0)
                        composer.updateRememberedValue(onStart)
                    }
                    // The end callback is rebuilt when the dialog, the count shown or the view
                    // changes. The count is part of the key because ActionDispatcher keeps its own
                    // copy of it.
                    val endChanged = composer.h(dialog) or composer.changed(count) or composer.h(view)
                    var onEnd = composer.rememberedValue()
                    if (endChanged || onEnd === empty) {
                        onEnd = ActionDispatcher(dialog, count, 2, view)
                        composer.updateRememberedValue(onEnd)
                    }
                    val blockChanged = composer.h(dialog)
                    var onBlock = composer.rememberedValue()
                    if (blockChanged || onBlock === empty) {
                        onBlock = DispatchCallback(dialog, 1)
                        composer.updateRememberedValue(onBlock)
                    }
                    // The count passed here is the value read before the increment, so the first
                    // visit shows the counter's starting value.
                    MoodScreenKt.showMoodScreen(null, count, moodData, onBack as Function1<Any?, Unit>,
                        onStart as Function0<Unit>, onEnd as Function0<Unit>, onBlock as Function0<Unit>, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val modifier = receiver as Modifier
                val onClick = capture as Function1<Any?, Unit>
                val composer = p1 as Composer
                AppHelpers.ClickableContent(modifier, onClick, composer, ComposerUtils.updateChangedFlags(1))
            }
            8 -> {
                val state = receiver as ContextMenuState
                val scope = capture as ContextMenuScope
                val composer = p1 as Composer
                ContextMenuUi.ContextMenu(state, scope, composer, ComposerUtils.updateChangedFlags(1))
            }
            9 -> {
                val painter = receiver as IconPainter
                val drawable = capture as Drawable
                val composer = p1 as Composer
                painter.Content(drawable, composer, ComposerUtils.updateChangedFlags(49))
            }
            10 -> {
                val item = receiver as DiscoverItem
                val dialog = capture as DiscoverDetailDialog
                val feedState = dialog.feedState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Only CommonItem and LongGraphItem are handled. Any other DiscoverItem
                    // reaches the throw below instead of rendering.
                    if (item is CommonItem) {
                        // Each item type uses its own group key. This keeps the two branches'
                        // remembered callbacks stored apart, and each branch closes its group with
                        // end(false).
                        composer.startReplaceGroup(-2120289720)
                        val image = item.data
                        // Reads the feed state on every run that is not skipped, so the detail
                        // screen always gets the current feed.
                        val feed = feedState.getValue() as DiscoverFeed
                        val dismissChanged = composer.h(dialog)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = DetailDialogDismissLambda(dialog, 0)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // Rebuilt when either the item or the dialog changes, because the add
                        // handler holds both.
                        val addChanged = composer.f(item) or composer.h(dialog)
                        var onAdd = composer.rememberedValue()
                        if (addChanged || onAdd === empty) {
                            onAdd = DiscoverAddClickHandler(item, dialog, 0)
                            composer.updateRememberedValue(onAdd)
                        }
                        RoutineScreens.ImageTextDetail(null, image, feed, onDismiss as Function0<Unit>,
                            onAdd as Function0<Unit>, composer, 0)
                        composer.end(false)
                    } else {
                        if (item !is LongGraphItem) {
                            // Reached when the item is neither a CommonItem nor a LongGraphItem.
                            // The call builds the exception that is thrown here.
                            throw com.appsflyer.internal.j_2.s(composer, 624338587, false)
                        }
                        composer.startReplaceGroup(-2119590174)
                        val longGraph = item.data
                        val feed = feedState.getValue() as DiscoverFeed
                        val dismissChanged = composer.h(dialog)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            // The same DetailDialogDismissLambda type as the image-text branch,
                            // but with index 1 instead of 0.
                            onDismiss = DetailDialogDismissLambda(dialog, 1)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val addChanged = composer.f(item) or composer.h(dialog)
                        var onAdd = composer.rememberedValue()
                        if (addChanged || onAdd === empty) {
                            onAdd = DiscoverAddClickHandler(item, dialog, 1)
                            composer.updateRememberedValue(onAdd)
                        }
                        RoutineGraphComposablesKt.LongGraphDetail(null, feed, longGraph, onDismiss as Function0<Unit>,
                            onAdd as Function0<Unit>, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val screen = receiver as DiscoverArticleDetailFragment
                val image = capture as PureImage
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Wraps the captured PureImage in a new PureImageItem on each run that is not
                    // skipped, and passes fixed flags of 0.
                    screen.ItemContent(PureImageItem(image), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val screen = receiver as DiscoverArticleDetailFragment
                val item = capture as PureImageItem
                val composer = p1 as Composer
                // Unlike kind 11, this reuses the captured item and does not check the change
                // flags before rendering.
                screen.ItemContent(item, composer, ComposerUtils.updateChangedFlags(1))
            }
            13 -> {
                val dialog = receiver as DiscoverSearchDialog
                val view = capture as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val feed = dialog.feedState.getValue() as DiscoverFeed
                    val backChanged = composer.h(dialog)
                    var onBack = composer.rememberedValue()
                    // The back callback depends only on the dialog, and the change callback only
                    // on the view, so each one is rebuilt independently.
                    if (backChanged || onBack === empty) {
                        onBack = Y_2(dialog, 15)
                        composer.updateRememberedValue(onBack)
                    }
                    val viewChanged = composer.h(view)
                    var onChange = composer.rememberedValue()
                    if (viewChanged || onChange === empty) {
                        onChange = ViewAction(view, 27)
                        composer.updateRememberedValue(onChange)
                    }
                    RoutineScreens.SearchScreen(null, feed, onBack as Function0<Unit>,
                        onChange as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val screen = receiver as DiscoverShareFragment
                val text = capture as String
                val composer = p1 as Composer
                screen.ShareContent(text, composer, ComposerUtils.updateChangedFlags(1))
            }
            15 -> {
                val list = receiver as List<*>
                val collection = capture as Collection<*>
                val composer = p1 as Composer
                android.support.v4.media.session.a_2.o(list, collection, composer, ComposerUtils.updateChangedFlags(1))
            }
            16 -> {
                val state = receiver as ContentState
                val content = capture as ComposableLambda
                val composer = p1 as Composer
                com.bumptech.glide.c_2.i(state, content, composer, ComposerUtils.updateChangedFlags(1))
            }
            17 -> {
                val player = receiver as AudioPlayerViewModel
                val context = capture as Context
                // The call arguments are reordered. p1 is the id and p2 the audio, but play takes
                // the context, then the audio, then the id.
                val id = p1 as String
                val audio = p2 as Audio
                player.play(context, audio, id)
            }
            18 -> {
                val id = receiver as String
                val definition = capture as DiscoverDefinition
                val composer = p1 as Composer
                DiscoverComposables.DefinitionItem(id, definition, composer, ComposerUtils.updateChangedFlags(1))
            }
            19 -> {
                val view = receiver as ComposeView
                val dialog = capture as DiscoverGroupSearchDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Pixels per density unit from the composition's density. This is used below
                    // to turn the screen width from pixels into density units.
                    val density = (composer.consume(CompositionLocals.LocalDensity) as Density).toPx(1f)
                    // Screen width in pixels, looked up once and cached.
                    var width = ScreenMetrics.screenWidth
                    // A value of zero or less means the width has not been looked up yet. After
                    // the first lookup every later run reuses the stored width, even if the window
                    // size changes.
                    if (width <= 0) {
                        val manager = view.getContext().getSystemService("window") as WindowManager
                        // From API level 30 the current window bounds are used. Older devices use
                        // the real display size, which can differ from the window size in
                        // split-screen mode.
                        if (Build.VERSION.SDK_INT >= 30) {
                            width = manager.getCurrentWindowMetrics().getBounds().width()
                        } else {
                            val point = Point()
                            manager.getDefaultDisplay().getRealSize(point)
                            width = point.x
                        }
                        ScreenMetrics.screenWidth = width
                    }
                    // For example, a width of 1080 pixels at a density of 2.75 gives 1080 × 0.448
                    // / 2.75 ≈ 175.9.
                    val ratio = (width * 0.448 / density).toFloat()
                    val value = dialog.feedState.getValue() as DiscoverFeed
                    val backChanged = composer.h(dialog)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = Y_2(dialog, 18)
                        composer.updateRememberedValue(onBack)
                    }
                    var onSelect = composer.rememberedValue()
                    // The select callback holds no dialog or view, so it is created once and never
                    // rebuilt.
                    if (onSelect === empty) {
                        onSelect = LambdaDispatcher(25)
                        composer.updateRememberedValue(onSelect)
                    }
                    dialog.SearchContent(null, value, ratio, onBack as Function0<Unit>,
                        onSelect as Function1<Any?, Unit>, composer, 24576)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val dialog = receiver as MeditationDetailDialog
                val meditation = capture as Meditation
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The player and picker are read from the dialog's holders on every run that
                    // is not skipped.
                    val player = dialog.audioPlayer.getValue() as AudioPlayerViewModel
                    val picker = dialog.resourcePicker.getValue() as ResourceIdPicker
                    val backChanged = composer.h(dialog)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = MeditationDialogAction(dialog, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    // The play callback is keyed only on the dialog. The meditation itself is
                    // passed straight to DetailContent instead of being captured in the callback.
                    val playChanged = composer.h(dialog)
                    var onPlay = composer.rememberedValue()
                    if (playChanged || onPlay === empty) {
                        onPlay = DispatchLambda(dialog, 3)
                        composer.updateRememberedValue(onPlay)
                    }
                    dialog.DetailContent(null, meditation, player, picker, onBack as Function0<Unit>,
                        onPlay as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val screen = receiver as ChallengeDetailFragment
                val holder = capture as ValueHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Both the challenge type and the view model are read again on each run that
                    // is not skipped, so the screen always uses their current values.
                    screen.DetailContent(screen.challengeType.getValue() as ChallengeType,
                        holder.getValue() as ChallengeViewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val screen = receiver as ChallengeDetailFragment
                val type = capture as ChallengeType
                val composer = p1 as Composer
                screen.TypeContent(type, composer, ComposerUtils.updateChangedFlags(1))
            }
            23 -> {
                val modifier = receiver as Modifier
                // The badge may be null, and it is passed on as it is.
                val badge = capture as Int?
                val composer = p1 as Composer
                ChallengeUiKt.Badge(modifier, badge, composer, ComposerUtils.updateChangedFlags(1))
            }
            24 -> {
                val data = receiver as ImageTextData
                val onClick = capture as Function0<Unit>
                val composer = p1 as Composer
                ImageTextCardKt.ImageTextCard(data, onClick, composer, ComposerUtils.updateChangedFlags(1))
            }
            25 -> {
                val owner = receiver as SelectionManager
                val scope = capture as CoroutineScope
                val builder = p1 as ContextMenuBuilder
                val context = p2 as Context
                // The editable flag controls which default text items addTextItems offers.
                val editable = owner.editableState.getValue() as Boolean
                val currentText = owner.currentText()
                // With no current text, text stays null. In that case only the default items from
                // onTap are added, with no text items.
                val text: String? = if (currentText != null) currentText.text else null
                val selection = owner.selection
                // The selection is packed with its start in the high 32 bits and its end in the
                // low 32 bits. Each end is mapped through offsetMapping. For example, (3 shl 32)
                // or 7 gives start 3 and end 7 before mapping.
                val range: TextRange? = if (selection != null) {
                    val packed = selection.packedValue
                    val mapping = owner.offsetMapping
                    TextRange(LocaleHelper.rangeOf(mapping.mapOffset((packed shr 32).toInt()),
                        mapping.mapOffset((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                val cache = owner.classificationCache
                // Adds the default menu items when invoked with the builder. It runs exactly once
                // in every path below, and its position decides where the default items fall among
                // the classification items.
                val onTap = DispatchingLambda(owner, scope, context, 10)
                if (text != null && range != null && cache != null && cache is TextClassificationCache) {
                    val packedRange = range.packedValue
                    val menuOwner = cache.menuOwner
                    val lock = cache.lock
                    var classification: TextClassification? = null
                    // Uses tryLock, so the menu never waits for the lock. If the lock is held
                    // elsewhere, the classification stays null and the menu shows only the default
                    // and text items.
                    if (lock.tryLock()) {
                        val value = cache.resultState.getValue() as ClassificationResult?
                        classification = if (value != null && TextRange.rangesEqual(packedRange, value.range) &&
                            text == value.text) value.classification else null
                        lock.unlock(null)
                    }
                    // Without a usable classification, the menu gets just the default items here,
                    // followed by the text items added after this block.
                    if (classification == null) {
                        onTap.invoke(builder)
                    } else {
                        // With actions present, the first action, index 0, goes before the default
                        // items. When there are no actions, the entry marked -1 is added instead,
                        // but only if there is an icon or label and also something to run, either
                        // an intent or a click listener.
                        if (!classification.actions.isEmpty()) {
                            builder.items.add(TextClassificationItem(menuOwner, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)) {
                            builder.items.add(TextClassificationItem(menuOwner, classification, -1))
                        }
                        onTap.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        // The first action was added before the default items.
                        for (i in 0 until size) {
                            // Index 0 is skipped. When the actions list is empty, the loop adds
                            // nothing.
                            if (i > 0) {
                                builder.items.add(TextClassificationItem(menuOwner, classification, i))
                            }
                        }
                    }
                    ContextMenuItems.addTextItems(builder, context, editable, text, range.packedValue)
                } else {
                    onTap.invoke(builder)
                    // Text items need both the text and the mapped range. When the cache is
                    // missing or of another type, the menu still gets the default items.
                    if (text != null && range != null) {
                        ContextMenuItems.addTextItems(builder, context, editable, text, range.packedValue)
                    }
                }
            }
            26 -> {
                val dialog = receiver as SoundscapeDetailDialog
                val soundscape = capture as Soundscape
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Follows the same steps as kind 20, with SoundscapeDialogAction for back and
                    // DispatchLambda index 6 for play.
                    val player = dialog.audioPlayer.getValue() as AudioPlayerViewModel
                    val picker = dialog.resourcePicker.getValue() as ResourceIdPicker
                    val backChanged = composer.h(dialog)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = SoundscapeDialogAction(dialog, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    val playChanged = composer.h(dialog)
                    var onPlay = composer.rememberedValue()
                    if (playChanged || onPlay === empty) {
                        onPlay = DispatchLambda(dialog, 6)
                        composer.updateRememberedValue(onPlay)
                    }
                    dialog.DetailContent(null, soundscape, player, picker, onBack as Function0<Unit>,
                        onPlay as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val content = receiver as ComposableLambda
                val list = capture as ArrayList<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Forwards the captured list to the content lambda with flags of 0, without
                    // passing on this call's change flags.
                    content.invoke(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val screen = receiver as HabitDoneAnimFragment
                val content = capture as ComposableLambda
                val composer = p1 as Composer
                // p2 is not read. The content lambda and fixed flags are passed on to the
                // fragment.
                screen.AnimationContent(content, composer, ComposerUtils.updateChangedFlags(7))
            }
            else -> {
                val dialog = receiver as LoveDialog
                val holder = capture as ValueHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Reads the dialog's current UI state on each run that is not skipped and
                    // passes its trigger to observe.
                    ComposerUtils.observe((dialog.uiState.getValue() as LoveUiState).trigger, composer, 0)
                    val map = mapOf("timing" to "Library")
                    // Builds and logs this event on every run of the group that is not skipped.
                    // The message carries a single entry, timing set to Library.
                    val message = LogMessages.build("Todo_Intropage_Viewed", "event: ", "Todo_Intropage_Viewed", "message", map)
                    com.bumptech.glide.c_2.w().logger.log(message)
                    val firstChanged = composer.h(dialog)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst === empty) {
                        onFirst = LoveDialogAction(dialog, 0)
                        composer.updateRememberedValue(onFirst)
                    }
                    val secondChanged = composer.h(dialog)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = LoveDialogAction(dialog, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    // Rebuilt when either the dialog or the holder changes, since SwitchedLambda
                    // holds both.
                    val thirdChanged = composer.h(dialog) or composer.h(holder)
                    var onThird = composer.rememberedValue()
                    if (thirdChanged || onThird === empty) {
                        onThird = SwitchedLambda(7, dialog, holder)
                        composer.updateRememberedValue(onThird)
                    }
                    var onFourth = composer.rememberedValue()
                    // Like the other callbacks that capture nothing, this one is built once and
                    // reused.
                    if (onFourth === empty) {
                        onFourth = IndexedLambda(8)
                        composer.updateRememberedValue(onFourth)
                    }
                    IntroPage.Show(onFirst as Function0<Unit>, onSecond as Function0<Unit>, onThird as Function0<Unit>,
                        onFourth as Function1<Any?, Unit>, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The return value is the same for every kind, so callers can only see the side effects of
        // the branch that ran.
        return Unit
    }
}
