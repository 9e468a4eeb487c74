/*
 * Groups the promotion placements under their JSON keys. Because every parameter has a default,
 * Kotlin generates a no-arg constructor, so a Gson-parsed instance keeps these defaults for
 * missing keys.
 */
package app.promotion2

import com.google.gson.annotations.SerializedName

data class PromotionTimingConfig(
    @SerializedName("CP_HomeBar") val homeBarConfig: PromotionHomeBarConfig = PromotionHomeBarConfig(),
    @SerializedName("App_Open") val appOpenConfig: PromotionOpenConfig = PromotionOpenConfig(),
    @SerializedName("Discover_Paragraph") val isDiscoverEnable: Boolean = false,
    @SerializedName("Library_Open") val libraryOpenConfig: PromotionOpenConfig = PromotionOpenConfig(),
    @SerializedName("Library_Banner") val isLibraryBannerEnable: Boolean = false,
    @SerializedName("Routine_Done") val isRoutineDoneEnable: Boolean = false
)
