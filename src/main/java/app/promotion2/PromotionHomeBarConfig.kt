/*
 * Home-bar promotion settings read from JSON keys with defaults; popStyle stays a string and is
 * mapped to an enum on demand.
 */
package app.promotion2

import com.google.gson.annotations.SerializedName

data class PromotionHomeBarConfig(
    @SerializedName("if_open") val isEnable: Boolean = false,
    @SerializedName("pop_plan") val popStyle: String = PromotionStyle.PopUp.name,
    @SerializedName("show_detail") val showRule: String = "Stay"
) {

    fun getPopStyleEnum(): PromotionStyle =
        try {
            // valueOf is case-sensitive, and any unknown name falls back to PopUp.
            PromotionStyle.valueOf(popStyle)
        } catch (e: Exception) {
            PromotionStyle.PopUp
        }

}
