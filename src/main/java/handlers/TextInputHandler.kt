package handlers

/** The input handler of a text field's session. */
class TextInputHandler(val controller: Any?, val style: Any?, val selection: Any?)
