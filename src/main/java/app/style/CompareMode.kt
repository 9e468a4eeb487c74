package app.style

/**
 * Top content style of the guide paywall; the remote "top_content_style" holds the name.
 */
enum class CompareMode {
    Compare,
}
