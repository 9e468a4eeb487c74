package textfield

/** A text field's input session: its handler. */
class InputSession {
    var handler: Any? = null
}

/** A text field's controller. */
class TextController

/** A text field's selection. */
class TextSelection

/** A laid-out text's lines. */
interface LineLayout {
    fun lineCount(): Int
    fun lineSize(index: Int): Long
}

/** A text's layout state. */
class TextLayoutState(val layout: LineLayout?)
