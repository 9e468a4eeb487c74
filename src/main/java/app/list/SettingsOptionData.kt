package app.list

/**
 * Only titleRes and icon are required; isShowArrow defaults true, isShowHot false.
 */
data class SettingsOptionData(
    val titleRes: Int,
    val icon : Int,
    val tip : String = "",
    val isShowHot : Boolean = false,
    val isShowArrow : Boolean = true
    )
