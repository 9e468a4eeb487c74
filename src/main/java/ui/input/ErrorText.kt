package ui.input

import androidx.compose.ui.text.AnnotatedString

data class ErrorText(
  val text: AnnotatedString = AnnotatedString(""),
  val clickSpan: String = "",
  val onClick: () -> Unit = {
    Unit
  }
) {
  /**
   * The compiled default-argument form: [text] with the other fields at their defaults ([mask];
   * bit 1 set: text defaulted too, passed as null).
   */
  constructor(text: AnnotatedString?, mask: Int) : this(if (mask and 1 != 0 || text == null) AnnotatedString("") else text)

  // Empty text means no error is shown.
  fun hasText(): Boolean = text.length > 0
}
