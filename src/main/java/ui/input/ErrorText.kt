package ui.input

data class ErrorText(
  val text: k1.g_2 = k1.g_2(""),
  val clickSpan: String = "",
  val onClick: () -> Unit = {
    Unit
  }
) {
  // Empty text means no error is shown.
  fun hasText(): Boolean = text.length > 0
}
