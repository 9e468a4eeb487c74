package selection

/** A text field's selection being changed by a hardware key command. */
interface SelectionEditor {
    /** Remembered across vertical moves (the x to keep). */
    val memory: SelectionMemory
    val styledText: richtext.StyledText
    val value: Any
    val selection: Long
    val layoutResult: Any?
    val layoutState: Any?
    fun setSelection(start: Int, end: Int)
    fun moveLeft()
    fun moveRight()
    fun isLtr(): Boolean
    fun previousWordOffset(): Int?
    fun nextWordOffset(): Int?
    fun movePrevParagraph()
    fun moveNextParagraph()
    fun lineOffset(layout: Any, lines: Int): Int
    fun pageOffset(layoutState: Any, pages: Int): Int
    fun moveLineStart()
    fun moveLineEnd()
    fun applySelection()
    fun deletionCommands(factory: Any): List<*>?
}

/** What a run of vertical moves remembers. */
interface SelectionMemory {
    var cachedX: Float?
}
