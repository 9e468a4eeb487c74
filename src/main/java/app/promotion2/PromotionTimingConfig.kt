package app.promotion2

import V9.b

/**
 * With all defaults, every placement is disabled and the pop style is PopUp.
 */
data class PromotionTimingConfig(
    @b("CP_HomeBar") val homeBarConfig: PromotionHomeBarConfig = PromotionHomeBarConfig(),
    @b("App_Open") val appOpenConfig: PromotionOpenConfig = PromotionOpenConfig(),
    @b("Discover_Paragraph") val isDiscoverEnable: Boolean = false,
    @b("Library_Open") val libraryOpenConfig: PromotionOpenConfig = PromotionOpenConfig(),
    @b("Library_Banner") val isLibraryBannerEnable: Boolean = false,
    @b("Routine_Done") val isRoutineDoneEnable: Boolean = false
)
