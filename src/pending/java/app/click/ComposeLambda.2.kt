// More of class app.click.ComposeLambda (src/main/java/app/click/ComposeLambda.kt): the kinds whose hosts and names are
// not in the build yet (the built file holds kind 7, the notification settings page). Move each branch back into the
// class's when (kind) with its callers.
package app.click

import account.AccountViewModel
import alerts.AlertDialogs
import animation.AnimatedFloat
import animation.AnimatedFloats
import assistant.ChatAction
import assistant.EntranceAction
import assistant.TaskListAction
import assistant.TaskListDialog
import async.TaskScope
import avatar.AvatarAction
import avatar.ClipCallback
import avatar.NameCallback
import backpress.BackPressHandler
import callbacks.TargetCallback
import cards.CardState
import clicks.InteractionKit
import columnscope.ColumnAlign
import draw.DrawModifiers
import effects.FlagPairEffect
import feedback.FeedbackDialog
import fieldstate.FieldState
import fragmentcallbacks.FragmentCallback
import geometry.PackedOffset
import graphics.ColorKit
import graphics.Colors
import guide.DetailAction
import guide.DetailContent
import guide.DetailSheet
import guide.GuideNoOp
import guide.IntroAction
import guide.IntroSheet
import guide.ToggleAction
import guide.ToggleSheet
import guidesections.GuideSections
import habitpick.HabitPickCallback
import habits.EditorAction
import habits.EditorValueCallback
import habits.HabitDetailSheet
import habits.HabitEditor
import habits.HabitPage
import habits.ProgressEffect
import helpactions.HelpAction
import images.ImageKit
import kotlin.coroutines.EmptyCoroutineContext
import layout.Arrangements
import layout.BoxKit
import layout.ColumnKit
import layout.InsetsKit
import layout.Weights
import lazyvalues.LazyRef
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog
import life.enerjoy.alarm.main.MainFragment
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog
import life.enerjoy.alarm.notifaction.NotificationPermissionDialog
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.web.WebDialog
import life.enerjoy.alarm.web.WebFragment
import listview.ListContent
import mainui.MainScreen
import mainui.MainViewModel
import material.TextKit
import message.MessageSheet
import navigation.IndexedCallback
import node.NodeOps
import noops.IndexedNoOp
import outlined.ComposeOutlined
import pages.PageData
import paging.PageContent
import popups.ConfirmAction
import popups.ConfirmPopup
import popups.OptionAction
import popups.OptionPopup
import prompt.PromptAction
import prompt.PromptDialog
import resources.PainterKit
import runtime.ComposerImpl
import runtime.ComposerSlots
import runtime.RuntimeKit
import runtime.StateCell
import scoped.ScopedAction
import screens.ScreenEntry
import selection.DragHandler
import selection.SelectionContent
import selection.SelectionRenderer
import shapes.ShapeKit
import sizing.Dimens
import spacing.Paddings
import statelambdas.StateAction
import strings.StringKit
import systembars.SystemBars
import tabs.TabsViewModel
import tasks.TaskListViewModel
import textalign.TextAlignValue
import toggles.FlagPairAction
import typography.TextStyles
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * One function type serves many screens. The kind fixed at construction picks a branch of invoke,
 * and target is cast to the type that branch needs. In most branches, first is the composer and
 * second is the changed-flags int. Kind 9 differs: first is unused and second must be a
 * PackedOffset. Every branch returns Unit, including the three that delegate to the private render
 * helpers.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    target: Any?,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Each of the values 0 through 28 has its own branch. Any other
     * value, including a negative one, falls into the else branch, which expects a DetailSheet
     * target. If the kind does not match the target's type, the first cast in the branch throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int = kind

    /**
     * The object the chosen branch renders or acts on. The callbacks built inside a branch capture
     * it, so they keep working on this same object after composition.
     */
    @JvmField
    val target: Any? = target

    /**
     * Kind 25: composes the sheet's content from its current message. The message value is cast to
     * String, so a null or non-String value throws instead of rendering.
     */
    private fun renderMessageSheet(first: Any?, second: Any?): Any? {
        val sheet = target as MessageSheet
        val composer = first as ComposerImpl
        val changed = second as Int
        // Example: changed = 2 passes 0 and false, and changed = 3 passes 1 and true. When
        // shouldExecute returns false, skipToGroupEnd keeps the previous output. Every composable
        // branch in this class uses the same check.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            sheet.Content(sheet.messageState.value as String, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 27: draws a dimmed full-screen scrim with a bottom sheet that slides up as a remembered
     * progress value moves from 0 toward 1. Back press, a tap on the scrim and the sheet's button
     * each get their own IntroAction. All three are built from the same scope, progress and sheet,
     * and differ only in the last argument: 0, 1 or 2.
     */
    private fun renderIntroSheet(first: Any?, second: Any?): Any? {
        val sheet = target as IntroSheet
        val composer = first as ComposerImpl
        val changed = second as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Each rememberedValue call reads the next slot, so the remember steps in this method
            // must run in the same order on every composition. Moving one would hand a cached
            // object to the wrong variable, and its cast would then fail.
            var progressSlot = composer.rememberedValue()
            val empty = ComposerSlots.empty
            // Created once with the value 0, so on the first frame the scrim is fully transparent
            // and the sheet sits 400 below its resting place. Later passes reuse the same animated
            // object.
            if (progressSlot === empty) {
                progressSlot = AnimatedFloats.create(0.0f)
                composer.updateRememberedValue(progressSlot)
            }
            val progress = progressSlot as AnimatedFloat
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                // Created once per composition of this sheet. The scope is shared by every
                // IntroAction below, so all of them launch work in the same scope.
                scopeSlot = RuntimeKit.createScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as TaskScope
            val progressChanged = composer.changedInstance(progress)
            var enterEffect = composer.rememberedValue()
            // The effect object is rebuilt only when the progress instance changes. It is launched
            // with Unit as its key.
            if (progressChanged || enterEffect === empty) {
                enterEffect = ProgressEffect(progress, null, 26)
                composer.updateRememberedValue(enterEffect)
            }
            RuntimeKit.launchedEffect(Unit, enterEffect as Function2<Any?, Any?, Any?>, composer)
            // Uses the non-short-circuit or, so all three changedInstance checks run on every
            // pass. With ||, a true first check would skip the others and shift the slots they
            // read. A change in any one of the three instances rebuilds the back callback.
            val backChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
            var onBack = composer.rememberedValue()
            if (backChanged || onBack === empty) {
                onBack = IntroAction(scope, progress, sheet, 0)
                composer.updateRememberedValue(onBack)
            }
            BackPressHandler.handle(0, 1, onBack as Function0<Unit>, composer, false)
            // Scrim opacity scales with progress. For example, at 0.5 the 0.87-alpha black layer
            // is drawn at half strength. The current value is cast to Number first, so any numeric
            // type returned by current() converts to Float.
            val scrimAlpha = DrawModifiers.alpha(androidx.compose.foundation.layout.d_2.c, (progress.current() as Number).toFloat())
            val black = Colors.black
            val scrim = androidx.compose.foundation.a_2.b(scrimAlpha, Colors.withAlpha(0.87f, black), ColorKit.rectangle)
            val scrimChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
            var onScrimClick = composer.rememberedValue()
            if (scrimChanged || onScrimClick === empty) {
                onScrimClick = IntroAction(scope, progress, sheet, 1)
                composer.updateRememberedValue(onScrimClick)
            }
            // A tap on the scrim box calls IntroAction index 1, unless a child takes the press
            // first.
            val scrimClickable = InteractionKit.clickableNoRipple(3, scrim, onScrimClick as Function0<Unit>, false)
            val topStart = Alignments.topStart
            val boxPolicy = BoxKit.rememberMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(scrimClickable, composer)
            val nodeFactory = NodeOps.nodeFactory
            // Emits the scrim box. On the first composition (inserting) a new layout node is
            // created; afterwards the existing one is reused. The measure policy, composition
            // locals, key hash and modifier are then pushed onto the node in that order. The same
            // sequence repeats for every box and column further down.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeKit.update(boxPolicy, setMeasurePolicy, composer)
            val setLocals = NodeOps.setLocals
            RuntimeKit.update(boxLocals, setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insert or when the stored value differs, which skips
            // a node update on most recompositions. The comparison reads a slot, so it must stay
            // in this position.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlined.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeKit.update(boxModifier, setModifier, composer)
            val root = ModifierRoot.instance
            val fullWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
            val bottomCenter = Alignments.bottomCenter
            val boxScope = androidx.compose.foundation.layout.b.a
            val alignedSheet = boxScope.a(fullWidth, bottomCenter)
            val gap = 8f
            // The vertical offset is (1 − progress) × 400. Progress 0 puts the sheet 400 below its
            // place, 0.75 gives 100, and 1 leaves it in place. The sheet is full width, aligned
            // bottom-centre in the box, padded by 8 and kept inside the navigation bar inset.
            val sheetOffset = androidx.compose.foundation.layout.a_2.i(InsetsKit.navigationBarsPadding(Paddings.paddingAll(alignedSheet, gap)), 0.0f,
                    (1.0f - (progress.current() as Number).toFloat()) * 400, 1)
            var consumeClick = composer.rememberedValue()
            if (consumeClick === empty) {
                // A click handler that does nothing, remembered once. It sits on the sheet so
                // presses inside the sheet are handled there and do not reach the scrim's handler.
                consumeClick = GuideNoOp(4)
                composer.updateRememberedValue(consumeClick)
            }
            val sheetClickable = InteractionKit.clickableNoRipple(3, sheetOffset, consumeClick as Function0<Unit>, false)
            val white = Colors.white
            val topCorner = 30f
            val bottomCorner = 50f
            // White background with two corners rounded by 30 and two by 50.
            val sheetBackground = androidx.compose.foundation.a_2.b(sheetClickable, white, ShapeKit.roundedCorners(topCorner, topCorner, bottomCorner, bottomCorner))
            val top = Arrangements.top
            val start = Alignments.start
            // The sheet column stacks its children from the top, aligned to the start edge. Only
            // the title overrides this, with centred alignment.
            val columnPolicy = ColumnKit.measurePolicy(top, start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(sheetBackground, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKit.update(columnPolicy, setMeasurePolicy, composer)
            RuntimeKit.update(columnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlined.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            RuntimeKit.update(columnModifier, setModifier, composer)
            ImageKit.image(PainterKit.loadPainter(2131231005, 6, composer), null,
                    androidx.compose.foundation.layout.a_2.c(Paddings.paddingSides(androidx.compose.foundation.layout.d_2.d(root,
                    1.0f), 0.0f, 32f, 0.0f, 0.0f, 13), 2.4855072f), null, null, 0.0f, null, composer, 48, 120)
            val title = StringKit.loadString(2131952286, composer)
            val titlePadding = Paddings.paddingSides(root, 0.0f, gap, 0.0f, 0.0f, 13)
            // The title is centred horizontally. The image above it and the lines below follow the
            // column's start alignment.
            val titleModifier = ColumnAlign.align(Alignments.centerHorizontally, titlePadding)
            val titleColor = ColorKit.rgba(14, 22, 24, 255)
            val headingStyle = TextStyles.heading
            TextKit.text(title, titleModifier, titleColor, com.bumptech.glide.f_2.M(26), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle,
                    composer, 3456, 1572864, 65520)
            val linesWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
            val sectionGap = 40f
            // A nested column for the three explanatory lines. The endGroup(true) after the third
            // text closes it.
            val linesModifier = Paddings.paddingSymmetric(Paddings.paddingSides(linesWidth, 0.0f, sectionGap, 0.0f, 0.0f, 13), 38f, 0.0f, 2)
            val linesPolicy = ColumnKit.measurePolicy(top, start, composer, 0)
            val linesKeyHash = composer.compoundKeyHash.hashCode()
            val linesLocals = composer.currentLocals()
            val linesMaterialized = ModifierMaterializer.materialize(linesModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKit.update(linesPolicy, setMeasurePolicy, composer)
            RuntimeKit.update(linesLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != linesKeyHash) {
                ComposeOutlined.applyKeyHash(linesKeyHash, composer, linesKeyHash, setKeyHash)
            }
            RuntimeKit.update(linesMaterialized, setModifier, composer)
            // The first two lines get a trailing newline, so each text ends with an empty line
            // that spaces it from the next one. The third line has no newline and sits directly
            // above the button.
            val firstLine = ComposeOutlined.concat(StringKit.loadString(2131952287, composer), "\n")
            val lineSize = com.bumptech.glide.f_2.M(15)
            val listItemStyle = TextStyles.listItem
            TextKit.text(firstLine, null, black, lineSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, listItemStyle, composer, 3456, 1572864, 65522)
            TextKit.text(ComposeOutlined.concat(StringKit.loadString(2131952288, composer), "\n"), null, black, com.bumptech.glide.f_2.M(15), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, listItemStyle, composer, 3456, 1572864, 65522)
            TextKit.text(StringKit.loadString(2131952289, composer), null, black, com.bumptech.glide.f_2.M(15), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, listItemStyle, composer, 3456, 1572864, 65522)
            // Closes the lines column, so the button box that follows is a sibling of the lines
            // inside the sheet column.
            composer.endGroup(true)
            val buttonFrame = androidx.compose.foundation.layout.d_2.f(Paddings.paddingSymmetric(Paddings.paddingSides(androidx.compose.foundation.layout.d_2.d(root,
                    1.0f), 0.0f, sectionGap, 0.0f, 24f, 5), 20f, 0.0f, 2), 54f)
            // The button's click goes to IntroAction index 2. It follows the same three-instance
            // rebuild rule as the back and scrim callbacks.
            val buttonChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
            var onButtonClick = composer.rememberedValue()
            if (buttonChanged || onButtonClick === empty) {
                onButtonClick = IntroAction(scope, progress, sheet, 2)
                composer.updateRememberedValue(onButtonClick)
            }
            // A purple pill-shaped button with corner radius 100. Its label is centred inside the
            // box emitted next.
            val buttonModifier = androidx.compose.foundation.a_2.b(InteractionKit.clickable(3, buttonFrame, onButtonClick as Function0<Unit>, false),
                    ColorKit.rgba(126, 76, 238, 255), ShapeKit.rounded(100f))
            val buttonPolicy = BoxKit.rememberMeasurePolicy(topStart, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocals = composer.currentLocals()
            val buttonMaterialized = ModifierMaterializer.materialize(buttonModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKit.update(buttonPolicy, setMeasurePolicy, composer)
            RuntimeKit.update(buttonLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                ComposeOutlined.applyKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            RuntimeKit.update(buttonMaterialized, setModifier, composer)
            val buttonLabel = StringKit.loadString(2131952304, composer)
            val buttonLabelSize = com.bumptech.glide.f_2.M(16)
            TextKit.text(buttonLabel, boxScope.a(root, Alignments.center), white, buttonLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 3456,
                    1572864, 65520)
            // Three nodes are still open here: the button box, the sheet column and the scrim box.
            // This call closes all three.
            ComposeOutlined.endNodes(composer, true, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 28: the same slide-up scrim and sheet as kind 27, except that the scrim takes no taps.
     * The sheet holds a title, a subtitle, a card whose header, title and footer depend on the
     * sheet's enabled state, a main button and a secondary text link. Back press, the button and
     * the link use ToggleAction indexes 0, 1 and 2.
     */
    private fun renderToggleSheet(first: Any?, second: Any?): Any? {
        val sheet = target as ToggleSheet
        // enabledState is read three times below, and each read is cast to Boolean, so a null or
        // non-Boolean value throws.
        val enabledState = sheet.enabledState
        val composer = first as ComposerImpl
        val changed = second as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            var progressSlot = composer.rememberedValue()
            val empty = ComposerSlots.empty
            // The remember order matches kind 27: progress, scope, enter effect, then the
            // callbacks. The ProgressEffect here is built with 28 instead of 26.
            if (progressSlot === empty) {
                progressSlot = AnimatedFloats.create(0.0f)
                composer.updateRememberedValue(progressSlot)
            }
            val progress = progressSlot as AnimatedFloat
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = RuntimeKit.createScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as TaskScope
            val progressChanged = composer.changedInstance(progress)
            var enterEffect = composer.rememberedValue()
            if (progressChanged || enterEffect === empty) {
                enterEffect = ProgressEffect(progress, null, 28)
                composer.updateRememberedValue(enterEffect)
            }
            RuntimeKit.launchedEffect(Unit, enterEffect as Function2<Any?, Any?, Any?>, composer)
            val backChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
            var onBack = composer.rememberedValue()
            if (backChanged || onBack === empty) {
                onBack = ToggleAction(scope, progress, sheet, 0)
                composer.updateRememberedValue(onBack)
            }
            BackPressHandler.handle(0, 1, onBack as Function0<Unit>, composer, false)
            // Unlike kind 27, no click handler is attached to the scrim, so a tap outside the
            // sheet does nothing. Only back press, the button and the link act.
            val scrimAlpha = DrawModifiers.alpha(androidx.compose.foundation.layout.d_2.c, (progress.current() as Number).toFloat())
            val black = Colors.black
            val scrim = androidx.compose.foundation.a_2.b(scrimAlpha, Colors.withAlpha(0.87f, black), ColorKit.rectangle)
            val topStart = Alignments.topStart
            val boxPolicy = BoxKit.rememberMeasurePolicy(topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(scrim, composer)
            val nodeFactory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeKit.update(boxPolicy, setMeasurePolicy, composer)
            val setLocals = NodeOps.setLocals
            RuntimeKit.update(boxLocals, setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlined.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeKit.update(boxModifier, setModifier, composer)
            val bottomCenter = Alignments.bottomCenter
            val boxScope = androidx.compose.foundation.layout.b.a
            val root = ModifierRoot.instance
            // The same slide as kind 27: offset = 400 × (1 − progress), so progress 0.5 gives 200.
            // The outer padding comes from Dimens.adaptivePadding instead of a fixed 8.
            val sheetOffset = Paddings.paddingAll(androidx.compose.foundation.layout.a_2.i(InsetsKit.navigationBarsPadding(androidx.compose.foundation.layout.d_2.d(boxScope.a(root,
                    bottomCenter), 1.0f)), 0.0f, 400 * (1.0f - (progress.current() as Number).toFloat()), 1), Dimens.adaptivePadding(8, 54, 0, composer))
            val sheetColor = ColorKit.rgba(254, 253, 255, 255)
            val topCorner = 30f
            val bottomCorner = 50f
            val sheetBackground = androidx.compose.foundation.a_2.b(sheetOffset, sheetColor, ShapeKit.roundedCorners(topCorner, topCorner, bottomCorner, bottomCorner))
            val centerHorizontally = Alignments.centerHorizontally
            val top = Arrangements.top
            // Children of the sheet column are centred horizontally, unlike in kind 27 where they
            // start at the leading edge.
            val columnPolicy = ColumnKit.measurePolicy(top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(sheetBackground, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKit.update(columnPolicy, setMeasurePolicy, composer)
            RuntimeKit.update(columnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlined.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            RuntimeKit.update(columnModifier, setModifier, composer)
            val title = StringKit.loadString(2131952365, composer)
            val titleColor = ColorKit.rgba(14, 22, 24, 255)
            val titleModifier = Paddings.paddingSides(root, 0.0f, 40f, 0.0f, 0.0f, 13)
            val titleSize = com.bumptech.glide.f_2.M(26)
            val headingStyle = TextStyles.heading
            TextKit.text(title, titleModifier, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 3456, 1572864, 65520)
            val subtitle = StringKit.loadString(2131952364, composer)
            val subtitleWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
            val wideGap = 32f
            val subtitleModifier = Paddings.paddingSides(Paddings.paddingSymmetric(subtitleWidth, wideGap, 0.0f, 2), 0.0f, 8f, 0.0f, 0.0f, 13)
            val subtitleColor = Colors.withAlpha(0.5f, black)
            val bodyStyle = TextStyles.body
            // The subtitle is black at 0.5 alpha and is passed its own text alignment value.
            TextKit.text(subtitle, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composer, 384, 1572864,
                    65016)
            val smallGap = 16f
            val cardFrame = Paddings.paddingSymmetric(Paddings.paddingSides(root, 0.0f, smallGap, 0.0f, 0.0f, 13), Dimens.scaleWidth(16.0f, 375.0f, composer), 0.0f, 2)
            val white = Colors.white
            val cardCorner = 20f
            // A white card with corner radius 20. Its inner column aligns children to the start
            // edge, unlike the centred sheet column around it.
            val cardModifier = Paddings.paddingSides(androidx.compose.foundation.a_2.b(cardFrame, white, ShapeKit.rounded(cardCorner)), 0.0f, 0.0f, 0.0f, 18f, 7)
            val cardPolicy = ColumnKit.measurePolicy(top, Alignments.start, composer, 0)
            val cardKeyHash = composer.compoundKeyHash.hashCode()
            val cardLocals = composer.currentLocals()
            val cardMaterialized = ModifierMaterializer.materialize(cardModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKit.update(cardPolicy, setMeasurePolicy, composer)
            RuntimeKit.update(cardLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                ComposeOutlined.applyKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            RuntimeKit.update(cardMaterialized, setModifier, composer)
            // Each branch opens a replace group with its own key. Flipping the enabled state
            // therefore swaps the header as a different group instead of reusing the other
            // branch's slots. Each branch closes its group before the title is composed.
            if (enabledState.value as Boolean) {
                composer.startReplaceGroup(102432895)
                GuideSections.activeHeader(0, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(102506179)
                GuideSections.inactiveHeader(0, composer)
                composer.endGroup(false)
            }
            // The card title's string resource switches on the same enabled state as the header
            // and footer.
            val cardTitle = StringKit.loadString(if (enabledState.value as Boolean) 2131952323 else 2131952372, composer)
            val cardTitleSize = com.bumptech.glide.f_2.M(16)
            TextKit.text(cardTitle, Paddings.paddingSides(root, smallGap, 12f, 0.0f, 0.0f, 12), black, cardTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, headingStyle, composer, 3456, 1572864, 65520)
            // The footer follows the same keyed-group rule as the header.
            if (enabledState.value as Boolean) {
                composer.startReplaceGroup(103149367)
                GuideSections.activeFooter(0, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(103230587)
                GuideSections.inactiveFooter(0, composer)
                composer.endGroup(false)
            }
            // Closes the card column, so the button box that follows is a sibling of the card
            // inside the sheet.
            composer.endGroup(true)
            val buttonFrame = androidx.compose.foundation.layout.a_2.c(Paddings.paddingSides(Paddings.paddingSymmetric(androidx.compose.foundation.layout.d_2.d(root,
                    1.0f), cardCorner, 0.0f, 2), 0.0f, wideGap, 0.0f, 0.0f, 13), 5.9074073f)
            // The main button calls ToggleAction index 1. It is rebuilt when the scope, progress
            // or sheet instance changes, with all three checks always run.
            val buttonChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
            var onButtonClick = composer.rememberedValue()
            if (buttonChanged || onButtonClick === empty) {
                onButtonClick = ToggleAction(scope, progress, sheet, 1)
                composer.updateRememberedValue(onButtonClick)
            }
            val buttonModifier = androidx.compose.foundation.a_2.b(InteractionKit.clickable(3, buttonFrame, onButtonClick as Function0<Unit>, false),
                    ColorKit.rgba(126, 76, 238, 255), ShapeKit.rounded(100f))
            val buttonPolicy = BoxKit.rememberMeasurePolicy(topStart, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocals = composer.currentLocals()
            val buttonMaterialized = ModifierMaterializer.materialize(buttonModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeKit.update(buttonPolicy, setMeasurePolicy, composer)
            RuntimeKit.update(buttonLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                ComposeOutlined.applyKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            RuntimeKit.update(buttonMaterialized, setModifier, composer)
            val buttonLabel = StringKit.loadString(2131952362, composer)
            val buttonLabelSize = com.bumptech.glide.f_2.M(16)
            TextKit.text(buttonLabel, boxScope.a(root, Alignments.center), white, buttonLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 3456,
                    1572864, 65520)
            composer.endGroup(true)
            // A secondary text link below the button, in black at 0.7 alpha. Its tap goes to
            // ToggleAction index 2, and it needs no box node of its own.
            val laterColor = Colors.withAlpha(0.7f, black)
            val laterSize = com.bumptech.glide.f_2.M(15)
            val laterLabel = StringKit.loadString(2131952363, composer)
            val laterPadding = Paddings.paddingSides(root, 0.0f, smallGap, 0.0f, 21f, 5)
            val laterChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
            var onLaterClick = composer.rememberedValue()
            if (laterChanged || onLaterClick === empty) {
                onLaterClick = ToggleAction(scope, progress, sheet, 2)
                composer.updateRememberedValue(onLaterClick)
            }
            TextKit.text(laterLabel, InteractionKit.clickableNoRipple(3, laterPadding, onLaterClick as Function0<Unit>, false), laterColor, laterSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, bodyStyle, composer, 3456, 1572864, 65520)
            // These two calls close the sheet column and then the scrim box, in reverse order of
            // opening.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. root and empty are looked up once and shared by the branches that use
     * them. Composable branches either check the changed flags and skip, or pass a fixed flag
     * value from updateChangedFlags straight through. Kinds 25, 27 and 28 return the helper's Unit
     * directly.
     */
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        val root = ModifierRoot.instance
        val empty = ComposerSlots.empty
        when (kind) {
            // Kinds 0, 1, 4, 8, 10 and 26 ignore second and never call skipToGroupEnd. Their
            // callee receives flags computed from a fixed constant.
            0 -> {
                val card = target as CardState
                val composer = first as ComposerImpl
                InteractionKit.CardContent(card, composer, RuntimeKit.updateChangedFlags(7))
            }
            1 -> {
                // The cast requires an ArrayList, so any other List implementation throws here.
                val list = target as ArrayList<*>
                val composer = first as ComposerImpl
                ListContent.render(list, composer, RuntimeKit.updateChangedFlags(221623))
            }
            // Kind 2: a habit page with a detail sheet and a prompt dialog layered on top. Four
            // state cells are remembered in a fixed order: selected habit (null), prompt shown
            // (false), list enabled (true) and habit changed (false). They last as long as this
            // composition keeps its slots.
            2 -> {
                val page = target as HabitPage
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var selectedSlot = composer.rememberedValue()
                    if (selectedSlot === empty) {
                        selectedSlot = RuntimeKit.mutableStateOf(null)
                        composer.updateRememberedValue(selectedSlot)
                    }
                    val selectedHabit = selectedSlot as StateCell
                    var promptSlot = composer.rememberedValue()
                    if (promptSlot === empty) {
                        promptSlot = RuntimeKit.mutableStateOf(java.lang.Boolean.FALSE)
                        composer.updateRememberedValue(promptSlot)
                    }
                    val promptShown = promptSlot as StateCell
                    var listSlot = composer.rememberedValue()
                    if (listSlot === empty) {
                        listSlot = RuntimeKit.mutableStateOf(java.lang.Boolean.TRUE)
                        composer.updateRememberedValue(listSlot)
                    }
                    val listEnabled = listSlot as StateCell
                    var changedSlot = composer.rememberedValue()
                    if (changedSlot === empty) {
                        changedSlot = RuntimeKit.mutableStateOf(java.lang.Boolean.FALSE)
                        composer.updateRememberedValue(changedSlot)
                    }
                    val habitChanged = changedSlot as StateCell
                    // Both flags are read before the page is composed and passed in as plain
                    // Boolean values. A null or non-Boolean cell value throws at the cast.
                    val habitChangedValue = habitChanged.value as Boolean
                    val listEnabledValue = listEnabled.value as Boolean
                    var onHabitPicked = composer.rememberedValue()
                    if (onHabitPicked === empty) {
                        // Remembered without an instance check, because it captures only the
                        // selected-habit cell. That cell is itself remembered, so it stays the
                        // same object.
                        onHabitPicked = HabitPickCallback(26, selectedHabit)
                        composer.updateRememberedValue(onHabitPicked)
                    }
                    page.Content(listEnabledValue, habitChangedValue, onHabitPicked as Function1<Any?, Unit>, composer, 384)
                    // The detail sheet appears only while a habit is selected. The two keys differ
                    // by one, so the null and non-null branches are separate groups. The endGroup
                    // after the if closes whichever group was started, and the null branch's group
                    // stays empty.
                    val habit = selectedHabit.value as RoomHabit?
                    if (habit == null) {
                        composer.startReplaceGroup(549296645)
                    } else {
                        composer.startReplaceGroup(549296646)
                        var onDismissSlot = composer.rememberedValue()
                        if (onDismissSlot === empty) {
                            // Callbacks that capture only remembered cells are created once. The
                            // page callback is the only one rebuilt when the page instance
                            // changes, since it captures the page itself.
                            onDismissSlot = StateAction(14, selectedHabit)
                            composer.updateRememberedValue(onDismissSlot)
                        }
                        val onDismiss = onDismissSlot as Function0<Unit>
                        val pageChanged = composer.changedInstance(page)
                        var onPageActionSlot = composer.rememberedValue()
                        if (pageChanged || onPageActionSlot === empty) {
                            onPageActionSlot = TargetCallback(page, 16)
                            composer.updateRememberedValue(onPageActionSlot)
                        }
                        val onPageAction = onPageActionSlot as Function0<Unit>
                        // detailConfig() is called on every pass and its result is not remembered.
                        val detailConfig = page.detailConfig()
                        var onHabitChanged = composer.rememberedValue()
                        if (onHabitChanged === empty) {
                            onHabitChanged = StateAction(15, habitChanged)
                            composer.updateRememberedValue(onHabitChanged)
                        }
                        HabitDetailSheet.show(habit, onDismiss, onPageAction, detailConfig, onHabitChanged as Function0<Unit>, composer, 24624)
                    }
                    composer.endGroup(false)
                    // The prompt dialog shows while promptShown is true. Its close action captures
                    // both listEnabled and promptShown. As with the detail sheet, the other branch
                    // opens an empty group so the endGroup below stays balanced.
                    if (promptShown.value as Boolean) {
                        composer.startReplaceGroup(550732690)
                        var onPromptClose = composer.rememberedValue()
                        if (onPromptClose === empty) {
                            onPromptClose = FlagPairAction(listEnabled, promptShown, 2)
                            composer.updateRememberedValue(onPromptClose)
                        }
                        AlertDialogs.show(onPromptClose as Function0<Unit>, composer, 6)
                    } else {
                        composer.startReplaceGroup(544125753)
                    }
                    composer.endGroup(false)
                    // Remembered once and launched with Unit as its key. It holds the same two
                    // cells for the life of this composition.
                    var flagsEffect = composer.rememberedValue()
                    if (flagsEffect === empty) {
                        flagsEffect = FlagPairEffect(listEnabled, promptShown, null, 5)
                        composer.updateRememberedValue(flagsEffect)
                    }
                    RuntimeKit.launchedEffect(Unit, flagsEffect as Function2<Any?, Any?, Any?>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 3: three editor callbacks, each guarded by its own changedInstance(editor)
            // call. The repeated checks are not interchangeable: each one reads and updates its
            // own slot, so all three must stay to keep the slot order.
            3 -> {
                val editor = target as HabitEditor
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(editor)
                    var onCloseSlot = composer.rememberedValue()
                    if (firstChanged || onCloseSlot === empty) {
                        // EditorAction indexes 1 and 2 become the first and third arguments of
                        // Content. The EditorValueCallback between them receives a value.
                        onCloseSlot = EditorAction(editor, 1)
                        composer.updateRememberedValue(onCloseSlot)
                    }
                    val onClose = onCloseSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(editor)
                    var onValueSlot = composer.rememberedValue()
                    if (secondChanged || onValueSlot === empty) {
                        onValueSlot = EditorValueCallback(editor, 1)
                        composer.updateRememberedValue(onValueSlot)
                    }
                    val onValue = onValueSlot as Function1<Any?, Unit>
                    val thirdChanged = composer.changedInstance(editor)
                    var onConfirm = composer.rememberedValue()
                    if (thirdChanged || onConfirm === empty) {
                        onConfirm = EditorAction(editor, 2)
                        composer.updateRememberedValue(onConfirm)
                    }
                    editor.Content(onClose, onValue, onConfirm as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val page = target as PageData
                val composer = first as ComposerImpl
                // Kind 4 delegates the page with a fixed flag value and no skip check, like kind
                // 0.
                PageContent.render(page, composer, RuntimeKit.updateChangedFlags(1))
            }
            // Kind 5: a prompt dialog with two actions, PromptAction 0 and 1. Both are rebuilt
            // only when the dialog instance changes, and Content gets null as its first argument.
            5 -> {
                val dialog = target as PromptDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(dialog)
                    var onFirstSlot = composer.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = PromptAction(dialog, 0)
                        composer.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(dialog)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = PromptAction(dialog, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    dialog.Content(null, onFirst, onSecond as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 6: a single callback, TargetCallback with 18, rebuilt when the dialog instance
            // changes.
            6 -> {
                val dialog = target as NotificationPermissionDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val dialogChanged = composer.changedInstance(dialog)
                    var onAction = composer.rememberedValue()
                    if (dialogChanged || onAction === empty) {
                        onAction = TargetCallback(dialog, 18)
                        composer.updateRememberedValue(onAction)
                    }
                    dialog.Content(onAction as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val fieldState = target as FieldState
                val composer = first as ComposerImpl
                // Kind 8 delegates with a fixed flag value and no skip check.
                SelectionContent.render(fieldState, composer, RuntimeKit.updateChangedFlags(1))
            }
            // Kind 9 is not a composable. first is ignored, second must be a PackedOffset, and
            // only its packed value reaches the drag handler. A null or any other type in second
            // throws at the cast.
            9 -> {
                val dragHandler = target as DragHandler
                dragHandler.onDrag((second as PackedOffset).packedValue)
            }
            10 -> {
                val renderer = target as SelectionRenderer
                val composer = first as ComposerImpl
                // The argument order here is flags first, then composer, unlike the other
                // delegating kinds.
                renderer.render(RuntimeKit.updateChangedFlags(1), composer)
            }
            11 -> {
                val fragment = target as AccountSettingsFragment
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Kind 11 remembers nothing. The view model is read from the fragment's
                    // accountViewModel holder on every pass and cast to AccountViewModel.
                    fragment.Content(com.bumptech.glide.d_2.B(fragment), fragment.accountViewModel.value as AccountViewModel, fragment.settingsActions(),
                            composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 12 follows the two-action pattern of kind 5, using AvatarAction indexes 1 and
            // 2.
            12 -> {
                val dialog = target as UserAvatarChooseDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(dialog)
                    var onFirstSlot = composer.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = AvatarAction(dialog, 1)
                        composer.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(dialog)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = AvatarAction(dialog, 2)
                        composer.updateRememberedValue(onSecond)
                    }
                    dialog.Content(null, onFirst, onSecond as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 13: a single one-argument ClipCallback, rebuilt when the fragment instance
            // changes.
            13 -> {
                val fragment = target as UserAvatarClipFragment
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onClipped = composer.rememberedValue()
                    if (fragmentChanged || onClipped === empty) {
                        onClipped = ClipCallback(fragment, 0)
                        composer.updateRememberedValue(onClipped)
                    }
                    fragment.Content(null, onClipped as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 14: the view model is read before any callback is built. The name callback
            // takes one argument, while TargetCallback with 28 takes none. Each is guarded by its
            // own changedInstance call.
            14 -> {
                val dialog = target as UserNameEditDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val accountViewModel = dialog.accountViewModel.value as AccountViewModel
                    val nameChanged = composer.changedInstance(dialog)
                    var onNameSlot = composer.rememberedValue()
                    if (nameChanged || onNameSlot === empty) {
                        onNameSlot = NameCallback(dialog, 0)
                        composer.updateRememberedValue(onNameSlot)
                    }
                    val onName = onNameSlot as Function1<Any?, Unit>
                    val closeChanged = composer.changedInstance(dialog)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = TargetCallback(dialog, 28)
                        composer.updateRememberedValue(onClose)
                    }
                    dialog.Content(null, accountViewModel, onName, onClose as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val fragment = target as MainFragment
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this kind can only compose while the fragment is attached.
                    val activity = fragment.requireActivity()
                    // System bars are applied on every pass, before the main screen is composed.
                    SystemBars.apply(activity, composer)
                    val modifier = InsetsKit.navigationBarsPadding(root)
                    val mainViewModel = fragment.mainViewModel.value as MainViewModel
                    val tabsViewModel = fragment.tabsViewModel.value as TabsViewModel
                    val navController = com.bumptech.glide.d_2.B(fragment)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onEvent = composer.rememberedValue()
                    if (fragmentChanged || onEvent === empty) {
                        // FragmentCallback with 19 is the one-argument event callback for the main
                        // screen. It is rebuilt when the fragment instance changes.
                        onEvent = FragmentCallback(fragment, 19)
                        composer.updateRememberedValue(onEvent)
                    }
                    MainScreen.render(modifier, mainViewModel, tabsViewModel, navController, onEvent as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kinds 16, 17, 19 and 24 repeat the two-action pattern of kind 5 with their own
            // action classes. Kind 17 passes a modifier padded for the status bar instead of null.
            // Kind 24's Content takes no modifier at all.
            16 -> {
                val popup = target as ConfirmPopup
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(popup)
                    var onFirstSlot = composer.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = ConfirmAction(popup, 0)
                        composer.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(popup)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ConfirmAction(popup, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    popup.Content(null, onFirst, onSecond as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val popup = target as OptionPopup
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = InsetsKit.statusBarsPadding(root)
                    val firstChanged = composer.changedInstance(popup)
                    var onFirstSlot = composer.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = OptionAction(popup, 0)
                        composer.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(popup)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = OptionAction(popup, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    popup.Content(modifier, onFirst, onSecond as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 18: a remembered scope is passed to ScopedAction together with the dialog. The
            // second action is built from the dialog alone.
            18 -> {
                val dialog = target as FeedbackDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = RuntimeKit.createScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as TaskScope
                    // The non-short-circuit or makes both checks run every time, keeping the slot
                    // order fixed.
                    val scopedChanged = composer.changedInstance(scope) or composer.changedInstance(dialog)
                    var onScopedSlot = composer.rememberedValue()
                    if (scopedChanged || onScopedSlot === empty) {
                        onScopedSlot = ScopedAction(15, scope, dialog)
                        composer.updateRememberedValue(onScopedSlot)
                    }
                    val onScoped = onScopedSlot as Function0<Unit>
                    val dialogChanged = composer.changedInstance(dialog)
                    var onDialogAction = composer.rememberedValue()
                    if (dialogChanged || onDialogAction === empty) {
                        onDialogAction = androidx.lifecycle.Y_2(dialog, 5)
                        composer.updateRememberedValue(onDialogAction)
                    }
                    dialog.Content(null, onScoped, onDialogAction as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val dialog = target as GalmeTorDetailDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(dialog)
                    var onFirstSlot = composer.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = HelpAction(dialog, 0)
                        composer.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(dialog)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = HelpAction(dialog, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    dialog.Content(null, onFirst, onSecond as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val dialog = target as WebDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = InsetsKit.navigationBarsPadding(root)
                    // Each of the four fields is cast to LazyRef and its value is read on every
                    // pass. A null title, url or extra, or a non-Boolean option, throws here.
                    val webTitle = (dialog.webTitle as LazyRef).value as String
                    val webUrl = (dialog.webUrl as LazyRef).value as String
                    val webExtra = (dialog.webExtra as LazyRef).value as String
                    val webOption = (dialog.webOption as LazyRef).value as Boolean
                    val dialogChanged = composer.changedInstance(dialog)
                    var onClose = composer.rememberedValue()
                    if (dialogChanged || onClose === empty) {
                        onClose = androidx.lifecycle.Y_2(dialog, 11)
                        composer.updateRememberedValue(onClose)
                    }
                    com.bumptech.glide.d_2.s(modifier, webTitle, webUrl, webExtra, webOption, onClose as Function0<Unit>, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 21 shows the same four values as kind 20, but passes no modifier and 1 instead
            // of 0 as the last argument.
            21 -> {
                val fragment = target as WebFragment
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val webTitle = (fragment.webTitle as LazyRef).value as String
                    val webUrl = (fragment.webUrl as LazyRef).value as String
                    val webExtra = (fragment.webExtra as LazyRef).value as String
                    val webOption = (fragment.webOption as LazyRef).value as Boolean
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onClose = composer.rememberedValue()
                    if (fragmentChanged || onClose === empty) {
                        onClose = androidx.lifecycle.Y_2(fragment, 12)
                        composer.updateRememberedValue(onClose)
                    }
                    com.bumptech.glide.d_2.s(null, webTitle, webUrl, webExtra, webOption, onClose as Function0<Unit>, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 22 registers back press with ChatAction 0 before composing the dialog. The
            // dialog's first callback is ChatAction 1, and its second is a remembered no-op.
            22 -> {
                val dialog = target as AIChatDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val backChanged = composer.changedInstance(dialog)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = ChatAction(dialog, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    BackPressHandler.handle(0, 1, onBack as Function0<Unit>, composer, false)
                    val closeChanged = composer.changedInstance(dialog)
                    var onCloseSlot = composer.rememberedValue()
                    if (closeChanged || onCloseSlot === empty) {
                        onCloseSlot = ChatAction(dialog, 1)
                        composer.updateRememberedValue(onCloseSlot)
                    }
                    val onClose = onCloseSlot as Function0<Unit>
                    var noOp = composer.rememberedValue()
                    if (noOp === empty) {
                        noOp = IndexedNoOp(5)
                        composer.updateRememberedValue(noOp)
                    }
                    dialog.Content(onClose, noOp as Function0<Unit>, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val dialog = target as TaskListDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Items come from collectAsState on the view model's items and are cast to
                    // List, so a null value throws.
                    val items = RuntimeKit.collectAsState((dialog.viewModel.value as TaskListViewModel).items, composer, 0).value as List<*>
                    var onItemSlot = composer.rememberedValue()
                    if (onItemSlot === empty) {
                        // Remembered once with no instance check, since it captures neither the
                        // dialog nor any cell.
                        onItemSlot = IndexedCallback(12)
                        composer.updateRememberedValue(onItemSlot)
                    }
                    val onItem = onItemSlot as Function1<Any?, Unit>
                    val dialogChanged = composer.changedInstance(dialog)
                    var onClose = composer.rememberedValue()
                    if (dialogChanged || onClose === empty) {
                        onClose = TaskListAction(dialog, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    dialog.Content(items, onItem, onClose as Function0<Unit>, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val dialog = target as CreateTaskEntranceDialog
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstChanged = composer.changedInstance(dialog)
                    var onFirstSlot = composer.rememberedValue()
                    if (firstChanged || onFirstSlot === empty) {
                        onFirstSlot = EntranceAction(dialog, 0)
                        composer.updateRememberedValue(onFirstSlot)
                    }
                    val onFirst = onFirstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(dialog)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = EntranceAction(dialog, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    dialog.Content(onFirst, onSecond as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 25, 27 and 28 run in helper methods and return their Unit result.
            25 -> return renderMessageSheet(first, second)
            26 -> {
                val screen = target as ScreenEntry
                val composer = first as ComposerImpl
                // Kind 26 delegates the screen entry with a fixed flag value and no skip check.
                android.support.v4.media.session.a_2.f(screen, composer, RuntimeKit.updateChangedFlags(1))
            }
            27 -> return renderIntroSheet(first, second)
            28 -> return renderToggleSheet(first, second)
            else -> {
                // Every kind outside 0–28 renders a detail sheet. A column's weighted spacer
                // pushes a drag handle and a white sheet to the bottom, and both slide up with the
                // remembered progress. Back press and a scrim tap use DetailAction 0 and 1. The
                // sheet shows media, an optional title and a message, all taken from detailState.
                val sheet = target as DetailSheet
                val detailState = sheet.detailState
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var progressSlot = composer.rememberedValue()
                    if (progressSlot === empty) {
                        progressSlot = AnimatedFloats.create(0.0f)
                        composer.updateRememberedValue(progressSlot)
                    }
                    val progress = progressSlot as AnimatedFloat
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === empty) {
                        scopeSlot = RuntimeKit.createScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val scope = scopeSlot as TaskScope
                    val progressChanged = composer.changedInstance(progress)
                    var enterEffect = composer.rememberedValue()
                    if (progressChanged || enterEffect === empty) {
                        // The ProgressEffect is built with 29 here. The remember order matches
                        // kinds 27 and 28.
                        enterEffect = ProgressEffect(progress, null, 29)
                        composer.updateRememberedValue(enterEffect)
                    }
                    RuntimeKit.launchedEffect(Unit, enterEffect as Function2<Any?, Any?, Any?>, composer)
                    val backChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = DetailAction(scope, progress, sheet, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    BackPressHandler.handle(0, 1, onBack as Function0<Unit>, composer, false)
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val scrimChanged = composer.changedInstance(scope) or composer.changedInstance(progress) or composer.changedInstance(sheet)
                    var onScrimClick = composer.rememberedValue()
                    if (scrimChanged || onScrimClick === empty) {
                        onScrimClick = DetailAction(scope, progress, sheet, 1)
                        composer.updateRememberedValue(onScrimClick)
                    }
                    // Unlike kind 27, the click handler is attached first, and the alpha and dark
                    // background are added on top of it.
                    val scrimAlpha = DrawModifiers.alpha(InteractionKit.clickableNoRipple(3, fill, onScrimClick as Function0<Unit>, false), (progress.current() as Number).toFloat())
                    val black = Colors.black
                    val scrim = androidx.compose.foundation.a_2.b(scrimAlpha, Colors.withAlpha(0.87f, black), ColorKit.rectangle)
                    val top = Arrangements.top
                    // The outer node is a column, not a box, so the weighted spacer below can take
                    // all the free height and push the handle and sheet to the bottom.
                    val outerPolicy = ColumnKit.measurePolicy(top, Alignments.start, composer, 0)
                    val outerKeyHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentLocals()
                    val outerModifier = ModifierMaterializer.materialize(scrim, composer)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeKit.update(outerPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeOps.setLocals
                    RuntimeKit.update(outerLocals, setLocals, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        ComposeOutlined.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeKit.update(outerModifier, setModifier, composer)
                    val columnRoot = ModifierRoot.instance
                    InsetsKit.spacer(Weights.weight(columnRoot, 1.0f), composer)
                    val handlePadding = Paddings.paddingSides(columnRoot, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val handleWidth = 32f
                    val handleSize = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.r(handlePadding,
                            handleWidth), 4f)
                    val white = Colors.white
                    // The handle is white at 0.4 alpha with a circle shape, centred horizontally.
                    val handleBackground = androidx.compose.foundation.a_2.b(handleSize, Colors.withAlpha(0.4f, white), ShapeKit.circle)
                    val centerHorizontally = Alignments.centerHorizontally
                    val handleAligned = ColumnAlign.align(centerHorizontally, handleBackground)
                    // The handle and the sheet both move down by (1 − progress) × 400. For
                    // example, progress 0.2 moves each of them 320 down.
                    val remaining = 1.0f - (progress.current() as Number).toFloat()
                    val slideDistance = 400f
                    BoxKit.emptyBox(androidx.compose.foundation.layout.a_2.i(handleAligned, 0.0f, remaining * slideDistance, 1), composer, 0)
                    val sheetWidth = androidx.compose.foundation.layout.d_2.d(columnRoot, 1.0f)
                    val gap = 8f
                    val sheetPadding = Paddings.paddingAll(InsetsKit.navigationBarsPadding(Paddings.paddingSymmetric(sheetWidth, gap, 0.0f, 2)), gap)
                    var consumeClick = composer.rememberedValue()
                    if (consumeClick === empty) {
                        // A click handler that does nothing, remembered once, so taps inside the
                        // sheet are handled there and do not reach the scrim's handler.
                        consumeClick = GuideNoOp(6)
                        composer.updateRememberedValue(consumeClick)
                    }
                    val sheetOffset = androidx.compose.foundation.layout.a_2.i(InteractionKit.clickableNoRipple(3, sheetPadding, consumeClick as Function0<Unit>, false),
                            0.0f, (1.0f - (progress.current() as Number).toFloat()) * slideDistance, 1)
                    val topCorner = 30f
                    val bottomCorner = 50f
                    val sheetModifier = Paddings.paddingSymmetric(androidx.compose.foundation.a_2.b(sheetOffset, white, ShapeKit.roundedCorners(topCorner, topCorner, bottomCorner, bottomCorner)), 0.0f,
                            56f, 1)
                    val sheetPolicy = ColumnKit.measurePolicy(top, centerHorizontally, composer, 48)
                    val sheetKeyHash = composer.compoundKeyHash.hashCode()
                    val sheetLocals = composer.currentLocals()
                    val sheetMaterialized = ModifierMaterializer.materialize(sheetModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeKit.update(sheetPolicy, setMeasurePolicy, composer)
                    RuntimeKit.update(sheetLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != sheetKeyHash) {
                        ComposeOutlined.applyKeyHash(sheetKeyHash, composer, sheetKeyHash, setKeyHash)
                    }
                    RuntimeKit.update(sheetMaterialized, setModifier, composer)
                    // Media and title from the current detail state go to the sheet's own content.
                    // detailState.value is read and cast again for each field, so it must hold a
                    // DetailContent whenever this branch runs.
                    sheet.Content(androidx.compose.foundation.layout.d_2.o(Paddings.paddingSides(columnRoot, 0.0f, 0.0f, 0.0f, handleWidth, 7), 120f),
                            (detailState.value as DetailContent).media, (detailState.value as DetailContent).title, composer, 0)
                    // The heading is composed only when the title is not empty. An empty title
                    // opens a group with the other key and nothing inside, which keeps the
                    // endGroup below balanced.
                    if ((detailState.value as DetailContent).title.length > 0) {
                        composer.startReplaceGroup(-894630945)
                        val title = (detailState.value as DetailContent).title
                        val titleSize = com.bumptech.glide.f_2.M(26)
                        val titlePadding = Paddings.paddingSymmetric(columnRoot, 20f, 0.0f, 2)
                        val headingStyle = TextStyles.heading
                        TextKit.text(title, titlePadding, black, titleSize, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 1, 0, headingStyle,
                                composer, 3456, 1575936, 56816)
                    } else {
                        composer.startReplaceGroup(-900394775)
                    }
                    composer.endGroup(false)
                    // The message is always composed, even when it is empty.
                    val message = (detailState.value as DetailContent).message
                    val messagePadding = Paddings.paddingSymmetric(columnRoot, handleWidth, 0.0f, 2)
                    val bodyStyle = TextStyles.body
                    TextKit.text(message, messagePadding, 0L, com.bumptech.glide.f_2.M(16), null, null, null, 0L, null, TextAlignValue(3),
                            0L, 0, false, 0, 0, bodyStyle, composer, 3072, 1572864, 65012)
                    // These calls close the sheet column and then the outer column, in reverse
                    // order of opening.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
