package app.codec

// Small stand-ins for the link annotations of Compose text (AnnotatedString.Range of a
// LinkAnnotation.Url / LinkAnnotation.Clickable), named by a library-copy branch of
// app.datastore.DispatchLambda (kind 8: a link without an interaction listener gets the given
// one). The build's text uses androidx.compose.ui.text.LinkAnnotation itself.

/** A link range of annotated text: [font] is the annotation, from [start] to [end]. */
data class CodecEntry(val font: Any?, val start: Int = 0, val end: Int = 0, val tag: String = "")

/** A URL link ([key] is the URL) with its interaction listener [size], or null. */
data class ConfigValue(val key: String, val size: Any?)

/** A clickable link ([key] is its tag) with its interaction listener [size], or null. */
data class ConfigOption(val key: String, val size: Any?)
