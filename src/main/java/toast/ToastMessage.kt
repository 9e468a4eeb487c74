package toast

/** A toast to show: its [text] and the icon drawn beside it. */
data class ToastMessage(val text: String, val iconRes: Int)
