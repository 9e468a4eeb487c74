package app.helpcenter

/**
 * A help-center section: its type, background color, title string and icon drawable.
 */
abstract class ContentBase(
    val type: Int,
    val color: Long,
    val titleId: Int,
    val iconId: Int,
)
