package app.promotion2

import V9.b

data class PromotionHomeBarConfig(
    @b("if_open") val isEnable: Boolean = false,
    @b("pop_plan") val popStyle: String = PromotionStyle.PopUp.name,
    @b("show_detail") val showRule: String = "Stay"
) {

    fun getPopStyleEnum(): PromotionStyle =
        try {
            // valueOf throws for any name that matches no PromotionStyle constant, so unknown or
            // misspelled values fall back to PopUp.
            PromotionStyle.valueOf(popStyle)
        } catch (e: Exception) {
            PromotionStyle.PopUp
        }

}
