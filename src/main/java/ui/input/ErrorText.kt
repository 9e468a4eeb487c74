package ui.input

import androidx.compose.ui.text.AnnotatedString

data class ErrorText(
  val text: AnnotatedString = AnnotatedString(""),
  val clickSpan: String = "",
  val onClick: () -> Unit = {
    Unit
  }
) {
  // Empty text means no error is shown.
  fun hasText(): Boolean = text.length > 0
}
