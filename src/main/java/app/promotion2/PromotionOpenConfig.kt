/*
 * Open-promotion settings with defaults; showRule is an underscore-separated list of numbers.
 */
package app.promotion2

import com.google.gson.annotations.SerializedName

data class PromotionOpenConfig(
    @SerializedName("if_open") val isEnable: Boolean = false,
    @SerializedName("show_rule") val showRule: String = "1_1_7",
    @SerializedName("pop_plan") val popStyle: String = PromotionStyle.PopUp.name
) {

    /**
     * Example: "1_x_7" gives [1, 1, 7]; each non-integer part becomes 1, and "" gives [1].
     */
    fun getShowRuleParts() =
        showRule.split("_").map { it.toIntOrNull() ?: 1 }

}
