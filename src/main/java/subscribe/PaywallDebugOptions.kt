package subscribe

/**
 * Choices of the guide paywall's remote "close_button" key, as offered on the debug subscribe
 * page.
 */
enum class CloseButtonOption {
    Default,
}

/**
 * Choices of the guide paywall's remote "content_style" key (the influencer flow sends
 * Influencer_Before_After).
 */
enum class ContentStyle {
    Default,
    Influencer_Before_After,
}
