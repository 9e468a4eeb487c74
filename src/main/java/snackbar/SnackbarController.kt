package snackbar

import androidx.compose.runtime.mutableStateOf

/** A message bar: [current] is the text and icon shown, until [duration] ms have passed. */
class SnackbarController {
    data class Message(val text: String, val iconRes: Int, val duration: Long)

    val current = mutableStateOf<Message?>(null)

    fun show(text: String, iconRes: Int, duration: Long) {
        current.value = Message(text, iconRes, duration)
    }
}
