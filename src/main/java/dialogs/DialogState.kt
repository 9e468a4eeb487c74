package dialogs

/** What a three-button dialog shows: its [title], [message] and the three buttons' texts. */
data class DialogState(
    val title: String,
    val message: String,
    val firstText: String,
    val secondText: String,
    val thirdText: String,
)
