package text

/** The style of a span of text (font family, weight, style, synthesis, ...). */
typealias SpanAttributes = androidx.compose.ui.text.SpanStyle
