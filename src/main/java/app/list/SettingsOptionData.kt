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
    ) {
    /**
     * The lowered call with a defaults mask: bit 4 leaves [tip] at its default, bit 8 [isShowHot],
     * bit 16 [isShowArrow]; a flag not left at its default takes the other value.
     */
    constructor(titleRes: Int, icon: Int, defaults: Int, tip: String?) : this(
        titleRes,
        icon,
        if (defaults and 4 != 0) "" else tip ?: "",
        defaults and 8 == 0,
        defaults and 16 != 0,
    )
}
