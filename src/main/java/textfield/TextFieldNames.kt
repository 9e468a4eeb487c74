package textfield

/** A hardware-keyboard command on a text field. */
enum class KeyCommand {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END, LINE_LEFT,
    LINE_RIGHT, UP, DOWN, PAGE_UP, PAGE_DOWN, HOME, END, COPY, PASTE, CUT, DELETE_PREV_CHAR, DELETE_NEXT_CHAR,
    DELETE_PREV_WORD, DELETE_NEXT_WORD, DELETE_FROM_LINE_START, DELETE_TO_LINE_END, SELECT_ALL, SELECT_LEFT_CHAR,
    SELECT_RIGHT_CHAR, SELECT_UP, SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END,
    SELECT_LEFT_WORD, SELECT_RIGHT_WORD, SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START,
    SELECT_LINE_END, SELECT_LINE_LEFT, SELECT_LINE_RIGHT, DESELECT, NEW_LINE, TAB, UNDO, REDO, CHARACTER_PALETTE,
}

/** Which deletion a delete command makes ([kind] 6..11: previous/next character, word, to line start/end). */
class DeleteCommandFactory(val kind: Int)

/** A text field's key input: its selection manager, undo history, edits and IME settings. */
interface KeyInputHandler {
    val selectionManager: ClipboardActions
    val undoManager: UndoHistory?
    val onValueChange: (Any?) -> Any?
    val singleLine: Boolean
    val fieldState: FieldState
    val imeAction: androidx.compose.ui.focus.FocusDirection
    fun apply(commands: List<*>)
}

/** Copy, paste and cut of the selection. */
interface ClipboardActions {
    fun copy(cancelSelection: Boolean)
    fun paste()
    fun cut()
}

/** A text field's undo and redo stacks. */
interface UndoHistory {
    var undoStack: undo.StackNode?
    var redoStack: undo.StackNode?
    var storedChars: Int
    fun snapshot(value: Any)
}

/** A text field's state: its keyboard actions. */
interface FieldState {
    val keyboardActions: KeyboardActionRunner
}

/** Runs keyboard actions; its owner moves focus. */
interface KeyboardActionRunner {
    val owner: FocusOwnerHandle
}

/** Something that has the focus manager. */
interface FocusOwnerHandle {
    val focusManager: androidx.compose.ui.focus.FocusManager
}

/**
 * A text field's drawing state: its layout, the selection and deletion previews (packed ranges), and
 * the highlight paint and colour.
 */
interface TextFieldState {
    fun layoutResult(): TextLayoutHandle?
    val selectionPreview: androidx.compose.runtime.State<Any?>
    val deletionPreview: androidx.compose.runtime.State<Any?>
    val highlightPaint: paint.PaintHandle
    val highlightColor: Long
}

/** A text layout as the drawing code reads it. */
interface TextLayoutHandle {
    val layout: TextLayout
}

/** A laid-out text: its paragraphs, input, size and highlight paths. */
interface TextLayout {
    val paragraphs: List<*>
    val input: TextLayoutInput
    val size: Long
    fun pathForRange(start: Int, end: Int): Any
    fun hasOverflow(): Boolean
}

/** The input of a text layout: its style and overflow. */
interface TextLayoutInput {
    val style: TextStyleHandle
    val overflow: Int
}

/** A text style as the drawing code reads it. */
interface TextStyleHandle {
    fun color(): Long
    val spanStyle: SpanStyleHandle
}

/** A span style's drawing parts. */
interface SpanStyleHandle {
    val decoration: Any?
    val foreground: textdeco.TextForeground
    val shadow: Any?
    val drawStyle: Any?
}
