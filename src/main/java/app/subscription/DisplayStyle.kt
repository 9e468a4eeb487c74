package app.subscription

/**
 * Style of the in-app subscribe dialog. order is the name the remote "iap_sorting" list uses for
 * the style, the same key the style has in the remote "iap_definition".
 */
enum class DisplayStyle(val order: String) {
    TimeLimit("TimeLimit"),
    NewComer("50OFF"),
    Gift("Gift"),
}
