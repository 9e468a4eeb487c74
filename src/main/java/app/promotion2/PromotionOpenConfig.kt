package app.promotion2

import V9.b

data class PromotionOpenConfig(
    @b("if_open") val isEnable: Boolean = false,
    @b("show_rule") val showRule: String = "1_1_7",
    @b("pop_plan") val popStyle: String = PromotionStyle.PopUp.name
) {

    /**
     * Splits on "_": "1_1_7" gives [1, 1, 7], and "a_3" gives [1, 3] because non-numeric parts
     * become 1.
     */
    fun getShowRuleParts() =
        showRule.split("_").map { it.toIntOrNull() ?: 1 }

}
