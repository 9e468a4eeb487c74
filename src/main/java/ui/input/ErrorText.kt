package ui.input

import androidx.compose.ui.text.AnnotatedString

data class ErrorText(
  val text: AnnotatedString = AnnotatedString(""),
  val clickSpan: String = "",
  val onClick: () -> Unit = {
    Unit
  }
) {
  /** The compiled default-argument form: [text] with the other fields at their defaults ([mask]). */
  constructor(text: AnnotatedString, mask: Int) : this(text)

  // Empty text means no error is shown.
  fun hasText(): Boolean = text.length > 0
}
