/*
 * Packs many small callbacks into one function object. Each instance keeps up to three captured
 * values and a kind number, and invoke switches on kind to cast those values and its single
 * argument to the types that kind expects before running that callback's body. The kinds cover
 * lazy-list building, input checks, widget action messages, timers, scroll and fling steps, drag
 * end, text-field key handling and drawing, navigation graphs, menus and image states. Secondary
 * constructors fix the kind and the field order for some callers, and the key-command kind is
 * handed to a private helper. Most kinds return Unit, while a few return a value the caller uses.
 */
package app.dispatch

import account.AccountService
import achievement.DownloadFailed
import achievement.DownloadResult
import achievement.DownloadSucceeded
import androidx.glance.action.ActionParameters
import anim.AnimationRun
import anim.DownloadRetryTask
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.textclassifier.TextClassification
import android.widget.Toast
import assetflow.AssetLoader
import assetflow.RetryAction
import assets.AssetAvailable
import assets.AssetFailed
import assets.AssetNeedsAction
import assets.AssetNotCached
import assets.AssetOutdated
import assets.AssetRequestResult
import assetstatus.ErrorStatus
import assetstatus.ReadyStatus
import callbacks.NoOpAction
import clicks.ClickAction
import coil.request.NullRequestDataException
import common.DayDates
import app.util3.EmailParams
import compat.BundleUtils
import compat.EditApplier
import composition.ComposableBlock
import contextmenu.ClassifiedItem
import contextmenu.CustomMenuItem
import contextmenu.MenuController
import contextmenu.MenuItem
import contextmenu.MenuSeparator
import contextmenu.MenuState
import kotlinx.coroutines.Job
import coroutine.Coroutines
import kotlinx.coroutines.CoroutineScope
import counting.BatchMode
import counting.CountMode
import download.DownloadPrompt
import download.DownloadScopes
import drawscope.DrawScopeHandle
import androidx.compose.ui.graphics.drawscope.Fill
import durations.Durations
import events.EventMaps
import androidx.compose.ui.focus.FocusManager
import frames.FrameAnimation
import gestures.BringIntoViewTarget
import gestures.ContentInViewNode
import gestures.DecayFlingTarget
import gestures.DragPointerNode
import gestures.DragStopped
import gestures.ScrollConsumer
import gestures.ScrollingScope
import history.HistoryViewModel
import historyui.HistoryLifecycleObserver
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImagePainter
import keys.KeyedItems
import labels.LabelContent
import layoutnodes.NodeUtils
import lazylist.LazyScope
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.schedule.db.RoomSublist
import login.LoginController
import loginui.AuthListener
import loginui.AuthScreenContent
import loginui.LoginComposables
import menu.MenuBuilder
import menu.MenuEntries
import menuicons.MenuIcon
import androidx.navigation.NavGraphBuilder
import nav.ItemKeySelector
import androidx.navigation.NavController
import navgraph.NavGraphs
import navutil.NavRouter
import paint.CanvasHandle
import paint.ColorValue
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import app.wheel.WheelFragment
import picker.PickerHeader
import pointer.InputNode
import pointer.InputNodeImpl
import pointer.PointerChange
import rects.Rects
import reset.ResetPasswordContent
import res.Strings
import results.ResultCallback
import richtext.ParagraphPainter
import richtext.StyledRange
import richtext.StyledText
import richtext.TextRanges
import richtext.TextSpanStyle
import screens.DisposeHandle
import screens.ListRowContent
import screens.SettingsSectionContent
import selection.SelectionEditor
import session.SessionCallbacks
import settings.SettingsHeader
import settings.SettingsSection
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import taskedit.TaskAction
import taskedit.TaskWrapper
import tasks.SaveSubtaskTask
import tasks.SubtaskViewModel
import textdeco.Decoration
import textdeco.UnspecifiedForeground
import textfield.DeleteCommandFactory
import textfield.KeyCommand
import textfield.KeyInputHandler
import textfield.TextFieldState
import textinput.CommitTextCommand
import textinput.FieldValue
import textinput.InputSessionHandle
import textinput.OffsetTranslator
import timer.TimerConfig
import timer.TimerListener
import timer.TimerScope
import timer.TimerTickTask
import ui.UiHelpers
import undo.StackNode
import units.Velocities
import validation.TextChecks
import vectors.Vectors
import velocity.AxisTracker
import velocity.DragVelocityTracker
import widgetaction.WidgetActionSpec
import widgetaction.WidgetTarget
import widgetproto.ActionBuilder
import widgetproto.ActionMessage
import widgetproto.CallbackMessage
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.concatChecked
import androidx.lifecycle.viewModelScope

/**
 * Fields are read only inside invoke and handleKeyCommand, where each kind casts them to its own
 * types. If the kind does not match the stored values, the cast fails with ClassCastException when
 * the callback runs, not when it is constructed.
 */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the timer-extension callback of kind 12, storing scope, config and listener as first,
     * second and third in that order.
     */
    constructor(timerScope: TimerScope, timerConfig: TimerConfig, spec: WidgetActionSpec, listener: TimerListener) :
        this(timerScope, timerConfig, listener, 12)

    /**
     * Builds kind 13 with node, job and scope in the field order the scroll step casts them.
     */
    constructor(node: ContentInViewNode, target: BringIntoViewTarget, job: Job, scope: ScrollingScope) :
        this(node, job, scope, 13)

    /**
     * Builds kind 14. The two FloatRefs are shared with the caller, so the per-frame values
     * written into them stay visible outside this object.
     */
    constructor(
        lastValue: kotlin.jvm.internal.Ref.FloatRef,
        consumer: ScrollConsumer,
        velocity: kotlin.jvm.internal.Ref.FloatRef,
        flingTarget: DecayFlingTarget
    ) : this(lastValue, consumer, velocity, 14)

    /**
     * Parameter order differs from field order here. The fragment goes to first and sections to
     * second, which is how kind 16 casts them.
     */
    constructor(sections: MutableState<Any?>, fragment: SettingsFragment, navigator: NavController) :
        this(fragment, sections, navigator, 16)

    /** Kind 17: opens a mail client for item and tells callback whether it opened. */
    constructor(callback: ResultCallback, context: Context, item: EmailParams) :
        this(first = callback, second = context, third = item, kind = 17)

    // Applies one hardware-keyboard command to the text field selection
    private fun handleKeyCommand(argument: Any?): Any? {
        // Takes the command, the input handler and a shared BooleanRef from the fields, and the
        // editor from the argument. NEW_LINE and TAB are the only branches that write the
        // BooleanRef, which tells the caller whether the key was consumed.
        val command = first as KeyCommand
        val input = second as KeyInputHandler
        val consumed = third as kotlin.jvm.internal.Ref.BooleanRef
        val editor = argument as SelectionEditor
        // Stays null unless UNDO or REDO finds a value to restore, and onValueChange is called
        // only in that case.
        var newValue: FieldValue? = null
        when (command) {
            // Clipboard commands go straight to the selection manager and touch neither the editor
            // nor memory.cachedX.
            KeyCommand.COPY -> input.selectionManager.copy(false)
            KeyCommand.PASTE -> input.selectionManager.paste()
            KeyCommand.CUT -> input.selectionManager.cut()
            KeyCommand.LEFT_CHAR -> {
                // Horizontal moves clear memory.cachedX, unlike UP and DOWN below, which leave it
                // as is.
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    // A collapsed caret moves one character. A range instead collapses to its
                    // visual left edge: the lower offset in left-to-right text and the higher one
                    // in right-to-left text. Example: a selection of 3..8 in LTR text becomes
                    // 3..3.
                    if (TextRanges.isCollapsed(editor.selection)) {
                        editor.moveLeft()
                    } else if (editor.isLtr()) {
                        val start = TextRanges.min(editor.selection)
                        editor.setSelection(start, start)
                    } else {
                        val end = TextRanges.max(editor.selection)
                        editor.setSelection(end, end)
                    }
                }
            }
            // Mirror of LEFT_CHAR. A range collapses to the higher offset in LTR text and to the
            // lower one in RTL text.
            KeyCommand.RIGHT_CHAR -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    if (TextRanges.isCollapsed(editor.selection)) {
                        editor.moveRight()
                    } else if (editor.isLtr()) {
                        val end = TextRanges.max(editor.selection)
                        editor.setSelection(end, end)
                    } else {
                        val start = TextRanges.min(editor.selection)
                        editor.setSelection(start, start)
                    }
                }
            }
            KeyCommand.LEFT_WORD -> {
                val memory = editor.memory
                memory.cachedX = null
                val text = editor.styledText.value
                if (text.length > 0) {
                    memory.cachedX = null
                    // Word movement is visual as well: left means the previous word in LTR text
                    // and the next word in RTL text. A null offset leaves the selection unchanged.
                    val offset = if (editor.isLtr()) editor.previousWordOffset() else editor.nextWordOffset()
                    if (offset != null) {
                        val position = offset.toInt()
                        editor.setSelection(position, position)
                    }
                }
            }
            KeyCommand.RIGHT_WORD -> {
                val memory = editor.memory
                memory.cachedX = null
                val text = editor.styledText.value
                if (text.length > 0) {
                    memory.cachedX = null
                    // Same as LEFT_WORD with the directions swapped, so right means the next word
                    // in LTR text.
                    val offset = if (editor.isLtr()) editor.nextWordOffset() else editor.previousWordOffset()
                    if (offset != null) {
                        val position = offset.toInt()
                        editor.setSelection(position, position)
                    }
                }
            }
            KeyCommand.PREV_PARAGRAPH -> editor.movePrevParagraph()
            KeyCommand.NEXT_PARAGRAPH -> editor.moveNextParagraph()
            // Vertical moves need editor.layoutResult, and while it is null the key does nothing.
            // lineOffset takes -1 for one line up and 1 for one line down.
            KeyCommand.UP -> {
                if (editor.styledText.value.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.lineOffset(layout, -1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            KeyCommand.DOWN -> {
                if (editor.styledText.value.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.lineOffset(layout, 1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            // Page moves read layoutState instead of layoutResult and use the same -1 and 1
            // direction convention.
            KeyCommand.PAGE_UP -> {
                if (editor.styledText.value.length > 0) {
                    val layoutState = editor.layoutState
                    if (layoutState != null) {
                        val offset = editor.pageOffset(layoutState, -1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            KeyCommand.PAGE_DOWN -> {
                if (editor.styledText.value.length > 0) {
                    val layoutState = editor.layoutState
                    if (layoutState != null) {
                        val offset = editor.pageOffset(layoutState, 1)
                        editor.setSelection(offset, offset)
                    }
                }
            }
            KeyCommand.LINE_START -> editor.moveLineStart()
            KeyCommand.LINE_END -> editor.moveLineEnd()
            // LINE_LEFT and LINE_RIGHT map to line start or line end by text direction, so in RTL
            // text LINE_LEFT goes to the line end.
            KeyCommand.LINE_LEFT -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    if (editor.isLtr()) editor.moveLineStart() else editor.moveLineEnd()
                }
            }
            KeyCommand.LINE_RIGHT -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    if (editor.isLtr()) editor.moveLineEnd() else editor.moveLineStart()
                }
            }
            // Every move that checks length leaves the selection alone in an empty field and only
            // clears cachedX.
            KeyCommand.HOME -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    editor.setSelection(0, 0)
                }
            }
            KeyCommand.END -> {
                editor.memory.cachedX = null
                val text = editor.styledText
                if (text.value.length > 0) {
                    // Collapses the caret at offset length, just past the last character. Example:
                    // for text of 7 characters the selection becomes 7..7.
                    val length = text.value.length
                    editor.setSelection(length, length)
                }
            }
            KeyCommand.DELETE_PREV_CHAR -> {
                // Each delete variant asks the editor for edit commands made by a numbered
                // DeleteCommandFactory, and the commands go through input.apply. A null result
                // applies no edit.
                val commands = editor.deletionCommands(DeleteCommandFactory(6))
                if (commands != null) input.apply(commands)
            }
            KeyCommand.DELETE_NEXT_CHAR -> {
                val commands = editor.deletionCommands(DeleteCommandFactory(7))
                if (commands != null) input.apply(commands)
            }
            KeyCommand.DELETE_PREV_WORD -> {
                val commands = editor.deletionCommands(DeleteCommandFactory(8))
                if (commands != null) input.apply(commands)
            }
            KeyCommand.DELETE_NEXT_WORD -> {
                val commands = editor.deletionCommands(DeleteCommandFactory(9))
                if (commands != null) input.apply(commands)
            }
            KeyCommand.DELETE_FROM_LINE_START -> {
                val commands = editor.deletionCommands(DeleteCommandFactory(10))
                if (commands != null) input.apply(commands)
            }
            KeyCommand.DELETE_TO_LINE_END -> {
                val commands = editor.deletionCommands(DeleteCommandFactory(11))
                if (commands != null) input.apply(commands)
            }
            KeyCommand.NEW_LINE -> {
                // In a multi-line field Enter commits a newline. In a single-line field it asks
                // the focus manager to move focus for input.imeAction, and that outcome becomes
                // consumed.
                if (!input.singleLine) {
                    input.apply(listOf(CommitTextCommand("\n", 1)))
                } else {
                    val runner = input.fieldState.keyboardActions
                    consumed.element = runner.owner.focusManager.moveFocus(input.imeAction)
                }
            }
            KeyCommand.TAB -> {
                // Multi-line fields insert a tab character. Single-line fields set consumed to
                // false, so the caller treats Tab as not handled by this field.
                if (!input.singleLine) {
                    input.apply(listOf(CommitTextCommand("\t", 1)))
                } else {
                    consumed.element = false
                }
            }
            KeyCommand.SELECT_ALL -> {
                editor.memory.cachedX = null
                val text = editor.styledText
                // Selects from 0 to the full length, so the whole text is selected. An empty field
                // keeps its current selection.
                if (text.value.length > 0) {
                    editor.setSelection(0, text.value.length)
                }
            }
            KeyCommand.SELECT_LEFT_CHAR -> {
                // Each SELECT_ variant repeats its plain movement and ends with applySelection.
                // For the variants that check length, applySelection still runs when the movement
                // was skipped for empty text.
                editor.moveLeft()
                editor.applySelection()
            }
            KeyCommand.SELECT_RIGHT_CHAR -> {
                editor.moveRight()
                editor.applySelection()
            }
            KeyCommand.SELECT_LEFT_WORD -> {
                val memory = editor.memory
                memory.cachedX = null
                val text = editor.styledText.value
                if (text.length > 0) {
                    memory.cachedX = null
                    val offset = if (editor.isLtr()) editor.previousWordOffset() else editor.nextWordOffset()
                    if (offset != null) {
                        val position = offset.toInt()
                        editor.setSelection(position, position)
                    }
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_RIGHT_WORD -> {
                val memory = editor.memory
                memory.cachedX = null
                val text = editor.styledText.value
                if (text.length > 0) {
                    memory.cachedX = null
                    val offset = if (editor.isLtr()) editor.nextWordOffset() else editor.previousWordOffset()
                    if (offset != null) {
                        val position = offset.toInt()
                        editor.setSelection(position, position)
                    }
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_PREV_PARAGRAPH -> {
                editor.movePrevParagraph()
                editor.applySelection()
            }
            KeyCommand.SELECT_NEXT_PARAGRAPH -> {
                editor.moveNextParagraph()
                editor.applySelection()
            }
            KeyCommand.SELECT_LINE_START -> {
                editor.moveLineStart()
                editor.applySelection()
            }
            KeyCommand.SELECT_LINE_END -> {
                editor.moveLineEnd()
                editor.applySelection()
            }
            KeyCommand.SELECT_LINE_LEFT -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    if (editor.isLtr()) editor.moveLineStart() else editor.moveLineEnd()
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_LINE_RIGHT -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    if (editor.isLtr()) editor.moveLineEnd() else editor.moveLineStart()
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_UP -> {
                if (editor.styledText.value.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.lineOffset(layout, -1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_DOWN -> {
                if (editor.styledText.value.length > 0) {
                    val layout = editor.layoutResult
                    if (layout != null) {
                        val offset = editor.lineOffset(layout, 1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_PAGE_UP -> {
                if (editor.styledText.value.length > 0) {
                    val layoutState = editor.layoutState
                    if (layoutState != null) {
                        val offset = editor.pageOffset(layoutState, -1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_PAGE_DOWN -> {
                if (editor.styledText.value.length > 0) {
                    val layoutState = editor.layoutState
                    if (layoutState != null) {
                        val offset = editor.pageOffset(layoutState, 1)
                        editor.setSelection(offset, offset)
                    }
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_HOME -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    editor.setSelection(0, 0)
                }
                editor.applySelection()
            }
            KeyCommand.SELECT_END -> {
                editor.memory.cachedX = null
                val text = editor.styledText
                if (text.value.length > 0) {
                    val length = text.value.length
                    editor.setSelection(length, length)
                }
                editor.applySelection()
            }
            KeyCommand.DESELECT -> {
                editor.memory.cachedX = null
                if (editor.styledText.value.length > 0) {
                    // Keeps only the low 32 bits of the packed selection and collapses the
                    // selection to that one offset, dropping the other end.
                    val end = (editor.selection and 0xffffffffL).toInt()
                    editor.setSelection(end, end)
                }
            }
            KeyCommand.UNDO -> {
                val undoManager = input.undoManager
                // Hands the current value to snapshot before the undo stack is read, so the state
                // being left is recorded first.
                undoManager?.snapshot(FieldValue.copy(editor.value, editor.styledText, editor.selection, 4))
                val manager = input.undoManager
                if (manager != null) {
                    val top = manager.undoStack
                    // The top entry moves to the redo stack only when an entry sits below it, so
                    // the last remaining entry is never popped. Example: for an undo stack of C,
                    // B, A with C on top, C goes to redo, B becomes the top and is applied, and
                    // storedChars drops by C's text length.
                    if (top != null) {
                        val next = top.next as StackNode?
                        if (next != null) {
                            manager.undoStack = next
                            manager.storedChars -= (top.value as FieldValue).text.value.length
                            val value = top.value as FieldValue
                            manager.redoStack = StackNode(manager.redoStack, false, value, 10)
                            newValue = next.value as FieldValue
                        }
                    }
                    if (newValue != null) {
                        input.onValueChange.invoke(newValue)
                    }
                }
            }
            KeyCommand.REDO -> {
                // Redo pops the redo top, pushes it back onto the undo stack, adds its text length
                // to storedChars and applies it. An empty redo stack or a missing manager changes
                // nothing.
                val manager = input.undoManager
                if (manager != null) {
                    val top = manager.redoStack
                    if (top != null) {
                        manager.redoStack = top.next as StackNode?
                        val value = top.value as FieldValue
                        manager.undoStack = StackNode(manager.undoStack, false, value, 10)
                        manager.storedChars = value.text.value.length + manager.storedChars
                        newValue = top.value as FieldValue
                    }
                    if (newValue != null) {
                        input.onValueChange.invoke(newValue)
                    }
                }
            }
            else -> Unit
        }
        // Always Unit. A key's effect is reported only through consumed, onValueChange and the
        // editor itself.
        return Unit
    }

    /**
     * Each branch casts first, second, third and the argument to what its kind was built with, so
     * the callback's contract depends entirely on kind.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0, 2 and 3 emit one lazy-list item per element of items. They differ only
                // in fragment type and in the ListItemKey and ListRowContent variant numbers, and
                // they pass null where the default branch passes KeyedItems.
                val items = first as List<*>
                val selected = second as State<Any?>
                val fragment = third as OptionsFragment
                val scope = argument as LazyScope
                scope.items(items.size, null, ListItemKey(0, items), ComposableBlock(802480018, true, ListRowContent(items, selected, fragment, 1)))
                Unit
            }
            1 -> {
                val fragment = first as CountInputFragment
                val mode = second as State<Any?>
                val mutableState = third as MutableState<Any?>
                val newText = argument as FieldValue
                // Text containing any non-digit is ignored, and neither state nor storage changes.
                // Empty text passes the all check and becomes 0, and digit strings too long for
                // Int become Int.MAX_VALUE so they fail the limit check. Example: "250" parses to
                // 250.
                if (newText.text.value.all { Character.isDigit(it) }) {
                    val it = newText.text.value.toIntOrNull() ?: if (newText.text.value.isEmpty()) 0 else Int.MAX_VALUE
                    val value = mode.value as CountMode
                    // BatchMode allows up to 30000 and other modes up to 1014. A larger value only
                    // shows the matching toast and leaves both storage and mutableState unchanged.
                    if (it > (if (value == BatchMode) 30000 else 1014)) Toast.makeText(
                        fragment.requireContext(),
                        if ((mode.value as CountMode) == BatchMode) Strings.get(R.string.batch_mode_exceed_one_minute) else Strings.get(
                            R.string.interval_mode_exceed_one_second
                        ),
                        0
                    ).show() else {
                        // Zero is shown but never saved. Positive values are converted by the
                        // current mode's toStoredValue, and the save is launched in viewModelScope
                        // before the state is set.
                        if (it > 0) {
                            val viewModel = fragment.countViewModel.value as CountViewModel
                            val stored = (viewModel.mode.value as CountMode).toStoredValue(it)
                            Coroutines.launch(viewModel.viewModelScope, null, null, CountSaveTask(viewModel, stored, null, 0), 3)
                        }
                        mutableState.value = it
                    }
                }
                Unit
            }
            2 -> {
                val items = first as List<*>
                val selected = second as State<Any?>
                val fragment = third as ChoicesFragment
                val scope = argument as LazyScope
                scope.items(items.size, null, ListItemKey(1, items), ComposableBlock(802480018, true, ListRowContent(items, selected, fragment, 2)))
                Unit
            }
            3 -> {
                val items = first as List<*>
                val selected = second as State<Any?>
                val fragment = third as PresetsFragment
                val scope = argument as LazyScope
                scope.items(items.size, null, ListItemKey(2, items), ComposableBlock(802480018, true, ListRowContent(items, selected, fragment, 3)))
                Unit
            }
            4 -> {
                val context = first as Context
                val viewModel = second as SubtaskViewModel
                val taskWrapper = third as TaskWrapper
                val text = argument as String
                val handled: Boolean
                // Returns whether the text was accepted. When isRejected is true the result is
                // false and nothing is saved.
                if (TextChecks.isRejected(context, text)) {
                    handled = false
                } else {
                    val task = taskWrapper.task
                    // Copies the wrapper with a new sublist that keeps the task's id and
                    // updateTime but takes the new content. For any action other than Add, a
                    // second copy is made before the save is launched.
                    val updated = TaskWrapper.copy(taskWrapper, RoomSublist(id = task.id, updateTime = task.updateTime, content = text), 6)
                    val target = if (updated.action != TaskAction.Add) TaskWrapper.copy(updated, null, 5) else updated
                    Coroutines.launch(viewModel.viewModelScope, null, null, SaveSubtaskTask(viewModel, target, null, 1), 3)
                    handled = true
                }
                handled
            }
            5 -> {
                val isFacebookUrl = first as (Any?) -> Any?
                val state = second as FocusManager
                val urlText = third as MutableState<Any?>
                // Runs the supplied predicate on the current text and clears focus only when it
                // returns true.
                if (isFacebookUrl(urlText.value as String) as Boolean) state.clearFocus()
                Unit
            }
            6 -> {
                val context = first as Context
                val maxNicknameLength = second as MutableState<Any?>
                val nicknameInput = third as MutableState<Any?>
                val text = argument as String
                // Text over 100 characters only shows a warning and is not stored. Shorter text is
                // stored only while the flag state is true. Example: 101 characters show the
                // toast, and 20 characters are dropped silently while the flag is false.
                if (text.length > 100) UiHelpers.showToast(R.string.nickname_char_exceed_warn, 0, context)
                else if (maxNicknameLength.value as Boolean) nicknameInput.value = text
                Unit
            }
            7 -> {
                val className = first as String
                val target = second as WidgetTarget
                val params = third as ActionParameters
                val actionBuilder = argument as ActionBuilder
                // Fills in the callback part of a widget action message: the class name, the
                // target's appWidgetId and the action parameters serialized as Parcel bytes.
                val callbackBuilder = CallbackMessage.newBuilder()
                // copyOnWrite is called on the builder before each direct write into its instance.
                callbackBuilder.copyOnWrite()
                CallbackMessage.setClassName(callbackBuilder.instance as CallbackMessage, className)
                val appWidgetId = target.appWidgetId
                callbackBuilder.copyOnWrite()
                CallbackMessage.setAppWidgetId(callbackBuilder.instance as CallbackMessage, appWidgetId)
                // Each parameter key is replaced by its name, so the inner Bundle maps plain
                // strings to values, in the map's iteration order.
                val map = Collections.unmodifiableMap(params.asMap())
                val list = ArrayList<Pair<String, Any?>>(map.size)
                for (entry in map.entries) {
                    val key = entry.key as ActionParameters.Key<*>
                    list.add(Pair(key.name, entry.value))
                }
                val pairs = arrayOfNulls<Pair<String, Any?>>(1)
                val entries = list.toTypedArray()
                val parameters = BundleUtils.bundleOf(*entries.copyOf(entries.size))
                // The parameter Bundle is nested in an outer Bundle under one fixed key, and only
                // the outer Bundle is marshalled.
                pairs[0] = Pair("ActionCallbackBroadcastReceiver:parameters", parameters)
                val bundle = BundleUtils.bundleOf(*pairs)
                // The Parcel is recycled right after marshall, and the byte array is copied before
                // it is stored in the message.
                val parcel = Parcel.obtain()
                bundle.writeToParcel(parcel, 0)
                val bytes = parcel.marshall()
                parcel.recycle()
                val byteString = bytes.copyOfRange(0, bytes.size)
                callbackBuilder.copyOnWrite()
                CallbackMessage.setParameters(callbackBuilder.instance as CallbackMessage, byteString)
                val callback = callbackBuilder.build() as CallbackMessage
                actionBuilder.copyOnWrite()
                ActionMessage.setCallback(actionBuilder.instance as ActionMessage, callback)
                Unit
            }
            8 -> {
                val onWorkoutList = first as (Any?, Any?) -> Any?
                val determine = second as String
                val recorderBody = third as Video
                // Writes a log line built by concatChecked to Crashlytics before calling
                // onWorkoutList with the string and the video.
                val line = concatChecked("Workout_foryou_Clicked", "event: ", "Workout_foryou_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(line)
                onWorkoutList(determine, recorderBody)
                Unit
            }
            9 -> {
                val clear = first as () -> Any?
                val onDismiss = second as (Any?) -> Any?
                val timestampId = third as String
                val subtaskIdentity = argument as DownloadResult
                // A failure logs a DevEvent with its message and calls clear. A success logs its
                // path and calls onDismiss with timestampId. Any other DownloadResult does
                // nothing.
                if (subtaskIdentity is DownloadFailed) {
                    val map = mapOf(
                        Pair("type", "AchievementDownloadFail"),
                        Pair("msg", subtaskIdentity.message)
                    )
                    EventLogger.logEvent("DevEvent", map)
                    clear()
                } else if (subtaskIdentity is DownloadSucceeded) {
                    val map = mapOf(
                        Pair("type", "AchievementDownloadSuccess"),
                        Pair("msg", subtaskIdentity.path)
                    )
                    EventLogger.logEvent("DevEvent", map)
                    onDismiss(timestampId)
                }
                Unit
            }
            10 -> {
                val navigator = first as NavController
                val viewModel = second as HistoryViewModel
                val selectedDay = third as MutableState<Any?>
                val date = argument as Int
                // Tapping the day that is already selected opens its detail screen, and any other
                // day just becomes selected. Example: with 5 selected, tapping 5 navigates and
                // tapping 6 calls selectDay(6, false).
                if ((selectedDay.value as Number).toInt() == date) {
                    val targetDate = DayDates.dateForIndex(date)
                    val bundle = Bundle()
                    // target_date is added only when dateForIndex returns a date. Otherwise
                    // navigation proceeds with an empty bundle.
                    if (targetDate != null) bundle.putSerializable("target_date", targetDate)
                    NavRouter.navigate(navigator, R.id.action_fragment_base_home_to_history_detals, bundle)
                } else viewModel.selectDay(date, false)
                Unit
            }
            11 -> {
                val scaleExperiment = first as androidx.lifecycle.LifecycleOwner
                val dismiss = second as HistoryViewModel
                val action = third as MutableState<Any?>
                val observer = HistoryLifecycleObserver(0, dismiss, action)
                // Adds a lifecycle observer and returns a DisposeHandle holding the owner and the
                // observer instead of Unit, so the caller receives that handle.
                scaleExperiment.lifecycle.addObserver(observer)
                DisposeHandle(6, scaleExperiment, observer)
            }
            12 -> {
                val timerScope = first as TimerScope
                val timerConfig = second as TimerConfig
                val listener = third as TimerListener
                // Extends the timer only while elapsed time is below the configured duration. The
                // tick task is launched in either case.
                if (Durations.compare(timerScope.elapsed(), timerConfig.duration) < 0) {
                    val duration = timerConfig.duration
                    @Suppress("UNCHECKED_CAST")
                    val endTime = timerScope.endTime as AtomicReference<Any?>
                    // Extends the end time without locking: it reads the end time, adds the
                    // duration and swaps the result in with compareAndSet. The inner loop retries
                    // the swap while the reference still holds the same object. Once another
                    // thread changes it, the outer loop re-reads and recomputes.
                    outer@ while (true) {
                        val current = endTime.get()
                        // A null end time throws IllegalStateException and a duration of zero or
                        // less throws IllegalArgumentException, both before any write.
                        val start = current as Long?
                            ?: throw IllegalStateException("Start the timer with startTimer before calling addTime")
                        if (duration <= 0L) {
                            throw IllegalArgumentException("Cannot call addTime with a negative duration")
                        }
                        // Example: an end time of 10000 and a duration whose toMillis is 5000 give
                        // 15000.
                        val updated: Long = Durations.toMillis(duration) + start
                        do {
                            if (endTime.compareAndSet(current, updated)) break@outer
                        } while (endTime.get() === current)
                    }
                }
                Coroutines.launch(timerScope, null, null, TimerTickTask(listener, null, 1), 3)
                Unit
            }
            13 -> {
                val node = first as ContentInViewNode
                val job = second as Job
                val scope = third as ScrollingScope
                val delta = argument as Float
                // One scroll step of an animation. The delta is signed by scroll direction,
                // converted through scrollLogic into an offset and scrolled, and the consumed
                // amount is converted back with the same sign.
                val direction = if (node.forwardScroll) 1.0f else -1.0f
                val offsetFromStart = direction * delta
                val logic = node.scrollLogic
                val offset = logic.toOffset(logic.reverseDelta(offsetFromStart))
                val scopeLogic = scope.logic
                val leftForRemeasurement =
                    logic.toDelta(logic.reverseOffset(scopeLogic.scrollBy(scopeLogic.dispatchScope, offset, 1))) * direction
                // If less was consumed than requested, the animation job is cancelled with a
                // CancellationException that names both numbers. Example: a delta of 12 with 5
                // consumed cancels, while 12 with 12 consumed continues.
                if (Math.abs(leftForRemeasurement) < Math.abs(delta)) {
                    job.cancel(
                        kotlinx.coroutines.CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + leftForRemeasurement + " < " + delta + ")",
                            null
                        )
                    )
                }
                Unit
            }
            14 -> {
                val prevValue = first as kotlin.jvm.internal.Ref.FloatRef
                val decayAnimation = second as ScrollConsumer
                val velocity = third as kotlin.jvm.internal.Ref.FloatRef
                val animationState = argument as AnimationRun
                // A per-frame fling step. The delta is the animation's current value minus the
                // previous frame's value, which is kept in a shared FloatRef.
                val delta = (animationState.valueState.value as Number).toFloat() - prevValue.element
                val decayOffset = decayAnimation.scrollBy(delta)
                // prevValue and velocity are written after scrolling, so the caller holds the last
                // frame's numbers even when this frame cancels the run.
                prevValue.element = (animationState.valueState.value as Number).toFloat()
                velocity.element = (animationState.velocity() as Number).toFloat()
                // More than 0.5 left unconsumed cancels the run. Example: a value of 120 after 100
                // gives a delta of 20, and a consumer taking 19.2 leaves 0.8, which cancels.
                if (Math.abs(delta - decayOffset) > 0.5f) animationState.cancel()
                Unit
            }
            15 -> {
                val cameraNode = first as DragVelocityTracker
                val cameraInput = second as InputNode
                val pointerInputModifierNode = third as DragPointerNode
                // On drag end the final pointer change is added before velocity is computed, so
                // that last movement counts.
                cameraNode.addChange(argument as PointerChange, 0L)
                // Velocity is capped on both axes by the layout node's maximumFlingVelocity,
                // packed as one vector.
                val targetSize = NodeUtils.requireLayoutNode(cameraInput as InputNodeImpl).config.maximumFlingVelocity
                val cameraSize = cameraNode.calculate(Vectors.pack(targetSize, targetSize))
                // Both axis trackers and lastTime are reset after the calculation, so the next
                // drag starts with no old samples.
                val xTracker = cameraNode.xTracker as AxisTracker
                xTracker.samples.fill(null)
                xTracker.index = 0
                val yTracker = cameraNode.yTracker as AxisTracker
                yTracker.samples.fill(null)
                yTracker.index = 0
                cameraNode.lastTime = 0L
                val events = pointerInputModifierNode.dragEvents
                // DragStopped is sent only when the event channel exists, and NaN components are
                // replaced by 0 so receivers never see NaN.
                if (events != null) {
                    val safeW = if (java.lang.Float.isNaN(Velocities.x(cameraSize))) 0.0f else Velocities.x(cameraSize)
                    val offsetPx = Vectors.pack(
                        safeW,
                        if (!java.lang.Float.isNaN(Velocities.y(cameraSize))) Velocities.y(cameraSize) else 0.0f
                    )
                    events.send(DragStopped(offsetPx))
                }
                Unit
            }
            16 -> {
                val reminderSettings = first as SettingsFragment
                val sections = second as State<Any?>
                val navigator = third as NavController
                val scope = argument as LazyScope
                // Adds the header first, then one item per settings section in the map's iteration
                // order, each built from its section key and entry list.
                LazyScope.item(scope, null, SettingsHeader.content, 3)
                for (entry in (sections.value as Map<*, *>).entries) {
                    val key = entry.key as SettingsSection
                    val value = entry.value as List<*>
                    val content = SettingsSectionContent(3, key, reminderSettings, navigator, value)
                    LazyScope.item(scope, null, ComposableBlock(-836090776, true, content), 3)
                }
                Unit
            }
            17 -> {
                val callback = first as ResultCallback
                val context = second as Context
                val item = third as EmailParams
                // A true argument reports success at once without opening anything.
                if (argument as Boolean) callback.invoke(true)
                else {
                    // The SENDTO intent addresses item.address through a mailto URI and carries
                    // the subject and an empty body.
                    val emailIntent = Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + item.address)).apply {
                        putExtra(Intent.EXTRA_SUBJECT, item.subject)
                        putExtra(Intent.EXTRA_TEXT, "")
                    }
                    // Any exception from startActivity is printed and reported as false. Only a
                    // successful start reports true.
                    try {
                        context.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                Strings.get(R.string.choose_an_email_client)
                            ).addFlags(268435456)
                        )
                        callback.invoke(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.invoke(false)
                    }
                }
                Unit
            }
            18 -> {
                val onResult = first as (Any?) -> Any?
                val activity = second as FragmentActivity
                val prompt = third as DownloadPrompt?
                val result = argument as AssetRequestResult
                // Maps an asset request result to a status for onResult. Available marks the asset
                // loaded and reports ready, and not cached or outdated starts a retry download in
                // DownloadScopes.scope. A result needing action goes to AssetLoader.handlePending.
                // Failed reports an error and shows the prompt when one was given.
                when (result) {
                    is AssetAvailable -> {
                        AssetLoader.markLoaded()
                        onResult(ReadyStatus)
                    }
                    is AssetNotCached, is AssetOutdated ->
                        Coroutines.launch(DownloadScopes.scope, null, null, DownloadRetryTask(onResult, prompt, activity, null, 9), 3)
                    is AssetNeedsAction -> AssetLoader.handlePending(activity, prompt, onResult)
                    is AssetFailed -> {
                        onResult(ErrorStatus("asset request failed"))
                        prompt?.show(activity, "asset request failed", RetryAction(activity, prompt, onResult, 1), NoOpAction(14))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            19 -> {
                val state = first as TextFieldState
                val value = second as FieldValue
                val offsetMapping = third as OffsetTranslator
                val drawScope = argument as DrawScopeHandle
                // Draws the text field in this order: one highlight, then optional clipping, then
                // the paragraphs. Nothing is drawn while layoutResult is null.
                val layoutState = state.layoutResult()
                if (layoutState != null) {
                    val canvas: CanvasHandle = drawScope.drawContext().canvas()
                    val previewRange = (state.selectionPreview.value as TextRanges).packed
                    val deletionRange = (state.deletionPreview.value as TextRanges).packed
                    val layout = layoutState.layout
                    val paragraphs = layout.paragraphs
                    val input = layout.input
                    val paint = state.highlightPaint
                    val highlightColor = state.highlightColor
                    // At most one highlight is drawn, chosen in this order: selection preview,
                    // then deletion preview, then the real selection. Ranges pass through the
                    // offset translator, and a range that maps to an empty span draws nothing.
                    if (!TextRanges.isCollapsed(previewRange)) {
                        paint.setColor(highlightColor)
                        val start = offsetMapping.toTransformed(TextRanges.min(previewRange))
                        val end = offsetMapping.toTransformed(TextRanges.max(previewRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextRanges.isCollapsed(deletionRange)) {
                        // The deletion preview uses the text color at one fifth of its alpha, so
                        // an alpha of 1.0 becomes 0.2. A color equal to 16L is treated as absent
                        // and falls back to ColorValue.UNSPECIFIED.
                        val textColor = input.style.color()
                        var colorValue: ColorValue? = ColorValue(textColor)
                        if (textColor == 16L) {
                            colorValue = null
                        }
                        val baseColor = if (colorValue != null) colorValue.packed else ColorValue.UNSPECIFIED
                        paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.toTransformed(TextRanges.min(deletionRange))
                        val end = offsetMapping.toTransformed(TextRanges.max(deletionRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextRanges.isCollapsed(value.selection)) {
                        paint.setColor(highlightColor)
                        val selection = value.selection
                        val start = offsetMapping.toTransformed(TextRanges.min(selection))
                        val end = offsetMapping.toTransformed(TextRanges.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    // Clips only when the layout overflows and the overflow mode is not 3.
                    val clip = layout.hasOverflow() && input.overflow != 3
                    if (clip) {
                        val size = layout.size
                        // size holds integer width in its high 32 bits and height in its low 32
                        // bits. Each half is turned into a float and repacked as raw float bits,
                        // width high and height low, for a rectangle starting at 0.
                        val width = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
                        val bounds = Rects.fromSize(
                            0L,
                            java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL or (width shl 32)
                        )
                        // save comes before clipRect and restore runs in finally, so the canvas
                        // stays balanced even if painting throws.
                        canvas.save()
                        canvas.clipRect(bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    // A missing decoration, shadow or draw style defaults to Decoration.NONE,
                    // Shadow.None and Fill.
                    val textDecoration = decoration ?: Decoration.NONE
                    val shadow = spanStyle.shadow ?: Shadow.None
                    val drawStyle = spanStyle.drawStyle ?: Fill
                    try {
                        // A brush foreground paints with the foreground's alpha, or 1.0 when the
                        // foreground is unspecified. Otherwise a solid color is used, which is
                        // unspecified when the foreground is.
                        val brush = foreground.brush()
                        if (brush != null) {
                            ParagraphPainter.paintWithBrush(
                                paragraphs, canvas, brush,
                                if (foreground !== UnspecifiedForeground) foreground.alpha() else 1.0f,
                                shadow, textDecoration, drawStyle
                            )
                        } else {
                            val color = if (foreground !== UnspecifiedForeground) foreground.color() else ColorValue.UNSPECIFIED
                            ParagraphPainter.paintWithColor(paragraphs, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            20 -> {
                val hasHorizontalConstraint = first as kotlin.jvm.internal.Ref.BooleanRef
                val previousConstraints = second as StyledRange
                val replacementStyle = third as TextSpanStyle?
                val constraintData = argument as StyledRange
                val newData: StyledRange
                // Maps one styled range per call while a BooleanRef carries state between calls.
                // When the flag is set, a range whose item is a TextSpanStyle and whose start and
                // end match previousConstraints gets its style replaced.
                if (hasHorizontalConstraint.element) {
                    val width = constraintData.item
                    val height = constraintData.end
                    val constraints = constraintData.start
                    newData = if (width is TextSpanStyle && constraints == previousConstraints.start && height == previousConstraints.end) {
                        val style = replacementStyle
                            ?: TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        StyledRange(style, constraints, height)
                    } else {
                        constraintData
                    }
                } else {
                    newData = constraintData
                }
                // The flag is set from the current range, so only the range right after one equal
                // to previousConstraints can be restyled. Example: for ranges A then A', where A
                // equals previousConstraints and A' shares its span with a TextSpanStyle item, A
                // is kept and A' is restyled.
                hasHorizontalConstraint.element = previousConstraints == constraintData
                newData
            }
            21 -> {
                val applier = first as EditApplier
                val onFailure = second as (Any?) -> Any?
                val onSuccess = third as kotlin.jvm.internal.Ref.ObjectRef<*>
                val files = argument as List<*>
                // The session handle is read from the ObjectRef when the callback runs, so a
                // handle assigned after construction is still used.
                val selector = onSuccess.element as InputSessionHandle?
                val result = applier.apply(files)
                // The session gets the result before the callback runs. With no session, only the
                // callback runs.
                selector?.updateState(null, result)
                onFailure(result)
                Unit
            }
            // Key commands use the same three fields, cast to key types inside the private helper.
            22 -> handleKeyCommand(argument)
            23 -> {
                val scaleExperiment = first as LoginController
                val message = second as AccountService
                val onMessage = third as (Any?) -> Any?
                val navigation = argument as NavGraphBuilder
                // Registers four destinations: Home, SignIn, SignUp and ResetPassword. SignIn and
                // SignUp share AuthScreenContent, told apart by its last argument.
                NavGraphs.composable(navigation, "Home", LoginComposables.home)
                val signIn = AuthScreenContent(scaleExperiment, message, onMessage, 0)
                NavGraphs.composable(navigation, "SignIn", ComposableBlock(-2041772195, true, signIn))
                val signUp = AuthScreenContent(scaleExperiment, message, onMessage, 1)
                NavGraphs.composable(navigation, "SignUp", ComposableBlock(1695211038, true, signUp))
                val resetPassword = ResetPasswordContent(5, scaleExperiment, message)
                NavGraphs.composable(navigation, "ResetPassword", ComposableBlock(1137226975, true, resetPassword))
                Unit
            }
            24 -> {
                val controller = first as LoginController
                val scope = second as CoroutineScope
                val callbacks = third as SessionCallbacks
                // Adds an auth-state listener and returns a DisposeHandle holding the controller
                // and the listener instead of Unit.
                val listener = AuthListener(scope, callbacks)
                controller.authState.addListener(listener)
                DisposeHandle(11, controller, listener)
            }
            25 -> {
                val text = first as StyledText
                val userName = second as String
                val onLoginSuccess = third as () -> Any?
                val defaultAction = argument as Int
                // Looks up the ranges at the clicked offset as an empty range and checks only the
                // first one. The callback runs only when that range's tag equals userName.
                val defaultAction2 = text.rangesAt(defaultAction, defaultAction).firstOrNull() as StyledRange?
                if (defaultAction2 != null && defaultAction2.tag == userName) {
                    // Logs a Crashlytics line carrying the event map before calling
                    // onLoginSuccess.
                    val map = EventMaps.of("method", "Login", "LoginRegistration_Button_Clicked", "name")
                    val line = concatChecked(
                        "LoginRegistration_Button_Clicked", "event: ",
                        "LoginRegistration_Button_Clicked", "message", map
                    )
                    FirebaseCrashlytics.getInstance().a.b(line)
                    onLoginSuccess()
                }
                Unit
            }
            26 -> {
                val animatable = first as kotlin.jvm.internal.Ref.LongRef
                val prevValue = second as kotlin.jvm.internal.Ref.FloatRef
                val decayAnimation = third as FrameAnimation
                val velocity = argument as Long
                val start = animatable.element
                // A stored start of 0 means no call has happened yet, so the first argument is
                // stored and nothing is computed. Later calls evaluate the animation at the
                // difference from that start. Example: a start of 1000 and an argument of 1016
                // give valueAt(spec, 16).
                if (start == 0L) animatable.element = velocity
                else prevValue.element = decayAnimation.valueAt(decayAnimation.spec, velocity - start)
                Unit
            }
            27 -> {
                val menuState = first as MenuState
                val context = second as Context?
                val controller = third as MenuController
                val builder = argument as MenuBuilder
                // Turns the menu state's items into builder entries in list order.
                val items = menuState.items
                val count = items.size
                for (index in 0 until count) {
                    val item = items[index] as MenuItem
                    if (item is CustomMenuItem) {
                        val label = LabelContent(item, 1)
                        // A custom item gets an icon only when iconRes is not 0.
                        val icon = if (item.iconRes == 0) null else ComposableBlock(-1930700965, true, MenuIcon(item, 5))
                        MenuBuilder.add(builder, label, icon, ClickAction(18, item, controller), 6)
                    } else if (item is ClassifiedItem) {
                        // Classified items are skipped entirely when no context is available.
                        if (context != null) {
                            val actionIndex = item.actionIndex
                            val classification: TextClassification = item.classification
                            // A negative actionIndex uses the classification's own label and icon.
                            // Otherwise the remote action at that index is used. That action
                            // always gets an icon at index 0, and at other indices only when
                            // shouldShowIcon returns true.
                            if (actionIndex < 0) {
                                val label = LabelContent(classification, 2)
                                val drawable = classification.icon
                                val icon = if (drawable != null) ComposableBlock(-1123224187, true, MenuIcon(drawable, 6)) else null
                                MenuBuilder.add(builder, label, icon, ClickAction(19, context, classification), 6)
                            } else {
                                val remoteAction = classification.actions[actionIndex]
                                val isPrimary = actionIndex == 0
                                val label = LabelContent(remoteAction, 3)
                                val icon = if (!isPrimary && !remoteAction.shouldShowIcon()) null
                                else ComposableBlock(-1261173016, true, MenuIcon(remoteAction, 7))
                                MenuBuilder.add(builder, label, icon, androidx.lifecycle.IndexedCallback(remoteAction, 8), 6)
                            }
                        }
                    } else if (item is MenuSeparator) {
                        // A separator adds a divider, and any other item type adds nothing.
                        builder.entries.add(MenuEntries.DIVIDER)
                    }
                }
                Unit
            }
            28 -> {
                val placeholder = first as Painter
                val fallback = second as Painter?
                val error = third as Painter
                var state = argument as AsyncImagePainter.State
                // Swaps painters in Coil image states. Loading shows the placeholder. An error
                // caused by NullRequestDataException shows the fallback when one exists and
                // otherwise stays as is. Other errors show the error painter, and any remaining
                // state passes through unchanged.
                if (state is AsyncImagePainter.State.Loading) {
                    state = AsyncImagePainter.State.Loading(placeholder)
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    if (result.throwable is NullRequestDataException) {
                        if (fallback != null) state = AsyncImagePainter.State.Error(fallback, result)
                    } else {
                        state = AsyncImagePainter.State.Error(error, result)
                    }
                }
                state
            }
            else -> {
                // This default branch serves every kind not listed above. It adds a picker header,
                // then every element keyed through KeyedItems with ItemKeySelector and drawn by
                // ListRowContent variant 6.
                val items = first as List<*>
                val fragment = second as WheelFragment
                val onSelect = third as (Any?) -> Any?
                val scope = argument as LazyScope
                LazyScope.item(scope, null, PickerHeader.content, 3)
                val keySelector = ItemKeySelector(13)
                val size = items.size
                scope.items(
                    size,
                    KeyedItems(15, keySelector, items),
                    ListItemKey(13, items),
                    ComposableBlock(802480018, true, ListRowContent(items, fragment, onSelect, 6))
                )
                Unit
            }
        }
    }

}
