package app.promotion2

/**
 * How a cross promotion is shown; the remote "pop_plan" holds the name.
 */
enum class PromotionStyle {
    PopUp,
    Paragraph,
}
