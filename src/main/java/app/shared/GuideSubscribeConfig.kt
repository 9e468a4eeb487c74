package app.shared

import V9.b

/**
 * Every property has a default; topContentStyle falls back to Compare.
 */
data class GuideSubscribeConfig(
    @b("top_content_style")
    val topContentStyle: String = "Compare",
    @b("bottom_price")
    val bottomDefinitionKey: String = "",
)
